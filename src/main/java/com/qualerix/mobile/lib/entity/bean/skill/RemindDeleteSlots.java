/*
 * Slots for deleting a reminder, set through setters: an id, a date-time string and the content
 * text.
 */
package com.qualerix.mobile.lib.entity.bean.skill;

import com.qualerix.mobile.lib.entity.BaseBean;

public class RemindDeleteSlots extends BaseBean {
    private String id;
    private String dateTime;
    private String content;

    public void setId(String id) {
        this.id = id;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

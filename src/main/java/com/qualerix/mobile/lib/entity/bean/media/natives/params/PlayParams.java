/*
 * Play request over a list of items of type T, starting from the given index.
 */
package com.qualerix.mobile.lib.entity.bean.media.natives.params;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class PlayParams<T> extends BaseBean {
    private int index;
    private List<T> list;
    private String version;

    public PlayParams(int index, List<T> list) {
        this.index = index;
        this.list = list;
    }

    /**
     * Version is the only field set after construction, and it stays null until this call.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}

/*
 * Wraps the MediaItem list of a search result, returned as held and possibly null.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3.data;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import java.util.List;

public class MediaSearchV3Data extends BaseBean {
    private List<MediaItem> items;

    public List<MediaItem> getItems() {
        return items;
    }
}

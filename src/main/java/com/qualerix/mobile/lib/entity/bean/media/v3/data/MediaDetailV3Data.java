/*
 * Wraps one MediaItem for a detail view; getItem returns null if it is unset.
 */
package com.qualerix.mobile.lib.entity.bean.media.v3.data;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;

public class MediaDetailV3Data extends BaseBean {
    private MediaItem item;

    public MediaItem getItem() {
        return item;
    }
}

/*
 * Event carrying a list of RCCustomVtWordBean entries; the list can be replaced through
 * setVt_words and is returned as held, so changes to it are seen by every holder.
 */
package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCCustomVtWordBean;
import java.util.List;

public class EventCustomConfigChange extends BaseBean {
    private List<RCCustomVtWordBean> vt_words;

    public List<RCCustomVtWordBean> getVt_words() {
        return vt_words;
    }

    public void setVt_words(List<RCCustomVtWordBean> vt_words) {
        this.vt_words = vt_words;
    }
}

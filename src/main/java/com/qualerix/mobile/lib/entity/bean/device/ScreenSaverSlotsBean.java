/*
 * Carries a screen-saver request: an int type and a nested params object holding a list of URL
 * strings, each filled in through setters.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;

public class ScreenSaverSlotsBean extends BaseBean {
    private int type;
    private ParamsBean params;

    public void setType(int type) {
        this.type = type;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean extends BaseBean {
        /**
         * Stays null until setUrl is called.
         */
        private List<String> url;

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }

}

/*
 * Head area of the home screen: one tip plus a list of buttons whose HomeButtonBean type comes
 * from another package.
 */
package com.qualerix.mobile.lib.entity.bean.homebase;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.xbase.homebase.bean.HomeButtonBean;
import java.util.List;

public class HomeHeadActionBean extends BaseBean {
    private HomeHeadTipBean tip;
    private List<HomeButtonBean> buttons;

    public HomeHeadTipBean getTip() {
        return tip;
    }

    public List<HomeButtonBean> getButtons() {
        return buttons;
    }
}

/*
 * Holds a device's custom settings: three switch values kept as strings, three CommonModeBean
 * sub-settings and a list of CustomVtWordBean entries. Every field is plain get and set except
 * vt_words, whose getter never returns null.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Collections;
import java.util.List;

public class CustomConfigBean extends BaseBean {

    private String awakeswitch;
    private String pickupswitch;
    private String lightswitch;
    /**
     * These three have no default and their getters return null until a setter fills them.
     */
    private CommonModeBean wakeupSoundEffects;
    private CommonModeBean standbyLight;
    private CommonModeBean continuousDialog;
    private List<CustomVtWordBean> vt_words;

    /**
     * When CollectionUtils.isNotEmpty is false for the field, the caller gets
     * Collections.emptyList, which is immutable and not stored, so adding to it throws
     * UnsupportedOperationException; store a new list with setVt_words instead. Otherwise the
     * stored list itself is returned, and edits to it change this bean.
     */
    public List<CustomVtWordBean> getVt_words() {
        return CollectionUtils.isNotEmpty(this.vt_words)
                ? this.vt_words
                : Collections.emptyList();
    }

    public void setVt_words(List<CustomVtWordBean> vt_words) {
        this.vt_words = vt_words;
    }

    public CommonModeBean getStandbyLight() {
        return this.standbyLight;
    }

    public void setStandbyLight(CommonModeBean standbyLight) {
        this.standbyLight = standbyLight;
    }

    public CommonModeBean getWakeupSoundEffects() {
        return wakeupSoundEffects;
    }

    public void setWakeupSoundEffects(CommonModeBean wakeupSoundEffects) {
        this.wakeupSoundEffects = wakeupSoundEffects;
    }

    public CommonModeBean getContinuousDialog() {
        return continuousDialog;
    }

    public void setContinuousDialog(CommonModeBean continuousDialog) {
        this.continuousDialog = continuousDialog;
    }

    public String getLightswitch() {
        return this.lightswitch;
    }

    public void setLightswitch(String lightswitch) {
        this.lightswitch = lightswitch;
    }

    public String getAwakeswitch() {
        return this.awakeswitch;
    }

    public void setAwakeswitch(String awakeswitch) {
        this.awakeswitch = awakeswitch;
    }

    public String getPickupswitch() {
        return pickupswitch;
    }

    public void setPickupswitch(String pickupswitch) {
        this.pickupswitch = pickupswitch;
    }
}

package com.qualerix.mobile.lib.xbase.mobile;

import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;

import java.util.List;

/**
 * The media apps of the app config, as the media code asks for them. The config itself is kept
 * by {@link AppConfigManager}.
 */
public final class InternalAppManager {
    private static final InternalAppManager INSTANCE = new InternalAppManager();

    private InternalAppManager() {
    }

    public static InternalAppManager getInstance() {
        return INSTANCE;
    }

    public List<InternalAppBean> getAppList() {
        return AppConfigManager.getInstance().getMediaList();
    }
}

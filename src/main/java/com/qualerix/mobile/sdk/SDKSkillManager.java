package com.qualerix.mobile.sdk;

/**
 * SDK 技能管理类: 闹钟与提醒.
 * Holds the one alarm helper and the one remind helper; both register on EventBus when built.
 */
public final class SDKSkillManager {

    public final SDKSkillAlarmHelper alarm;

    public final SDKSkillRemindHelper remind;

    SDKSkillManager() {
        alarm = new SDKSkillAlarmHelper();
        remind = new SDKSkillRemindHelper();
    }
}

/*
 * Static entry to the skill managers: each getter returns that manager's getInstance(), and the
 * private constructor allows no instances.
 */
package com.qualerix.mobile.lib.xbase.skill;

/**
 * 技能管理入口: the alarm and remind managers.
 */
public final class SkillManager {

    private SkillManager() {
    }

    public static AlarmSkillManager getAlarmManager() {
        return AlarmSkillManager.getInstance();
    }

    public static RemindManager getRemindManager() {
        return RemindManager.getInstance();
    }
}

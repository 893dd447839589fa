/*
 * Caches the current device's scenes and keeps three indexes from a word or action to the set of
 * scene rids using it. updateSceneList replaces the cache and rebuilds the trigger and voice
 * indexes; saveScene sends a scene through RapiClient and, on success, swaps it into the cache and
 * re-indexes it; deleteScene passes this manager to LegacyDeleteSceneCallback. The record methods
 * query and edit the indexes directly, and every update here holds the instance lock.
 */
package com.qualerix.mobile.lib.xbase.scene.legacy;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.scene.bean.ExecutionsBean;
import com.qualerix.mobile.lib.xbase.scene.bean.SceneBean;
import com.qualerix.mobile.lib.xbase.scene.legacy.callback.ILegacyDeleteSceneCallback;
import com.qualerix.mobile.lib.xbase.scene.legacy.callback.ILegacySaveSceneCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 旧版场景管理: the scene cache of the current device (list and map by rid) and the local index
 * of trigger words, voice words and execution actions to the rids that use them.
 */
public final class LegacySceneManager {

    /**
     * Volatile so the double-checked lazy init in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile LegacySceneManager instance;

    /**
     * Package-private and reassigned by updateSceneList, so a reference kept from before a refresh
     * won't see later changes; keyed by rid.
     */
    Map<String, SceneBean> sceneMap = new HashMap<>();
    List<SceneBean> sceneList = new ArrayList<>();

    /**
     * Each maps a key to the rids using it, and a key whose set empties is removed.
     * executionRecords changes only through its save and remove methods; updateSceneList never
     * clears or rebuilds it.
     */
    private final Map<String, Set<String>> triggerRecords = new HashMap<>();
    private final Map<String, Set<String>> voiceRecords = new HashMap<>();
    private final Map<String, Set<String>> executionRecords = new HashMap<>();

    private LegacySceneManager() {
    }

    public static LegacySceneManager getInstance() {
        if (instance == null) {
            synchronized (LegacySceneManager.class) {
                if (instance == null) {
                    instance = new LegacySceneManager();
                }
            }
        }
        return instance;
    }

    /**
     * True only while at least one rid uses the word; an unknown or fully removed word gives
     * false.
     */
    public synchronized boolean hasTriggerRecord(String trigger) {
        return hasRecord(triggerRecords, trigger);
    }

    public synchronized boolean hasVoiceRecord(String voice) {
        return hasRecord(voiceRecords, voice);
    }

    public synchronized boolean hasExecutionRecord(String action) {
        return hasRecord(executionRecords, action);
    }

    public synchronized void saveTriggerRecord(String trigger, String rid) {
        saveRecord(triggerRecords, trigger, rid);
    }

    public synchronized void removeTriggerRecord(String trigger, String rid) {
        removeRecord(triggerRecords, trigger, rid);
    }

    public synchronized void saveVoiceRecord(String voice, String rid) {
        saveRecord(voiceRecords, voice, rid);
    }

    public synchronized void removeVoiceRecord(String voice, String rid) {
        removeRecord(voiceRecords, voice, rid);
    }

    /**
     * The voice word then belongs to this scene only.
     */
    public synchronized void bindVoiceRecord(String voice, String rid) {
        // Dropping the whole set first makes rid the only owner: a voice mapped to {r1, r2} bound
        // to r3 ends as {r3}. An empty voice or rid still clears the old set but adds nothing.
        voiceRecords.remove(voice);
        saveRecord(voiceRecords, voice, rid);
    }

    public synchronized void saveExecutionRecord(String action, String rid) {
        saveRecord(executionRecords, action, rid);
    }

    public synchronized void removeExecutionRecord(String action, String rid) {
        removeRecord(executionRecords, action, rid);
    }

    /**
     * Replaces the cached scenes and rebuilds the trigger and voice index from them.
     */
    public synchronized void updateSceneList(List<SceneBean> list) {
        // Copies the list so the caller's later changes don't reach the cache; null gives an empty
        // cache.
        sceneList = list == null ? new ArrayList<SceneBean>() : new ArrayList<>(list);
        sceneMap = new HashMap<>();
        triggerRecords.clear();
        voiceRecords.clear();
        for (SceneBean bean : sceneList) {
            // Scenes without a rid stay in sceneList but get no map entry or index; with duplicate
            // rids the map keeps the last scene, and both index under that rid.
            if (bean == null || TextUtils.isEmpty(bean.getRid())) {
                continue;
            }
            sceneMap.put(bean.getRid(), bean);
            indexScene(bean);
        }
    }

    /**
     * Fails at once, without a request, when the scene is null or no device is current. The rid
     * reported is the scene's own, or the response's string result when the scene has none.
     */
    public void saveScene(final SceneBean sceneBean, boolean enableTime, final ILegacySaveSceneCallback callback) {
        String rokiId = DeviceManager.getInstance().getCurrentDeviceId();
        if (sceneBean == null || TextUtils.isEmpty(rokiId)) {
            callback.onSaveSceneFailed("-1", "The scene or the current device is empty.");
            return;
        }
        RKRapiRequest request = new RKRapiRequest.Builder().setAPI("com.qualerix.service.phone.saveRecipe")
                .setAPIVersion("1.0")
                .addStringParams("rokiId", rokiId)
                .addStringParams("recipe", JsonHelper.toJson(sceneBean))
                .addBooleanParams("enableTime", enableTime)
                .build();
        RapiClient.getInstance().request(request, new RKRapiResponseCallback() {
            @Override
            public void onSucceed(RKRapiResponse response) {
                // A null or unsuccessful response counts as failure even though the call itself
                // succeeded.
                if (response == null || !response.isSuccess()) {
                    callback.onSaveSceneFailed("-1", "save recipe failed");
                    return;
                }
                String rid = TextUtils.isEmpty(sceneBean.getRid()) ? response.getStringResult() : sceneBean.getRid();
                synchronized (LegacySceneManager.this) {
                    // A different object under the same rid is unindexed and removed first, so
                    // words only it used lose that rid. Saving the same object again skips this
                    // and just re-adds its words, which the sets dedupe.
                    SceneBean oldBean = sceneMap.put(rid, sceneBean);
                    if (oldBean != null && oldBean != sceneBean) {
                        unindexScene(oldBean, rid);
                        sceneList.remove(oldBean);
                    }
                    if (!sceneList.contains(sceneBean)) {
                        sceneList.add(sceneBean);
                    }
                    indexScene(sceneBean, rid);
                }
                callback.onSaveSceneSucceed(rid);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Logger.e("save recipe failed: " + errorCode + " " + errorMsg);
                callback.onSaveSceneFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Requires a non-null sceneBean and, unlike saveScene, sends even with no current device; any
     * cache and index cleanup is left to LegacyDeleteSceneCallback.
     */
    public void deleteScene(SceneBean sceneBean, ILegacyDeleteSceneCallback callback) {
        RKRapiRequest request = new RKRapiRequest.Builder().setAPI("com.qualerix.service.phone.delRecipe")
                .setAPIVersion("1.0")
                .addStringParams("rokiId", DeviceManager.getInstance().getCurrentDeviceId())
                .addStringParams("rid", sceneBean.getRid())
                .build();
        RapiClient.getInstance().request(request, new LegacyDeleteSceneCallback(this, sceneBean, callback));
    }

    private void indexScene(SceneBean bean) {
        indexScene(bean, bean.getRid());
    }

    /**
     * Callers hold the lock. Indexes each trigger and each execution voice under rid; empty words,
     * null executions and an empty rid are skipped.
     */
    private void indexScene(SceneBean bean, String rid) {
        if (bean.getTriggers() != null) {
            for (String trigger : bean.getTriggers()) {
                saveRecord(triggerRecords, trigger, rid);
            }
        }
        if (bean.getExecutions() != null) {
            for (ExecutionsBean execution : bean.getExecutions()) {
                if (execution != null) {
                    saveRecord(voiceRecords, execution.getVoice(), rid);
                }
            }
        }
    }

    /**
     * Undoes indexScene for the same rid; execution records are untouched.
     */
    private void unindexScene(SceneBean bean, String rid) {
        if (bean.getTriggers() != null) {
            for (String trigger : bean.getTriggers()) {
                removeRecord(triggerRecords, trigger, rid);
            }
        }
        if (bean.getExecutions() != null) {
            for (ExecutionsBean execution : bean.getExecutions()) {
                if (execution != null) {
                    removeRecord(voiceRecords, execution.getVoice(), rid);
                }
            }
        }
    }

    private static boolean hasRecord(Map<String, Set<String>> records, String key) {
        Set<String> rids = records.get(key);
        return rids != null && !rids.isEmpty();
    }

    /**
     * Creates the rid set on first use; null or empty keys and rids are ignored.
     */
    private static void saveRecord(Map<String, Set<String>> records, String key, String rid) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(rid)) {
            return;
        }
        Set<String> rids = records.get(key);
        if (rids == null) {
            rids = new HashSet<>();
            records.put(key, rids);
        }
        rids.add(rid);
    }

    /**
     * Removing an unknown key or rid does nothing; a key is dropped with its last rid, which keeps
     * hasRecord a simple non-empty check.
     */
    private static void removeRecord(Map<String, Set<String>> records, String key, String rid) {
        Set<String> rids = records.get(key);
        if (rids != null) {
            rids.remove(rid);
            if (rids.isEmpty()) {
                records.remove(key);
            }
        }
    }
}

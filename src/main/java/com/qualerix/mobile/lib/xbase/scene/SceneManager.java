/*
 * Keeps one shared scene list and a cache of scene templates. It sends scene loading to the
 * device's rapi endpoint, and sends saving and deleting through LegacySceneManager. Loading
 * empties the cached list, then requests recipes for the current device's rokiId, and
 * SceneListCallback gets the result. Save and delete wrap the caller's callback in adapters that
 * turn legacy results into the newer interfaces. Templates are read from LocalStorage when the
 * cache is empty and searched by scene type, with the whole lookup held under the lock.
 */
package com.qualerix.mobile.lib.xbase.scene;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.scene.bean.ExecutionsBean;
import com.qualerix.mobile.lib.xbase.scene.bean.SceneBean;
import com.qualerix.mobile.lib.xbase.scene.bean.SceneSampleBean;
import com.qualerix.mobile.lib.xbase.scene.callback.IDeleteSceneCallback;
import com.qualerix.mobile.lib.xbase.scene.callback.ISaveSceneCallback;
import com.qualerix.mobile.lib.xbase.scene.callback.ISceneCallback;
import com.qualerix.mobile.lib.xbase.scene.legacy.LegacySceneManager;
import com.qualerix.mobile.lib.xbase.storage.LocalStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景管理类
 */
public class SceneManager {
    
    // 场景数据的锁
    private final Object lock = new Object();
    // 本地场景单例
    private static volatile SceneManager instance;
    // 场景列表缓存
    private List<SceneBean> sceneList = new ArrayList<>();
    // 场景模板列表缓存
    private List<SceneSampleBean> sampleList;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private SceneManager() {
    }

    public static SceneManager getInstance() {
        if (instance == null) {
            synchronized (SceneManager.class) {
                if (instance == null) {
                    instance = new SceneManager();
                }
            }
        }
        return instance;
    }

    /**
     * 释放资源：重置场景列表和场景模板列表。
     */
    public final void release() {
        Logger.i("Start to release the scene manager.");

        // New lists are assigned, not cleared, so a list already returned by getSceneList keeps
        // its old contents.
        synchronized (lock) {
            sceneList = new ArrayList<>();
            sampleList = new ArrayList<>();
        }
    }
    
    /**
     * 加载场景列表接口
     *
     * @param callback 加载场景列表的回调
     */
    private void loadSceneList(final ISceneCallback callback) {
        // A null list is replaced under the lock so that the clear() below never runs on null.
        if (getSceneList() == null) {
            List<SceneBean> sceneList = new ArrayList<>();
            synchronized (lock) {
                this.sceneList = sceneList;
            }
        }
        // The cached list is emptied before the device check, so it stays empty even when loading
        // fails for lack of a rokiId.
        getSceneList().clear();

        RKDevice currentDevice = DeviceManager.getInstance().getCurrentDevice();
        // No current device and a device with an empty rokiId both fail the same way, with code
        // -1.
        String rokiId = currentDevice == null ? null : currentDevice.getRokiId();
        if (TextUtils.isEmpty(rokiId)) {
            callback.onFailed("-1", "QualerixId can't be null.");
            return;
        }

        // Asks for the recipe list for this rokiId, in the zh language, at API version 1.0.
        RKRapiRequest request = new RKRapiRequest.Builder().setAPI("com.qualerix.service.phone.sltRecipes")
                .setAPIVersion("1.0")
                .addStringParams("lng", "zh")
                .addStringParams("rokiId", rokiId)
                .build();

        // SceneListCallback parses the response, gives the list to callback and updates
        // LegacySceneManager's list.
        RapiClient.getInstance().request(request, new SceneListCallback(this, callback));
    }

    /**
     * 根据索引从场景列表中获取场景
     *
     * @param index 索引
     */
    private SceneBean getSceneAt(int index) {
        SceneBean scene = null;
        // Returns null for a null or empty list and for any index outside [0, size). For example,
        // index 3 on a list of size 3 logs both numbers and returns null.
        if (getSceneList() == null
                || getSceneList().isEmpty()) {
            Logger.i("local cached scene list is empty");
        } else if (index < 0 || index >= getSceneList().size()) {
            Logger.i("index out of bounds - index: " + index
                    + ", scene list size: " + getSceneList().size());
        } else {
            scene = getSceneList().get(index);
        }
        return scene;
    }

    private void setSceneList(List<SceneBean> sceneList) {
        synchronized (lock) {
            this.sceneList = sceneList;
        }
    }

    private List<SceneBean> getSceneList() {
        // Returns the shared list itself and not a copy, so a caller that changes it changes the
        // cache.
        synchronized (lock) {
            return this.sceneList;
        }
    }

    /**
     * These helpers pass each call straight on to LegacySceneManager's trigger, voice and
     * execution records.
     */
    private static boolean hasTriggerRecord(String trigger) {
        return LegacySceneManager.getInstance().hasTriggerRecord(trigger);
    }

    private static boolean hasVoiceRecord(String voice) {
        return LegacySceneManager.getInstance().hasVoiceRecord(voice);
    }

    private static void saveTriggerRecord(String trigger, String rid) {
        LegacySceneManager.getInstance().saveTriggerRecord(trigger, rid);
    }

    private static void removeTriggerRecord(String trigger, String rid) {
        LegacySceneManager.getInstance().removeTriggerRecord(trigger, rid);
    }

    private static void removeVoiceRecord(String voice, String rid) {
        LegacySceneManager.getInstance().removeVoiceRecord(voice, rid);
    }

    private static void removeExecutionRecord(String action, String rid) {
        LegacySceneManager.getInstance().removeExecutionRecord(action, rid);
    }

    private static void saveExecutionRecord(String action, String rid) {
        LegacySceneManager.getInstance().saveExecutionRecord(action, rid);
    }

    private static boolean hasExecutionRecord(String action) {
        return LegacySceneManager.getInstance().hasExecutionRecord(action);
    }

    private static void saveVoiceRecord(String voice, String rid) {
        LegacySceneManager.getInstance().saveVoiceRecord(voice, rid);
    }

    private static void bindVoiceRecord(String voice, String rid) {
        LegacySceneManager.getInstance().bindVoiceRecord(voice, rid);
    }

    /**
     * 保存场景
     *
     * @param sceneBean 场景实体类
     * @param enableTime 是否使用时间段
     * @param callback 更新场景接口的回调
     */
    private void saveScene(SceneBean sceneBean, boolean enableTime, final ISaveSceneCallback callback) {
        // Logs the whole scene as JSON, then hands it to LegacySceneManager with
        // SaveSceneCallbackAdapter wrapping callback.
        Logger.i("scene info to save: " + JsonHelper.toJson(sceneBean));
        LegacySceneManager.getInstance().saveScene(sceneBean, enableTime, new SaveSceneCallbackAdapter(this, callback));
    }

    /**
     * 删除场景
     *
     * @param sceneBean 场景实体类
     * @param callback 删除场景接口的回调
     */
    private void deleteScene(SceneBean sceneBean, final IDeleteSceneCallback callback) {
        // DeleteSceneCallbackAdapter passes the legacy result on to callback and accepts a null
        // callback.
        LegacySceneManager.getInstance().deleteScene(sceneBean, new DeleteSceneCallbackAdapter(this, callback));
    }
    
    /**
     * 注册模板场景的触发词和语音记录
     *
     */
    private static void registerSampleRecords(SceneBean sceneBean) {
        String rid;
        // rid is set inside the condition, so a null scene or an empty rid stops before any record
        // is written.
        if (sceneBean == null || TextUtils.isEmpty(rid = sceneBean.getRid())) {
            Logger.i("sample scene data is invalid");
            return;
        }

        List<String> triggers = sceneBean.getTriggers();
        if (triggers != null) {
            for (String trigger : triggers) {
                // Empty triggers and triggers with no existing record are skipped. A matching one
                // has a record saved for rid.
                if (TextUtils.isEmpty(trigger) || !LegacySceneManager.getInstance().hasTriggerRecord(trigger)) {
                    continue;
                }
                LegacySceneManager.getInstance().saveTriggerRecord(trigger, rid);
            }
        }

        List<ExecutionsBean> executions = sceneBean.getExecutions();
        if (executions != null) {
            String voice;
            for (ExecutionsBean execution : executions) {
                // Null executions and executions with no voice text are skipped.
                if (execution == null || TextUtils.isEmpty(execution.getVoice())) {
                    continue;
                }
                voice = execution.getVoice();
                // A voice is registered only if an execution record already exists under the same
                // string; the voice record is then saved for rid.
                if (!LegacySceneManager.getInstance().hasExecutionRecord(voice)) {
                    continue;
                }
                LegacySceneManager.getInstance().saveVoiceRecord(voice, rid);
            }
        }
    }
    
    /**
     * 获取场景模版
     *
     * @param type 场景类型
     */
    private SceneSampleBean getSceneSample(@NonNull String type) {
        // The whole lookup, including the load from storage, runs under the lock, so callers never
        // parse the stored templates at the same time.
        synchronized (lock) {
            Logger.d("Get the Scene sample. type: " + type);
            SceneSampleBean sampleBean = null;
            // Templates are loaded only when the cache is empty, and an empty stored string leaves
            // sampleList as it was.
            if (CollectionUtils.isEmpty(sampleList)) {
                String sceneSamples = LocalStorage.getInstance().getSceneSamples();
                if (!TextUtils.isEmpty(sceneSamples)) {
                    Logger.d("Get to saved scene sample.");
                    sampleList = JsonHelper.fromJsonList(sceneSamples, SceneSampleBean.class);
                }
            }

            // sampleList has no starting value, so it is still null if storage held no text before
            // any release; null is returned then.
            if (sampleList == null) {
                return sampleBean;
            }

            int size = sampleList.size();
            // A linear search that returns the first template whose scene type equals type. type
            // is the receiver of equals, so a null getSceneType gives no match instead of
            // throwing, and no match at all returns null.
            for (int index = 0; index < size; index++) {
                if (type.equals(sampleList.get(index).getSceneType())) {
                    sampleBean = sampleList.get(index);
                    break;
                }
            }
            return sampleBean;
        }
    }

}

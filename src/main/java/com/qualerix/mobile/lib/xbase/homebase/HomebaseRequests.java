/*
 * Issues the homebase REST calls through HttpEngine. Each static method appends a
 * HomebaseConstant.UrlPath template to the environment's homebase base URL and fills its :name
 * tokens through pathParam. Where the endpoint needs them, it also adds the X-VER header, query
 * parameters or a JSON body. It then enqueues the request with the expected response class and an
 * adapter object that wraps the caller's callback. Several device and room calls take the home id
 * from HomeBaseManager's current home instead of a parameter. Task-info polling runs on the shared
 * ThreadPool, where a 30-second timeout is scheduled alongside the fetch.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.GetRequest;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.DeviceData;
import com.qualerix.mobile.lib.entity.bean.homebase.DriverPageBean;
import com.qualerix.mobile.lib.entity.bean.homebase.HomeDO;
import com.qualerix.mobile.lib.entity.bean.homebase.PingData;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomData;
import com.qualerix.mobile.lib.entity.bean.homebase.SmartDeviceBean;
import com.qualerix.mobile.lib.entity.bean.homebase.TaskIdData;
import com.qualerix.mobile.lib.entity.bean.homebase.TaskInfoData;
import com.qualerix.mobile.lib.entity.bean.homebase.UpdateDeviceData;
import com.qualerix.mobile.lib.entity.bean.homebase.UserDriverData;
import com.qualerix.mobile.lib.xbase.R;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.homebase.callback.ICreateRoomCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IDeleteQualerixDeviceCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IDeleteRoomCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IEditRoomCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetDeviceInfoCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetDriverPageCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetGuideViewStatusCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetHomeDataCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetNewDeviceCountCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetNewDeviceListCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetRoomDeviceCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetRoomListCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskIdCallBack;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskInfoCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetUserDriversCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.INotifyServerRefresh;
import com.qualerix.mobile.lib.xbase.homebase.callback.IPingDeviceCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IUpdateDeviceCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A final, package-private holder of static methods; of these, only getHomeData, updateDevice,
 * searchTaskId and getDefaultRoom are public.
 */
final class HomebaseRequests {

    private static final int DEFAULT_TIMEOUT_MS = 5 * 1000;
    /**
     * Delay in milliseconds (30 000) used by queryTaskInfo and scheduleTaskInfoTimeout before the
     * timeout runnable runs.
     */
    private static final int TASK_INFO_TIMEOUT_MS = 30 * 1000;

    /**
     * get home list
     *
     * @param roomId desired selected room's id in the room list
     */
    public static void getHomeData(String roomId, final IGetHomeDataCallback callback) {
        // Sends X-VER "1.1" and passes both ids as query parameters. The home id comes from
        // HomeBaseManager's current home and the room id from the argument, and the response is
        // parsed as HomeDO.
        Logger.i("Get home list");
        HttpEngine.get()
                .header(HomebaseConstant.Key.HEADER_VERSION_KEY, String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_HOME_ROOM_LIST)
                .queryParam(HomebaseConstant.ReqKey.PARAM_HOME_ID, HomeBaseManager.getInstance().getCurrentHomeId())
                .queryParam(HomebaseConstant.ReqKey.PARAM_ROOM_ID, roomId)
                .build()
                .enqueue(HomeDO.class, new HomeDataHttpCallback(callback));
    }

    /**
     * The server refresh Task Id
     *
     * @param homeId
     * @param callBack
     */
    private static void getRefreshTaskId(String homeId, final IGetTaskIdCallBack callBack) {
        // A null callback returns after logging, since there is nowhere to report. An empty homeId
        // is reported through onFailed with code "-1". Otherwise a GET goes to SEARCH_ALL, while
        // searchTaskId uses POST for the per-account search.
        Logger.d("getRefreshTaskId is called homeID=" + homeId);
        if (callBack == null) {
            Logger.e("getRefreshTaskId callBack is empty");
            return;
        }
        if (TextUtils.isEmpty(homeId)) {
            Logger.e("getRefreshTaskId Home id is null");
            callBack.onFailed("-1", "home id is null");
            return;
        }
        HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.SEARCH_ALL)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .build()
                .enqueue(TaskIdData.class, new RefreshTaskIdHttpCallback(callBack));
    }

    /**
     * Queues the fetch and schedules its timeout at the same moment. Nothing here cancels the
     * timeout when the fetch completes, so it runs 30 s later whatever the outcome.
     */
    private static void queryTaskInfo(String taskId, IGetTaskInfoCallback callBack) {
        Logger.i("get task info");
        Logger.d("taskId:", taskId);
        ThreadPool.getInstance().execute(new GetTaskInfoRunnable(taskId, callBack));
        ThreadPool.getInstance().schedule(new TaskInfoTimeoutRunnable(callBack),
                TASK_INFO_TIMEOUT_MS,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Schedules the same 30-second timeout runnable on its own, without starting a fetch.
     */
    private static void scheduleTaskInfoTimeout(IGetTaskInfoCallback callback) {
        ThreadPool.getInstance().schedule(new TaskInfoTimeoutRunnable(callback),
                TASK_INFO_TIMEOUT_MS,
                TimeUnit.MILLISECONDS);
    }

    /**
     * No task handle is passed to cancelAll, so the call is not limited to the task-info runnables
     * queued by this class.
     */
    private static void cancelPendingTasks() {
        ThreadPool.getInstance().cancelAll();
    }

    /**
     * Get Task Info
     *
     * @param taskId   taskId
     * @param callBack
     */
    private static void getTaskInfo(String taskId, IGetTaskInfoCallback callBack) {
        // Same guard order as getRefreshTaskId: a null callback is dropped silently, and an empty
        // taskId fails with code "-1" before any request is built.
        if (callBack == null) {
            Logger.e("getTaskInfo callBack is null");
            return;
        }
        if (TextUtils.isEmpty(taskId)) {
            Logger.e("taskId is empty callBack failed ");
            callBack.onFailed("-1", "taskId is empty");
            return;
        }
        HttpEngine.get().url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_TASK)
                .pathParam(HomebaseConstant.Path.KEY_TASK_ID, taskId)
                .build()
                .enqueue(TaskInfoData.class, new TaskInfoResponseCallback(callBack));
    }

    /**
     * Get guide view status
     *
     * @param callback
     */
    private static void getGuideViewStatus(IGetGuideViewStatusCallback callback) {
        Logger.i("Get guide view status");
        // Reuses the home-page request with no room selected, so the guide callback gets the
        // HomeDO result through GuideViewStatusCallback.
        String homeId = "";
        getHomeData(homeId, new GuideViewStatusCallback(callback));
    }

    /**
     * 查询当前家庭所有
     * 没有房间的设备列表
     *
     * @param homeId
     * @param startId 列表起始的 设备ID
     */
    private static void getNewDeviceList(String homeId, String startId, final IGetNewDeviceListCallback callback) {
        Logger.i("Get new device list");
        Logger.d("startId：", startId);
        // The request builder is kept in a local so that startId can be added conditionally. For
        // example, an empty startId fetches the first page, and a device id fetches the page that
        // begins there.
        GetRequest request = HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_NEW_DEVICE)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId);
        if (!TextUtils.isEmpty(startId)) {
            request.queryParam(HomebaseConstant.Key.KEY_START_ID, startId);
        }
        request.build()
                .enqueue(DeviceData.class, new NewDeviceListCallback(callback));
    }

    /**
     * 获取房屋下所有房间信息
     *
     * @param homeId
     * @param callback
     */
    private static void getRoomList(String homeId, final IGetRoomListCallback callback) {
        // A plain GET of the home's rooms, parsed as RoomData.
        Logger.i("Get room list");
        Logger.d("homeId:", homeId);
        HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_ROOM_LIST)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .build()
                .enqueue(RoomData.class, new RoomListCallback(callback));
    }

    /**
     * 创建房间
     *
     * @param homeId
     * @param roomName name of the room to create
     */
    private static void createRoom(String homeId, String roomName, final ICreateRoomCallback callback) {
        Logger.i("create home with name", roomName);
        // The body is a single-entry map {"name": roomName}; roomName is also handed to
        // CreateRoomCallback along with the response.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put(HomebaseConstant.Key.KEY_NEW_ROOM_NAME, roomName);

        HttpEngine.post()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.CREATE_ROOM)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .setJsonBody(JsonHelper.toJson(paramMap))
                .build()
                .enqueue(RoomBean.class, new CreateRoomCallback(callback, roomName));
    }

    /**
     * @param homeId
     * @param callback
     */
    static private void getUserDrivers(String homeId, final IGetUserDriversCallback callback) {
        Logger.i("Get user drivers");
        // The installed-status filter is part of the template, so only homeId is filled in.
        HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_USER_DRIVERS)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .build()
                .enqueue(UserDriverData.class, new UserDriversHttpCallback(callback));
    }

    /**
     * get driver page
     */
    private static void getDriverPage(String homeId, final IGetDriverPageCallback callback) {
        Logger.i("Get driver page");
        // Fetches the driver page for the given home, parsed as DriverPageBean.
        HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_DRIVER_PAGE)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .build()
                .enqueue(DriverPageBean.class, new DriverPageHttpCallback(callback));
    }

    /**
     * get room devices
     *
     * @param roomId
     * @param callback
     */
    private static void getRoomDevices(@NonNull String homeId, @NonNull String roomId, @NonNull
            String sortId, IGetRoomDeviceCallback callback) {
        // The page size is fixed at 33, and sortId is sent as startId to continue from a given
        // device. The @NonNull marks are annotations only, so nothing here checks the ids before
        // they are substituted.
        Logger.d("Get devices of homeId: ", homeId, " ;roomId: ", roomId, " ;sortId: ", sortId);
        HttpEngine.get()
                .header(HomebaseConstant.Key.HEADER_VERSION_KEY, String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_ROOM_DEVICES)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .pathParam(HomebaseConstant.Path.KEY_ROOM_ID, roomId)
                .queryParam("size", "33")
                .queryParam("startId", sortId)
                .build()
                .enqueue(DeviceData.class, new RoomDevicesHttpCallback(callback));
    }

    /**
     * 查询指定设备的信息
     *
     * @param deviceId
     * @param callback
     */
    private static void getDeviceInfo(String deviceId, String homeId, final IGetDeviceInfoCallback callback) {
        // Versioned GET for a single device, with both home and device ids in the path; the result
        // is parsed as SmartDeviceBean.
        Logger.i("Get device info:", deviceId);
        HttpEngine.get()
                .header(HomebaseConstant.Key.HEADER_VERSION_KEY, String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_DEVICE_INFO)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .pathParam(HomebaseConstant.Path.KEY_DEVICE_ID, deviceId)
                .build()
                .enqueue(SmartDeviceBean.class, new DeviceInfoHttpCallback(callback));
    }

    /**
     * 移动房间
     * 修改设备的房间信息
     *
     * @param callback
     */
    private static void moveDeviceToRoom(RoomBean room, SmartDeviceBean device, final IUpdateDeviceCallback callback) {
        // The body names the target room by name, not by id, except for the default room, which is
        // sent as {"roomId": ""}. Because getDefaultRoom builds a new instance on each call, this
        // check depends on RoomBean.equals rather than on identity. The room argument must be
        // non-null.
        HashMap<String, Object> kvs = new HashMap<String, Object>();
        if (room.equals(getDefaultRoom())) {
            Logger.d("move device to default room:", device.toString());
            kvs.put("roomId", "");
        } else {
            Logger.d("move device to room:", room.toString());
            kvs.put("roomName", room.getName());
        }
        updateDevice(device, kvs, callback);
    }

    /**
     * update device：
     * alias
     * disable
     *
     * @param device
     * @param callback
     */
    private static void updateDeviceFields(SmartDeviceBean device, final IUpdateDeviceCallback callback) {
        // Builds a snapshot of the device's editable fields. homeId and disabled are always sent,
        // while alias and roomName are sent only when present. For example, a device with no alias
        // list, no room and disabled false sends {"homeId": …, "disabled": false}.
        HashMap<String, Object> kvs = new HashMap<>();
        if (device.getAliasList() != null) {
            kvs.put("alias", device.getAliasList());
        }
        kvs.put("homeId", device.getHomeId());
        if (device.getRoom() != null) {
            kvs.put("roomName", device.getRoom().getName());
        }
        kvs.put("disabled", device.isDisabled());

        updateDevice(device, kvs, callback);
    }

    /**
     * update device voice control
     *
     * @param deviceId
     * @param kvs
     * @param callback
     */
    private static void updateDeviceVoiceControl(String deviceId, HashMap<String, Object> kvs, final IUpdateDeviceCallback callback) {
        // An empty deviceId returns without calling the callback. kvs must be non-null, because it
        // is logged with toString before the request is built.
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("The deviceId is null.");
            return;
        }
        Logger.i("update device voice control, kv:", kvs.toString());
        // Same endpoint and header as updateDevice, but keyed by a bare device id and wrapped by a
        // callback that does not receive kvs.
        HttpEngine.put()
                .header(HomebaseConstant.Key.HEADER_VERSION_KEY, String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.UPDATE_DEVICE)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, HomeBaseManager.getInstance().getCurrentHomeId())
                .pathParam(HomebaseConstant.Path.KEY_DEVICE_ID, deviceId)
                .setJsonBody(JsonHelper.toJson(kvs))
                .build()
                .enqueue(UpdateDeviceData.class, new UpdateDeviceVoiceHttpCallback(callback));
    }

    /**
     * update device
     *
     * @param device
     * @param kvs
     * @param callback
     */
    public static void updateDevice(SmartDeviceBean device, HashMap<String, Object> kvs,
                                    final IUpdateDeviceCallback callback) {
        // A null device returns without calling the callback, and kvs must be non-null for the log
        // line. The path uses HomeBaseManager's current home id rather than the device's own, even
        // when updateDeviceFields puts device.getHomeId() in the body.
        if (device == null) {
            Logger.e("The params is invalid.");
            return;
        }
        Logger.i("update device, kv:", kvs.toString());
        HttpEngine.put()
                .header(HomebaseConstant.Key.HEADER_VERSION_KEY, String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.UPDATE_DEVICE)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, HomeBaseManager.getInstance().getCurrentHomeId())
                .pathParam(HomebaseConstant.Path.KEY_DEVICE_ID, device.getId())
                .setJsonBody(JsonHelper.toJson(kvs))
                .build()
                .enqueue(UpdateDeviceData.class, new UpdateDeviceHttpCallback(callback, kvs));
    }

    /**
     * 根据 driver account id 启动配网
     */
    public static void searchTaskId(String homeId, String driverAccountId, final IGetTaskInfoCallback callback) {
        // A POST with no body. The response is parsed as TaskIdData but delivered through
        // TaskInfoHttpCallback to an IGetTaskInfoCallback.
        Logger.i("search taskId");
        HttpEngine.post()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.SEARCH_TASK_ID)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .pathParam(HomebaseConstant.Path.KEY_DRIVER_ACCOUNT_ID, driverAccountId)
                .build()
                .enqueue(TaskIdData.class, new TaskInfoHttpCallback(callback));
    }

    /**
     * 当前家庭解绑Rokid接口: 通知服务器刷新Rokid
     */
    private static void unbindQualerix(INotifyServerRefresh callback) {

        // A GET with no path tokens or home id. The response is parsed as a plain Object, so no
        // particular response shape is expected here.
        HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.UNBIND)
                .build()
                .enqueue(Object.class, new NotifyRefreshHttpCallback(callback));
    }

    /**
     * 编辑房间名字
     *
     * @param roomId
     * @param roomName
     * @param callback
     */
    private static void editRoomName(
            @NonNull String roomId, @NonNull String roomName, final IEditRoomCallback callback) {
        // TextUtils.isEmpty also treats null as empty, so a missing id or name returns here
        // without calling the callback despite the @NonNull marks. The PUT reuses createRoom's
        // body key "name".
        Logger.i("edit room name");
        Logger.d("roomId:", roomId, " new name:", roomName);
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(roomName)) {
            Logger.e("edit room name parameters not given");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put(HomebaseConstant.Key.KEY_NEW_ROOM_NAME, roomName);
        HttpEngine.put()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.EDIT_ROOM)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, HomeBaseManager.getInstance().getCurrentHomeId())
                .pathParam(HomebaseConstant.Path.KEY_ROOM_ID, roomId)
                .setJsonBody(JsonHelper.toJson(paramMap))
                .build()
                .enqueue(RoomBean.class, new EditRoomHttpCallback(roomId, roomName, callback));
    }

    /**
     * 清除房间
     *
     * @param room
     * @param callback
     */
    private static void deleteRoom(@NonNull RoomBean room, final IDeleteRoomCallback callback) {
        // Uses the same EDIT_ROOM template as editRoomName, but with DELETE. room must be
        // non-null, and an empty id returns without calling the callback. The whole room is handed
        // to the wrapper for use on completion.
        Logger.i("delete room");
        Logger.d("roomId:", room.getId());
        if (TextUtils.isEmpty(room.getId())) {
            Logger.e("roomId not given");
            return;
        }
        HttpEngine.delete()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.EDIT_ROOM)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, HomeBaseManager.getInstance().getCurrentHomeId())
                .pathParam(HomebaseConstant.Path.KEY_ROOM_ID, room.getId())
                .build()
                .enqueueNoBody(new DeleteRoomHttpCallback(room, callback));
    }


    /**
     * 获取新设备个数
     *
     * @param homeId
     * @param callback
     */
    private static void getNewDeviceCount(String homeId, final IGetNewDeviceCountCallback callback) {
        // An empty homeId logs a warning and returns without calling the callback. The count
        // response is parsed as DeviceData.
        Logger.i("get new device count");
        Logger.d("homeId:", homeId);
        if (TextUtils.isEmpty(homeId)) {
            Logger.w("homeId cannot be null");
            return;
        }
        HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.GET_NEW_DEVICE_COUNT)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .build()
                .enqueue(DeviceData.class, new NewDeviceCountHttpCallback(callback));
    }

    /**
     * @param qualerixId
     * @param callback
     */
    private static void deleteQualerixDevice(String homeId, String qualerixId, final IDeleteQualerixDeviceCallback
            callback) {
        Logger.i("delete qualerix device");
        Logger.d("qualerixId:", qualerixId);
        // An empty qualerixId returns without calling the callback.
        if (TextUtils.isEmpty(qualerixId)) {
            Logger.e("qualerixId not given");
            return;
        }
        // Versioned DELETE on the device path; the template matches UPDATE_DEVICE without its /biz
        // prefix.
        HttpEngine.delete()
                .header(HomebaseConstant.Key.HEADER_VERSION_KEY, String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.DELETE_QUALERIX)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .pathParam(HomebaseConstant.Path.KEY_DEVICE_ID, qualerixId)
                .build()
                .enqueueNoBody(new DeleteQualerixDeviceCallbackWrapper(callback));
    }

    /**
     * ping device
     *
     * @param homeId
     * @param deviceId
     * @param callback
     */
    private static void pingDevice(String homeId, String deviceId, final IPingDeviceCallback callback) {
        // Unlike most calls here, neither id is checked for emptiness before the request is sent.
        Logger.i("ping device");
        Logger.d("homeId:", homeId, " deviceId:", deviceId);
        HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + HomebaseConstant.UrlPath.PING_DEVICE)
                .pathParam(HomebaseConstant.Path.KEY_HOME_ID, homeId)
                .pathParam(HomebaseConstant.Path.KEY_DEVICE_ID, deviceId)
                .build()
                .enqueue(PingData.class, new PingDeviceCallbackWrapper(callback));
    }

    /**
     * Builds a bare GET without headers or parameters and returns the RequestCall without
     * enqueuing it, so the caller decides how to send it.
     */
    private static RequestCall newRequest(String uri) {
        return HttpEngine.get()
                .url(RKEnvManager.getEnvConfig().getHomebaseUrl() + uri)
                .build();
    }

    /**
     * Its id is the query text "&status=no-room" rather than a server room id, and its name is
     * read from string resources, so XBaseManager's application must already be available.
     */
    public static RoomBean getDefaultRoom() {
        RoomBean defaultRoom = new RoomBean();
        defaultRoom.setId("&status=no-room");
        defaultRoom.setName(XBaseManager.getInstance().getApplication().getString(R.string.homebase_default_room_name));
        return defaultRoom;
    }
}

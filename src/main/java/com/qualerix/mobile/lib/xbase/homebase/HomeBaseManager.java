/*
 * Keeps the selected home id, its room list and a few home-screen beans in one process-wide
 * instance, and builds the HTTP requests for that home's rooms, devices, drivers and tasks. The
 * selected home id lives both in a field and under the preference key SELECT_HOME_ID:
 * setCurrentHomeId writes both, getCurrentHomeId fills the field from the preference when it is
 * null, and release clears both along with the rooms and id list. Instance request methods read
 * the home id into a local once, substitute it for the :homeId path parameter and enqueue the
 * request, or hand it to HomebaseRequests. Results arrive asynchronously, only through the
 * callback wrappers.
 */
package com.qualerix.mobile.lib.xbase.homebase;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.homebase.BottomButtonBean;
import com.qualerix.mobile.lib.entity.bean.homebase.DeviceData;
import com.qualerix.mobile.lib.entity.bean.homebase.DriverPageBean;
import com.qualerix.mobile.lib.entity.bean.homebase.HomeHeadActionBean;
import com.qualerix.mobile.lib.entity.bean.homebase.PingData;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomBean;
import com.qualerix.mobile.lib.entity.bean.homebase.RoomData;
import com.qualerix.mobile.lib.entity.bean.homebase.SmartDeviceBean;
import com.qualerix.mobile.lib.entity.bean.homebase.TaskIdData;
import com.qualerix.mobile.lib.entity.bean.homebase.TaskInfoData;
import com.qualerix.mobile.lib.entity.bean.homebase.UpdateDeviceData;
import com.qualerix.mobile.lib.entity.bean.homebase.UserDriverData;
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
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetRoomDeviceCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetRoomListCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskIdCallBack;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetTaskInfoCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IGetUserDriversCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.INotifyServerRefresh;
import com.qualerix.mobile.lib.xbase.homebase.callback.IPingDeviceCallback;
import com.qualerix.mobile.lib.xbase.homebase.callback.IUpdateDeviceCallback;
import com.qualerix.mobile.lib.xbase.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description HomeBase 基本数据管理
 */

public class HomeBaseManager {
   /**
    * Marked volatile so that a thread passing the unlocked null check in getInstance sees a fully
    * constructed manager, not a partly initialised one.
    */
   private static volatile HomeBaseManager instance = null;

   /**
    * Null until set or loaded. isHomeIdEmpty reads this field directly and never loads the
    * preference, so instance request methods treat the home as missing until setCurrentHomeId or
    * getCurrentHomeId has filled it.
    */
   private String currentHomeId;
   private boolean enabled;
   /**
    * getRooms hands out this same list object, so a caller's changes affect it. release assigns a
    * new list instead of clearing this one, so a list obtained earlier keeps its old rooms.
    */
   private List<RoomBean> rooms = new ArrayList<>();
   private HomeHeadActionBean headAction;
   private BottomButtonBean bottomButton;
   /**
    * Null at start and again after release; only the setter and getter touch it here.
    */
   private List<String> idList;

   private HomeBaseManager(){
   }

   public static HomeBaseManager getInstance(){
      // The outer check skips the lock once the instance exists. The inner check stops two threads
      // that both saw null from each creating an instance.
      if(instance == null){
         synchronized (HomeBaseManager.class){
            if(instance == null){
               instance = new HomeBaseManager();
            }
         }
      }

      return instance;
   }

   /**
    * 注销后清空当前选择的homeId
    */
   public final void release(){
      Logger.i("Start to release the homebase manager.");
      // Both the field and the stored preference are reset. Resetting only the field would let the
      // next getCurrentHomeId reload the previous home from the preference.
      currentHomeId = null;
      PreferenceStore.getInstance().put("SELECT_HOME_ID","");
      // A fresh list rather than clear(), so references handed out earlier by getRooms are left
      // untouched.
      rooms = new ArrayList<>();
      idList = null;
   }

   /**
    * 从房间列表中移除指定房间
    * @param destRoom
    */
   public final void removeRoom(RoomBean destRoom) {
      if(CollectionUtils.isEmpty(rooms)){
        return;
      }

      // Matches on getId().equals, so only the first room with an equal id is removed, even if
      // duplicates exist.
      for (RoomBean roomBean : rooms) {
         if(roomBean.getId().equals(destRoom.getId())){
            rooms.remove(roomBean);
            // Leaving the for-each right after remove is required; advancing the iterator after an
            // ArrayList remove throws ConcurrentModificationException.
            break;
         }
      }
   }

   /**
    * 获取 homebase 数据
    * @param callBack 返回方法
    */
   private static void fetchHomeData(IGetHomeDataCallback callBack){
      // Passes an empty home id, while fetchHomeDataById passes the caller's id to the same
      // request.
      HomebaseRequests.getHomeData("",callBack);
   }

   /**
    * 获取 homebase 数据
    * @param homeId
    * @param callBack 返回方法
    */
   private static void fetchHomeDataById(String homeId, IGetHomeDataCallback callBack){
      HomebaseRequests.getHomeData(homeId,callBack);
   }

   /**
    * 获取刷新设备状态时的taskid
    */
   private void fetchRefreshTaskId(final IGetTaskIdCallBack callBack) {
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         // Local failures here use the code "-1" instead of a server code.
         callBack.onFailed("-1","currentHome is empty.");
         return;
      }
      // Copies the field once, so the URL uses one value even if setCurrentHomeId runs on another
      // thread meanwhile.
      final String myCurrentHomeId = currentHomeId;
      Logger.d("getRefreshTaskId is called homeID=" + myCurrentHomeId);
      if (callBack == null) {
         Logger.e("getRefreshTaskId callBack is empty");
         return;
      }
      if (TextUtils.isEmpty(myCurrentHomeId)) {
         Logger.e("getRefreshTaskId Home id is null");
         callBack.onFailed("-1", "home id is null");
         return;
      }

      // The ":homeId" token in the URL string is replaced by pathParam. The response is parsed as
      // TaskIdData and RefreshTaskIdHttpCallback relays it to callBack.
      HttpEngine.get()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/driver-accounts/search-all")
            .pathParam(":homeId", myCurrentHomeId)
            .build()
            .enqueue(TaskIdData.class, new RefreshTaskIdHttpCallback(callBack));
   }

   /**
    * 获取新手引导状态
    */
   private static void fetchGuideViewStatus(IGetGuideViewStatusCallback callBack){
      Logger.i("Get guide view status");
      // Reuses the home-data request with an empty home id; GuideViewStatusCallback wraps the
      // caller's callback and receives the home-data response.
      HomebaseRequests.getHomeData("",new GuideViewStatusCallback(callBack));
   }

   /**
    * 获取房间列表
    */
   private void fetchRoomList(IGetRoomListCallback callBack) {
      final String myCurrentHomeId = currentHomeId;
      Logger.i("Get room list");
      Logger.d("homeId:",myCurrentHomeId);
      
      // The response is parsed as RoomData and passed to callBack through RoomListCallback.
      HttpEngine.get()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/rooms")
            .pathParam(":homeId", myCurrentHomeId)
            .build()
            .enqueue(RoomData.class, new RoomListCallback(callBack));
   }

   /**
    * 创建房间
    * @param roomName 房间名称
    * @param callBack 回调
    */
   private void createRoom(final String roomName,final ICreateRoomCallback callBack) {
      // When no home is selected this returns without calling the callback, so callers get no
      // reply at all. The same holds in fetchUserDrivers, fetchDriverPage, fetchDeviceInfo,
      // fetchTaskInfo, deleteQualerixDevice, fetchNewDeviceCount and pingDevice.
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      Logger.i("create home with name",roomName);
      // The body is a JSON object with the single key "name". CreateRoomCallback also receives
      // roomName along with the response.
      Map<String,String> kv = new HashMap<>();
      kv.put("name",roomName);
      
      HttpEngine.post()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/rooms")
            .pathParam(":homeId", myCurrentHomeId)
            .setJsonBody(JsonHelper.toJson(kv))
            .build()
            .enqueue(RoomBean.class, new CreateRoomCallback(callBack,roomName));
   }


   /**
    * 获取已安装的 driver 列表
    */
   private void fetchUserDrivers(final IGetUserDriversCallback callBack) {
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      Logger.i("Get user drivers");
      // The status=installed filter is written into the URL string; only :homeId is substituted.
      HttpEngine.get()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/drivers?status=installed")
            .pathParam(":homeId", myCurrentHomeId)
            .build()
            .enqueue(UserDriverData.class, new UserDriversHttpCallback(callBack));
   }

   /**
    * 获取房间设备列表
    * @param roomId 要获取的房间id
    * @param sortId 用于翻页
    * @param callBack 返回方法
    */
   private void fetchRoomDevices(final String roomId, String sortId, final IGetRoomDeviceCallback callBack){
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         // Unlike createRoom, this path reports a missing home to the caller with code "-1".
         callBack.onFailed("-1","The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      // Null or empty sortId becomes "", so startId is always sent. A first page call with sortId
      // null sends startId="" and size=33; later pages pass the sort id from the previous page.
      if(TextUtils.isEmpty(sortId)){
         sortId = "";
      }
      Logger.d("Get devices of homeId: " , myCurrentHomeId ," ;roomId: ", roomId ," ;sortId: " , sortId);

      // Sends the X-VER header with HomebaseConstant.Version.HEADER_VERSION_VALUE_11 and asks for
      // at most 33 devices per page.
      HttpEngine.get()
            .header("X-VER",
                  String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/devices?roomId=:roomId")
            .pathParam(":homeId",myCurrentHomeId)
            .pathParam(":roomId",roomId)
            .queryParam("size","33")
            .queryParam("startId",sortId)
            .build()
            .enqueue(DeviceData.class, new RoomDevicesHttpCallback(callBack));

   }

   /**
    * 更新设备信息
    * @param device 要更新的device
    */
   private static void updateDevice(SmartDeviceBean device, final IUpdateDeviceCallback callBack){
      // homeId and disabled are always sent; alias and roomName only when present. A device with
      // no alias list and no room sends just {homeId, disabled}.
      HashMap<String,Object> kv = new HashMap<>();
      if(device.getAliasList()!=null){
         kv.put("alias", device.getAliasList());
      }
      kv.put("homeId",device.getHomeId());
      if(device.getRoom() != null){
         kv.put("roomName",device.getRoom().getName());
      }
      kv.put("disabled",device.isDisabled());

      HomebaseRequests.updateDevice(device,kv,callBack);
   }

   /**
    * 更新设备信息
    * @param device 要更新的device
    * @param kv 更新的东西
    */

   private static void updateDeviceWithMap(SmartDeviceBean device,HashMap<String,Object> kv,final IUpdateDeviceCallback callBack) {
      
      // Sends the caller's kv as given, with no fields added.
      HomebaseRequests.updateDevice(device,kv,callBack);
   }

   /**
    * 按 deviceId 更新设备信息
    * kv:要更新的东西
    */
   private static void sendDeviceUpdate(String deviceID, HashMap<String, Object> kv, IUpdateDeviceCallback callBack) {
      // An empty id ends here with no request and no callback.
      if(TextUtils.isEmpty(deviceID)){
         Logger.e("The deviceId is null.");
         return;
      }

      Logger.i("update device voice control, kv:",kv.toString());

         // Home id comes from getCurrentHomeId, which can load it from the preference, whereas the
         // instance methods read the field only.
         HttpEngine.put()
               .header("X-VER", String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
               .url(RKEnvManager.getInstance().getHomebaseUrl() + "/biz/homes/:homeId/devices/:deviceId")
               .pathParam(":homeId",HomeBaseManager.getInstance().getCurrentHomeId())
               .pathParam(":deviceId",deviceID)
               .setJsonBody(JsonHelper.toJson(kv))
               .build()
               .enqueue(UpdateDeviceData.class, new UpdateDeviceVoiceHttpCallback(callBack));
      
   }



   private static void moveDeviceToRoom(RoomBean destRoom, SmartDeviceBean selectedDevice, final IUpdateDeviceCallback callBack) {

      final HashMap<String,Object> kv = new HashMap<>();
      // Moving into the room that HomebaseRequests.getDefaultRoom returns sends roomId "" instead
      // of a room name. Moving into a room named "Kitchen" sends {roomName: "Kitchen"}.
      if(destRoom.equals(HomeBaseManager.getDefaultRoom())){
         Logger.d("move device to default room:",selectedDevice.toString());
         kv.put("roomId","");
      }else {
         Logger.d("move device to room:",destRoom.toString());
         kv.put("roomName",destRoom.getName());
      }

      HomebaseRequests.updateDevice(selectedDevice,kv,callBack);

      return;
   }


   /**
    * 获取 driver 页面数据
    */
   private void fetchDriverPage(final IGetDriverPageCallback callBack) {
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      Logger.i("Get driver page");

      // Uses the /biz/ route, as do fetchDeviceInfo and sendDeviceUpdate; the result is parsed as
      // DriverPageBean.
      HttpEngine.get()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/biz/homes/:homeId/driver-page")
            .pathParam(":homeId",myCurrentHomeId)
            .build()
            .enqueue(DriverPageBean.class, new DriverPageHttpCallback(callBack));
   }


   /**
    * 获取设备信息
    * @param deviceId
    * @param callBack
    */
   private void fetchDeviceInfo(String deviceId,final IGetDeviceInfoCallback callBack) {
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      Logger.i("Get device info:", deviceId);
      // Same X-VER header as the device list; the single device is parsed as SmartDeviceBean.
      HttpEngine.get()
            .header("X-VER", String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/biz/homes/:homeId/devices/:deviceId")
            .pathParam(":homeId", myCurrentHomeId)
            .pathParam(":deviceId", deviceId)
            .build()
            .enqueue(SmartDeviceBean.class, new DeviceInfoHttpCallback(callBack));
   }

   /**
    * 解绑方法不验证homeId
    */
   private static void unbindQualerix(final INotifyServerRefresh callBack) {
      // The response type is Object, so the body is not mapped onto a bean before
      // NotifyRefreshHttpCallback handles it.
      HttpEngine.get()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/unbindQualerix")
            .build()
            .enqueue(Object.class, new NotifyRefreshHttpCallback(callBack));
   }


   /**
    * 获取刷新设备状态的刷新结果
    */
   private void fetchTaskInfo(String taskid, final IGetTaskInfoCallback callback) {
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      // Passes the copied home id; fetchTaskInfoByHome does the same search with an explicit home
      // id instead.
      HomebaseRequests.searchTaskId(myCurrentHomeId, taskid, callback);
   }

   /**
    * 获取刷新设备状态的刷新结果
    */
   private static void fetchTaskInfoByHome(String taskid, String homeId, final IGetTaskInfoCallback callback) {
      HomebaseRequests.searchTaskId(homeId,taskid,callback);
   }

   /**
    * 从家庭中删除rokid device
    */
   private void deleteQualerixDevice(final String qualerixId,final IDeleteQualerixDeviceCallback callBack) {
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      Logger.i("delete qualerix device");
      Logger.d("qualerixId:",qualerixId);
      // This check runs after the home id has already been copied. An empty qualerixId returns with
      // no request and no callback.
      if(TextUtils.isEmpty(qualerixId)){
         Logger.e("qualerixId not given");
         return;
      }

      
      // Enqueued without a response class; DeleteQualerixDeviceCallbackWrapper reports the outcome
      // to callBack.
      HttpEngine.delete()
            .header("X-VER", String.valueOf(HomebaseConstant.Version.HEADER_VERSION_VALUE_11))
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/devices/:deviceId")
            .pathParam(":homeId",myCurrentHomeId)
            .pathParam(":deviceId",qualerixId)
            .build()
            .enqueue(new DeleteQualerixDeviceCallbackWrapper(callBack));

   }


   /**
    * Requests the count of new devices for the selected home; the response is parsed as DeviceData
    * and handed to NewDeviceCountHttpCallback.
    */
   private void fetchNewDeviceCount(final IGetNewDeviceCountCallback callBack) {
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      Logger.i("get new device count");
      Logger.d("homeId:",myCurrentHomeId);

      if(TextUtils.isEmpty(myCurrentHomeId)){
         Logger.w("homeId cannot be null");
         return;
      }

      
     HttpEngine.get()
              .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/new-devices-count")
              .pathParam(":homeId",myCurrentHomeId)
              .build()
              .enqueue(DeviceData.class, new NewDeviceCountHttpCallback(callBack));
   }

   /**
    * 设备ping的接口
    * @param deviceId 要ping的设备id
    * @param callBack 回调方法参数
    */
   private void pingDevice(String deviceId,final IPingDeviceCallback callBack) {
      if(isHomeIdEmpty()){
         Logger.w("The CurrentHome is empty.");
         return;
      }
      final String myCurrentHomeId = currentHomeId;
      Logger.i("ping device");
      Logger.d("homeId:",myCurrentHomeId," deviceId:",deviceId);
      
      // Neither deviceId nor callBack is checked before the ping request is built; the result is
      // parsed as PingData.
      HttpEngine.get()
              .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/devices/:deviceId/ping")
              .pathParam(":homeId",myCurrentHomeId)
              .pathParam(":deviceId",deviceId)
              .build()
              .enqueue(PingData.class, new PingDeviceCallbackWrapper(callBack));
   }

   /**
    * Returns the live list, not a copy; setRooms can replace it with any list, including null.
    */
   public final List<RoomBean> getRooms() {
      return rooms;
   }

   private static RoomBean getDefaultRoom() {
      return HomebaseRequests.getDefaultRoom();
   }

   /**
    * Starts with "&", so it can only be appended to a URL that already has a "?" query part.
    */
   private static String getNoRoomStatusParam() {
      return "&status=no-room";
   }

   public final void setRooms(List<RoomBean> rooms) {
      this.rooms = rooms;
   }

   private List<String> getIdList() {
      return idList;
   }

   public final void setIdList(List<String> idList) {
      this.idList = idList;
   }

   private boolean isHomeIdEmpty() {
      return TextUtils.isEmpty(currentHomeId);
   }

   public final String getCurrentHomeId() {
      // Lazily restores the field from the preference, so after a new instance is created the last
      // selected home comes back on first call.
      if(currentHomeId == null){
         currentHomeId = PreferenceStore.getInstance().get("SELECT_HOME_ID");
      }
      return currentHomeId;
   }

   public final void setCurrentHomeId(String currentHomeId) {
      this.currentHomeId = currentHomeId;
      // Stored so that getCurrentHomeId can restore the value whenever the field is null.
      PreferenceStore.getInstance().put("SELECT_HOME_ID",currentHomeId);
   }

   private boolean isEnabled() {
      return enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public final void addRoom(RoomBean roomBean) {
      rooms.add(roomBean);
   }

   private HomeHeadActionBean getHeadAction() {
      return headAction;
   }

   public final void setHeadAction(HomeHeadActionBean headAction) {
      this.headAction = headAction;
   }

   private BottomButtonBean getBottomButton() {
      return bottomButton;
   }

   public final void setBottomButton(BottomButtonBean bottomButton) {
      this.bottomButton = bottomButton;
   }

   /**
    * 根据 taskId 获取 task 信息
    */
   private static void fetchTaskInfoById(String taskId, final IGetTaskInfoCallback callBack) {
      // Without a callback nothing is requested at all; an empty taskId then fails with code "-1"
      // before any request.
      if(callBack == null){
         Logger.e("getTaskInfo callBack is null");
         return;
      }

      if(TextUtils.isEmpty(taskId)) {
         Logger.e("taskId is empty callBack failed ");
         callBack.onFailed("-1", "taskId is empty");
         return;
      }
      
      // The task path carries no home id, so this lookup is not scoped to the selected home.
      HttpEngine.get()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/tasks/:taskId")
            .pathParam(":taskId", taskId)
            .build()
            .enqueue(TaskInfoData.class, new TaskInfoResponseCallback(callBack));
   }


   /**
    * 将房间名称编辑成新的
    * @param roomId
    * @param newName
    * @param callBack
    */
   private static void editRoomName(String roomId, String newName, final IEditRoomCallback callBack) {
      Logger.i("edit room name");
      Logger.d("roomId:",roomId," new name:",newName);
      // If either value is empty the method returns with no request and no callback.
      if(TextUtils.isEmpty(roomId)||TextUtils.isEmpty(newName)){
         Logger.e("edit room name parameters not given");
         return;
      }

      Map<String,String> kv = new HashMap<>();
      kv.put("name",newName);

      // EditRoomHttpCallback receives roomId and newName along with the response.
      HttpEngine.put()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/rooms/:roomId")
            .pathParam(":homeId", HomeBaseManager.getInstance().getCurrentHomeId())
            .pathParam(":roomId", roomId)
            .setJsonBody(JsonHelper.toJson(kv))
            .build()
            .enqueue(RoomBean.class, new EditRoomHttpCallback(roomId, newName, callBack));

   }


   /**
    * 删除房间
    *
    * @param roomBean
    * @param callBack
    */
   private static void deleteRoom(RoomBean roomBean, final IDeleteRoomCallback callBack) {
      Logger.i("delete room");
      Logger.d("roomId:",roomBean.getId());
      // An empty room id returns without a request or a callback.
      if(TextUtils.isEmpty(roomBean.getId())){
         Logger.e("roomId not given");
         return;
      }
      
      // DeleteRoomHttpCallback is given the whole roomBean, not only its id.
      HttpEngine.delete()
            .url(RKEnvManager.getInstance().getHomebaseUrl() + "/homes/:homeId/rooms/:roomId")
            .pathParam(":homeId", HomeBaseManager.getInstance().getCurrentHomeId())
            .pathParam(":roomId", roomBean.getId())
            .build()
            .enqueue(new DeleteRoomHttpCallback(roomBean, callBack));

   }

   
}

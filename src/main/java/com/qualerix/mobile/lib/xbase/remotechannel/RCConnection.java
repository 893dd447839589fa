/*
 * Drives one remote-channel link through its stages: fetch a channel token over rapi, open a
 * WebSocket, send a login packet, then serve pings and outgoing bytes once logged in. Progress is
 * recorded as text states in the shared ChannelStateManager, and sendBytes, pingDevice and
 * pingAllDevices act only in "LoginSuccess". Failures call scheduleRetry, which runs connect again
 * after a fixed delay on a single-thread scheduler, with retryScheduled and lock keeping one retry
 * pending. disconnect stops pings, cancels the socket and shuts the scheduler down.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.qualerix.mobile.lib.base.protobuf.RCPkgPBWrap;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.event.device.EventErrorCode;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

final class RCConnection {

    /**
     * 5 * 1000 = 5000 ms between a failure and the next connect attempt.
     */
    private final static int RECONNECT_DELAY_MS = 5 * 1000;

    String rcToken;
    String retryParam;
    /**
     * True while a retry is pending. Failure handlers clear it just before calling scheduleRetry,
     * so each new failure replaces the pending retry instead of being skipped.
     */
    protected volatile AtomicBoolean retryScheduled = new AtomicBoolean(false);

    /**
     * Guards creating, replacing and shutting down scheduler, which disconnect and scheduleRetry
     * both do.
     */
    final Object lock = new Object();

    WebSocketListener socketListener;
    ChannelStateManager connState;
    WebSocketHolder webSocketHolder;
    PingManager pinger;

    private RemoteChannelDispatcher dispatcher;
    /**
     * Set to null by disconnect and rebuilt by scheduleRetry, so it is read and changed only under
     * lock.
     */
    ScheduledExecutorService scheduler;

    public RCConnection() {

        socketListener = new RCSocketListener(this);
        connState = ChannelStateManager.getInstance();
        webSocketHolder = new WebSocketHolder();
        pinger = new PingManager();
        dispatcher = new RemoteChannelDispatcher();
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * 启动远程通道连接
     *
     */
    public final void connect(String reTryParam) {

        Logger.i("RCConnection connect is called");

        // 如果已经连接成功 则直接 返回
        if ("LoginSuccess".equals(connState.getState())) {
            Logger.w("RCConnection state is loginSuccess do nothing");
            return;
        }

        // Saved so RetryTask can repeat connect with the same argument.
        retryParam = reTryParam;
        requestRcToken(reTryParam);
    }

    /**
     * 关闭连接
     */
    final void disconnect() {

        Logger.i("RCConnection disConnect is called");

        pinger.stopAllTask();

        webSocketHolder.cancel();

        connState.updateState("Idle");

        // shutdownNow drops a RetryTask still waiting on this scheduler, so no reconnect follows a
        // disconnect unless a later failure calls scheduleRetry again.
        synchronized (lock) {
            if (scheduler != null) {
                scheduler.shutdownNow();
                scheduler = null;
            }
        }
    }

    /**
     * 发送数据
     *
     * @param byteString data pb wrap
     */
    public final boolean sendBytes(ByteString byteString) {

        Logger.i("RCConnection send Byte is called");
        boolean result = false;
        // Returns false without sending in any state other than LoginSuccess; otherwise the result
        // is what the socket holder's send reports.
        if (!"LoginSuccess".equals(connState.getState())) {
            Logger.e("RCConnection state is " + ChannelStateManager.getInstance().getState() + " send failed !!");
        } else {
            Logger.d("Start to send the message.");
            result = webSocketHolder.send(byteString);
        }

        return result;
    }

    /**
     * 设备心跳检测
     *
     */
    final void pingDevice(RKDevice device) {

        if (!"LoginSuccess".equals(connState.getState())) {
            Logger.w("The RC not't connected, so can't to ping device.");
            // Unlike pingAllDevices, a refused single-device ping is also posted as an
            // EventErrorCode carrying the device id.
            EventBus.getDefault().post(new EventErrorCode(device.getRokiId(), "ping_device_RC_DISCONNECT", "get device status fail,rc disconnected so do nothing"));
        } else {
            Logger.d("Start to ping the device, deviceId: " + device.getRokiId());
            pinger.pingDevice(device);
        }
    }

    /**
     * 全量设备心跳检测
     *
     * @param first 是否刚刚登陆成功
     */
    final void pingAllDevices(boolean first) {
        if (!"LoginSuccess".equals(connState.getState())) {
            Logger.w("The RC not't connected, so can't  to ping device.");
        } else {
            Logger.d("Start to ping all devices.");
            pinger.pingAllDevices(first);
        }
    }

    /**
     * 请求Rc通道，获取rcToken
     */
    private void requestRcToken(final String reTryParam) {

        // The state changes before the session check, so even the empty-session exit ends in
        // GettokenFailed_notConnected.
        connState.updateState("Gettokening_notConnected");
        String sessionId = RKAccountManager.getInstance().getAccessToken();
        if (TextUtils.isEmpty(sessionId)) {
            connState.updateState("GettokenFailed_notConnected");
            Logger.e("The user info is empty.");
            // This exit clears retryScheduled without scheduling a retry, so the channel stays
            // down until connect is called again.
            retryScheduled.set(false);
            return;
        }

        RKRapiRequest request = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.framework.msg.getToken")
                .setAPIVersion("1.0")
                .setPversion("1.0.0")
                .addStringParams("sessionId", sessionId)
                .build();

        // The answer arrives in RCTokenCallback, which either opens the socket or schedules a
        // retry.
        RapiClient.getInstance().request(request, new RCTokenCallback(this, reTryParam));
    }

    /**
     * 进行登陆
     *
     * @param token rcToken
     */
    void sendLogin(String token) {

        Logger.i("step3 sendLogin is called");
        connState.updateState("Logining");

        // An empty channel token or user id ends in LoginFailed, and no retry is scheduled here.
        if (TextUtils.isEmpty(token)) {
            connState.updateState("LoginFailed");
            return;
        }

        String userId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.e("sendLogin user is empty loginFailed");
            connState.updateState("LoginFailed");
            return;
        }

        // The login token joins user id and channel token with a colon; for example user "u7" and
        // token "abc" give "u7:abc".
        String rcToken = userId + ":" + token;
        RCPkgPBWrap.RCPkgPB pkgPB = RCPkgPBWrap.RCPkgPB.newBuilder()
                .setMsgType(RCPkgPBWrap.RCPkgPB.MsgType.login)
                .setToken(rcToken)
                .setPversion("1.0.0")
                .build();

        ByteString byteString = ByteString.of(pkgPB.toByteArray());

        // The state is checked again after building the packet: if it moved off Logining
        // meanwhile, or the send fails, login is marked failed. The login result itself arrives
        // later as a login packet in RCSocketListener.
        if (!"Logining".equals(connState.getState()) || !webSocketHolder.send(byteString)) {
            connState.updateState("LoginFailed");
        } else {
            Logger.d("sendLogin send is starting");
        }
    }

    /**
     * 消息包解析
     *
     * @param byteString 原始数据包
     * @return RCPkgPB RC 数据包装对象
     */
    static RCPkgPBWrap.RCPkgPB parsePacket(ByteString byteString) {

        // Null input and unparsable bytes both give null, which onMessage logs and ignores.
        if (byteString == null) {
            Logger.w("filterLoginOrACK byteString is null return false");
            return null;
        }

        byte[] bytes = byteString.toByteArray();
        RCPkgPBWrap.RCPkgPB rcPkgPB = null;

        try {
            rcPkgPB = RCPkgPBWrap.RCPkgPB.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        return rcPkgPB;
    }

    /**
     * 失败重试
     */
    void scheduleRetry() {

        // getAndSet checks and claims the flag in one step, so callers that find it already set
        // leave the pending retry alone.
        if (!retryScheduled.getAndSet(true)) {
            synchronized (lock) {
                if (scheduler != null) {
                    // Shutting the old scheduler down cancels any retry it still holds before a
                    // fresh one is scheduled.
                    scheduler.shutdownNow();
                    scheduler = null;
                }
                scheduler = Executors.newSingleThreadScheduledExecutor();
                scheduler.schedule(new RetryTask(this), RECONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
            }
        }
    }
}

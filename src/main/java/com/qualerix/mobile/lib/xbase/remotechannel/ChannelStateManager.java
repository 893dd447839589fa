/*
 * Keeps one process-wide connection state string and turns each move into or out of LOGIN_SUCCESS
 * into an EventBus event. updateState swaps the state atomically, and the previous value it gets
 * back decides the event. Entering login success posts a sticky connect event, and leaving it
 * posts a plain disconnect event. The state starts at IDLE, and getState reads the current value.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelConnect;
import com.qualerix.mobile.lib.entity.event.channel.EventChannelDisconnect;

import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

class ChannelStateManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread can see
     * a partly constructed instance.
     */
    private static volatile ChannelStateManager instance;

    /**
     * getAndSet reads the old value and writes the new one in one step. Two threads updating at
     * once therefore never see the same previous state, and they cannot both post the same event.
     */
    private AtomicReference<String> state;

    private ChannelStateManager() {
        state = new AtomicReference<>(ChannelState.IDLE);
    }

    public static ChannelStateManager getInstance() {
        if (instance == null) {
            synchronized (ChannelStateManager.class) {
                if (instance == null) {
                    instance = new ChannelStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 更新连接的状态
     */
    public final void updateState(String currentStatus) {
        // A null or empty status is ignored: the state stays as it is and nothing is logged.
        if (!TextUtils.isEmpty(currentStatus)) {
            if (currentStatus.equals(ChannelStateManager.ChannelState.LOGIN_SUCCESS)) {
                // Example: a move from Logining to LoginSuccess posts a connect event, while a
                // repeated LoginSuccess posts nothing.
                String lastState = state.getAndSet(currentStatus);
                if (!ChannelStateManager.ChannelState.LOGIN_SUCCESS.equals(lastState)) {
                    Logger.d("push EventChannelConnect");
                    // The event is sticky, so a subscriber that registers later still receives the
                    // latest connect event.
                    EventBus.getDefault().postSticky(new EventChannelConnect());
                }
            } else {
                String lastState = state.getAndSet(currentStatus);
                // Example: a move from LoginSuccess to Disconnect_notLogin posts a disconnect
                // event, while a move from LoginFailed to Logining posts nothing. This event is
                // not sticky.
                if (ChannelStateManager.ChannelState.LOGIN_SUCCESS.equals(lastState)) {
                    Logger.d("push EventChannelDisconnect");
                    EventBus.getDefault().post(new EventChannelDisconnect());
                }
            }
            // This reads the state again, so another thread may already have changed it since the
            // swap.
            Logger.i("update current state: " + state.get());
        }
    }

    public final String getState() {
        return state.get();
    }

    /**
     * States are compared with equals. updateState accepts any non-empty string, not just these
     * constants.
     */
    public static final class ChannelState {
        //初始状态
        public final static String IDLE = "Idle";
        //连接中
        public final static String GETTOKENING_NOT_CONNECTED = "Gettokening_notConnected";
        //连接gettoken成功
        public final static String GETTOKEN_SUCCESS_NOT_CONNECTED = "GettokenSuccess_notConnected";
        //连接gettoken失败
        public final static String GETTOKEN_FAILED_NOT_CONNECTED = "GettokenFailed_notConnected";
        //等待登录
        public final static String CONNECTED_NOT_LOGIN = "Connected_notLogin";
        //连接断开
        public final static String DISCONNECT_NOT_LOGIN = "Disconnect_notLogin";
        //登录中
        public final static String LOGINING = "Logining";
        //登录成功
        public final static String LOGIN_SUCCESS = "LoginSuccess";
        //登录失败
        public final static String LOGIN_FAILED = "LoginFailed";
    }
}

/*
 * Process-wide entry point to the remote channel. It owns an RCConnection, connects it to the URL
 * from AppEnv, and wraps outgoing messages into RCPkgPB packages. sendForward serializes a
 * ForwardMessage under the topic "forward", and sendRCMsg fills in a missing stamp and id on a
 * caller's builder. Both then go through sendBytes, which lets only one send run at a time.
 * Messages to a device are refused until PingManager has recorded version "1" for it, except for
 * "version" messages, which are the ones pings use.
 */
package com.qualerix.mobile.lib.xbase.remotechannel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.protobuf.RCPkgPBWrap;
import com.qualerix.mobile.lib.base.serialize.ObjectSerializer;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;
import com.qualerix.mobile.lib.entity.event.device.EventErrorCode;
import com.qualerix.mobile.lib.xbase.env.AppEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.util.concurrent.locks.ReentrantLock;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class RemoteChannelManager {
    private final ReentrantLock sendLock = new ReentrantLock();
    private RCConnection mRCConnection;
    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    private static volatile RemoteChannelManager instance;

    private RemoteChannelManager() {
        mRCConnection = new RCConnection();
    }

    public static RemoteChannelManager getInstance() {
        if (instance == null) {
            synchronized (RemoteChannelManager.class) {
                if (instance == null) {
                    instance = new RemoteChannelManager();
                }
            }
        }
        return instance;
    }

    public final void connect() {
        if (mRCConnection == null) {
            // A connection cleared by disconnect is rebuilt here before connecting.
            mRCConnection = new RCConnection();
        }
        RCConnection connection = mRCConnection;
        RKEnvManager.getInstance();
        connection.connect(AppEnv.getRemoteChannelUrl());
    }

    /**
     * This also clears instance, so the next getInstance returns a new manager with a new
     * RCConnection. Code still holding this object sees a null connection, and its sends return
     * false.
     */
    public final void disconnect() {
        Logger.i("Start to close the connect.");
        mRCConnection.disconnect();
        mRCConnection = null;
        instance = null;
    }

    private void reconnect() {
        connect();
    }

    public final boolean sendForward(ForwardMessage message) {
        // The version check comes first. A device that has not answered a ping with version "1"
        // gets false without anything being sent.
        if (PingManager.isVersionSupported(message.getTo())) {
            if (mRCConnection == null) {
                Logger.e("sendForward mRCConnection is null");
                return false;
            }
            // The whole ForwardMessage travels as serialized text in msgTxt.
            String msgTxt = ObjectSerializer.serialize(message);
            Logger.i("sendForward is called from=" + message.getFrom()
                    + " to=" + message.getTo()
                    + " msgText="
                    + msgTxt);
            // Each call builds a package holding one message, with the same type and protocol
            // version as sendRCMsg.
            RCPkgPBWrap.RCPkgPB.Builder builder = RCPkgPBWrap.RCPkgPB.newBuilder()
                    .setMsgType(RCPkgPBWrap.RCPkgPB.MsgType.msg)
                    .setPversion("1.0.0");
            RCMsgPBWrap.RCMsgPB rcMsg = RCMsgPBWrap.RCMsgPB.newBuilder()
                    .setMsgId(UUIDUtils.generateUUID())
                    .setMsgStamp(String.valueOf(System.currentTimeMillis()))
                    .setMsgTopic("forward")
                    .setFrom(message.getFrom())
                    .setTo(message.getTo())
                    .setMsgTxt(msgTxt)
                    .build();

            builder.addMsgs(rcMsg);
            RCPkgPBWrap.RCPkgPB pkg = builder.build();
            return sendBytes(ByteString.of(pkg.toByteArray()));
        }
        return false;
    }

    public final boolean sendRCMsg(RCMsgPBWrap.RCMsgPB.Builder builder) {
        if (builder == null) {
            Logger.e("sendRCMsg is null do nothing");
            return false;
        }
        if (TextUtils.isEmpty(builder.getMsgTopic())) {
            Logger.e("sendRCMsg topic is null return false");
            return false;
        }
        // Messages with the topic "version" skip this check, so the ping can reach a device whose
        // version is unknown. Any other topic needs a supported version.
        if (!builder.getMsgTopic().equals("version") && !PingManager.isVersionSupported(builder.getTo())) {
            Logger.i("topic is version ignore checkVersion");
            return false;
        }
        if (mRCConnection == null) {
            Logger.e("sendRCMsg mRCConnection is null");
            return false;
        } else {
            // Only missing fields are filled, so an id or stamp set by the caller is kept.
            if (!builder.hasMsgStamp()) {
                builder.setMsgStamp(String.valueOf(System.currentTimeMillis()));
            }
            if (!builder.hasMsgId()) {
                builder.setMsgId(UUIDUtils.generateUUID());
            }
            Logger.i("sendRCMsg is called topic=" + builder.getMsgTopic()
                    + " from=" + builder.getFrom()
                    + " to=" + builder.getTo()
                    + " msgText="
                    + builder.getMsgTxt());
            RCPkgPBWrap.RCPkgPB.Builder pkgBuilder = RCPkgPBWrap.RCPkgPB.newBuilder()
                    .setMsgType(RCPkgPBWrap.RCPkgPB.MsgType.msg)
                    .setPversion("1.0.0");
            pkgBuilder.addMsgs(builder);
            RCPkgPBWrap.RCPkgPB pkg = pkgBuilder.build();
            return sendBytes(ByteString.of(pkg.toByteArray()));
        }
    }

    /**
     * The lock lets only one thread write at a time. The connection is copied to a local variable,
     * so a disconnect between the null check and the send cannot cause a null dereference.
     */
    private boolean sendBytes(ByteString byteString) {
        sendLock.lock();
        try {
            RCConnection connection = mRCConnection;
            if (connection == null) {
                Logger.e("sendBytes mRCConnection is null");
                return false;
            }
            return connection.sendBytes(byteString);
        } finally {
            sendLock.unlock();
        }
    }

    /**
     * 尝试ping一下设备
     */
    public final void pingDevice(RKDevice device) {
        if (device == null || TextUtils.isEmpty(device.getRokiId())) {
            EventBus.getDefault().post(new EventErrorCode("", "ping_device_ID_EMPTY", "get device status fail,deviceId is null"));
            Logger.w("The device is empty.");
        } else {
            // Copied to a local variable so that a concurrent disconnect cannot null the field
            // between the check and the call.
            RCConnection connection = mRCConnection;
            if (connection == null) {
                Logger.e("pingDevice mRCConnection is null");
                return;
            }
            connection.pingDevice(device);
        }
    }

    /**
     * ping所有的设备
     *
     * @param needPingOnlineUnit 是否只ping不在线的设备
     */
    public final void pingAllDevices(boolean needPingOnlineUnit) {
        // The flag is passed unchanged to the connection, and the same local-copy rule applies.
        RCConnection connection = mRCConnection;
        if (connection == null) {
            Logger.e("pingAllDevices mRCConnection is null");
            return;
        }
        connection.pingAllDevices(needPingOnlineUnit);
    }

}

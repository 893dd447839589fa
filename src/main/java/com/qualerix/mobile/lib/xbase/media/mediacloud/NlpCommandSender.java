/*
 * Sends media playback commands to the current device as forwarded messages over
 * RemoteChannelManager. Each command method first calls checkParams, which refreshes the shared
 * userId and deviceId fields and returns false for an empty domain, a missing current device or a
 * device without an id. The method then fills an NlpBean through initNlpBean, serializes it to
 * JSON and sends it from userId to deviceId. requestPlayInfo instead filters the apps that have a
 * native app id and queues one ServiceRequestTask per usable app on the thread pool, and those
 * tasks read userId and deviceId from this object when they run.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.media.cloud.TrackBean;
import com.qualerix.mobile.lib.entity.bean.media.natives.params.PlayParams;
import com.qualerix.mobile.lib.entity.bean.media.v3.MediaItem;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.remotechannel.NlpMsgBean.MessageBean.NlpBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.mobile.InternalAppManager;
import com.qualerix.mobile.lib.xbase.mobile.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor is private, so instances come only from getInstance.
 */
public class NlpCommandSender {
    /**
     * Package-private so ServiceRequestTask can read them; both fields are plain, unsynchronized,
     * and written by requestPlayInfo and checkParams, so a message carries whatever values were
     * stored last.
     */
    String userId;
    String deviceId;
    private static volatile NlpCommandSender instance;

    private NlpCommandSender() {
    }

    /**
     * Same double-checked locking as elsewhere, here on this class's own class object.
     */
    public static NlpCommandSender getInstance() {
        if (instance == null) {
            synchronized (NlpCommandSender.class) {
                if (instance == null) {
                    instance = new NlpCommandSender();
                }
            }
        }
        return instance;
    }

    public final void requestPlayInfo() {
        Logger.i("getPlayinfo is called ..");
        // The ids are stored before the app list is examined, so they change even when nothing is
        // sent; deviceId comes from getCurrentDeviceId here but from the device's getRokiId in
        // checkParams.
        this.userId = RKAccountManager.getInstance().getUserId();
        this.deviceId = DeviceManager.getInstance().getCurrentDeviceId();
        List<InternalAppBean> nativeAppList = InternalAppManager.getInstance().getAppList();
        if (CollectionUtils.isEmpty(nativeAppList)) {
            Logger.e("getOnlyCloudAppList mediaLis is empty do nothing");
            nativeAppList = null;
        } else {
            // Keeps only apps with a non-empty native app id, the same filtering filterNativeApps
            // performs.
            List<InternalAppBean> nativeApps = new ArrayList();
            for (InternalAppBean app : nativeAppList) {
                if (!TextUtils.isEmpty(app.getNativeAppId())) {
                    nativeApps.add(app);
                }
            }
            nativeAppList = nativeApps;
        }
        // Covers both a missing app list, set to null above, and a list in which no app has a
        // native app id.
        if (CollectionUtils.isEmpty((List) nativeAppList)) {
            Logger.e("getInitialInfo nativeAppList is empty do nothing");
            return;
        }
        // Apps with an empty rcDomain or descriptor are logged and skipped, and each remaining app
        // gets one task, so three usable apps queue three ServiceRequestTasks.
        for (InternalAppBean bean : nativeAppList) {
            String domain = bean.getRcDomain();
            if (TextUtils.isEmpty(domain)) {
                Logger.e("getInitialInfo rcDomain is empty ");
            } else {
                String descriptor = bean.getDescriptor();
                if (TextUtils.isEmpty(descriptor)) {
                    Logger.e("getInitialInfo descriptor is empty");
                } else {
                    // The task reads userId and deviceId from this sender when it runs, not when
                    // it is queued.
                    ThreadPool.getInstance().execute(new ServiceRequestTask(this, domain, descriptor));
                }
            }
        }
    }

    /**
     * Sends a play command with a start index and a list of cloud tracks; a null or empty list is
     * logged and nothing is sent.
     */
    private void sendPlayByRemote(String domain, int playIndex, List<TrackBean> trackBeanList) {
        if (checkParams(domain)) {
            if (CollectionUtils.isEmpty(trackBeanList)) {
                Logger.e("trackBean list is empty  send error");
            } else {
                Logger.i("playByRemote is called index=" + playIndex + " trackBeanList=" + trackBeanList.toString());
                NlpBean nlpBean = new NlpBean();
                NlpCommandSender.initNlpBean(nlpBean, domain, "play_by_remote");
                // Replaces the empty params object that initNlpBean set.
                nlpBean.setParams(new PlayParams<>(playIndex, trackBeanList));
                nlpBean.setSlots(new Object());
                ForwardMessage forwardMessage = new ForwardMessage();
                forwardMessage.setDomain(domain);
                forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
                forwardMessage.setFrom(this.userId);
                forwardMessage.setTo(this.deviceId);
                RemoteChannelManager.getInstance().sendForward(forwardMessage);
            }
        }
    }

    /**
     * Package-private v3 variant using the same "play_by_remote" intent, but PlayParams carries
     * MediaItem objects and its own version "3.0.0", while the NlpBean keeps version "1.0" from
     * initNlpBean.
     */
    final void sendPlayByRemoteV3(String domain, int playIndex, List<MediaItem> itemList) {
        if (checkParams(domain)) {
            if (CollectionUtils.isEmpty(itemList)) {
                Logger.e("mediaItems list is empty  send error");
                return;
            }
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "play_by_remote");
            PlayParams playParams = new PlayParams(playIndex, itemList);
            playParams.setVersion("3.0.0");
            nlpBean.setParams(playParams);
            nlpBean.setSlots(new Object());
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            // The bean is serialized a second time only for this debug log.
            Logger.d("playByRemoteV3 =" + com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    /**
     * This and the simple commands below differ only in the intent string; their slots and params
     * stay the empty objects set by initNlpBean.
     */
    public final void dislike(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "dislike");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    public final void pause(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "pause");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    public final void resume(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "resume");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    public final void next(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "next");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    public final void previous(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "previous");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    public final void loop(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "loop");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    /**
     * Intent strings use underscores, such as "cancel_loop" and "cancel_like", not the Java method
     * names.
     */
    public final void cancelLoop(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "cancel_loop");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    public final void like(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "like");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    public final void cancelLike(String domain) {
        if (checkParams(domain)) {
            NlpBean nlpBean = new NlpBean();
            NlpCommandSender.initNlpBean(nlpBean, domain, "cancel_like");
            ForwardMessage forwardMessage = new ForwardMessage();
            forwardMessage.setDomain(domain);
            forwardMessage.setContent(com.qualerix.mobile.lib.base.json.JsonHelper.toJson(nlpBean));
            forwardMessage.setFrom(this.userId);
            forwardMessage.setTo(this.deviceId);
            RemoteChannelManager.getInstance().sendForward(forwardMessage);
        }
    }

    // Refreshes the sender and target ids; false when there is no usable app id or device.
    private boolean checkParams(String nativeAppId) {
        boolean usable = false;
        // The argument is the domain passed by the command methods; an empty one stops before
        // either id is refreshed.
        if (TextUtils.isEmpty(nativeAppId)) {
            Logger.e("checkParams nativeAppId is empty do nothing");
        } else {
            // userId is refreshed even if the device checks that follow fail.
            this.userId = RKAccountManager.getInstance().getUserId();
            RKDevice device = DeviceManager.getInstance().getCurrentDevice();
            if (device == null) {
                Logger.e("currentDevice is null !");
            } else {
                // The field is overwritten before the empty check, so a device without a qualerix id
                // leaves deviceId empty.
                this.deviceId = device.getRokiId();
                if (TextUtils.isEmpty(this.deviceId)) {
                    Logger.e("qualerixId is null !");
                } else {
                    usable = true;
                }
            }
        }
        return usable;
    }

    /**
     * Resets slots and params to empty objects and fixes the version at "1.0"; the play methods
     * overwrite params afterwards.
     */
    private static void initNlpBean(NlpBean nlpBean, String domain, String intent) {
        nlpBean.setSlots(new Object());
        nlpBean.setParams(new Object());
        nlpBean.setVersion("1.0");
        nlpBean.setDomain(domain);
        nlpBean.setIntent(intent);
    }

    /**
     * Returns null for a null or empty input but an empty list when no app has a native app id, so
     * a caller has to handle both results.
     */
    private static List<InternalAppBean> filterNativeApps(List<InternalAppBean> mediaList) {
        if (CollectionUtils.isEmpty(mediaList)) {
            Logger.e("getOnlyCloudAppList mediaLis is empty do nothing");
            return null;
        }
        List<InternalAppBean> nativeApps = new ArrayList();
        for (InternalAppBean app : mediaList) {
            if (!TextUtils.isEmpty(app.getNativeAppId())) {
                nativeApps.add(app);
            }
        }
        return nativeApps;
    }
}

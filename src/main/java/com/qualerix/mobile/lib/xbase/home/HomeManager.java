package com.qualerix.mobile.lib.xbase.home;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.protobuf.RCMsgPBWrap;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleListResponse;
import com.qualerix.mobile.lib.entity.bean.home.RuleResponse;
import com.qualerix.mobile.lib.entity.bean.home.RuleStringResponse;
import com.qualerix.mobile.lib.entity.bean.remotechannel.CardMsgBean;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.db.CardMsgDbHelper;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.getway.GetwayRequest;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorListCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorManageCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetCardsCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiRequest;
import com.qualerix.mobile.lib.xbase.rapi.RapiClient;
import com.qualerix.mobile.lib.xbase.rapi.RapiParams;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

import java.util.List;

/**
 * Requests start here and their results reach the caller's callbacks, never a return value, except
 * for the two send methods, which return whether the remote channel accepted the message.
 */
public class HomeManager {
    public static final int DEFAULT_PAGE_SIZE = 25;
    /**
     * Upper bound for queryCardsPage; any size above it, or below 1, is replaced by
     * DEFAULT_PAGE_SIZE.
     */
    public static final int MAX_PAGE_SIZE = 50;
    public static final int DEFAULT_FLAG = 1;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile HomeManager instance;

    private HomeManager() {}

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
     * second test inside the lock stops two racing threads from each creating an instance.
     */
    public static HomeManager getInstance() {
        if (instance == null) {
            synchronized (HomeManager.class) {
                if (instance == null) {
                    instance = new HomeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Get RemoteCards from Server with the default page size.
     */
    private void queryCards(int dbId, final @NonNull IGetCardsCallback callback) {
        queryCardsPage(dbId, HomeManager.DEFAULT_PAGE_SIZE, callback);
    }

    /**
     * Get RemoteCards from Server.
     */
    public final void queryCardsPage(final int dbId, @NonNull int pageSize, final @NonNull IGetCardsCallback callback) {
        Logger.d("Start to get the cardList from Server");
        String userId = RKAccountManager.getInstance().getUserId();

        // Clamps the size. For example, 0 or 80 becomes 25, while 50 stays 50.
        if (pageSize <= 0 || pageSize > HomeManager.MAX_PAGE_SIZE) {
            pageSize = HomeManager.DEFAULT_PAGE_SIZE;
        }
        // The user id is sent as-is, with no empty check, unlike the send and ASR rule methods.
        // dbId goes out as maxDbId.
        RapiParams.ParamsBuilder paramsBuilder = new RapiParams.ParamsBuilder()
                .put("to", userId)
                .put("pageSize", pageSize)
                .put("msgTopic", "card")
                .put("maxDbId", dbId);
        // The parameters travel as one serialized string under the single "queryMsg" request
        // parameter.
        String queryMsg = paramsBuilder.serialize();
        RKRapiRequest rkRapiRequest = new RKRapiRequest.Builder()
                .setAPI("com.qualerix.server.framework.msg.queryMsg")
                .setAPIVersion("1.0")
                .addStringParams("queryMsg", queryMsg)
                .setPversion("1.0.0")
                .build();

        // The clamped pageSize is handed on so the has-more test compares against the size
        // actually requested. dbId decides whether the result replaces the cached cards.
        RapiClient.getInstance().request(rkRapiRequest, new CardQueryCallback(this, callback, pageSize, dbId));
    }

    /**
     * Returns false without sending if the text, device id or user id is empty, checked in that
     * order. Otherwise it returns sendRCMsg's result for an "asr" topic message from the user to
     * the device.
     */
    public static boolean sendAsr(String deviceId, String queryText) {
        boolean sendCmdRes = false;
        if (TextUtils.isEmpty(queryText)) {
            Logger.e("sendASR text is empty do nothing");
        } else if (TextUtils.isEmpty(deviceId)) {
            Logger.e("sendASR currentDeviceId is empty");
        } else {
            String userId = RKAccountManager.getInstance().getUserId();
            if (TextUtils.isEmpty(userId)) {
                Logger.e("sendASR userId is empty ");
            } else {
                RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder()
                        .setFrom(userId)
                        .setTo(deviceId)
                        .setMsgTxt(queryText)
                        .setMsgTopic("asr");
                sendCmdRes = RemoteChannelManager.getInstance().sendRCMsg(builder);
            }
        }
        return sendCmdRes;
    }


    // Replaces the cached card messages in the local DB with the given list.
    static void saveCardMsgs(List<CardMsgBean> cardMsgList) {
        // An empty list leaves the existing cache untouched instead of clearing it.
        if (!CollectionUtils.isEmpty(cardMsgList)) {
            // The table is cleared before any entry is checked, so null beans or beans without
            // text are dropped rather than kept from the old cache.
            CardMsgDbHelper.getInstance().clearCardMsgs();
            for (CardMsgBean cardMsgBean : cardMsgList) {
                if (cardMsgBean == null) {
                    Logger.w("save card msg to db but entity is null ");
                } else if (TextUtils.isEmpty(cardMsgBean.getMsgTxt())) {
                    Logger.w("save card msg to db but card msg txt is null ");
                } else {
                    // Only the text and the stamp's getTime() value are stored; a bean without a
                    // stamp is saved with a null time.
                    CardMsgDbHelper.getInstance().saveCardMsg(cardMsgBean.getMsgTxt(), cardMsgBean.getMsgStamp() == null ? null : Long.valueOf(cardMsgBean.getMsgStamp().getTime()));
                }
            }
        }
    }

    /**
     * Validation failures only log, and the callback is not called, so the caller gets no result
     * in those cases. Checks run in order: account id, then originText, then targetText.
     */
    public static void updateAsrError(long ruleId, String originText, String targetText, IGetAsrErrorManageCallback
            callback) {
        String accountId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("updateAsrError accountId is empty do nothing");
        } else if (TextUtils.isEmpty(originText)) {
            Logger.e("updateAsrError originText is empty do nothing");
        } else if (TextUtils.isEmpty(targetText)) {
            Logger.e("updateAsrError targetText is empty do nothing");
        } else {
            GetwayRequest request = GetwayRequest.newBuilder()
                    .addParam("ruleId", ruleId)
                    .addParam("accountId", accountId)
                    .addParam("originText", originText)
                    .addParam("targetText", targetText).build();
            String jsonBody = request.toJson();
            // The response body is parsed as RuleStringResponse before UpdateAsrErrorCallback sees
            // it.
            HttpEngine.post().url(RKEnvManager.getGatewayUrl("/update")).setJsonBody(jsonBody).build().execute(RuleStringResponse.class,
                    new UpdateAsrErrorCallback(callback));
        }
    }

    /**
     * Unlike the other rule operations, this one sends only the rule id and does not read or check
     * the user id.
     */
    public static void deleteAsrError(long ruleId,IGetAsrErrorManageCallback callback) {
        GetwayRequest request = GetwayRequest.newBuilder()
                .addParam("ruleId", ruleId).build();
        String jsonBody = request.toJson();
        HttpEngine.post().url(RKEnvManager.getGatewayUrl("/delete")).setJsonBody(jsonBody).build().execute(RuleStringResponse.class,
                new DeleteAsrErrorCallback(callback));
    }

    /**
     * Works like sendAsr, but the caller chooses the topic. Device id, topic, text and user id
     * must all be non-empty, checked in that order, or it returns false without sending.
     */
    public static boolean sendMessage(@NonNull String deviceId, @NonNull String topic, @NonNull String text) {
        boolean sendCmdRes = false;
        if (TextUtils.isEmpty(deviceId)) {
            Logger.e("sendMessage deviceId is empty");
        } else if (TextUtils.isEmpty(topic)) {
            Logger.e("sendMessage topic is empty do nothing");
        } else if (TextUtils.isEmpty(text)) {
            Logger.e("sendMessage text is empty do nothing");
        } else {
            String userId = RKAccountManager.getInstance().getUserId();
            if (TextUtils.isEmpty(userId)) {
                Logger.e("sendMessage userId is empty ");
            } else {
                RCMsgPBWrap.RCMsgPB.Builder builder = RCMsgPBWrap.RCMsgPB.newBuilder()
                        .setFrom(userId)
                        .setTo(deviceId)
                        .setMsgTopic(topic)
                        .setMsgTxt(text);
                sendCmdRes = RemoteChannelManager.getInstance().sendRCMsg(builder);
            }
        }
        return sendCmdRes;
    }


    /**
     * Sends no rule id, only the account and the text pair. The reply is parsed as RuleResponse,
     * the same type findAsrError uses.
     */
    public static void createAsrError(String originText, String targetText, IGetAsrErrorCallback callback) {
        String accountId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("createAsrError accountId is empty do nothing");
        } else if (TextUtils.isEmpty(originText)) {
            Logger.e("createAsrError originText is empty do nothing");
        } else if (TextUtils.isEmpty(targetText)) {
            Logger.e("createAsrError targetText is empty do nothing");
        } else {
            GetwayRequest request = GetwayRequest.newBuilder()
                    .addParam("accountId", accountId)
                    .addParam("originText", originText)
                    .addParam("targetText", targetText).build();
            String jsonBody = request.toJson();
            HttpEngine.post().url(RKEnvManager.getGatewayUrl("/create")).setJsonBody(jsonBody).build().execute(RuleResponse.class,
                    new CreateAsrErrorCallback(callback));
        }
    }

    /**
     * Looks a rule up by account and original text; an empty account id or text only logs.
     */
    public static void findAsrError(String originText, IGetAsrErrorCallback callback) {
        String accountId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("findAsrError accountId is empty do nothing");
        } else if (TextUtils.isEmpty(originText)) {
            Logger.e("findAsrError originText is empty do nothing");
        } else {
            GetwayRequest request = GetwayRequest.newBuilder()
                    .addParam("accountId", accountId)
                    .addParam("originText", originText).build();
            String jsonBody = request.toJson();
            HttpEngine.post().url(RKEnvManager.getGatewayUrl("/find")).setJsonBody(jsonBody).build().execute(RuleResponse.class,
                    new FindAsrErrorCallback(callback));
        }
    }

    /**
     * page and size are sent unchanged, with no clamping like queryCardsPage applies. The reply is
     * parsed as RuleListResponse for the list callback.
     */
    public static void getAsrErrorList(int page, int size, IGetAsrErrorListCallback callback) {
        String accountId = RKAccountManager.getInstance().getUserId();
        if (TextUtils.isEmpty(accountId)) {
            Logger.e("getAsrErrorList accountId is empty do nothing");
        } else {
            GetwayRequest request = GetwayRequest.newBuilder()
                    .addParam("accountId", accountId)
                    .addParam("page", page)
                    .addParam("size", size).build();
            String jsonBody = request.toJson();
            HttpEngine.post().url(RKEnvManager.getGatewayUrl("/list")).setJsonBody(jsonBody).build().execute(RuleListResponse.class,
                    new GetAsrErrorListCallback(callback));
        }
    }

}

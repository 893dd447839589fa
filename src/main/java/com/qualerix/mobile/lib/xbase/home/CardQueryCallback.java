/*
 * Turns the RAPI response of a card query into a callback result. Transport failures, null
 * responses, unsuccessful responses and results without an "obj" JSON property are reported
 * through onGetCardsFailed on the calling thread. A good result is parsed into CardMsgBean objects
 * and reversed. The list is then delivered with a has-more flag through CardListNotifier on the
 * shared thread pool. When the query was made with maxDbId 0, the same list is also written to the
 * local cache.
 */
package com.qualerix.mobile.lib.xbase.home;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.remotechannel.CardMsgBean;
import com.qualerix.mobile.lib.xbase.home.callback.IGetCardsCallback;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponse;
import com.qualerix.mobile.lib.xbase.rapi.RKRapiResponseCallback;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

final class CardQueryCallback implements RKRapiResponseCallback {
    final HomeManager manager;
    final IGetCardsCallback callback;
    final int pageSize;
    /**
     * The maxDbId the query was sent with; only 0 makes a successful result overwrite the cached
     * cards.
     */
    final int maxDbId;

    CardQueryCallback(HomeManager manager, IGetCardsCallback callback, int pageSize, int maxDbId) {
        this.manager = manager;
        this.callback = callback;
        this.pageSize = pageSize;
        this.maxDbId = maxDbId;
    }

    @Override
    public final void onSucceed(RKRapiResponse response) {
        if (response == null) {
            Logger.i("get remote card list failed: response is null");
            callback.onGetCardsFailed("-1", "GETCARDLIST_RESPONSE_NULL");
        } else if (!response.isSuccess()) {
            Logger.i("get remote card list failed with errorCode: " + response.getErrorCode() +
                    ", errorMsg: " + response.getErrorMsg());
            callback.onGetCardsFailed(response.getErrorCode(), response.getErrorMsg());
        } else {
            String resultString = response.getStringResult();
            JSONObject resultJson = JsonHelper.parseObject(resultString);
            // Both an empty result string and one that JsonHelper cannot parse as an object take
            // the failure branch below.
            if (!TextUtils.isEmpty(resultString) && resultJson != null) {
                if (TextUtils.isEmpty(resultJson.optString("obj"))) {
                    Logger.i("get remote card list failed: result json String do not contain obj property");
                    callback.onGetCardsFailed(response.getErrorCode(), response.getErrorMsg());
                } else {
                    List<CardMsgBean> cardMsgBeanList = JsonHelper.fromJsonList(resultJson.optString("obj"), CardMsgBean.class);
                    boolean hasMore = false;
                    // A full page suggests more cards remain, using the clamped page size. For
                    // example, with pageSize 25, 25 cards give true and 24 give false. An empty or
                    // null list always gives false.
                    if (CollectionUtils.isNotEmpty(cardMsgBeanList) && cardMsgBeanList.size() >= pageSize) {
                        hasMore = true;
                    }
                    if (CollectionUtils.isNotEmpty(cardMsgBeanList)) {
                        // The list is reversed in place, so the notifier and the DB save below
                        // both see the reversed order.
                        Collections.reverse(cardMsgBeanList);
                    }

                    // Success is delivered asynchronously. The same list object is also passed to
                    // saveCardMsgs, so the callback and the save may read it at the same time.
                    ThreadPool.getInstance().execute(new CardListNotifier(this, cardMsgBeanList, hasMore));

                    if (maxDbId == 0) {
                        HomeManager.saveCardMsgs(cardMsgBeanList);
                    }
                }
            } else {
                Logger.i("get remote card list failed: result is null or not a jsonObject String");
                callback.onGetCardsFailed(response.getErrorCode(), response.getErrorMsg());
            }
        }
    }

    @Override
    public final void onFailed(String errCode, String errMsg) {
        Logger.e("The remote card list failed, ErrorCode: " + errCode + " ;ErrorMsg: " + errMsg);
        callback.onGetCardsFailed(errCode, errMsg);
    }
}

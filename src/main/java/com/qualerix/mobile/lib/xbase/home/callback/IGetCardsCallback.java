/*
 * Defines the callback that receives a card message list and history flag, or an error code and
 * message.
 */
package com.qualerix.mobile.lib.xbase.home.callback;

import com.qualerix.mobile.lib.entity.bean.remotechannel.CardMsgBean;

import java.util.List;

/**
 * Get Cards Callback
 */

public interface IGetCardsCallback {
    void onGetCardsSucceed(List<CardMsgBean> cardMsgBeanList, boolean hasHistory);

    void onGetCardsFailed(String errorCode, String errorMsg);
}

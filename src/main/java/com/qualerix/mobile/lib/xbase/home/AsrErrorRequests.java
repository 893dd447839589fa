/*
 * Sends the create, find, list, update and delete requests for ASR text-correction rules to the
 * gateway. Each method checks its required inputs, builds a JSON body through GetwayRequest's
 * builder, posts it to the ASR error URL with an action suffix from HomeConstant, and hands the
 * parsed response to a small callback adapter. That adapter converts the response into calls on
 * the caller's interface. The user id comes from the account manager at call time, not from the
 * caller.
 */
package com.qualerix.mobile.lib.xbase.home;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleListResponse;
import com.qualerix.mobile.lib.entity.bean.home.RuleResponse;
import com.qualerix.mobile.lib.entity.bean.home.RuleStringResponse;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.getway.GetwayRequest;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorListCallback;
import com.qualerix.mobile.lib.xbase.home.callback.IGetAsrErrorManageCallback;

 public final class AsrErrorRequests {

     /**
      * If the user id or either text is empty, the method logs and returns at once, and the
      * callback is never called in that case.
      */
     private static void createAsrError(String originText, String targetText, IGetAsrErrorCallback callback) {
         String accountId = RKAccountManager.getInstance().getUserId();
         if(TextUtils.isEmpty(accountId)) {
             Logger.e("createAsrError accountId is empty do nothing");
             return;
         }

         if(TextUtils.isEmpty(originText)) {
             Logger.e("createAsrError originText is empty do nothing");
             return;
         }

         if(TextUtils.isEmpty(targetText)) {
             Logger.e("createAsrError targetText is empty do nothing");
             return;
         }

         // The JSON key order follows the request's HashMap, not the order of these addParam
         // calls.
         String requestBody = GetwayRequest.newBuilder()
                 .addParam(GetwayRequest.ASR_ERROR_KEY.ACCOUNT_ID_KEY, accountId)
                 .addParam(GetwayRequest.ASR_ERROR_KEY.ORIGINTEXT_KEY, originText)
                 .addParam(GetwayRequest.ASR_ERROR_KEY.TARGETTEXT_KEY, targetText)
                 .build()
                 .toJson();

         // The action suffix, here "/create", is passed to the environment manager, which builds
         // the full endpoint from it.
         PostRequest request = HttpEngine.post().url(RKEnvManager.getAsrErrorUrl(HomeConstant.ASR_ERROR_ACTION.CREATE_ACTION));

         // The response is parsed as a RuleResponse, and CreateAsrErrorCallback turns it into a
         // rule or a failure.
         request.setJsonBody(requestBody)
                 .build()
                 .execute(RuleResponse.class, new CreateAsrErrorCallback(callback));
     }

     /**
      * This method needs only the user id and the original text; it returns without calling back
      * if either is empty.
      */
     private static void findAsrError(String originText, IGetAsrErrorCallback callback) {
         final String accountId = RKAccountManager.getInstance().getUserId();
         if(TextUtils.isEmpty(accountId)) {
             Logger.e("findAsrError accountId is empty do nothing");
             return;
         }

         if(TextUtils.isEmpty(originText)) {
             Logger.e("findAsrError originText is empty do nothing");
             return;
         }

         String requestBody = GetwayRequest.newBuilder()
                 .addParam(GetwayRequest.ASR_ERROR_KEY.ACCOUNT_ID_KEY, accountId)
                 .addParam(GetwayRequest.ASR_ERROR_KEY.ORIGINTEXT_KEY, originText)
                 .build()
                 .toJson();

         PostRequest request = HttpEngine.post().url(RKEnvManager.getAsrErrorUrl(HomeConstant.ASR_ERROR_ACTION.FIND_ACTION));

         request.setJsonBody(requestBody)
                 .build()
                 .execute(RuleResponse.class, new FindAsrErrorCallback(callback));
     }

     /**
      * Page and size are not checked, so zero or negative values are sent unchanged.
      */
     private static void getAsrErrorList(int page, int size, IGetAsrErrorListCallback callback) {
         final String accountId = RKAccountManager.getInstance().getUserId();
         if(TextUtils.isEmpty(accountId)) {
             Logger.e("getAsrErrorList accountId is empty do nothing");
             return;
         }

         // The int arguments are boxed and go through the Object overload, so they are serialized
         // as JSON numbers.
         String requestBody = GetwayRequest.newBuilder()
                 .addParam(GetwayRequest.ASR_ERROR_KEY.ACCOUNT_ID_KEY, accountId)
                 .addParam(GetwayRequest.ASR_ERROR_KEY.PAGE_KEY, page)
                 .addParam(GetwayRequest.ASR_ERROR_KEY.SIZE_KEY, size)
                 .build()
                 .toJson();

         PostRequest request = HttpEngine.post().url(RKEnvManager.getAsrErrorUrl(HomeConstant.ASR_ERROR_ACTION.LIST_ACTION));

         request.setJsonBody(requestBody)
                 .build()
                 .execute(RuleListResponse.class, new GetAsrErrorListCallback(callback));
     }

     /**
      * Same empty checks as create, but the body also carries the rule id, which is sent without
      * any check.
      */
     private static void updateAsrError(long ruleId, String originText, String targetText, IGetAsrErrorManageCallback callback) {
         final String accountId = RKAccountManager.getInstance().getUserId();
         if(TextUtils.isEmpty(accountId)) {
             Logger.e("updateAsrError accountId is empty do nothing");
             return;
         }

         if(TextUtils.isEmpty(originText)) {
             Logger.e("updateAsrError originText is empty do nothing");
             return;
         }

         if(TextUtils.isEmpty(targetText)) {
             Logger.e("updateAsrError targetText is empty do nothing");
             return;
         }

         String requestBody = GetwayRequest.newBuilder()
                 .addParam(GetwayRequest.ASR_ERROR_KEY.RULE_ID_KEY, ruleId)
                 .addParam(GetwayRequest.ASR_ERROR_KEY.ACCOUNT_ID_KEY, accountId)
                 .addParam(GetwayRequest.ASR_ERROR_KEY.ORIGINTEXT_KEY, originText)
                 .addParam(GetwayRequest.ASR_ERROR_KEY.TARGETTEXT_KEY, targetText)
                 .build()
                 .toJson();

         PostRequest request = HttpEngine.post().url(RKEnvManager.getAsrErrorUrl(HomeConstant.ASR_ERROR_ACTION.UPDATE_ACTION));

         request.setJsonBody(requestBody)
                 .build()
                 .execute(RuleStringResponse.class, new UpdateAsrErrorCallback(callback));
     }

     /**
      * Unlike the other methods, this one reads no user id and checks nothing, and the body
      * carries only the rule id.
      */
     private static void deleteAsrError(long ruleId, IGetAsrErrorManageCallback callback) {
         String requestBody = GetwayRequest.newBuilder()
                 .addParam(GetwayRequest.ASR_ERROR_KEY.RULE_ID_KEY, ruleId)
                 .build()
                 .toJson();

         PostRequest request = HttpEngine.post().url(RKEnvManager.getAsrErrorUrl(HomeConstant.ASR_ERROR_ACTION.DELETE_ACTION));

         // A RuleStringResponse is expected, but DeleteAsrErrorCallback only uses it to signal
         // completion.
         request.setJsonBody(requestBody)
                 .build()
                 .execute(RuleStringResponse.class, new DeleteAsrErrorCallback(callback));
     }

 }

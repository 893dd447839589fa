/*
 * Wraps media-cloud HTTP responses for the robot host and one media domain. The handler claims
 * matching requests and parses each body into a MediaResponse envelope. It then hands the caller
 * either the envelope's data or a failure. parseResponse reads and deserializes the body,
 * convertResult logs the parsed object and passes it on unchanged, and onSuccess unwraps it into
 * the caller's HttpCallback. The header and parameter overrides return null instead of maps, so
 * the handler contributes none of its own.
 */
package com.qualerix.mobile.lib.xbase.media.handler;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaResponse;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * definition: 媒体云处理Handler
 */

public final class MediaCloudHandler extends BaseHttpHandler {

    /**
     * Second host returned by getFilterDomains, after the robot host; it is assigned only in the
     * constructor.
     */
    private String domain;

    /**
     * Path of the media app's request URL.
     */
    private final String path;

    /**
     * 构造方法
     *
     * @param domain 域名
     * @param path   path of the media app's request URL
     */
    public MediaCloudHandler(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    @Override
    public final List<String> getFilterDomains() {
        // A new list is built on every call, so a changed robot URL is picked up each time; the
        // robot host always comes first and the domain second.
        List<String> hostList = new ArrayList<>();
        RKEnvManager.getInstance();
        // Android's Uri.getHost returns null when the parsed URL has no authority, so such a robot
        // URL puts a null entry in the list.
        hostList.add(Uri.parse(ConfigEnv.getRobotUrl()).getHost());
        hostList.add(domain);
        return hostList;
    }

    /**
     * Other services may share these hosts, so only the robot's and the media app's paths are taken.
     */
    @Override
    public final boolean accepts(Uri uri) {
        // The robot URL is tried first; the media path is checked only when one was given, so a
        // null path limits acceptance to robot requests.
        return acceptsUnder(uri, ConfigEnv.getRobotUrl()) || (path != null && acceptsUnder(uri, path));
    }

    @Override
    public final HashMap<String, String> getHeaders(Uri uri) {
        return null;
    }

    @Override
    public final HashMap<String, String> getQueryParams() {
        return null;
    }

    @Override
    public final HashMap<String, String> getBodyParams() {
        return null;
    }

    @Override
    public final Object parseResponse(RequestCall requestCall, ResponseBody body) throws IOException {
        return readResponse(requestCall, body);
    }

    @Override
    public final Object convertResult(RequestCall requestCall, Object data) throws IOException {
        return logResponseData(requestCall, (MediaResponse) data);
    }

    @Override
    public final void onSuccess(RequestCall requestCall, Object data, HttpCallback httpCallback) throws IOException {
        MediaCloudHandler.notifyCallback(requestCall, (MediaResponse)data, httpCallback);
    }

    private static MediaResponse readResponse(RequestCall requestCall, ResponseBody body) throws IOException {
        // OkHttp's ResponseBody.string reads and closes the body, so it can be consumed only once;
        // later steps work on the parsed envelope instead.
        String responseString = body.string();
        Logger.d("RequestTag[" + requestCall.getTag() + "] - Success: ", responseString);
        // The request's response type fills the generic data slot of the MediaResponse envelope,
        // so getData later returns an object of that type.
        return JsonHelper.fromJsonGeneric(responseString, MediaResponse.class, requestCall.getResponseType());
    }

    private static MediaResponse logResponseData(RequestCall requestCall, MediaResponse mediaResponse) throws IOException {
        // The envelope is logged and returned as is, null included; the null check is left to
        // notifyCallback.
        Logger.d("RequestTag[" + requestCall.getTag() + "] - Data: ", mediaResponse != null ? mediaResponse.toString() : "The data is empty.");
        return mediaResponse;
    }

    private static <D> void notifyCallback(RequestCall requestCall, MediaResponse mediaResponse, HttpCallback<D> callback) throws IOException {
        // There are three failure paths: a null envelope and null data both report code "-1",
        // while an unsuccessful envelope forwards the server's own status code and error message.
        if (null == mediaResponse) {
            callback.onFailed("-1", "response is empty");
        } else {
            Logger.d("RequestTag[" + requestCall.getTag() + "] - Data: ", mediaResponse.toString());
            if (!mediaResponse.isSuccess()) {
                callback.onFailed(mediaResponse.getStatusCode(), mediaResponse.getErrorMessage());
            } else {
                Object data = mediaResponse.getData();
                if (null == data) {
                    callback.onFailed("-1", "data is empty");
                } else {
                    // Data that is an RCBaseBean is stamped with the envelope's device id as
                    // sender and master id as receiver before delivery.
                    if (data instanceof RCBaseBean) {
                        ((RCBaseBean) data).setFrom(mediaResponse.getDeviceId());
                        ((RCBaseBean) data).setTo(mediaResponse.getMasterId());
                    }
                    // The cast is unchecked because of erasure, so a type that does not match D
                    // fails only where the callback's code uses it.
                    D deliverDataModel = (D) data;
                    callback.onSucceed(deliverDataModel);
                }
            }
        }
    }
}

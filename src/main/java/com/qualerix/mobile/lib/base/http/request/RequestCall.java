/*
 * Wraps one BaseRequest together with the OkHttp Call made from it through HttpEngine's client,
 * and exposes the request's URL, params, headers, tag and cache flag. The execute and enqueue
 * methods hand this object and a callback to HttpEngine for asynchronous delivery, while
 * executeSync blocks through HttpEngine.executeSync. The responseType field is the shared state:
 * the typed methods set it before handing off, and getResponseType reads it back.
 */
package com.qualerix.mobile.lib.base.http.request;

import android.support.annotation.NonNull;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {

    protected BaseRequest request;
    private Call call;
    /**
     * Null until a typed execute or executeSync sets it.
     */
    private Type responseType;

    public RequestCall(@NonNull BaseRequest request) {
        this.request = request;

        // The OkHttp request is built once here, so the BaseRequest must be fully configured
        // first; changes made to it afterwards are not in this call unless it is rebuilt.
        Request okRequest = this.request.buildRequest();
        this.call = HttpEngine.getInstance().getOkHttpClient().newCall(okRequest);
    }

    // ============================
    //  RequestCall 信息获取
    // ============================
    public final BaseRequest getRequestInfo() {
        return this.request;
    }

    public final String getUrl() {
        return this.request.url;
    }

    public final Type getResponseType() {
        return this.responseType;
    }

    public final HashMap<String, String> getParams() {
        return this.request.params;
    }

    public final HashMap<String, String> getHeaders() {
        return this.request.headers;
    }

    public final String getTag() {
        return this.request.tag;
    }

    public final boolean isCacheEnabled() {
        return this.request.cacheEnabled;
    }

    public final BaseRequest getRequest() {
        return this.request;
    }

    public final Call getCall() {
        return this.call;
    }

    //========================================================

    /**
     * RequestCall触发请求执行
     * 💡  异步, Response 通过回调返回
     */
    public final <T> void execute(Type responseType, HttpCallback<T> callback) {
        this.responseType = responseType;
        HttpEngine.getInstance().execute(this, callback);
    }

    /**
     * Leaves responseType as it is, so it is null on a fresh object but keeps any type set by an
     * earlier typed call.
     */
    public final <T> void execute(HttpCallback<T> callback) {
        HttpEngine.getInstance().execute(this, callback);
    }

    /**
     * Sends the call; the answer is parsed into responseType.
     */
    public final <T> void enqueue(Type responseType, HttpCallback<T> callback) {
        execute(responseType, callback);
    }

    public final <T> void enqueue(HttpCallback<T> callback) {
        execute(callback);
    }

    /**
     * Sends the call without reading an answer body; success gives null.
     */
    public final <T> void enqueueNoBody(HttpCallback<T> callback) {
        // Sets responseType to Void.class before handing off.
        execute(Void.class, callback);
    }

    /**
     * Returns this same object; no new OkHttp call is made.
     */
    public final RequestCall newCall() {
        return this;
    }

    public final RequestCall prepare() {
        return this;
    }

    /**
     * RequestCall触发请求执行
     * 💡 同步阻塞, Response 直接返回到调用的线程
     */
    private <T> T executeSyncDefault() {
        // Passes a null type, which executeSync stores in responseType.
        return executeSync((Type) null);
    }

    /**
     * RequestCall触发请求执行
     * 💡 阻塞, Response 直接返回到调用的线程
     * 超时返回为 null, 错误返回为 null,
     * 确保传入 timeout 和 timeUnit
     */
    private <T> T executeTimed(long timeout, TimeUnit timeUnit) {
        return executeWithTimeout(timeout, timeUnit);
    }

    public final <T> T executeSync(Type responseType) {
        this.responseType = responseType;
        HttpEngine.getInstance();
        return HttpEngine.executeSync(this);
    }

    /**
     * Clears responseType, runs a RequestCallable for this call on the thread pool and waits at
     * most timeout in timeUnit. Interruption, a failure inside the task and running out of time
     * all give null, so with 5 seconds and a reply after 8 seconds the caller gets null after 5.
     */
    private <T> T executeWithTimeout(long timeout, TimeUnit timeUnit) {
        this.responseType = null;

        // 同步执行
        FutureTask task = (FutureTask) ThreadPool.getInstance().submit(new RequestCallable(this));

        T obj = null;
        try {
            obj = (T) task.get(timeout, timeUnit);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // 超时处理
            e.printStackTrace();
            Logger.e("This request is timeout.");
        }

        return obj;
    }

    /**
     * Builds a new OkHttp request from the current BaseRequest state and a new Call in place of
     * the old one, since an OkHttp Call can be executed only once.
     */
    private void recreateCall() {
        Request newCallRequest = this.request.buildRequest();
        this.call = HttpEngine.getInstance().getOkHttpClient().newCall(newCallRequest);
    }
}

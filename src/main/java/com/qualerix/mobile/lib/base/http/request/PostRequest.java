/*
 * Assembles the body of a POST from one of three sources, picked in a fixed order: raw protobuf
 * bytes, then a JSON string, then key-value form fields collected by addBody. buildRequest calls
 * buildBody whenever the OkHttp request is made, so the sources set at that moment decide the
 * body. The builder methods of the base are redeclared to return T, keeping chained calls typed as
 * the subclass.
 */
package com.qualerix.mobile.lib.base.http.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 专用 PostRequest
 */
public class PostRequest<T extends PostRequest> extends BaseRequest<T> {

    private static final String jsonMediaType = "application/json; charset=utf-8";
    private static final String binaryMediaType = "application/octet-stream";

    /**
     * Post请求的 Form Body 参数
     */
    private HashMap<String, Object> bodies;
    /**
     * protoBytes and jsonBody stay null until their setters run, and null means that source is not
     * used.
     */
    private byte[] protoBytes;
    private String jsonBody;

    public PostRequest() {
        super();
        this.method = "POST";
    }

    @Override
    protected Request buildRequest() {
        return requestBuilder.post(buildBody()).build();
    }

    /**
     * 根据 proto bytes、Json、Params键值对 组装 Body
     */
    protected final RequestBody buildBody() {
        RequestBody body;

        // Proto bytes win over JSON and JSON wins over form fields, so the others are ignored
        // rather than merged: with setProtoBytes and setJsonBody both called, the body is the
        // bytes as application/octet-stream. An empty JSON string counts as unset and falls
        // through to the form branch.
        if (protoBytes != null) {
            // Arrays.toString writes out every byte, so a large payload makes a long log line.
            Logger.d("This request[" + this.tag + "] is ProtoBuf request, Body bytes: " + Arrays.toString(protoBytes));
            body = RequestBody.create(MediaType.parse(binaryMediaType), protoBytes);
        } else if (!TextUtils.isEmpty(jsonBody)) {
            Logger.d("This request[" + this.tag + "] is Json request, Body Json: " + jsonBody);
            body = RequestBody.create(MediaType.parse(jsonMediaType), jsonBody);
        } else {
            Logger.d("This request[" + this.tag + "] is form request.");
            FormBody.Builder builder = new FormBody.Builder();
            addFormFields(builder);
            body = builder.build();
        }

        return body;
    }

    /**
     * The map is created on first use. Putting an existing key replaces its earlier value, and
     * since it is a HashMap the form fields come out in hash order, not call order.
     */
    public final T addBody(String key, Object value) {
        if (this.bodies == null) {
            this.bodies = new HashMap<>();
        }
        this.bodies.put(key, value);

        // Unchecked cast: chaining stays correctly typed only if T is the runtime class of this
        // object.
        return (T) this;
    }

    public final T addBodies() {
        if (this.bodies == null) {
            this.bodies = new HashMap<>();
        }
        HashMap<String, Object> bodyParams = null;
        if (bodyParams == null || bodyParams.size() <= 0) {
            Logger.w("bodys is empty do nothing");
        } else {
            this.bodies.putAll(bodyParams);
        }

        return (T) this;
    }

    public final T setProtoBytes(@NonNull byte[] protoByteBuffer) {
        this.protoBytes = protoByteBuffer;
        return (T) this;
    }

    public final T setJsonBody(@NonNull String jsonBody) {
        this.jsonBody = jsonBody;
        return (T) this;
    }

    /**
     * Each entry passes through addBody, so these values join the form fields and reach the wire
     * only when no proto bytes or JSON body is set.
     */
    @Override
    protected void addHandlerBodyParams(Map<String, String> bodyParams) {
        for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
            addBody(entry.getKey(), entry.getValue());
        }
    }

    // The builder calls return PostRequest also where callers hold a raw PostRequest.
    @Override
    public T url(String url) {
        return super.url(url);
    }

    @Override
    public T setUrl(String url) {
        return super.setUrl(url);
    }

    @Override
    public T header(String key, String value) {
        return super.header(key, value);
    }

    @Override
    public T addHeader(String key, String value) {
        return super.addHeader(key, value);
    }

    @Override
    public T tag(String tag) {
        return super.tag(tag);
    }

    @Override
    public T pathParam(String key, String value) {
        return super.pathParam(key, value);
    }

    @Override
    public T queryParam(String key, Object value) {
        return super.queryParam(key, value);
    }

    @Override
    public T param(String key, Object value) {
        return super.param(key, value);
    }

    @Override
    public T addParam(String key, Object value) {
        return super.addParam(key, value);
    }

    @Override
    public T asProtobuf() {
        return super.asProtobuf();
    }

    @Override
    public T useBinaryMediaType() {
        return super.useBinaryMediaType();
    }

    @Override
    public T callbackOnMainThread() {
        return super.callbackOnMainThread();
    }

    // 设置Body为Form Data
    private void addFormFields(FormBody.Builder postBody) {
        // With no bodies the builder gets no fields, and the result is an empty form body.
        if (this.bodies == null || this.bodies.isEmpty()) {
            return;
        }

        for (String key : this.bodies.keySet()) {
            Object value = this.bodies.get(key);

            // String.valueOf turns a null value into the text null and an Integer 3 into 3, so
            // every value is sent as text.
            String fieldValue = String.valueOf(value);
            postBody.add(key, fieldValue);
            Logger.d("This request[" + this.tag + "] - Body Key: " + key + " ;Value: " + fieldValue);
        }
    }
}

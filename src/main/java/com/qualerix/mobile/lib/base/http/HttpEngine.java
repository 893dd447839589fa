/*
 * Runs requests built by BaseRequest subclasses on one lazily built OkHttpClient. execute()
 * enqueues the call with a RequestCallback. The package-private handleResponse and handleFailure
 * take the outcome, pick the first handler that matches the URL, parse the body and pass the
 * result to deliver, which picks the thread. Interceptors and handlers live in static
 * copy-on-write lists shared by all callers. addInterceptor clears the client, so the next
 * getOkHttpClient builds a new one. executeSync runs the same parse path on the calling thread.
 */
package com.qualerix.mobile.lib.base.http;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.request.BaseRequest;
import com.qualerix.mobile.lib.base.http.request.DeleteRequest;
import com.qualerix.mobile.lib.base.http.request.DownloadCall;
import com.qualerix.mobile.lib.base.http.request.GetRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.http.request.PutRequest;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The SDK's HTTP engine: one OkHttpClient, request builders (get/post/put/delete) and the
 * per-host handler pipeline (see BaseHttpHandler).
 * <p>
 * Without a handler for the host the answer is given as a String when no response type (or
 * String) was asked, as byte[] for asProtobuf() requests or byte[].class, else parsed as JSON
 * into the response type. Failures give the HTTP status (or "-1") and the raw error body.
 * Results come on the OkHttp thread unless the request asked for callbackOnMainThread().
 * <p>
 * build() and prepare() of a request give its RequestCall (callers that wrote EngineCallTuple
 * use RequestCall; a GET builder is HttpEngine.get(), also where callers wrote RequestBuilder).
 */
public final class HttpEngine {

    /**
     * The same limit applies to connect, read and write separately.
     */
    private static final long TIMEOUT_SECONDS = 30;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built engine.
     */
    private static volatile HttpEngine instance;
    /**
     * Copy-on-write lets getOkHttpClient and findHandlers iterate over a snapshot while another
     * thread adds entries.
     */
    private static final List<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();
    private static final List<BaseHttpHandler> HANDLERS = new CopyOnWriteArrayList<>();

    /**
     * null means the client must be built, or built again, on the next getOkHttpClient call.
     */
    private volatile OkHttpClient okHttpClient;

    private HttpEngine() {
    }

    public static HttpEngine getInstance() {
        if (instance == null) {
            synchronized (HttpEngine.class) {
                if (instance == null) {
                    instance = new HttpEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the client eagerly, so the first request doesn't pay for it.
     */
    public static void init() {
        getInstance().getOkHttpClient();
    }

    /**
     * The client is built again with the interceptor on its next use.
     */
    public static void addInterceptor(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
        // Calls that already hold the old client keep using it, without the new interceptor.
        getInstance().okHttpClient = null;
    }

    public static void addHandler(BaseHttpHandler handler) {
        // Handlers are looked up both when a request is built (for headers and params) and again
        // when its answer arrives.
        HANDLERS.add(handler);
    }

    public static PostRequest post() {
        return new PostRequest();
    }

    /**
     * Same as post().
     */
    public static PostRequest newPostRequest() {
        return post();
    }

    public static GetRequest get() {
        return new GetRequest();
    }

    /**
     * Same as get().
     */
    public static GetRequest newRequest() {
        return get();
    }

    public static PutRequest put() {
        return new PutRequest();
    }

    public static DeleteRequest delete() {
        return new DeleteRequest();
    }

    public OkHttpClient getOkHttpClient() {
        // Reads the volatile field once. The second read under the lock stops two threads from
        // both building a client.
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (this) {
                client = okHttpClient;
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .hostnameVerifier(new DefaultHostnameVerifier(this));
                    // Interceptors are added in registration order.
                    for (Interceptor interceptor : INTERCEPTORS) {
                        builder.addInterceptor(interceptor);
                    }
                    client = builder.build();
                    okHttpClient = client;
                }
            }
        }
        return client;
    }

    /**
     * The handlers registered for the URL, in the order they were added.
     */
    public List<BaseHttpHandler> findHandlers(Uri uri) {
        // A URL may match several handlers. All of them contribute headers and params in
        // BaseRequest.
        List<BaseHttpHandler> found = new ArrayList<>();
        for (BaseHttpHandler handler : HANDLERS) {
            if (handler.accepts(uri)) {
                found.add(handler);
            }
        }
        return found;
    }

    private BaseHttpHandler findHandler(RequestCall call) {
        List<BaseHttpHandler> found = findHandlers(Uri.parse(call.getUrl()));
        // Only the first matching handler parses and delivers the answer. Later matches are
        // ignored here.
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> void execute(RequestCall call, HttpCallback<T> callback) {
        Logger.d("RequestTag[" + call.getTag() + "] - ", call.getRequest().getMethod(), " ", call.getUrl());
        // The callback's result comes back through handleResponse or handleFailure.
        call.getCall().enqueue(new RequestCallback(this, call, callback));
    }

    /**
     * Runs the call on this thread; the parsed answer, or null on any failure.
     */
    public static <T> T executeSync(RequestCall call) {
        HttpEngine engine = getInstance();
        Response response = null;
        try {
            response = call.getCall().execute();
            // A non-2xx status returns null without calling any handler's onFailure.
            if (!response.isSuccessful()) {
                Logger.e("RequestTag[" + call.getTag() + "] - The request code error: " + response.code());
                return null;
            }
            BaseHttpHandler handler = engine.findHandler(call);
            // The cast is unchecked. A wrong expected type fails only at the caller's assignment.
            return (T) engine.parse(handler, call, response.body());
        } catch (Exception e) {
            Logger.e("RequestTag[" + call.getTag() + "] - The request failed: ", String.valueOf(e.getMessage()));
            return null;
        } finally {
            // Closes the response on every path, including the non-2xx return.
            if (response != null) {
                response.close();
            }
        }
    }

    void handleResponse(final RequestCall call, Response response, final HttpCallback callback) {
        final BaseHttpHandler handler = findHandler(call);
        final Object result;
        try {
            // The body is closed in finally before delivery, so parse must fully read it: as text,
            // bytes, a saved file or a handler's value.
            result = parse(handler, call, response.body());
        } catch (Exception e) {
            Logger.e("RequestTag[" + call.getTag() + "] - Can't read the response: ", String.valueOf(e.getMessage()));
            deliverFailure(call, "-1", e.getMessage(), callback);
            return;
        } finally {
            response.close();
        }

        // Without a handler, a null result counts as failure unless null is expected. For a JSON
        // type whose parse gives null, the result is "-1". For a Void type, onSucceed(null) is
        // called.
        if (handler == null && result == null && !isTextOrNoBody(call)) {
            deliverFailure(call, "-1", "The response is empty or invalid.", callback);
            return;
        }
        deliver(call, new Runnable() {
            @Override
            public void run() {
                try {
                    if (handler != null) {
                        handler.onSuccess(call, result, callback);
                    } else {
                        callback.onSucceed(result);
                    }
                } catch (IOException e) {
                    Logger.e("RequestTag[" + call.getTag() + "] - ", String.valueOf(e.getMessage()));
                    callback.onFailed("-1", e.getMessage());
                }
            }
        });
    }

    void handleFailure(final RequestCall call, final String code, final String msg, final HttpCallback callback) {
        Logger.e("RequestTag[" + call.getTag() + "] - Failed, code: " + code + " ;msg: " + msg);
        // With a handler, the handler decides what the caller sees, for example mapping codes.
        final BaseHttpHandler handler = findHandler(call);
        if (handler == null) {
            deliverFailure(call, code, msg, callback);
            return;
        }
        deliver(call, new Runnable() {
            @Override
            public void run() {
                handler.onFailure(call, code, msg, callback);
            }
        });
    }

    void deliverFailure(RequestCall call, final String code, final String msg, final HttpCallback callback) {
        deliver(call, new Runnable() {
            @Override
            public void run() {
                // code is the HTTP status or "-1", as chosen by the caller of this method.
                callback.onFailed(code, msg);
            }
        });
    }

    private void deliver(RequestCall call, Runnable runnable) {
        BaseRequest request = call.getRequest();
        // Main-thread requests are posted through ThreadPool. All others run at once on the
        // current thread, usually OkHttp's.
        if (request.isCallbackOnMainThread()) {
            ThreadPool.getInstance().post(runnable);
        } else {
            runnable.run();
        }
    }

    private Object parse(BaseHttpHandler handler, RequestCall call, ResponseBody body) throws IOException {
        // A Void type never reads the body. A handler may still turn null into a value through
        // convert.
        if (call.getResponseType() == Void.class) {
            return handler == null ? null : convert(handler, call, null);
        }
        if (handler != null) {
            return convert(handler, call, handler.parseResponse(call, body));
        }
        // Downloads go to disk instead of memory. They come after the handler check, so a matching
        // handler takes precedence.
        if (call instanceof DownloadCall) {
            return ((DownloadCall) call).save(body);
        }
        Type type = call.getResponseType();
        // asProtobuf() or byte[] gives raw bytes. For example, a byte[].class type returns
        // body.bytes() without logging.
        if (call.getRequest().isBinary() || type == byte[].class) {
            return body.bytes();
        }
        String text = body.string();
        Logger.d("RequestTag[" + call.getTag() + "] - Success: ", text);
        // No type, or String, returns the logged text. Any other type is parsed as JSON.
        if (type == null || type == String.class) {
            return text;
        }
        return JsonHelper.fromJson(text, type);
    }

    /**
     * A handler's convert step that gives null leaves the parsed value as it is.
     */
    private static Object convert(BaseHttpHandler handler, RequestCall call, Object parsed) throws IOException {
        Object converted = handler.convertResult(call, parsed);
        return converted != null ? converted : parsed;
    }

    /**
     * The types for which a null result without a handler still counts as success.
     */
    private static boolean isTextOrNoBody(RequestCall call) {
        Type type = call.getResponseType();
        return type == null || type == String.class || type == Void.class;
    }
}

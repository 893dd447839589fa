/*
 * Times each call through the OkHttp chain and reports on it. A response whose status is not 2xx
 * is logged at warning level with the request, both sets of headers and a copy of the body, then
 * sent to UTUmenTracker.trackNetworkFailed. A 2xx response slower than SLOW_THRESHOLD_MS goes to
 * trackNetworkTimeout instead. The response is always returned unchanged, and the failure body is
 * read from a cloned buffer so the caller can still consume it.
 */
package com.qualerix.mobile.lib.xbase.ut;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.ut_umen.UTUmenTracker;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络拦截器
 */
public final class NetLogInterceptor implements Interceptor {

    /**
     * 耗时超过此值 上报慢请求
     */
    private static final long SLOW_THRESHOLD_MS = 2000;

    /**
     * Fallback charset for decoding a failure body when the response declares none.
     */
    private static final Charset charset = Charset.forName("utf-8");

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Logger.d("The intercept is working...");
        Request request = chain.request();
        // Wall-clock time around proceed only; with OkHttp, proceed returns once headers arrive,
        // so time the caller later spends reading the body is not counted.
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long t2 = System.currentTimeMillis();
        long deltaTime = t2 - t1;
        StringBuilder requestLog = new StringBuilder();
        // Example: a call taking 2500 ms gives "Time: 2500ms; Request: <request>; ". The same
        // prefix feeds both the failure report and the slow-request report.
        requestLog.append(String.format("Time: %1$s; ", deltaTime + "ms"))
                .append("Request: ")
                .append(request.toString())
                .append("; ");

        String requestHeader = request.headers().toString();

        // isSuccessful is true only for codes 200 to 299, so every 4xx, 5xx or other non-2xx
        // response that reaches here takes the failure path.
        if (!response.isSuccessful()) {
            StringBuilder responseLog = new StringBuilder();
            responseLog.append("Response: ").append(response.toString());
            String responseHeader = "ResponseHeader: " + response.headers().toString();
            String responseBody;
            ResponseBody body = response.body();
            // With no body, the log shows an empty-body note while the tracker receives the
            // literal string "null".
            if (body == null) {
                responseBody = "; The body is empty";
                Logger.w(requestLog.toString(), requestHeader, responseLog.toString(), responseHeader, responseBody);
                UTUmenTracker.trackNetworkFailed(requestLog.toString(), requestHeader, responseLog.toString(),
                        responseHeader, "null");
            } else {
                // 读取缓冲区的副本，不消耗原始响应体
                BufferedSource source = body.source();
                // Pulls the whole body into the source buffer, so a large error body is held fully
                // in memory at this point.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer().clone();

                Charset bodyCharset = charset;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // charset(charset) gives the charset named in Content-Type, or the fallback
                    // when none is named; the next check still falls back if null comes back.
                    bodyCharset = contentType.charset(charset);
                }
                if (bodyCharset == null) bodyCharset = charset;
                responseBody = "ResponseBody: " + buffer.readString(bodyCharset);
                Logger.w(requestLog.toString(), requestHeader, responseLog.toString(), responseHeader, responseBody);
                UTUmenTracker.trackNetworkFailed(requestLog.toString(), requestHeader, responseLog.toString(),
                        responseHeader, responseBody);
            }
        } else {
            // Successful responses are reported only when slow, and nothing is logged at warning
            // level for them.
            logSlowRequest(deltaTime, requestLog.toString(), requestHeader);
        }
        return response;
    }

    /**
     * 上报耗时请求
     */
    private static void logSlowRequest(long deltaTime, String requestLog, String requestHeader) {
        // Strictly greater: 2000 ms is not reported, 2001 ms is. Only the request line and headers
        // are sent, since no response details are passed in.
        if (deltaTime > SLOW_THRESHOLD_MS) {
            UTUmenTracker.trackNetworkTimeout(requestLog, requestHeader);
        }
    }
}

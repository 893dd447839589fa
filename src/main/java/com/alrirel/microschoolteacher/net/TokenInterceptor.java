/*
 * On each request, reads the stored token afresh from shared preferences and, for form or
 * multipart bodies, rebuilds the body: every other field is copied and the stored token is
 * appended last. Requests without a body, with another body type, or made while no token is stored
 * go out unchanged. Because the token is read per call, a new login takes effect on the next
 * request without rebuilding the client.
 */
package com.alrirel.microschoolteacher.net;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the logged-in user's token to every request as the form field (or multipart part) {@code token},
 * unless the request already carries a non-empty one (an empty one is replaced). The token is the one LoginActivity stores through
 * UsiApplication.setSharedToken: key "token" of the preferences file "schoolname".
 */
final class TokenInterceptor implements Interceptor {

    static final String TOKEN = "token";
    private static final String PREFERENCES = "schoolname";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = storedToken();
        RequestBody body = request.body();
        // An empty token, when no Application is reachable or nothing is stored, or a missing
        // body, for example a GET, sends the request untouched.
        if (token.length() == 0 || body == null) {
            return chain.proceed(request);
        }
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                if (TOKEN.equals(form.name(i))) {
                    // A non-empty token already present wins: the original request is sent as it
                    // was, and the copies made so far are discarded.
                    if (form.value(i).length() > 0) {
                        return chain.proceed(request);
                    }
                    // An empty token field is dropped, so the rebuilt form ends with exactly one
                    // token field, the stored one.
                    continue;
                }
                // addEncoded copies the already-encoded name and value, so they are not
                // percent-encoded a second time.
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            builder.add(TOKEN, token);
            return chain.proceed(request.newBuilder().method(request.method(), builder.build()).build());
        }
        if (body instanceof MultipartBody) {
            MultipartBody multipart = (MultipartBody) body;
            // Reuses the original boundary and type, so the rebuilt body keeps the same multipart
            // form.
            MultipartBody.Builder builder = new MultipartBody.Builder(multipart.boundary()).setType(multipart.type());
            for (MultipartBody.Part part : multipart.parts()) {
                // Parts created without headers have null headers. They can't be the token part
                // and are copied as they are.
                String disposition = part.headers() == null ? null : part.headers().get("Content-Disposition");
                if (disposition != null && disposition.contains("name=\"" + TOKEN + "\"")) {
                    // contentLength of -1 means unknown and counts as non-empty. Only a known
                    // length of zero is replaced.
                    if (part.body().contentLength() != 0) {
                        return chain.proceed(request);
                    }
                    continue;
                }
                builder.addPart(part);
            }
            builder.addFormDataPart(TOKEN, token);
            return chain.proceed(request.newBuilder().method(request.method(), builder.build()).build());
        }
        // Any other body, such as a raw JSON RequestBody, passes through without a token.
        return chain.proceed(request);
    }

    private static String storedToken() {
        Context context = application();
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A missing key yields "", which makes intercept skip adding a token.
        return sp.getString(TOKEN, "");
    }

    /** The running Application (ActivityThread.currentApplication), without naming the app's own class. */
    private static Application application() {
        // Any failure of the reflective lookup returns null, and storedToken then returns "". If
        // currentApplication itself returns null, that is caught by the null check in storedToken.
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Turns the outcome of one asynchronous OkHttp call into one HttpEngine call for its RequestCall,
 * choosing between cancelled, transport failure, HTTP error and success, and passing the
 * HttpCallback through.
 */
package com.qualerix.mobile.lib.base.http;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.util.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class RequestCallback implements Callback {

    final HttpEngine    client;
    final RequestCall   request;
    final HttpCallback  callback;

    RequestCallback(HttpEngine client, RequestCall request, HttpCallback callback) {
        this.client     = client;
        this.request    = request;
        this.callback   = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A transport error has no HTTP status, so the code "-1" goes out with the exception
        // message.
        client.handleFailure(request, "-1", e.getMessage(), callback);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Cancellation is checked first, so a cancelled call reports failure with its status code
        // even when the server answered with success.
        if (call.isCanceled()) {
            Logger.e("RequestTag[" + request.getTag() + "] - The request has been cancelled.");
            client.deliverFailure(request, String.valueOf(response.code()), "The request has been cancelled.", callback);
            response.close();
        } else if (!response.isSuccessful()) {
            // The body can only be read once
            String responseMessage;
            // A null body or empty text, such as a 500 with no payload, falls back to a fixed
            // message.
            if (response.body() == null || TextUtils.isEmpty(responseMessage = response.body().string())) {
                responseMessage = "The request code error";
            }
            client.handleFailure(request, String.valueOf(response.code()), responseMessage, callback);
        } else {
            client.handleResponse(request, response, callback);
        }
    }
}

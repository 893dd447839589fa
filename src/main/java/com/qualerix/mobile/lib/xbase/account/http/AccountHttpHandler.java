package com.qualerix.mobile.lib.xbase.account.http;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.handler.BaseHttpHandler;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.env.AppEnv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Account service answers (OAuth token, revoke, third-party bind as text; SMS code, register and
 * reset password as protobuf bytes). Errors pass on with the raw body as message.
 */
public final class AccountHttpHandler extends BaseHttpHandler<Object> {

    @Override
    public final List<String> getFilterDomains() {
        List<String> domains = new ArrayList<>();
        domains.add(Uri.parse(AppEnv.getAccountServiceUrl()).getHost());
        return domains;
    }

    /**
     * Other services may share the account host, so only URLs under the account path are taken.
     */
    @Override
    public final boolean accepts(Uri uri) {
        return acceptsUnder(uri, AppEnv.getAccountServiceUrl());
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
    public final Object parseResponse(RequestCall requestCall, ResponseBody responseBody) throws IOException {
        if (requestCall.getRequest().isBinary() || requestCall.getResponseType() == byte[].class) {
            return responseBody.bytes();
        }
        String data = responseBody.string();
        Logger.d("RequestTag[" + requestCall.getTag() + "] - Success: ", data);
        return data;
    }

    @Override
    public final Object convertResult(RequestCall requestCall, Object result) throws IOException {
        return null;
    }
}

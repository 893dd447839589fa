/*
 * Checks TLS hostnames by handing each check to the JVM-wide default verifier of
 * HttpsURLConnection.
 */
package com.qualerix.mobile.lib.base.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DefaultHostnameVerifier implements HostnameVerifier {

    final HttpEngine client;

    DefaultHostnameVerifier(HttpEngine client) {
        this.client = client;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default is looked up on every call, so one set later through
        // setDefaultHostnameVerifier applies here too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}

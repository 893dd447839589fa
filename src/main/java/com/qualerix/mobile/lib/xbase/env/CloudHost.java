package com.qualerix.mobile.lib.xbase.env;

import java.net.URI;

/**
 * The setting that points every SDK base URL at another host: system property
 * {@code qualerix.cloud} (e.g. {@code http://127.0.0.1:8092}). When it is set, a base URL keeps its
 * path but takes the scheme, host and port of the setting (ws/wss for the remote channel). When it
 * is not set, the environment tables' addresses are used unchanged.
 */
final class CloudHost {
    static final String PROPERTY = "qualerix.cloud";

    private CloudHost() {
    }

    static String apply(String url) {
        String cloud = System.getProperty(PROPERTY);
        if (cloud == null || cloud.trim().length() == 0) {
            return url;
        }
        URI target = URI.create(cloud.trim());
        URI source = URI.create(url);
        String scheme = target.getScheme();
        if (source.getScheme().startsWith("ws")) {
            scheme = "https".equals(scheme) ? "wss" : "ws";
        }
        StringBuilder builder = new StringBuilder(scheme).append("://").append(target.getHost());
        if (target.getPort() != -1) {
            builder.append(':').append(target.getPort());
        }
        if (source.getRawPath() != null) {
            builder.append(source.getRawPath());
        }
        return builder.toString();
    }
}

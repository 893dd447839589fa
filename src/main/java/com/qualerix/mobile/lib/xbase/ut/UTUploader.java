/*
 * Sends a tracing payload as a JSON POST to one collection endpoint through HttpEngine, and
 * UploadCallback only logs the outcome. One lazily created instance is shared. The base URL is
 * rebuilt on every upload: when the qualerix.cloud system property is set, it swaps scheme, host
 * and port while the path is kept, and upload then appends UPLOAD_PATH.
 */
package com.qualerix.mobile.lib.xbase.ut;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.env.ConfigEnv;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

/**
 * 数据上报
 */
public class UTUploader {

    private static final String UPLOAD_PATH = "/tracingUpload";

    private static final String SERVER_URL = "https://das-tc-service-pro.example/das-tracing-collection";

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile UTUploader instance = null;

    public static UTUploader getInstance() {
        if (instance == null) {
            synchronized (UTUploader.class) {
                if (instance == null) {
                    instance = new UTUploader();
                }
            }
        }
        return instance;
    }

    private UTUploader() {

    }

    /**
     * 上报数据
     */
    public final void upload(String data) {
        // The host is resolved on each call, so a change to the qualerix.cloud property takes
        // effect on the next upload.
        PostRequest postRequest = HttpEngine.post().url(getServerHost() + UPLOAD_PATH);
        postRequest.setJsonBody(data).build().execute(new UploadCallback(this));
    }

    /**
     * 各环境使用同一个上报地址
     */
    private String getServerHost() {
        StringBuilder host = new StringBuilder();
        RKEnvManager.getInstance();
        switch (ConfigEnv.getEnv()) {
            case "dev":
            case "pre":
            case "release":
            default:
                host.append(SERVER_URL);
                break;
        }
        // The setting qualerix.cloud (scheme://host:port) replaces the host; the path stays.
        String cloud = System.getProperty("qualerix.cloud");
        if (cloud != null && cloud.trim().length() > 0) {
            host.replace(0, host.indexOf("/", "https://".length()), cloud.trim().replaceAll("/+$", ""));
        }
        Logger.d("Get the UT server url: " + host.toString());
        return host.toString();
    }
}

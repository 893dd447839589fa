/*
 * WebView base class that turns on JavaScript, tags the user agent and exposes an RKWebBridge
 * carrying phone, view and app modules to page scripts. The view itself is handed to each of the
 * three modules as its delegate.
 */
package com.qualerix.mobile.sdk.webkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.qualerix.mobile.webview.lib.RKWebBridge;
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleAppDelegate;
import com.qualerix.mobile.webview.lib.delegate.BridgeModulePhoneDelegate;
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleViewDelegate;
import com.qualerix.mobile.webview.lib.module.BridgeModuleApp;
import com.qualerix.mobile.webview.lib.module.BridgeModulePhone;
import com.qualerix.mobile.webview.lib.module.BridgeModuleView;

/**
 * SDKWebView
 */
public abstract class SDKWebview extends WebView implements BridgeModuleAppDelegate,
        BridgeModulePhoneDelegate, BridgeModuleViewDelegate {

    protected RKWebBridge webBridge;

    public SDKWebview(Context context) {
        super(context);
        init(context);
    }

    public SDKWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SDKWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {

        getSettings().setJavaScriptEnabled(true);

        WebSettings settings = getSettings();
        String ua = settings.getUserAgentString();
        // The suffix is appended to the stock agent rather than replacing it, giving "<default
        // agent> Qualerix/SDK/1.0.9".
        settings.setUserAgentString(ua + " Qualerix/SDK/1.0.9");

        webBridge = new RKWebBridge(this);

        // Modules are registered on the bridge before it is handed to addJavascriptInterface
        // below, so scripts can reach all of them once a page loads.
        webBridge.register(new BridgeModulePhone(this));
        webBridge.register(new BridgeModuleView(this));
        webBridge.register(new BridgeModuleApp(this));

        addJavascriptInterface(webBridge, RKWebBridge.Companion.getBridgeName());
    }

    public RKWebBridge getWebBridge() {
        return webBridge;
    }

}

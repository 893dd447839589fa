/*
 * Base activity for screens that show a web page. setWebView turns on JavaScript and DOM storage,
 * keeps links on the first page's host inside the WebView and sends other links to an outside app,
 * exposes an optional JsHandlerAbs to page scripts under the name android, then loads either the
 * given HTML with the URL as base or the URL itself.
 */
package com.alrirel.microschoolteacher.View;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Screens that show a server H5 page: sets the WebView up and hands the page a JS bridge named
 * "android" (JsHandlerAbs).
 */
public abstract class WebViewBaseActivity extends BaseActivity {

    public static final String JS_NAME = "android";

    protected WebView mWebView;

    public void setWebView(WebView webView, String url, JsHandlerAbs jsHandler, String html) {
        mWebView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Host of the first page; later links are compared with it. With no url it stays null, so
        // every link leaves the WebView.
        final String baseHost = url == null ? null : Uri.parse(url).getHost();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same host loads in this WebView; other hosts go to an ACTION_VIEW intent, and if
                // no app can take it the link is dropped after logging.
                if (baseHost != null && TextUtils.equals(baseHost, Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        WebViewBaseActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // true in both branches, so the WebView never handles the navigation on its own.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        if (jsHandler != null) {
            // Page scripts reach the handler's annotated methods through the name in JS_NAME.
            webView.addJavascriptInterface(jsHandler, JS_NAME);
        }
        if (!TextUtils.isEmpty(html)) {
            // When HTML is given it is loaded with url as base, so relative links and the
            // same-host rule resolve against that page.
            webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(url);
        }
    }

    /** The calls an H5 page makes on the app. */
    public abstract class JsHandlerAbs {

        @JavascriptInterface
        public abstract void setClickUrl(String title, String url);

        @JavascriptInterface
        public abstract void makingCall(String num);
    }
}

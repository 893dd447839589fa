/*
 * Drives an SDKWebview under Robolectric the way a page would. It takes the JavaScript interface
 * the webview registered under the bridge's name, posts JSON requests to it, runs the main looper,
 * and reads the reply back out of the last evaluated script, which must be a call to the
 * namespace's _onNativeResponse. HostWebview appends a tag to its calls list for each host hook it
 * receives, so a test can check which UI methods a module reached, in what order and with which
 * arguments. The tests cover the script injected on page load, replies from the Phone and NativeUI
 * modules, the error codes for bad input, and an OAuth module that only answers once a delegate is
 * registered.
 */
package com.qualerix.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.qualerix.mobile.lib.xbase.thirdauth.callback.IThirdAuthCallback;
import com.qualerix.mobile.sdk.webkit.SDKWebview;
import com.qualerix.mobile.webview.lib.RKWebBridge;
import com.qualerix.mobile.webview.lib.bean.TitleBarButton;
import com.qualerix.mobile.webview.lib.delegate.BridgeModuleOAuthDelegate;
import com.qualerix.mobile.webview.lib.module.BridgeModuleOAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** S9: a page in SDKWebview calls native modules through bridgeReq and gets the bridge's replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SDKWebviewBridgeTest {

    /**
     * Each overridden hook records a tag instead of touching UI, built from the method and its
     * arguments: setTitle("T") adds "title:T". One toString of the list then shows the whole call
     * order. The class is public static because SdkMediaTest also builds it.
     */
    public static class HostWebview extends SDKWebview {
        final List<String> calls = new ArrayList<>();

        public HostWebview(Context context) {
            super(context);
        }

        @Override public void touchDown() { calls.add("touchDown"); }
        @Override public void touchMove() { calls.add("touchMove"); }
        @Override public void touchUp() { calls.add("touchUp"); }
        @Override public void setTitle(String title) { calls.add("title:" + title); }
        @Override public void setTitleBarStyle(String style) { calls.add("style:" + style); }
        @Override public void setTitleBarRight(TitleBarButton button) { calls.add("right:" + button.getTitle()); }
        /**
         * A navigationBarRight request whose button has dotState true reaches two hooks, giving
         * "right:Share" and then "dot:true".
         */
        @Override public void setTitleBarRightDotState(boolean state) { calls.add("dot:" + state); }
        @Override public void showLoading(String message) { calls.add("loading:" + message); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showToast(String message) { calls.add("toast:" + message); }
        /**
         * An errorViewShow request with retryUrl page.html is recorded as "error:true:page.html",
         * so the module passes true for the state.
         */
        @Override public void errorView(boolean state, String retryUrl) { calls.add("error:" + state + ":" + retryUrl); }
    }

    private HostWebview webview;
    private RKWebBridge pageSide;

    @Before
    public void setUp() {
        // A fresh webview for each test means calls starts empty. The ShadowWebView keeps the
        // objects given to addJavascriptInterface, which is how the page side is reached without a
        // real page.
        webview = new HostWebview(RuntimeEnvironment.getApplication());
        // what the page sees: the JS interface registered under the bridge's name
        pageSide = (RKWebBridge) shadow().getJavascriptInterface(RKWebBridge.Companion.getBridgeName());
    }

    private ShadowWebView shadow() {
        return shadowOf(webview);
    }

    /** bridgeReq(module, method, params, callback) as the injected JS sends it; returns the reply. */
    private JSONObject call(String module, String method, JSONObject params) throws Exception {
        // Every request uses the fixed callbackId cb_1, and the reply must echo it back.
        JSONObject request = new JSONObject().put("callbackId", "cb_1").put("module", module)
                .put("method", method).put("params", params);
        pageSide.postMessage(request.toString());
        // The reply only shows up as evaluated JavaScript after the main looper runs its queued
        // work, so the script is read after idle.
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadow().getLastEvaluatedJavascript();
        String prefix = RKWebBridge.Companion.getBridge_JSNameSpace() + "._onNativeResponse(";
        assertTrue(js, js.startsWith(prefix));
        // The prefix and the closing parenthesis are stripped:
        // "<ns>._onNativeResponse({"callbackId":"cb_1","code":0})" leaves the JSON object that is
        // returned.
        JSONObject reply = new JSONObject(js.substring(prefix.length(), js.length() - 1));
        assertEquals("cb_1", reply.getString("callbackId"));
        return reply;
    }

    @Test
    public void pageLoadInjectsNamespaceBridgeReqAndModules() {
        // This makes the shadow run the client's page-started and page-finished callbacks when
        // loadUrl is called, and that is where the injection happens.
        shadow().performSuccessfulPageLoadClientCallbacks();
        webview.loadUrl("file:///android_asset/page.html");
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last evaluated script is checked, so bridgeReq and all three module
        // constructors must appear together in that one script.
        String js = shadow().getLastEvaluatedJavascript();
        assertTrue(js.contains("window.bridgeReq = function"));
        assertTrue(js.contains(".Phone = new function()"));
        assertTrue(js.contains(".NativeUI = new function()"));
        assertTrue(js.contains(".App = new function()"));
    }

    @Test
    public void phoneUiAndAppModulesAnswer() throws Exception {
        // A reply code of 0 means the module handled the request.
        assertEquals(0, call("NativeUI", "toast", new JSONObject().put("message", "hi")).getInt("code"));
        call("NativeUI", "navigationBarSetup", new JSONObject().put("title", "T").put("style", "dark"));
        call("NativeUI", "navigationBarRight", new JSONObject().put("button",
                new JSONObject().put("title", "Share").put("dotState", true)));
        call("NativeUI", "errorViewShow", new JSONObject().put("retryUrl", "page.html"));
        call("NativeUI", "loadingHide", new JSONObject());
        call("Phone", "touchDown", new JSONObject());
        // The list order follows the request order. loadingHide reaches hideLoading, and the Phone
        // module's touchDown reaches the host's touchDown.
        assertEquals("[toast:hi, title:T, style:dark, right:Share, dot:true, error:true:page.html, hideLoading, touchDown]",
                webview.calls.toString());

        // pasteboardSet writes to the Application's clipboard service. Robolectric shadows that
        // service, so the primary clip can be read back directly and through pasteboardGet's
        // data.text.
        assertEquals(0, call("Phone", "pasteboardSet", new JSONObject().put("text", "copied")).getInt("code"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("copied", call("Phone", "pasteboardGet", new JSONObject()).getJSONObject("data").getString("text"));

    }

    @Test
    public void errorReplies() throws Exception {
        // An empty toast message gives 1001, an unknown module 1003 and an unknown method on a
        // known module 1004.
        assertEquals(1001, call("NativeUI", "toast", new JSONObject().put("message", "")).getInt("code"));
        assertEquals(1003, call("Nope", "toast", new JSONObject()).getInt("code"));
        assertEquals(1004, call("NativeUI", "nope", new JSONObject()).getInt("code"));
        // Before anything registers OAuth, it is answered with 1003, the same code as an unknown
        // module.
        assertEquals(1003, call("OAuth", "wxBind", new JSONObject()).getInt("code"));
    }

    @Test
    public void oauthModuleAnswersOnceRegistered() throws Exception {
        // The delegate's outcomes map to reply codes: onSucceed gives 0, onCancel gives 2002 and
        // onFailed gives 2001.
        webview.getWebBridge().register(new BridgeModuleOAuth(new BridgeModuleOAuthDelegate() {
            @Override public void wxBind(IThirdAuthCallback cb) { cb.onSucceed(); }
            @Override public void qqBind(IThirdAuthCallback cb) { cb.onCancel(); }
            @Override public void xmlyBind(IThirdAuthCallback cb) { cb.onFailed("x", "denied"); }
            @Override public void mihomeBind(String userId, IThirdAuthCallback cb) {
                if ("u1".equals(userId)) cb.onSucceed(); else cb.onFailed("-1", userId);
            }
            @Override public void mihomeAuth(String userId, IThirdAuthCallback cb) { cb.onSucceed(); }
        }));
        assertEquals(0, call("OAuth", "wxBind", new JSONObject()).getInt("code"));
        assertEquals(2002, call("OAuth", "qqBind", new JSONObject()).getInt("code"));
        assertEquals(2001, call("OAuth", "xmlyBind", new JSONObject()).getInt("code"));
        // The bridge method miHomeBind reaches the delegate's mihomeBind with the userId from
        // params, and "u1" succeeds.
        assertEquals(0, call("OAuth", "miHomeBind", new JSONObject().put("userId", "u1")).getInt("code"));
        // unbind goes to the account service itself, which wants a logged-in user's token
        assertEquals(2003, call("OAuth", "wxUnbind", new JSONObject()).getInt("code"));
    }
}

/*
 * Routes analytics events from the app to one pluggable UTUmenDelegate held in a static field.
 * setDelegate stores the delegate and runs its initialize. Until then, or after the delegate is
 * set to null, every track method still writes its debug line through Logger.d but sends nothing.
 * The lifecycle methods pass a Context or a page uri to onResume, onPause, onPageStart and
 * onPageEnd. Most event methods fill a HashMap of string values under fixed keys and pass it, with
 * a fixed event id and the Application from XBaseManager, to onEvent. The network and login
 * failure events prefix each value with a fresh UUID and " - ".
 */
package com.qualerix.mobile.lib.xbase.ut_umen;

import android.content.Context;
import android.support.annotation.NonNull;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.xbase.XBaseManager;

import java.util.HashMap;
import java.util.Map;

/**
 * UT Tracker
 */
@SuppressWarnings("unused")
public final class UTUmenTracker {
    /**
     * The single delegate that all the static methods share. While it is null, events are only
     * logged. Each setDelegate call replaces it outright; delegates are not chained or queued.
     */
    private static UTUmenDelegate delegate;

    /**
     * Installs the delegate that receives all later events. The field is assigned before
     * initialize runs, so the delegate is already reachable through the field during its own
     * initialization. A null argument clears the field and skips initialize, after which every
     * event only logs.
     */
    public static void setDelegate(UTUmenDelegate utDelegate) {
        Logger.d("Start to initialize the UT.");
        delegate = utDelegate;

        // Tests the argument rather than the field, but both hold the same reference at this
        // point. Calling setDelegate again with the same object runs initialize a second time.
        if (utDelegate != null) {
            delegate.initialize();
        }
    }

    // 通用埋点
    private static void trackResume(@NonNull Context context) {
        // context is dereferenced for the log before delegate is checked, so a null context throws
        // NullPointerException even when no delegate is set. The name logged is the runtime class,
        // so for a subclass the subclass name appears.
        Logger.d("UT :" + context.getClass().getName());

        // Lifecycle calls go straight to onResume with the caller's Context. Unlike the onEvent
        // methods below, they build no parameter map and do no Application lookup.
        if (delegate != null)
            delegate.onResume(context);
    }

    private static void trackPause(@NonNull Context context) {
        // Mirrors trackResume: it writes the same class-name log line and throws the same
        // NullPointerException on a null context before the delegate check.
        Logger.d("UT :" + context.getClass().getName());

        // Forwards to onPause. Nothing here records which contexts were resumed, so pairing each
        // pause with a resume is up to the caller.
        if (delegate != null)
            delegate.onPause(context);
    }

    private static void trackPageStart(@NonNull String uri) {
        // String concatenation turns a null uri into the text null instead of throwing. Unlike
        // trackResume, this log line therefore cannot fail.
        Logger.d("UT :" + uri);

        // Page start and end are reported by a uri string rather than by a Context. No state here
        // links a start to its end.
        if (delegate != null)
            delegate.onPageStart(uri);
    }

    private static void trackPageEnd(@NonNull String uri) {
        // Uses the same log format as trackPageStart, so the start and end lines for one page look
        // alike in the log.
        Logger.d("UT :" + uri);

        if (delegate != null)
            delegate.onPageEnd(uri);
    }

    // 开屏广告-展示
    private static void trackLaunchAdShow(String title, String imgUrl, String url) {
        // The log line names only the event. The title, image and link values go to the delegate
        // but never to the debug log.
        Logger.d("UT: launchAdShow");

        // The three ad values are stored under name, imageUrl and linkUrl. HashMap keeps null
        // values, so a missing image url still appears as a key with a null value.
        Map<String, String> params = new HashMap<>();
        params.put("name", title);
        params.put("imageUrl", imgUrl);
        params.put("linkUrl", url);

        // getApplication is evaluated only inside the guard, so with no delegate this method never
        // touches the XBaseManager singleton.
        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "launchAdShow", params);
    }

    // 开屏广告-点击
    private static void trackLaunchAdClick(String title, String imgUrl, String url) {
        // Builds the same name, imageUrl and linkUrl keys as trackLaunchAdShow; only the event id
        // launchAdClick differs.
        Logger.d("UT: launchAdClick");

        Map<String, String> params = new HashMap<>();
        params.put("name", title);
        params.put("imageUrl", imgUrl);
        params.put("linkUrl", url);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "launchAdClick", params);
    }

    // 账号-登录
    private static void trackAccountLogin(@NonNull String uri) {
        // The positional format puts the event id first and the uri second. For example, uri login
        // gives the line UT: accountLogin ;Uri: login.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "accountLogin", uri));

        Map<String, String> params = new HashMap<>();
        // Page-only events carry a single page key holding the uri. Only the event id tells login,
        // register and forgot-password apart.
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "accountLogin", params);
    }

    // 账号-注册
    private static void trackAccountRegister(@NonNull String uri) {
        // Identical to trackAccountLogin except for the event id accountRegister, which appears in
        // both the log and the onEvent call.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "accountRegister", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "accountRegister", params);
    }

    // 账号-忘记密码
    private static void trackAccountForgotPassword(@NonNull String uri) {
        // Follows the page-only pattern with event id accountForgotPassword. The id string is
        // written once in the log and again in onEvent, so renaming it means editing both.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "accountForgotPassword", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "accountForgotPassword", params);
    }

    // 设备添加-Alien
    private static void trackDeviceAddAlien(@NonNull String uri) {
        // Sends deviceAddAlien with just the page key. The Alien, Pebble and Mini variants differ
        // only in event id.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceAddAlien", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceAddAlien", params);
    }

    // 设备添加-Pebble
    private static void trackDeviceAddPebble(@NonNull String uri) {
        // Page-only event deviceAddPebble. Its timeout counterpart, trackDeviceAddPebbleTimeout,
        // uses a separate event id rather than a parameter.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceAddPebble", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceAddPebble", params);
    }

    // 设备添加-Mini
    private static void trackDeviceAddMini(@NonNull String uri) {
        // Page-only event with id deviceAddMini.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceAddMini", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceAddMini", params);
    }

    // 设备添加-购买设备
    private static void trackDeviceBuyQualerix(@NonNull String uri) {
        // Page-only event with id deviceBuyQualerix.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceBuyQualerix", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceBuyQualerix", params);
    }

    // 设备添加-设备求助
    private static void trackDeviceHelp(@NonNull String uri) {
        // Page-only event with id deviceHelp.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceHelp", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceHelp", params);
    }

    // 设备蓝牙-刷新
    private static void trackDeviceBtRefresh(@NonNull String uri) {
        // The event id is deviceBTRefresh with a capital BT, so it does not match the Bt casing of
        // the method name.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceBTRefresh", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceBTRefresh", params);
    }

    // 设备WiFi-连接
    private static void trackDeviceWiFiConnect(@NonNull String uri, String deviceType) {
        // Adds deviceType beside page. A null deviceType prints as null in the log and is stored
        // as a null map value.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;deviceType: %3$s", "deviceWiFiConnect", uri, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("deviceType", deviceType);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceWiFiConnect", params);
    }

    // 设备WiFi-刷新
    private static void trackDeviceWiFiRefresh(@NonNull String uri) {
        // Page-only event deviceWiFiRefresh, keeping the capital F that deviceWiFiConnect also
        // uses.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceWiFiRefresh", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceWiFiRefresh", params);
    }

    // 设备引导-完成
    private static void trackDeviceGuideFinish(@NonNull String uri) {
        // Page-only event with id deviceGuideFinish.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceGuideFinish", uri));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceGuideFinish", params);
    }

    // 设备引导-跳过
    private static void trackDeviceGuideSkip(@NonNull String uri, @NonNull String index) {
        // The log shows only the uri, while the map also carries index. The skipped step therefore
        // reaches the delegate but does not appear in the debug line.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s", "deviceGuideSkip", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        // index is a string formatted by the caller, not a number, so the delegate receives
        // whatever text was passed, for example "2".
        params.put("index", index);
        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceGuideSkip", params);
    }

    // 设备添加-Pebble超时
    private static void trackDeviceAddPebbleTimeout(@NonNull String uri) {
        // The format string ends with a semicolon after the uri. The map holds only the page key.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s;", "deviceAddPebbleTimeout", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceAddPebbleTimeout", params);
    }

    // 设备-超时弹窗
    private static void trackDeviceTimeoutDialog(@NonNull String uri, boolean fromCompleted, String deviceType, boolean bindDeviceEmpty) {
        // The arguments are passed in the order uri, action, deviceType, emptyList, but the
        // pattern prints %4$s before %3$s, so the line shows deviceType before action. For
        // example, fromCompleted false and bindDeviceEmpty true log action: readd and emptyList:
        // true.
        Logger.d(String.format("UT: %1$s ;Uri: %2$s; deviceType: %4$s; action: %3$s; emptyList: %5$s", "deviceTimeoutDialog", uri, fromCompleted ? "completed" : "readd", deviceType, bindDeviceEmpty));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        // The boolean becomes completed or readd. The same ternary is repeated in the log line, so
        // both must change together.
        params.put("action", fromCompleted ? "completed" : "readd");
        params.put("deviceType", deviceType);
        // Explicit true and false strings keep every map value a String. For example,
        // bindDeviceEmpty false is stored as "false".
        params.put("emptyList", bindDeviceEmpty ? "true" : "false");

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceTimeoutDialog", params);
    }

    // 绑定成功
    private static void trackBindSuccessGoHome(String uri) {
        // uri has no @NonNull here. A null uri is logged as null and stored under page.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "bindSuccessGoHome", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "bindSuccessGoHome", params);
    }

    // 蓝牙连接失败
    private static void trackBleConnectFailed(String uri, String deviceType) {
        // Records page and deviceType for a failed Bluetooth connection. The timeout event below
        // builds the same map under its own id.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; deviceType: %3$s;", "bleConnectFailed", uri, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("deviceType", deviceType);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "bleConnectFailed", params);
    }

    // 蓝牙连接超时
    private static void trackBleConnectTimeout(String uri, String deviceType) {
        // Uses the same keys as trackBleConnectFailed; only the event id bleConnectTimeout
        // separates a timeout from a failure.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; deviceType: %3$s;", "bleConnectTimeout", uri, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("deviceType", deviceType);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "bleConnectTimeout", params);
    }

    // 蓝牙 - item
    private static void trackBleCellClick(String uri) {
        // Page-only event bleCellClick. It does not record which cell was tapped.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "bleCellClick", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "bleCellClick", params);
    }

    // 蓝牙 - 关闭
    private static void trackBtDismiss(String uri) {
        // Page-only event btDismiss.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "btDismiss", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "btDismiss", params);
    }

    // 卡片 - 列表内item
    private static void trackCardItemList(@NonNull String cardUri, String cardTitle, String cardIndex, String templateType, String title, String index, String url) {
        // There are eight positional slots, with the event id in slot 1, so each of the seven
        // arguments lands one slot above its parameter position.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; cardTitle: %3$s; cardIndex: %4$s; templateType: %5$s; itemTitle: %6$s; itemIndex: %7$s; url: %8$s;", "cardItemList", cardUri, cardTitle, cardIndex, templateType, title, index, url));
        Map<String, String> params = new HashMap<>();
        // cardUri is stored under the shared page key. title and index are renamed itemTitle and
        // itemIndex so they stay separate from cardTitle and cardIndex.
        params.put("page", cardUri);
        params.put("cardTitle", cardTitle);
        params.put("cardIndex", cardIndex);
        params.put("templateType", templateType);
        params.put("itemTitle", title);
        params.put("itemIndex", index);
        params.put("url", url);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "cardItemList", params);
    }

    // 卡片 - 列表内item button
    private static void trackCardButtonList(@NonNull String cardUri, String cardTitle, String cardIndex, String buttonTitle, String buttonIndex, String url) {
        // Like trackCardItemList, but buttonTitle and buttonIndex replace the item fields and
        // there is no templateType key.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; cardTitle: %3$s; cardIndex: %4$s; buttonTitle: %5$s;buttonIndex: %6$s; url: %7$s", "cardButtonList", cardUri, cardTitle, cardIndex, buttonTitle, buttonIndex, url));
        Map<String, String> params = new HashMap<>();
        params.put("page", cardUri);
        params.put("cardTitle", cardTitle);
        params.put("cardIndex", cardIndex);
        params.put("buttonTitle", buttonTitle);
        params.put("buttonIndex", buttonIndex);
        params.put("url", url);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "cardButtonList", params);
    }

    // 卡片 - 列表内banner
    private static void trackCardBannerList(@NonNull String uri, @NonNull String index, @NonNull String url) {
        // All three arguments are marked @NonNull. Banner events carry page, index and url but no
        // card fields.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; url: %4$s", "cardBannerList", uri, index, url));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("url", url);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "cardBannerList", params);
    }

    // ASR - 打开
    private static void trackOpenAsr(@NonNull String uri) {
        // Page-only event whose id is openASR, in upper case.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "openASR", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "openASR", params);
    }

    // ASR - 发送
    private static void trackSendAsr(@NonNull String uri) {
        // Page-only event whose id is sendASR.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sendASR", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sendASR", params);
    }

    // TTS - 打开
    private static void trackOpenTts(@NonNull String uri) {
        // Page-only event whose id is openTTS.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "openTTS", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "openTTS", params);
    }

    // TTS - 发送朗读
    private static void trackSendTts(@NonNull String uri) {
        // Page-only event whose id is sendTTS.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sendTTS", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sendTTS", params);
    }

    // 媒体-列表内item
    private static void trackMediaList(@NonNull String uri, String index, String title, String url) {
        // These media events log with a UT - prefix instead of UT:, so a log filter on one form
        // misses the other.
        Logger.d(String.format("UT - %1$s ; uri: %2$s; index: %3$s; title: %4$s; url: %5$s", "mediaList", uri, index, title, url));
        Map<String, String> params = new HashMap<>();
        // The keys page, index, title and url match those of the appList event further down, but
        // are sent under event id mediaList.
        params.put("page", uri);
        params.put("index", index);
        params.put("title", title);
        params.put("url", url);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaList", params);
    }

    // 媒体 - V3 搜索
    private static void trackMediaV3Search(String appId, String category, String type, String algorithm) {
        // The V3 media events carry appId and dataType instead of page, and category is stored
        // under dataType. The fourth value, algorithm, is logged and stored under the label url.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; type: %4$s; url: %5$s", "mediaV3Search", appId, category, type, algorithm));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("type", type);
        params.put("url", algorithm);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3Search", params);
    }

    // 媒体 - V3 Banner
    private static void trackMediaV3Banner(String appId, String category, int index, String algorithm) {
        // index is an int here, so %4$s prints its decimal form and the map receives
        // String.valueOf(index). For example, index 0 becomes "0".
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; url: %5$s", "mediaV3Banner", appId, category, index, algorithm));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        // The conversion is needed because the map holds only strings; the delegate never sees the
        // int.
        params.put("index", String.valueOf(index));
        params.put("url", algorithm);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3Banner", params);
    }

    // 媒体 - V3 Row
    private static void trackMediaV3Row(String appId, String category, int index, String title) {
        // Uses the same int-to-string conversion as trackMediaV3Banner, with title in place of
        // url.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title: %5$s", "mediaV3Row", appId, category, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", String.valueOf(index));
        params.put("title", title);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3Row", params);
    }

    // 媒体 - V3 Category
    private static void trackMediaV3Category(String appId, String category, String cardIndex, String title, String cardTitle) {
        // Logs cardIndex under index and cardTitle under groupTitle, matching the map keys below.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title: %5$s; groupTitle: %6$s", "mediaV3Category", appId, category, cardIndex, title, cardTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        // cardIndex is already a String, so this call resolves to String.valueOf(Object). It
        // returns the same text, and a null cardIndex becomes the string null rather than a null
        // map value.
        params.put("index", String.valueOf(cardIndex));
        params.put("title", title);
        params.put("groupTitle", cardTitle);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3Category", params);
    }

    // 媒体 - V3 Category More
    private static void trackMediaV3CategoryMore(String appId, String category, String cardTitle) {
        // Records appId, dataType and groupTitle for a group's more link, with no index or title.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; groupTitle: %4$s", "mediaV3CategoryMore", appId, category, cardTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("groupTitle", cardTitle);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3CategoryMore", params);
    }

    // 媒体 - V3 搜索历史
    private static void trackMediaV3SearchHistory(String appId, String category, String title) {
        // title is stored under keyword, which matches the log label.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; keyword: %4$s;", "mediaV3SearchHistory", appId, category, title));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("keyword", title);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3SearchHistory", params);
    }

    // 媒体 - V3 搜索取消
    private static void trackMediaV3SearchCancel(String appId, String category) {
        // Sends only appId and dataType.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s;", "mediaV3SearchCancel", appId, category));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3SearchCancel", params);
    }

    // 媒体 - V3 搜索结果
    private static void trackMediaV3SearchResult(String appId, String category, String index, String title, String cardTitle) {
        // Uses the same five keys as the favorite, detail and list click events below; those
        // events differ only by event id.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; groupTitle: %6$s", "mediaV3SearchResult", appId, category, index, title, cardTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", index);
        params.put("title", title);
        params.put("groupTitle", cardTitle);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3SearchResult", params);
    }

    // 媒体 - V3 收藏点击
    private static void trackMediaV3FavoriteClick(String appId, String category, String index, String title, String cardTitle) {
        // Uses the five-key shape of mediaV3SearchResult and is sent as mediaV3FavoriteClick.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; groupTitle: %6$s", "mediaV3FavoriteClick", appId, category, index, title, cardTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", index);
        params.put("title", title);
        params.put("groupTitle", cardTitle);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3FavoriteClick", params);
    }

    // 媒体 - V3 收藏更多
    private static void trackMediaV3FavoriteMore(String appId, String category, String index, String title, String intent, String cardTitle) {
        // Adds intent and stores cardTitle under itemTitle instead of groupTitle. The log label is
        // ItemTitle with a capital I, while the map key is itemTitle.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; intent: %6$s; ItemTitle: %7$s", "mediaV3FavoriteMore", appId, category, index, title, intent, cardTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", index);
        params.put("title", title);
        params.put("intent", intent);
        params.put("itemTitle", cardTitle);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3FavoriteMore", params);
    }

    // 媒体 - V3 历史记录
    private static void trackMediaV3HistoryClick(String appId, String category, String index, String title) {
        // History clicks carry index and title but no group title.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s", "mediaV3HistoryClick", appId, category, index, title));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", index);
        params.put("title", title);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3HistoryClick", params);
    }

    // 媒体 - V3 详情点击
    private static void trackMediaV3DetailClick(String appId, String category, String index, String title, String cardTitle) {
        // Uses the five-key shape of mediaV3SearchResult and is sent as mediaV3DetailClick.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; groupTitle: %6$s", "mediaV3DetailClick", appId, category, index, title, cardTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", index);
        params.put("title", title);
        params.put("groupTitle", cardTitle);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3DetailClick", params);
    }

    // 媒体 - V3 详情更多
    private static void trackMediaV3DetailMore(String appId, String category, String cardIndex, String title, String intent, String cardTitle) {
        // Uses the same six keys as mediaV3FavoriteMore: cardIndex goes under index and cardTitle
        // under itemTitle.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title: %5$s; intent: %6$s; itemTitle: %7$s", "mediaV3DetailMore", appId, category, cardIndex, title, intent, cardTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", cardIndex);
        params.put("title", title);
        params.put("intent", intent);
        params.put("itemTitle", cardTitle);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3DetailMore", params);
    }

    // 媒体 - V3 详情控制点击
    private static void trackMediaV3DetailControlClick(String appId, String category, String cardIndex, String title, String intent) {
        // Sends index, title and intent, but no item title or group title.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title: %5$s; intent: %6$s;", "mediaV3DetailControlClick", appId, category, cardIndex, title, intent));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", cardIndex);
        params.put("title", title);
        params.put("intent", intent);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3DetailControlClick", params);
    }

    // 媒体 - V3 列表点击
    private static void trackMediaV3ListClick(String appId, String category, String index, String title, String cardTitle) {
        // Uses the five-key shape of mediaV3SearchResult and is sent as mediaV3ListClick.
        Logger.d(String.format("UT - %1$s ; appId: %2$s; dataType: %3$s; index: %4$s; title:  %5$s; groupTitle: %6$s;", "mediaV3ListClick", appId, category, index, title, cardTitle));
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("dataType", category);
        params.put("index", index);
        params.put("title", title);
        params.put("groupTitle", cardTitle);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaV3ListClick", params);
    }

    private static void trackMediaSearch(@NonNull String uri, @NonNull String category) {
        // The media events without V3 use page plus appId, and category is the value stored under
        // appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaSearch", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaSearch", params);
    }

    /**
     * category goes under appId, type under type, and title under index, matching the log labels
     * appId, type and index.
     */
    private static void trackMediaSearchResult(@NonNull String uri, String category, String type, String title) {
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s; type: %4$s; index: %5$s", "mediaSearchResult", uri, category, type, title));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);
        params.put("type", type);
        params.put("index", title);
        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaSearchResult", params);
    }

    private static void trackMediaCategoryList(@NonNull String uri, String appId, String type, String id, String title, String cardTitle, String cardIndex, String index) {
        // The pattern reaches %9$s. Each log label matches the map key of the same value; for
        // example, cardTitle is logged as sectionTitle and cardIndex as section.
        Logger.d(String.format("UT: %1$s; Uri %2$s; appId: %3$s; type: %4$s; target: %5$s; title: %6$s; sectionTitle: %7$s; section: %8$s; index: %9$s;", "mediaCategoryList", uri, appId, type, id, title, cardTitle, cardIndex, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", appId);
        params.put("type", type);
        params.put("target", id);
        params.put("title", title);
        params.put("sectionTitle", cardTitle);
        params.put("section", cardIndex);
        params.put("index", index);
        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaCategoryList", params);
    }

    private static void trackMediaCategoryMore(@NonNull String uri, String category, String id, String cardTitle, String cardIndex) {
        // The keys are those of trackMediaCategoryList without type, title and index: page, appId,
        // target, sectionTitle and section.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s; target: %4$s; sectionTitle: %5$s; section: %6$s;", "mediaCategoryMore", uri, category, id, cardTitle, cardIndex));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);
        params.put("target", id);
        params.put("sectionTitle", cardTitle);
        params.put("section", cardIndex);
        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaCategoryMore", params);

    }

    private static void trackMediaTrackList(@NonNull String uri, String category, String id, String title, String cardIndex) {
        // The log prints id under title and title under target, exactly as the map below stores
        // them, so the log line and the event agree.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s; title: %4$s; target: %5$s; index: %6$s;", "mediaTrackList", uri, category, id, title, cardIndex));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);
        params.put("title", id);
        params.put("target", title);
        params.put("index", cardIndex);
        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaTrackList", params);

    }

    // 媒体-播放
    private static void trackMediaPlayerPlay(@NonNull String uri, @NonNull String category) {
        // The media player controls all send page plus appId and differ only by event id.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerPlay", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaPlayerPlay", params);
    }

    // 媒体-暂停
    private static void trackMediaPlayerPause(@NonNull String uri, @NonNull String category) {
        // Player event mediaPlayerPause with page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerPause", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaPlayerPause", params);
    }

    // 媒体-喜欢
    private static void trackMediaPlayerLike(@NonNull String uri, @NonNull String category) {
        // Player event mediaPlayerLike with page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerLike", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaPlayerLike", params);
    }

    // 媒体-不喜欢
    private static void trackMediaPlayerUnlike(@NonNull String uri, @NonNull String category) {
        // Player event mediaPlayerUnlike with page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerUnlike", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaPlayerUnlike", params);
    }

    // 媒体-黑名单
    private static void trackMediaPlayerBlack(@NonNull String uri, @NonNull String category) {
        // Player event mediaPlayerBlack with page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerBlack", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaPlayerBlack", params);
    }

    // 媒体-下一首
    private static void trackMediaPlayerNext(@NonNull String uri, @NonNull String category) {
        // Player event mediaPlayerNext with page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerNext", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaPlayerNext", params);
    }

    // 媒体-上一首
    private static void trackMediaPlayerPrevious(@NonNull String uri, @NonNull String category) {
        // Player event mediaPlayerPrevious with page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerPrevious", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaPlayerPrevious", params);
    }

    // 媒体-艺术家信息
    private static void trackMediaPlayerArtistInfo(@NonNull String uri, @NonNull String category) {
        // Player event mediaPlayerArtistInfo with page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaPlayerArtistInfo", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaPlayerArtistInfo", params);
    }

    // 媒体-关闭媒体控制
    private static void trackMediaBasicPlayerDismiss(@NonNull String uri, @NonNull String category) {
        // Sends mediaBasicPlayerDismiss with page and appId.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; appId: %3$s;", "mediaBasicPlayerDismiss", uri, category));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("appId", category);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "mediaBasicPlayerDismiss", params);
    }

    // 主页-添加设备
    private static void trackHomebaseAddDevice(@NonNull String uri) {
        // Page-only event homebaseAddDevice. trackSettingsAddDevice sends a separate id,
        // settingsAddDevice.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseAddDevice", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseAddDevice", params);
    }

    // 主页-了解更多
    private static void trackHomebaseKnowMore(@NonNull String uri) {
        // Page-only event homebaseKnowMore.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseKnowMore", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseKnowMore", params);
    }

    // 自定义事件，仅带页面
    private static void trackCustomEvent(@NonNull String uri, @NonNull String event) {
        // A generic page-only event. The caller's event string is used unchecked as both the log
        // label and the event id.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", event, uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), event, params);
    }

    // 设备列表
    private static void trackHomebaseDeviceList(@NonNull String uri, @NonNull String index, String deviceName) {
        // deviceName is stored under name and may be null, since it has no @NonNull.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "homebaseDeviceList", uri, index, deviceName));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("name", deviceName);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseDeviceList", params);
    }

    // 主页-驱动设置
    private static void trackHomebaseDriverSettings(@NonNull String uri) {
        // Page-only event homebaseDriverSettings. trackSettingsHomebaseDriverSettings sends the
        // separate id settingsHomebaseDriverSettings.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseDriverSettings", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseDriverSettings", params);
    }

    // 主页-驱动列表
    private static void trackHomebaseDriverList(@NonNull String uri, @NonNull String index, String desc) {
        // desc is stored under name, the same key the device list uses for its label.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "homebaseDriverList", uri, index, desc));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("name", desc);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseDriverList", params);
    }

    // 主页-切换房间
    private static void trackHomebaseRoomSwitch(@NonNull String uri) {
        // Page-only event homebaseRoomSwitch. The row chosen in the switch list is reported by
        // trackHomebaseSwitchRoomList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseRoomSwitch", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseRoomSwitch", params);
    }

    // 房间列表 - 点击切换房间item > 切换房间列表
    private static void trackHomebaseSwitchRoomList(@NonNull String uri, @NonNull String index) {
        // Sends page and the row index. The log line has no trailing semicolon.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s", "homebaseSwitchRoomList", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseSwitchRoomList", params);
    }

    // 设置页面: 房间设置
    private static void trackHomebaseRoomSettings(@NonNull String uri) {
        // Page-only event homebaseRoomSettings. trackSettingsHomebaseRoomSettings sends the
        // separate id settingsHomebaseRoomSettings.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseRoomSettings", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseRoomSettings", params);
    }

    // 房间设置 - 添加房间button
    private static void trackHomebaseAddRoom(@NonNull String uri) {
        // Page-only event homebaseAddRoom.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseAddRoom", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseAddRoom", params);
    }

    // 房间设置 - 删除房间button
    private static void trackHomebaseDeleteRoom(@NonNull String uri) {
        // Page-only event homebaseDeleteRoom.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebaseDeleteRoom", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseDeleteRoom", params);
    }

    // 房间设置 - 点击房间列表item
    private static void trackHomebaseRoomList(@NonNull String uri, @NonNull String index) {
        // Sends page and index under homebaseRoomList, an id distinct from homebaseSwitchRoomList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s", "homebaseRoomList", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebaseRoomList", params);
    }

    // 生态卡片 - 添加驱动 button
    private static void trackHomebasePartnerAddDriver(@NonNull String uri, @NonNull String desc) {
        // desc is logged and stored as name.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; name: %3$s", "homebasePartnerAddDriver", uri, desc));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("name", desc);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebasePartnerAddDriver", params);
    }

    // 生态卡片 - 更多驱动 link
    private static void trackHomebasePartnerMoreDriver(@NonNull String uri) {
        // Page-only event homebasePartnerMoreDriver.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebasePartnerMoreDriver", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebasePartnerMoreDriver", params);
    }

    // 生态卡片 - 隐藏
    private static void trackHomebasePartnerHide(@NonNull String uri) {
        // Page-only event homebasePartnerHide.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "homebasePartnerHide", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "homebasePartnerHide", params);
    }

    // 场景 - 了解更多
    private static void trackSceneKnowMore(@NonNull String uri) {
        // Page-only event sceneKnowMore.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneKnowMore", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneKnowMore", params);
    }

    // 场景添加 - 页面
    private static void trackSceneAddScene(@NonNull String uri) {
        // Page-only event sceneAddScene.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneAddScene", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneAddScene", params);
    }

    // 场景 - 删除场景
    private static void trackSceneDeleteScene(@NonNull String uri) {
        // Page-only event sceneDeleteScene.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneDeleteScene", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneDeleteScene", params);
    }

    // 场景列表
    private static void trackSceneList(@NonNull String uri, @NonNull String index, String name) {
        // name may be null. It is logged and stored under name alongside page and index.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "sceneList", uri, index, name));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("name", name);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneList", params);
    }

    // 触发器列表
    private static void trackSceneTriggerList(@NonNull String uri, @NonNull String index) {
        // Sends page and index under sceneTriggerList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s;", "sceneTriggerList", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneTriggerList", params);
    }

    // 添加触发器
    private static void trackSceneAddTrigger(@NonNull String uri) {
        // Page-only event sceneAddTrigger.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneAddTrigger", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneAddTrigger", params);
    }

    // 删除触发器
    private static void trackSceneDeleteTrigger(@NonNull String uri) {
        // Page-only event sceneDeleteTrigger.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneDeleteTrigger", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneDeleteTrigger", params);
    }

    // 场景命令列表
    private static void trackSceneCmdList(@NonNull String uri, @NonNull String index) {
        // Sends page and index under sceneCmdList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s;", "sceneCmdList", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneCmdList", params);
    }

    // 场景添加命令 页面
    private static void trackSceneAddCmd(@NonNull String uri) {
        // Page-only event sceneAddCmd.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneAddCmd", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneAddCmd", params);
    }

    // 删除场景命令
    private static void trackSceneDeleteCmd(@NonNull String uri) {
        // Page-only event sceneDeleteCmd.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "sceneDeleteCmd", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneDeleteCmd", params);
    }

    // 场景 - 命令列表 category
    private static void trackSceneCmdCategory(@NonNull String uri, @NonNull String index, String cateName) {
        // The log shows only uri and index. cateName reaches the delegate under name but does not
        // appear in the debug line.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s;", "sceneCmdCategory", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("name", cateName);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "sceneCmdCategory", params);
    }

    // 列表页
    private static void trackAppList(@NonNull String uri, @NonNull String index, String title, String url) {
        // A generic list click that sends page, index, title and url.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; title: %4$s; url: %5$s", "appList", uri, index, title, url));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("title", title);
        params.put("url", url);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appList", params);
    }

    // APP 闹钟管理列表
    private static void trackAppAlarmList(@NonNull String uri, @NonNull String index) {
        // Sends page and index under appAlarmList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s;", "appAlarmList", uri, index));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appAlarmList", params);
    }

    // APP 闹钟管理 添加闹钟
    private static void trackAppAddAlarm(@NonNull String uri) {
        // Page-only event appAddAlarm.
        Logger.d(String.format("UT: %1$s; Uri: %2$s", "appAddAlarm", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appAddAlarm", params);
    }

    // APP 闹钟管理 删除闹钟
    private static void trackAppDeleteAlarm(@NonNull String uri) {
        // Page-only event appDeleteAlarm.
        Logger.d(String.format("UT: %1$s; Uri: %2$s", "appDeleteAlarm", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appDeleteAlarm", params);
    }

    // APP 闹钟管理 添加主题
    private static void trackAppAlarmTopic(@NonNull String uri) {
        // Page-only event appAlarmTopic. The chosen topic row is reported separately by
        // trackAppAlarmTopicList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s", "appAlarmTopic", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appAlarmTopic", params);
    }

    // APP 闹钟管理 添加主题-列表
    private static void trackAppAlarmTopicList(@NonNull String uri, @NonNull String index, String name) {
        // Sends page, index and name under appAlarmTopicList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "appAlarmTopicList", uri, index, name));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("name", name);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appAlarmTopicList", params);
    }

    // APP 闹钟管理 添加闹钟 重复模式列表
    private static void trackAppAlarmRepeatModeList(@NonNull String uri, @NonNull String index, String name) {
        // Sends page, index and name under appAlarmRepeatModeList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; name: %4$s;", "appAlarmRepeatModeList", uri, index, name));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("name", name);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appAlarmRepeatModeList", params);
    }

    // APP 提醒管理 删除提醒
    private static void trackAppDeleteReminder(@NonNull String uri) {
        // Page-only event appDeleteReminder.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "appDeleteReminder", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appDeleteReminder", params);
    }

    // 设备列表
    private static void trackSettingsDeviceList(@NonNull String uri, @NonNull String index, String title) {
        // title is stored under type, which matches the log label.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; type: %4$s", "settingsDeviceList", uri, index, title));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("type", title);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingsDeviceList", params);
    }

    // 添加设备
    private static void trackSettingsAddDevice(@NonNull String uri) {
        // Page-only event settingsAddDevice.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingsAddDevice", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingsAddDevice", params);
    }

    // 管理设备 更多
    private static void trackSettingDeviceMore(@NonNull String uri) {
        // Page-only event settingDeviceMore, with a singular setting prefix, unlike
        // settingsAddDevice.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingDeviceMore", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingDeviceMore", params);
    }

    // 管理设备 更多 item 点击
    private static void trackDeviceSettingAction(@NonNull String uri, String title, String deviceType) {
        // Sends page, title and deviceType under deviceSettingAction.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; title: %3$s; deviceType: %4$s", "deviceSettingAction", uri, title, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("title", title);
        params.put("deviceType", deviceType);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceSettingAction", params);
    }

    // 管理设备 - 唤醒词
    private static void trackSettingsDeviceVtWord(@NonNull String uri, String vtWord) {
        // The map key is VtWord with a capital V, unlike the lower camel case keys elsewhere, so
        // the delegate receives that exact key.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; VtWord: %3$s", "settingsDeviceVtWord", uri, vtWord));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("VtWord", vtWord);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingsDeviceVtWord", params);
    }

    // 我的页面 房间设置
    private static void trackSettingsHomebaseRoomSettings(@NonNull String uri) {
        // Page-only event settingsHomebaseRoomSettings.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingsHomebaseRoomSettings", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingsHomebaseRoomSettings", params);
    }

    // 设置页面：驱动设置
    private static void trackSettingsHomebaseDriverSettings(@NonNull String uri) {
        // Page-only event settingsHomebaseDriverSettings.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingsHomebaseDriverSettings", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingsHomebaseDriverSettings", params);
    }

    // 设置页面：配网
    private static void trackDistributionNetwork(@NonNull String uri) {
        // Page-only event distributionNetwork.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "distributionNetwork", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "distributionNetwork", params);
    }

    // 设置页面：登出
    private static void trackLogout(@NonNull String uri) {
        // Page-only event logout. It only reports the action and does not sign anyone out.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "logout", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "logout", params);
    }

    // 切换设备
    private static void trackDeviceSwitch(@NonNull String uri) {
        // Page-only event deviceSwitch. The device chosen from the list is reported separately by
        // trackSwitchDeviceList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "deviceSwitch", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceSwitch", params);
    }

    // 设置页面：切换设备列表
    private static void trackSwitchDeviceList(@NonNull String uri, @NonNull String index, String type) {
        // Sends page, index and type under switchDeviceList.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; type: %4$s;", "switchDeviceList", uri, index, type));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("type", type);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "switchDeviceList", params);
    }

    // 通知
    private static void trackNotification(@NonNull String messageTitle, @NonNull String messageContent) {
        // There is no page key. The message title goes under title and the message content under
        // url.
        Logger.d("UT: notification");
        Map<String, String> params = new HashMap<>();
        params.put("title", messageTitle);
        params.put("url", messageContent);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "notification", params);
    }

    // 通知被打开
    private static void trackNotificationOpened(@NonNull String messageTitle, @NonNull String messageContent) {
        // Uses the same title and url keys as trackNotification and is sent as notificationOpened.
        Logger.d("UT: notificationOpened");
        Map<String, String> params = new HashMap<>();
        params.put("title", messageTitle);
        params.put("url", messageContent);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "notificationOpened", params);
    }

    // 禁用推送消息
    private static void trackPushIsDisabled() {
        // Passes null as the params, unlike trackDeviceOffline, which sends an empty map, so
        // onEvent receives no map at all here.
        Logger.d("UT: pushIsDisabled");

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "pushIsDisabled", null);
    }

    // 接口请求失败
    public static void trackNetworkFailed(String url, String requestBody, String method, String code, String responseBody) {
        // Public, unlike most trackers here, so code outside this class can report HTTP failures
        // directly.
        Logger.d("UT: networkFailed");

        // One UUID per call is prefixed to all five values, so the entries of one failure share an
        // id. For example, with id u and code 500, responseHeader becomes u - 500.
        String message = UUIDUtils.generateUUID() + " - ";
        Map<String, String> params = new HashMap<>();
        // Concatenation turns null arguments into the text null; a null responseBody is sent as u
        // - null. As a result, no value in this map is ever null.
        params.put("requestHeader", message + requestBody);
        params.put("request", message + url);
        params.put("responseHeader", message + code);
        // The keys differ from the parameter names: requestBody goes under requestHeader, url
        // under request, code under responseHeader, and method under response.
        params.put("response", message + method);
        params.put("responseBody", message + responseBody);

        // The UUID is generated and the map is filled before the delegate check, so that work
        // happens even when no delegate is set.
        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "networkFailed", params);
    }

    // 接口请求超时
    public static void trackNetworkTimeout(String url, String body) {
        // Timeout reports carry only the request side: the body under requestHeader and the url
        // under request.
        Logger.d("UT: networkTimeout");

        // Uses the same UUID prefix scheme as trackNetworkFailed, with a fresh id for each
        // timeout.
        String message = UUIDUtils.generateUUID() + " - ";
        Map<String, String> params = new HashMap<>();
        params.put("requestHeader", message + body);
        params.put("request", message + url);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "networkTimeout", params);
    }

    // 设备断线
    public static void trackDeviceOffline() {
        // Public and takes no parameters. It sends an empty, non-null map.
        Logger.d("UT: deviceOffline");

        Map<String, String> params = new HashMap<>();

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "deviceOffline", params);
    }

    // 账号登录失败
    public static void trackAccountLoginFailed(@NonNull String errorMsg) {
        // A public entry point for login errors.
        Logger.d("UT: accountLoginFailed");

        String message = UUIDUtils.generateUUID() + " - ";
        Map<String, String> params = new HashMap<>();
        // The UUID comes before the error text, so an error message E is sent as u - E.
        params.put("message", message + errorMsg);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "accountLoginFailed", params);
    }

    // 首页：左侧菜单
    private static void trackLeftMenu(String uri, String index, String title) {
        // Sends page, index and title under leftMenu. None of its parameters carry @NonNull.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; index: %3$s; title: %4$s;", "leftMenu", uri, index, title));

        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("index", index);
        params.put("title", title);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "leftMenu", params);
    }

    // 弹出推送会话框
    private static void trackPushDialog(boolean enter) {
        // true maps to enter and false to dismiss, in both the log line and the action value.
        Logger.d(String.format("UT: %1$s; action: %2$s;", "pushDialog", enter ? "enter" : "dismiss"));

        Map<String, String> params = new HashMap<>();
        // This ternary repeats the one in the log line, so changing one label means changing both.
        params.put("action", enter ? "enter" : "dismiss");

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "pushDialog", params);
    }

    // 弹出更新会话框
    private static void trackUpdateDialog(boolean enter) {
        // Uses the same enter and dismiss encoding as trackPushDialog, under the id updateDialog.
        Logger.d(String.format("UT: %1$s; action: %2$s;", "updateDialog", enter ? "enter" : "dismiss"));
        Map<String, String> params = new HashMap<>();
        params.put("action", enter ? "enter" : "dismiss");

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "updateDialog", params);
    }

    // wifi 5G弹窗
    private static void trackWifi5GAlertAction(String action) {
        // action is the caller's string, passed through unchanged.
        Logger.d(String.format("UT: %1$s; action: %2$s", "wifi5GAlertAction", action));
        Map<String, String> params = new HashMap<>();
        params.put("action", action);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "wifi5GAlertAction", params);
    }

    // binder config
    private static void trackBinderConfig(String linkUrl) {
        // The log labels the link as action, while the map stores it under linkUrl.
        Logger.d(String.format("UT: %1$s; action: %2$s", "binderConfig", linkUrl));
        Map<String, String> params = new HashMap<>();
        params.put("linkUrl", linkUrl);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "binderConfig", params);
    }

    // ASR 纠错 - 弹窗提示
    private static void trackAppHomeAsrCorEntry(String msg, String deviceType) {
        // msg is stored as originText and deviceType as deviceType. The log labels use different
        // capitalization from the keys.
        Logger.d(String.format("UT: %1$s; OriginText: %2$s; DeviceType: %3$s", "appHomeAsrCorEntry", msg, deviceType));
        Map<String, String> params = new HashMap<>();
        params.put("originText", msg);
        params.put("deviceType", deviceType);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appHomeAsrCorEntry", params);
    }

    // 管理设备 重新连接
    private static void trackSettingDeviceReconnect(String result) {
        // The log labels result as action, while the map stores it under deviceType.
        Logger.d(String.format("UT: %1$s; action: %2$s", "settingDeviceReconnect", result));
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", result);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingDeviceReconnect", params);
    }

    // ASR 纠错 - 页面点击事件
    private static void trackAppHomeAsrCorTouch(String buttonName, String tip) {
        // buttonName is stored under targetText and tip under buttonName. The log labels follow
        // the map keys, not the parameter names.
        Logger.d(String.format("UT: %1$s; TargetText: %2$s; ButtonName: %3$s", "appHomeAsrCorTouch", buttonName, tip));
        Map<String, String> params = new HashMap<>();
        params.put("targetText", buttonName);
        params.put("buttonName", tip);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appHomeAsrCorTouch", params);
    }

    // ASR 纠错 - 不再提示操作
    private static void trackAppHomeAsrCorNoMoreTip(String buttonName) {
        // Sends only the buttonName key.
        Logger.d(String.format("UT: %1$s; ButtonName: %2$s", "appHomeAsrCorNoMoreTip", buttonName));
        Map<String, String> params = new HashMap<>();
        params.put("buttonName", buttonName);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appHomeAsrCorNoMoreTip", params);
    }

    // APP 首页 对话历史
    private static void trackAppHomeAsrHistory(@NonNull String uri) {
        // The log shows only the event id, but the uri is still sent under page.
        Logger.d(String.format("UT: %1$s", "appHomeAsrHistory"));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appHomeAsrHistory", params);
    }

    // 管理设备 快捷方式
    private static void trackSettingDeviceShortcut(String uri, String title, String type) {
        // type is stored under deviceType.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;title: %3$s; deviceType: %4$s;", "settingDeviceShortcut", uri, title, type));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("title", title);
        params.put("deviceType", type);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingDeviceShortcut", params);
    }

    // 设备设置 拓展项
    private static void trackSettingAction(@NonNull String uri, String actionName) {
        // actionName is stored under title.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; title: %3$s;", "settingAction", uri, actionName));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("title", actionName);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingAction", params);
    }

    // ASR弹窗提示
    private static void trackAppHomeAsrPopAlert(String msg) {
        // msg is stored under buttonName.
        Logger.d(String.format("UT: %1$s; ButtonName: %2$s", "appHomeAsrPopAlert", msg));
        Map<String, String> params = new HashMap<>();
        params.put("buttonName", msg);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "appHomeAsrPopAlert", params);
    }

    // 设置页面: 账号设置
    private static void trackSettingAccount(@NonNull String uri) {

        // Page-only event settingAccount, using the singular setting prefix.
        Logger.d(String.format("UT: %1$s; Uri: %2$s;", "settingAccount", uri));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "settingAccount", params);
    }

    // 账号设置 - 操作项
    private static void trackAccountSettingAction(@NonNull String uri, String actionName) {
        // Has the same shape as trackSettingAction: actionName is stored under title, with id
        // accountSettingAction.
        Logger.d(String.format("UT: %1$s; Uri: %2$s; title: %3$s;", "accountSettingAction", uri, actionName));
        Map<String, String> params = new HashMap<>();
        params.put("page", uri);
        params.put("title", actionName);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), "accountSettingAction", params);
    }

    private static void trackEvent(String eventId, Map<String, String> params) {
        // A catch-all for arbitrary events. The caller supplies both the id and the map, and the
        // map is passed on as given, including null. Only the id is logged.
        Logger.d("UT: " + eventId);

        if (delegate != null)
            delegate.onEvent(XBaseManager.getInstance().getApplication(), eventId, params);
    }
}

package com.qualerix.mobile.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.device.DeviceManager;
import com.qualerix.mobile.lib.xbase.storage.UserDao;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.qualerix.mobile.sdk.callback.IGetDeviceListCallback;
import com.qualerix.mobile.sdk.callback.InitCompletedCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import qualeriscloud.CloudServer;

/**
 * The SDK as a host app starts it: the stand-in cloud on 127.0.0.1, qualerix.cloud, init with the demo keys.
 * One cloud serves all these tests, as one cloud serves a host app's process (the SDK keeps the app
 * config and its media URLs for the process).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class SdkCloudTestBase {
    protected static CloudServer cloud;

    @Before
    public void startCloudAndSdk() throws Exception {
        if (cloud == null) {
            cloud = CloudServer.start(0);
        }
        System.setProperty("qualerix.cloud", cloud.url());
        final AtomicReference<String> init = new AtomicReference<>();
        QualerixMobileSDK.init(RuntimeEnvironment.getApplication(), CloudServer.DEMO_KEY, CloudServer.DEMO_SECRET,
                CloudServer.DEMO_ACCESS_KEY, new InitCompletedCallback() {
                    @Override public void onInitSuccess() { init.set("ok"); }
                    @Override public void onInitFailed(String code, String msg) { init.set(code); }
                });
        assertTrue("ok".equals(init.get()));
    }

    @After
    public void stopSdkAndCloud() {
        XBaseManager.release();
        UserDao.clearUser();
        RKAccountManager.getInstance().release();
        System.clearProperty("qualerix.cloud");
    }

    /** Company-token login, as a host app with its own accounts makes it. */
    protected void tokenLogin() throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        QualerixMobileSDK.account.tokenLogin("teacher-7", "company-token-7", new ILoginResultCallback() {
            @Override public void onLoginSucceed() { result.set("ok"); }
            @Override public void onLoginFailed(String code, String reason) { result.set(code + " " + reason); }
        });
        await(() -> result.get() != null);
        assertTrue(result.get(), "ok".equals(result.get()));
    }

    /** Password login of the cloud's seeded account (two speakers). */
    protected void passwordLogin() throws Exception {
        final AtomicReference<String> result = new AtomicReference<>();
        QualerixMobileSDK.account.login(CloudServer.USER, CloudServer.PASSWORD, new ILoginResultCallback() {
            @Override public void onLoginSucceed() { result.set("ok"); }
            @Override public void onLoginFailed(String code, String reason) { result.set(code + " " + reason); }
        });
        await(() -> result.get() != null);
        assertTrue(result.get(), "ok".equals(result.get()));
    }

    /** Password login, then the device list (the channel pings the devices of the list). */
    protected List<SDKDevice> loginWithDevices() throws Exception {
        passwordLogin();
        final AtomicReference<Object> result = new AtomicReference<>();
        QualerixMobileSDK.device.getDeviceList(new IGetDeviceListCallback() {
            @Override public void onGetDeviceListSucceed(List<SDKDevice> list) { result.set(list); }
            @Override public void onGetDeviceListFailed(String code, String reason) { result.set(code); }
        });
        await(() -> result.get() != null);
        assertTrue(String.valueOf(result.get()), result.get() instanceof List);
        return (List<SDKDevice>) result.get();
    }

    /**
     * Login and device list, then until the channel is up and the first speaker has answered its ping: the
     * SDK drops what it sends over the channel before that (the versions it learnt stay for the process).
     */
    protected List<SDKDevice> loginWithChannel() throws Exception {
        List<SDKDevice> devices = loginWithDevices();
        await(() -> DeviceManager.getInstance().getCachedDevice(CloudServer.MINI).isOnline());
        return devices;
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

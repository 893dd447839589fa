package com.alrirel.microschoolteacher.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.LoginActivity;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import qualeriscloud.CloudServer;
import schoolserver.SchoolServer;

/**
 * The app's job tests: the real screens against schoolserver.SchoolServer on 127.0.0.1, which the
 * app reaches through the school.server setting (set before the app's Retrofit is built).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTestBase {
    /** The seed's class teacher (identity t1, school s1, classes c1 and c2). */
    protected static final String PHONE = "13800000001";
    protected static SchoolServer server;

    /** The SDK's cloud on this machine too (the app inits the SDK and lists its devices). */
    protected static CloudServer cloud;

    /** Set before the first test's UsiApplication inits the SDK; other test classes may clear it. */
    @BeforeClass
    public static void pointSdkAtCloud() throws java.io.IOException {
        if (cloud == null) {
            cloud = CloudServer.start(0);
        }
        System.setProperty("qualerix.cloud", cloud.url());
    }

    /** A fresh server (seed state) for every test. */
    @Before
    public void startServer() {
        server = SchoolServer.start(0);
        System.setProperty("school.server", server.url());
    }

    protected static UsiApplication app() {
        return UsiApplication.getUisapplication();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on io threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + toast());
            }
            Thread.sleep(20);
        }
    }

    /** Lets the requests a screen sent on opening come back. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    protected static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens a test opened, so none stays registered on the event bus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or never resumed
            }
        }
        opened.clear();
        server.stop();
    }

    /** Opens the screen the last click started, checking it is of the given class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        if (!cls.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName());
        }
        return open(cls, next);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The fragment of the given class that the screen holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Clicks the view showing the given text under root (dialog buttons, popup rows). */
    protected static void clickText(View root, String label) {
        View v = findText(root, label);
        assertNotNull("no view shows " + label, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View findText(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the latest app dialog's input field. */
    protected static void dialogInput(String text) {
        ((EditText) latestDialog().findViewById(R.id.dialog_input_et)).setText(text);
    }

    /** Clicks the latest app dialog's enter button. */
    protected static void enter() {
        latestDialog().findViewById(R.id.dialog_enter_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks row index of a list the way a tap does (row view, position after headers, id). */
    protected static void clickRow(AdapterView<?> list, int index) {
        int position = index + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        Adapter adapter = list.getAdapter();
        View row = adapter.getView(position, null, list);
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, position, adapter.getItemId(position));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view of a RecyclerView row, after a layout pass. */
    protected static View recyclerRow(RecyclerView rv, int index) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index, holder);
        return holder.itemView;
    }

    /** Turns wheel index of the latest picker dialog by one step, as a fling on it does. */
    protected static void spin(int index) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(latestDialog(), NumberPicker.class, wheels);
        NumberPicker wheel = wheels.get(index);
        wheel.setValue(wheel.getValue() + 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <V extends View> void collect(View v, Class<V> cls, List<V> out) {
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), cls, out);
            }
        }
    }

    /** Opens row index's right swipe menu and clicks its item with the given label. */
    protected static void swipeMenu(RecyclerView rv, int index, String label) {
        View row = recyclerRow(rv, index);
        SwipeMenuLayout layout = (SwipeMenuLayout) row;
        layout.smoothOpenRightMenu(0);
        layout.computeScroll();
        View item = findText(row, label);
        assertNotNull("no menu item " + label, item);
        ((View) item.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the login screen: SMS code from the server's console, then login. */
    protected static MainActivity login() throws Exception {
        final LoginActivity login = open(LoginActivity.class);
        final String old = server.smsCode(PHONE);
        type(login, R.id.phonenumber_et, PHONE);
        click(login, R.id.dumiao_iv);
        waitUntil(() -> server.smsCode(PHONE) != null && !server.smsCode(PHONE).equals(old));
        type(login, R.id.codenumber_et, server.smsCode(PHONE));
        click(login, R.id.login_iv);
        waitUntil(login::isFinishing);
        MainActivity main = follow(login, MainActivity.class);
        // The seed offers an optional update on every start: wait for its dialog, so that the dialogs
        // a job opens later are the latest ones.
        waitUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                TextView enter = d.getWindow().getDecorView().findViewById(R.id.dialog_enter_tv);
                if (enter != null && "更新".equals(enter.getText().toString())) {
                    return true;
                }
            }
            return false;
        });
        return main;
    }
}

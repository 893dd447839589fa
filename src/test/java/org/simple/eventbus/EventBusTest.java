package org.simple.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The tag-based bus the screens talk through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    static class Base {
        final List<String> heard = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Subscriber(tag = "SetChoseInfoBean")
        private void updateUserWithTag(String user) {
            heard.add("chose:" + user);
            threads.add(Thread.currentThread());
        }
    }

    static class Screen extends Base {
        @Subscriber(mode = ThreadMode.MAIN, tag = "binding_watch4g_succeed")
        private void finishActivity(String str) {
            heard.add("bound:" + str);
        }

        @Subscriber(tag = "SetChoseInfoBean")
        private void count(Integer n) {
            heard.add("count:" + n);
        }
    }

    private final Screen screen = new Screen();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
    }

    @Test
    public void deliversByTagAndParameterTypeToPrivateMethodsOfTheClassAndItsSuperclasses() {
        EventBus.getDefault().register(screen);
        EventBus.getDefault().register(screen);

        EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");
        EventBus.getDefault().post("绑定设备成功", "binding_watch4g_succeed");
        EventBus.getDefault().post(3, "SetChoseInfoBean");
        EventBus.getDefault().post("xiaoxi", "Switch_Teacher");

        assertEquals(3, screen.heard.size());
        assertTrue(screen.heard.containsAll(java.util.Arrays.asList("chose:xiaoxi", "bound:绑定设备成功", "count:3")));
    }

    @Test
    public void mainModeFromAnotherThreadRunsOnTheMainLooper() throws Exception {
        EventBus.getDefault().register(screen);
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");
            }
        });
        poster.start();
        poster.join();
        assertTrue(screen.heard.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[chose:xiaoxi]", screen.heard.toString());
        assertSame(Looper.getMainLooper().getThread(), screen.threads.get(0));
    }

    @Test
    public void unregisteredObjectHearsNothingIncludingPostsAlreadyQueued() throws Exception {
        EventBus.getDefault().register(screen);
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");
            }
        });
        poster.start();
        poster.join();
        EventBus.getDefault().unregister(screen);
        EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");

        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.heard.isEmpty());
    }
}

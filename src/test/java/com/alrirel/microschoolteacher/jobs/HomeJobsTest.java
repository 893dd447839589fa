/*
 * Drives the Home tab and the screens it opens against the fresh seed server each test starts.
 * Each test logs in first, then reaches the Homefragment's view and acts on it. The JobTestBase
 * helpers idle the main looper until the answers arrive. Each started screen is then taken from
 * the activity's started-intent queue and opened, and the counts checked (two slides, three
 * articles, two cameras) come from the server's seed state.
 */
package com.alrirel.microschoolteacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.alrirel.microschoolteacher.Activity.ClassLiveActivity;
import com.alrirel.microschoolteacher.Activity.EquipmentNoticeActivity;
import com.alrirel.microschoolteacher.Activity.H5Activity;
import com.alrirel.microschoolteacher.Activity.HomeWorkAcitivity;
import com.alrirel.microschoolteacher.Activity.IssueDynamicActivity;
import com.alrirel.microschoolteacher.Activity.MessageActivity;
import com.alrirel.microschoolteacher.Activity.SchoolMessageActivity;
import com.alrirel.microschoolteacher.Activity.StudentTaskNoticeActivity;
import com.alrirel.microschoolteacher.Activity.SystemNoticeActivity;
import com.alrirel.microschoolteacher.Activity.VideoPlayActivity;
import com.alrirel.microschoolteacher.Fragment.Homefragment;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.View.VideoPlayView;
import com.alrirel.microschoolteacher.View.WebViewBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A7-A11: the Home tab, the message centre, cameras and H5 pages. */
public class HomeJobsTest extends JobTestBase {

    /**
     * Roots every Home lookup in the Homefragment that MainActivity holds; fragment() throws an
     * AssertionError when no such fragment is attached.
     */
    private static View home(MainActivity main) {
        return fragment(main, Homefragment.class).getView();
    }

    @Test
    public void a7_bannerShowsTheSchoolsSlides() throws Exception {
        MainActivity main = login();
        // The banner widget wraps its pages: its first child is cast to ViewPager so the slides
        // can be counted through the pager's adapter.
        ViewPager pager = (ViewPager) ((ViewGroup) home(main).findViewById(R.id.convenientBanner)).getChildAt(0);
        // The adapter is set only once the slides arrive, so null is checked before the count;
        // waitUntil fails after 15 seconds, reporting the last toast.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
    }

    @Test
    public void a8_newsListOpensAnArticle() throws Exception {
        MainActivity main = login();
        RecyclerView news = home(main).findViewById(R.id.education_rv);
        waitUntil(() -> news.getAdapter().getItemCount() == 3);
        // recyclerRow measures and lays the list out at 1080x4000 first, because without a layout
        // pass no view holder exists for row 0.
        recyclerRow(news, 0).performClick();
        // peek leaves the intent queued; getNextStartedActivity then removes it, which is why open
        // is used below instead of follow.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals("小学数学思维训练", article.getStringExtra("titleName"));
        assertTrue(article.getStringExtra("html").contains("生活中的数量关系"));
        // Opening H5Activity with the captured intent checks the article screen starts from those
        // extras.
        open(H5Activity.class, article);
    }

    @Test
    public void a9_messageCentreShowsCountsAndOpensNoticeScreens() throws Exception {
        MainActivity main = login();
        home(main).findViewById(R.id.message_iv).performClick();
        MessageActivity centre = follow(main, MessageActivity.class);
        // The counters become visible only after the counts request answers, so this wait comes
        // before reading them.
        waitUntil(() -> centre.findViewById(R.id.system_count_tv).getVisibility() == View.VISIBLE);
        assertEquals("2", text(centre, R.id.system_count_tv));
        assertEquals("2", text(centre, R.id.device_count_tv));
        // Each click is followed at once by follow, which takes the next started intent and checks
        // its class, so clicks and screens stay paired in order.
        click(centre, R.id.school_notice_rl);
        follow(centre, SchoolMessageActivity.class);
        click(centre, R.id.system_notice_rl);
        follow(centre, SystemNoticeActivity.class);
        click(centre, R.id.device_notice_rl);
        follow(centre, EquipmentNoticeActivity.class);
        click(centre, R.id.homework_notice_rl);
        follow(centre, StudentTaskNoticeActivity.class);
        click(centre, R.id.homework_rl);
        follow(centre, HomeWorkAcitivity.class);
    }

    @Test
    public void a10_cameraListPlaysALiveStream() throws Exception {
        MainActivity main = login();
        home(main).findViewById(R.id.classlive_iv).performClick();
        ClassLiveActivity live = follow(main, ClassLiveActivity.class);
        GridView grid = live.findViewById(R.id.classlive_gv);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        clickRow(grid, 0);
        waitUntil(() -> shadowOf(live).peekNextStartedActivity() != null);
        VideoPlayActivity player = follow(live, VideoPlayActivity.class);
        String stream = player.getIntent().getStringExtra("videoUrl");
        assertTrue(stream.contains("CAM0001"));
        // The shadow media player only prepares sources it has media info for: this registers the
        // stream with a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(stream)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoPlayView video = player.findViewById(R.id.video_play);
        // Robolectric never creates the fake surface by itself, so each registered callback is
        // told the surface exists, which lets playback start.
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.getHolder());
        }
        waitUntil(video::isPlaying);
        // The play button toggles: the first click pauses, the second resumes.
        click(player, R.id.play_btn_im);
        assertFalse(video.isPlaying());
        click(player, R.id.play_btn_im);
        assertTrue(video.isPlaying());
        // The title bar's visibility is captured before the content tap, and the main looper is
        // run for one second afterwards so delayed work can change it.
        int shown = player.findViewById(R.id.title_root_rl).getVisibility();
        player.findViewById(android.R.id.content).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(shown != player.findViewById(R.id.title_root_rl).getVisibility());
        // The camera list screen is still open, so its second row can be clicked; the expected
        // toast reports that device as offline.
        clickRow(grid, 1);
        waitUntil(() -> "设备不在线！".equals(toast()));
    }

    @Test
    public void a11_h5PageCarriesTokenAndBridgeOpensScreens() throws Exception {
        MainActivity main = login();
        home(main).findViewById(R.id.classcircle_iv).performClick();
        H5Activity page = follow(main, H5Activity.class);
        // The WebView is added as the first child of the content container rather than found by
        // id.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.content_web_Rl)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is passed as the assertion message so a failure shows what was loaded; the token
        // query must equal the app's shared token.
        assertTrue(url, url.startsWith(server.url() + "/usi/teacher/pages/class/index.html?token=" + app().getSharedToken()));
        // The bridge is the object the page registered under the JavaScript name "android", so
        // calling it stands for a call from the page.
        WebViewBaseActivity.JsHandlerAbs bridge = (WebViewBaseActivity.JsHandlerAbs) shadowOf(web).getJavascriptInterface("android");
        bridge.setClickUrl("添加", "issue?type=3");
        // getIntExtra defaults to 0, so an issue screen started without the type extra fails this
        // check.
        assertEquals(3, follow(page, IssueDynamicActivity.class).getIntent().getIntExtra("issueType", 0));
        bridge.makingCall("02087650001");
        // Idling the main looper lets any work the bridge posted run before the started dial
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02087650001", dial.getDataString());
    }
}

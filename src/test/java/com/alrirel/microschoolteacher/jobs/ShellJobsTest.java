/*
 * Exercises the app shell under Robolectric: start-up with a stored session, SMS login, logout
 * from settings, the update dialog, the unread badge, tab switching with double back to exit, and
 * the Mine tab's identity switch. Each test starts with login from the shared base, which yields
 * the main screen. It then checks views, stored session values read through app(), and the toasts,
 * dialogs and popups that Robolectric records. SeedState can change one seeded server value before
 * login, as the forced-update test does.
 */
package com.alrirel.microschoolteacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alrirel.microschoolteacher.AppStart;
import com.alrirel.microschoolteacher.Activity.AppVersionActivity;
import com.alrirel.microschoolteacher.Activity.H5Activity;
import com.alrirel.microschoolteacher.Activity.LoginActivity;
import com.alrirel.microschoolteacher.Fragment.Homefragment;
import com.alrirel.microschoolteacher.Fragment.MineFragment;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.SeedState;

/** A1-A6 and A19: start, login, logout, update, message badge, tabs, Mine tab. */
public class ShellJobsTest extends JobTestBase {

    @Test
    public void a1_startWithStoredTokenShowsMainWithHomeTabBannerAndNews() throws Exception {
        login();
        // AppStart.launch is handed the list of opened screens and must come up on the main
        // screen, because login has already stored a token.
        MainActivity main = (MainActivity) AppStart.launch(opened);
        assertTrue(main.findViewById(R.id.home_tv).isSelected());
        View home = fragment(main, Homefragment.class).getView();
        // The banner's first child is taken as its ViewPager. Both the banner and the news list
        // load asynchronously, so one wait requires two pages and three news items together.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        RecyclerView news = home.findViewById(R.id.education_rv);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2
                && news.getAdapter().getItemCount() == 3);
    }

    @Test
    public void a2_loginWithSmsCodeStoresSession() throws Exception {
        MainActivity main = login();
        assertFalse(app().getSharedToken().isEmpty());
        assertEquals("s1", app().getSharedSchoolId());
        // The intent that started the main screen must carry 0 as its int extra; -1 is the default
        // when the extra is absent.
        assertEquals(0, main.getIntent().getIntExtra("int", -1));
    }

    @Test
    public void a3_logoutFromSettingsPage() throws Exception {
        MainActivity main = login();
        click(main, R.id.mine_lay);
        MineFragment mine = fragment(main, MineFragment.class);
        mine.getView().findViewById(R.id.set_lay).performClick();
        H5Activity settings = follow(main, H5Activity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sign_out_tv).getVisibility());
        click(settings, R.id.sign_out_tv);
        // After the sign-out is confirmed with enter, the login screen must follow from settings
        // and the stored token must be an empty string.
        enter();
        follow(settings, LoginActivity.class);
        assertEquals("", app().getSharedToken());
    }

    @Test
    public void a4_updateDialogOpensTheUpdate() throws Exception {
        MainActivity main = login();
        // The update dialog appears asynchronously after login, so the test waits for a showing
        // latest dialog before reading its enter button.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("更新", text(latestDialog(), R.id.dialog_enter_tv));
        enter();
        AppVersionActivity update = follow(main, AppVersionActivity.class);
        String url = text(update, R.id.url_tv);
        // The shown URL must point at the test server and end in .apk. The update button must then
        // start a VIEW intent carrying that exact URL.
        assertTrue(url, url.startsWith(server.url()) && url.endsWith(".apk"));
        click(update, R.id.update_tv);
        Intent view = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void a4_forcedUpdateStaysUpAfterItsButton() throws Exception {
        // Setting the seeded appVersion type to 1 before login makes the update forced. After its
        // button is pressed and the update screen opens, the same dialog object must still be
        // showing.
        SeedState.set(server, "appVersion", "type", "1");
        MainActivity main = login();
        Dialog update = ShadowDialog.getLatestDialog();
        enter();
        follow(main, AppVersionActivity.class);
        assertTrue(update.isShowing());
    }

    @Test
    public void a5_unreadCountBadgeOnMainHomeAndMine() throws Exception {
        MainActivity main = login();
        waitUntil(() -> text(main, R.id.messagehongdian_tv).length() > 0);
        // The badge text must equal the count in the app's message-count bean, so both come from
        // the same server answer. The remind icon on Home and the badge on the Mine tab must then
        // become visible as well.
        int count = app().getMessagecountBean().getDatas().getMessageCountDto().getCount();
        assertTrue(count > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.messagehongdian_tv).getVisibility());
        assertEquals(String.valueOf(count), text(main, R.id.messagehongdian_tv));
        View home = fragment(main, Homefragment.class).getView();
        waitUntil(() -> home.findViewById(R.id.message_remind_iv).getVisibility() == View.VISIBLE);
        click(main, R.id.mine_lay);
        View mine = fragment(main, MineFragment.class).getView();
        waitUntil(() -> mine.findViewById(R.id.messagehongdian_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void a6_tabsSwitchAndDoubleBackExits() throws Exception {
        MainActivity main = login();
        click(main, R.id.security_iv);
        assertTrue(main.findViewById(R.id.security_iv).isSelected());
        click(main, R.id.mine_lay);
        assertTrue(main.findViewById(R.id.mine_tv).isSelected());
        click(main, R.id.home_tv);
        assertTrue(main.findViewById(R.id.home_tv).isSelected());
        // The first back press only shows the exit hint and leaves the activity running. The
        // second press, sent right after, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序！！！", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void a19_mineShowsProfileAndSwitchesIdentity() throws Exception {
        MainActivity main = login();
        click(main, R.id.mine_lay);
        View mine = fragment(main, MineFragment.class).getView();
        // Profile fields load asynchronously, so the test waits for the school name before reading
        // the identity label.
        waitUntil(() -> "阳光实验小学".equals(text(mine, R.id.schoolname_tv)));
        assertEquals("班主任", text(mine, R.id.identity_tv));
        mine.findViewById(R.id.identity_tv).performClick();
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView rows = popup.getContentView().findViewById(R.id.student_listview);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        // Clicking position 1 of the popup's two identity rows switches to the second identity.
        // The school name, the identity label and the stored school id (s2) must all follow.
        rows.performItemClick(null, 1, 1);
        waitUntil(() -> "星河中学".equals(text(mine, R.id.schoolname_tv)));
        assertEquals("任课老师", text(mine, R.id.identity_tv));
        assertEquals("s2", app().getSharedSchoolId());
    }
}

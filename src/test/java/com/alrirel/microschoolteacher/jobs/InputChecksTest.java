/*
 * Checks the input rules the job tests depend on through the real screens: refusing toasts for
 * empty or short entries, the three-clip voice limit and the return to login after a token is
 * replaced. Most tests log in first; the login test alone works on a fresh login screen.
 */
package com.alrirel.microschoolteacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alrirel.microschoolteacher.Activity.InfoCenterAddRelatedActivity;
import com.alrirel.microschoolteacher.Activity.LoginActivity;
import com.alrirel.microschoolteacher.Activity.PublishHomeWorkAcitivity;
import com.alrirel.microschoolteacher.Activity.UnionCareforLoveCentralityActivity;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;

import org.junit.Test;

/** The input checks the jobs rest on, and the "0002" path back to the login screen. */
public class InputChecksTest extends JobTestBase {

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPhoneLength() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_iv);
        assertEquals("请输入手机号！！！", toast());
        // Seven digits are refused when a code is requested, before any code is sent.
        type(login, R.id.phonenumber_et, "1380000");
        click(login, R.id.dumiao_iv);
        assertEquals(login.getString(R.string.please_enter_the_correct_number), toast());
        // With a phone number now typed, login is refused next for the missing code.
        click(login, R.id.login_iv);
        assertEquals("请输入验证码！！！", toast());
    }

    @Test
    public void relativeNeedsANameAndAnElevenDigitMobile() throws Exception {
        login();
        // The extras name the student and the screen's mode with the keys the screen reads.
        InfoCenterAddRelatedActivity add = open(InfoCenterAddRelatedActivity.class,
                new Intent(app(), InfoCenterAddRelatedActivity.class).putExtra("careStudentId", "cs1").putExtra("tapy", "0"));
        // On an empty form the name is the first field checked.
        click(add, R.id.confirmed_tv);
        assertEquals(add.getString(R.string.unfilled_name), toast());
        type(add, R.id.name_et, "刘敏");
        // Relation, state and guardian are set from their dialogs' preset values so that only the
        // short mobile number can fail below.
        click(add, R.id.relation_root_rl);
        clickText(latestDialog(), "确定");
        click(add, R.id.state_root_rl);
        clickText(latestDialog(), "确定");
        click(add, R.id.guardian_tv);
        clickText(latestDialog(), "确定");
        type(add, R.id.mobile_phone_et, "1370000");
        click(add, R.id.confirmed_tv);
        assertEquals(add.getString(R.string.please_enter_the_correct_mobile_phone_number), toast());
    }

    @Test
    public void homeworkTakesAtMostThreeVoiceClips() throws Exception {
        login();
        PublishHomeWorkAcitivity publish = open(PublishHomeWorkAcitivity.class);
        // Three clips are accepted; the fourth hold opens a dialog stating the limit instead.
        for (int i = 0; i < 3; i++) {
            HomeworkJobsTest.record(publish);
        }
        HomeworkJobsTest.record(publish);
        assertTrue(findText(latestDialog(), "最多只能添加三段语音") != null);
    }

    @Test
    public void anExpiredSessionLeadsToTheLoginScreen() throws Exception {
        login();
        // Replacing the stored token makes the server refuse it, and each screen below must then
        // start LoginActivity.
        app().setToken("expired");
        UnionCareforLoveCentralityActivity care = open(UnionCareforLoveCentralityActivity.class);
        waitUntil(() -> shadowOf(care).peekNextStartedActivity() != null);
        follow(care, LoginActivity.class);
        // The main screen must also send an expired session back to the login screen.
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        follow(main, LoginActivity.class);
    }
}

/*
 * Drives the school-notice, sent-notification, system, device and homework-notice screens end to
 * end under Robolectric. Each test logs in, opens a screen, picks a row and checks the detail
 * screen it leads to. The two private helpers serve the tests: rows unwraps a pull-to-refresh list
 * and waits until it holds a data row, and findEditText walks a view tree to the first text field.
 * Results that arrive asynchronously are polled through waitUntil from the shared base rather than
 * assumed to be ready.
 */
package com.alrirel.microschoolteacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.inputmethod.EditorInfo;

import com.alrirel.microschoolteacher.Activity.EquipmentNoticeActivity;
import com.alrirel.microschoolteacher.Activity.HomeWorkMessageDetaileActivity;
import com.alrirel.microschoolteacher.Activity.IssueSchoolMyNotificationActivity;
import com.alrirel.microschoolteacher.Activity.SchoolMessageActivity;
import com.alrirel.microschoolteacher.Activity.SchoolMessageDetailsActivity;
import com.alrirel.microschoolteacher.Activity.SchoolMyMessageDetailsActivity;
import com.alrirel.microschoolteacher.Activity.StudentTaskNoticeActivity;
import com.alrirel.microschoolteacher.Activity.SystemDeviceMessgeDetailsActivity;
import com.alrirel.microschoolteacher.Activity.SystemMessageDetailsActivity;
import com.alrirel.microschoolteacher.Activity.SystemNoticeActivity;
import com.alrirel.microschoolteacher.Fragment.MymessageFragment;
import com.alrirel.microschoolteacher.Fragment.SchoolmessageFragment;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.R;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.robolectric.shadows.ShadowApplication;

/** A20-A23: school, sent, system, device and homework notices. */
public class MessageJobsTest extends JobTestBase {

    /**
     * Returns the inner ListView of the pull-to-refresh widget with the given id. It blocks until
     * the adapter exists and its count exceeds headers plus footers, which is the first point at
     * which a data row can be clicked. With one header and no footer, for example, it returns only
     * once the count reaches 2.
     */
    private static ListView rows(View root, int id) throws Exception {
        ListView list = ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    @Test
    public void a20_schoolNoticeReadAndCommented() throws Exception {
        login();
        SchoolMessageActivity inbox = open(SchoolMessageActivity.class);
        View tab = fragment(inbox, SchoolmessageFragment.class).getView();
        clickRow(rows(tab, R.id.pullto_listview), 1);
        SchoolMessageDetailsActivity notice = follow(inbox, SchoolMessageDetailsActivity.class);
        RecyclerView comments = notice.findViewById(R.id.content_rv);
        // The detail screen must hold exactly two comments, so the check on row 1 and the later
        // wait for three rows both depend on the seeded notice carrying two comments.
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        assertTrue(findText(recyclerRow(comments, 1), "收到") != null);
        // Clicking the first comment's root layout shows a popup. Robolectric's shadow application
        // keeps the latest popup window, and its content view is searched for the text field.
        recyclerRow(comments, 0).findViewById(R.id.comment_root_rl).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText input = (EditText) findEditText(popup.getContentView());
        input.setText("好的");
        // The reply is submitted through the send editor action rather than a button. The wait
        // passes only once the comment list grows from two rows to three.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> comments.getAdapter().getItemCount() == 3);
    }

    /**
     * Depth-first search in child order. It returns the view itself if it is an EditText;
     * otherwise it recurses into each child of a ViewGroup and returns the first hit. A leaf that
     * is not a text field, or a tree without one, yields null.
     */
    private static View findEditText(View v) {
        if (v instanceof EditText) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void a21_sentNotificationsAndPublishToAClass() throws Exception {
        login();
        SchoolMessageActivity inbox = open(SchoolMessageActivity.class);
        click(inbox, R.id.may_lay);
        View mine = fragment(inbox, MymessageFragment.class).getView();
        mine.findViewById(R.id.add_iv).performClick();
        IssueSchoolMyNotificationActivity issue = follow(inbox, IssueSchoolMyNotificationActivity.class);
        click(issue, R.id.type_item_root_rl);
        // A notification type is picked and its dialog confirmed before the scope list is touched.
        clickText(latestDialog(), "确定");
        RecyclerView scope = issue.findViewById(R.id.grade_list_rv);
        // the grades the screen asked for on opening are in before the scope opens (opening it
        // while they are still on their way asks again, and both answers are listed)
        waitUntil(() -> scope.getAdapter().getItemCount() > 0);
        click(issue, R.id.scope_item_root_rl);
        // Counting the grades before expanding the first one lets the next wait detect the classes
        // inserted beneath it. The first class then sits at row 1, right under grade row 0.
        int grades = scope.getAdapter().getItemCount();
        recyclerRow(scope, 0).performClick();
        waitUntil(() -> scope.getAdapter().getItemCount() > grades);
        assertTrue(text(recyclerRow(scope, 1), R.id.class_name_tv).startsWith("一年级1班"));
        recyclerRow(scope, 1).performClick();
        type(issue, R.id.title_et, "周五大扫除");
        type(issue, R.id.content_et, "请带抹布。");
        click(issue, R.id.issue_btn_tv);
        // Publishing is judged only by the latest toast matching the issue_ok string.
        waitUntil(() -> issue.getString(R.string.issue_ok).equals(toast()));
        // The sent list in the already open mine tab must then show a row. Row 0 is expected to be
        // the new notification, whose detail shows its title.
        ListView sent = rows(mine, R.id.list_view);
        clickRow(sent, 0);
        SchoolMyMessageDetailsActivity detail = follow(inbox, SchoolMyMessageDetailsActivity.class);
        waitUntil(() -> findText(detail.getWindow().getDecorView(), "周五大扫除") != null);
        // a reload asked for by a read notice lists each notification once, and a list that the
        // user leaves while it reloads takes its late answer without a crash
        SchoolMessageActivity left = open(SchoolMessageActivity.class);
        click(left, R.id.may_lay);
        View leaving = fragment(left, MymessageFragment.class).getView();
        settle();
        // The count taken after settling is the baseline. The tagged EventBus post asks the lists
        // to reload, and the count must be unchanged afterwards, so a reload must not list any
        // notification twice.
        int shown = sent.getAdapter().getCount();
        EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");
        // the answers are queued on the main looper before the screen is destroyed
        Thread.sleep(500);
        // opened holds the screens the test opened. The last one, the second inbox, is taken
        // through pause, stop and destroy while its reload answers are still queued.
        opened.get(opened.size() - 1).pause().stop().destroy();
        settle();
        assertEquals(shown, sent.getAdapter().getCount());
        // The list of the destroyed screen is still expected to fill, so a late answer reaching a
        // screen that was left must not crash.
        rows(leaving, R.id.list_view);
        // a pull-down that fails ends the pull
        server.stop();
        PullToRefreshListView pull = mine.findViewById(R.id.list_view);
        // Down at y 100, moves to 250 and then 700, and up at 700: a 600-pixel downward drag on
        // the list.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 250, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 700, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue(pull.isRefreshing());
        waitUntil(() -> !pull.isRefreshing());
    }

    @Test
    public void a22_systemAndDeviceNoticesAndAnSosNote() throws Exception {
        login();
        SystemNoticeActivity system = open(SystemNoticeActivity.class);
        clickRow(rows(system.getWindow().getDecorView(), R.id.pullto_listview), 0);
        SystemMessageDetailsActivity sys = follow(system, SystemMessageDetailsActivity.class);
        // The system detail only has to show a non-empty title. The device detail below waits for
        // the seeded student name to appear.
        assertTrue(text(sys, R.id.title_tv).length() > 0);

        EquipmentNoticeActivity devices = open(EquipmentNoticeActivity.class);
        clickRow(rows(devices.getWindow().getDecorView(), R.id.pullto_listview), 0);
        SystemDeviceMessgeDetailsActivity alarm = follow(devices, SystemDeviceMessgeDetailsActivity.class);
        waitUntil(() -> text(alarm, R.id.context_tv).contains("张小雨"));
        // The seek-help icon opens a dialog that the base helpers fill and confirm. Success is
        // judged by the send_sos_succeed toast.
        click(alarm, R.id.seek_help_iv);
        dialogInput("请老师到校门口");
        enter();
        waitUntil(() -> alarm.getString(R.string.send_sos_succeed).equals(toast()));
    }

    @Test
    public void a23_homeworkNoticeOpensTheMessageDetail() throws Exception {
        login();
        StudentTaskNoticeActivity notices = open(StudentTaskNoticeActivity.class);
        ListView list = rows(notices.getWindow().getDecorView(), R.id.pullto_listview);
        // settle lets any second load finish. Exactly two data rows (adapter count minus headers
        // and footers) then shows that each seeded reply is listed once.
        settle();
        assertEquals("each of the seed's two replies once", 2,
                list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        clickRow(list, 0);
        HomeWorkMessageDetaileActivity detail = follow(notices, HomeWorkMessageDetaileActivity.class);
        // The id is read from the extras of the started intent, so the row must pass it under the
        // key homeworkId.
        assertEquals("h1", detail.getIntent().getStringExtra("homeworkId"));
        waitUntil(() -> text(detail, R.id.textcontent_tv).contains("第 12 页"));
    }
}

/*
 * Publishes, lists, deletes and marks homework through the real screens against a seed server
 * holding one homework, so a publish raises the list to two rows. homeworkRows and record are
 * package-level statics that InputChecksTest also uses. Pickers are confirmed with their preset
 * values, an image is supplied through a faked activity result, and a voice clip is made by
 * holding the record button. Marking then moves from the list to the unread students, the homework
 * detail and a single student's work.
 */
package com.alrirel.microschoolteacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alrirel.microschoolteacher.Activity.HomeWorkAcitivity;
import com.alrirel.microschoolteacher.Activity.HomeWorkDetaileActivity;
import com.alrirel.microschoolteacher.Activity.HomeWorkStudentDetaileActivity;
import com.alrirel.microschoolteacher.Activity.HomeworkWeiduStudentActivity;
import com.alrirel.microschoolteacher.Activity.PublishHomeWorkAcitivity;
import com.alrirel.microschoolteacher.Activity.ReadStudentHomeWorkActivity;
import com.alrirel.microschoolteacher.PullToRefresh.PullToRefreshListView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.View.StarBar;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerActivity;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerInfo;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** A24-A25: homework list, publish, delete, progress, reminders and marking. */
public class HomeworkJobsTest extends JobTestBase {

    /**
     * Counts only data rows: the pull-to-refresh list adds header and footer views, so an adapter
     * count of 4 with one header and one footer means 2 homework rows.
     */
    static ListView homeworkRows(HomeWorkAcitivity list, int count) throws Exception {
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullto_listview)).getRefreshableView();
        waitUntil(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == count);
        return rows;
    }

    /** Holds the record button for a little over a second: one voice clip. */
    static void record(PublishHomeWorkAcitivity publish) throws Exception {
        View button = publish.findViewById(R.id.luying_lay);
        // Both events share the down time t; the up event is stamped 1100 ms later, and the real
        // sleep makes the hold last that long on the clock too.
        long t = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the touch
        // lands at (1, 1) inside the button.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(1100);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void a24_publishWithAVoiceClipListAndDelete() throws Exception {
        login();
        HomeWorkAcitivity list = open(HomeWorkAcitivity.class);
        homeworkRows(list, 1);
        click(list, R.id.addhomework_iv);
        PublishHomeWorkAcitivity publish = follow(list, PublishHomeWorkAcitivity.class);
        // Lets the publish screen's opening requests answer before its picker dialogs are opened.
        settle();
        click(publish, R.id.subjectname_lay);
        clickText(latestDialog(), "确定");
        click(publish, R.id.label_lay);
        clickText(latestDialog(), "确定");
        click(publish, R.id.classname_lay);
        clickText(latestDialog(), "确定");
        click(publish, R.id.checktiem_lay);
        // The check-time picker needs a changed value, so its first wheel is turned one step
        // before confirming.
        spin(0);
        clickText(latestDialog(), "确定");
        type(publish, R.id.workcontext_et, "背诵第三课");
        // A 40x30 RGB image written as a real JPEG file in the app's files directory stands in as
        // the chosen picture.
        File jpeg = new File(app().getFilesDir(), "page.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ViewGroup images = publish.findViewById(R.id.flowlayout);
        // The last child of the flow layout is the add tile; its click starts a picker whose
        // result is fed back with the file's URI.
        images.getChildAt(images.getChildCount() - 1).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivity();
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // The count reaching 2 shows the picture was added beside the add tile.
        waitUntil(() -> images.getChildCount() == 2);
        record(publish);
        // One recorded clip makes the first voice slot visible.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.yingpin01_lay).getVisibility());
        click(publish, R.id.publish_tv);
        // A successful publish finishes the screen, so waiting on isFinishing waits for the
        // server's answer.
        waitUntil(publish::isFinishing);
        // The list is opened anew so it loads the homework just published, expected as row 0.
        list = open(HomeWorkAcitivity.class);
        ListView rows = homeworkRows(list, 2);
        clickRow(rows, 0);
        HomeWorkDetaileActivity detail = follow(list, HomeWorkDetaileActivity.class);
        waitUntil(() -> "背诵第三课".equals(text(detail, R.id.textcontent_tv)));
        click(detail, R.id.photo01_iv);
        PicturePagerActivity viewer = follow(detail, PicturePagerActivity.class);
        // Tapping the first photo must open the viewer at item 0.
        assertEquals(0, ((PicturePagerInfo) viewer.getIntent().getSerializableExtra("info")).getCurrentItem());
        // The row view is built straight from the adapter at the first position after the headers,
        // to reach its delete button without a layout pass.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        row.findViewById(R.id.delethomework_tv).performClick();
        waitUntil(() -> "成功删除作业！！！".equals(toast()));
    }

    @Test
    public void a25_progressRemindMarkAndReadAScoredStudent() throws Exception {
        login();
        HomeWorkAcitivity list = open(HomeWorkAcitivity.class);
        ListView rows = homeworkRows(list, 1);
        // Same as above: the first data row's view is built from the adapter to reach its progress
        // button.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        row.findViewById(R.id.chakan_tv).performClick();
        HomeworkWeiduStudentActivity unread = follow(list, HomeworkWeiduStudentActivity.class);
        GridView unreadGrid = unread.findViewById(R.id.noReaadstudent_gv);
        // The seed has one student who has not read this homework; the remind button then sends
        // one reminder for the list.
        waitUntil(() -> unreadGrid.getAdapter() != null && unreadGrid.getAdapter().getCount() == 1);
        click(unread, R.id.remind_tv);
        waitUntil(() -> "一键提醒成功！".equals(toast()));

        // The list screen is still open, so its first row can be clicked to reach the detail
        // screen.
        clickRow(rows, 0);
        HomeWorkDetaileActivity detail = follow(list, HomeWorkDetaileActivity.class);
        GridView scored = detail.findViewById(R.id.alreadyscore_gv);
        waitUntil(() -> scored.getAdapter() != null && scored.getAdapter().getCount() == 1);
        // The seed holds one scored student and one student who has not submitted.
        assertEquals(1, ((GridView) detail.findViewById(R.id.noSubmithomework_gv)).getAdapter().getCount());
        clickRow(scored, 0);
        HomeWorkStudentDetaileActivity work = follow(detail, HomeWorkStudentDetaileActivity.class);
        // findText matches a view's whole text, so the teacher's comment must appear exactly.
        waitUntil(() -> findText(work.getWindow().getDecorView(), "字迹工整") != null);

        // The first unscored student opens the marking screen, which must show that student's own
        // message.
        clickRow((GridView) detail.findViewById(R.id.noscore_gv), 0);
        ReadStudentHomeWorkActivity mark = follow(detail, ReadStudentHomeWorkActivity.class);
        waitUntil(() -> findText(mark.getWindow().getDecorView(), "老师，我做完了。") != null);
        View stars = mark.findViewById(R.id.starBar_01);
        long t = SystemClock.uptimeMillis();
        // Down and up share one time and sit far to the right at x 10000 and y 5, standing in for
        // a tap on the star bar.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10000, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10000, 5, 0));
        type(mark, R.id.judgement_et, "很好");
        click(mark, R.id.submit_tv);
        waitUntil(() -> "作业已批改完！！！".equals(toast()));
        // After a successful submit the star bar must read 0 again; the delta 0 demands an exact
        // match.
        assertEquals("the stars are cleared with the score", 0f, ((StarBar) stars).getStarMark(), 0f);
        assertTrue(mark.isFinishing());
    }
}

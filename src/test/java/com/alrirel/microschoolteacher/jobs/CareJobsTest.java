/*
 * End-to-end Robolectric tests that drive the app's screens through the JobTestBase helpers. They
 * cover posting feedback with a photo chosen from a stub gallery, and the care centre's tasks,
 * help records, care category and relatives. centre and careFile form a chain: log in, tap the
 * home tile, follow the started activity to the centre, wait for two student rows, then open the
 * first student's file and wait for the name to appear. Each care test starts from that chain and
 * checks toasts, finishing screens and list counts. The expected counts, such as two students and
 * two relatives, come from the data behind the screens.
 */
package com.alrirel.microschoolteacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alrirel.microschoolteacher.Activity.InfoCenterAddRelatedActivity;
import com.alrirel.microschoolteacher.Activity.IssueDynamicActivity;
import com.alrirel.microschoolteacher.Activity.JointCareDetailsActivity;
import com.alrirel.microschoolteacher.Activity.ReviseHelpLoveRecordActivity;
import com.alrirel.microschoolteacher.Activity.UnionCareforLoveCentralityActivity;
import com.alrirel.microschoolteacher.Activity.UnionCareforLoveInformationCentralityActivity;
import com.alrirel.microschoolteacher.Activity.UnionCareforLoveMyTaskActivity;
import com.alrirel.microschoolteacher.Activity.UnionCareforLoveTaskDetailActivity;
import com.alrirel.microschoolteacher.Activity.WriteHelpLoveRecordActivity;
import com.alrirel.microschoolteacher.Fragment.Homefragment;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.View.SwipeToLoadRefreshView.SwipeToLoadLayout;
import com.brinoria.photoalbum.activity.SendPhotoListActivity;
import com.brinoria.photoalbum.activity.SendPhotoPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** A12-A16: posting with photos and Union Care. */
public class CareJobsTest extends JobTestBase {

    /** The phone's gallery: one JPEG. */
    public static class Gallery extends ContentProvider {
        /**
         * Absolute path of the JPEG to report. The test sets it before the provider is registered,
         * and query reads it on every call.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row supplies exactly three values: the path, the current time and the file
            // length. MatrixCursor.addRow requires the array length to equal the column count, so
            // the caller's projection must have exactly three columns in that order. The single
            // row means the picker sees one photo.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, System.currentTimeMillis(), new File(path).length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Read-only stub: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Returns the centre screen only after its student list shows exactly two rows. The first wait
     * polls until the tap has queued a started activity, so that follow has one to open.
     */
    private static UnionCareforLoveCentralityActivity centre() throws Exception {
        MainActivity main = login();
        fragment(main, Homefragment.class).getView().findViewById(R.id.union_care_for_iv).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        UnionCareforLoveCentralityActivity centre = follow(main, UnionCareforLoveCentralityActivity.class);
        ListView students = centre.findViewById(R.id.love_helppeople_lv);
        waitUntil(() -> students.getAdapter() != null && students.getAdapter().getCount() == 2);
        return centre;
    }

    /**
     * Opens row 0 of the centre list and waits for the name field to show the expected student.
     * Tests that reopen the file this way rely on row 0 always being the same student.
     */
    private static UnionCareforLoveInformationCentralityActivity careFile() throws Exception {
        UnionCareforLoveCentralityActivity centre = centre();
        clickRow((ListView) centre.findViewById(R.id.love_helppeople_lv), 0);
        UnionCareforLoveInformationCentralityActivity file = follow(centre, UnionCareforLoveInformationCentralityActivity.class);
        waitUntil(() -> "刘思琪".equals(text(file, R.id.love_name_tv)));
        return file;
    }

    @Test
    public void a12_postFeedbackWithAPhotoFromThePicker() throws Exception {
        login();
        File jpeg = new File(app().getFilesDir(), "p1.jpg");
        // A 40 by 30 RGB image with all pixels zero, written as JPEG. This gives the gallery an
        // actual file with a nonzero length for the size column.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Gallery.path = jpeg.getPath();
        // Registering under the MediaStore authority sends the picker's media queries to the
        // one-row cursor above.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granted before the picker opens, so any check for the storage-read permission passes.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        IssueDynamicActivity issue = open(IssueDynamicActivity.class,
                new Intent(app(), IssueDynamicActivity.class).putExtra("issueType", 2));
        type(issue, R.id.issue_content_et, "希望增加作业模板");
        ViewGroup photos = issue.findViewById(R.id.image_select_show_view_issv);
        // The last child of the photo strip is tapped to start the picker. The picker is then
        // opened from the intent that tap started.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Intent pick = shadowOf(issue).getNextStartedActivity();
        SendPhotoListActivity picker = open(SendPhotoListActivity.class, pick);
        RecyclerView grid = picker.findViewById(R.id.photo_list_rv);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 1);
        // The test waits for at least one grid item and uses the last one as the gallery photo.
        View row = recyclerRow(grid, grid.getAdapter().getItemCount() - 1);
        row.findViewById(R.id.photo_iv).performClick();
        SendPhotoPreviewActivity preview = follow(picker, SendPhotoPreviewActivity.class);
        // going back from the preview sends nothing: the picker stays open
        preview.onBackPressed();
        // Robolectric does not pass results between activities by itself, so the preview's result
        // code and intent are handed to the picker with receiveResult. The picker must still be
        // open afterwards.
        shadowOf(picker).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertFalse(picker.isFinishing());
        row.findViewById(R.id.select_iv).performClick();
        click(picker, R.id.send_tv);
        // The same hand-off from the picker to the posting screen, using the original pick intent
        // as the request.
        shadowOf(issue).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The strip must hold 2 children after one photo: the photo plus the tile tapped to open
        // the picker.
        assertEquals(3, photos.getChildCount() + 1);
        click(issue, R.id.issue_iv);
        waitUntil(() -> issue.getString(R.string.issue_ok).equals(toast()));
    }

    @Test
    public void a13_projectsStudentsTasksAndATasksDetail() throws Exception {
        UnionCareforLoveCentralityActivity centre = centre();
        click(centre, R.id.task_context_ll);
        UnionCareforLoveMyTaskActivity tasks = follow(centre, UnionCareforLoveMyTaskActivity.class);
        RecyclerView list = tasks.findViewById(R.id.content_list_rv);
        waitUntil(() -> list.getAdapter().getItemCount() >= 1);
        // The row count is saved before loading more. With every task already shown, a page that
        // starts after the last task adds nothing and the count is unchanged, while a page that
        // restarted from the beginning would add repeated rows.
        int shown = list.getAdapter().getItemCount();
        ((SwipeToLoadLayout) tasks.findViewById(R.id.swipe_refresh_view)).setLoadingMore(true);
        settle();
        assertEquals("the next page starts after the last task", shown, list.getAdapter().getItemCount());
        recyclerRow(list, 0).performClick();
        UnionCareforLoveTaskDetailActivity detail = follow(tasks, UnionCareforLoveTaskDetailActivity.class);
        waitUntil(() -> "寒假前家访".equals(text(detail, R.id.task_titel_tv)));
        assertEquals("2027-01-15", text(detail, R.id.over_time_tv));
        assertEquals("寒假前完成一次家访并上传照片。", text(detail, R.id.describe_tv));
        assertEquals("进行中", text(detail, R.id.progres_tv));
        // Back on the centre, a project is chosen with spinner value 0 and confirmed. The student
        // list must then drop from two rows to one.
        click(centre, R.id.love_project_tv);
        spin(0);
        clickText(latestDialog(), "确定");
        ListView students = centre.findViewById(R.id.love_helppeople_lv);
        waitUntil(() -> students.getAdapter().getCount() == 1);
    }

    @Test
    public void a14_writeAndReadAHelpRecord() throws Exception {
        UnionCareforLoveInformationCentralityActivity file = careFile();
        click(file, R.id.love_addrecord_tv);
        WriteHelpLoveRecordActivity write = follow(file, WriteHelpLoveRecordActivity.class);
        // Submitting before any field is filled must be refused with the toast asking for a time.
        click(write, R.id.lovesubmit_tv);
        waitUntil(() -> "请选择时间！".equals(toast()));
        click(write, R.id.helper_time_tv);
        clickText(latestDialog(), "确定");
        type(write, R.id.helperaddress_et, "学校");
        click(write, R.id.helpermode_tv);
        clickText(latestDialog(), "确定");
        type(write, R.id.helpercontent_et, "谈心");
        // a photo picked after a refused submit waits for the next tap
        File jpeg = new File(app().getFilesDir(), "visit.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ViewGroup photos = write.findViewById(R.id.helrpicture_fl);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        // The started activity gets back RESULT_OK and an intent whose data is the file URI, the
        // same shape a picker's answer has. settle lets the screen handle it without submitting.
        shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        settle();
        assertFalse(write.isFinishing());
        click(write, R.id.lovesubmit_tv);
        waitUntil(() -> "添加帮扶记录成功！".equals(toast()));
        // A successful submit must finish the write screen.
        assertTrue(write.isFinishing());
        // The file screen is reopened through the full chain so the records are loaded again. The
        // list must then hold two records, the new one included.
        file = careFile();
        RecyclerView records = file.findViewById(R.id.love_helprecord_smrv);
        waitUntil(() -> records.getAdapter().getItemCount() == 2);
        View row = recyclerRow(records, 1);
        row.performClick();
        JointCareDetailsActivity detail = follow(file, JointCareDetailsActivity.class);
        assertEquals("学校", text(detail, R.id.support_site_tv));
        // The swipe menu on row 0 opens the revise screen for that record. Later, row 1's delete
        // item removes a record and must show the delete-success toast.
        swipeMenu(records, 0, "修改");
        ReviseHelpLoveRecordActivity revise = follow(file, ReviseHelpLoveRecordActivity.class);
        type(revise, R.id.helperaddress_et, "学生家中（复访）");
        click(revise, R.id.lovesubmit_tv);
        waitUntil(revise::isFinishing);
        swipeMenu(records, 1, "删除");
        waitUntil(() -> "删除帮扶记录成功！".equals(toast()));
    }

    @Test
    public void a15_changeTheStudentsCareCategory() throws Exception {
        UnionCareforLoveInformationCentralityActivity file = careFile();
        // The test only requires the first label to differ from its starting category after
        // spinner value 0 is confirmed. It does not check which category it becomes.
        assertEquals("贫困家庭子女", text(file, R.id.love_label01_tv));
        click(file, R.id.love_labeadd_iv);
        spin(0);
        clickText(latestDialog(), "确定");
        waitUntil(() -> !"贫困家庭子女".equals(text(file, R.id.love_label01_tv)));
    }

    @Test
    public void a16_addEditAndDeleteARelative() throws Exception {
        UnionCareforLoveInformationCentralityActivity file = careFile();
        RecyclerView relatives = file.findViewById(R.id.love_guardian_smrv);
        // Two relatives exist before the add.
        waitUntil(() -> relatives.getAdapter().getItemCount() == 2);
        click(file, R.id.love_labeaddguardian_iv);
        InfoCenterAddRelatedActivity add = follow(file, InfoCenterAddRelatedActivity.class);
        type(add, R.id.name_et, "刘敏");
        click(add, R.id.relation_root_rl);
        clickText(latestDialog(), "确定");
        click(add, R.id.state_root_rl);
        clickText(latestDialog(), "确定");
        click(add, R.id.guardian_tv);
        clickText(latestDialog(), "确定");
        type(add, R.id.mobile_phone_et, "13700000003");
        click(add, R.id.confirmed_tv);
        waitUntil(() -> "添加成功".equals(toast()));

        swipeMenu(relatives, 0, "修改");
        InfoCenterAddRelatedActivity edit = follow(file, InfoCenterAddRelatedActivity.class);
        type(edit, R.id.name_et, "刘桂芳");
        click(edit, R.id.confirmed_tv);
        waitUntil(() -> "修改成功！".equals(toast()));
        swipeMenu(relatives, 1, "删除");
        waitUntil(() -> "删除成功！".equals(toast()));
        // After one add, an edit of row 0 and a delete of row 1, a fresh reload must show two
        // relatives again, with the edited name in row 0.
        file = careFile();
        RecyclerView after = file.findViewById(R.id.love_guardian_smrv);
        waitUntil(() -> after.getAdapter().getItemCount() == 2);
        assertTrue(findText(recyclerRow(after, 0), "刘桂芳") != null);
    }
}

/*
 * End-to-end Robolectric tests for student watches and classroom speakers, run against the server
 * and cloud fields of JobTestBase and a speaker object from the cloud test package. classStudents
 * and smallUClass each go from login to the three student rows of class c1, on two different
 * screens. pickSpeaker is the Bluetooth pairing step shared by the speaker binding test and the
 * Wi-Fi setup test. Tests act only through views, dialogs, popups and started activities. They
 * check toasts, finishing screens, server state read through SeedState and what the speaker
 * received. Every test starts with its own login, directly or through a helper.
 */
package com.alrirel.microschoolteacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alrirel.microschoolteacher.Activity.BTOperationActivity;
import com.alrirel.microschoolteacher.Activity.BTStartActivity;
import com.alrirel.microschoolteacher.Activity.BindingeQuipmentActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUBindingActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUClassActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUClassAddDormancyTimeActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUClassAddTimeActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUClassReviseTimeActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUDeviceActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUStudentDetailActivity;
import com.alrirel.microschoolteacher.Activity.StudentDatailActivity;
import com.alrirel.microschoolteacher.Activity.StudentListActivity;
import com.alrirel.microschoolteacher.Activity.WIFIOperationActivity;
import com.alrirel.microschoolteacher.Activity.Watch4G.BindingStartGuidePageActivity;
import com.alrirel.microschoolteacher.Activity.Watch4G.InputIMEIBindingActivity;
import com.alrirel.microschoolteacher.Activity.Watch4G.ScannerBindingActivity;
import com.alrirel.microschoolteacher.Fragment.Homefragment;
import com.alrirel.microschoolteacher.Fragment.SecurityFragment;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;

import com.google.zxing.BarcodeFormat;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.bean.SDKDevice;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import qualeriscloud.BleSpeaker;
import qualeriscloud.CloudServer;
import schoolserver.SeedState;

/** A17-A18 and A26-A28: students and watches, Mini U speakers. */
public class DeviceJobsTest extends JobTestBase {

    /** The Security tab's class c1 opened: its student rows. */
    private static ListAdapter classStudents(MainActivity main) throws Exception {
        // Opens the Security tab and waits until exactly one grade group is shown.
        click(main, R.id.security_iv);
        ExpandableListView grades = fragment(main, SecurityFragment.class).getView().findViewById(R.id.grade_listview);
        waitUntil(() -> grades.getExpandableListAdapter() != null && grades.getExpandableListAdapter().getGroupCount() == 1);
        ExpandableListAdapter adapter = grades.getExpandableListAdapter();
        // getChildView with a null convertView builds a new row for group 0, child 0, rather than
        // finding it in the list. The click and the student list below act on that detached row,
        // so the students are read from its own ListView.
        View classRow = adapter.getChildView(0, 0, false, null, grades);
        assertEquals("一年级1班", text(classRow, R.id.classname_tv));
        classRow.findViewById(R.id.classname_tv).performClick();
        ListView students = classRow.findViewById(R.id.student_listview);
        // Class c1 must show three students, one each for rows 0, 1 and 2 used by the tests.
        waitUntil(() -> students.getAdapter().getCount() == 3);
        return students.getAdapter();
    }

    private static MineSmallUClassActivity smallUClass() throws Exception {
        MainActivity main = login();
        // The home tile opens the speaker hub. Its class list must show two classes, and row 0 is
        // opened.
        fragment(main, Homefragment.class).getView().findViewById(R.id.xiaou_iv).performClick();
        MineSmallUActivity hub = follow(main, MineSmallUActivity.class);
        ListView classes = hub.findViewById(R.id.class_lv);
        waitUntil(() -> classes.getAdapter().getCount() == 2);
        clickRow(classes, 0);
        MineSmallUClassActivity c1 = follow(hub, MineSmallUClassActivity.class);
        ListView students = c1.findViewById(R.id.student_mlv);
        waitUntil(() -> students.getAdapter() != null && students.getAdapter().getCount() == 3);
        return c1;
    }


    /** BTStart's next step with Bluetooth and Wi-Fi on, then the speaker found and picked. */
    private static BTOperationActivity pickSpeaker(BTStartActivity start, BleSpeaker speaker) throws Exception {
        ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        click(start, R.id.next_step_tv);
        BTOperationActivity operation = follow(start, BTOperationActivity.class);
        // advertise must succeed before the scan can list the speaker. The wait needs at least two
        // rows and row 1 is picked, so the speaker is expected after the first row.
        assertTrue(speaker.advertise());
        RecyclerView found = operation.findViewById(R.id.bt_list_rv);
        waitUntil(() -> found.getAdapter().getItemCount() >= 2);
        recyclerRow(found, 1).performClick();
        click(operation, R.id.bt_connect_tv);
        return operation;
    }

    @Test
    public void a17_gradesClassesStudentsAndAWatch() throws Exception {
        MainActivity main = login();
        ListAdapter students = classStudents(main);
        // Row 0's clickable area opens the detail screen of a student who already has a watch,
        // shown with its IMEI label.
        students.getView(0, null, null).findViewById(R.id.lay).performClick();
        StudentDatailActivity watch = follow(main, StudentDatailActivity.class);
        assertEquals("IME: 860000000000001", text(watch, R.id.imei_tv));
    }

    @Test
    public void a18_bindWatchesByScanningByTypingAndOnTheOlderScreen() throws Exception {
        File picture = new File(app().getFilesDir(), "watch-code.png");
        // The IMEI is encoded as a 200 by 200 QR matrix and painted pixel by pixel, black for set
        // bits and white for the rest, then saved as PNG for the scan.
        BitMatrix code = new QRCodeWriter().encode("860000000000003", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", picture);
        MainActivity main = login();
        ListAdapter students = classStudents(main);
        students.getView(1, null, null).findViewById(R.id.lay).performClick();
        BindingStartGuidePageActivity guide = follow(main, BindingStartGuidePageActivity.class);
        // The picture path is set in this property only for the first scan. It is cleared after
        // that scan succeeds, so the second scan below runs without it and binds through typed
        // entry instead.
        System.setProperty("zxing.camera.picture", picture.getPath());
        click(guide, R.id.start_scan_iv);
        ScannerBindingActivity scanner = follow(guide, ScannerBindingActivity.class);
        waitUntil(() -> "绑定设备成功！".equals(toast()));
        System.clearProperty("zxing.camera.picture");
        follow(scanner, StudentListActivity.class);

        students.getView(2, null, null).findViewById(R.id.lay).performClick();
        guide = follow(main, BindingStartGuidePageActivity.class);
        click(guide, R.id.start_scan_iv);
        scanner = follow(guide, ScannerBindingActivity.class);
        click(scanner, R.id.input_imei_iv);
        InputIMEIBindingActivity input = follow(scanner, InputIMEIBindingActivity.class);
        // Toasts are reset so the wait below cannot match the success toast left by the first
        // binding.
        ShadowToast.reset();
        type(input, R.id.input_imei_et, "860000000000002");
        click(input, R.id.affirm_binding_iv);
        waitUntil(() -> "绑定设备成功！".equals(toast()));
        follow(input, StudentListActivity.class);

        // The older binding screen is opened directly with the student, school and student number
        // extras instead of through navigation.
        BindingeQuipmentActivity older = open(BindingeQuipmentActivity.class, new Intent(app(), BindingeQuipmentActivity.class)
                .putExtra("studentId", "st4").putExtra("schoolId", "s1").putExtra("stuNo", "2026010201"));
        click(older, R.id.shuru_lay);
        dialogInput("350000000000004");
        enter();
        // This screen's success toast has three exclamation marks where the newer screens have
        // one, and the comparison is exact.
        waitUntil(() -> "绑定设备成功！！！".equals(toast()));
    }


    @Test
    public void a26_classSleepScheduleAndGroupsAddEditEnableDelete() throws Exception {
        MineSmallUClassActivity c1 = smallUClass();
        CheckBox onoff = c1.findViewById(R.id.onoff_cb);
        // The class starts with sleep time on and one group. Turning it off must hide the control
        // area, and the next click turns it back on.
        assertTrue(onoff.isChecked());
        RecyclerView groups = c1.findViewById(R.id.dormancy_times_csmrv);
        waitUntil(() -> groups.getAdapter().getItemCount() == 1);
        onoff.performClick();
        waitUntil(() -> "休眠时间已关闭！".equals(toast()));
        assertEquals(View.GONE, c1.findViewById(R.id.control_ll).getVisibility());
        onoff.performClick();
        waitUntil(() -> "休眠时间已启用！".equals(toast()));
        swipeMenu(groups, 0, "禁用");
        waitUntil(() -> "修改成功！".equals(toast()));

        click(c1, R.id.add_dormancy_time_iv);
        MineSmallUClassAddTimeActivity add = follow(c1, MineSmallUClassAddTimeActivity.class);
        type(add, R.id.name_et, "晚休");
        click(add, R.id.week_tv);
        // The weekday choice appears as a popup window, not a dialog, so it is reached through the
        // app's latest popup window.
        View week = shadowOf(app()).getLatestPopupWindow().getContentView();
        week.findViewById(R.id.week01_cb).performClick();
        week.findViewById(R.id.sure_tv).performClick();
        click(add, R.id.add_tv);
        // The wait makes sure the finish button is visible before it is tapped.
        waitUntil(() -> add.findViewById(R.id.finish_tv).getVisibility() == View.VISIBLE);
        click(add, R.id.finish_tv);
        waitUntil(() -> "添加休眠组成功！".equals(toast()));

        clickText(recyclerRow(groups, 0), "午休");
        MineSmallUClassReviseTimeActivity revise = follow(c1, MineSmallUClassReviseTimeActivity.class);
        settle();
        // The first finish tap comes before any edit. Renaming the group to the name just added
        // must then be refused, and the server must still hold the old title for group 0.
        click(revise, R.id.finish_tv);
        type(revise, R.id.name_et, "晚休");
        click(revise, R.id.finish_tv);
        waitUntil(() -> "组名相同，请重新设置！".equals(toast()));
        assertEquals("午休", SeedState.get(server, "timeGroups", 0, "title"));
        type(revise, R.id.name_et, "午睡");
        click(revise, R.id.finish_tv);
        waitUntil(() -> "修改成功！".equals(toast()) && revise.isFinishing());

        swipeMenu(groups, 0, "删除");
        // Delete asks for confirmation, which is answered before the success toast is awaited.
        enter();
        waitUntil(() -> "删除休眠时段成功！".equals(toast()));
    }

    @Test
    public void a26_aSleepTimeThatCrossesAnotherIsRefusedEachTime() throws Exception {
        login();
        // The intent describes the class's existing slots, with 12:00-13:00 as the first slot and
        // the others at 00:00-00:00.
        Intent intent = new Intent(app(), MineSmallUClassAddDormancyTimeActivity.class)
                .putExtra("time", "12:00-13:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|")
                .putExtra("timeStatus", "10000000").putExtra("dayStatus", "0000001").putExtra("classId", "c1");
        MineSmallUClassAddDormancyTimeActivity slot = open(MineSmallUClassAddDormancyTimeActivity.class, intent);
        pickTime(slot, R.id.start_time_rl, 12, 30);
        pickTime(slot, R.id.end_time_rl, 13, 30);
        // 12:30 to 13:30 is one hour, shown as 1.0. It overlaps 12:00-13:00, so add must be
        // refused.
        assertEquals("1.0", text(slot, R.id.all_time_tv));
        click(slot, R.id.add_tv);
        waitUntil(() -> "有时间交叉！！".equals(toast()));
        // After the reset, a second tap must show the refusal again, so a refused add does not
        // change what the next tap does.
        ShadowToast.reset();
        click(slot, R.id.add_tv);
        waitUntil(() -> "有时间交叉！！".equals(toast()));
        // 14:00 to 15:00 overlaps nothing.
        pickTime(slot, R.id.start_time_rl, 14, 0);
        pickTime(slot, R.id.end_time_rl, 15, 0);
        click(slot, R.id.add_tv);
        // There is no wait here: a clean slot must finish the screen during the click itself.
        assertTrue(slot.isFinishing());
    }

    @Test
    public void a26_bWithTheServerGoneTheSleepScreenSaysSoAndWaitsNoLonger() throws Exception {
        MineSmallUClassActivity c1 = smallUClass();
        RecyclerView groups = c1.findViewById(R.id.dormancy_times_csmrv);
        waitUntil(() -> groups.getAdapter().getItemCount() == 1);
        // With the server stopped, the delete and the on/off switch must each end in a toast
        // containing an exception message.
        server.stop();
        swipeMenu(groups, 0, "删除");
        enter();
        waitUntil(() -> toast() != null && toast().contains("Exception"));
        ShadowToast.reset();
        ((CheckBox) c1.findViewById(R.id.onoff_cb)).performClick();
        waitUntil(() -> toast() != null && toast().contains("Exception"));
        // Reopening the class screen with the server down must still leave its latest dialog not
        // showing.
        open(MineSmallUClassActivity.class, new Intent(app(), MineSmallUClassActivity.class).putExtra("classId", "c1"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the row's time dialog, collects its NumberPickers in order, sets the first to the hour
     * and the second to the minute, then confirms. For example, 12 and 30 give 12:30.
     */
    private static void pickTime(MineSmallUClassAddDormancyTimeActivity slot, int row, int hour, int minute) {
        click(slot, row);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(latestDialog(), NumberPicker.class, wheels);
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        clickText(latestDialog(), "确定");
    }

    @Test
    public void a27_bindSpeakersBySnAndOverBluetoothAndChangeAnSn() throws Exception {
        MineSmallUClassActivity c1 = smallUClass();
        ListView students = c1.findViewById(R.id.student_mlv);
        // Row 1 is bound by a typed SN, row 2 over Bluetooth, and row 0 already has an SN that the
        // test changes.
        clickRow(students, 1);
        MineSmallUBindingActivity bind = follow(c1, MineSmallUBindingActivity.class);
        click(bind, R.id.input_sn_lay);
        dialogInput("0301000000000003");
        enter();
        waitUntil(bind::isFinishing);

        clickRow(students, 2);
        MineSmallUBindingActivity byBluetooth = follow(c1, MineSmallUBindingActivity.class);
        // A speaker object with its own name and MAC address. After pickSpeaker connects to it,
        // both the operation screen and the binding screen must finish.
        BleSpeaker speaker = new BleSpeaker(app(), "Qualerix-Mini-0003", "AA:BB:CC:00:00:03");
        click(byBluetooth, R.id.achieve_sn_lay);
        BTOperationActivity operation = pickSpeaker(follow(byBluetooth, BTStartActivity.class), speaker);
        waitUntil(operation::isFinishing);
        assertTrue(byBluetooth.isFinishing());

        clickRow(students, 0);
        MineSmallUStudentDetailActivity detail = follow(c1, MineSmallUStudentDetailActivity.class);
        // Row 0 is shown with its existing SN before the change.
        assertEquals("sn:0301000000000001", text(detail, R.id.sn_tv));
        click(detail, R.id.change_sn_iv);
        dialogInput("0301000000000002");
        enter();
        waitUntil(() -> "绑定成功！".equals(toast()));
    }

    @Test
    public void a28_giveASpeakerWifiOverBluetoothAndListDevices() throws Exception {
        MainActivity main = login();
        fragment(main, Homefragment.class).getView().findViewById(R.id.xiaou_iv).performClick();
        MineSmallUActivity hub = follow(main, MineSmallUActivity.class);
        // The wait ensures the SDK account holds a non-empty token before the Wi-Fi flow starts.
        waitUntil(() -> QualerixMobileSDK.account.getToken() != null && !QualerixMobileSDK.account.getToken().isEmpty());
        click(hub, R.id.wifi_tv);
        BleSpeaker speaker = new BleSpeaker(app(), "Qualerix-Mini-3F2A", "00:11:22:33:44:55");
        BTOperationActivity operation = pickSpeaker(follow(hub, BTStartActivity.class), speaker);
        waitUntil(() -> shadowOf(operation).peekNextStartedActivity() != null);
        WIFIOperationActivity wifi = follow(operation, WIFIOperationActivity.class);
        type(wifi, R.id.wifi_name_et, "教学楼三层");
        type(wifi, R.id.wifi_password_et, "12345678");
        click(wifi, R.id.connect_wifi_tv);
        // The speaker keeps the Gson object it received. Its S, P and U keys must carry the
        // network name, the password and the cloud's user id for the demo access key joined by a
        // colon to the company user.
        waitUntil(() -> speaker.received() != null);
        assertEquals("教学楼三层", speaker.received().get("S").getAsString());
        assertEquals("12345678", speaker.received().get("P").getAsString());
        assertEquals(cloud.userId(CloudServer.DEMO_ACCESS_KEY + ":" + CloudServer.COMPANY_USER),
                speaker.received().get("U").getAsString());
        click(hub, R.id.device_tv);
        MineSmallUDeviceActivity devices = follow(hub, MineSmallUDeviceActivity.class);
        ListView list = devices.findViewById(R.id.device_ll);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // The device list must show two devices, with the first student speaker's id in row 0.
        assertEquals(CloudServer.STUDENT_SPEAKERS[0], ((SDKDevice) list.getAdapter().getItem(0)).getDeviceId());
    }
}

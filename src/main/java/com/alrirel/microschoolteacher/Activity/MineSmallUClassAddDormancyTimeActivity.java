/*
 * Adds or edits one HH:mm-HH:mm range in a pipe-separated list of daily time ranges and returns
 * the updated list to the caller. launchActivity passes in the list, a per-slot status string, a
 * day-flag string and two indices. initDate parses these into arrays and starts fetching the
 * class's other saved schedules into timeListBeans. The hour-minute picker fills starTime and
 * endTime and sets isCanAdd, and the add button writes the range into the edited slot, the first
 * free slot or slot 0, then calls endTime() to run the overlap checks. With no overlap the rebuilt
 * strings go back with result code 2; otherwise the arrays are reloaded from the intent.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.MineSmallUClassTimeListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//选取睡札时间调整
public class MineSmallUClassAddDormancyTimeActivity extends BaseActivity implements View.OnClickListener {
    ImageView backIv;
    TextView startTimeTv;
    ImageView deletStarttimeIv;
    RelativeLayout startTimeRl;
    TextView endTimeTv;
    ImageView deletEndtimeIv;
    RelativeLayout endTimeRl;
    TextView allTimeTv;
    TextView addTv;
    String starTime;
    String endTime;
    /**
     * Pipe-separated ranges such as "08:00-09:00|13:00-14:00"; each range is split on "-" and each
     * end on ":", so every piece must be numeric HH:mm.
     */
    String time = "";
    /**
     * One digit per slot of time; digits below 1 mark free slots, and the add path writes '1' into
     * the slot it fills.
     */
    String timeStatus = "";
    /**
     * Candidate list joined from arrTime by endTime() and compared against time in
     * singleRemovalSame().
     */
    String newTime = "";
    String newTimeStatus = "";
    String allTime;
    /**
     * Day flags, one character per day; a '1' at the same position as another schedule's '1' makes
     * removalSame compare against that schedule.
     */
    String dayStatus = "";
    /**
     * Chooses whether the picker result fills starTime (true) or endTime (false); set by the row
     * that opened the picker.
     */
    boolean isStart;
    /**
     * Index of the edited schedule within timeListBeans, or -1 when adding.
     */
    int adapterPosition;
    /**
     * Index of the edited range within arrTime, or -1 when adding.
     */
    int item;
    /**
     * Set true by either overlap check; only the add click resets it to false, right before
     * endTime().
     */
    boolean isSame;
    String[] arrTimest;
    String[] arrTime;
    char[] arrTimetus;
    /**
     * Despite the name, true blocks the add click; it becomes true when the end is not after the
     * start and false when the range is valid.
     */
    boolean isCanAdd;
    /**
     * Indices of free slots found in timeStatus; the add click fills the first one.
     */
    List<Integer> timeList = new ArrayList<>();
    char[] timetusOld;
    String classId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minesmallu_class_add_dormancy_time);
        setTitileColor(0);
        // initView must run first because initDate writes into the views it looks up.
        initView();
        initDate();
    }

    @Override
    public void setTitileColor(int resourceId) {
        UsiApplication.getUisapplication().setTitileColor(resourceId, this);
    }

    private void initView() {
        backIv = (ImageView) findViewById(R.id.back_iv);
        startTimeTv = (TextView) findViewById(R.id.start_time_tv);
        deletStarttimeIv = (ImageView) findViewById(R.id.delet_starttime_iv);
        startTimeRl = (RelativeLayout) findViewById(R.id.start_time_rl);
        endTimeTv = (TextView) findViewById(R.id.end_time_tv);
        deletEndtimeIv = (ImageView) findViewById(R.id.delet_endtime_iv);
        endTimeRl = (RelativeLayout) findViewById(R.id.end_time_rl);
        allTimeTv = (TextView) findViewById(R.id.all_time_tv);
        addTv = (TextView) findViewById(R.id.add_tv);

        backIv.setOnClickListener(this);
        deletStarttimeIv.setOnClickListener(this);
        startTimeRl.setOnClickListener(this);
        deletEndtimeIv.setOnClickListener(this);
        endTimeRl.setOnClickListener(this);
        addTv.setOnClickListener(this);
        timePickerView();
    }

    /**
     * Also reruns after an overlap is found, reloading arrTime and arrTimetus from the unchanged
     * extras, which discards the slot written by the add click.
     */
    private void initDate() {
        time = getIntent().getStringExtra("time");
        timeStatus = getIntent().getStringExtra("timeStatus");
        dayStatus = getIntent().getStringExtra("dayStatus");
        classId = getIntent().getStringExtra("classId");
        // The request is asynchronous, so timeListBeans is still empty if the add button is tapped
        // before the response arrives.
        getTimeList(classId);
        adapterPosition = getIntent().getIntExtra("adapterPosition", -1);
        if (adapterPosition != -1) {
            //编辑
            addTv.setSelected(true);
            isCanAdd = false;
        }
        item = getIntent().getIntExtra("item", -1);
        // Without day flags, seven '0's are used, so no other schedule shares a day and
        // removalSame compares only within this list.
        if (!TextUtils.isEmpty(dayStatus)) {
            daytus = dayStatus.toCharArray();
        } else {
            dayStatus = "0000000";
            daytus = dayStatus.toCharArray();
        }
        AppLog.e(" time  " + time + "  timeStatus " + timeStatus + "   ;   ");
        // The log on the next line reads arrTime[1], so time is expected to hold at least two
        // ranges here.
        arrTime = time.split("\\|");
        AppLog.e(arrTime[1] + " ee 33  " + timeStatus + "     " + time);
        arrTimetus = timeStatus.toCharArray();
        if (item != -1) {
            //编辑
            starTime = arrTime[item].split("-")[0];
            endTime = arrTime[item].split("-")[1];
            startTimeTv.setText(starTime);
            endTimeTv.setText(endTime);
            // Both ends become minutes since midnight: 08:00-09:30 gives 480 and 570, and (570 -
            // 480) / 60 shows "1.5" hours.
            double a = Double.parseDouble(starTime.split(":")[0]) * 60 + Double.parseDouble(starTime.split(":")[1]);
            double b = Double.parseDouble(endTime.split(":")[0]) * 60 + Double.parseDouble(endTime.split(":")[1]);
            allTime = String.format("%.1f", (b - a) / 60);
            allTimeTv.setText(allTime);
        } else {
            // Each status character is parsed as a digit, and slots below 1 are recorded as free
            // in ascending order.
            for (int i = 0; i < arrTimetus.length; i++) {
                if (Integer.parseInt(arrTimetus[i] + "") < 1) {
                    timeList.add(i);
                }
            }
        }
    }

    /**
     * Other saved schedules of the class; stays null when the request fails or returns an empty
     * list.
     */
    List<MineSmallUClassTimeListBean.DatasBean.TimeListBean> timeListBeans;

    //打瞌睡时间的列表
    private void getTimeList(String classId) {

        AppLog.e("DFG  " + classId);
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // onSuccess may touch fields and views directly.
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getTimeList(classId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<MineSmallUClassTimeListBean>() {
                    @Override
                    public void onSuccess(MineSmallUClassTimeListBean result) {
                        AppLog.e("TT   ");
                        // Code "0" means success; only a non-empty list replaces timeListBeans,
                        // and any other code shows the server message.
                        if ("0".equals(result.getResult().getCode())) {
                            if (result.getDatas() != null && result.getDatas().getTimeList().size() > 0) {
                                timeListBeans = result.getDatas().getTimeList();
                            }
                        } else {
                            ToastUtils.showToast(result.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.showToast(throwable.toString());
                    }
                });
    }

    /**
     * Starts this screen with request code 1000; the caller receives result code 2 with time and
     * timeStatus only when the range is saved.
     */
    public static void launchActivity(Activity context, String dayStatus, String time, String timeStatus, ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> timeListbean,
                                      int adapterPosition, int item, String classId) {
        Intent intent = new Intent(context, MineSmallUClassAddDormancyTimeActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("timeStatus", timeStatus);
        intent.putExtra("dayStatus", dayStatus);
        intent.putExtra("adapterPosition", adapterPosition);
        intent.putExtra("item", item);
        intent.putExtra("classId", classId);
        intent.putParcelableArrayListExtra("timeListBeans", timeListbean);
        context.startActivityForResult(intent, 1000);
    }

    private void addTime() {
        if (!TextUtils.isEmpty(starTime) && !TextUtils.isEmpty(endTime)) {
            // Converts both ends to minutes since midnight; a zero or negative difference rejects
            // the range and sets isCanAdd.
            int a = Integer.parseInt(starTime.split(":")[0]) * 60 + Integer.parseInt(starTime.split(":")[1]);
            int b = Integer.parseInt(endTime.split(":")[0]) * 60 + Integer.parseInt(endTime.split(":")[1]);
            if ((b - a) <= 0) {
                ToastUtils.showToast("结束时间要大于开始时间！");
                isCanAdd = true;
            } else {
                isCanAdd = false;
                addTv.setSelected(true);
                // Integer division gives whole hours, so 08:00-09:30 shows "1". onTimeSelect calls
                // this first and then replaces the text with the hours to one decimal.
                allTimeTv.setText((b - a) / 60 + "");
            }
        }
    }

    TimePickerView pvTime;

    /**
     * setType enables only the hour and minute wheels (year, month, day, hour, minute, second),
     * and the chosen Date is formatted as HH:mm.
     */
    private void timePickerView() {
//时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
//设置时间范围
        startDate.set(2018, 1, 1);
        endDate.set(2028, 12, 31);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                if (isStart) {
                    starTime = formatter.format(date);
                    startTimeTv.setText(starTime);
                    addTime();
                } else {
                    endTime = formatter.format(date);
                    endTimeTv.setText(endTime);
                    addTime();
                }
                // The check runs only once both ends are set, and it alone decides isCanAdd after
                // each pick.
                if (!TextUtils.isEmpty(starTime) && !TextUtils.isEmpty(endTime)) {
                    int a = Integer.parseInt(starTime.split(":")[0]) * 60 + Integer.parseInt(starTime.split(":")[1]);
                    int b = Integer.parseInt(endTime.split(":")[0]) * 60 + Integer.parseInt(endTime.split(":")[1]);
                    if (a >= b) {
                        ToastUtils.showToast("结束时间要大于开始时间，请重新选择时间!");
                        isCanAdd = true;
                    } else {
                        isCanAdd = false;
                        addTv.setSelected(true);
                        // Here the difference is shown in hours with one decimal, so 08:00-09:30 shows "1.5".
                        allTime = String.format("%.1f", (b - a) / 60.0);
                        allTimeTv.setText(allTime);
                    }
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(22)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDividerColor(0xff449255)//设置分割线的颜色
                .setSubmitColor(0xff000000)
                .setCancelColor(0xff000000)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")//默认设置为年月日时分秒
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    /**
     * Sets isSame when the range just written overlaps another range in this list or a range of
     * another schedule that shares a flagged day. singleRemovalSame runs first, and a hit there
     * leaves isSame true even though the loop below still runs.
     */
    private void removalSame() {

        singleRemovalSame();
        if (timeListBeans != null && timeListBeans.size() > 0) {
            for (int i = 0; i < timeListBeans.size(); i++) {
                AppLog.e("  dayStatus  " + dayStatus + "    " + timeListBeans.get(i).getDayStatus());
                // The same fields are refilled for each other schedule, overwriting the values
                // used by singleRemovalSame.
                timetusOld = timeListBeans.get(i).getTimeStatus().toCharArray();
                daytusOld = timeListBeans.get(i).getDayStatus().toCharArray();
                arrTimeOld = timeListBeans.get(i).getTime().split("\\|");
                for (int j = 0; j < daytusOld.length; j++) {
                    String num1 = daytusOld[j] + "";
                    String num2 = daytus[j] + "";
                    AppLog.e(j + " num1 " + num1 + " num2 " + num2);
                    // Only days flagged '1' in both schedules are compared. daytus is indexed by
                    // the other schedule's day count, so dayStatus must be at least that long.
                    if (num1.equals(num2) && num1.equals("1")) {
                        for (int k = 0; k < arrTimeOld.length; k++) {
                            int sum1;
                            int sum2;
                            int kum1;
                            int kum2;
                            // When the edited schedule is the one being scanned, the new range
                            // arrTime[item] is compared with that schedule's other ranges. Its own
                            // old slot is zeroed so that it cannot clash with the value it
                            // replaces: with 0 and 0, none of the three tests fires when the range
                            // ends after 00:00.
                            if (adapterPosition != -1 && item != -1 && adapterPosition == i) {
                                kum1 = Integer.parseInt(arrTime[item].split("-")[0].replace(":", ""));
                                kum2 = Integer.parseInt(arrTime[item].split("-")[1].replace(":", ""));

                                if (item == k) {
                                    sum1 = 0;
                                    sum2 = 0;
                                } else {
                                    sum1 = Integer.parseInt(arrTimeOld[k].split("-")[0].replace(":", ""));
                                    sum2 = Integer.parseInt(arrTimeOld[k].split("-")[1].replace(":", ""));
                                }
                            } else {
                                // When adding, or when scanning a different schedule, the slot
                                // just written (newindext) is compared with each saved range.
                                AppLog.e("  " + arrTimeOld[k] + "  " + arrTime[newindext]);
                                sum1 = Integer.parseInt(arrTimeOld[k].split("-")[0].replace(":", ""));
                                sum2 = Integer.parseInt(arrTimeOld[k].split("-")[1].replace(":", ""));
                                kum1 = Integer.parseInt(arrTime[newindext].split("-")[0].replace(":", ""));
                                kum2 = Integer.parseInt(arrTime[newindext].split("-")[1].replace(":", ""));
                            }
                            // Times are compared as HHmm integers with the colon removed, so
                            // "08:30" becomes 830, which keeps the order within one day. The three
                            // tests catch a range that straddles the other's start, straddles its
                            // end, or lies inside it, ends included. Ranges that only touch do not
                            // count, so 09:00-10:00 next to 08:00-09:00 passes.
                            if (kum1 < sum1 && kum2 > sum1) {
                                isSame = true;
                                return;
                            } else if (kum1 < sum2 && kum2 > sum2) {
                                isSame = true;
                                return;
                            } else if (kum1 >= sum1 && kum2 <= sum2) {
                                isSame = true;
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            singleRemovalSame();
        }
    }

    char[] daytus;
    String[] arrTimeOld;
    char[] daytusOld;
    int newindext;

    /**
     * Compares the ranges before the add (time) with those after it (newTime), where only the
     * written slot differs. Both lists must have the same number of ranges, since arrTimes is
     * indexed by j.
     */
    private void singleRemovalSame() {
        // A trailing pipe, such as the one endTime() appends, is stripped before splitting.
        if ("|".equals(time.substring(time.length() - 1)))
            time = time.substring(0, time.length() - 1);
        String[] arrTimes = time.split("\\|");
        if ("|".equals(newTime.substring(newTime.length() - 1)))
            newTime = newTime.substring(0, newTime.length() - 1);
        arrTimeOld = newTime.split("\\|");
        AppLog.e("  " + time + "   " + newTime);
        // Each old range j is tested against every other new range k, so the new value is checked
        // against every other existing range. When editing, old slot item is zeroed so the edited
        // range is not tested against its previous value.
        for (int j = 0; j < arrTimeOld.length; j++) {
            int sum1, sum2, kum1, kum2;
            if (item != -1 && j == item) {
                sum1 = 0;
                sum2 = 0;
            } else {
                sum1 = Integer.parseInt(arrTimes[j].split("-")[0].replace(":", ""));
                sum2 = Integer.parseInt(arrTimes[j].split("-")[1].replace(":", ""));
            }
            for (int k = 0; k < arrTimes.length; k++) {
                if (k == j) {
                } else {
                    //时间对比，必须循环对比
                    kum1 = Integer.parseInt(arrTimeOld[k].split("-")[0].replace(":", ""));
                    kum2 = Integer.parseInt(arrTimeOld[k].split("-")[1].replace(":", ""));
                    if (kum1 < sum1 && kum2 > sum1) {
                        isSame = true;
                        return;
                    } else if (kum1 < sum2 && kum2 > sum2) {
                        isSame = true;
                        return;
                    } else if (kum2 > kum1 && sum2 > sum1 && kum1 >= sum1 && kum2 <= sum2) {
                        isSame = true;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Joins arrTime and arrTimetus into newTime and newTimeStatus, then runs the overlap checks.
     * On a clash it reloads the arrays; otherwise it returns the joined strings.
     */
    private void endTime() {
        newTime = "";
        newTimeStatus = "";
        // Every range is followed by a pipe, including the last, and singleRemovalSame strips that
        // trailing pipe again.
        for (int i = 0; i < arrTime.length; i++) {
            newTime = newTime + arrTime[i] + "|";
        }
        for (int i = 0; i < arrTimetus.length; i++) {
            newTimeStatus = newTimeStatus + arrTimetus[i];
        }
        removalSame();
        AppLog.e("   " + timeStatus + "    " + time);
        if (isSame) {
            ToastUtils.showToast("有时间交叉！！");
            // Reloading from the intent undoes the write made by the add click, so the user can
            // pick again.
            initDate();
        } else {
            time = "";
            timeStatus = "";
            for (int i = 0; i < arrTime.length; i++) {
                // The returned time keeps its trailing pipe.
                time = time + arrTime[i] + "|";
            }
            for (int i = 0; i < arrTimetus.length; i++) {
                timeStatus = timeStatus + arrTimetus[i];
            }
            Intent intent = new Intent();
            intent.putExtra("time", time);
            intent.putExtra("timeStatus", timeStatus);
            // Result code 2 is what the caller sees on success; pressing back finishes without
            // setting a result.
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.start_time_rl:
                isStart = true;
                pvTime.show();
                break;
            case R.id.delet_starttime_iv:
                // Clearing a time empties the field, so the add click asks for it again before
                // anything is written.
                starTime = "";
                allTime = "";
                allTimeTv.setText(allTime);
                startTimeTv.setText("");
                break;
            case R.id.end_time_rl:
                isStart = false;
                pvTime.show();
                break;
            case R.id.delet_endtime_iv:
                endTime = "";
                allTime = "";
                allTimeTv.setText(allTime);
                endTimeTv.setText("");
                break;
            case R.id.add_tv:
                if (TextUtils.isEmpty(starTime)) {
                    ToastUtils.showToast("请添加开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.showToast("请添加结束时间");
                    return;
                }
                AppLog.e(" isCanAdd  " + isCanAdd);
                // Proceeds only after a valid range was picked or the screen was opened for
                // editing.
                if (!isCanAdd) {
                    AppLog.e(" isCanAdd  " + isCanAdd);
                    // newindext records the written slot so that removalSame compares the right
                    // range when adding.
                    if (item != -1) {
                        newindext = item;
                        // Editing overwrites the slot that was opened and marks it used.
                        arrTime[item] = starTime + "-" + endTime;
                        arrTimetus[item] = '1';
                    } else {

                        if (timeList.size() > 0) {
                            //时间集合不为空 取第一个为索引
                            newindext = timeList.get(0);
                            arrTime[timeList.get(0)] = starTime + "-" + endTime;
                            arrTimetus[timeList.get(0)] = '1';
                        } else {
                            // With no free slot left, slot 0 is overwritten.
                            newindext = 0;
                            arrTime[0] = starTime + "-" + endTime;
                            arrTimetus[0] = '1';
                        }
                    }
                    // Clears any overlap left from an earlier attempt before the checks run again.
                    isSame = false;
                    endTime();
                }
                break;
        }
    }

}

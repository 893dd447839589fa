/*
 * Shows and edits one rest-time group of a class: its name, the weekdays it covers and up to eight
 * time slots. The group arrives as a parcelable bean in the launching intent; onCreate splits its
 * day string, initView builds the views and adapter, and showDateView fills them, so initView must
 * run first. Editing stays locked until the header button is pressed once. A second press checks
 * for overlapping slots and repeated names against the class's other groups, which onResume
 * fetches, and then posts the update. A bottom popup of seven check boxes edits the weekdays, and
 * swipe menus edit or delete a slot. New or edited slots come back through onActivityResult, and
 * the strings dayStatus, timeStatus and time carry the group's state between all these paths.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Adapter.MineSmallUTimeSwipeRecyAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MyEditText;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.MineSmallUClassTimeListBean;
import com.alrirel.microschoolteacher.bean.UpdateTimeBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the header, add button, weekday label and popup buttons, and
 * as the change listener for the seven weekday check boxes.
 */
public class MineSmallUClassReviseTimeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ImageView backIv;
    TextView finishTv;
    TextView nameTv;
    MyEditText nameEt;
    TextView weekTv;
    ImageView addTimeTv;
    LinearLayout addTimeLl;
    SwipeMenuRecyclerView dormancyTimesCsmrv;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;
    View popuWindowView;
    View view;
    PopupWindow popupWindow;
    TextView cancelTv;
    TextView sureTv;
    CheckBox week01Cb;
    CheckBox week02Cb;
    CheckBox week03Cb;
    CheckBox week04Cb;
    CheckBox week05Cb;
    CheckBox week06Cb;
    CheckBox week07Cb;
    List<CheckBox> checkBoxList = new ArrayList<>();
    List<String> weekStrList = new ArrayList<>();
    MineSmallUTimeSwipeRecyAdapter mineSmallUTimeSwipeRecyAdapter;
    /**
     * Space-joined weekday labels shown in weekTv. It is rebuilt from week1..week7 whenever a box
     * changes, so unchecked days leave empty gaps between the single spaces.
     */
    String weekAll;

    /**
     * Per-day flags, "1" or "0", in Monday-first order. onCheckedChanged concatenates them into
     * dayStatus, so they must track the check boxes.
     */
    String weekStr1 = "0";
    String weekStr2 = "0";
    String weekStr3 = "0";
    String weekStr4 = "0";
    String weekStr5 = "0";
    String weekStr6 = "0";
    String weekStr7 = "0";
    /**
     * Label for each day, filled only while that day is selected and empty otherwise.
     */
    String week1 = "";
    String week2 = "";
    String week3 = "";
    String week4 = "";
    String week5 = "";
    String week6 = "";
    String week7 = "";
    /**
     * Index of this group in the class's group list, or -1 when the caller passed none. It
     * excludes the group from the name check and from the overlap check.
     */
    int adapterPosition;
    /**
     * Scratch arrays for removalSame: another group's slots and day flags, and this group's day
     * flags.
     */
    String[] arrTimeOld;
    char[] daytus;
    char[] daytusOld;
    char[] timetusOld;
    /**
     * Popup size: the full screen width and a height of 310dp converted to pixels.
     */
    int weight;
    int hight;
    String classId;
    String teacherId;
    TextView headTitleTv;
    /**
     * -1 unless the caller passed a value. Any other value switches the header titles shown on
     * entry and after editing is unlocked.
     */
    int detailsNum;
    String id;
    String title;
    /**
     * Set when the current title equals another group's title. Any keystroke clears it, and the
     * next header press checks again.
     */
    boolean isAddNameSame;
    /**
     * True once the header button has unlocked editing. Until then, the weekday popup, the add
     * button and the swipe menus only show a prompt.
     */
    boolean isCanfinish;
    /**
     * Set by a swipe delete so that a successful save keeps the screen open; a normal submit
     * clears it so that success closes the screen.
     */
    boolean isRemuve;
    /**
     * When true, the add button refuses with a toast. It is set when every timeStatus character is
     * non-zero, meaning no free slot is left.
     */
    boolean isCanAdd;

    /**
     * Slots as "HH:MM-HH:MM" joined by "|", padded to eight with "00:00-00:00" once a slot is
     * deleted.
     */
    String time;
    /**
     * Seven '0'/'1' characters, with the first one matching the 周一 label. onCreate reads it by
     * fixed offsets, so it needs at least seven characters.
     */
    String dayStatus;
    /**
     * Snapshot of dayStatus taken when the popup opens or confirms; dismissing the popup resets
     * the boxes to it.
     */
    String popupDayStatus;

    /**
     * One digit per slot. The first digit below 1 marks where the used slots end.
     */
    String timeStatus;

    String status;

    /**
     * Used slots shown by the adapter: the leading entries of time up to the first '0' in
     * timeStatus.
     */
    List<String> timelist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before initView's findViewById calls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minesmallu_class_revisetime);
        setTitileColor(0);

        // The bean is required: it is read without a null check, so launching without it fails
        // here.
        timeListBean = getIntent().getParcelableExtra("timeListBean");
        adapterPosition = getIntent().getIntExtra("adapterPosition", -1);
        detailsNum = getIntent().getIntExtra("detailsNum", -1);

        id = timeListBean.getId();
        classId = timeListBean.getClassId();
        teacherId = timeListBean.getTeacherId();
        title = timeListBean.getTitle();
        time = timeListBean.getTime();
        dayStatus = timeListBean.getDayStatus();
        timeStatus = timeListBean.getTimeStatus();
        status = timeListBean.getStatus();

        AppLog.e("  dayStatus " + dayStatus);

        // Each substring takes one character; a dayStatus shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        weekStr1 = dayStatus.substring(0, 1);
        weekStr2 = dayStatus.substring(1, 2);
        weekStr3 = dayStatus.substring(2, 3);
        weekStr4 = dayStatus.substring(3, 4);
        weekStr5 = dayStatus.substring(4, 5);
        weekStr6 = dayStatus.substring(5, 6);
        weekStr7 = dayStatus.substring(6, 7);
        weekStrList.add(weekStr1);
        weekStrList.add(weekStr2);
        weekStrList.add(weekStr3);
        weekStrList.add(weekStr4);
        weekStrList.add(weekStr5);
        weekStrList.add(weekStr6);
        weekStrList.add(weekStr7);

        // initView creates the adapter and fills in empty defaults for timeStatus and time, and
        // showDateView then relies on both.
        initView();
        showDateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The other groups are fetched again on each resume, so the name and overlap checks use
        // fresh data after returning from the slot editor.
        getTimeList(classId);
    }

    @Override
    public void setTitileColor(int bgcolor) {
        UsiApplication.getUisapplication().setTitileColor(bgcolor, this);
    }

    /**
     * Fills the name field, the weekday labels and the slot list from the fields loaded in
     * onCreate.
     */
    private void showDateView() {
        nameTv.setText(title);
        nameEt.setText(title);
        // Places the cursor at the end of the loaded name.
        nameEt.setSelection(title.length());
        finishTv.setText("编辑");
        // Sets the label for each position holding "1". Positions beyond the seventh match no
        // branch and are ignored.
        for (int i = 0; i < dayStatus.length(); i++) {
            if (i == 0) {
                if ("1".equals(dayStatus.substring(i, i + 1))) {
                    week1 = "周一";
                }
            } else if (i == 1) {
                if ("1".equals(dayStatus.substring(i, i + 1))) {
                    week2 = "周二";
                }
            } else if (i == 2) {
                if ("1".equals(dayStatus.substring(i, i + 1))) {
                    week3 = "周三";
                }
            } else if (i == 3) {
                if ("1".equals(dayStatus.substring(i, i + 1))) {
                    week4 = "周四";
                }
            } else if (i == 4) {
                if ("1".equals(dayStatus.substring(i, i + 1))) {
                    week5 = "周五";
                }
            } else if (i == 5) {
                if ("1".equals(dayStatus.substring(i, i + 1))) {
                    week6 = "周六";
                }
            } else if (i == 6) {
                if ("1".equals(dayStatus.substring(i, i + 1))) {
                    week7 = "周日";
                }
            }
        }
        weekAll = week1 + " " + week2 + " " + week3 + " " + week4 + " " + week5 + " " + week6 + " " + week7;
        weekTv.setText(weekAll);

        AppLog.e("  " + time);
        // The "|" is escaped because split takes a regular expression.
        String[] arrTime = time.split("\\|");
        //计数
        List<Integer> list = new ArrayList<>();
        // Records every index whose digit is 0. Only the first one is used: the slots before it
        // are shown. For example, timeStatus "11000000" lists arrTime[0] and arrTime[1].
        char[] arrTimetus = timeStatus.toCharArray();
        for (int i = 0; i < arrTimetus.length; i++) {
            // Each character is parsed as a number, so a non-digit character throws
            // NumberFormatException.
            if (Integer.parseInt(arrTimetus[i] + "") < 1) {
                list.add(i);
            }
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.get(0); i++) {
                timelist.add(arrTime[i]);
                AppLog.e("  " + arrTime[i]);
            }
        } else {
            for (int i = 0; i < arrTime.length; i++) {
                timelist.add(arrTime[i]);
            }
            isCanAdd = true;
        }
        mineSmallUTimeSwipeRecyAdapter.notifyDataSetChanged(timelist, timeStatus);
    }

    /**
     * The group being edited, unpacked from the intent.
     */
    MineSmallUClassTimeListBean.DatasBean.TimeListBean timeListBean;
    /**
     * All groups of the class from getTimeList. It stays null until that request succeeds and is
     * passed on to the slot editor.
     */
    ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> timeListBeans;

    private void initView() {

        // Computed here because showPopuwindow sizes each new popup from these values.
        weight = DensitySize.getScreenWidth(this);
        hight = DensityUtil.dip2px(this, 310);
        backIv = (ImageView) findViewById(R.id.back_iv);
        finishTv = (TextView) findViewById(R.id.finish_tv);
        headTitleTv = (TextView) findViewById(R.id.head_title_tv);
        // A caller-supplied detailsNum swaps the header title.
        if (detailsNum != -1) {
            headTitleTv.setText("详情");
        }
        nameTv = (TextView) findViewById(R.id.name_tv);
        nameEt = (MyEditText) findViewById(R.id.name_et);
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps title live with the field. Clearing isAddNameSame forces the next submit
                // to check the new name against the other groups.
                title = s.toString();
                isAddNameSame = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        weekTv = (TextView) findViewById(R.id.week_tv);
        addTimeTv = (ImageView) findViewById(R.id.add_time_tv);
        addTimeLl = (LinearLayout) findViewById(R.id.add_time_ll);
        dormancyTimesCsmrv = (SwipeMenuRecyclerView) findViewById(R.id.dormancy_times_csmrv);

        //RecyclerView组件关联
        mLayoutManager = createLayoutManager();
        // The swipe listener and creator must be set before the adapter attaches, so rows get
        // their menus.
        mItemDecoration = createItemDecoration();
        dormancyTimesCsmrv.setLayoutManager(mLayoutManager);
        dormancyTimesCsmrv.addItemDecoration(mItemDecoration);
        dormancyTimesCsmrv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        dormancyTimesCsmrv.setSwipeMenuCreator(mSwipeMenuCreator);

        // With no slot data, a group is treated as eight unused zero slots, which showDateView
        // then turns into an empty list.
        if (TextUtils.isEmpty(timeStatus)) {
            timeStatus = "00000000";
            time = "00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00";
        }

        mineSmallUTimeSwipeRecyAdapter = new MineSmallUTimeSwipeRecyAdapter(this, timelist, timeStatus);
        dormancyTimesCsmrv.setAdapter(mineSmallUTimeSwipeRecyAdapter);
        backIv.setOnClickListener(this);
        addTimeTv.setOnClickListener(this);
        weekTv.setOnClickListener(this);
        finishTv.setOnClickListener(this);


        // The weekday popup view is inflated once and reused by each PopupWindow that
        // showPopuwindow creates.
        popuWindowView = View.inflate(this, R.layout.popupwindow_week, null);
        initPopuView(popuWindowView);

    }

    /**
     * Protected factory for the list's layout manager, a vertical LinearLayoutManager.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Protected factory for the list's divider, drawn in the divider colour resource.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color));
    }

    /**
     * Handles swipe-menu taps on a slot row. Position 0 is the edit item and any other position is
     * delete, matching the order in which mSwipeMenuCreator adds them.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes before acting, so the row is back in place when the list refreshes
            // after a delete.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int item = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            AppLog.e("  " + adapterPosition);
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (!isCanfinish) {
                    ToastUtils.showToast("请点击编辑！");
                    return;
                }
                if(menuPosition==0){
                    //编辑
                    MineSmallUClassAddDormancyTimeActivity.launchActivity(MineSmallUClassReviseTimeActivity.this, dayStatus, time, timeStatus, timeListBeans, adapterPosition, item, classId);
                }else {
                    remuve(item);
                }
            }
        }
    };


    /**
     * Deletes one slot, shifts the later slots up, and saves the group at once. timeStatus keeps
     * its length: the removed digit is dropped and a "0" is added at the end. For example,
     * "11100000" with item 1 becomes "11000000".
     */
    private void remuve(int item) {
        timelist.remove(item);
        ArrayList<String> charList = new ArrayList<>();
        // The padding "0" is added after the last character is handled, whether or not that
        // character was skipped.
        for (int i = 0; i < timeStatus.length(); i++) {
            if (i != item) {
                charList.add(timeStatus.substring(i, i + 1));
            }
            if (i == timeStatus.length() - 1) {
                charList.add("0");
            }
        }
        timeStatus = "";
        for (int i = 0; i < charList.size(); i++) {
            timeStatus = timeStatus + charList.get(i);
        }

        // Rebuilds exactly eight slots, filling the gap left by the removal with "00:00-00:00",
        // and each slot ends with "|".
        time = "";
        for (int i = 0; i < 8; i++) {
            if (i < timelist.size()) {
                time = time + timelist.get(i) + "|";
            } else {
                time = time + "00:00-00:00" + "|";
            }
        }

        mineSmallUTimeSwipeRecyAdapter.notifyDataSetChanged(timelist, timeStatus);
        // Removes the leading and trailing separators so the string joins the slots with "|" only
        // between them.
        if ("|".equals(time.substring(0, 1))) {
            time = time.substring(1);
        }
        if ("|".equals(time.substring(time.length() - 1, time.length()))) {
            time = time.substring(0, time.length() - 1);
        }
        // isRemuve keeps the screen open after the save succeeds. Clearing isCanAdd allows adding
        // again, since a slot is now free.
        isRemuve = true;
        isCanAdd = false;
        getUpdateTime();
    }

    /**
     * Builds two right-side items of equal width at full row height: edit first, then delete. The
     * list listener relies on that order.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 50dp converted to pixels, so both buttons are the same width on every screen
            // density.
            int width = DensityUtil.dip2px(MineSmallUClassReviseTimeActivity.this, 50);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(MineSmallUClassReviseTimeActivity.this)
                    .setBackground(R.drawable.minesmallu_edit)
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);


            SwipeMenuItem deleteItem1 = new SwipeMenuItem(MineSmallUClassReviseTimeActivity.this)
                    .setBackground(R.drawable.shanchu)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem1);
        }
    };

    /**
     * Binds the popup's buttons and check boxes. checkBoxList keeps Monday-first order, so index i
     * matches character i of dayStatus.
     */
    private void initPopuView(View v) {
        cancelTv = (TextView) v.findViewById(R.id.cancel_tv);
        sureTv = (TextView) v.findViewById(R.id.sure_tv);

        week01Cb = (CheckBox) v.findViewById(R.id.week01_cb);
        week02Cb = (CheckBox) v.findViewById(R.id.week02_cb);
        week03Cb = (CheckBox) v.findViewById(R.id.week03_cb);
        week04Cb = (CheckBox) v.findViewById(R.id.week04_cb);
        week05Cb = (CheckBox) v.findViewById(R.id.week05_cb);
        week06Cb = (CheckBox) v.findViewById(R.id.week06_cb);
        week07Cb = (CheckBox) v.findViewById(R.id.week07_cb);

        week01Cb.setOnCheckedChangeListener(this);
        week02Cb.setOnCheckedChangeListener(this);
        week03Cb.setOnCheckedChangeListener(this);
        week04Cb.setOnCheckedChangeListener(this);
        week05Cb.setOnCheckedChangeListener(this);
        week06Cb.setOnCheckedChangeListener(this);
        week07Cb.setOnCheckedChangeListener(this);

        checkBoxList.add(week01Cb);
        checkBoxList.add(week02Cb);
        checkBoxList.add(week03Cb);
        checkBoxList.add(week04Cb);
        checkBoxList.add(week05Cb);
        checkBoxList.add(week06Cb);
        checkBoxList.add(week07Cb);

        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    /**
     * Opens the weekday picker, first checking the boxes for each "1" in dayStatus. Setting a box
     * runs onCheckedChanged, which rebuilds dayStatus from the same values.
     */
    private void showPopuwindow() {
        AppLog.e("  " + dayStatus);
        // The snapshot lets a dismiss without confirming restore the boxes, and with them
        // dayStatus, to their state on opening.
        popupDayStatus = dayStatus;
        for (int i = 0; i < dayStatus.length(); i++) {
            AppLog.e(i + "  " + Integer.parseInt(dayStatus.substring(i, i + 1)));
            if (1 == Integer.parseInt(dayStatus.substring(i, i + 1))) {
                checkBoxList.get(i).setChecked(true);
            }
        }
        View view01 = getWindow().getDecorView();
        // A new PopupWindow is built on every open and reuses the same content view.
        popupWindow = new PopupWindow(popuWindowView, weight, hight);
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);

        // 刷新状态
        popupWindow.update();
        popupWindow.setOutsideTouchable(true);

        // 弹框显示时背景设为半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window while the picker is open; onDismiss sets the alpha back to
        // full.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                for (int i = 0; i < checkBoxList.size(); i++) {
                    // Resets each box to the snapshot. After a cancel, the resulting
                    // onCheckedChanged calls return dayStatus and weekAll to their values when the
                    // popup opened; after a confirm, the snapshot already equals the new choice.
                    checkBoxList.get(i).setChecked(popupDayStatus.charAt(i) == '1');
                }
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        // 在底部居中显示
        popupWindow.showAtLocation(view01, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Starts this screen for one group. adapterPosition is its index within timeListBeans, or -1,
     * and detailsNum controls the header titles.
     */
    public static void launchActivity(Activity activity, MineSmallUClassTimeListBean.DatasBean.TimeListBean timeListBean,
                                      ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> timeListBeans
            , int adapterPosition, int detailsNum) {
        Intent intent = new Intent(activity, MineSmallUClassReviseTimeActivity.class);
        intent.putExtra("timeListBean", timeListBean);
        intent.putExtra("adapterPosition", adapterPosition);
        intent.putExtra("detailsNum", detailsNum);

        activity.startActivity(intent);
    }

    /**
     * Posts the whole group to the server. Success closes the screen unless the save came from a
     * swipe delete, and a failed result shows the server's message.
     */
    private void getUpdateTime() {
        // An all-'0' dayStatus has no weekday, so it is refused like an empty one.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(dayStatus) || !dayStatus.contains("1")) {
            ToastUtils.showToast("请填写完整数据！");
            return;
        }
        // Removes a leading or trailing "|", which can be left by the slot editor or by remuve.
        if ("|".equals(time.substring(0, 1))) {
            time = time.substring(1);
        }
        if ("|".equals(time.substring(time.length() - 1, time.length()))) {
            time = time.substring(0, time.length() - 1);
        }
        AppLog.e("FF   " + time);
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class)
                .getUpdateTime(id, classId, teacherId, title, time, dayStatus, timeStatus, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateTimeBean>() {
                    @Override
                    public void onSuccess(UpdateTimeBean updateTimeBean) {
                        // Only result code "0" counts as success.
                        if ("0".equals(updateTimeBean.getResult().getCode())) {
                            ToastUtils.showToast("修改成功！");
                            if(!isRemuve){
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(updateTimeBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppLog.e("  " + t.toString());
                        ToastUtils.showToast(t.toString());
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.finish_tv:
                //进入编辑或提交修改
                for (int i = 0; i < timeNamelist.size(); i++) {
                    if (title.equals(timeNamelist.get(i))) {
                        isAddNameSame = true;
                        break;
                    }
                }
                // The first press only unlocks editing and relabels the button. Later presses
                // validate and submit.
                if (!isCanfinish) {
                    isCanfinish = true;
                    nameTv.setVisibility(View.GONE);
                    finishTv.setText("完成");
                    if (detailsNum != -1) {
                        headTitleTv.setText("修改组");
                    }
                } else {
                    // A direct submit should close the screen when it succeeds.
                    isRemuve = false;
                    // The overlap check runs before the name check, so when both fail, only the
                    // overlap message shows.
                    removalSame();
                    if (isSame) {
                        ToastUtils.showToast("时间交叉！");
                        return;
                    }
                    if (isAddNameSame) {
                        ToastUtils.showToast("组名相同，请重新设置！");
                        return;
                    }
                    getUpdateTime();
                }
                break;
            case R.id.week_tv:
                //设置休息日弹框
                if (isCanfinish) {
                    // The keyboard is hidden first so it does not cover the bottom popup.
                    KeyboardUtils.hideInputSoft(this, weekTv);
                    showPopuwindow();
                } else {
                    ToastUtils.showToast("请点击编辑");
                }
                break;
            case R.id.add_time_tv:
                AppLog.e("  " + timeStatus);
                if (!isCanfinish) {
                    ToastUtils.showToast("请点击编辑");
                    return;
                }
                // isCanAdd is true once every slot is in use.
                if (isCanAdd) {
                    ToastUtils.showToast("数据已经有八条了！");
                    return;
                }
                //添加休息的时间段
                MineSmallUClassAddDormancyTimeActivity.launchActivity(this, dayStatus, time, timeStatus, timeListBeans, -1, -1, classId);
                break;
            case R.id.cancel_tv:
                //退出popuwindow
                popupWindow.dismiss();
                break;
            case R.id.sure_tv:
                //选择完休息的日期
                popupDayStatus = dayStatus;
                weekTv.setText(weekAll);
                popupWindow.dismiss();
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled; it carries the new time and timeStatus. Other codes leave
        // the list unchanged.
        switch (resultCode) {
            case 2:
                timelist.clear();
                time = data.getStringExtra("time");
                timeStatus = data.getStringExtra("timeStatus");

                // Trims the separators first, so that split does not produce an empty first slot.
                if ("|".equals(time.substring(0, 1))) {
                    time = time.substring(1);
                }
                if ("|".equals(time.substring(time.length() - 1, time.length()))) {
                    time = time.substring(0, time.length() - 1);
                }
                AppLog.e("  " + time);
                String[] arrTime = time.split("\\|");
                //计数
                List<Integer> list = new ArrayList<>();
                char[] arrTimetus = timeStatus.toCharArray();
                for (int i = 0; i < arrTimetus.length; i++) {
                    if (Integer.parseInt(arrTimetus[i] + "") < 1) {
                        list.add(i);
                    }
                }
                // Same rule as showDateView: list slots up to the first zero digit, or all of them
                // when none is zero.
                if (list.size() > 0) {
                    for (int i = 0; i < list.get(0); i++) {
                        timelist.add(arrTime[i]);
                        AppLog.e("  " + arrTime[i]);
                    }
                } else {
                    // With no zero digit, exactly eight slots are copied, so time must hold at
                    // least eight entries here.
                    for (int i = 0; i < 8; i++) {
                        timelist.add(arrTime[i]);
                    }
                    isCanAdd = true;
                }
                AppLog.e("  " + timelist.size());
                mineSmallUTimeSwipeRecyAdapter.notifyDataSetChanged(timelist, timeStatus);
                break;
        }
    }

    /**
     * Result of the last removalSame run, read right after it by the submit branch.
     */
    boolean isSame;

    /**
     * Sets isSame when any slot of this group overlaps a slot of another group that shares at
     * least one day. Times are compared as HHMM integers with the colon dropped, so "08:30"
     * becomes 830. For example, this group's 08:00-09:00 against another group's 08:30-10:00 gives
     * kum1=800 < sum2=1000 and kum2=900 > sum1=830, which counts as an overlap. The comparisons are
     * strict, so slots that only touch, such as 09:00-10:00 after 08:00-09:00, pass.
     */
    private void removalSame() {
        // Cleared first so that an earlier result does not linger.
        isSame = false;
        String[] arrTime = time.split("\\|");

        daytus = dayStatus.toCharArray();

        // Nothing is compared while the other groups have not loaded or are empty.
        if (timeListBeans != null && timeListBeans.size() > 0) {
            for (int i = 0; i < timeListBeans.size(); i++) {
                AppLog.e("  dayStatus  " + dayStatus + "    " + timeListBeans.get(i).getDayStatus());
                timetusOld = timeListBeans.get(i).getTimeStatus().toCharArray();
                daytusOld = timeListBeans.get(i).getDayStatus().toCharArray();
                arrTimeOld = timeListBeans.get(i).getTime().split("\\|");
                // Walks the other group's day flags; this group's dayStatus must be at least that
                // long. Slots are compared only on a day both groups mark "1".
                for (int j = 0; j < daytusOld.length; j++) {
                    String num1 = daytusOld[j] + "";
                    String num2 = daytus[j] + "";
                    AppLog.e(j + " num1 " + num1 + " num2 " + num2);
                    if (num1.equals(num2) && num1.equals("1")) {
                        // Every slot k of the other group is paired with every slot m of this
                        // group.
                        for (int k = 0; k < arrTimeOld.length; k++) {
                            for (int m = 0; m < arrTime.length; m++) {
                                int sum1 = 0;
                                int sum2 = 0;
                                int kum1 = 0;
                                int kum2 = 0;
                                // For this group's own entry, sum1 and sum2 stay 0. Every test
                                // below then needs a HHMM value below 0, so none passes and the
                                // group is never flagged against itself.
                                if (adapterPosition != -1 && adapterPosition == i) {
                                    kum1 = Integer.parseInt(arrTime[m].split("-")[0].replace(":", ""));
                                    kum2 = Integer.parseInt(arrTime[m].split("-")[1].replace(":", ""));
                                } else {
                                    AppLog.e("  " + arrTimeOld[k] + "  ");
                                    // Each slot must look like "HH:MM-HH:MM"; any other format
                                    // throws when parsed.
                                    sum1 = Integer.parseInt(arrTimeOld[k].split("-")[0].replace(":", ""));
                                    sum2 = Integer.parseInt(arrTimeOld[k].split("-")[1].replace(":", ""));
                                    kum1 = Integer.parseInt(arrTime[m].split("-")[0].replace(":", ""));
                                    kum2 = Integer.parseInt(arrTime[m].split("-")[1].replace(":", ""));
                                }
                                if (kum1 < sum2 && kum2 > sum1) {
                                    isSame = true;
                                    // Returns at the first overlap; the remaining groups are not
                                    // checked.
                                    return;
                                }
                                if (kum1 < sum2 && kum2 > sum2) {
                                    isSame = true;
                                    return;
                                }

                                if (kum1 > sum1 && kum2 < sum2) {
                                    isSame = true;
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Titles of the class's other groups, skipping the one at adapterPosition, used to reject a
     * repeated name.
     */
    List<String> timeNamelist = new ArrayList<>();

    private void getTimeList(String classId) {
        AppLog.e("DFG  " + classId);
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class)
                .getTimeList(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<MineSmallUClassTimeListBean>() {
                    @Override
                    public void onSuccess(MineSmallUClassTimeListBean mineSmallUClassTimeListBean) {
                        AppLog.e("TT   ");
                        if ("0".equals(mineSmallUClassTimeListBean.getResult().getCode())) {
                            // timeListBeans is only replaced when the response holds at least one
                            // group; an empty list keeps the previous value.
                            if (mineSmallUClassTimeListBean.getDatas() != null && mineSmallUClassTimeListBean.getDatas().getTimeList().size() > 0) {
                                timeListBeans = (ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean>) mineSmallUClassTimeListBean.getDatas().getTimeList();
                                for (int i = 0; i < timeListBeans.size(); i++) {
                                    // Leaves this group's own title out, so keeping the name
                                    // unchanged is not reported as a duplicate.
                                    if (adapterPosition != i) {
                                        timeNamelist.add(timeListBeans.get(i).getTitle());
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast(mineSmallUClassTimeListBean.getResult().getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showToast(t.toString());
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.week01_cb:
                    weekStr1 = "1";
                    AppLog.e(" weekStr1  " + weekStr1);
                    week1 = "周一";
                    break;
                case R.id.week02_cb:
                    weekStr2 = "1";
                    AppLog.e(" weekStr2  " + weekStr2);
                    week2 = "周二";
                    break;
                case R.id.week03_cb:
                    weekStr3 = "1";
                    AppLog.e(" weekStr3  " + weekStr3);
                    week3 = "周三";
                    break;
                case R.id.week04_cb:
                    weekStr4 = "1";
                    week4 = "周四";
                    break;
                case R.id.week05_cb:
                    weekStr5 = "1";
                    week5 = "周五";
                    break;
                case R.id.week06_cb:
                    weekStr6 = "1";
                    week6 = "周六";
                    break;
                case R.id.week07_cb:
                    weekStr7 = "1";
                    week7 = "周日";
                    break;
            }
        }
        if (!isChecked) {
            switch (buttonView.getId()) {
                case R.id.week01_cb:
                    weekStr1 = "0";
                    week1 = "";
                    break;
                case R.id.week02_cb:
                    weekStr2 = "0";
                    week2 = "";
                    AppLog.e(" weekStr1  " + weekStr2);
                    break;
                case R.id.week03_cb:
                    weekStr3 = "0";
                    week3 = "";
                    break;
                case R.id.week04_cb:
                    weekStr4 = "0";
                    week4 = "";
                    break;
                case R.id.week05_cb:
                    weekStr5 = "0";
                    week5 = "";
                    break;
                case R.id.week06_cb:
                    weekStr6 = "0";
                    week6 = "";
                    break;
                case R.id.week07_cb:
                    weekStr7 = "0";
                    week7 = "";
                    break;
            }
        }
        // Both strings are rebuilt after each toggle, including the toggles caused by opening the
        // popup or restoring it on dismiss.
        weekAll = week1 + " " + week2 + " " + week3 + " " + week4 + " " + week5 + " " + week6 + " " + week7;
        dayStatus = weekStr1 + weekStr2 + weekStr3 + weekStr4 + weekStr5 + weekStr6 + weekStr7;
    }
}

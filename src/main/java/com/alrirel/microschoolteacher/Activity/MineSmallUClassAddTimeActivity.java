/*
 * Drives a screen that creates a named group for a class: the user types a name, picks weekdays in
 * a popup and, after the group is saved on the server, adds up to eight time ranges before sending
 * a final update. Handlers share three encoded strings: dayStatus holds seven 0/1 weekday flags,
 * timeStatus holds eight 0/1 slot flags, and time holds eight pipe-separated ranges. timelist
 * mirrors the used ranges for the adapter. Calls must run in order: add_tv inserts the group and
 * stores its id, which reveals the time row and finish button, and finish then sends an update
 * keyed by that id. Time ranges are edited in a separate activity, and its result with code 2
 * rebuilds the list here.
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
import com.alrirel.microschoolteacher.bean.InsertTimeBean;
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
 * 添加休眠时间组
 */
public class MineSmallUClassAddTimeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ImageView backIv;
    ImageView addTimeTv;
    TextView finishTv;
    /**
     * Rebuilt on each showPopuwindow call; cancel_tv and sure_tv dismiss whichever instance was
     * shown last.
     */
    PopupWindow popupWindow;
    View view;
    View popuWindowView;
    TextView headTitleTv;
    MyEditText nameEt;
    TextView nameTv;
    TextView weekTv;
    SwipeMenuRecyclerView dormancyTimesCsmrv;
    LinearLayout addTimeLl;
    /**
     * One flag per weekday box, "1" when checked and "0" when not; onCheckedChanged joins them in
     * box order into dayStatus.
     */
    String weekStr1 = "0";
    String weekStr2 = "0";
    String weekStr3 = "0";
    String weekStr4 = "0";
    String weekStr5 = "0";
    String weekStr6 = "0";
    String weekStr7 = "0";
    /**
     * Display label per weekday, empty when unchecked; joined with spaces into weekAll, so
     * unchecked days still leave their separating spaces behind.
     */
    String week1 = "";
    String week2 = "";
    String week3 = "";
    String week4 = "";
    String week5 = "";
    String week6 = "";
    String week7 = "";
    TextView cancelTv;
    TextView sureTv;
    MineSmallUTimeSwipeRecyAdapter mineSmallUTimeSwipeRecyAdapter;
    CheckBox week01Cb;
    CheckBox week02Cb;
    CheckBox week03Cb;
    CheckBox week04Cb;
    CheckBox week05Cb;
    CheckBox week06Cb;
    CheckBox week07Cb;
    TextView addTv;
    /**
     * Mirrors the name field on every keystroke; null until the user first types.
     */
    String title;
    /**
     * Weekday text that is copied into weekTv only when the popup is confirmed.
     */
    String weekAll;
    /**
     * Server id of the inserted group; set only by a successful getInsertTime and sent by
     * getUpdateTime.
     */
    String id;
    /**
     * Eight ranges in the form 00:00-00:00 joined by '|', with no leading or trailing pipe once
     * trimmed.
     */
    String time;
    /**
     * Seven 0/1 weekday flags built by onCheckedChanged; null until a box first changes state.
     */
    String dayStatus;
    /**
     * Snapshot of dayStatus that the popup's dismiss listener restores the boxes to.
     */
    String popupDayStatus;
    /**
     * Eight 0/1 flags, one per time slot; set slots must come first, because onActivityResult
     * keeps only the entries before the first 0.
     */
    String timeStatus;
    String teacherId;
    String classId;
    /**
     * Fixed value sent with both the insert and the update call.
     */
    String status = "1";
    /**
     * Set when the typed name matches an existing group's title; cleared on each text change so a
     * renamed group can be tried again.
     */
    boolean isAddNameSame;
    /**
     * True means all eight slots are filled, and add_time_tv then refuses to open the editor; set
     * in onActivityResult and cleared by remuve.
     */
    boolean isCanAdd;
    boolean isHaveWeek;
    boolean isAddTime;
    /**
     * Popup size in pixels: the full screen width and 310 dp of height.
     */
    int weight;
    int hight;
    /**
     * Ranges currently shown, in slot order; the adapter is refreshed with this list after every
     * change.
     */
    List<String> timelist = new ArrayList<>();
    /**
     * Titles of the groups that already exist, used only for the duplicate-name check.
     */
    List<String> timeNamelist = new ArrayList<>();
    /**
     * Existing groups passed in by the caller; forwarded unchanged to the time editor.
     */
    ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> timeListBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minesmallu_class_addtime);
        setTitileColor(0);
        // Both extras come from launchActivity; the list is read without a null check, so callers
        // must always pass it.
        classId = getIntent().getStringExtra("classId");
        timeListBeans = getIntent().getParcelableArrayListExtra("timeListBeans");
        teacherId = UsiApplication.getUisapplication().getSharedID();
        // Seeds timeNamelist so add_tv can reject a name that is already taken.
        for (int i = 0; i < timeListBeans.size(); i++) {
            timeNamelist.add(timeListBeans.get(i).getTitle());
        }
        AppLog.e("teacherId " + teacherId + "  classId " + classId + ":    " + timeListBeans.size());
        // initView binds backIv, which the keyboard call below needs, so this order must stay.
        initView();
        initDate();
        KeyboardUtils.showInputSoft(this, backIv);
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    /**
     * 初始化view
     */
    private void initView() {
        weight = DensitySize.getScreenWidth(this);
        hight = DensityUtil.dip2px(this, 310);
        backIv = (ImageView) findViewById(R.id.back_iv);
        finishTv = (TextView) findViewById(R.id.finish_tv);
        // The finish button and the time row stay hidden until the group has been inserted on the
        // server; getInsertTime reveals them.
        finishTv.setVisibility(View.GONE);
        headTitleTv = (TextView) findViewById(R.id.head_title_tv);
        nameEt = (MyEditText) findViewById(R.id.name_et);
        nameTv = (TextView) findViewById(R.id.name_tv);
        addTv = (TextView) findViewById(R.id.add_tv);
        nameTv.setVisibility(View.GONE);
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resetting isAddNameSame here lets the user fix a duplicate name; the flag comes
                // back only when add_tv finds a match again.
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
        addTimeLl.setVisibility(View.GONE);
        dormancyTimesCsmrv = (SwipeMenuRecyclerView) findViewById(R.id.dormancy_times_csmrv);
        // The layout manager and divider come from overridable factory methods, so a subclass can
        // change them.
        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        dormancyTimesCsmrv.setLayoutManager(mLayoutManager);
        dormancyTimesCsmrv.addItemDecoration(mItemDecoration);
        // The creator builds each row's swipe buttons, and the click listener decides what each
        // button does.
        dormancyTimesCsmrv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        dormancyTimesCsmrv.setSwipeMenuCreator(mSwipeMenuCreator);

        // Both fields are still unset when this first runs, so the defaults apply: eight 0 flags
        // and eight zero ranges, giving the editor a full eight-slot string.
        if (TextUtils.isEmpty(timeStatus)) {
            timeStatus = "00000000";
        }
        if (TextUtils.isEmpty(time)) {
            time = "00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00|00:00-00:00";
            AppLog.e("  SS  ");
        }
        // The adapter holds the current timeStatus string; later reassignments of the field do not
        // reach it, so the code passes the new value each time via notifyDataSetChanged(timelist,
        // timeStatus).
        mineSmallUTimeSwipeRecyAdapter = new MineSmallUTimeSwipeRecyAdapter(this, timelist, timeStatus);
        dormancyTimesCsmrv.setAdapter(mineSmallUTimeSwipeRecyAdapter);
        backIv.setOnClickListener(this);
        addTimeTv.setOnClickListener(this);
        weekTv.setOnClickListener(this);
        finishTv.setOnClickListener(this);
        addTv.setOnClickListener(this);
        // The popup content is inflated once and its listeners are bound here; every popup shown
        // later reuses this view.
        popuWindowView = View.inflate(this, R.layout.popupwindow_week, null);
        initPopuView(popuWindowView);

    }

    /**
     * 初始化数据
     */
    private void initDate() {
    }

    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;

    protected RecyclerView.LayoutManager createLayoutManager() {
        // A vertical list, one range per row.
        return new LinearLayoutManager(this);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color));
    }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closing first leaves the row unswiped whichever action follows.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int item = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            AppLog.e("  " + item);
            // Only the right-side menu is built, with edit at position 0 and delete at position 1.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    // Edit differs from the add_time_tv call only in passing the row index instead
                    // of -1 as the second index argument.
                    MineSmallUClassAddDormancyTimeActivity.launchActivity(MineSmallUClassAddTimeActivity.this, dayStatus, time, timeStatus, timeListBeans, -1, item, classId);
                } else {
                    remuve(item);
                }
            }
        }
    };
    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each button is 50 dp wide and fills the row height.
            int width = DensityUtil.dip2px(MineSmallUClassAddTimeActivity.this, 50);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem editItem = new SwipeMenuItem(MineSmallUClassAddTimeActivity.this)
                    .setBackground(R.drawable.minesmallu_edit)
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);

            swipeRightMenu.addMenuItem(editItem);// 添加菜单到右侧。
            SwipeMenuItem deleteItem = new SwipeMenuItem(MineSmallUClassAddTimeActivity.this)
                    .setBackground(R.drawable.shanchu)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);

            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。


        }


    };


    /**
     * 删除
     */
    private void remuve(int item) {
        // item must be a valid index into both timelist and timeStatus. Below, the flag at item is
        // dropped and a 0 appended, so the string keeps eight characters: removing row 1 from
        // 11100000 gives 11000000.
        timelist.remove(item);
        ArrayList<String> charList = new ArrayList<>();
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
        // time is rebuilt as eight slots: the remaining ranges, then 00:00-00:00 padding, each
        // followed by a pipe, so the string ends in '|' until trimmed below.
        time = "";
        for (int i = 0; i < 8; i++) {
            if (i < timelist.size()) {
                time = time + timelist.get(i) + "|";
            } else {
                time = time + "00:00-00:00|";
            }
        }
        mineSmallUTimeSwipeRecyAdapter.notifyDataSetChanged(timelist, timeStatus);
        // The trailing pipe from the loop is always trimmed; the leading check matters only when
        // the first range is an empty string.
        if ("|".equals(time.substring(0, 1))) {
            time = time.substring(1);
        }
        if ("|".equals(time.substring(time.length() - 1, time.length()))) {
            time = time.substring(0, time.length() - 1);
        }
        // Any removal leaves fewer than eight ranges, so adding becomes possible again.
        if (timelist.size() < 8) {
            isCanAdd = false;
        }

    }

    private void initPopuView(View v) {
        // All seven boxes share onCheckedChanged, which rebuilds dayStatus and weekAll on each
        // toggle.
        cancelTv = (TextView) v.findViewById(R.id.cancel_tv);
        sureTv = (TextView) v.findViewById(R.id.sure_tv);
        week01Cb = (CheckBox) v.findViewById(R.id.week01_cb);
        week02Cb = (CheckBox) v.findViewById(R.id.week02_cb);
        week03Cb = (CheckBox) v.findViewById(R.id.week03_cb);
        week04Cb = (CheckBox) v.findViewById(R.id.week04_cb);
        week05Cb = (CheckBox) v.findViewById(R.id.week05_cb);
        week06Cb = (CheckBox) v.findViewById(R.id.week06_cb);
        week07Cb = (CheckBox) v.findViewById(R.id.week07_cb);
        cancelTv.setOnClickListener(this);
        sureTv.setOnClickListener(this);
        week01Cb.setOnCheckedChangeListener(this);
        week02Cb.setOnCheckedChangeListener(this);
        week03Cb.setOnCheckedChangeListener(this);
        week04Cb.setOnCheckedChangeListener(this);
        week05Cb.setOnCheckedChangeListener(this);
        week06Cb.setOnCheckedChangeListener(this);
        week07Cb.setOnCheckedChangeListener(this);


    }

    /**
     * 显示popuwindow
     */
    private void showPopuwindow() {
        // The snapshot taken here is what the dismiss listener restores, so closing by cancel or
        // an outside tap undoes box changes made while the popup was open.
        popupDayStatus = dayStatus;
        View view01 = getWindow().getDecorView();
        // A new PopupWindow is built on each show, but it reuses the same popuWindowView. Confirmed
        // checkbox states, and therefore dayStatus, carry over between shows.
        popupWindow = new PopupWindow(popuWindowView, weight, hight);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that a touch outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();
        popupWindow.setOutsideTouchable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window is dimmed to 0.8 while the popup shows, and onDismiss restores it to
        // 1.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CheckBox[] boxes = {week01Cb, week02Cb, week03Cb, week04Cb, week05Cb, week06Cb, week07Cb};
                for (int i = 0; i < boxes.length; i++) {
                    // setChecked fires onCheckedChanged for boxes whose state changes, so
                    // dayStatus and weekAll are recomputed to match the snapshot; a null snapshot
                    // leaves every box unchecked.
                    boxes[i].setChecked(popupDayStatus != null && popupDayStatus.charAt(i) == '1');
                }
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // Anchored to the decor view, at the bottom of the screen and centred horizontally.
        popupWindow.showAtLocation(view01, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void launchActivity(Activity activity, String classId, ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> timeListBeans) {
        // Supplies the two extras that onCreate reads; classId is later sent with the insert and
        // update calls.
        Intent intent = new Intent(activity, MineSmallUClassAddTimeActivity.class);
        intent.putExtra("classId", classId);
        intent.putParcelableArrayListExtra("timeListBeans", timeListBeans);
        activity.startActivity(intent);
    }

    /**
     * 保存休眠组
     */
    private void getInsertTime() {
        // The checks run in order: first a name, then at least one weekday via HaveWeek.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请填写组名！");
        } else {
            HaveWeek();
            if (!isHaveWeek) {
                ToastUtils.showToast("请选择星期！");
            } else {
                // A pipe at either end of time is stripped before sending, so the server receives
                // the form A|B|...
                if ("|".equals(time.substring(0, 1))) {
                    time = time.substring(1);
                }
                if ("|".equals(time.substring(time.length() - 1, time.length()))) {
                    time = time.substring(0, time.length() - 1);
                }
                AppLog.e("FF   teacherId " + teacherId + time + " classId " + classId + " title " + title + " dayStatus " + dayStatus + " timeStatus " + timeStatus + " status " + status);
                // The request runs on the io scheduler and its callbacks on the main thread, so
                // the callback can touch views directly.
                ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getInsertTime(classId, teacherId, title, time, dayStatus, timeStatus, status).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<InsertTimeBean>() {
                    @Override
                    public void onSuccess(InsertTimeBean insertTimeBean) {
                        AppLog.e("  " + ("0".equals(insertTimeBean.getResult().getCode()) && insertTimeBean.getDatas() != null));
                        // Success needs code "0" and a data body; only then is id stored and the
                        // screen switched from the add button to the time row and finish button.
                        if ("0".equals(insertTimeBean.getResult().getCode()) && insertTimeBean.getDatas() != null) {
                            id = insertTimeBean.getDatas().getId();
                            addTv.setVisibility(View.GONE);
                            addTimeLl.setVisibility(View.VISIBLE);
                            finishTv.setVisibility(View.VISIBLE);
                        } else {
                            // On any other code the server's message is shown, and the screen
                            // stays in its state from before the insert.
                            ToastUtils.showToast(insertTimeBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showToast(t.toString());
                    }
                });
            }
        }

    }

    private void getUpdateTime() {
        // Same checks as getInsertTime, done inline; duplicate names are not checked again here.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(dayStatus) || !dayStatus.contains("1")) {
            ToastUtils.showToast("请填写完整数据！");
        } else {
            if ("|".equals(time.substring(0, 1))) {
                time = time.substring(1);
            }
            if ("|".equals(time.substring(time.length() - 1, time.length()))) {
                time = time.substring(0, time.length() - 1);
            }
            AppLog.e("FF   " + time);
            // Sends the same fields as the insert, plus the id that the insert returned.
            ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getUpdateTime(id, classId, teacherId, title, time, dayStatus, timeStatus, status).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<UpdateTimeBean>() {
                @Override
                public void onSuccess(UpdateTimeBean updateTimeBean) {
                    // Code "0" closes the screen; any other code leaves it open and shows the
                    // server's message.
                    if ("0".equals(updateTimeBean.getResult().getCode())) {
                        ToastUtils.showToast("添加休眠组成功！");
                        finish();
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                KeyboardUtils.hideInputSoft(this, backIv);
                finish();
                break;
            case R.id.add_tv:
                // The labelled break stops at the first matching title; a null title skips the
                // comparison and falls through to getInsertTime, which reports the missing name.
                For:
                for (int i = 0; i < timeNamelist.size(); i++) {
                    if (title != null && title.equals(timeNamelist.get(i))) {
                        isAddNameSame = true;
                        break For;
                    }
                }
                if (isAddNameSame) {
                    ToastUtils.showToast("组名相同，请重新设置！");
                } else {
                    getInsertTime();
                }

                break;
            case R.id.finish_tv:
                getUpdateTime();
                break;
            case R.id.week_tv:
                KeyboardUtils.hideInputSoft(this, weekTv);
                showPopuwindow();
                break;
            case R.id.add_time_tv:
                AppLog.e("  " + timeStatus);
                // isCanAdd true means eight ranges are already set.
                if (isCanAdd) {
                    ToastUtils.showToast("数据已经有八条了！");

                } else {
                    // Passing -1 for both index arguments opens the editor for a new range; the
                    // result arrives in onActivityResult with code 2.
                    MineSmallUClassAddDormancyTimeActivity.launchActivity(this, dayStatus, time, timeStatus, timeListBeans, -1, -1, classId);
                }
                break;
            case R.id.cancel_tv:
                popupWindow.dismiss();
                break;
            case R.id.sure_tv:
                AppLog.e("  11  " + weekAll);
                // Taking the current state as the snapshot makes the dismiss listener keep the
                // boxes as they are instead of reverting them.
                popupDayStatus = dayStatus;
                // weekTv changes only on confirm; cancel leaves its previous text in place.
                weekTv.setText(weekAll);
                popupWindow.dismiss();
                break;
        }

    }

    private void endTime(String dayStatus) {
        for (int i = 0; i < dayStatus.length(); i++) {
            if (Integer.parseInt(dayStatus.substring(i, i + 1)) > 0) {

            }

        }

    }

    /**
     * dayStatus is null until a weekday box changes state. isHaveWeek is true only when at
     * least one weekday is checked; unchecking every box gives "0000000", which counts as no
     * week.
     */
    private void HaveWeek() {
        isHaveWeek = !TextUtils.isEmpty(dayStatus) && dayStatus.contains("1");
    }

    private void isHaveTime() {
        // Sets isAddTime once any slot flag is above 0; nothing here sets it back, so an all-zero
        // timeStatus leaves the earlier value.
        char[] arrTimetus = timeStatus.toCharArray();
        for (int i = 0; i < arrTimetus.length; i++) {
            if (Integer.parseInt("" + arrTimetus[i]) > 0) {
                isAddTime = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2 is handled and requestCode is ignored; any other result leaves the
        // list untouched.
        switch (resultCode) {
            case 2:
                // The list is rebuilt from the returned strings rather than patched.
                timelist.clear();
                time = data.getStringExtra("time");
                timeStatus = data.getStringExtra("timeStatus");
                if ("|".equals(time.substring(0, 1))) {
                    time = time.substring(1);
                }
                if ("|".equals(time.substring(time.length() - 1, time.length()))) {
                    time = time.substring(0, time.length() - 1);
                }
                AppLog.e("  " + time);
                // The pipe is escaped because split takes a regular expression.
                String[] arrTime = time.split("\\|");
                List<Integer> list = new ArrayList<>();
                char[] arrTimetus = timeStatus.toCharArray();
                // Collects the indices of 0 flags; only the first of them is used.
                for (int i = 0; i < arrTimetus.length; i++) {
                    if (Integer.parseInt(arrTimetus[i] + "") < 1) {
                        list.add(i);
                    }
                }
                // Ranges before the first 0 flag are kept, so timeStatus 11000000 keeps arrTime[0]
                // and arrTime[1]; anything after that first 0 is dropped, even if later flags are
                // 1.
                if (list.size() > 0) {
                    for (int i = 0; i < list.get(0); i++) {
                        timelist.add(arrTime[i]);
                        AppLog.e("  " + arrTime[i]);
                    }
                } else {
                    // With no 0 flags all eight ranges are taken, which needs at least eight parts
                    // in time, and isCanAdd marks the list as full.
                    for (int i = 0; i < 8; i++) {
                        timelist.add(arrTime[i]);
                    }
                    isCanAdd = true;
                }
                mineSmallUTimeSwipeRecyAdapter.notifyDataSetChanged(timelist, timeStatus);

                break;
        }


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box sets its flag to "1" and its day label; an unchecked box resets them to
        // "0" and an empty label.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.week01_cb:
                    weekStr1 = "1";
                    week1 = "\u5468\u4e00";
                    break;
                case R.id.week02_cb:
                    weekStr2 = "1";
                    week2 = "\u5468\u4e8c";
                    break;
                case R.id.week03_cb:
                    weekStr3 = "1";
                    week3 = "\u5468\u4e09";
                    break;
                case R.id.week04_cb:
                    weekStr4 = "1";
                    week4 = "\u5468\u56db";
                    break;
                case R.id.week05_cb:
                    weekStr5 = "1";
                    week5 = "\u5468\u4e94";
                    break;
                case R.id.week06_cb:
                    weekStr6 = "1";
                    week6 = "\u5468\u516d";
                    break;
                case R.id.week07_cb:
                    weekStr7 = "1";
                    week7 = "\u5468\u65e5";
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
        // Both strings are rebuilt from all seven days on each toggle; with the first and third
        // boxes checked, dayStatus is 1010000 and weekAll still holds six spaces.
        weekAll = week1 + " " + week2 + " " + week3 + " " + week4 + " " + week5 + " " + week6 + " " + week7;
        dayStatus = weekStr1 + weekStr2 + weekStr3 + weekStr4 + weekStr5 + weekStr6 + weekStr7;
        AppLog.e("   dayStatus " + dayStatus);

    }

}

/*
 * Shows one class's dormancy-time settings and its students, and sends the teacher's edits to the
 * server. launchActivity passes classId and className as extras, and onCreate reads them and
 * builds the views. Every onResume reloads the class info (the master switch and the students) and
 * the time list, so coming back from the add, revise, binding or detail screens shows fresh data.
 * Time groups are kept in three lists: allTimeList holds every entry, lessTimeList holds at most
 * the first two, and timeList, which the swipe adapter draws, is refilled from one of the other
 * two. Swipe menu items, the master switch and the delete dialog each send a server request and
 * then reload the time list.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Adapter.MineSmallUClassSwipeRecyAdapter;
import com.alrirel.microschoolteacher.Adapter.MineSmallUStudentAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.ControlSwipeMenuRecyclerView;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.View.MyListView;
import com.alrirel.microschoolteacher.View.SureDialog;
import com.alrirel.microschoolteacher.api.MineSmallUService;
import com.alrirel.microschoolteacher.bean.ClassInfoBean;
import com.alrirel.microschoolteacher.bean.DeleteTimeBean;
import com.alrirel.microschoolteacher.bean.MineSmallUClassTimeListBean;
import com.alrirel.microschoolteacher.bean.UpdateTimeBean;
import com.alrirel.microschoolteacher.bean.UpdateTimeSwitchBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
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

/**
 * Acts as its own listener for clicks on the back and add views, taps on a time row, taps on a
 * student row, and the answer from the delete confirm dialog.
 */
public class MineSmallUClassActivity extends BaseActivity implements View.OnClickListener, SwipeItemClickListener, AdapterView.OnItemClickListener, SureDialog.OnRemindDialogClickListener {

    ImageView backIv;
    TextView titleTv;
    CheckBox onoffCb;
    ControlSwipeMenuRecyclerView dormancyTimesCsmrv;
    TextView addDormancyTimeIv;
    LinearLayout controlLl;
    MyListView studentMlv;
    CheckBox seeMoreDormancyTimeTv;
    //初始化设置
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;

    MineSmallUClassSwipeRecyAdapter smallUClassSwipeRecyAdapter;
    MineSmallUStudentAdapter mineSmallUStudentAdapter;

    SureDialog sureDialog;
    String classId;
    String className;
    /**
     * Class-level switch value from the last class-info response; "1" checks the switch and shows
     * the control panel, and any other value hides it.
     */
    String status;
    /**
     * Index of the row whose delete menu item was pressed. It is kept until the confirm dialog
     * answers and is then used on both timeList and allTimeList.
     */
    int deletePosition;
    ArrayList<ClassInfoBean.DatasBean.StudentListBean> studentList = new ArrayList<>();
    /**
     * Every time group from the last non-empty load. It is passed to the add and revise screens
     * and is counted for the eight-group limit.
     */
    ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> allTimeList = new ArrayList<>();
    /**
     * The short form of the list: the first two groups, or all of them when the server returns
     * fewer than two.
     */
    ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> lessTimeList = new ArrayList<>();
    /**
     * The list the swipe adapter draws. It is never reassigned; it is cleared and refilled in
     * place and then passed to the adapter's notifyDataSetChanged.
     */
    ArrayList<MineSmallUClassTimeListBean.DatasBean.TimeListBean> timeList = new ArrayList<>();
    private MProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minesmalluclass);
        setTitileColor(0);
        // The dialog is dismissed when the time-list request ends, whatever result code comes
        // back and also when it fails.
        mDialog = MProgressDialog.show(this, "", "", true);
        mDialog.show();
        // Both extras use the keys written by launchActivity; classId is sent with every class and
        // time-list request.
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        AppLog.e("  " + classId);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two requests run independently, and only the time-list callbacks dismiss the
        // progress dialog, so the dialog can close before the student list arrives.
        getClassInfo();
        getTimeList(classId);
    }

    @Override
    public void setTitileColor(int Color) {
        // Delegates to the application object, passing the color value and this activity.
        UsiApplication.getUisapplication().setTitileColor(Color, this);
    }

    private void initView() {
        sureDialog = new SureDialog(this);
        sureDialog.showAllButton();
        sureDialog.setMessage("是否删除此休眠组！");
        sureDialog.setOnRemindDialogClickListener(this);
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText(className);
        onoffCb = findViewById(R.id.onoff_cb);
        dormancyTimesCsmrv = findViewById(R.id.dormancy_times_csmrv);
        addDormancyTimeIv = findViewById(R.id.add_dormancy_time_iv);
        controlLl = findViewById(R.id.control_ll);
        studentMlv = findViewById(R.id.student_mlv);
        seeMoreDormancyTimeTv = findViewById(R.id.see_more_dormancy_time_tv);
        backIv.setOnClickListener(this);
        addDormancyTimeIv.setOnClickListener(this);
        //初始化CheckBox
        seeMoreDormancyTimeTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    timeList.clear();
                    timeList.addAll(allTimeList);
                    smallUClassSwipeRecyAdapter.notifyDataSetChanged(timeList);
                } else {
                    timeList.clear();
                    timeList.addAll(lessTimeList);
                    smallUClassSwipeRecyAdapter.notifyDataSetChanged(timeList);
                }
            }
        });
        //初始化学生列表
        mineSmallUStudentAdapter = new MineSmallUStudentAdapter(this, studentList);
        studentMlv.setAdapter(mineSmallUStudentAdapter);
        //初始化布局管理器
        mLayoutManager = createLayoutManager();
        //初始化分割线
        mItemDecoration = createItemDecoration();
        dormancyTimesCsmrv.setSwipeItemClickListener(this);
        dormancyTimesCsmrv.setLayoutManager(mLayoutManager);// 布局管理器。
        dormancyTimesCsmrv.addItemDecoration(mItemDecoration);// 添加分割线。
        // The item order built in mSwipeMenuCreator fixes the menuPosition values that
        // mMenuItemClickListener tests: 0 toggle, 1 edit, 2 delete.
        dormancyTimesCsmrv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // 设置菜单创建器。
        dormancyTimesCsmrv.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置Adapter
        smallUClassSwipeRecyAdapter = new MineSmallUClassSwipeRecyAdapter(this, timeList);
        dormancyTimesCsmrv.setAdapter(smallUClassSwipeRecyAdapter);
        studentMlv.setOnItemClickListener(this);
    }

    /**
     * 跳转
     *
     * @param activity
     */
    public static void launchActivity(Activity activity, String classId, String className) {
        // Starts this screen for one class; the two extras are the only inputs that onCreate
        // reads.
        Intent intent = new Intent(activity, MineSmallUClassActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        activity.startActivity(intent);
    }

    /**
     * 创建布局管理器。
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        // A vertical list; initView installs whatever this returns before it sets the adapter.
        return new LinearLayoutManager(this);
    }

    /**
     * 创建Item分割线。
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Draws dividers in the divider_color resource between the time rows.
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color));
    }

    /**
     * 侧滑菜单点击事件。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the action runs, so the row slides back even when a dialog
            // or another screen opens next.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            AppLog.e("  " + adapterPosition);

            // The menu creator fills only the right-side menu, so left-side directions fall
            // through with no action.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {//启用禁用
                    // Toggles the row's own status: "1" sends "2", while "2" or any other value
                    // sends "1". The list shows the new state only after getUpdateTime reloads it.
                    if ("1".equals(timeList.get(adapterPosition).getStatus())) {//如果是启用状态 点击之后就是禁用
                        getUpdateTime("2", timeList.get(adapterPosition));
                    } else {
                        getUpdateTime("1", timeList.get(adapterPosition));
                    }
                } else if (menuPosition == 1) {//编辑
                    // Edit passes -1 as the last argument, where a plain row tap passes 1.
                    // adapterPosition is also valid in allTimeList because timeList is loaded from
                    // the front of that list.
                    MineSmallUClassReviseTimeActivity.launchActivity(MineSmallUClassActivity.this, timeList.get(adapterPosition), allTimeList, adapterPosition, -1);
                } else {//删除
                    sureDialog.show();
                    // Only the index is stored here. The delete happens in remindDialogClick, and
                    // only if the user confirms.
                    deletePosition = adapterPosition;
                }
            }
        }
    };

    /**
     * Builds the same three right-side items for every row. A view type of 1 from the adapter
     * labels the first item "启用"; any other view type labels it "禁用".
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each item is 70dp wide, from the dp_70 resource, and fills the row height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            AppLog.e("   SS      " + viewType);
            if (viewType == 1) {//禁用状态
                SwipeMenuItem closeItem = new SwipeMenuItem(MineSmallUClassActivity.this)
                        .setBackground(R.drawable.minesmallu_enable)
                        .setTextColor(getResources().getColor(R.color.enable_tv))
                        .setText("启用")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(closeItem);
            } else {//默认状态
                SwipeMenuItem closeItem = new SwipeMenuItem(MineSmallUClassActivity.this)
                        .setBackground(R.drawable.minesmallu_enable)
                        .setTextColor(getResources().getColor(R.color.enable_tv))
                        .setText("禁用")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(closeItem);
            }
            //添加编辑和删除选项
            SwipeMenuItem deleteItem = new SwipeMenuItem(MineSmallUClassActivity.this)
                    .setBackground(R.drawable.minesmallu_edit)
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);
            SwipeMenuItem deleteItem1 = new SwipeMenuItem(MineSmallUClassActivity.this)
                    .setBackground(R.drawable.shanchu)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem1);


        }
    };

    /**
     * 获取班级学生列表
     */
    private void getClassInfo() {
        // Loads the class status and its students, and restores the master switch and the control
        // panel from them.
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getClassInfo(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ClassInfoBean>() {
                    @Override
                    public void onSuccess(ClassInfoBean classInfoBean) {
                        // Code "0" marks success; any other code only shows the server message.
                        if ("0".equals(classInfoBean.getResult().getCode())) {
                            //获取学生信息
                            if (classInfoBean.getDatas() != null) {
                                if (classInfoBean.getDatas().getStudentList() != null) {
                                    status = classInfoBean.getDatas().getStatus();
                                    AppLog.e("FDGFH  " + status);
                                    if ("1".equals(status)) {
                                        onoffCb.setChecked(true);
                                        controlLl.setVisibility(View.VISIBLE);
                                    } else {
                                        controlLl.setVisibility(View.GONE);
                                        onoffCb.setChecked(false);
                                    }
                                    AppLog.e("  " + classInfoBean.getDatas().getStudentList().size());
                                    // An empty student list leaves the students already shown in
                                    // place.
                                    if (classInfoBean.getDatas().getStudentList().size() > 0) {
                                        studentList.clear();

                                        studentList.addAll(classInfoBean.getDatas().getStudentList());
                                        mineSmallUStudentAdapter.notifyDataSetChanged();
                                    }

                                }
                            }

                            // The listener is attached only after the switch state is restored, so
                            // on the first load setting the switch from the server sends no switch
                            // request. After that, each user toggle sends "1" or "2" and shows or
                            // hides the panel at once, before the server answers.
                            onoffCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        getUpdateTimeSwitch("1");
                                        controlLl.setVisibility(View.VISIBLE);//开控制View
                                    } else {
                                        getUpdateTimeSwitch("2");
                                        controlLl.setVisibility(View.GONE);//关控制view
                                    }

                                }
                            });
                        } else {
                            ToastUtils.showToast(classInfoBean.getResult().getMsg());
                        }

                    }

                    // A failed load leaves the switch, panel and students as they were.
                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * 获取休眠时间列表
     *
     * @param classId
     */
    private void getTimeList(String classId) {
        AppLog.e("DFG" + "  " + classId);
        // Fills the three time lists from the server and shows the short form.
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getTimeList(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<MineSmallUClassTimeListBean>() {
                    @Override
                    public void onSuccess(MineSmallUClassTimeListBean mineSmallUClassTimeListBean) {
                        // The progress dialog is dismissed on both the success and the failure
                        // path, whatever the result code.
                        dissDialog();
                        AppLog.e("TT   ");
                        if ("0".equals(mineSmallUClassTimeListBean.getResult().getCode())) {
                            if (mineSmallUClassTimeListBean.getDatas() != null) {
                                // A zero-length list leaves all three lists and the display as
                                // they were.
                                if (mineSmallUClassTimeListBean.getDatas().getTimeList().size() > 0) {
                                    allTimeList.clear();
                                    timeList.clear();
                                    lessTimeList.clear();
                                    allTimeList.addAll(mineSmallUClassTimeListBean.getDatas().getTimeList());

                                    //判断list是否长度大于2  大于2只取前两个   小于2全取
                                    if (mineSmallUClassTimeListBean.getDatas().getTimeList().size() >= 2) {
                                        timeList.clear();
                                        lessTimeList.clear();
                                        lessTimeList.add(mineSmallUClassTimeListBean.getDatas().getTimeList().get(0));
                                        lessTimeList.add(mineSmallUClassTimeListBean.getDatas().getTimeList().get(1));
                                        timeList.addAll(lessTimeList);
                                        smallUClassSwipeRecyAdapter.notifyDataSetChanged(timeList);
                                    } else {
                                        timeList.clear();
                                        lessTimeList.clear();
                                        lessTimeList.addAll(mineSmallUClassTimeListBean.getDatas().getTimeList());
                                        timeList.addAll(lessTimeList);
                                        smallUClassSwipeRecyAdapter.notifyDataSetChanged(timeList);
                                    }
                                }
                            }

                        } else {
                            ToastUtils.showToast(mineSmallUClassTimeListBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dissDialog();
                        // The exception text is shown to the user as the toast message.
                        ToastUtils.showToast(t.toString());
                    }
                });
    }

    /**
     * 删除休眠时间
     *
     * @param id
     */
    private void getDeleteTime(String id) {
        // Asks the server to delete one group by its id; the row has already been removed from the
        // screen.
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getDeleteTime(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DeleteTimeBean>() {
                    @Override
                    public void onSuccess(DeleteTimeBean deleteTimeBean) {
                        // The list is reloaded before the result code is checked, so the screen
                        // follows the server after the early removal in remindDialogClick.
                        getTimeList(classId);
                        if ("0".equals(deleteTimeBean.getResult().getCode())) {
                            ToastUtils.showToast("删除休眠时段成功！");
                        } else {
                            ToastUtils.showToast(deleteTimeBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppLog.e("  " + t.toString());
                        // The row removed in remindDialogClick comes back if the server kept it.
                        ToastUtils.showToast(t.toString());
                        getTimeList(classId);
                    }
                });
    }

    /**
     * 启用禁用休眠时间
     *
     * @param status
     */
    private void getUpdateTimeSwitch(String status) {
        // Sends the class-wide on/off value ("1" on, "2" off) for this class.
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getUpdateTimeSwitch(classId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateTimeSwitchBean>() {
                    @Override
                    public void onSuccess(UpdateTimeSwitchBean updateTimeSwitchBean) {
                        // The status parameter, not the field of the same name, picks which toast
                        // is shown.
                        if ("0".equals(updateTimeSwitchBean.getResult().getCode())) {
                            if ("1".equals(status)) {
                                ToastUtils.showLongToast("休眠时间已启用！");
                            } else {
                                ToastUtils.showLongToast("休眠时间已关闭！");
                            }
                            //启用禁用成功  刷新列表
                            getTimeList(classId);
                        } else {
                            // A non-zero code only shows the message; the switch and panel keep
                            // the state the user set.
                            ToastUtils.showToast("" + updateTimeSwitchBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // The switch and panel go back to the state the server still has.
                        ToastUtils.showToast(t.toString());
                        getClassInfo();
                    }
                });
    }

    /**
     * 启用禁用休眠时间
     *
     * @param status
     */
    private void getUpdateTime(String status, MineSmallUClassTimeListBean.DatasBean.TimeListBean bean) {
        // Sends every field of the group unchanged together with the new status, so the server
        // receives the whole group and not only the flag.
        ApiManager.getInstance().getApiMineSmallUService(MineSmallUService.class).getUpdateTime(bean.getId(), bean.getClassId(), bean.getTeacherId(), bean.getTitle(), bean.getTime(), bean.getDayStatus(), bean.getTimeStatus(), status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateTimeBean>() {
                    @Override
                    public void onSuccess(UpdateTimeBean updateTimeBean) {
                        if ("0".equals(updateTimeBean.getResult().getCode())) {
                            getTimeList(classId);
                            ToastUtils.showToast("修改成功！");
                        } else {
                            ToastUtils.showToast(updateTimeBean.getResult().getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network failure is only logged; no reload runs, so the row keeps its
                        // old status on screen.
                        AppLog.e("  " + t.toString());
                    }
                });
    }

    /**
     * 关闭加载条
     */
    private void dissDialog() {
        // The isShowing check allows this to run from both time-list callbacks and from onDestroy
        // without dismissing a dialog that is already closed.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.add_dormancy_time_iv:
                // The count comes from allTimeList, so rows hidden by the short form still count.
                // The check is for exactly eight; below that, the add screen opens with the full
                // list.
                if (8 == allTimeList.size()) {
                    ToastUtils.showToast("最多可添加八条休眠组！");
                } else {
                    MineSmallUClassAddTimeActivity.launchActivity(this, classId, allTimeList);
                }

                break;
            default:
                break;
        }
    }

    //Item点击事件。
    @Override
    public void onItemClick(View itemView, int position) {
        // A row tap passes 1 as the last argument, where the edit menu passes -1. position indexes
        // timeList, the list on screen.
        MineSmallUClassReviseTimeActivity.launchActivity(this, timeList.get(position), allTimeList, position, 1);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id cast to int, not the position, indexes studentList, so the adapter's
        // getItemId decides which student opens. A student whose sn is null or empty goes to the
        // binding screen; otherwise the detail screen opens.
        if (TextUtils.isEmpty(studentList.get((int) id).getSn())) {
            MineSmallUBindingActivity.launchActivity(this, studentList.get((int) id));
        } else {
            //跳转到  修改绑定 学生信息
            MineSmallUStudentDetailActivity.launchActivity(this, studentList.get((int) id));
        }

    }

    @Override
    public void remindDialogClick(boolean isEnterButton) {

        if (isEnterButton) {
            // The id is read before the row is removed. The same index is then removed from
            // allTimeList, which relies on timeList being loaded from its front. The list redraws
            // at once without waiting for the server.
            getDeleteTime(timeList.get(deletePosition).getId());
            timeList.remove(deletePosition);
            allTimeList.remove(deletePosition);
            smallUClassSwipeRecyAdapter.notifyDataSetChanged(timeList);

        }

    }

    @Override
    protected void onDestroy() {
        // Closes the progress dialog if the screen is destroyed before the time-list request
        // finishes.
        dissDialog();
        super.onDestroy();
    }
}

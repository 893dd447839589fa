/*
 * Shows one cared-for student's profile, category label, guardian list and help-record list, and
 * lets the teacher edit or delete those entries. onCreate reads the student and teacher ids from
 * the launching Intent, fills two parallel category lists and builds the views and the category
 * picker. Each onResume calls getStudentInfo; when the server returns code "0", the response is
 * handed to setViewDate, which refills the shared guardianList and recordList and notifies their
 * adapters. Swipe menus on both lists either open an edit screen or send a delete request whose
 * callback removes the row locally. Choosing a category in the picker turns its index into a code
 * and sends updateStudentClass.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.alrirel.microschoolteacher.Adapter.LoveGuardianAdapter;
import com.alrirel.microschoolteacher.Adapter.LoveRecordAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MySwipeMenuRecyclerView;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.bean.DeleteHelpLogsBean;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;
import com.alrirel.microschoolteacher.bean.UpdateStudentClassBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc   :联合关爱信息中心
 */
public class UnionCareforLoveInformationCentralityActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Views are looked up once in initView, so every handler below assumes initView has already
     * run in onCreate.
     */
    ImageView back_iv,love_labeadd_iv,love_labeaddguardian_iv,love_centraliypicture_rv;
    TextView  love_name_tv,love_class_tv,love_address_tv,love_school_tv,love_label01_tv;
    MySwipeMenuRecyclerView love_guardian_smrv;//监护人列表
    MySwipeMenuRecyclerView love_helprecord_smrv;
    TextView  love_addrecord_tv;  //添加帮扶记录

    LoveGuardianAdapter loveGuardianAdapter;
    LoveRecordAdapter loveRecordAdapter;

    /**
     * The same list instances are given to the adapters and passed again on every notify call.
     * setViewDate clears and refills them instead of replacing them, and the swipe handlers index
     * them by adapter position, so their order must match the rows on screen.
     */
    List<UnionLoveStudentInfoBean.DatasBean.HelpStudentMainREFsBean> guardianList=new ArrayList<>();
    List<UnionLoveStudentInfoBean.DatasBean.HelpLogSBean> recordList=new ArrayList<>();

    /**
     * There are two separate LayoutManager/ItemDecoration pairs because a RecyclerView
     * LayoutManager can be attached to only one RecyclerView at a time, and each list needs its
     * own.
     */
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RecyclerView.ItemDecoration mItemDecoration;
    protected RecyclerView.LayoutManager mLayoutManager1;
    protected RecyclerView.ItemDecoration mItemDecoration1;

    /**
     * Single-column category picker built in threePickerView and shown by the love_labeadd_iv
     * click.
     */
    OptionsPickerView  pvOptions;
    /**
     * hardList and hardTapyList are parallel: the label at index i goes with the code at the same
     * index. For example, index 0 "贫困家庭子女" maps to code 1, and index 9 "其他未分类儿童" maps to code 0.
     */
    List<String> hardList=new ArrayList<>();
    List<Integer> hardTapyList=new ArrayList<>();
    /**
     * Both ids come from Intent extras and are null if the activity was started without them.
     */
    String  careStudentId,careTeacherId;

    //弹窗进行修改
    String type;
    /**
     * Set only when getStudentInfo succeeds, so it is null until the first successful load. It is
     * passed on when adding a help record.
     */
    UnionLoveStudentInfoBean.DatasBean.CareStudentBean careStudentBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unioncareforloveinformationcentrality);
        setTitileColor(0);
         // The extra keys must match the ones written in launchActivity.
         careStudentId=getIntent().getStringExtra("careStudentId");
         careTeacherId=getIntent().getStringExtra("careTeacherId");
        AppLog.e(" careStudentId   "+careStudentId+" careTeacherId  "+careTeacherId);
        // The order of these labels defines the picker rows and must stay aligned with
        // hardTapyList and with the code-to-label chain in setViewDate.
        hardList.add("贫困家庭子女");
        hardList.add("留守儿童");
        hardList.add("单亲家庭");
        hardList.add("进城务工子女");
        hardList.add("优抚家庭子女");
        hardList.add("伤残儿童");
        hardList.add("孤儿");
        hardList.add("心理问题儿童");
        hardList.add("其他问题");
        hardList.add("其他未分类儿童");

        // The codes run 1 to 9 and then 0, so the last label gets code 0 and not 10.
        hardTapyList.add(1);
        hardTapyList.add(2);
        hardTapyList.add(3);
        hardTapyList.add(4);
        hardTapyList.add(5);
        hardTapyList.add(6);
        hardTapyList.add(7);
        hardTapyList.add(8);
        hardTapyList.add(9);
        hardTapyList.add(0);

        // initView must run first because the views and adapters must exist before any click or
        // picker callback. threePickerView relies on hardList already being filled.
        initView();
        threePickerView();
    }
    private void initView() {
        // The adapters are created before the RecyclerViews so setAdapter below receives a ready
        // adapter that holds the shared lists.
        loveGuardianAdapter=new LoveGuardianAdapter(this,guardianList);
        loveRecordAdapter=new LoveRecordAdapter(this,recordList);

         back_iv = (ImageView) findViewById(R.id.back_iv);
        love_labeadd_iv=(ImageView) findViewById(R.id.love_labeadd_iv);
        love_labeaddguardian_iv=(ImageView) findViewById(R.id.love_labeaddguardian_iv);
        love_centraliypicture_rv=(ImageView) findViewById(R.id.love_centraliypicture_rv);
        love_name_tv=(TextView) findViewById(R.id.love_name_tv);
        love_school_tv=(TextView) findViewById(R.id.love_school_tv);
        love_class_tv=(TextView) findViewById(R.id.love_class_tv);
        love_address_tv=(TextView) findViewById(R.id.love_address_tv);
        love_label01_tv=(TextView) findViewById(R.id.love_label01_tv);
        love_addrecord_tv=(TextView) findViewById(R.id.love_addrecord_tv);


        // createLayoutManager and createItemDecoration return a new instance on each call, which
        // gives each list its own pair.
        mLayoutManager = createLayoutManager();
        mItemDecoration = createItemDecoration();
        mLayoutManager1 = createLayoutManager();
        mItemDecoration1 = createItemDecoration();

        love_guardian_smrv=(MySwipeMenuRecyclerView) findViewById(R.id.love_guardian_smrv);
        love_helprecord_smrv=(MySwipeMenuRecyclerView) findViewById(R.id.love_helprecord_smrv);


        back_iv.setOnClickListener(this);
        love_labeadd_iv.setOnClickListener(this);
        love_labeaddguardian_iv.setOnClickListener(this);
        love_addrecord_tv.setOnClickListener(this);

        // Each list gets its own click listener and menu creator. Swapping them would make
        // guardian swipes act on recordList indices.
        love_guardian_smrv.setLayoutManager(mLayoutManager);
        love_guardian_smrv.addItemDecoration(mItemDecoration);
        love_guardian_smrv.setSwipeMenuItemClickListener(mMenuItemClickListener);
        love_guardian_smrv.setSwipeMenuCreator(mSwipeMenuCreator);
        love_guardian_smrv.setAdapter(loveGuardianAdapter);
        // The lists are still empty here. The rows appear after the first getStudentInfo response.
        loveGuardianAdapter.notifyDataSetChanged(guardianList);


        love_helprecord_smrv.setLayoutManager(mLayoutManager1);
        love_helprecord_smrv.addItemDecoration(mItemDecoration1);
        love_helprecord_smrv.setSwipeMenuItemClickListener(helprecordmMenuItemClickListener);
        love_helprecord_smrv.setSwipeMenuCreator(helprecordmSwipeMenuCreator);
        love_helprecord_smrv.setAdapter(loveRecordAdapter);
        loveRecordAdapter.notifyDataSetChanged(recordList);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate means returning from the add, edit or record
        // screens re-fetches the data and shows their changes.
        initDate();
    }

    private void initDate() {
       // The token comes from the application object and is sent with every request in this
       // activity.
       getStudentInfo(UsiApplication.getUisapplication().getSharedToken(),careStudentId);
    }
    /**
     * Copies the response into the views. The header is filled only when careStudent is present,
     * the category label is only ever made visible here and never hidden, and both lists are
     * always cleared and re-notified, even when the response has none.
     */
    private void setViewDate(UnionLoveStudentInfoBean unionLoveStudentInfoBean) {

        //设置困难学生基本信息
        if(unionLoveStudentInfoBean.getDatas().getCareStudent()!=null){
            UnionLoveStudentInfoBean.DatasBean.CareStudentBean careStudentBean=unionLoveStudentInfoBean.getDatas().getCareStudent();
            love_name_tv.setText(careStudentBean.getName());
            love_school_tv.setText(careStudentBean.getSchoolName());
            love_class_tv.setText(careStudentBean.getClassName());
            love_address_tv.setText(careStudentBean.getHomeAddress());
            if(!TextUtils.isEmpty(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setVisibility(View.VISIBLE);
            }

            // Codes map to labels the same way as the picker lists: for example "2" shows "留守儿童"
            // and "0" shows "其他未分类儿童". A code outside 0–9 leaves the label text unchanged.
            if("1".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("贫困家庭子女");
            }else if("2".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("留守儿童");
            }else if("3".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("单亲家庭");
            }else if("4".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("进城务工子女");
            }else if("5".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("优抚家庭子女");
            }else if("6".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("伤残儿童");
            }else if("7".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("孤儿");
            }else if("8".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("心理问题儿童");
            }else if("9".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("其他问题");
            }else if("0".equals(unionLoveStudentInfoBean.getDatas().getCareStudent().getType())){
                love_label01_tv.setText("其他未分类儿童");
            }

        }

        //给监护人列表赋值
        guardianList.clear();
        // A null or empty guardian list from the server leaves guardianList empty after the clear
        // above, so stale rows do not remain.
        if(unionLoveStudentInfoBean.getDatas().getHelpStudentMainREFs()!=null &&unionLoveStudentInfoBean.getDatas().getHelpStudentMainREFs().size()>0){
            guardianList.addAll(unionLoveStudentInfoBean.getDatas().getHelpStudentMainREFs());
        }
        loveGuardianAdapter.notifyDataSetChanged(guardianList);
        //给帮扶记录列表赋值
        recordList.clear();
        // Same rule as for guardians: a null or empty help-log list leaves recordList empty.
        if(unionLoveStudentInfoBean.getDatas().getHelpLogS()!=null &&unionLoveStudentInfoBean.getDatas().getHelpLogS().size()>0){
            recordList.addAll(unionLoveStudentInfoBean.getDatas().getHelpLogS());
        }
        loveRecordAdapter.notifyDataSetChanged(recordList);
    }

    @Override
    public void setTitileColor(int flog) {
        UsiApplication.getUisapplication().setTitileColor(flog,this);
    }
    /**
     * Entry point for other screens. The extra keys written here are the ones onCreate reads back.
     */
    public static void launchActivity(Activity activity,String careStudentId,String careTeacherId){
        Intent intent=new Intent(activity,UnionCareforLoveInformationCentralityActivity.class);
        intent.putExtra("careStudentId",careStudentId);
        intent.putExtra("careTeacherId",careTeacherId);
        activity.startActivity(intent);
    }
    /**
     * Vertical linear list. A new instance is made on each call.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        return layoutManager;
    }

    /**
     * Row divider using the divider_color resource.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color));

        return itemDecoration;
    }

    /**
     * Handles taps on the guardian list's swipe menu. The menu is closed first so the row slides
     * back before any new screen opens. direction -1 is the right-hand menu, and menuPosition
     * follows the order items were added in mSwipeMenuCreator: 0 is "修改" (edit), anything else is
     * "删除" (delete).
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            AppLog.e("  "+adapterPosition);
            if (direction == -1) { // 右侧菜单
                if (menuPosition == 0) {

                    // Edit mode passes an empty student id, the selected guardian bean and "1".
                    // The add button in onClick instead passes careStudentId, null and "0".
                    InfoCenterAddRelatedActivity.launchActivity(UnionCareforLoveInformationCentralityActivity.this,"",guardianList.get(adapterPosition),"1");

                } else {
                  // Only the id is sent. deleteRelation removes the row by matching that id, not
                  // by position.
                  String id=guardianList.get(adapterPosition).getId();
                    deleteRelation(id);
                }
            }
        }
    };
    /**
     * Builds the guardian swipe menu. The order of addMenuItem calls sets menuPosition: edit is 0
     * and delete is 1. Both items are dp_70 wide and fill the row height.
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem closeItem = new SwipeMenuItem(UnionCareforLoveInformationCentralityActivity.this)
                    .setBackground(R.drawable.xiugai)
                    .setTextColor(Color.WHITE)
                    .setText("修改")
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(closeItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(UnionCareforLoveInformationCentralityActivity.this)
                    .setBackground(R.drawable.shanchu)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };
    /**
     * Handles taps on the help-record swipe menu with the same direction and position rules as the
     * guardian menu. Here delete passes the row index, which the callback uses to remove the item.
     */
    private SwipeMenuItemClickListener helprecordmMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            AppLog.e("  "+adapterPosition);
            if (direction == -1) { // 右侧菜单
                if (menuPosition == 0) {

                 ReviseHelpLoveRecordActivity.launchActivity(UnionCareforLoveInformationCentralityActivity.this,recordList.get(adapterPosition));

                } else {
                   // The adapterPosition captured at tap time is reused in deleteHelpLogs's
                   // callback, so it relies on recordList not changing order before the response
                   // arrives.
                   deleteHelpLogs(recordList.get(adapterPosition).getId(),adapterPosition);
                }
            }
        }
    };
    /**
     * Same two-item layout as the guardian menu, so menuPosition 0 is edit and 1 is delete.
     */
    private SwipeMenuCreator helprecordmSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem closeItem = new SwipeMenuItem(UnionCareforLoveInformationCentralityActivity.this)
                    .setBackground(R.drawable.xiugai)
                    .setTextColor(Color.WHITE)
                    .setText("修改")
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(closeItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(UnionCareforLoveInformationCentralityActivity.this)
                    .setBackground(R.drawable.shanchu)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };
    /**
     * Builds the category picker. The selected index options1 is turned into a code through
     * hardTapyList and sent to the server. For example, picking "留守儿童" at index 1 gives type "2".
     * The label text is updated later, only if the update succeeds.
     */
    private void threePickerView() {
        pvOptions = new OptionsPickerView.Builder(UnionCareforLoveInformationCentralityActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                type =""+hardTapyList.get(options1);
                updateStudentClass(careStudentId,type,options1);
            }
        }).build();
        // Passing a single list gives a one-column picker, so only options1 matters in the
        // listener.
        pvOptions.setPicker(hardList);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Routes the four click listeners registered in initView by view id.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.love_addrecord_tv:
                // careStudentBean is null if no load has succeeded yet, so the record screen may
                // receive null.
                WriteHelpLoveRecordActivity.launchActivity(this,"2",careTeacherId,null,careStudentId,careStudentBean);
                break;

            case R.id.love_labeadd_iv:
              pvOptions.show();
                break;
            case R.id.love_labeaddguardian_iv:
                // Add mode passes careStudentId, no guardian bean and "0". Edit mode from the
                // swipe menu passes "1".
                InfoCenterAddRelatedActivity.launchActivity(this,careStudentId,null,"0");
                break;

        }
    }
    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, which lets
     * setViewDate touch views directly. Failures are ignored, so the screen keeps its previous
     * data.
     */
    private void getStudentInfo(String token, final String careStudentId) {
        ApiManager.getInstance().getApiService(JointCareService.class)
                .getUnionLoveStudentInfo(token,careStudentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UnionLoveStudentInfoBean>() {
                    @Override
                    public void onSuccess(UnionLoveStudentInfoBean unionLoveStudentInfoBean) {
                        // Both a "0" result code and non-null datas are required. Otherwise the
                        // server message is shown as a toast and nothing on screen changes.
                        if("0".equals(unionLoveStudentInfoBean.getResult().getCode()) && unionLoveStudentInfoBean.getDatas()!=null){

                                careStudentBean=unionLoveStudentInfoBean.getDatas().getCareStudent();

                               setViewDate(unionLoveStudentInfoBean);
                        }else{
                            ToastUtils.showToast(unionLoveStudentInfoBean.getResult().getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }


    /**
     * 删除帮扶记录
     * @param helpLogsId
     */
    private void deleteHelpLogs(String helpLogsId, final int position) {
        AppLog.e(" id "+helpLogsId);
        // Result handling runs on the main thread, which lets the callback change recordList and
        // the adapter directly.
        ApiManager.getInstance().getApiService(JointCareService.class)
                .getdeleteHelpLogs(UsiApplication.getUisapplication().getSharedToken(),helpLogsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DeleteHelpLogsBean>() {
                    @Override
                    public void onSuccess(DeleteHelpLogsBean deleteHelpLogsBean) {
                       if("0".equals(deleteHelpLogsBean.getResult().getCode())){
                           ToastUtils.showToast("删除帮扶记录成功！");
                           // Removes by the index captured when the delete was tapped, then
                           // refreshes the adapter.
                           recordList.remove(position);
                           loveRecordAdapter.notifyDataSetChanged(recordList);
                       }else{
                           ToastUtils.showToast(deleteHelpLogsBean.getResult().getMsg());
                       }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppLog.e("  "+t.toString());
                    }
                });
    }

    /**
     *  修改学生分类
     * @param careStdeuntId
     * @param type
     */
    private void updateStudentClass(String careStdeuntId, String type, final int options1) {

        // options1 is kept only to choose the label text from hardList after success, so it must
        // be the same index that produced type.
        ApiManager.getInstance().getApiService(JointCareService.class)
                .updateStudentClass(UsiApplication.getUisapplication().getSharedToken(),careStdeuntId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateStudentClassBean>() {
                    @Override
                    public void onSuccess(UpdateStudentClassBean updateStudentClassBean) {
                        AppLog.e("   "+updateStudentClassBean.getResult().getCode());
                        // On success the label is made visible and set from hardList, without
                        // reloading the student. On any other code the screen stays as it was and
                        // the server message is shown.
                        if("0".equals(updateStudentClassBean.getResult().getCode())){

                            love_label01_tv.setVisibility(View.VISIBLE);
                            love_label01_tv.setText(hardList.get(options1));

                        }else{
                            ToastUtils.showToast(updateStudentClassBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppLog.e("   "+t.toString());
                    }
                });
    }

    /**
     * Sends the delete request for a guardian relation. It shows a toast with the result and
     * removes the matching row from guardianList only when the server returns code "0".
     */
    private void deleteRelation(final String id){
        ApiManager.getInstance().getApiService(JointCareService.class)
                .deleteRelation(UsiApplication.getUisapplication().getSharedToken(),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<UpdateStudentClassBean>() {
                    @Override
                    public void onSuccess(UpdateStudentClassBean updateStudentClassBean) {
                        if("0".equals(updateStudentClassBean.getResult().getCode())){
                            ToastUtils.showToast("删除成功！");
                            // Removes only the first guardian whose id matches, then stops. If
                            // none matches, the list stays the same but the adapter is still
                            // notified.
                            for (int i = 0; i < guardianList.size(); i++) {
                                if (TextUtils.equals(id, guardianList.get(i).getId())) {
                                    guardianList.remove(i);
                                    break;
                                }
                            }
                            loveGuardianAdapter.notifyDataSetChanged(guardianList);
                        }else{
                            // On a non-"0" code the list is left unchanged and the server message
                            // is shown.
                            AppLog.e("  "+updateStudentClassBean.getResult().getCode());
                            ToastUtils.showToast(updateStudentClassBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppLog.e("  "+t.toString());
                    }
                });
    }

}

/*
 * Help center for joint care: it lets a teacher pick one of their projects, lists the students
 * they help in it, and opens the record-writing or student-detail screens. Loading runs as a
 * chain: the project request fills the picker's name list and selects the first project, then asks
 * for the care-teacher id and that project's students. Choosing another project in the picker
 * repeats those two requests with the new id. projectId and careTeacherId hold the current
 * selection and are passed on when other screens are launched. A progress dialog covers the
 * loading, and whichever callback ends the chain dismisses it; code "0002" from the project
 * request opens the login screen.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.alrirel.microschoolteacher.Adapter.LoveHelpPeopleAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.bean.GetCareTeacherIdBean;
import com.alrirel.microschoolteacher.bean.GetHelpStudentsBean;
import com.alrirel.microschoolteacher.bean.GetTeacherProjectBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//联合关爱之帮扶中心
public class UnionCareforLoveCentralityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ImageView back_iv;
    ListView love_helppeople_lv;
    TextView love_addrecord_tv;
    ImageView love_project_tv;
    /**
     * Filled together with projectStringList in the same order, so a picker index points at the
     * project in the same position.
     */
    List<GetTeacherProjectBean.DatasBean.ProjectsBean> projectList=new ArrayList<>();
    List<String> projectStringList=new ArrayList<>();
    /**
     * Shared with the adapter; getHelpStudents replaces its contents in place so the adapter sees
     * each change.
     */
    ArrayList<GetHelpStudentsBean.DatasBean.StudentsBean> helpStudentList=new ArrayList<>();
    LoveHelpPeopleAdapter loveHelpPeopleAdapter;
    /**
     * Stays null until the project request returns at least one project, which is why onClick
     * checks it.
     */
    OptionsPickerView pvOptions;
    /**
     * Set asynchronously by getCareTeacherId, and passed on as it stands to the screens launched
     * from here.
     */
    String careTeacherId;
    String projectId;
    //任务列表
    private LinearLayout taskContextLl;
    private TextView taskContextTv;
    private MProgressDialog mDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unioncareforlovecentrality);
        // Dismissed when a getHelpStudents request ends, or when the project request ends without loading students.
        mDialog = MProgressDialog.show(UnionCareforLoveCentralityActivity.this, "", "", true);
        mDialog.show();
        setTitileColor(0);
        initView();
        initDate();
    }

    @Override
    public void setTitileColor(int position) {
        UsiApplication.getUisapplication().setTitileColor(position, this);
    }

    private void initView() {
        back_iv=(ImageView) findViewById(R.id.back_iv);
        love_helppeople_lv=(ListView) findViewById(R.id.love_helppeople_lv);
        love_addrecord_tv=(TextView)findViewById(R.id.love_addrecord_tv);
        love_project_tv=(ImageView) findViewById(R.id.love_project_tv);
        taskContextLl=(LinearLayout) findViewById(R.id.task_context_ll);
        taskContextTv=(TextView)findViewById(R.id.task_context_tv);
        back_iv.setOnClickListener(this);
        love_addrecord_tv.setOnClickListener(this);
        love_helppeople_lv.setOnItemClickListener(this);
        loveHelpPeopleAdapter=new LoveHelpPeopleAdapter(this,helpStudentList);
        love_helppeople_lv.setAdapter(loveHelpPeopleAdapter);
        love_project_tv.setOnClickListener(this);
        taskContextLl.setOnClickListener(this);

    }

    private void initDate() {
        // The token comes from the application's shared storage; every later request in the chain
        // starts from this call.
        getTeacherProject( UsiApplication.getUisapplication().getSharedToken());
    }

    //项目选择滚轮
    private void threePickerView() {
        // Built only after projects are loaded, so its options are the project names already
        // collected.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            //切换项目后，更新帮扶学生列表和careTeacherId
                if (options1 < 0 || options1 >= projectList.size()) {
                    return;
                }
                // projectId has to be set before getCareTeacherId runs, because that method reads
                // the field rather than taking a parameter.
                projectId=projectList.get(options1).getId();
                AppLog.e(" projectId "+projectId);
                getHelpStudents( UsiApplication.getUisapplication().getSharedToken(),projectList.get(options1).getId());
                mDialog.show();
                getCareTeacherId();
                getHelpStudents(UsiApplication.getUisapplication().getSharedToken(),projectId);
            }
        }).build();
        // 这里设置数据
        pvOptions.setPicker(projectStringList);

    }
    //跳转口
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, UnionCareforLoveCentralityActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.love_project_tv:
                // 没有项目时滚轮尚未创建
                if (pvOptions != null) {
                    pvOptions.show();
                }

                break;
            //任务列表
            case R.id.task_context_ll:
                UnionCareforLoveMyTaskActivity.launchActivity(this);
                break;
            //填写帮扶记录
            case R.id.love_addrecord_tv:
                // Passes the current student list and whatever careTeacherId the latest successful
                // getCareTeacherId response stored.
                WriteHelpLoveRecordActivity.launchActivity(this,"1",careTeacherId,helpStudentList,"",null);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id indexes helpStudentList to find the student whose id is passed on together
        // with careTeacherId.
        AppLog.e("   "+helpStudentList.get((int)id).getName()+"   "+helpStudentList.get((int)id).getId());
        UnionCareforLoveInformationCentralityActivity.launchActivity(this,helpStudentList.get((int)id).getId(),careTeacherId);
    }

    private void getTeacherProject(String token) {
        AppLog.e("   token "+token);
        ApiManager.getInstance().getApiService(JointCareService.class).getTeacherProject(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<GetTeacherProjectBean>() {
                    @Override
                    public void onSuccess(GetTeacherProjectBean getTeacherProjectBean) {
                        AppLog.e("  "+getTeacherProjectBean.getResult().getCode());
                        // Success needs code "0" plus non-null data and a non-null project list;
                        // an empty list is handled separately below.
                        if("0".equals(getTeacherProjectBean.getResult().getCode())&&getTeacherProjectBean.getDatas()!= null&&getTeacherProjectBean.getDatas().getProjects()!=null){
                            if (getTeacherProjectBean.getDatas().getProjects().size()>0){
                                AppLog.e("  "+getTeacherProjectBean.getDatas().getProjects().size());
                                // Names are added in projectList's order so that picker positions
                                // match list positions.
                                for (int i=0;i<getTeacherProjectBean.getDatas().getProjects().size();i++){
                                    projectStringList.add(getTeacherProjectBean.getDatas().getProjects().get(i).getName());
                                }
                                projectList.addAll(getTeacherProjectBean.getDatas().getProjects());
                                // The first project becomes the default selection; the dialog
                                // stays open until getHelpStudents responds and closes it.
                                projectId=projectList.get(0).getId();
                                AppLog.e(" projectId "+projectId);
                                getCareTeacherId();
                                threePickerView();
                                getHelpStudents(UsiApplication.getUisapplication().getSharedToken(),projectList.get(0).getId());
                            }else{
                                // No student request follows in this branch, so the dialog is
                                // closed here instead.
                                dissDialog();
                                ToastUtils.showToast("您还没有帮扶过学生！！！");
                            }

                        }else if("0002".equals(getTeacherProjectBean.getResult().getCode())){
                            // The dialog is closed before the login screen opens, since no further
                            // request follows.
                            dissDialog();
                            Intent intent=new Intent(UnionCareforLoveCentralityActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }else{
                            dissDialog();
                            ToastUtils.showToast(getTeacherProjectBean.getResult().getMsg()+"1");

                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dissDialog();
                    }
                });
    }
    /**
     * Replaces the student list for the given project and closes the dialog on every outcome,
     * which ends the loading started in onCreate or by the picker.
     */
    private void getHelpStudents(String token,String projectId) {
        ApiManager.getInstance().getApiService(JointCareService.class).getHelpStudents(token,projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<GetHelpStudentsBean>() {
                    @Override
                    public void onSuccess(GetHelpStudentsBean getHelpStudentsBean) {
                        // Dismissed before the result is checked, so a failed code still ends the
                        // loading.
                        dissDialog();
                        AppLog.e("  "+getHelpStudentsBean.getResult().getCode());
                        if("0".equals(getHelpStudentsBean.getResult().getCode())&&getHelpStudentsBean.getDatas()!= null){
                            // The list is replaced by the response, so an empty response empties
                            // it.
                            helpStudentList.clear();
                            if (getHelpStudentsBean.getDatas().getStudents().size()>0){
                                helpStudentList.addAll(getHelpStudentsBean.getDatas().getStudents());
                            }
                            loveHelpPeopleAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showToast(getHelpStudentsBean.getResult().getMsg()+"2");

                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dissDialog();
                    }
                });
    }

    /**
     * Uses the stored token and user id plus the current projectId field. On success it stores
     * careTeacherId; on failure it only logs, and the previous careTeacherId is kept.
     */
    private void getCareTeacherId() {
        AppLog.e("  "+UsiApplication.getUisapplication().getSharedID()+"  "+projectId);
        ApiManager.getInstance().getApiService(JointCareService.class).getCareTeacherId(UsiApplication.getUisapplication().getSharedToken(),UsiApplication.getUisapplication().getSharedID(),projectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiSubscriberCallBack<GetCareTeacherIdBean>() {
                    @Override
                    public void onSuccess(GetCareTeacherIdBean getCareTeacherIdBean) {
                        AppLog.e("  "+getCareTeacherIdBean.getResult().getCode());
                        // The id is read only when the care-teacher object is present; otherwise
                        // the server message is shown and careTeacherId is left unchanged.
                        if("0".equals(getCareTeacherIdBean.getResult().getCode())&&getCareTeacherIdBean.getDatas().getCareTeacherId()!= null){
                           careTeacherId=getCareTeacherIdBean.getDatas().getCareTeacherId().getId();
                            AppLog.e("  "+careTeacherId);
                        }else{
                            ToastUtils.showToast(getCareTeacherIdBean.getResult().getMsg()+"3");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppLog.e("  "+t.toString());
                    }
                });
    }
    /**
     * Dismisses only when the dialog is showing, so several callbacks can call this without effect
     * after the first.
     */
    private void dissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog so it is not left showing once the activity is destroyed.
        dissDialog();
        super.onDestroy();
    }
}

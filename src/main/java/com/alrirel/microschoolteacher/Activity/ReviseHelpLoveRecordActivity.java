/*
 * Edits an existing help record passed in as a parcelable extra, so that a changed copy can be
 * sent through updateHelpLogs. initDate fills the views and the request String fields from the
 * record. After that, each text watcher and picker writes its new value straight back into the
 * matching field. Images are kept in parallel lists: imgList backs the picture grid (old URLs,
 * then local paths picked in this session, then a fixed marker entry kept last), while oldImgList
 * and newImgList split those two groups for deletion. imgs holds the comma-joined old URLs. On
 * submit, new local images are resampled, uploaded in one multipart request, and the returned URL
 * is joined onto imgs before the update request is built.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.alrirel.microschoolteacher.Adapter.PublishHomeWorkImageAdapter;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Service.InsertHomeworkService;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.BitmapUtils;
import com.alrirel.microschoolteacher.Utils.CameraCutImage;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.View.flowlayout.FlowLayout;
import com.alrirel.microschoolteacher.View.flowlayout.TagFlowLayout;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.bean.DeleteHelpLogsBean;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;
import com.alrirel.microschoolteacher.bean.UploadFileBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改帮扶记录
 */
public class ReviseHelpLoveRecordActivity extends BaseActivity implements View.OnClickListener, PublishHomeWorkImageAdapter.onItemDelete {

    /**
     * Read from the application in initView and sent as the first argument of the update request.
     */
    String token;
    private MProgressDialog mDialog;
    ImageView back_iv;
    TextView lovesubmit_tv;//提交
    TextView helperpeople_tv;//辅导人员
    TextView helpermode_tv;//帮扶方式
    TextView effectpicture_tv;
    EditText helperaddress_et;//帮扶地点
    TextView helper_time_tv;//帮扶时间
    EditText helperproblem_et;//帮扶问题
    EditText helpercontent_et;//帮扶内容
    EditText helpereffect_et;//帮扶效果
    RelativeLayout helpwaynoname_rl;
    LinearLayout all_ll;//最外层的父布局
    TagFlowLayout helrpicture_fl;
    List<String> helpwaylist = new ArrayList<>();
    /**
     * Set to true only by the submit click, and submission() does nothing until it is true, so
     * only that click can start the request chain.
     */
    boolean isOncliner;//有没有点击事件
    OptionsPickerView pvOptions;//选项选择器
    OptionsPickerView pvStudentOptions;//学生选择器
    TimePickerView pvTime;//时间选择器

    /**
     * initDate reads this at once without a null check, so the launching intent must carry the
     * record under the key "helpLogSBean".
     */
    UnionLoveStudentInfoBean.DatasBean.HelpLogSBean helpLogSBean;//全局的帮扶孩子信息

    /**
     * Request fields: initDate seeds them from helpLogSBean, then the watchers and pickers
     * overwrite them, and addHelpLogs sends whatever they hold at call time.
     */
    String id;//	帮扶记录id
    String careStudentId;//	受关爱学生id
    String careTeacherId;//	协助关爱的教师id
    String time;//	帮扶时间
    String place;//	帮扶地点
    String type;//	帮扶方式
    String problem;//	帮扶问题
    String content;//	帮扶内容
    String effect;//	帮扶效果
    /**
     * Holds only URLs that are already on the server; uploadPhotoTextAll adds the new URL just
     * long enough to build the request.
     */
    String imgs;  //	图片url(多个逗号分隔)

    /**
     * Same order as the head of imgList, so an imgList index below newImagsNum points to the same
     * index here.
     */
    private ArrayList<String> oldImgList = new ArrayList<>(); //旧图片集合
    /**
     * Shared with the adapter; layout is [old URLs..., new local paths..., marker]. With 2 old
     * images and 1 new one, the size is 4 and the marker sits at index 3.
     */
    private ArrayList<String> imgList = new ArrayList<>(); //图片集合
    /**
     * Local paths picked in this session, in the same order as they follow the old entries in
     * imgList.
     */
    private ArrayList<String> newImgList = new ArrayList<>(); //图片集合
    /**
     * Filled by makebitmapPath, which inserts at index 0, so the order is reversed from
     * newImgList.
     */
    private ArrayList<String> simpleImgList = new ArrayList<>(); //处理后的集合
    PublishHomeWorkImageAdapter imageadapter;//图片适配器
    /**
     * Cleared when new images are picked and set again once resampling has run; submission() needs
     * it true.
     */
    boolean isCompress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView must run before initDate, because initDate fills helpwaylist-based labels and
        // notifies the adapter that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writehelploverecord);
        mDialog = MProgressDialog.show(this, "", "", true);
        this.setTitileColor(Color.TRANSPARENT);
        helpLogSBean = getIntent().getParcelableExtra("helpLogSBean");
        isCompress = true;
        initView();
        initDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDate() {
        helper_time_tv.setText(helpLogSBean.getTime());  //填入帮扶时间
        helperaddress_et.setText(helpLogSBean.getPlace());  //帮扶地点
        // Puts the cursor after the prefilled place text; getPlace() must not be null here.
        helperaddress_et.setSelection(helpLogSBean.getPlace().length());
        for (int i = 0; i < helpwaylist.size(); i++) {
            // type is a 1-based index into helpwaylist, so type "3" matches i = 2, the third
            // entry; a value outside 1..5 leaves the label unchanged, and a non-numeric one makes
            // parseInt throw NumberFormatException.
            if (Integer.parseInt(helpLogSBean.getType()) == (i+1)) {    //匹配帮扶方式
                helpermode_tv.setText(helpwaylist.get(i));
            }
        }
        helperproblem_et.setText(helpLogSBean.getProblem());
        helpercontent_et.setText(helpLogSBean.getContent());
        helpereffect_et.setText(helpLogSBean.getEffect());
        // Turns a null list into "", so the split below has a string to work on.
        if (helpLogSBean.getImgs() == null) {
            helpLogSBean.setImgs("");
        }
        if (helpLogSBean.getImgs().split(",").length > 0) {
            for (int i = 0; i < helpLogSBean.getImgs().split(",").length; i++) {
                // Skips empty pieces, such as the one between the two commas in "a,,b", or the
                // single piece that "" splits into.
                if (!TextUtils.isEmpty(helpLogSBean.getImgs().split(",")[i])) {
                    imgList.add(helpLogSBean.getImgs().split(",")[i]);   //添加图片集合
                    oldImgList.add(helpLogSBean.getImgs().split(",")[i]);
                }
            }
            // Number of old images at the head of imgList; onItemDelete uses it as the boundary
            // between old and new entries.
            newImagsNum=oldImgList.size();
            // Marker entry kept as the last item; the tag click handler treats the last position
            // as the add-image action.
            imgList.add("2130903216");  //添加图片按钮的资源id
            imageadapter.notifyDataChanged();
        }

        // Copies the record into the request fields, so an unchanged form resends the same values.
        id = helpLogSBean.getId();
        careStudentId = helpLogSBean.getCareStudentId();
        careTeacherId = helpLogSBean.getCareTeacherId();
        time = helpLogSBean.getTime();
        place = helpLogSBean.getPlace();
        type = helpLogSBean.getType();
        problem = helpLogSBean.getProblem();
        content = helpLogSBean.getContent();
        effect = helpLogSBean.getEffect();
        imgs = helpLogSBean.getImgs();
    }

    private void initView() {
        // Binds the views, installs the listeners, then fills helpwaylist before the option picker
        // is built, because setPicker is given that list.
        token = UsiApplication.getUisapplication().getSharedToken();
        back_iv = (ImageView) findViewById(R.id.back_iv);
        lovesubmit_tv = (TextView) findViewById(R.id.lovesubmit_tv);
        helperpeople_tv = (TextView) findViewById(R.id.helperpeople_tv);
        helpermode_tv = (TextView) findViewById(R.id.helpermode_tv);
        effectpicture_tv = (TextView) findViewById(R.id.effectpicture_tv);
        helperaddress_et = (EditText) findViewById(R.id.helperaddress_et);
        helper_time_tv = (TextView) findViewById(R.id.helper_time_tv);
        helperproblem_et = (EditText) findViewById(R.id.helperproblem_et);
        helpercontent_et = (EditText) findViewById(R.id.helpercontent_et);
        helpereffect_et = (EditText) findViewById(R.id.helpereffect_et);
        helpwaynoname_rl = (RelativeLayout) findViewById(R.id.helpwaynoname_rl);
        helrpicture_fl = (TagFlowLayout) findViewById(R.id.helrpicture_fl);

        back_iv.setOnClickListener(this);
        lovesubmit_tv.setOnClickListener(this);
        helperpeople_tv.setOnClickListener(this);
        helpermode_tv.setOnClickListener(this);
        helper_time_tv.setOnClickListener(this);
        all_ll = (LinearLayout) findViewById(R.id.all_ll);
        all_ll.setOnClickListener(this);
        // Each watcher copies the full text into its request field on every change, so submit
        // never has to read the views.
        helperaddress_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                place = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        helperproblem_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                problem = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        helpercontent_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        helpereffect_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                effect = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Order matters: the picker sends index + 1 as type, and initDate maps type back by the
        // same position.
        helpwaylist.add("家访沟通");
        helpwaylist.add("电访沟通");
        helpwaylist.add("心理辅导");
        helpwaylist.add("经济资助");
        helpwaylist.add("学习辅导");

        threePickerView();//帮扶方式选择器
        timePickerView();//时间选择器

        // The adapter is given imgList itself, so changes made to the list elsewhere appear after
        // notifyDataChanged.
        imageadapter = new PublishHomeWorkImageAdapter(imgList, this);
        imageadapter.setListenner(this);
        helrpicture_fl.setAdapter(imageadapter);
        helrpicture_fl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the last tile, the marker, opens image selection; other tiles do nothing
                // here.
                if (position == imageadapter.getCount() - 1) {
                    // The count includes the marker, so at most 9 real images are allowed. For
                    // example, 3 old images plus the marker give a count of 4, which allows 6
                    // more.
                    CameraCutImage.getInstances().selectMoreImage(ReviseHelpLoveRecordActivity.this, 10 - imageadapter.getCount(), new CameraCutImage.OnCameraSelectImageListener() {
                        @Override
                        public void cameraSelectImage(List<String> imgpathlist) {
                            // The marker is taken off, accepted paths are appended, and the marker
                            // is put back so it stays last.
                            imgList.remove(imgList.size() - 1);
                            for (String s : imgpathlist) {
                                // Keeps only paths containing ".jpg" or ".png"; any other path is
                                // dropped with a toast.
                                if (s.contains(".jpg") || s.contains(".png")) {
                                    newImgList.add(s);//添加图片集合
                                    imgList.add(s);
                                    AppLog.e(" s  " + s);
                                } else {
                                    ToastUtils.showToast("有图片格式不对！！！");
                                }

                            }
                            imgList.add("2130903216");
                            imageadapter.notifyDataChanged();

                            // Marks that new images still need resampling; makebitmapPath sets the
                            // flag back.
                            isCompress = false;
                        }
                    });
                }
                return true;
            }
        });
    }

    private void makebitmapPath(List<String> subpathlist) {
        // Resamples each new path through BitmapUtils.getSampledBitmap and inserts the result at
        // the front, so [a, b] becomes [b', a']. It then goes on to submission().
        simpleImgList.clear();
        for (int i = 0; i < subpathlist.size(); i++) {
            String path = BitmapUtils.getSampledBitmap(this, new File(subpathlist.get(i)).getAbsolutePath());
            simpleImgList.add(0, path);

        }
        isCompress = true;
        submission();
    }

    private void threePickerView() {
        // Single-column picker: the chosen index becomes the 1-based type string, and its label is
        // shown in helpermode_tv.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                type = (options1 + 1) + "";
                helpermode_tv.setText(helpwaylist.get(options1));
            }
        }).build();
        pvOptions.setPicker(helpwaylist);
    }

    private void timePickerView() {
        // Shows year through minute, opens on the current time, and limits the range from
        // startDate up to now; the chosen value is stored in time as "yyyy-MM-dd HH:mm".
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument here is one less than the
        // calendar month. The range ends at the current time.
        startDate.set(2018, 7, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                time = formatter.format(date);  //把时间转成文字的
                helper_time_tv.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(22)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setDividerColor(0xff449255)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    public static void launchActivity(Activity activity, UnionLoveStudentInfoBean.DatasBean.HelpLogSBean helprecordinfo) {
        // Starts this screen for a result with request code 1000, passing the record as a
        // Parcelable under the key initDate reads.
        Intent intent = new Intent(activity, ReviseHelpLoveRecordActivity.class);
        intent.putExtra("helpLogSBean", helprecordinfo);
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void setTitileColor(int color) {
        // Passes the colour to the application-wide helper for this activity.
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so CameraCutImage can hand the picked images to the listener
        // registered in onTagClick.
        CameraCutImage.getInstances().onCameraResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                KeyboardUtils.hideInputSoft(this, all_ll);
                finish();
                break;
            case R.id.lovesubmit_tv:
                // The dialog opens before any work starts; each response handler of the submit
                // chain closes it.
                mDialog.show();
                KeyboardUtils.hideInputSoft(this, all_ll);
                isOncliner = true;
                // New images go through resampling and upload first; otherwise the update goes
                // straight out with imgs as it stands.
                if (newImgList.size() > 0) {//有新图片要处理
                    makebitmapPath(newImgList);
                } else {
                    isCompress = true;
                    submission();
                }

                break;
            case R.id.all_ll:
                KeyboardUtils.hideInputSoft(this, all_ll);
                break;
            case R.id.helperpeople_tv:
                KeyboardUtils.hideInputSoft(this, all_ll);
                break;
            case R.id.helper_time_tv:
                KeyboardUtils.hideInputSoft(this, all_ll);
                pvTime.show();

                break;
            case R.id.helpermode_tv:
                KeyboardUtils.hideInputSoft(this, all_ll);
                pvOptions.show();
                break;
            default:
                break;
        }
    }

    private void submission() {
        // Both flags must be true. Resampled images are uploaded before the update; with none, the
        // update is sent directly.
        if (isCompress && isOncliner) {
            if (simpleImgList.size() > 0) {   //有图片要上传
                uploadPhotoTextAll(simpleImgList);
            } else {
                addHelpLogs();
            }
        }
    }

    /**
     * 修改帮扶记录
     */
    private void addHelpLogs() {
        // Sends the current request fields. A result code of "0" shows a success toast and closes
        // the screen; any other code shows the server's message and keeps the form open.
        ApiManager.getInstance().getApiService(JointCareService.class)
                .updateHelpLogs(token, id, careStudentId, careTeacherId, time, place, type, problem, content, effect, imgs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<DeleteHelpLogsBean>() {
                    @Override
                    public void onSuccess(DeleteHelpLogsBean addHelpLogsBean) {
                        dissDialog();
                        if ("0".equals(addHelpLogsBean.getResult().getCode())) {
                            ToastUtils.showToast("添加帮扶记录成功！");
                            finish();
                        } else {
                            ToastUtils.showToast(addHelpLogsBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dissDialog();
                        AppLog.e("  " + t.toString());
                    }
                });
    }

    /**
     * 图片上传
     *
     * @param mPhotoList 图片地址
     */
    private void uploadPhotoTextAll(List<String> mPhotoList) {
        // All files go in one multipart request. A successful response leads to addHelpLogs.
        List<MultipartBody.Part> parts = tupianShanchuanAll(mPhotoList);//把集合中的地址变成Multipart类型
        InsertHomeworkService service = retrofit.create(InsertHomeworkService.class);
        service.getUploadFilelistService(parts)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UploadFileBean uploadFileBean) {
                        // Only a response with data goes on to the update; the single returned URL
                        // is joined onto the old ones.
                        if (uploadFileBean != null && uploadFileBean.getDatas() != null) {
                            String keptImgs = imgs;
                            imgs = imgs + "," + uploadFileBean.getDatas().getUrl();
                            // When imgs was empty the join starts with a comma, which is removed
                            // here: "" becomes ",u", then "u".
                            if (imgs.substring(0, 1).equals(",")) {
                                imgs = imgs.substring(1, imgs.length());
                            }
                            // The record update is sent only after an upload response that carries
                            // data. Without one the dialog closes with a message. imgs goes back to
                            // the kept old URLs once the request has been built.
                            addHelpLogs();
                            imgs = keptImgs;
                        } else {
                            dissDialog();
                            ToastUtils.showToast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissDialog();
                        AppLog.e(" 11111" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 把图片的地址变成Multipart类型
     *
     * @param mimgList 图片地址
     * @return 把图片变成Multipart类型
     */
    private List<MultipartBody.Part> tupianShanchuanAll(List<String> mimgList) {
        // Each file becomes one part under the form field "img", using the file's name and a
        // multipart/form-data body built from the file.
        List<MultipartBody.Part> parts = new ArrayList<>();
        MediaType.parse("text/plain");
        for (int i = 0; i < mimgList.size(); i++) {
            File file = new File(mimgList.get(i));
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("img", file.getName(), requestFile);
            parts.add(body);
        }
        return parts;
    }

    /**
     * Boundary in imgList: indexes below it are old URLs, and indexes from it up to the marker are
     * new local paths.
     */
    int newImagsNum;//旧图片的数量
    @Override
    public void onItemDelete(int position) {
        // position indexes imgList. Example: with 2 old images and newImgList [p, q], deleting
        // position 3 takes the else branch and removes newImgList[3 - 2], which is q.
        imgList.remove(position);
        imageadapter.notifyDataChanged();
        AppLog.e(" position "+position+" newImagsNum "+newImagsNum);
        // For an old image, imgs is rebuilt from the remaining old URLs, so the deleted URL is
        // left out of the update.
        if(position<=newImagsNum-1){
            imgs="";
            oldImgList.remove(position);
            newImagsNum--;
            for(int i=0;i<oldImgList.size();i++){
                AppLog.e(" position "+position+" newImagsNum "+i);
                // Joins with a trailing comma, which is cut off below when the list is not empty.
                // For example, [a, b] gives "a,b," and then "a,b"; an empty list leaves imgs as
                // "".
                imgs+=oldImgList.get(i)+",";
            }
            AppLog.e(" imgs "+imgs);
            if(oldImgList.size()>0){
                if(",".equals(imgs.substring(imgs.length()-1))){

                }
                imgs=imgs.substring(0,imgs.length()-1);
            }
        }else{
            newImgList.remove(position-newImagsNum);
        }

    }
    private void dissDialog() {
        // Dismisses only while the dialog is showing, so repeated calls from response handlers and
        // onDestroy do nothing once it is closed.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the activity is torn down.
        dissDialog();
        super.onDestroy();
    }
}

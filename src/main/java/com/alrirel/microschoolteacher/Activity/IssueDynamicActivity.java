/*
 * Lets a teacher compose a text post with optional photos and send it to one of three server
 * endpoints, chosen by the integer "issueType" extra given to launchActivity. onCreate reads that
 * type, binds views, picks the endpoint and the optional rows to show, and for class posts loads
 * the teacher's class list for the picker. Photos picked in the album screen are compressed in the
 * background into mPhotoCompressPathMap, and on submit the upload chain reuses those results or
 * compresses any that are missing. Each photo is uploaded on its own, the returned URLs are
 * joined, and one post request carries the text and URLs. onDestroy cancels tracked requests and
 * compression and removes the compressed files.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.FileCompressUtils;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.ImageSelectShowView.ImageSelectShowView;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.UploadPhotoResultUrlBean;
import com.alrirel.microschoolteacher.bean.UserClassListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.brinoria.photoalbum.activity.SendPhotoListActivity;
import com.brinoria.photoalbum.bean.ImageBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;
import org.simple.eventbus.EventBus;

public class IssueDynamicActivity extends AppCompatActivity implements View.OnClickListener, ImageSelectShowView.OnAddClickListener, ImageSelectShowView.OnDeleteClickListener {

    private ImageView mGoBackIv;
    private ImageView mIssueIv;
    private EditText mIssueContentEt;
    private RelativeLayout mSelectClassRootRl;
    private TextView mSelectClassTv;
    /**
     * Parallel to mClassListStr: both are filled from the same response in the same order, so a
     * picker index selects the same class in both.
     */
    private List<UserClassListBean.DatasBean.ListClassBean> mClassListBean = new ArrayList<>();
    private OptionsPickerView mOptionsPickerView;
    private List<String> mClassListStr = new ArrayList<>();
    /**
     * Null until the teacher picks a class; only then does the request carry a classId.
     */
    private UserClassListBean.DatasBean.ListClassBean mSelectClassBean;
    private ImageSelectShowView mImageSelectShowViewIssv;
    /**
     * Text captured at submit time, so later edits do not change a request already in flight.
     */
    private String mContentStr;
    /**
     * The current selection, in display order; onDelete removes by the index shown in the image
     * view, and onAddClick hands this list back to the picker.
     */
    private ArrayList<ImageBean> mPhotoList = new ArrayList<>();
    /**
     * 用于照片压缩的缓存
     */
    private Map<String,String> mPhotoCompressPathMap = Collections.synchronizedMap(new HashMap<String,String>());
    private MProgressDialog mDialog;
    /**
     * One of the three ISSUE_ constants, or -1 when the extra is missing.
     */
    private int mIssueType;
    public static final int ISSUE_PRINCIPAL_BOX = 1;
    public static final int ISSUE_MESSAGE_FEEDBACK = 2;
    public static final int ISSUE_CLASS_DYNAMIC = 3;
    /**
     * Relative endpoint path from getIssueUrl; empty for an unknown type.
     */
    private String mIssueUrl;
    private LinearLayout mAnonymityRootLl;
    private ImageView mSelectIconIv;
    /**
     * Toggles between 2 and 1; it starts at 2 with the tick icon hidden, and 1 shows the icon.
     */
    private int mIsAnonymity = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_dynamic);
        StatusBarUtils.setStatusLucency(this, true);
        // Read before initView because initView picks the title from it.
        mIssueType = getIntent().getIntExtra("issueType", -1);
        initView();
        initEvent();
        // Must run after initView, since getIssueUrl also makes the anonymity or class row visible
        // through views bound there.
        mIssueUrl = getIssueUrl(mIssueType);
        //3班主任动态
        if (mIssueType == ISSUE_CLASS_DYNAMIC) {
            getUserClassList();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog may still be showing if a request is running when the screen closes.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
        }
        if (mImageSelectShowViewIssv != null) {
            mImageSelectShowViewIssv.release();
        }
        // Cancels every request captured by mRequestTracker so no callback touches views of a
        // destroyed activity.
        for (Subscription subscription : mRequestSubscriptions) {
            subscription.cancel();
        }
        // Stops background compression before its output directory is deleted on the next line.
        closePhotoCompress();
        FileCompressUtils.deleteDirFile(this);
        super.onDestroy();
    }

    /**
     * Entry point; issueType should be one of ISSUE_PRINCIPAL_BOX, ISSUE_MESSAGE_FEEDBACK or
     * ISSUE_CLASS_DYNAMIC.
     */
    public static void launchActivity(Activity context,int issueType){
        Intent issueIntent = new Intent(context, IssueDynamicActivity.class);
        issueIntent.putExtra("issueType",issueType);
        context.startActivity(issueIntent);
    }

    private void initView() {
        // The progress dialog is created here and reused by every request, which show and dismiss
        // it.
        mDialog = MProgressDialog.show(IssueDynamicActivity.this, "", "", true);
        TextView titleNameTv = findViewById(R.id.title_name_tv);
        // Only class posts get the dynamic title; both other types use the leave-word title.
        if (ISSUE_CLASS_DYNAMIC == mIssueType){
            titleNameTv.setText(R.string.issue_dynamic);
        }else {
            titleNameTv.setText(R.string.leave_word);
        }
        mGoBackIv = findViewById(R.id.back_iv);
        mIssueContentEt = findViewById(R.id.issue_content_et);
        mSelectClassRootRl = findViewById(R.id.select_class_root_rl);
        mIssueIv = findViewById(R.id.issue_iv);
        mSelectClassTv = findViewById(R.id.select_class_tv);
        mSelectIconIv = findViewById(R.id.select_icon_iv);
        mAnonymityRootLl = findViewById(R.id.anonymity_root_ll);
        mImageSelectShowViewIssv = findViewById(R.id.image_select_show_view_issv);
    }

    private void initEvent() {
        mGoBackIv.setOnClickListener(this);
        mSelectClassRootRl.setOnClickListener(this);
        mIssueIv.setOnClickListener(this);
        mImageSelectShowViewIssv.setOnAddClickListener(this);
        mImageSelectShowViewIssv.setOnDeleteClickListener(this);
        mAnonymityRootLl.setOnClickListener(this);
    }

    @Override
    public void onDelete(int index) {
        // Only the list entry goes; its compressed copy stays in the map but is never read,
        // because uploads iterate mPhotoList.
        mPhotoList.remove(index);
    }

    @Override
    public void onAddClick() {
        // Request code 1 is matched in onActivityResult, and the current list is passed so the
        // picker starts from the existing selection.
        SendPhotoListActivity.launchActivity(this,1,mPhotoList);
    }

    /**
     * Returns the path for the type and, as a side effect, reveals the row that type needs:
     * anonymity for the principal box, class choice for class posts. Feedback shows neither, and
     * an unknown type returns an empty string.
     */
    private String getIssueUrl(int issueType) {
        String self = "";
        switch (issueType){
            //1.校长信箱
            case ISSUE_PRINCIPAL_BOX:
                self = "teacher/schoolRectorMail/v1/add";
                mAnonymityRootLl.setVisibility(View.VISIBLE);
                break;
            //2.留言反馈
            case ISSUE_MESSAGE_FEEDBACK:
                self = "teacher/supportPage/v1/addFeedback";
                break;
            //3班主任动态
            case ISSUE_CLASS_DYNAMIC:
                self = "teacher/classSpace/v1/addTalk";
                mSelectClassRootRl.setVisibility(View.VISIBLE);
                break;
        }
        return self;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            //选择班级
            case R.id.select_class_root_rl:
                // Hides the soft keyboard first so it does not cover the wheel picker.
                KeyboardUtils.hideInputSoft(this,mSelectClassRootRl);
                startClassSelector();
                break;
            case R.id.anonymity_root_ll:
                // Flips 2 to 1 or 1 to 2; the first tap gives 1, shows the tick, and the request
                // then sends isHide "1".
                mIsAnonymity = mIsAnonymity == 1?2:1;
                mSelectIconIv.setVisibility(mIsAnonymity == 1?View.VISIBLE:View.INVISIBLE);
                break;
            case R.id.issue_iv:
                if (TextUtils.isEmpty(mIssueContentEt.getText())){
                    ToastUtils.showToast(getString(R.string.please_enter_content));
                    return;
                }
                // Only class posts show this row, and until a class is picked its label still
                // equals the placeholder string, which blocks the send.
                if (mSelectClassRootRl.getVisibility() == View.VISIBLE &&
                    mSelectClassTv.getText().equals(getString(R.string.choose_your_class))){
                    ToastUtils.showToast(getString(R.string.please_select_class));
                    return;
                }
                // Stops background compression; the upload chain compresses any photo whose entry
                // is still missing.
                closePhotoCompress();
                mContentStr = mIssueContentEt.getText().toString();
                // Photos take the multi-step upload path; with none, a single post request is sent
                // with empty imgs.
                if (mPhotoList.size() > 0) {
                    uploadPhotoText(mPhotoList);
                } else {
                    uploadText();
                }
                break;
        }
    }

    /**
     * Each batch of picked photos adds one handle here; closePhotoCompress disposes any still
     * running.
     */
    private List<Disposable> mCompressDisposables = new ArrayList<>();
    private List<Subscription> mRequestSubscriptions = new ArrayList<>();
    /**
     * Attached with doOnSubscribe to every network chain, so each subscription is kept and
     * cancelled in onDestroy.
     */
    private final Consumer<Subscription> mRequestTracker = new Consumer<Subscription>() {
        @Override
        public void accept(@NonNull Subscription subscription) throws Exception {
            mRequestSubscriptions.add(subscription);
        }
    };
    private void closePhotoCompress(){
        for (Disposable disposable : mCompressDisposables){
            if (!disposable.isDisposed()){
                disposable.dispose();
            }
        }
    }

    /**
     * Pre-compresses the picked photos so the submit step can usually take cached paths. Beans
     * with isArtworkMaster set, or with no path, are skipped because they are uploaded as they
     * are. buffer(3,3) groups the paths in threes, for example 7 paths give batches of 3, 3 and 1,
     * each compressed one path at a time on a new thread.
     */
    private void startPhotoCompress(final List<ImageBean> paths) {
        Disposable disposable = Observable.fromIterable(paths)
                .filter(new Predicate<ImageBean>() {
                    @Override
                    public boolean test(@NonNull ImageBean imageBean) throws Exception {
                        return !imageBean.isArtworkMaster && !TextUtils.isEmpty(imageBean.path);
                    }
                })
                .map(new Function<ImageBean, String>() {
                    @Override
                    public String apply(@NonNull ImageBean imageBean) throws Exception {
                        return imageBean.path;
                    }
                })
                .buffer(3,3)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(@NonNull List<String> strings) throws Exception {
                        for (String path : strings){
                            mPhotoCompressPathMap.put(path,compressPtoho(path));
                        }
                    }
                });
        // Kept so the work can be stopped on submit, on a new selection, or in onDestroy.
        mCompressDisposables.add(disposable);
    }

    private String compressPtoho(String path){
        // Returns the path of the compressed local copy produced by FileCompressUtils, with 200
        // passed as its second argument.
        return FileCompressUtils.compressPhotoToLocalFile(path,200);
    }

    /**
     * Shows the dialog and chains: drop beans without a path, resolve each to an upload path,
     * upload each, keep results whose datas is non-null, take their URLs, gather them into one
     * list, join them with commas, then send one post request. Upload results come through
     * flatMap, so URLs are joined in the order uploads finish.
     */
    private void uploadPhotoText(ArrayList<ImageBean> mPhotoList) {
        if (mDialog != null) {
            mDialog.show();
        }
        Flowable.fromIterable(mPhotoList)
                .filter(new Predicate<ImageBean>() {
                    @Override
                    public boolean test(@NonNull ImageBean imageBean) throws Exception {
                        return !TextUtils.isEmpty(imageBean.path);
                    }
                })
                .map(new Function<ImageBean, String>() {
                    @Override
                    public String apply(@NonNull ImageBean imageBean) throws Exception {
                        String compressPath;
                        // Beans with isArtworkMaster set are sent from their own path without
                        // compression.
                        if (imageBean.isArtworkMaster){
                            compressPath = imageBean.path;
                        }else{
                            compressPath = mPhotoCompressPathMap.get(imageBean.path);
                            // Compression for this photo has not finished or was stopped, so it is
                            // done here on the upload thread and cached.
                            if (TextUtils.isEmpty(compressPath)){
                                mPhotoCompressPathMap.put(imageBean.path,compressPtoho(imageBean.path));
                                compressPath = mPhotoCompressPathMap.get(imageBean.path);
                            }
                        }
                        return compressPath;
                    }
                })
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .flatMap(new Function<String, Flowable<UploadPhotoResultUrlBean>>() {
                    @Override
                    public Flowable<UploadPhotoResultUrlBean> apply(@NonNull String path) throws Exception {
                        return getUploadPhotoFlowable(path);
                    }
                })
                .filter(new Predicate<UploadPhotoResultUrlBean>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull UploadPhotoResultUrlBean pAuthVCodeResultBean) throws Exception {
                        // A failed upload dismisses the dialog, but the other photos still go
                        // through and the post is sent with the remaining URLs.
                        if (pAuthVCodeResultBean.getDatas() == null && mDialog != null) {
                            mDialog.dismiss();
                        }
                        return pAuthVCodeResultBean.getDatas() != null;
                    }
                })
                .map(new Function<UploadPhotoResultUrlBean, String>() {
                    @Override
                    public String apply(@io.reactivex.annotations.NonNull UploadPhotoResultUrlBean pAuthVCodeResultBean) throws Exception {
                        return pAuthVCodeResultBean.getDatas().getUrl();
                    }
                })
                .buffer(mPhotoList.size())
                .map(new Function<List<String>, String>() {
                    @Override
                    public String apply(List<String> strings) throws Exception {
                        StringBuilder photoUrlStr = new StringBuilder();
                        for (String url : strings) {
                            // Builds "a,b,c": the comma is only added before the second and later
                            // URLs.
                            if (photoUrlStr.length() > 0) {
                                photoUrlStr.append("," + url);
                            } else {
                                photoUrlStr.append(url);
                            }
                        }
                        return photoUrlStr.toString();
                    }
                })
                .flatMap(new Function<String, Publisher<ParcelResultBean>>() {
                    @Override
                    public Publisher<ParcelResultBean> apply(String photoUrlStr) throws Exception {
                        // Same endpoint and parameters as uploadText, with the joined URLs as
                        // imgs.
                        return ApiManager.getInstance().getApiService(ApiService.class).issueDynamic(mIssueUrl, getIssueParamMap(photoUrlStr));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mRequestTracker)
                .subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
                    @Override
                    public void onSuccess(ParcelResultBean pResultBean) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // Success means the result code equals the zero_code string; any other
                        // result shows the server message instead.
                        if (pResultBean.getResult() != null && getString(R.string.zero_code).equals(pResultBean.getResult().getCode())) {
                            // Broadcasts the publish_h5_dynamic_success tag with an empty payload
                            // for subscribers elsewhere in the app.
                            EventBus.getDefault().post("", "publish_h5_dynamic_success");
                            ToastUtils.showToast(getString(R.string.issue_ok));
                            // Closes the screen one second after the success toast.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },1000);
                        } else if (pResultBean.getResult() != null){
                            ToastUtils.showToast(pResultBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // Network or parsing errors show the exception message as the toast.
                        ToastUtils.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Sends the file as one multipart part named "img", keeping the file name; the response
     * carries the uploaded URL in datas.
     */
    private Flowable<UploadPhotoResultUrlBean> getUploadPhotoFlowable(String path) {
        File file = new File(path);//给定图片路径
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        Flowable<UploadPhotoResultUrlBean> pAuthVCodeResultBeanFlowable = ApiManager.getInstance().getApiService(ApiService.class).uploadPhoto(body);
        return pAuthVCodeResultBeanFlowable;
    }

    /**
     * Text-only post: same response handling as the photo chain, with an empty string passed for
     * imgs.
     */
    private void uploadText() {
        if (mDialog != null) {
            mDialog.show();
        }
        ApiManager.getInstance().getApiService(ApiService.class).issueDynamic(mIssueUrl,getIssueParamMap(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mRequestTracker)
                .subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
                    @Override
                    public void onSuccess(ParcelResultBean pResultBean) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        if (pResultBean.getResult() != null && getString(R.string.zero_code).equals(pResultBean.getResult().getCode())) {
                            EventBus.getDefault().post("", "publish_h5_dynamic_success");
                            ToastUtils.showToast(getString(R.string.issue_ok));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },1000);
                        } else if (pResultBean.getResult() != null){
                            ToastUtils.showToast(pResultBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtils.showToast(t.getMessage());
                    }
                });

    }

    /**
     * Builds the form for every type: content, and imgs holding comma-joined URLs or an empty
     * string. classId is added only for class posts with a chosen class, and isHide only for the
     * principal box, as "1" or "2".
     */
    private Map<String, Object> getIssueParamMap(String photoUrlStr) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("content", mContentStr);
        paramMap.put("imgs", photoUrlStr);
        if (mIssueType == ISSUE_CLASS_DYNAMIC && mSelectClassBean != null){
            paramMap.put("classId",mSelectClassBean.getId());
        }
        if (mIssueType == ISSUE_PRINCIPAL_BOX){
            paramMap.put("isHide", String.valueOf(mIsAnonymity));
        }
        return paramMap;
    }

    /**
     * Loads the teacher's classes with the shared token; doOnNext fills mClassListBean and map
     * builds the names in the same order, so an index in one matches the other.
     */
    private void getUserClassList() {
        if (mDialog != null) {
            mDialog.show();
        }
        ApiManager.getInstance().getApiService(ApiService.class)
                .getUserClassList(UsiApplication.getUisapplication().getSharedToken())
                .doOnNext(new Consumer<UserClassListBean>() {
                    @Override
                    public void accept(@NonNull UserClassListBean pUserClassListBean) throws Exception {
                        // A response with no datas adds nothing, leaving both lists empty and the
                        // picker with no entries.
                        if (pUserClassListBean.getDatas() != null){
                            mClassListBean.addAll(pUserClassListBean.getDatas().getListClass());
                        }
                    }
                })
                .map(new Function<UserClassListBean, List<String>>() {
                    @Override
                    public List<String> apply(@NonNull UserClassListBean pUserClassListBean) throws Exception {
                        List<String> classList = new ArrayList<>();
                        if (pUserClassListBean.getDatas() != null){
                            for (UserClassListBean.DatasBean.ListClassBean classBean : pUserClassListBean.getDatas().getListClass()){
                                classList.add(classBean.getName());
                            }
                        }
                        return classList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mRequestTracker)
                .subscribe(new ApiSubscriberCallBack<List<String>>() {
                    @Override
                    public void onSuccess(List<String> pStrings) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // Names are appended on the main thread, where the picker reads them.
                        mClassListStr.addAll(pStrings);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        ToastUtils.showToast(t.getMessage());
                    }
                });

    }

    /**
     * Builds the wheel picker on first use from mClassListStr and reuses it on later taps.
     */
    private void startClassSelector() {
        if(mOptionsPickerView != null) {
            mOptionsPickerView.show();
        }else {
            //条件选择器
            mOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1 < 0 || options1 >= mClassListBean.size() || options1 >= mClassListStr.size()) {
                        return;
                    }
                    // Sets both the chosen bean, which supplies classId, and the label, which then
                    // no longer equals the placeholder that blocks sending.
                    mSelectClassBean = mClassListBean.get(options1);
                    mSelectClassTv.setText(mClassListStr.get(options1));
                }
            })
                    .setTitleText("班级选择")//标题
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.GREEN)//设置分割线的颜色
                    .setSelectOptions(0, 0)//设置默认选中项
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setTitleBgColor(Color.WHITE)//标题背景颜色
                    .setDividerColor(Color.parseColor("#449255"))
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮文字颜色
                    .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                    .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .build();

            mOptionsPickerView.setPicker(mClassListStr);
            mOptionsPickerView.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker may return no Intent; nothing changes then.
        if (data == null) {
            return;
        }
        //1.选择图片页面返回
        if (1 == requestCode && -1 == resultCode) {
            ArrayList<ImageBean> photoList = (ArrayList<ImageBean>) data.getSerializableExtra("图片数据");
            mPhotoList.clear();
            mPhotoList.addAll(photoList);
            // Cached compressed paths from the old selection are dropped before compression
            // restarts for the new one.
            mPhotoCompressPathMap.clear();
            startPhotoCompress(mPhotoList);
            //显示所选图片
            mImageSelectShowViewIssv.clearImage();
            for (ImageBean bean : mPhotoList) {
                mImageSelectShowViewIssv.setImage(bean.path);
            }
        }
    }
}

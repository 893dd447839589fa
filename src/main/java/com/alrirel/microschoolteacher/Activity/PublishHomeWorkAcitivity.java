/*
 * Runs a screen where a teacher composes and publishes a homework item: text, up to three recorded
 * voice clips, photos, and a subject, class, label and check time. On start it loads subjects and
 * classes from the server, and choosing a subject loads that subject's labels. Helper requests
 * pass this activity as the callback with a number (1 subjects, 2 classes, 3 insert, 4 audio
 * upload, 5 labels), and onSucess switches on that number. Publishing is a chain: audio is
 * uploaded first if any exists, then photos if any exist, and the returned URLs are sent with the
 * homework fields. State is shared through fields that the pickers, the recorder callbacks and the
 * server responses fill in.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.alrirel.microschoolteacher.Adapter.PublishHomeWorkImageAdapter;
import com.alrirel.microschoolteacher.Http.GetLabelListHttp;
import com.alrirel.microschoolteacher.Http.GetSubjectListHttp;
import com.alrirel.microschoolteacher.Http.InsertHomeworkHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.ListClassHttp;
import com.alrirel.microschoolteacher.Http.UploadAudioHttp;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Service.InsertHomeworkService;
import com.alrirel.microschoolteacher.Service.UploadFileService;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.AudioRecoderUtils;
import com.alrirel.microschoolteacher.Utils.BitmapUtils;
import com.alrirel.microschoolteacher.Utils.CameraCutImage;
import com.alrirel.microschoolteacher.Utils.DateUtils;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.Utils.VoiceMediaPlayerUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.View.RemindDialog;
import com.alrirel.microschoolteacher.View.flowlayout.FlowLayout;
import com.alrirel.microschoolteacher.View.flowlayout.TagFlowLayout;
import com.alrirel.microschoolteacher.bean.GetLabelListBean;
import com.alrirel.microschoolteacher.bean.GetListClassBean;
import com.alrirel.microschoolteacher.bean.GetSubjectListBean;
import com.alrirel.microschoolteacher.bean.InsertHomeworkBean;
import com.alrirel.microschoolteacher.bean.UploadAudioBean;
import com.alrirel.microschoolteacher.bean.UploadFileBean;

import io.reactivex.Flowable;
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
 * Listens for its own clicks, radio changes, image deletions from the adapter, and network
 * results, so the work is spread across onClick, onCheckedChanged, onItemDelete and onSucess
 * rather than separate listener objects.
 */
public class PublishHomeWorkAcitivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, PublishHomeWorkImageAdapter.onItemDelete, Interfacebace {


    LinearLayout llaa;
    private MProgressDialog mDialog;
    ImageView back_iv;

    TagFlowLayout flowlayout;


    TextView subject_tv;

    TextView class_tv;

    LinearLayout luying_lay;

    TextView date_tv;

    TextView time_tv;

    TextView luying_tv;

    TextView publish_tv;

    LinearLayout subjectname_lay;

    LinearLayout classname_lay;

    LinearLayout checktiem_lay;

    LinearLayout label_lay;

    TextView label_tv;

    EditText workcontext_et;

    RadioButton wenban_rb;

    RadioButton tupian_rb;

    RadioButton voice_rb;

    RadioGroup zuoye_rg;

    ImageView delete01_iv;
    ImageView delete02_iv;
    ImageView delete03_iv;

    TextView yingpin01_cb;
    TextView yingpin02_cb;
    TextView yingpin03_cb;

    LinearLayout yingpin01_lay;
    LinearLayout yingpin02_lay;
    LinearLayout yingpin03_lay;


    AnimationDrawable animationDrawable1;
    AnimationDrawable animationDrawable2;
    AnimationDrawable animationDrawable3;
    /**
     * Selected photo paths with the placeholder entry kept last, so a first entry equal to the
     * placeholder means no photo has been picked.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    PublishHomeWorkImageAdapter imageadapter;
    String token;
    String userId;
    OptionsPickerView pvOptions;
    TimePickerView pvTime;

    /**
     * Subject names shown in the picker, index-aligned with subjectListBeanlist.
     */
    List<String> subjectList = new ArrayList<>();

    /**
     * Class names and ids are parallel lists, so the picker index from the name list picks the
     * matching id.
     */
    List<String> classnamelist = new ArrayList<>();
    List<String> classidlist = new ArrayList<>();


    List<GetSubjectListBean.DatasBean.SubjectListBean> subjectListBeanlist = new ArrayList<>();

    /**
     * Label names and label ids, also parallel and rebuilt on every label response.
     */
    List<String> labelList = new ArrayList<>();
    List<String> labeidlList = new ArrayList<>();

    AudioRecoderUtils audio;

    /**
     * Time the screen opened, in milliseconds; the picker's start date comes from it and a picked
     * check time earlier than it is rejected.
     */
    long time = 0;

    /**
     * These fields are the homework's form values, filled by defaults from server responses, by
     * the pickers and by the text watcher, and read when publishing.
     */
    String subjectId;
    String subjectName;
    String classId;
    String labelId;
    String title;
    String content;
    String checkTime;
    /**
     * Reply type code set by onCheckedChanged: "1", "2" or "3" for the three radio buttons.
     */
    String replyType;
    String audios;
    String yingpin = "";
    /**
     * Tells the shared options picker which list it is showing: "1" subjects, "2" classes, "3"
     * labels.
     */
    String three;
    /**
     * Set on touch down when all three voice slots are full, so the matching touch up does not
     * call stopRecord on a recording that never started.
     */
    boolean isUp;
    /**
     * Set once makebitmapPath has built simpleImgs; tiJiaoHomeWork uploads photos only when this
     * and isOncliner are both true.
     */
    boolean isYasuo;
    boolean isYinpin;
    /**
     * Set when the publish button is pressed.
     */
    boolean isOncliner;

    /**
     * Paths of the three voice slots; an empty or null value means the slot is free.
     */
    String voiceFile01;
    String voiceFile02;
    String voiceFile03;
    /**
     * Holds the error message from a failed insert; while non-empty, publishing is refused until a
     * class is picked again, which clears it.
     */
    String haveStudent;
    int numNext = 0;

    VoiceMediaPlayerUtils voiceplay01;
    VoiceMediaPlayerUtils voiceplay02;
    VoiceMediaPlayerUtils voiceplay03;

    /**
     * Each flag records whether the player for that slot has been created, so each player is built
     * lazily on its first tap and then reused.
     */
    boolean isstefile01;
    boolean isstefile02;
    boolean isstefile03;
    boolean isReset01;
    boolean isReset02;
    boolean isReset03;

    /**
     * Paths of the recorded clips still kept, in recording order; this is what gets uploaded.
     */
    List<String> yingpinlist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishhomework);
        setTitileColor(0);
        // The progress dialog shows during the initial loads and is dismissed by the first subject
        // or class response, or by any error.
        mDialog = MProgressDialog.show(this, "", "", true);
        token = UsiApplication.getUisapplication().getSharedToken();
        userId = UsiApplication.getUisapplication().getSharedUseId();
        audio = new AudioRecoderUtils();
        // When a recording stops, it fills the first free voice slot and shows that slot's row.
        // The touch handler refuses to start a fourth recording, so the final else is reached only
        // when slot 3 is free.
        audio.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long times) {
                AppLog.e("  " + times);
            }

            @Override
            public void onStop(String filePath, long time) {
                // A duration over 60 shows the warning toast, and the file is not put in any slot
                // or in yingpinlist.
                if (time > 60) {
                    ToastUtils.showToast("录音不能超过60秒！！！");
                } else {
                    AppLog.e(" PATH  " + filePath);
                    if (TextUtils.isEmpty(voiceFile01)) {
                        voiceFile01 = filePath;
                        yingpinlist.add(voiceFile01);
                        yingpin01_lay.setVisibility(View.VISIBLE);
                    } else if (TextUtils.isEmpty(voiceFile02)) {
                        voiceFile02 = filePath;
                        yingpinlist.add(voiceFile02);
                        yingpin02_lay.setVisibility(View.VISIBLE);
                    } else {
                        voiceFile03 = filePath;
                        yingpinlist.add(voiceFile03);
                        yingpin03_lay.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Must be set before timePickerView, which builds the picker's start date from this value.
        time = System.currentTimeMillis();
        initView();
        threePickerView();
        timePickerView();
        // Both requests run at once; their responses arrive in onSucess as cases 1 and 2.
        getSubjectList();
        getListClass();
    }

    private void initView() {
        llaa = (LinearLayout) findViewById(R.id.llaa);
        luying_lay = (LinearLayout) findViewById(R.id.luying_lay);
        luying_lay.setOnClickListener(this);
        llaa.setOnClickListener(this);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        flowlayout = (TagFlowLayout) findViewById(R.id.flowlayout);
        subject_tv = (TextView) findViewById(R.id.subject_tv);
        class_tv = (TextView) findViewById(R.id.class_tv);
        date_tv = (TextView) findViewById(R.id.date_tv);
        time_tv = (TextView) findViewById(R.id.time_tv);
        luying_tv = (TextView) findViewById(R.id.luying_tv);
        publish_tv = (TextView) findViewById(R.id.publish_tv);
        subjectname_lay = (LinearLayout) findViewById(R.id.subjectname_lay);
        classname_lay = (LinearLayout) findViewById(R.id.classname_lay);
        checktiem_lay = (LinearLayout) findViewById(R.id.checktiem_lay);
        label_lay = (LinearLayout) findViewById(R.id.label_lay);
        label_tv = (TextView) findViewById(R.id.label_tv);
        workcontext_et = (EditText) findViewById(R.id.workcontext_et);
        wenban_rb = (RadioButton) findViewById(R.id.wenban_rb);
        tupian_rb = (RadioButton) findViewById(R.id.tupian_rb);
        voice_rb = (RadioButton) findViewById(R.id.voice_rb);
        zuoye_rg = (RadioGroup) findViewById(R.id.zuoye_rg);
        delete01_iv = (ImageView) findViewById(R.id.delete01_iv);
        delete02_iv = (ImageView) findViewById(R.id.delete02_iv);
        delete03_iv = (ImageView) findViewById(R.id.delete03_iv);
        yingpin01_cb = (TextView) findViewById(R.id.yingpin01_cb);
        yingpin02_cb = (TextView) findViewById(R.id.yingpin02_cb);
        yingpin03_cb = (TextView) findViewById(R.id.yingpin03_cb);
        yingpin01_lay = (LinearLayout) findViewById(R.id.yingpin01_lay);
        yingpin02_lay = (LinearLayout) findViewById(R.id.yingpin02_lay);
        yingpin03_lay = (LinearLayout) findViewById(R.id.yingpin03_lay);


        // The backgrounds are cast to AnimationDrawable, so the layout must give each of these
        // views an animation-list background or this cast fails.
        animationDrawable1 = (AnimationDrawable) yingpin01_cb.getBackground();
        animationDrawable2 = (AnimationDrawable) yingpin02_cb.getBackground();
        animationDrawable3 = (AnimationDrawable) yingpin03_cb.getBackground();
        yingpin01_cb.setOnClickListener(this);
        yingpin02_cb.setOnClickListener(this);
        yingpin03_cb.setOnClickListener(this);

        delete01_iv.setOnClickListener(this);
        delete02_iv.setOnClickListener(this);
        delete03_iv.setOnClickListener(this);


        publish_tv.setOnClickListener(this);

        back_iv.setOnClickListener(this);

        subjectname_lay.setOnClickListener(this);

        classname_lay.setOnClickListener(this);

        checktiem_lay.setOnClickListener(this);

        label_lay.setOnClickListener(this);

        // The listener is attached before the default is checked, so checking the text button
        // fires onCheckedChanged and sets replyType to "1" without a tap.
        zuoye_rg.setOnCheckedChangeListener(this);

        wenban_rb.setChecked(true);


        // Press-and-hold recording: touch down starts recording, touch up stops it, and dragging
        // outside the view counts as a release. Returning true keeps the whole gesture on this
        // view.
        luying_lay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Stops the parent from taking over the gesture, for example by scrolling,
                        // mid-recording; it is released again on touch up.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (isLuying()) {
                            isUp = true;
                            RemindDialog dialog = new RemindDialog(PublishHomeWorkAcitivity.this);
                            dialog.setTitle("提示");
                            dialog.setMessage("最多只能添加三段语音");
                            dialog.showOnlyButton(true);
                            dialog.show();
                        } else {
                            isUp = false;
                            audio.startRecord();
                            luying_tv.setText("录音中...");
                            luying_tv.setBackgroundResource(R.drawable.yuanjiao01);
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        float moveX = event.getX();
                        float moveY = event.getY();
                        // A finger outside the view's bounds turns the move event into an up event
                        // and dispatches it back to this view, so recording stops exactly as on a
                        // real release.
                        if (moveX < 0 || moveX > v.getWidth() || moveY < 0 || moveY > v.getHeight()) {
                            //模拟一个up的event
                            event.setAction(MotionEvent.ACTION_UP);
                            v.dispatchTouchEvent(event);
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        if (!isUp) {
                            audio.stopRecord();
                            luying_tv.setText("按住录音");
                            luying_tv.setBackgroundResource(R.drawable.yuanjiao);
                        }

                        break;

                }
                return true;
            }


        });
        // the last entry is the "add image" placeholder
        imgs.add("2130903216");
        AppLog.e("   2130903216");
        // imgs is changed in place and notifyDataChanged is called after each change, keeping the
        // flow layout in step with the list.
        imageadapter = new PublishHomeWorkImageAdapter(imgs, PublishHomeWorkAcitivity.this);
        imageadapter.setListenner(this);
        flowlayout.setAdapter(imageadapter);

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the last tag, the placeholder, opens the image chooser; taps on real photos
                // do nothing here.
                if (position == imageadapter.getCount() - 1) {
                    // The chooser limit is 10 minus the tag count, and the tag count includes the
                    // placeholder. With no photos there is 1 tag, so up to 9 may be picked; with 3
                    // photos there are 4 tags, so up to 6. The total therefore stays at 9 photos.
                    CameraCutImage.getInstances().selectMoreImage(PublishHomeWorkAcitivity.this, 10 - imageadapter.getCount(), new CameraCutImage.OnCameraSelectImageListener() {
                        @Override
                        public void cameraSelectImage(List<String> arrayList) {
                            for (String path : arrayList) {
                                // Only paths containing ".jpg" are kept. Each is inserted at index
                                // 0 so the placeholder stays last. Any other path shows a toast
                                // and is dropped.
                                if (path.contains(".jpg")) {
                                    imgs.add(0, path);

                                } else {
                                    ToastUtils.showToast("有图片格式不对！！！");
                                }

                            }
                            imageadapter.notifyDataChanged();
                            // Rebuilds the downsampled copies after every change, so simpleImgs
                            // always matches the current selection.
                            makebitmapPath(imgs);
                        }
                    });
                }

                return true;
            }
        });
        workcontext_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // content stays null until the user types, and the publish check rejects a null or
                // empty value.
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes camera and gallery results to CameraCutImage, which in turn fires the selection
        // callback set up in the tag click handler.
        CameraCutImage.getInstances().onCameraResult(requestCode, resultCode, data);

    }

    /**
     * Uploads all downsampled photos in one multipart request. The URL it returns is passed to
     * publishHomeWorkALL, which inserts the homework. A null body, null data or error closes the
     * dialog and shows the photo failure toast.
     */
    private void uploadPhotoTextAll(final List<String> mPhotoList) {
        MediaType textType = MediaType.parse("text/plain");
        RequestBody token1 = RequestBody.create(textType, token);
        List<MultipartBody.Part> parts = tupianShanchuanAll(mPhotoList);

        InsertHomeworkService service = retrofit.create(InsertHomeworkService.class);
        // The request runs on a new thread, and results are observed on the main thread so the
        // toast and dialog calls touch the UI safely.
        service.getUploadFilelistService(parts).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UploadFileBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UploadFileBean value) {
                if (value != null&&value.getDatas()!=null) {
                    AppLog.e("  "+value.getDatas().getUrl());
                    publishHomeWorkALL(value.getDatas().getUrl());
                } else {
                    dissDialog();
                    ToastUtils.showToast("图片上传失败！！！");
                }

            }

            @Override
            public void onError(Throwable e) {
                AppLog.e(" 11111");
                dissDialog();
                ToastUtils.showToast("图片上传失败！！！");
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Photo upload starts only when the downsampled list is built and publish has been pressed. If
     * either flag is false nothing is sent and the progress dialog stays up.
     */
    private void tiJiaoHomeWork() {
        if (isYasuo & isOncliner) {
            uploadPhotoTextAll(simpleImgs);
        }
    }


    /**
     * Builds, but does not subscribe to, an insert request from the current form fields, with imgs
     * as the image URL string.
     */
    private Flowable<InsertHomeworkBean> tijiaoTuWenHomeWork(String imgs) {
        AppLog.e("SSS  " + imgs);
        InsertHomeworkService service = retrofit.create(InsertHomeworkService.class);
        Flowable<InsertHomeworkBean> insertHomeworkflow = service.getInsertHomeworkService(subjectId, subjectName, content, checkTime, replyType, classId, imgs, audios, title, labelId);
        return insertHomeworkflow;
    }


    /**
     * Builds a single-photo upload request as a multipart part named "img" using the file's own
     * name; nothing is sent until the Flowable is subscribed.
     */
    private Flowable<UploadFileBean> tupianShanchuan(String s) {
        MediaType textType = MediaType.parse("text/plain");
        File file = new File(s);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        RequestBody token1 = RequestBody.create(textType, token);
        UploadFileService service = retrofit.create(UploadFileService.class);
        Flowable<UploadFileBean> uploadPhoto = service.getUploadFileService(body);
        return uploadPhoto;

    }

    /**
     * Turns each path into a multipart part named "img", all in one list, so the server gets
     * several parts under the same name in one request.
     */
    private List<MultipartBody.Part> tupianShanchuanAll(List<String> list) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        MediaType textType = MediaType.parse("text/plain");
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("img", file.getName(), requestFile);
            parts.add(body);
        }
        return parts;
    }

    /**
     * Downsampled copies of the selected photos, the files actually uploaded.
     */
    List<String> simpleImgs = new ArrayList<>();

    /**
     * Walks every entry except the last, the placeholder, and stores each sampled path at index 0,
     * so the order is reversed. For imgs = [a, b, placeholder] the loop runs for i = 0 and 1, and
     * the result is [sampled b, sampled a].
     */
    private void makebitmapPath(List<String> imgs) {
        simpleImgs.clear();
        for (int i = 0; i < imgs.size() - 1; i++) {
            File file = new File(imgs.get(i));
            String path = BitmapUtils.getSampledBitmap(PublishHomeWorkAcitivity.this, file.getAbsolutePath());
            simpleImgs.add(0, path);
        }
        isYasuo = true;
    }


    /**
     * One multipart part named "audio" per recorded file, in yingpinlist order.
     */
    private List<MultipartBody.Part> comitLuyingPart(List<String> yingpinlist) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        MediaType textType = MediaType.parse("text/plain");
        for (int i = 0; i < yingpinlist.size(); i++) {
            File file = new File(yingpinlist.get(i));
            AppLog.e("   " + yingpinlist.get(i) + "   " + file.getAbsolutePath());
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("audio", file.getName(), requestFile);
            parts.add(body);
        }
        return parts;
    }

    /**
     * Sends all clips in one request tagged 4, so the result lands in onSucess case 4, which
     * stores the audio URL and continues publishing.
     */
    private void comAllBitLuying(List<String> yingpinlist) {
        MediaType textType = MediaType.parse("text/plain");
        RequestBody token1 = RequestBody.create(textType, token);

        List<MultipartBody.Part> parts = comitLuyingPart(yingpinlist);
        UploadAudioHttp uploadAudioHttp = new UploadAudioHttp();
        uploadAudioHttp.getUploadAllFileText(token1, parts, retrofit, this, 4);
        AppLog.e("   dd   ");
        isYinpin = true;
    }

    /**
     * Uploads each clip as its own request, each tagged 4. The results come back separately, and
     * each would trigger case 4 on success.
     */
    private void comBitLuying(List<String> yingpinlist) {
        for (int i = 0; i < yingpinlist.size(); i++) {
            AppLog.e("   " + yingpinlist.get(i));
            // Entries equal to "0" are skipped.
            if (!"0".equals(yingpinlist.get(i))) {
                AppLog.e(" 111  " + yingpinlist.get(i));
                MediaType textType = MediaType.parse("text/plain");
                File file = new File(yingpinlist.get(i));
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);

                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("audio", file.getName(), requestFile);
                RequestBody token1 = RequestBody.create(textType, token);
                UploadAudioHttp http = new UploadAudioHttp();
                http.getUploadFileText(token1, body, retrofit, this, 4);

            }
        }
        isYinpin = true;


    }


    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    /**
     * Result arrives in onSucess case 2.
     */
    private void getListClass() {
        ListClassHttp http = new ListClassHttp();
        http.getListClassService(token, retrofit, this, 2);

    }

    /**
     * Result arrives in onSucess case 1.
     */
    private void getSubjectList() {
        GetSubjectListHttp http = new GetSubjectListHttp();
        http.getSubjectList(token, retrofit, this, 1);
    }

    /**
     * Inserts the homework with an empty image URL; used when no photos are selected. The result
     * comes back as case 3.
     */
    private void publishHomeWork() {
        InsertHomeworkHttp http = new InsertHomeworkHttp();
        http.getInsertHomework(token, subjectId, subjectName, content, checkTime, replyType, classId, "", audios, title, labelId, retrofit, this, 3);
    }

    /**
     * Same insert as publishHomeWork but with the uploaded photo URL in the image field.
     */
    private void publishHomeWorkALL(String bitMap) {
        InsertHomeworkHttp http = new InsertHomeworkHttp();
        http.getInsertHomework(token, subjectId, subjectName, content, checkTime, replyType, classId, bitMap, audios, title, labelId, retrofit, this, 3);
    }


    /**
     * Result arrives in onSucess case 5, which replaces the label lists.
     */
    private void getLabelList(String subjectId) {
        GetLabelListHttp http = new GetLabelListHttp();
        http.getLabelListService(token, subjectId, retrofit, PublishHomeWorkAcitivity.this, 5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.llaa:
                KeyboardUtils.hideInputSoft(PublishHomeWorkAcitivity.this, llaa);
                break;
            case R.id.subjectname_lay:
                KeyboardUtils.hideInputSoft(PublishHomeWorkAcitivity.this, llaa);

                // If the subject list is still empty, because the response has not arrived or
                // returned none, the picker is not opened.
                if (subjectList.size() <= 0) {
                    ToastUtils.showToast("您没有任教科目！！！");
                } else {
                    three = "1";
                    pvOptions.setPicker(subjectList);
                    pvOptions.show();
                }
                break;
            case R.id.classname_lay:
                KeyboardUtils.hideInputSoft(PublishHomeWorkAcitivity.this, llaa);

                if (classnamelist.size() <= 0) {
                    ToastUtils.showToast("您没有任教班级！！！");

                } else {
                    three = "2";
                    pvOptions.setPicker(classnamelist);
                    pvOptions.show();
                }
                break;

            case R.id.checktiem_lay:
                KeyboardUtils.hideInputSoft(PublishHomeWorkAcitivity.this, llaa);
                pvTime.show();
                break;
            case R.id.label_lay:
                KeyboardUtils.hideInputSoft(PublishHomeWorkAcitivity.this, llaa);
                // Unlike subjects and classes there is no empty check, since case 5 always leaves
                // at least the "无" entry after a successful response.
                three = "3";
                pvOptions.setPicker(labelList);
                pvOptions.show();
                break;
            case R.id.yingpin01_cb:
                // Tapping a clip toggles it: a playing clip is stopped and the animations cleared;
                // otherwise any old playback is stopped and the clip is loaded fresh and started.
                // Slots 2 and 3 below follow the same pattern.
                if (!isstefile01) {
                    voiceplay01 = new VoiceMediaPlayerUtils(this);
                    isstefile01 = true;
                }
                if (voiceplay01.isPlay()) {
                    voiceplay01.stopPlay();
                    stopDonghua();

                } else {
                    voiceplay01.stopPlay();
                    voiceplay01.setDateURL(voiceFile01);
                    voiceplay01.initMp();
                    voiceplay01.startPlay();
                }
                break;
            case R.id.delete01_iv:
                // Deletes the recorded file through the recorder and frees the slot by setting its
                // path to "", so the next recording can fill it again.
                yingpin01_lay.setVisibility(View.GONE);
                audio.filePath = voiceFile01;
                audio.deleteFile();
                // Removal is by value, so the entry equal to this slot's path is taken out of the
                // upload list.
                yingpinlist.remove(voiceFile01);
                voiceFile01 = "";
                break;
            case R.id.yingpin02_cb:
                if (!isstefile02) {
                    voiceplay02 = new VoiceMediaPlayerUtils(this);
                    isstefile02 = true;
                }
                if (voiceplay02.isPlay()) {
                    voiceplay02.stopPlay();
                    stopDonghua();

                } else {
                    voiceplay02.stopPlay();
                    voiceplay02.setDateURL(voiceFile02);
                    voiceplay02.initMp();
                    voiceplay02.startPlay();
                }
                break;
            case R.id.delete02_iv:
                yingpin02_lay.setVisibility(View.GONE);
                audio.filePath = voiceFile02;
                audio.deleteFile();
                yingpinlist.remove(voiceFile02);
                voiceFile02 = "";

                break;
            case R.id.yingpin03_cb:
                if (!isstefile03) {
                    voiceplay03 = new VoiceMediaPlayerUtils(this);
                    isstefile03 = true;
                }
                if (voiceplay03.isPlay()) {
                    voiceplay03.stopPlay();
                    stopDonghua();

                } else {
                    voiceplay03.stopPlay();
                    voiceplay03.setDateURL(voiceFile03);
                    voiceplay03.initMp();
                    voiceplay03.startPlay();
                }
                break;
            case R.id.delete03_iv:
                yingpin03_lay.setVisibility(View.GONE);
                audio.filePath = voiceFile03;
                audio.deleteFile();
                yingpinlist.remove(voiceFile03);
                voiceFile03 = "";
                break;
            case R.id.publish_tv:
                isOncliner = true;
                // A stored insert error blocks publishing and is shown again until a class is
                // reselected.
                if (TextUtils.isEmpty(haveStudent)) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showToast("请输入作业内容！！");
                        return;
                    }
                    // Subject, subject name, class and check time must all be set; label, reply
                    // type and audio may be missing.
                    if (!TextUtils.isEmpty(subjectId) && !TextUtils.isEmpty(subjectName) && !TextUtils.isEmpty(classId) && !TextUtils.isEmpty(checkTime)) {
                        mDialog.show();
                        // The first entry equals the placeholder only when no photo is chosen.
                        // Audio, if any, is always uploaded first; case 4 then continues with the
                        // photo or plain insert. With no audio the insert or photo upload starts
                        // at once.
                        if (imgs.get(0).equals("2130903216")) {
                            if (yingpinlist.size() > 0) {
                                comAllBitLuying(yingpinlist);
                            } else {
                                publishHomeWork();
                            }
                        } else {

                            if (yingpinlist.size() > 0) {
                                comAllBitLuying(yingpinlist);
                            } else {
                                tiJiaoHomeWork();
                            }
                        }


                    } else {
                        ToastUtils.showToast("请输入完整的信息！！");
                    }
                } else {
                    ToastUtils.showToast(haveStudent + ",请切换班级！！！");
                }
                break;
        }
    }


    /**
     * Stop the matching clip's animation only if it is running; stopDonghua applies all three, so
     * whichever clip was animating is cleared.
     */
    private void stopDonghua01() {
        if (animationDrawable1.isRunning()) {
            animationDrawable1.stop();
        }
    }

    private void stopDonghua02() {
        if (animationDrawable2.isRunning()) {
            animationDrawable2.stop();
        }
    }

    private void stopDonghua03() {
        if (animationDrawable3.isRunning()) {
            animationDrawable3.stop();
        }
    }

    private void stopDonghua() {
        stopDonghua01();
        stopDonghua02();
        stopDonghua03();
    }

    /**
     * True only when all three voice slots are filled, which is when the touch handler refuses to
     * record.
     */
    private boolean isLuying() {
        boolean isInput01 = !TextUtils.isEmpty(voiceFile01);
        boolean isInput02 = !TextUtils.isEmpty(voiceFile02);
        boolean isInput03 = !TextUtils.isEmpty(voiceFile03);
        boolean isInput = isInput01 & isInput02 & isInput03;
        return isInput;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.wenban_rb:
                replyType = "1";
                break;
            case R.id.tupian_rb:
                replyType = "2";
                break;
            case R.id.voice_rb:
                replyType = "3";
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the three players that exist and the recorder, so none keeps holding the media
        // system after the screen closes.
        super.onDestroy();
        if (voiceplay01 != null) {
            voiceplay01.setMediaPlayerNull();
        }
        if (voiceplay02 != null) {
            voiceplay02.setMediaPlayerNull();
        }
        if (voiceplay03 != null) {
            voiceplay03.setMediaPlayerNull();
        }
        if (audio != null) {
            audio.setmMediaRecorderNull();
        }
    }

    @Override
    public void onItemDelete(int position) {
        // The adapter reports the tapped position, which indexes imgs directly; the sampled list
        // is then rebuilt from what is left.
        imgs.remove(position);
        imageadapter.notifyDataChanged();
        makebitmapPath(imgs);
    }


    private void threePickerView() {
        // One picker is shared by subjects, classes and labels; three, set just before showing it,
        // tells the callback which list options1 indexes.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (!TextUtils.isEmpty(three)) {
                    if (three.equals("1")) {
                        // Picking a subject also reloads its labels, so case 5 replaces the label
                        // choice with that subject's first label or "无".
                        subjectId = subjectListBeanlist.get(options1).getId();
                        subjectName = subjectListBeanlist.get(options1).getName();
                        String tx = subjectList.get(options1);
                        getLabelList(subjectId);
                        subject_tv.setText(tx);
                    } else if (three.equals("2")) {
                        // Choosing any class clears the stored insert error, allowing publish
                        // again.
                        haveStudent = "";
                        classId = classidlist.get(options1);
                        String tx = classnamelist.get(options1);
                        class_tv.setText(tx);
                    } else if (three.equals("3")) {
                        labelId = labeidlList.get(options1);
                        title = labelList.get(options1);
                        label_tv.setText(labelList.get(options1));
                    }
                }

            }
        })
                .build();
    }


    private void timePickerView() {
        // The substrings assume stampToDate returns text laid out as yyyy-MM-dd HH:mm, reading
        // year at 0–4, month at 5–7, day at 8–10, hour at 11–13 and minute at 14–16.
        String date = DateUtils.stampToDate(time + "");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        AppLog.e("  " + year + "  " + month + "  " + day + "  " + date);
        int iyear = Integer.parseInt(year);
        // Calendar months are zero-based, so a month string of "03" becomes 2.
        int imonth = Integer.parseInt(month) - 1;
        int iday = Integer.parseInt(day);
        int ihour = Integer.parseInt(date.substring(11, 13));
        int imiute = Integer.parseInt(date.substring(14, 16));
        AppLog.e("  " + imonth + " " + ihour + " " + imiute);
        // Only the date of the start bound is set from today; its hour and minute keep the current
        // clock values from getInstance.
        startDate.set(iyear, imonth, iday);
        //设置最大时间
        endDate.set(2028, imonth, 31);
        // On selection the date is formatted to minutes and turned back into milliseconds. A time
        // earlier than the screen's opening time is refused with a toast, and checkTime keeps its
        // old value.
        pvTime = new TimePickerView.Builder(PublishHomeWorkAcitivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String picked = formatter.format(date);
                if (time > DateUtils.stampTohaomiao(picked)) {
                    ToastUtils.showToast("检查时间不能小于当前时间,请重新选择！！！");
                } else {
                    checkTime = picked;
                    // Splitting "yyyy-MM-dd HH:mm" on the space gives the date part for date_tv
                    // and the time part for time_tv.
                    String[] aa = checkTime.split(" ");
                    date_tv.setText(aa[0]);
                    time_tv.setText(aa[1]);
                }
                AppLog.e(" checkTime " + checkTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(22)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setDividerColor(0xFF449255)//设置分割线的颜色   -12283307
                .setSubmitColor(0xFF000000)
                .setCancelColor(0xFF000000)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否将年月日时分秒的单位只显示在后面
                .build();

    }

    /**
     * Guards the dismiss so repeated callers, such as both initial responses, do nothing once the
     * dialog is gone.
     */
    private void dissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onSucess(Object o, int num) {
        switch (num) {
            case 1:
                GetSubjectListBean getSubjectListBean = ((GetSubjectListBean) o);
                dissDialog();
                // On success the first subject becomes the default and its labels are requested at
                // once. All subjects are appended to the name and bean lists at matching indexes;
                // on failure the server message is shown.
                if ("0".equals(getSubjectListBean.getResult().getCode()) && getSubjectListBean.getDatas() != null) {
                    GetSubjectListBean.DatasBean subjectListBean = getSubjectListBean.getDatas();
                    if (subjectListBean.getSubjectList() != null && subjectListBean.getSubjectList().size() > 0) {
                        subject_tv.setText(subjectListBean.getSubjectList().get(0).getName());
                        subjectId = subjectListBean.getSubjectList().get(0).getId();
                        subjectName = subjectListBean.getSubjectList().get(0).getName();
                        getLabelList(subjectId);
                        for (int i = 0; i < subjectListBean.getSubjectList().size(); i++) {
                            subjectList.add(getSubjectListBean.getDatas().getSubjectList().get(i).getName());
                            subjectListBeanlist.add(getSubjectListBean.getDatas().getSubjectList().get(i));
                        }
                    }
                } else {
                    ToastUtils.showToast(getSubjectListBean.getResult().getMsg());
                }

                break;
            case 2:
                GetListClassBean bean = ((GetListClassBean) o);
                GetListClassBean.DatasBean datas = bean.getDatas();
                dissDialog();
                // getListClass is read without a null check, so a successful response must carry a
                // class list. The first class becomes the default, and names and ids fill the
                // parallel lists.
                if ("0".equals(bean.getResult().getCode()) && datas.getListClass().size() > 0) {
                    class_tv.setText(bean.getDatas().getListClass().get(0).getName());
                    classId = bean.getDatas().getListClass().get(0).getId();
                    for (int i = 0; i < datas.getListClass().size(); i++) {
                        classnamelist.add(datas.getListClass().get(i).getName());
                        classidlist.add(datas.getListClass().get(i).getId());
                    }

                }
                break;
            case 3:
                InsertHomeworkBean insertHomeworkBean = (InsertHomeworkBean) o;
                dissDialog();
                if (insertHomeworkBean != null && insertHomeworkBean.getResult() != null) {
                    // Success is compared against a code held in string resources. Any other code
                    // keeps the screen open, shows the message and stores it in haveStudent, which
                    // blocks the next publish until a class is picked.
                    if (getString(R.string.zero_code).equals(insertHomeworkBean.getResult().getCode())) {
                        finish();
                    } else if (insertHomeworkBean != null && insertHomeworkBean.getResult() != null) {
                        ToastUtils.showToast(insertHomeworkBean.getResult().getMsg());
                        haveStudent = insertHomeworkBean.getResult().getMsg();
                    }
                }
                break;
            case 4:
                UploadAudioBean uploadAudioBean = (UploadAudioBean) o;
                // On a good audio response the URL goes into audios and publishing continues: with
                // photos through the photo upload, without them straight to the insert. The early
                // return keeps the progress dialog open for that next step; any other outcome
                // closes it with a toast.
                if ("0".equals(uploadAudioBean.getResult().getCode())) {
                    if (uploadAudioBean.getDatas() != null && uploadAudioBean.getDatas().getUrl() != null) {
                        audios = uploadAudioBean.getDatas().getUrl();
                        if (!imgs.get(0).equals("2130903216")) {
                            tiJiaoHomeWork();
                        } else {

                            AppLog.e(" cccc ");
                            publishHomeWork();
                        }
                        return;
                    }


                }
                dissDialog();
                ToastUtils.showToast("语音上传失败！！！");
                break;
            // Labels are reloaded for each subject, so labelList and labeidlList are cleared first. A missing list
            // and an empty list are handled alike: a single "无" entry with an empty id, and that
            // entry also becomes the selected label.
            case 5:
                GetLabelListBean getLabelListBean = (GetLabelListBean) o;
                labelList.clear();
                labeidlList.clear();
                AppLog.e("  " + getLabelListBean.getResult().getCode() + "  " + (getLabelListBean.getDatas() == null || getLabelListBean.getDatas().getLabelList() == null));
                // A non-"0" code leaves both label lists empty, so the label picker opens with
                // nothing to show.
                if (getLabelListBean.getResult().getCode().equals("0")) {
                    if (getLabelListBean.getDatas() == null || getLabelListBean.getDatas().getLabelList() == null) {
                        AppLog.e("11  " + getLabelListBean.getResult().getCode());
                        labeidlList.add("");
                        labelList.add("无");
                        label_tv.setText("无");
                        labelId = "";
                        title = "" + labelList.get(0);
                    } else {
                        if (getLabelListBean.getDatas().getLabelList().size() == 0) {
                            AppLog.e("22  " + getLabelListBean.getResult().getCode());
                            labeidlList.add("");
                            labelList.add("无");
                            label_tv.setText("无");
                            labelId = "";
                            title = "" + labelList.get(0);
                        } else {
                            // The first label becomes the default, and its name is also used as
                            // the homework title.
                            labelId = getLabelListBean.getDatas().getLabelList().get(0).getId();
                            title = getLabelListBean.getDatas().getLabelList().get(0).getLabelName();
                            label_tv.setText(getLabelListBean.getDatas().getLabelList().get(0).getLabelName());
                            for (int i = 0; i < getLabelListBean.getDatas().getLabelList().size(); i++) {
                                AppLog.e("  " + getLabelListBean.getDatas().getLabelList().get(i).getLabelName());
                                labeidlList.add(getLabelListBean.getDatas().getLabelList().get(i).getId());
                                labelList.add(getLabelListBean.getDatas().getLabelList().get(i).getLabelName());
                            }
                        }
                    }
                }

                break;
            case 6:
                UploadFileBean bean1 = (UploadFileBean) o;

                break;
        }
    }

    @Override
    public void onError(Throwable e, int num) {
        // Any failed request only closes the progress dialog; the form state is kept so the user
        // can try again.
        dissDialog();
    }


}

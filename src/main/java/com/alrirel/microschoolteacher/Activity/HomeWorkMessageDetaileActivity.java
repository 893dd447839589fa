/*
 * Shows the details of one homework record. On create it reads ids from the launching Intent,
 * shows a progress dialog, binds the views and sends two network requests tagged 1 and 2, and both
 * report back to onSucess or onError on this activity. Tag 1 fills the title, check time, label,
 * text, up to three voice buttons and up to nine image thumbnails; tag 2 only posts an EventBus
 * event. Each voice button creates its player on first tap and starts a frame animation that
 * onCompletion stops, and each thumbnail opens a pager viewer at its own index. EventBus
 * registration in onCreate is paired with unregistration in onDestroy, which also releases any
 * created players.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.Http.GetHomeworkSituationHttp;
import com.alrirel.microschoolteacher.Http.HomeworkReadHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.Utils.VoiceMediaPlayerUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerActivity;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerInfo;
import com.alrirel.microschoolteacher.bean.GetHomeworkSituationBean;
import com.alrirel.microschoolteacher.bean.HomeworkReadBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

//作业详情
public class HomeWorkMessageDetaileActivity extends BaseActivity implements View.OnClickListener, Interfacebace,VoiceMediaPlayerUtils.OnVoiceMediaPlayListener {

    /**
     * Shown in onCreate before the requests start. dissDialog only hides it, so both callbacks can
     * call that safely; onDestroy dismisses, cancels and nulls it.
     */
    private MProgressDialog mDialog;

    ImageView back_iv;
    /**
     * photo_iv is declared and looked up as a TextView, unlike the photoNN_iv thumbnails, which
     * are ImageViews.
     */
    TextView textcontent_tv,bangji_tv,noscore_tv,alreadyscore_tv,noSubmithomework_tv,title_tv,checktime_tv,label_tv,teacher_tv,publishtime_tv,photo_iv;
    LinearLayout phpotos_lay,tupian_lay,yuying_lay;
    ImageView photo01_iv,photo02_iv,photo03_iv,photo04_iv,photo05_iv,photo06_iv,photo07_iv,photo08_iv,photo09_iv;
    ImageView yuying01_iv,yuying02_iv,yuying03_iv;
    /**
     * Frame animations taken from the three voice buttons' backgrounds. Each starts when its own
     * clip starts, and all three are stopped together when any player reports completion.
     */
    AnimationDrawable animationDrawable1;
    AnimationDrawable animationDrawable2;
    AnimationDrawable animationDrawable3;

    /**
     * Entries split from the audios string in loadView. A slot stays null when the split yields
     * fewer entries than its position, and its button is then never made visible by loadView.
     */
    String voiceFile01;
    String voiceFile02;
    String voiceFile03;

    /**
     * Set the first time the matching voice button is tapped, so later taps reuse the same player
     * instead of creating a new one.
     */
    boolean isstefile01,isstefile02,isstefile03;
    VoiceMediaPlayerUtils voiceplay01,voiceplay02,voiceplay03;
    /**
     * Side length in pixels used to size every thumbnail request: screen width minus 88dp, divided
     * by three. If dip2px returns 264 for 88dp on a 1080-pixel-wide screen, weight is (1080 - 264)
     * / 3 = 272.
     */
    int weight;
    /**
     * Assigned only in loadView, from Arrays.asList over the split array, so it is a fixed-size
     * list backed by that array. The photo click handlers index into it.
     */
    List<String> imglist;



    /**
     * Filled from Intent extras in onCreate. homeworkId goes with request 1 and id with request 2;
     * token comes from the application object.
     */
    String studentId;
    String homeworkId;
    String token;
    String className;
    String checkTime;
    String id;
    /**
     * Result of splitting the audios string on commas; kept as a field after loadView runs.
     */
    String[] audioFiles;

    /**
     * initView must run before initDate, because loadView writes into the views that initView
     * looks up. The dialog is shown first so that the first callback can hide it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeworkmessagedetaile);
        setTitileColor(0);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        studentId=getIntent().getStringExtra("studentId");
        homeworkId=getIntent().getStringExtra("homeworkId");
        className=getIntent().getStringExtra("className");
        id=getIntent().getStringExtra("id");
        token=UsiApplication.getUisapplication().getSharedToken();
        setTitileColor(0);
        // MProgressDialog.show creates and shows the dialog, and show() is then called on it
        // again.
        mDialog = MProgressDialog.show(HomeWorkMessageDetaileActivity.this, "", "", true);
        mDialog.show();
        initView();
        initDate();
    }

    /**
     * 处理销毁的动作
     */
    @Override
    protected void onDestroy() {
        // Dismiss, cancel and null the dialog so that a later dissDialog call sees null and does
        // nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
        // Players exist only after their button was first tapped, hence the null checks before
        // each one is released.
        if (voiceplay01 != null) voiceplay01.setMediaPlayerNull();
        if (voiceplay02 != null) voiceplay02.setMediaPlayerNull();
        if (voiceplay03 != null) voiceplay03.setMediaPlayerNull();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends both requests back to back. Their results are told apart only by the trailing tag (1
     * or 2) that onSucess and onError receive.
     */
    private void initDate() {
        getHomeworkSituation(homeworkId);
        getHomeworkRead();
    }

    private void getHomeworkRead() {
        HomeworkReadHttp homeworkReadHttp=new HomeworkReadHttp();
        // Tag 2: the result is handled in onSucess case 2, which only posts an EventBus event.
        homeworkReadHttp.getHomeworkReadshow(token,id,retrofit,this,2);
    }

    //查看作业情况和详情
    private void getHomeworkSituation(String homeworkId) {
        GetHomeworkSituationHttp getHomeworkSituationHttp=new GetHomeworkSituationHttp();
        // Tag 1: the result is handled in onSucess case 1, which passes the homework data to
        // loadView.
        getHomeworkSituationHttp.getHomeworkSituationService(token,homeworkId,retrofit,this,1);
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    public void setTitileColor(int mColor) {
        // Applies the status bar colour through the application object. onCreate calls this twice
        // with 0.
        UsiApplication.getUisapplication().setTitileColor(mColor, this);
    }


    private void initView() {
        // Three thumbnails share one row after 88dp of fixed margins is subtracted; Glide later
        // requests each image at weight by weight.
        weight=(DensitySize.getScreenWidth(this)-DensityUtil.dip2px(this,88))/3;
        back_iv=(ImageView)findViewById(R.id.back_iv);

        yuying01_iv=(ImageView)findViewById(R.id.yuying01_iv);
        yuying02_iv=(ImageView)findViewById(R.id.yuying02_iv);
        yuying03_iv=(ImageView)findViewById(R.id.yuying03_iv);

        photo_iv=(TextView)findViewById(R.id.photo_iv);

        photo01_iv=(ImageView)findViewById(R.id.photo01_iv);
        photo02_iv=(ImageView)findViewById(R.id.photo02_iv);
        photo03_iv=(ImageView)findViewById(R.id.photo03_iv);
        photo04_iv=(ImageView)findViewById(R.id.photo04_iv);
        photo05_iv=(ImageView)findViewById(R.id.photo05_iv);
        photo06_iv=(ImageView)findViewById(R.id.photo06_iv);
        photo07_iv=(ImageView)findViewById(R.id.photo07_iv);
        photo08_iv=(ImageView)findViewById(R.id.photo08_iv);
        photo09_iv=(ImageView)findViewById(R.id.photo09_iv);

        title_tv=(TextView)findViewById(R.id.title_tv);
        checktime_tv=(TextView)findViewById(R.id.checktime_tv);

        label_tv=(TextView)findViewById(R.id.label_tv);

        textcontent_tv=(TextView)findViewById(R.id.textcontent_tv);

        publishtime_tv=(TextView)findViewById(R.id.publishtime_tv);

        teacher_tv=(TextView)findViewById(R.id.teacher_tv);


        phpotos_lay=(LinearLayout)findViewById(R.id.phpotos_lay);
        tupian_lay=(LinearLayout)findViewById(R.id.tupian_lay);
        yuying_lay=(LinearLayout)findViewById(R.id.yuying_lay);

        back_iv.setOnClickListener(this);

        yuying01_iv.setOnClickListener(this);
        yuying02_iv.setOnClickListener(this);
        yuying03_iv.setOnClickListener(this);

        photo01_iv.setOnClickListener(this);
        photo02_iv.setOnClickListener(this);
        photo03_iv.setOnClickListener(this);
        photo04_iv.setOnClickListener(this);
        photo05_iv.setOnClickListener(this);
        photo06_iv.setOnClickListener(this);
        photo07_iv.setOnClickListener(this);
        photo08_iv.setOnClickListener(this);
        photo09_iv.setOnClickListener(this);

        // These casts require each voice button's background in the layout to be an
        // AnimationDrawable; any other drawable throws ClassCastException here.
        animationDrawable1=(AnimationDrawable)yuying01_iv.getBackground();
        animationDrawable2=(AnimationDrawable)yuying02_iv.getBackground();
        animationDrawable3=(AnimationDrawable)yuying03_iv.getBackground();
    }

    /**
     * Checks isShowing so repeated calls from the two request callbacks do nothing once the dialog
     * is hidden.
     */
    private void dissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back button, three voice toggles and nine thumbnails, dispatched
        // by view id.
        switch (v.getId()){
            case R.id.back_iv:
                this.finish();
                break;
            // Toggle: if this player is playing, the tap stops it. Otherwise the tap resets the
            // player, loads voiceFile01, starts the animation and begins playback.
            case R.id.yuying01_iv:
                // The player is created on the first tap only and registered with this activity as
                // its completion listener.
                if (!isstefile01){
                    voiceplay01=new VoiceMediaPlayerUtils(this);
                    voiceplay01.setVoiceMediaPlayListener(this);
                    isstefile01=true;
                }
                if (voiceplay01.isPlay()){
                    voiceplay01.stopPlay();
                }else {
                    // Stopped before the source is set, so a finished clip can be reloaded and
                    // played again on the next tap.
                    voiceplay01.stopPlay();
                    voiceplay01.setDateURL(voiceFile01);
                    voiceplay01.initMp();
                    donghua01();
                    voiceplay01.startPlay();
                    voiceplay01.isonCompletion();
                }
                break;
            // Same toggle as the first voice button, using voiceplay02, voiceFile02 and
            // animationDrawable2.
            case R.id.yuying02_iv:
                if (!isstefile02){
                    voiceplay02=new VoiceMediaPlayerUtils(this);
                    voiceplay02.setVoiceMediaPlayListener(this);
                    isstefile02=true;
                }
                if (voiceplay02.isPlay()){
                    voiceplay02.stopPlay();
                }else {
                    voiceplay02.stopPlay();
                    voiceplay02.setDateURL(voiceFile02);
                    voiceplay02.initMp();
                    donghua02();
                    voiceplay02.startPlay();
                    voiceplay02.isonCompletion();
                }
                break;
            // Same toggle as the first voice button, using voiceplay03, voiceFile03 and
            // animationDrawable3.
            case R.id.yuying03_iv:
                if (!isstefile03){
                    voiceplay03=new VoiceMediaPlayerUtils(this);
                    voiceplay03.setVoiceMediaPlayListener(this);
                    isstefile03=true;
                }
                if (voiceplay03.isPlay()){
                    voiceplay03.stopPlay();
                }else {
                    voiceplay03.stopPlay();
                    voiceplay03.setDateURL(voiceFile03);
                    voiceplay03.initMp();
                    donghua03();
                    voiceplay03.startPlay();
                    voiceplay03.isonCompletion();
                }
                break;
            // Each thumbnail passes its fixed position (0 to 8) in imglist as the page to open
            // first; the size check skips an empty list.
            case R.id.photo01_iv:
                if (imglist.size()>0) {
                    statPictureActivity(0, imglist);
                }
                break;
            case R.id.photo02_iv:
                if (imglist.size()>0) {
                    statPictureActivity(1, imglist);
                }
                break;
            case R.id.photo03_iv:
                if (imglist.size()>0) {
                    statPictureActivity(2, imglist);
                }
                break;
            case R.id.photo04_iv:
                if (imglist.size()>0) {
                    statPictureActivity(3, imglist);
                }
                break;
            case R.id.photo05_iv:
                if (imglist.size()>0) {
                    statPictureActivity(4, imglist);
                }
                break;
            case R.id.photo06_iv:
                if (imglist.size()>0) {
                    statPictureActivity(5, imglist);
                }
                break;
            case R.id.photo07_iv:
                if (imglist.size()>0) {
                    statPictureActivity(6, imglist);
                }
                break;
            case R.id.photo08_iv:
                if (imglist.size()>0) {
                    statPictureActivity(7, imglist);
                }
                break;
            case R.id.photo09_iv:
                if (imglist.size()>0) {
                    statPictureActivity(8, imglist);
                }
                break;
        }

    }

    /**
     * Started only when not already running, so a repeated tap does not restart the frame
     * sequence.
     */
    private void donghua01() {
        if (!animationDrawable1.isRunning()){
            animationDrawable1.start();
        }
    }

    private void donghua02() {
        if (!animationDrawable2.isRunning()){
            animationDrawable2.start();
        }
    }

    private void donghua03() {
        if (!animationDrawable3.isRunning()){
            animationDrawable3.start();
        }
    }

    /**
     * Builds one page title per image in the form "index/total": for three images the titles are
     * "1/3", "2/3" and "3/3". The whole list and the starting position go to the pager in a single
     * "info" extra.
     */
    private void statPictureActivity(int position, List<String> list) {

        PicturePagerInfo pagerInfo = new PicturePagerInfo();

        pagerInfo.setImagesList(list); // 图片地址集合
        pagerInfo.setCurrentItem(position); // 当前选择的图片position

        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titleList.add(i + 1 + "/" + list.size());
        }

        pagerInfo.setTitleList(titleList); // 图片标题

        Intent intent = new Intent(this, PicturePagerActivity.class);
        intent.putExtra("info", pagerInfo);

        startActivity(intent);
    }


    //填充数据
    private void loadView(GetHomeworkSituationBean.DatasBean.HomeworkBean bean){
        // Title text is the student name followed directly by the subject name, inside the 【作业详情.
        // … 】 wrapper.
        title_tv.setText("【作业详情."+bean.getStudentName()+bean.getSubjectName()+"】");

        checktime_tv.setText("检查时间："+bean.getCheckTime());

        label_tv.setText("标签："+bean.getTitle());

        // Hidden first, so the section stays hidden when the audios string is null or empty.
        yuying_lay.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(bean.getAudios())){
            yuying_lay.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings, so "a.mp3,b.mp3" gives 2 entries and
            // shows buttons one and two, while "," gives 0 entries and hides the section again.
            // More than 3 entries match no branch, so the section is visible but no button's
            // visibility is changed.
            audioFiles=bean.getAudios().split(",");
            int audioNum=audioFiles.length;
            if (audioNum>0){
                yuying_lay.setVisibility(View.VISIBLE);
            }else {
                yuying_lay.setVisibility(View.GONE);
            }
            if (audioNum==1){
                voiceFile01=audioFiles[0];
                yuying01_iv.setVisibility(View.VISIBLE);
            }else if (audioNum==2){
                voiceFile01=audioFiles[0];
                voiceFile02=audioFiles[1];
                yuying01_iv.setVisibility(View.VISIBLE);
                yuying02_iv.setVisibility(View.VISIBLE);
            }else if (audioNum==3){
                voiceFile01=audioFiles[0];
                voiceFile02=audioFiles[1];
                voiceFile03=audioFiles[2];
                yuying01_iv.setVisibility(View.VISIBLE);
                yuying02_iv.setVisibility(View.VISIBLE);
                yuying03_iv.setVisibility(View.VISIBLE);
            }
        }

        // A null imgs string becomes an empty array, so imglist is never null after this line. An
        // empty string still splits into one empty entry, but the block below is then skipped.
        String[] img1snum = bean.getImgs() == null ? new String[0] : bean.getImgs().split(",");
        imglist = Arrays.asList(img1snum);//得到图片的信息

        phpotos_lay.setVisibility(View.GONE);
        // Thumbnails sit in rows of three. For each count, the used slots are made visible and the
        // unused slots in the same row are set INVISIBLE, not GONE, so the row keeps its
        // three-column spacing. A count above nine matches no branch, so no thumbnails are loaded.
        if(!TextUtils.isEmpty(bean.getImgs())){
            phpotos_lay.setVisibility(View.VISIBLE);
            if (imglist.size()>0){
                phpotos_lay.setVisibility(View.VISIBLE);
            }else {
                phpotos_lay.setVisibility(View.GONE);
            }
            if (imglist.size()==1){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.INVISIBLE);
                photo03_iv.setVisibility(View.INVISIBLE);
                // The same default image serves as placeholder while loading and as fallback on
                // error, and the override requests a square of weight pixels.
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
            }else if (imglist.size()==2){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo02_iv);
            }else if (imglist.size()==3){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo03_iv);
            }else if (imglist.size()==4){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.INVISIBLE);
                photo06_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo04_iv);
            }else if (imglist.size()==5){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo05_iv);


            }else if (imglist.size()==6){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo06_iv);
            }else if (imglist.size()==7){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.INVISIBLE);
                photo09_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo06_iv);
                Glide.with(this).load(img1snum[6]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo07_iv);
            }else if (imglist.size()==8){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.VISIBLE);
                photo09_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo06_iv);
                Glide.with(this).load(img1snum[6]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo07_iv);
                Glide.with(this).load(img1snum[7]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo08_iv);
            }else if (imglist.size()==9){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.VISIBLE);
                photo09_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo06_iv);
                Glide.with(this).load(img1snum[6]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo07_iv);
                Glide.with(this).load(img1snum[7]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo08_iv);
                Glide.with(this).load(img1snum[8]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr).error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight)).into(photo09_iv);
            }
        }
        // The text content is set whatever the audio and image counts are.
        textcontent_tv.setText(bean.getContent());

    }

    //网络请求返回数据
    @Override
    public void onSucess(Object data, int num) {
        dissDialog();
        switch (num) {
            case 1:
                GetHomeworkSituationBean getHomeworkSituationBean=(GetHomeworkSituationBean)data;
                // Result code "0" is treated as success; any other code shows the server's message
                // instead. Nested null checks skip loadView when datas or homework is missing.
                if (getHomeworkSituationBean.getResult().getCode().equals("0")) {
                    if (getHomeworkSituationBean.getDatas() != null) {
                        if(getHomeworkSituationBean.getDatas().getHomework() != null) {
                            loadView(getHomeworkSituationBean.getDatas().getHomework());
                        }
                    }
                }else {
                    // Concatenating with "" turns a null message into the text "null" rather than
                    // throwing.
                    ToastUtils.showToast(""+getHomeworkSituationBean.getResult().getMsg());
                }
                break;
            case 2:
                HomeworkReadBean bean=(HomeworkReadBean) data;
                // Posts the string "xiaoxi" under the tag "SetChoseInfoBean" to EventBus
                // subscribers once the read request returns, without inspecting the returned bean.
                EventBus.getDefault().post("xiaoxi","SetChoseInfoBean");

                break;
        }
    }

    //网络请求错误
    @Override
    public void onError(Throwable e, int num) {
        dissDialog();
    }

    /**
     * Stops the animation only if it is running, so calling this for an idle button does nothing.
     */
    private void stopDonghua01() {
        if (animationDrawable1.isRunning()){
            animationDrawable1.stop();
        }
    }

    private void stopDonghua02() {
        if (animationDrawable2.isRunning()){
            animationDrawable2.stop();
        }
    }

    private void stopDonghua03() {
        if (animationDrawable3.isRunning()){
            animationDrawable3.stop();
        }
    }

    //播放完成的回调
    @Override
    public void onCompletion(boolean isCompletion) {
        if (isCompletion){
            stopDonghua01();
            stopDonghua02();
            stopDonghua03();
        }
    }
}

/*
 * Shows one student's homework record and the reply to it, and plays its audio clips. onCreate
 * reads the Intent extras and builds the views, then onResume asks GetHomeworkDetailsHttp for the
 * record. The answer comes back through onSucess with tag 2, and loadView turns it into text, up
 * to three audio icons per side and up to nine Glide thumbnails per side. Clicks go through one
 * onClick. Each of the six audio icons owns a VoiceMediaPlayerUtils and an AnimationDrawable that
 * are started and stopped together, and each thumbnail opens PicturePagerActivity at its own
 * index. initView must run before loadView or onClick, because both use the fields it fills.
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
import com.alrirel.microschoolteacher.Http.GetHomeworkDetailsHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.Utils.VoiceMediaPlayerUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.View.StarBar;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerActivity;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerInfo;
import com.alrirel.microschoolteacher.bean.GetHomeworkDetailsBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the click listener for every icon, as the Interfacebace callback for the network
 * result (onSucess and onError, told apart by the integer tag), and as the voice-player listener
 * whose onCompletion stops the icon animations.
 */
public class HomeWorkStudentDetaileActivity extends BaseActivity implements View.OnClickListener, Interfacebace
, VoiceMediaPlayerUtils.OnVoiceMediaPlayListener{

    /**
     * Created and shown in onCreate, shown again by each getHomeworkDetails call, and closed by
     * dissDialog when either onSucess or onError arrives.
     */
    private MProgressDialog mDialog;// 網路請求加載框

    /**
     * loadView hides this layout at the start of each pass and shows it again only when the audio
     * string has at least one non-empty part.
     */
    LinearLayout yuying_lay;//语音有音频才显示
    LinearLayout phpotos_lay;//学生图片
    LinearLayout phpotos01_lay;
    LinearLayout wanchen_lay;//完成
    LinearLayout teacherpinjia_lay;

    /**
     * Side length in pixels of every thumbnail, set once in initView and passed to Glide's
     * override as both width and height. For example, a 1080 px wide screen at density 3 gives 88
     * dp = 264 px, so (1080 - 264) / 3 = 272 px per side. It is 0 until initView runs.
     */
    int weight;
    /**
     * Student audio icons for slots 1 to 3. initView casts their backgrounds to AnimationDrawable,
     * so the layout must give each one an animation-list background or that cast throws
     * ClassCastException.
     */
    ImageView yuying01_iv;
    ImageView yuying02_iv;//语音
    ImageView yuying03_iv;

    /**
     * Student image grid. Thumbnail n opens the pager at index n - 1 of imglist, so a view's
     * position here must match its position in the split image string.
     */
    ImageView  photo01_iv;//照片
    ImageView  photo02_iv;
    ImageView  photo03_iv;
    ImageView  photo04_iv;
    ImageView  photo05_iv;
    ImageView  photo06_iv;
    ImageView  photo07_iv;
    ImageView  photo08_iv;
    ImageView  photo09_iv;

    /**
     * Reply image grid, laid out the same way as the student grid. Clicks open the pager over
     * imglist1 rather than imglist.
     */
    ImageView   tupian01_iv;//老师的图片
    ImageView   tupian02_iv;
    ImageView   tupian03_iv;
    ImageView   tupian04_iv;
    ImageView   tupian05_iv;
    ImageView   tupian06_iv;
    ImageView   tupian07_iv;
    ImageView   tupian08_iv;
    ImageView   tupian09_iv;

    ImageView  back_iv;
    /**
     * Reply audio icons for slots 4 to 6. They are played from voiceFile04 to voiceFile06 and
     * animated by animationDrawable4 to animationDrawable6.
     */
    ImageView yuying04_iv;
    ImageView yuying05_iv;//老师语音播放图片
    ImageView yuying06_iv;
    TextView title_tv;//作业详情
    TextView checktime_tv;//检查时间
    TextView label_tv;//作业标签
    TextView textcontent_tv;//文字描述
    TextView publishtime_tv;//发布时间
    TextView teacher_tv;//老师
    TextView photo_iv;//学生图片显示
    TextView tupian_tv;//老师图片显示
    TextView teacheryingpin_tv;//老师语音
    TextView wanchen_tv;//是否完成
    TextView textcontent01_tv;//老师回复内容
    TextView tijiaotime_tv;//提交时间
    TextView pingjia_tv;//评价
    TextView pingjiacontext_tv;//评论内容
    TextView submit_tv;
    StarBar starBar_01;
    /**
     * Extras from the launching Intent. Only studentId and homeworkId go into the request, and
     * xiaoxi decides in loadView whether the reply section is shown.
     */
    String studentId;
    String homeworkId;
    String checkTime;
    String schoolId;
    String classId;
    String teacher;
    String xiaoxi;
    /**
     * Session token read from the application object in onCreate and sent with every details
     * request.
     */
    String token;
     /**
      * Each isstefileNN flag records that its slot's player has been created. It is set on the
      * first click of that icon and never cleared, so later clicks reuse the same player.
      */
     boolean isstefile01;
    /**
     * One player per audio slot. Each stays null until its icon is clicked, which is why
     * stopAllVoice and onDestroy check for null.
     */
    VoiceMediaPlayerUtils voiceplay01;
    boolean isstefile02;
    VoiceMediaPlayerUtils voiceplay02;
    boolean isstefile03;
    VoiceMediaPlayerUtils voiceplay03;
    boolean isstefile04;
    VoiceMediaPlayerUtils voiceplay04;
    boolean isstefile05;
    VoiceMediaPlayerUtils voiceplay05;
    boolean isstefile06;
    VoiceMediaPlayerUtils voiceplay06;
    /**
     * Audio URL for each slot, filled from the split audio strings in loadView. loadView only
     * assigns these and never clears them, so a slot that is not filled on a pass keeps whatever
     * it held before, which is null on the first load.
     */
    String voiceFile01;
    String voiceFile02;
    String voiceFile03;
    String voiceFile04;
    String voiceFile05;
    String voiceFile06;
    /**
     * Raw results of splitting the student (adios) and reply (adios1) audio strings on commas.
     */
    String[] adios;
    String[] adios1;
    /**
     * Fixed-size list views over the split image arrays, made with Arrays.asList and handed to the
     * picture pager. imglist1 stays null until a reply with images has been loaded.
     */
    List<String> imglist;
    List<String> imglist1;
    /**
     * Frame animations taken from the backgrounds of the six yuying icons in initView, one per
     * audio slot in the same order.
     */
    AnimationDrawable animationDrawable1;
    AnimationDrawable animationDrawable2;
    AnimationDrawable animationDrawable3;
    AnimationDrawable animationDrawable4;
    AnimationDrawable animationDrawable5;
    AnimationDrawable animationDrawable6;

    GetHomeworkDetailsBean getHomeworkDetailsBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeworkstudentdetaile);
        studentId=getIntent().getStringExtra("studentId");
        homeworkId=getIntent().getStringExtra("homeworkId");
        checkTime=getIntent().getStringExtra("checkTime");
        schoolId=getIntent().getStringExtra("schoolId");
        classId=getIntent().getStringExtra("classId");
        teacher=getIntent().getStringExtra("teacher");
        xiaoxi=getIntent().getStringExtra("xiaoxi");
        // Read once per creation. A token that changes while this activity is alive is not picked
        // up.
        token=UsiApplication.getUisapplication().getSharedToken();
        setTitileColor(0);
        // Shows the loading dialog at once, before the first request that onResume sends.
        mDialog = MProgressDialog.show(this, "", "", true);
        initView();
        initDate();
    }

    /**
     * Only writes the two ids to the log and has no other effect.
     */
    private void initDate(){

        AppLog.e(" "+studentId+"  "+homeworkId);

    }


    @Override
    protected void onResume() {
        super.onResume();
        getHomeworkDetails(homeworkId,studentId);



    }

    /**
     * Binds one homework record to the screen, in this order: header text, student audio, student
     * images, homework text, then the reply block. It only runs from onSucess after the result
     * code is "0" and the record is non-null. Several views are only ever made visible here, so
     * their hidden state comes from the layout.
     */
    private void loadView(GetHomeworkDetailsBean.DatasBean.HomeworkInfoBean homeworkinfo){


        // Wraps the student name in 【作业详情.…】 brackets. A null name shows as the text "null"
        // because of string concatenation.
        title_tv.setText("【作业详情."+homeworkinfo.getStudentName()+"】");
        checktime_tv.setText("检查时间："+homeworkinfo.getCreateTime());//检查日期

        label_tv.setText("标签："+homeworkinfo.getTitle());//作业标签


        /**学生作业*/
        //语音播放
        /**
         * 0没有语音视图隐藏
         * 1只要一条语音
         * 2两条语音
         * 3三条语音
         */
        yuying_lay.setVisibility(View.GONE);
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves the audio
        // layout hidden.
        if (!TextUtils.isEmpty(homeworkinfo.getAudios())) {

            yuying_lay.setVisibility(View.VISIBLE);//语音视图
            // String.split drops trailing empty strings, so "a.mp3," yields one part ["a.mp3"],
            // while ",a.mp3" yields two parts, the first of them empty.
            adios = homeworkinfo.getAudios().split(",");
            AppLog.e("0000 " + homeworkinfo.getAudios() + "  " + homeworkinfo.getAudios().split(","));
            int adiosnum = adios.length;
            AppLog.e("0000 " + homeworkinfo.getAudios() + "  " + homeworkinfo.getAudios().split(",")+"  "+adiosnum);
            // Even a non-empty string can split into zero parts. For example, ",," splits to an
            // empty array, and this else branch then hides the layout again.
            if (adiosnum > 0) {
                yuying_lay.setVisibility(View.VISIBLE);
            } else {
                yuying_lay.setVisibility(View.GONE);
            }
            // Only counts 1 to 3 fill slots and show icons. With four or more parts the layout is
            // shown, but no icon is changed and no voiceFile is set.
            if (adiosnum==1) {
                voiceFile01 = adios[0];
                yuying01_iv.setVisibility(View.VISIBLE);
            }else if (adiosnum==2) {
                voiceFile01 = adios[0];
                voiceFile02 = adios[1];
                yuying01_iv.setVisibility(View.VISIBLE);
                yuying02_iv.setVisibility(View.VISIBLE);
            }else if (adiosnum==3) {
                voiceFile01 = adios[0];
                voiceFile02 = adios[1];
                voiceFile03 = adios[2];
                yuying01_iv.setVisibility(View.VISIBLE);
                yuying02_iv.setVisibility(View.VISIBLE);
                yuying03_iv.setVisibility(View.VISIBLE);
            }
        }

        //图片
        /**图片
         * 类型 photo01_iv 学生图片
         * 类型 tupian01_iv 老师回复图片
         * */
        /**
         * 0
         * 1第一张为true，其他为false
         * 1,2第一张第二张为true，其他为false
         * 1,2,3第一张第二张第三张为true，其他为false
         * 4第一二三四张为true,其他为false
         * 5第一二三四五张为true,其他为false
         * 6第一二三四五六为true,其他为false
         *
         *
         * **/
        //0没有

        final String[] img1snum = (homeworkinfo.getImgs() == null ? "" : homeworkinfo.getImgs()).split(",");
        // A null image string is replaced with "" before splitting, and "".split(",") returns
        // [""]. The array therefore has at least one element, which is what lets imglist.get(0) in
        // the log below run without an index error.
        imglist= Arrays.asList(img1snum);

        // Hidden first, so a record with no images leaves the grid hidden even if an earlier load
        // had shown it.
        phpotos_lay.setVisibility(View.GONE);
        AppLog.e(" ===   " + imglist.get(0)+ "  " +imglist.size()+ "  " +img1snum.length);
        if (!TextUtils.isEmpty(homeworkinfo.getImgs())) {

            phpotos_lay.setVisibility(View.VISIBLE);
            // After a non-empty check, size 0 only happens for a string made of commas alone. For
            // example, ",,," leads here to hiding the grid again.
            if (imglist.size()>0) {
                AppLog.e("FDSGRDH");
                phpotos_lay.setVisibility(View.VISIBLE);
            }else {
                AppLog.e("33333H");
                phpotos_lay.setVisibility(View.GONE);
            }

            // Each branch for n images, 1 to 9, shows the first n thumbnails and sets the others
            // in their own group of three to INVISIBLE, so they keep their space. It then loads
            // image i into photo(i+1). For example, n = 5 shows photo01 to photo05, hides photo06,
            // and leaves photo07 to photo09 untouched. With ten or more images no thumbnail is
            // changed.
            if (imglist.size()==1){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.INVISIBLE);
                photo03_iv.setVisibility(View.INVISIBLE);


                // The same drawable serves as the placeholder while loading and as the image on
                // failure. The override asks Glide for a weight × weight bitmap, and
                // Glide.with(this) ties the request to this activity's lifecycle.
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo01_iv);
            }else if (imglist.size()==2){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.INVISIBLE);

                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo01_iv);

                Glide.with(this).load(img1snum[1]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo02_iv);
            }else if (imglist.size()==3){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);

                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo01_iv);

                Glide.with(this).load(img1snum[1]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo02_iv);

                Glide.with(this).load(img1snum[2]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo03_iv);
            }else if (imglist.size()==4){
                // Four images fill the first group and the first slot of the second group. photo05
                // and photo06 are set INVISIBLE so the second group keeps its width.
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.INVISIBLE);
                photo06_iv.setVisibility(View.INVISIBLE);

                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图

                        .override(weight, weight)
                ).into(photo01_iv);

                Glide.with(this).load(img1snum[1]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图

                        .override(weight, weight)
                ).into(photo02_iv);

                Glide.with(this).load(img1snum[2]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图

                        .override(weight, weight)
                ).into(photo03_iv);

                Glide.with(this).load(img1snum[3]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图

                        .override(weight, weight)
                ).into(photo04_iv);

            }
            else  if (imglist.size()==5){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.INVISIBLE);


                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo01_iv);

                Glide.with(this).load(img1snum[1]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo02_iv);

                Glide.with(this).load(img1snum[2]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo03_iv);

                Glide.with(this).load(img1snum[3]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo05_iv);

            }

            else  if (imglist.size()==6){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);

                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo01_iv);

                Glide.with(this).load(img1snum[1]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo02_iv);

                Glide.with(this).load(img1snum[2]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo03_iv);

                Glide.with(this).load(img1snum[3]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo06_iv);
            }
            else  if (imglist.size()==7){
                // Seven images fill two full groups and one slot of the third. photo08 and photo09
                // are set INVISIBLE in the same way as in the smaller cases.
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.INVISIBLE);
                photo09_iv.setVisibility(View.INVISIBLE);


                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo01_iv);

                Glide.with(this).load(img1snum[1]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo02_iv);

                Glide.with(this).load(img1snum[2]).apply(new RequestOptions()
                .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                .override(weight, weight)
                ).into(photo03_iv);

                Glide.with(this).load(img1snum[3]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo05_iv);

                Glide.with(this).load(img1snum[5]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo06_iv);

                Glide.with(this).load(img1snum[6]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo07_iv);
            }
            else if (imglist.size()==8){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.VISIBLE);
                photo09_iv.setVisibility(View.INVISIBLE);

                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo01_iv);

                Glide.with(this).load(img1snum[1]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo02_iv);

                Glide.with(this).load(img1snum[2]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo03_iv);

                Glide.with(this).load(img1snum[3]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo04_iv);

                Glide.with(this).load(img1snum[4]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo05_iv);

                Glide.with(this).load(img1snum[5]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo06_iv);

                Glide.with(this).load(img1snum[6]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo07_iv);

                Glide.with(this).load(img1snum[7]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo08_iv);
            }
            else if (imglist.size()==9){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.VISIBLE);
                photo09_iv.setVisibility(View.VISIBLE);

                Glide.with(this).load(img1snum[0]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo01_iv);

                Glide.with(this).load(img1snum[1]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo02_iv);

                Glide.with(this).load(img1snum[2]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo03_iv);

                Glide.with(this).load(img1snum[3]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo04_iv);

                Glide.with(this).load(img1snum[4]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo05_iv);

                Glide.with(this).load(img1snum[5]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo06_iv);

                Glide.with(this).load(img1snum[6]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo07_iv);

                Glide.with(this).load(img1snum[7]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo08_iv);

                Glide.with(this).load(img1snum[8]).apply(new RequestOptions()
                        .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                        .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                        .override(weight, weight)
                ).into(photo09_iv);
            }


        }
        // Name of the record's creator, taken from getHomeworkCreateName.
        teacher_tv.setText("发布者："+homeworkinfo.getHomeworkCreateName());//发布者
        textcontent_tv.setText(homeworkinfo.getContent());//文字内容
        publishtime_tv.setText("发布时间："+homeworkinfo.getCreateTime());

        /**老师回复*/
        if (!TextUtils.isEmpty(xiaoxi)) {
            wanchen_lay.setVisibility(View.GONE);
            teacherpinjia_lay.setVisibility(View.GONE);
            submit_tv.setVisibility(View.GONE);

        }else {

            // Hidden here but shown again further down in the same branch, so on screen the rating
            // block always ends up visible when this branch runs.
            teacherpinjia_lay.setVisibility(View.GONE);
            textcontent01_tv.setText(homeworkinfo.getReplyContent());
            tijiaotime_tv.setText(homeworkinfo.getReplyTime());
            wanchen_lay.setVisibility(View.VISIBLE);
            // Fixed label. It does not depend on any field of the record.
            wanchen_tv.setText("已批改");
            submit_tv.setVisibility(View.GONE);



            //老师回复
            //老师语音回复
            adios1 = homeworkinfo.getReplyAudios().split(",");
            if (!TextUtils.isEmpty(homeworkinfo.getReplyAudios())) {
                int adios1num = adios1.length;
                // The first reply slot also makes the teacheryingpin_tv label visible. Two or
                // three parts add icons 5 and 6 and fill voiceFile05 and voiceFile06.
                if (adios1num==1) {
                    voiceFile04 = adios1[0];
                    teacheryingpin_tv.setVisibility(View.VISIBLE);
                    yuying04_iv.setVisibility(View.VISIBLE);

                }else if (adios1num==2) {
                    voiceFile04 = adios1[0];
                    voiceFile05 = adios1[1];
                    teacheryingpin_tv.setVisibility(View.VISIBLE);
                    yuying04_iv.setVisibility(View.VISIBLE);
                    yuying05_iv.setVisibility(View.VISIBLE);
                }else if (adios1num==3) {
                    voiceFile04 = adios1[0];
                    voiceFile05 = adios1[1];
                    voiceFile06 = adios1[2];
                    teacheryingpin_tv.setVisibility(View.VISIBLE);
                    yuying04_iv.setVisibility(View.VISIBLE);
                    yuying05_iv.setVisibility(View.VISIBLE);
                    yuying06_iv.setVisibility(View.VISIBLE);
                }
            }

            //老师回复图片

            if (!TextUtils.isEmpty(homeworkinfo.getReplyImgs())) {
                // Same split rules as the student images. For example, "x.jpg,y.jpg" gives length
                // 2, and tupian01 and tupian02 are shown while tupian03 is set INVISIBLE.
                final String[] img1snum1 = homeworkinfo.getReplyImgs().split(",");
                imglist1= Arrays.asList(img1snum1);

                // The label above the reply grid is shown for any positive count, including counts
                // above nine that load no thumbnail.
                if (img1snum1.length > 0) {
                    tupian_tv.setVisibility(View.VISIBLE);
                }
                // Each branch mirrors the student grid for counts 1 to 9, writing into the tupian
                // views and using the same Glide options.
                if (img1snum1.length==1){
                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.INVISIBLE);
                    tupian03_iv.setVisibility(View.INVISIBLE);


                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);
                }else if (img1snum1.length==2){
                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.VISIBLE);
                    tupian03_iv.setVisibility(View.INVISIBLE);

                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);

                    Glide.with(this).load(img1snum1[1]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian02_iv);
                }else if (img1snum1.length==3){

                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.VISIBLE);
                    tupian03_iv.setVisibility(View.VISIBLE);

                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);

                    Glide.with(this).load(img1snum1[1]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian02_iv);

                    Glide.with(this).load(img1snum1[2]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian03_iv);
                }else if (img1snum1.length==4){
                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.VISIBLE);
                    tupian03_iv.setVisibility(View.VISIBLE);
                    tupian04_iv.setVisibility(View.VISIBLE);
                    tupian05_iv.setVisibility(View.INVISIBLE);
                    tupian06_iv.setVisibility(View.INVISIBLE);


                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);

                    Glide.with(this).load(img1snum1[1]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian02_iv);

                    Glide.with(this).load(img1snum1[2]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian03_iv);

                    Glide.with(this).load(img1snum1[3]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian04_iv);
                }
                else  if (img1snum1.length==5){
                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.VISIBLE);
                    tupian03_iv.setVisibility(View.VISIBLE);
                    tupian04_iv.setVisibility(View.VISIBLE);
                    tupian05_iv.setVisibility(View.VISIBLE);
                    tupian06_iv.setVisibility(View.INVISIBLE);


                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);

                    Glide.with(this).load(img1snum1[1]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian02_iv);

                    Glide.with(this).load(img1snum1[2]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian03_iv);
                    Glide.with(this).load(img1snum1[3]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian04_iv);
                    Glide.with(this).load(img1snum1[4]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian05_iv);

                }
                else  if (img1snum1.length==6){
                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.VISIBLE);
                    tupian03_iv.setVisibility(View.VISIBLE);
                    tupian04_iv.setVisibility(View.VISIBLE);
                    tupian05_iv.setVisibility(View.VISIBLE);
                    tupian06_iv.setVisibility(View.VISIBLE);

                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);

                    Glide.with(this).load(img1snum1[1]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian02_iv);

                    Glide.with(this).load(img1snum1[2]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian03_iv);

                    Glide.with(this).load(img1snum1[3]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian04_iv);
                    Glide.with(this).load(img1snum1[4]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian05_iv);
                    Glide.with(this).load(img1snum1[5]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian06_iv);

                }
                else  if (img1snum1.length==7){
                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.VISIBLE);
                    tupian03_iv.setVisibility(View.VISIBLE);
                    tupian04_iv.setVisibility(View.VISIBLE);
                    tupian05_iv.setVisibility(View.VISIBLE);
                    tupian06_iv.setVisibility(View.VISIBLE);
                    tupian07_iv.setVisibility(View.VISIBLE);
                    tupian08_iv.setVisibility(View.INVISIBLE);
                    tupian09_iv.setVisibility(View.INVISIBLE);


                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);

                    Glide.with(this).load(img1snum1[1]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian02_iv);

                    Glide.with(this).load(img1snum1[2]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian03_iv);

                    Glide.with(this).load(img1snum1[3]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian04_iv);

                    Glide.with(this).load(img1snum1[4]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian05_iv);

                    Glide.with(this).load(img1snum1[5]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian06_iv);

                    Glide.with(this).load(img1snum1[6]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian07_iv);
                }
                else if (img1snum1.length==8){
                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.VISIBLE);
                    tupian03_iv.setVisibility(View.VISIBLE);
                    tupian04_iv.setVisibility(View.VISIBLE);
                    tupian05_iv.setVisibility(View.VISIBLE);
                    tupian06_iv.setVisibility(View.VISIBLE);
                    tupian07_iv.setVisibility(View.VISIBLE);
                    tupian08_iv.setVisibility(View.VISIBLE);
                    tupian09_iv.setVisibility(View.INVISIBLE);

                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);

                    Glide.with(this).load(img1snum1[1]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian02_iv);

                    Glide.with(this).load(img1snum1[2]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian03_iv);

                    Glide.with(this).load(img1snum1[3]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian04_iv);

                    Glide.with(this).load(img1snum1[4]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian05_iv);

                    Glide.with(this).load(img1snum1[5]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian06_iv);

                    Glide.with(this).load(img1snum1[6]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian07_iv);
                    Glide.with(this).load(img1snum1[7]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian08_iv);
                } else if (img1snum1.length==9) {
                    tupian01_iv.setVisibility(View.VISIBLE);
                    tupian02_iv.setVisibility(View.VISIBLE);
                    tupian03_iv.setVisibility(View.VISIBLE);
                    tupian04_iv.setVisibility(View.VISIBLE);
                    tupian05_iv.setVisibility(View.VISIBLE);
                    tupian06_iv.setVisibility(View.VISIBLE);
                    tupian07_iv.setVisibility(View.VISIBLE);
                    tupian08_iv.setVisibility(View.VISIBLE);
                    tupian09_iv.setVisibility(View.VISIBLE);

                    Glide.with(this).load(img1snum1[0]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian01_iv);

                    Glide.with(this).load(img1snum1[1]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian02_iv);

                    Glide.with(this).load(img1snum1[2]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian03_iv);

                    Glide.with(this).load(img1snum1[3]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian04_iv);

                    Glide.with(this).load(img1snum1[4]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian05_iv);

                    Glide.with(this).load(img1snum1[5]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian06_iv);

                    Glide.with(this).load(img1snum1[6]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian07_iv);
                    Glide.with(this).load(img1snum1[7]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian08_iv);

                    Glide.with(this).load(img1snum1[8]).apply(new RequestOptions()
                            .placeholder(R.mipmap.pic_jtzyxxh_mr)//占位图
                            .error(R.mipmap.pic_jtzyxxh_mr)//错误图
                            .override(weight, weight)
                    ).into(tupian09_iv);

                }

            }


            // Final state of the reply branch. The rating block is visible and the reply text and
            // time are set again from the same getters as before.
            teacherpinjia_lay.setVisibility(View.VISIBLE);
            textcontent01_tv.setText(homeworkinfo.getReplyContent());
            tijiaotime_tv.setText(homeworkinfo.getReplyTime());
            // Both StarBar flags are set before getMarkScore is applied, so the score is drawn
            // with those settings in place.
            starBar_01.setIntegerMark(true);
            starBar_01.setClinten(true);
            starBar_01.setStarMark(homeworkinfo.getMarkScore());//评论star
            // Comment text written for the student's submission, shown under the stars.
            pingjiacontext_tv.setText(homeworkinfo.getMarkContent());//评论内容
        }

    }

    /**
     * Finds every view, registers this activity as the click listener for every icon and for the
     * submit text, and takes the six animation backgrounds. It must run before loadView and
     * onClick, which read these fields without null checks.
     */
    private void initView() {
        //学生作业，图片边长为(屏幕宽度-88dp)/3
        weight=(DensitySize.getScreenWidth(HomeWorkStudentDetaileActivity.this)-DensityUtil.dip2px(HomeWorkStudentDetaileActivity.this,88))/3;
        // Each findViewById result is cast to the type of its field. An id whose view has a
        // different type in the layout would throw ClassCastException here.
        back_iv=(ImageView)findViewById(R.id.back_iv);
        yuying01_iv=(ImageView)findViewById(R.id.yuying01_iv);
        yuying02_iv=(ImageView)findViewById(R.id.yuying02_iv);
        yuying03_iv=(ImageView)findViewById(R.id.yuying03_iv);

        yuying04_iv=(ImageView)findViewById(R.id.yuying04_iv);
        yuying05_iv=(ImageView)findViewById(R.id.yuying05_iv);
        yuying06_iv=(ImageView)findViewById(R.id.yuying06_iv);

        teacheryingpin_tv=(TextView)findViewById(R.id.teacheryingpin_tv);
        photo_iv=(TextView)findViewById(R.id.photo_iv);
        photo01_iv=(ImageView) findViewById(R.id.photo01_iv);
        photo02_iv=(ImageView) findViewById(R.id.photo02_iv);
        photo03_iv=(ImageView) findViewById(R.id.photo03_iv);
        photo04_iv=(ImageView) findViewById(R.id.photo04_iv);
        photo05_iv=(ImageView) findViewById(R.id.photo05_iv);
        photo06_iv=(ImageView) findViewById(R.id.photo06_iv);
        photo07_iv=(ImageView) findViewById(R.id.photo07_iv);
        photo08_iv=(ImageView) findViewById(R.id.photo08_iv);
        photo09_iv=(ImageView) findViewById(R.id.photo09_iv);
        tupian_tv=(TextView)findViewById(R.id.tupian_tv);
        tupian01_iv=(ImageView) findViewById(R.id.tupian01_iv);
        tupian02_iv=(ImageView) findViewById(R.id.tupian02_iv);
        tupian03_iv=(ImageView) findViewById(R.id.tupian03_iv);
        tupian04_iv=(ImageView) findViewById(R.id.tupian04_iv);
        tupian05_iv=(ImageView) findViewById(R.id.tupian05_iv);
        tupian06_iv=(ImageView) findViewById(R.id.tupian06_iv);
        tupian07_iv=(ImageView) findViewById(R.id.tupian07_iv);
        tupian08_iv=(ImageView) findViewById(R.id.tupian08_iv);
        tupian09_iv=(ImageView) findViewById(R.id.tupian09_iv);

        title_tv=(TextView)findViewById(R.id.title_tv);
        checktime_tv=(TextView)findViewById(R.id.checktime_tv);
        label_tv=(TextView)findViewById(R.id.label_tv);
        textcontent_tv=(TextView)findViewById(R.id.textcontent_tv);
        publishtime_tv=(TextView)findViewById(R.id.publishtime_tv);
        teacher_tv=(TextView)findViewById(R.id.teacher_tv);
        phpotos_lay=(LinearLayout)findViewById(R.id.phpotos_lay);

        //老师作业回复

        submit_tv=(TextView)findViewById(R.id.submit_tv);
        wanchen_tv=(TextView)findViewById(R.id.wanchen_tv);
        textcontent01_tv=(TextView)findViewById(R.id.textcontent01_tv);
        tijiaotime_tv=(TextView)findViewById(R.id.tijiaotime_tv);
        pingjia_tv=(TextView)findViewById(R.id.pingjia_tv);
        pingjiacontext_tv=(TextView)findViewById(R.id.pingjiacontext_tv);
        teacherpinjia_lay=(LinearLayout)findViewById(R.id.teacherpinjia_lay);
        yuying_lay=(LinearLayout)findViewById(R.id.yuying_lay);//语音
        wanchen_lay=(LinearLayout)findViewById(R.id.wanchen_lay);
        phpotos01_lay=(LinearLayout)findViewById(R.id.phpotos01_lay);

        starBar_01 = (StarBar) findViewById(R.id.starBar_01);
        // The rating listener does nothing, so moving the stars changes neither state nor any
        // request.
        starBar_01.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
            }
        });

        // All of these views share one onClick, which tells them apart by view id.
        back_iv.setOnClickListener(this);
        yuying01_iv.setOnClickListener(this);
        yuying02_iv.setOnClickListener(this);
        yuying03_iv.setOnClickListener(this);

        yuying04_iv.setOnClickListener(this);
        yuying05_iv.setOnClickListener(this);
        yuying06_iv.setOnClickListener(this);

        photo01_iv.setOnClickListener(this);
        photo02_iv.setOnClickListener(this);
        photo03_iv.setOnClickListener(this);
        photo04_iv.setOnClickListener(this);
        photo05_iv.setOnClickListener(this);
        photo06_iv.setOnClickListener(this);
        photo07_iv.setOnClickListener(this);
        photo08_iv.setOnClickListener(this);
        photo09_iv.setOnClickListener(this);

        tupian01_iv.setOnClickListener(this);
        tupian02_iv.setOnClickListener(this);
        tupian03_iv.setOnClickListener(this);
        tupian04_iv.setOnClickListener(this);
        tupian05_iv.setOnClickListener(this);
        tupian06_iv.setOnClickListener(this);
        tupian07_iv.setOnClickListener(this);
        tupian08_iv.setOnClickListener(this);
        tupian09_iv.setOnClickListener(this);

        submit_tv.setOnClickListener(this);

        // These casts take each icon's background as a frame animation. They are also why the
        // icons must be found before this point.
        animationDrawable1 = (AnimationDrawable) yuying01_iv.getBackground();
        animationDrawable2 = (AnimationDrawable) yuying02_iv.getBackground();
        animationDrawable3= (AnimationDrawable) yuying03_iv.getBackground();
        animationDrawable4 = (AnimationDrawable) yuying04_iv.getBackground();
        animationDrawable5= (AnimationDrawable) yuying05_iv.getBackground();
        animationDrawable6 = (AnimationDrawable) yuying06_iv.getBackground();
    }
    //获取作业详情

    private void getHomeworkDetails(String studenthomeworkId,String studentId) {
        // Shown again for each fetch, including the repeat fetches from onResume.
        mDialog.show();//顯示加載菊花
        GetHomeworkDetailsHttp http = new GetHomeworkDetailsHttp();
        // The last argument, 2, comes back as the from value in onSucess and onError, and only
        // case 2 is handled there.
        http.getHomeworkDetailsService(token,studenthomeworkId,studentId,retrofit, this,2);
    }

    /**
     * Dismisses the loading dialog only if it is showing, so a second dismissal from another
     * callback has no effect.
     */
    private void  dissDialog(){
        //關閉加載菊花
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
    /**停止语音动画*/
    private void stopDonghua() {
        stopDonghua01();
        stopDonghua02();
        stopDonghua03();
        stopDonghua04();
        stopDonghua05();
        stopDonghua06();
    }

    /**停止所有语音*/
    private void stopAllVoice() {
        VoiceMediaPlayerUtils[] players = {voiceplay01, voiceplay02, voiceplay03,
                voiceplay04, voiceplay05, voiceplay06};
        for (VoiceMediaPlayerUtils player : players) {
            if (player != null && player.isPlay()) {
                player.stopPlay();
            }
        }
        stopDonghua();
    }

    @Override
    protected void onDestroy() {
        stopAllVoice();
        VoiceMediaPlayerUtils[] players = {voiceplay01, voiceplay02, voiceplay03,
                voiceplay04, voiceplay05, voiceplay06};
        for (VoiceMediaPlayerUtils player : players) {
            if (player != null) {
                player.setMediaPlayerNull();
            }
        }
        super.onDestroy();
    }

    @Override
    public void setTitileColor(int type) {
        UsiApplication.getUisapplication().setTitileColor(type, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            /**语音*/
            case R.id.yuying01_iv:
                // Creates this slot's player on its first click and registers this activity as its
                // listener, so onCompletion gets called when the clip ends.
                if(!isstefile01){
                    voiceplay01 = new VoiceMediaPlayerUtils(HomeWorkStudentDetaileActivity.this);
                    voiceplay01.setVoiceMediaPlayListener(this);
                    isstefile01 = true;
                    AppLog.e("111 ");
                }
                // A second click on the slot that is playing acts as stop. It halts the player,
                // stops every animation and returns before any restart.
                if(voiceplay01.isPlay()){
                   voiceplay01.stopPlay();
                    stopDonghua();   //  关闭动画
                    AppLog.e("222 ");
                    return;
                }

                // Otherwise this slot's player is stopped, given this slot's file, set up and
                // started, in the same order for all six slots. The icon animation starts just
                // before playback. A player owned by another slot is stopped first.
                stopAllVoice();
                voiceplay01.stopPlay();
                AppLog.e("33300 "+voiceFile01);
                voiceplay01.setDateURL(voiceFile01);   //  播放的语音路径
                voiceplay01.initMp();
                AppLog.e("333 ");
                donghua01();
                voiceplay01.startPlay();
                voiceplay01.isonCompletion();
                AppLog.e("444 ");

                break;
            case R.id.yuying02_iv:
                // Slot 2 follows the same create, toggle, stop-all, load and start sequence as
                // slot 1, using voiceFile02 and animationDrawable2.
                if(!isstefile02){
                    voiceplay02 = new VoiceMediaPlayerUtils(HomeWorkStudentDetaileActivity.this);
                    voiceplay02.setVoiceMediaPlayListener(this);
                    isstefile02 = true;
                }
                if(voiceplay02.isPlay()){
                    voiceplay02.stopPlay();
                    stopDonghua();   //  关闭动画
                    return;
                }
                stopAllVoice();
                voiceplay02.stopPlay();
                voiceplay02.setDateURL(voiceFile02);   //  播放的语音路径
                voiceplay02.initMp();
                donghua02();
                voiceplay02.startPlay();
                voiceplay02.isonCompletion();

                break;
            case R.id.yuying03_iv:
                // Slot 3 uses voiceFile03 and animationDrawable3 in the same sequence.
                if(!isstefile03){
                    voiceplay03 = new VoiceMediaPlayerUtils(HomeWorkStudentDetaileActivity.this);
                    voiceplay03.setVoiceMediaPlayListener(this);
                    isstefile03 = true;
                }
                if(voiceplay03.isPlay()){
                    voiceplay03.stopPlay();
                    stopDonghua();   //  关闭动画
                    return;
                }
                stopAllVoice();
                voiceplay03.stopPlay();
                voiceplay03.setDateURL(voiceFile03);   //  播放的语音路径
                voiceplay03.initMp();
                donghua03();
                voiceplay03.startPlay();
                voiceplay03.isonCompletion();
                break;

            case R.id.photo01_iv:
                // The thumbnail position becomes the pager's starting index into the student list.
                // For example, photo03 opens at index 2.
                statPictureActivity(0,imglist);
                break;

            case R.id.photo02_iv:
                statPictureActivity(1,imglist);
                break;
            case R.id.photo03_iv:
                statPictureActivity(2,imglist);
                break;
            case R.id.photo04_iv:
                statPictureActivity(3,imglist);
                break;
            case R.id.photo05_iv:
                statPictureActivity(4,imglist);
                break;
            case R.id.photo06_iv:
                statPictureActivity(5,imglist);
                break;
            case R.id.photo07_iv:
                statPictureActivity(6,imglist);
                break;
            case R.id.photo08_iv:
                statPictureActivity(7,imglist);
                break;
            case R.id.photo09_iv:
                statPictureActivity(8,imglist);
                break;
            /**老師*/
            case R.id.yuying04_iv:
                // The reply slots 4 to 6 repeat the same player handling with their own files and
                // animations.
                if(!isstefile04){
                    voiceplay04 = new VoiceMediaPlayerUtils(HomeWorkStudentDetaileActivity.this);
                    voiceplay04.setVoiceMediaPlayListener(this);
                    isstefile04 = true;
                }
                if(voiceplay04.isPlay()){
                    voiceplay04.stopPlay();
                    stopDonghua();   //  关闭动画
                    return;
                }
                stopAllVoice();
                voiceplay04.stopPlay();
                voiceplay04.setDateURL(voiceFile04);   //  播放的语音路径
                voiceplay04.initMp();
                donghua04();
                voiceplay04.startPlay();
                voiceplay04.isonCompletion();
                break;
            case R.id.yuying05_iv:
                if(!isstefile05){
                    voiceplay05 = new VoiceMediaPlayerUtils(HomeWorkStudentDetaileActivity.this);
                    voiceplay05.setVoiceMediaPlayListener(this);
                    isstefile05 = true;
                }
                if(voiceplay05.isPlay()){
                    voiceplay05.stopPlay();
                    stopDonghua();
                    return;
                }
                stopAllVoice();
                voiceplay05.stopPlay();
                voiceplay05.setDateURL(voiceFile05);   //  播放的语音路径
                voiceplay05.initMp();
                donghua05();
                voiceplay05.startPlay();
                voiceplay05.isonCompletion();

                break;
            case R.id.yuying06_iv:
                if(!isstefile06){
                    voiceplay06 = new VoiceMediaPlayerUtils(HomeWorkStudentDetaileActivity.this);
                    voiceplay06.setVoiceMediaPlayListener(this);
                    isstefile06 = true;
                }
                if(voiceplay06.isPlay()){
                    voiceplay06.stopPlay();
                    stopDonghua();
                    return;
                }
                stopAllVoice();
                voiceplay06.stopPlay();
                voiceplay06.setDateURL(voiceFile06);   //  播放的语音路径
                voiceplay06.initMp();
                donghua06();
                voiceplay06.startPlay();
                voiceplay06.isonCompletion();
                break;
            case R.id.tupian01_iv:
                // Reply thumbnails pass imglist1, so the pager pages through the reply images, not
                // the student's.
                statPictureActivity(0,imglist1);
                break;
            case R.id.tupian02_iv:
                statPictureActivity(1,imglist1);
                break;
            case R.id.tupian03_iv:
                statPictureActivity(2,imglist1);
                break;
            case R.id.tupian04_iv:
                statPictureActivity(3,imglist1);
                break;
            case R.id.tupian05_iv:
                statPictureActivity(4,imglist1);
                break;
            case R.id.tupian06_iv:
                statPictureActivity(5,imglist1);
                break;
            case R.id.tupian07_iv:
                statPictureActivity(6,imglist1);
                break;
            case R.id.tupian08_iv:
                statPictureActivity(7,imglist1);
                break;
            case R.id.tupian09_iv:
                statPictureActivity(8,imglist1);
                break;
        }
    }

    /**
     * Starts the frame animation only if it is not already running, so a repeat call does not
     * restart it from its first frame.
     */
    private void donghua01() {
        if(!animationDrawable1.isRunning()){
            animationDrawable1.start();
        }
    }
    private void donghua02() {
        if(!animationDrawable2.isRunning()){
            animationDrawable2.start();
        }
    }
    private void donghua03() {
        if(!animationDrawable3.isRunning()){
            animationDrawable3.start();
        }
    }
    private void donghua04() {
        if(!animationDrawable4.isRunning()){
            animationDrawable4.start();
        }
    }
    private void donghua05() {
        if(!animationDrawable5.isRunning()){
            animationDrawable5.start();
        }
    }
    private void donghua06() {
        if(!animationDrawable6.isRunning()){
            animationDrawable6.start();
        }
    }

    /**
     * 跳转大图页面
     */
    private void statPictureActivity(int index,List<String> uriList) {
        PicturePagerInfo pagerInfo=new PicturePagerInfo();
        pagerInfo.setImagesList(uriList);
        pagerInfo.setCurrentItem(index);

        ArrayList<String> dateDatas = new ArrayList<String>();
        for (int i = 0;i<uriList.size();i++){
            String date = (i+1)+"/"+uriList.size();
            dateDatas.add(date);
        }
        pagerInfo.setTitleList(dateDatas);
        Intent intent = new Intent(HomeWorkStudentDetaileActivity.this,PicturePagerActivity.class);
        intent.putExtra("info",pagerInfo);
        startActivity(intent);
    }


    @Override
    public void onSucess(Object object, int from) {

        dissDialog();
        switch (from) {
            case 2:
                // This local shadows the field of the same name, so the field is not set by this
                // callback.
                GetHomeworkDetailsBean getHomeworkDetailsBean = (GetHomeworkDetailsBean)object;
                String getDetailsBeancode = getHomeworkDetailsBean.getResult().getCode();
                 // Code "0" together with non-null datas and homeworkInfo is the only path to
                 // loadView. Code "0" with missing data changes nothing on screen, and any other
                 // code shows the server's message as a toast.
                 if (getDetailsBeancode.equals("0")) {
                if (getHomeworkDetailsBean.getDatas() != null && getHomeworkDetailsBean.getDatas().getHomeworkInfo() != null ) {

                    loadView(getHomeworkDetailsBean.getDatas().getHomeworkInfo());

                    }
                }else{//数据请求失败采取这种方式
                          ToastUtils.showToast(getHomeworkDetailsBean.getResult().getMsg());
                    }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable, int from) {
        dissDialog();
    }

    /**
     * Each stopDonghuaNN stops its animation only if it is running and leaves the icon on its
     * current frame.
     */
    private void stopDonghua01() {
        if(animationDrawable1.isRunning()){
            animationDrawable1.stop();
        }
    }
    private void stopDonghua02() {
        if(animationDrawable2.isRunning()){
            animationDrawable2.stop();
        }
    }
    private void stopDonghua03() {
        if(animationDrawable3.isRunning()){
            animationDrawable3.stop();
        }
    }
    private void stopDonghua04() {
        if(animationDrawable4.isRunning()){
            animationDrawable4.stop();
        }
    }
    private void stopDonghua05() {
        if(animationDrawable5.isRunning()){
            animationDrawable5.stop();
        }
    }
    private void stopDonghua06() {
        if(animationDrawable6.isRunning()){
            animationDrawable6.stop();
        }
    }

    @Override
    public void onCompletion(boolean isStop) {
        if(isStop){
            stopDonghua01();
            stopDonghua02();
            stopDonghua03();
            stopDonghua04();
            stopDonghua05();
            stopDonghua06();
        }
    }
}

/*
 * Shows one homework assignment to a teacher: its subject, check time, label, text, up to three
 * voice clips and up to nine pictures, and below them three grids of students split into not
 * submitted, not scored and scored. The homework id and class name arrive as intent extras, and
 * every onResume asks GetHomeworkSituationHttp for a fresh snapshot with request tag 1. The result
 * comes back through onSucess, which fills the header through loadView and refills the three lists
 * the grid adapters were built on. Tapping a voice icon lazily creates that slot's player and
 * toggles playback together with the icon's frame animation. Tapping a picture opens the
 * full-screen pager, and tapping a student in the two scoring grids opens a per-student screen.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.Adapter.AlreadyScoreHomworkAdapter;
import com.alrirel.microschoolteacher.Adapter.NoScoreHomworkAdapter;
import com.alrirel.microschoolteacher.Adapter.NoSubmithworkStudentAdpter;
import com.alrirel.microschoolteacher.Http.GetHomeworkSituationHttp;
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
import com.alrirel.microschoolteacher.View.MyGridView;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerActivity;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerInfo;
import com.alrirel.microschoolteacher.bean.GetHomeworkSituationBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click listener, network callback (Interfacebace) and voice-player listener, so
 * every result and tap is routed back into this one instance.
 */
public class HomeWorkDetaileActivity extends BaseActivity implements View.OnClickListener, Interfacebace,VoiceMediaPlayerUtils.OnVoiceMediaPlayListener{

    /**
     * The three yuying icons double as play buttons, and their backgrounds are the frame
     * animations played during playback; the nine photo views form a fixed grid that loadView
     * fills in order.
     */
    ImageView back_iv, yuying01_iv, yuying02_iv, yuying03_iv,photo01_iv,photo02_iv,photo03_iv,
            photo04_iv,photo05_iv,photo06_iv,photo07_iv,photo08_iv,photo09_iv;
    TextView photo_iv, title_tv, checktime_tv, label_tv, textcontent_tv, teacher_tv,
            publishtime_tv, bangji_tv, noSubmithomework_tv, noscore_tv, alreadyscore_tv;
    /**
     * Each grid is bound to one adapter, and each adapter is bound to one of the three student
     * lists below.
     */
    MyGridView noSubmithomework_gv, noscore_gv, alreadyscore_gv;
    LinearLayout phpotos_lay,tupian_lay,yuying_lay;
    /**
     * One player per voice slot, created on the first tap of that slot and tracked by the matching
     * isstefile flag.
     */
    VoiceMediaPlayerUtils voiceplay01,voiceplay02,voiceplay03;
    NoSubmithworkStudentAdpter weijiaoAdapter;
    NoScoreHomworkAdapter weipinAdapter;
    AlreadyScoreHomworkAdapter yipinAdapter;
    /**
     * homeworkId and className come from the intent, and token from the application's shared
     * storage; studentId and checkTime are only read by the start-up log.
     */
    String homeworkId, className, checkTime, studentId,token;
    AnimationDrawable animationDrawable1,animationDrawable2,animationDrawable3;
    /**
     * These list instances are handed to the adapters once and never replaced, so refreshing means
     * mutating them in place and calling notifyDataSetChanged.
     */
    List<GetHomeworkSituationBean.DatasBean.NotCommitStudentBean> listnoSubmit = new ArrayList<>();
    List<GetHomeworkSituationBean.DatasBean.NotMarkStudentBean> listnoScore = new ArrayList<>();
    List<GetHomeworkSituationBean.DatasBean.MarkStudentBean> listAlreadyscore = new ArrayList<>();
    private MProgressDialog mDialog;
    /**
     * Side length in pixels of each square thumbnail, computed once in initView and passed to
     * Glide's override for every picture.
     */
    int weight;
    /**
     * adios holds the split audio URLs, and imglist is a fixed-size view over the split image URLs
     * that the photo taps and the picture pager read.
     */
    String[] adios;
    List<String> imglist;
    /**
     * URLs handed to each slot's player when it starts. A flag becomes true once that slot's
     * player exists, so onDestroy releases only the players that were actually created.
     */
    String voiceFile01,voiceFile02,voiceFile03;
    boolean isstefile01,isstefile02,isstefile03;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeworkdetaile);
        // getStringExtra returns null when the extra is missing; the null homeworkId would then go
        // straight into the request.
        homeworkId = getIntent().getStringExtra("homeworkId");
        className = getIntent().getStringExtra("className");
        token=UsiApplication.getUisapplication().getSharedToken();
        AppLog.e("  === " + studentId + " 11 " + homeworkId + " " + checkTime);
        setTitileColor(0);
        // The progress dialog is shown only here, while onSucess and onError dismiss it; later
        // refreshes from onResume therefore run with no dialog.
        mDialog = MProgressDialog.show(this, "", "", true);
        weijiaoAdapter = new NoSubmithworkStudentAdpter(this, listnoSubmit);
        weipinAdapter = new NoScoreHomworkAdapter(this, listnoScore);
        yipinAdapter = new AlreadyScoreHomworkAdapter(this, listAlreadyscore);
        initView();
        initDate();
    }

    private void initDate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and again whenever the teacher comes back, for example after
        // scoring a student on another screen, so the counts and grids reflect the latest state.
        getHomeworkSituation(homeworkId);
    }

    @Override
    protected void onDestroy() {
        if (isstefile01) {
            voiceplay01.setMediaPlayerNull();
        }
        if (isstefile02) {
            voiceplay02.setMediaPlayerNull();
        }
        if (isstefile03) {
            voiceplay03.setMediaPlayerNull();
        }
        stopDonghua();
        super.onDestroy();
    }

    /**
     * Asynchronous: the result arrives later through onSucess or onError with the same tag 1,
     * which onSucess uses to pick its branch.
     */
    private void getHomeworkSituation(String homeworkId) {
        GetHomeworkSituationHttp http = new GetHomeworkSituationHttp();
        http.getHomeworkSituationService(token, homeworkId, retrofit, this, 1);
    }

    /**
     * Fills the header from the homework record. Audio and image URLs arrive as comma-separated
     * strings and are shown by count, so at most three clips and nine pictures can appear.
     */
    private void loadView(GetHomeworkSituationBean.DatasBean.HomeworkBean bean) {
        // For example, a subject name of "Math" yields 【作业详情.Math】.
        title_tv.setText("【作业详情." + bean.getSubjectName() + "】");

        checktime_tv.setText("检查时间：" + bean.getCheckTime());
      AppLog.e("  "+bean.getCheckTime());
        label_tv.setText("标签：" + bean.getTitle());
        //先做隐藏处理

        yuying_lay.setVisibility(View.GONE);
        // The voice row is hidden first and shown only for a non-empty audio string. A string made
        // only of commas splits into zero pieces, because String.split drops trailing empty
        // strings, and the zero-count branch hides the row again.
        if (!TextUtils.isEmpty(bean.getAudios())) {
            yuying_lay.setVisibility(View.VISIBLE);
            adios = bean.getAudios().split(",");
            int adiosnum= adios.length;
            if (adiosnum > 0) {
                yuying_lay.setVisibility(View.VISIBLE);

            } else {
                yuying_lay.setVisibility(View.GONE);
            }
            // Only counts 1 to 3 set URLs and reveal icons. With four or more clips, no icon
            // visibility is changed here, so the icons keep their layout default and no URL is
            // assigned.
            if (adiosnum == 1) {
                voiceFile01 = adios[0];
                yuying01_iv.setVisibility(View.VISIBLE);

            } else if (adiosnum == 2) {
                voiceFile01 =adios[0];
                voiceFile02 =adios[1];
                yuying01_iv.setVisibility(View.VISIBLE);
                yuying02_iv.setVisibility(View.VISIBLE);
            } else if (adiosnum == 3) {
                voiceFile01 =adios[0];
                voiceFile02 =adios[1];
                voiceFile03 =adios[2];
                yuying01_iv.setVisibility(View.VISIBLE);
                yuying02_iv.setVisibility(View.VISIBLE);
                yuying03_iv.setVisibility(View.VISIBLE);
            }


        }
        // A null image string is turned into an empty one before splitting. "".split(",") yields
        // one empty entry, so imglist has size 1 and the get(0) in the log below does not throw.
        String img1snum[] = (bean.getImgs() == null ? "" : bean.getImgs()).split(",");
        // Arrays.asList wraps the array without copying it, and the result cannot grow or shrink;
        // it is passed as-is to the picture pager.
        imglist = Arrays.asList(img1snum);
        // The picture block stays hidden unless the image string is non-empty. So for a null or
        // empty string the one-entry list above is never loaded into a view.
        phpotos_lay.setVisibility(View.GONE);
        AppLog.e(" ===   "+imglist.get(0)+"  "+imglist.size()+"  "+img1snum.length);
        if (!TextUtils.isEmpty(bean.getImgs())) {

            phpotos_lay.setVisibility(View.VISIBLE);

            if (imglist.size() > 0) {
                AppLog.e("FDSGRDH");
                phpotos_lay.setVisibility(View.VISIBLE);

            } else {
                AppLog.e("33333H");
                phpotos_lay.setVisibility(View.GONE);
            }

            // Each branch makes exactly the first n thumbnails visible and loads URL i into view
            // i. Leftover cells in the last used row are set INVISIBLE rather than GONE, so they
            // keep their space and the visible thumbnails keep their square size.
            if (imglist.size() == 1) {
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.INVISIBLE);
                photo03_iv.setVisibility(View.INVISIBLE);
                // Every load uses the same placeholder and error drawable and resizes to weight by
                // weight. For example, with weight 272, each picture is decoded as a 272 by 272
                // square.
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                            .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                            .into(photo01_iv);

            } else if (imglist.size() == 2) {
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo02_iv);


            } else if (imglist.size() == 3) {
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo03_iv);

            }else if(imglist.size()==4){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.INVISIBLE);
                photo06_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo04_iv);
            }else if(imglist.size()==5){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo05_iv);
            }else if(imglist.size()==6){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo06_iv);
            }else if(imglist.size()==7){
                // Seven to nine pictures fill the third row. With more than nine URLs, no branch
                // matches, and none of the thumbnails is loaded.
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.INVISIBLE);
                photo09_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo06_iv);
                Glide.with(this).load(img1snum[6]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo07_iv);
            }else if(imglist.size()==8){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.VISIBLE);
                photo09_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo06_iv);
                Glide.with(this).load(img1snum[6]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo07_iv);
                Glide.with(this).load(img1snum[7]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo08_iv);
            }else if(imglist.size()==9){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.VISIBLE);
                photo09_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(img1snum[0]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo01_iv);
                Glide.with(this).load(img1snum[1]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo02_iv);
                Glide.with(this).load(img1snum[2]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo03_iv);
                Glide.with(this).load(img1snum[3]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo04_iv);
                Glide.with(this).load(img1snum[4]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo05_iv);
                Glide.with(this).load(img1snum[5]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo06_iv);
                Glide.with(this).load(img1snum[6]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo07_iv);
                Glide.with(this).load(img1snum[7]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo08_iv);
                Glide.with(this).load(img1snum[8]).apply(new RequestOptions().placeholder(R.mipmap.pic_jtzyxxh_mr)
                        .error(R.mipmap.pic_jtzyxxh_mr).override(weight, weight))
                        .into(photo09_iv);
            }
        }


        // The statistics lines below come from the same record, so the header and the three grid
        // titles stay in step with each refresh.
        teacher_tv.setText("发布者：" + bean.getHomeworkCreateName());

        // The class size shown is the sum of the three groups. For example, 3 not submitted, 12
        // not scored and 5 scored gives "className(20人)".
        int all = bean.getNotMarkCount() + bean.getMarkCount() + bean.getNotCommitCount();
        bangji_tv.setText(className + "(" + all + "人)");
        textcontent_tv.setText(bean.getContent());
        publishtime_tv.setText("发布时间：" + bean.getCreateTime());

        // These titles use the server's counts, not the sizes of the lists loaded into the grids.
        noSubmithomework_tv.setText("未提交(" + bean.getNotCommitCount() + "人)");
        noscore_tv.setText("未评分(" + bean.getNotMarkCount() + "人)");
        alreadyscore_tv.setText("已评分(" + bean.getMarkCount() + "人)");

    }

    /**
     * Binds the views and wires the listeners. It must run after setContentView and after the
     * adapters exist, since it attaches them to the grids.
     */
    private void initView() {
        // Three thumbnails share a row after 88 dp of margins and gaps are removed. For example,
        // on a 1080-pixel-wide screen where 88 dp converts to 264 pixels, (1080 - 264) / 3 = 272
        // pixels per side.
        weight=(DensitySize.getScreenWidth(this)- DensityUtil.dip2px(this, 88.0F))/3;
        back_iv = (ImageView) findViewById(R.id.back_iv);
        yuying01_iv = (ImageView) findViewById(R.id.yuying01_iv);
        yuying02_iv = (ImageView) findViewById(R.id.yuying02_iv);
        yuying03_iv = (ImageView) findViewById(R.id.yuying03_iv);
        photo_iv = (TextView) findViewById(R.id.photo_iv);
        photo01_iv = (ImageView) findViewById(R.id.photo01_iv);
        photo02_iv = (ImageView) findViewById(R.id.photo02_iv);
        photo03_iv = (ImageView) findViewById(R.id.photo03_iv);
        photo04_iv = (ImageView) findViewById(R.id.photo04_iv);
        photo05_iv = (ImageView) findViewById(R.id.photo05_iv);
        photo06_iv = (ImageView) findViewById(R.id.photo06_iv);
        photo07_iv = (ImageView) findViewById(R.id.photo07_iv);
        photo08_iv = (ImageView) findViewById(R.id.photo08_iv);
        photo09_iv = (ImageView) findViewById(R.id.photo09_iv);

        title_tv = (TextView) findViewById(R.id.title_tv);
        checktime_tv = (TextView) findViewById(R.id.checktime_tv);
        label_tv = (TextView) findViewById(R.id.label_tv);
        textcontent_tv = (TextView) findViewById(R.id.textcontent_tv);
        publishtime_tv = (TextView) findViewById(R.id.publishtime_tv);
        teacher_tv = (TextView) findViewById(R.id.teacher_tv);
        phpotos_lay = (LinearLayout) findViewById(R.id.phpotos_lay);
        tupian_lay= (LinearLayout)findViewById(R.id.tupian_lay);
        AppLog.e("weight  "+weight);
        yuying_lay = (LinearLayout) findViewById(R.id.yuying_lay);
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

        // The casts require each voice icon's background in the layout to be an animation list;
        // any other drawable would throw ClassCastException here.
        animationDrawable1 = (AnimationDrawable)yuying01_iv.getBackground();
        animationDrawable2=(AnimationDrawable)yuying02_iv.getBackground();
        animationDrawable3=(AnimationDrawable)yuying03_iv.getBackground();

        bangji_tv = (TextView) findViewById(R.id.bangji_tv);
        noSubmithomework_tv = (TextView) findViewById(R.id.noSubmithomework_tv);
        noscore_tv = (TextView) findViewById(R.id.noscore_tv);
        alreadyscore_tv = (TextView) findViewById(R.id.alreadyscore_tv);
        noSubmithomework_gv = (MyGridView) findViewById(R.id.noSubmithomework_gv);
        noscore_gv = (MyGridView) findViewById(R.id.noscore_gv);
        alreadyscore_gv = (MyGridView) findViewById(R.id.alreadyscore_gv);

        // The adapters keep references to the field lists, which is why onSucess refills those
        // lists instead of assigning new ones.
        noSubmithomework_gv.setAdapter(weijiaoAdapter);
        noscore_gv.setAdapter(weipinAdapter);
        alreadyscore_gv.setAdapter(yipinAdapter);

        noSubmithomework_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // A tap on a not-scored student opens that entry's homework by its own homeworkId.
        noscore_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppLog.e(" SSS  2  ");
                // The row id is cast and used as the list index, so this relies on the adapter's
                // getItemId matching the position in listnoScore.
                String homeworkId = listnoScore.get((int) id).getHomeworkId();

                Intent intent = new Intent(HomeWorkDetaileActivity.this, ReadStudentHomeWorkActivity.class);
                intent.putExtra("homeworkId", homeworkId);
                startActivity(intent);
            }
        });

        // A tap on a scored student opens the per-student detail screen with both the homework id
        // and the student id, indexed the same way by row id.
        alreadyscore_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String homeworkId = listAlreadyscore.get((int) id).getHomeworkId();
                String studentId = listAlreadyscore.get((int) id).getStudentId();
                Intent intent1 = new Intent(HomeWorkDetaileActivity.this, HomeWorkStudentDetaileActivity.class);

                intent1.putExtra("homeworkId", homeworkId);
                intent1.putExtra("studentId", studentId);
                startActivity(intent1);
            }
        });
    }

    /**
     * The isShowing check lets this be called from both callbacks and on every refresh without
     * dismissing a dialog twice.
     */
    private void dissDialog() {

        if (mDialog.isShowing()) {
            mDialog.dismiss();

        }
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    @Override
    public void onClick(View v) {

        // Cases cover the back arrow, the three voice icons and the nine thumbnails; any other id
        // falls through with no action.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.yuying01_iv:
                // The first tap on a slot creates its player and registers this activity for
                // completion events; later taps reuse it.
                if(!isstefile01) {
                    voiceplay01 = new VoiceMediaPlayerUtils(this);
                    voiceplay01.setVoiceMediaPlayListener(this);
                    isstefile01=true;
                    AppLog.e("111 ");
                }

                // A tap while playing acts as stop. It stops all three animations, not only this
                // slot's.
                if(voiceplay01.isPlay()){
                    voiceplay01.stopPlay();
                    stopDonghua();
                    AppLog.e("222 ");
                }else {
                    // stopPlay runs before the source is set, so replaying resets the player. The
                    // animation is started just before startPlay, and the completion handler stops
                    // it again.
                    voiceplay01.stopPlay();
                    AppLog.e("33300 "+voiceFile01);
                    voiceplay01.setDateURL(voiceFile01);
                    voiceplay01.initMp();
                    AppLog.e("333 ");
                    donghua01();
                    voiceplay01.startPlay();
                    // Called after startPlay on every fresh start; the completion result comes
                    // back through onCompletion.
                    voiceplay01.isonCompletion();
                    AppLog.e("444 ");
                }
                break;

            // Same toggle as the first slot, using the second player, URL and animation.
            case R.id.yuying02_iv:
                if(!isstefile02){
                    voiceplay02 = new VoiceMediaPlayerUtils(this);
                    voiceplay02.setVoiceMediaPlayListener(this);
                    isstefile02=true;
                }

                if(voiceplay02.isPlay()){
                    voiceplay02.stopPlay();
                    stopDonghua();
                }else {
                    voiceplay02.stopPlay();
                    voiceplay02.setDateURL(voiceFile02);
                    voiceplay02.initMp();
                    donghua02();
                    voiceplay02.startPlay();
                    voiceplay02.isonCompletion();
                }

                break;
            // Same toggle for the third slot.
            case R.id.yuying03_iv:
                if(!isstefile03){
                    voiceplay03 = new VoiceMediaPlayerUtils(this);
                    voiceplay03.setVoiceMediaPlayListener(this);
                    isstefile03=true;
                }

                if(voiceplay03.isPlay()){
                    voiceplay03.stopPlay();
                    stopDonghua();
                }else {
                    voiceplay03.stopPlay();
                    voiceplay03.setDateURL(voiceFile03);
                    voiceplay03.initMp();
                    donghua03();
                    voiceplay03.startPlay();
                    voiceplay03.isonCompletion();
                }

                break;
            case R.id.photo01_iv:
                // 点击查看大图

                if(imglist.size()>0) {
                    // Each thumbnail opens the pager at its own index, from 0 for the first to 8
                    // for the ninth, over the full image list.
                    statPictureActivity(0, imglist);
                }
                break;
            case R.id.photo02_iv:
                if(imglist.size()>0) {
                    statPictureActivity(1, imglist);
                }
                break;
            case R.id.photo03_iv:
                if(imglist.size()>0) {
                    statPictureActivity(2, imglist);
                }
                break;
            case R.id.photo04_iv:
                if(imglist.size()>0) {
                    statPictureActivity(3, imglist);
                }
                break;
            case R.id.photo05_iv:
                if(imglist.size()>0) {
                    statPictureActivity(4, imglist);
                }
                break;
            case R.id.photo06_iv:
                if(imglist.size()>0) {
                    statPictureActivity(5, imglist);
                }
                break;
            case R.id.photo07_iv:
                if(imglist.size()>0) {
                    statPictureActivity(6, imglist);
                }
                break;
            case R.id.photo08_iv:
                if(imglist.size()>0) {
                    statPictureActivity(7, imglist);
                }
                break;
            case R.id.photo09_iv:
                if(imglist.size()>0) {
                    statPictureActivity(8, imglist);
                }
                break;
        }
    }

    /**
     * Starts the first icon's frames only if they are not already running, so repeated taps don't
     * restart the animation.
     */
    private void donghua01() {
        if(!animationDrawable1.isRunning()){
            animationDrawable1.start();
            AppLog.e(" QQ");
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

    /**
     * 查看大图
     *
     * @param position
     * @param list     列表数据
     */
    private void statPictureActivity(int position, List<String> list) {
        // Packs the URL list, the start index and one caption per page into a PicturePagerInfo,
        // which travels to the pager as the intent extra named "info".
        PicturePagerInfo pagerInfo = new PicturePagerInfo();
        pagerInfo.setImagesList(list);
        pagerInfo.setCurrentItem(position);
        ArrayList<String> titleList = new ArrayList<>();
        // Captions are one-based counters, so three pictures give "1/3", "2/3" and "3/3".
        for (int i = 0; i < list.size(); i++) {
            titleList.add((i + 1) + "/" + list.size());
        }

        pagerInfo.setTitleList(titleList);
        Intent intent = new Intent(this, PicturePagerActivity.class);
        intent.putExtra("info", pagerInfo);

        startActivity(intent);
    }
    @Override
    public void onSucess(Object o, int num) {
        dissDialog();
        // num is the tag given to the request; only tag 1, the homework-situation call, is
        // handled.
        switch (num) {
            case 1:
                GetHomeworkSituationBean getHomeworkSituationBean = (GetHomeworkSituationBean) o;
                // A result code of "0" is the success path; any other code shows the server's
                // message as a toast and leaves the screen's last data untouched.
                if (getHomeworkSituationBean.getResult().getCode().equals("0")) {
                    // The header and lists are updated only when both the data block and the
                    // homework record are present.
                    if (getHomeworkSituationBean.getDatas() != null && getHomeworkSituationBean.getDatas().getHomework() != null) {
                        loadView(getHomeworkSituationBean.getDatas().getHomework());

                        // Both branches clear the list, copy the server's list in and notify the
                        // adapter, so each grid is fully replaced on every refresh, including when
                        // the server returns no students.
                        if (getHomeworkSituationBean.getDatas().getNot_commit_student().size() > 0) {
                            listnoSubmit.clear();
                            listnoSubmit.addAll(getHomeworkSituationBean.getDatas().getNot_commit_student());
                            weijiaoAdapter.notifyDataSetChanged();
                        } else {
                            listnoSubmit.clear();
                            listnoSubmit.addAll(getHomeworkSituationBean.getDatas().getNot_commit_student());
                            weijiaoAdapter.notifyDataSetChanged();
                        }
                        if (getHomeworkSituationBean.getDatas().getNot_mark_student().size() > 0) {
                            listnoScore.clear();
                            listnoScore.addAll(getHomeworkSituationBean.getDatas().getNot_mark_student());
                            weipinAdapter.notifyDataSetChanged();
                        } else {
                            listnoScore.clear();
                            listnoScore.addAll(getHomeworkSituationBean.getDatas().getNot_mark_student());
                            weipinAdapter.notifyDataSetChanged();
                        }

                        // Same replacement for the scored students; a null list from the server
                        // would throw at the size() call.
                        if (getHomeworkSituationBean.getDatas().getMark_student().size() > 0) {
                            listAlreadyscore.clear();
                            listAlreadyscore.addAll(getHomeworkSituationBean.getDatas().getMark_student());
                            yipinAdapter.notifyDataSetChanged();
                        } else {
                            listAlreadyscore.clear();
                            listAlreadyscore.addAll(getHomeworkSituationBean.getDatas().getMark_student());
                            yipinAdapter.notifyDataSetChanged();
                        }


                    }
                } else {
                    ToastUtils.showToast("" + getHomeworkSituationBean.getResult().getMsg());
                }
                AppLog.e("====  " + getHomeworkSituationBean.getResult().getCode() + " ");
                break;
        }
    }

    @Override
    public void onError(Throwable e, int num) {
        dissDialog();
    }

    /**
     * Each stop helper checks isRunning, so calling it on an idle animation is harmless.
     */
    private void stopDonghua01(){
        if(animationDrawable1.isRunning()){
            animationDrawable1.stop();
        }
    }

    private void stopDonghua02(){
        if(animationDrawable2.isRunning()){
            animationDrawable2.stop();
        }
    }

    private void stopDonghua03(){
        if(animationDrawable3.isRunning()){
            animationDrawable3.stop();
        }
    }

    /**
     * Stops every voice icon at once; used when playback is toggled off and in onDestroy.
     */
    private void stopDonghua(){
        stopDonghua01();
        stopDonghua02();
        stopDonghua03();
    }

    @Override
    public void onCompletion(boolean s) {

       if(s) {
           stopDonghua01();
           stopDonghua02();
           stopDonghua03();
       }
    }
}

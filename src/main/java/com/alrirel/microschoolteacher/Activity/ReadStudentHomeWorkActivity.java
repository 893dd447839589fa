/*
 * Lets a teacher grade, one after another, the students who have not yet been marked on a
 * homework. Startup requests the marking situation for the homework id from the intent (request
 * type 3). The type 3 handler stores the unmarked students in notMarklist and requests the reply
 * of the one at homeworkidnum (type 2), which setDateView shows as name, class, reply text, up to
 * three voice clips and up to nine photos. The star bar and comment box keep markScore and
 * markContent current, and submit sends them with the current studentId (type 1). A successful
 * grade clears the inputs, advances homeworkidnum and loads the next student, and the screen
 * closes once the list is used up. All three requests report back through the same
 * onSucess/onError pair, told apart by their type number.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.Http.GetHomeworkDetailsHttp;
import com.alrirel.microschoolteacher.Http.GetHomeworkSituationHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.UpdateHomeworkHttp;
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
import com.alrirel.microschoolteacher.bean.GetHomeworkSituationBean;
import com.alrirel.microschoolteacher.bean.UpdateHomeworkBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One object fills four roles: click listener for every control, network callback for all three
 * requests, playback listener for all three voice players, and owner of the screen's state. These
 * roles share plain fields, so a change to one field can affect the other roles.
 */
public class ReadStudentHomeWorkActivity extends BaseActivity implements View.OnClickListener,Interfacebace,VoiceMediaPlayerUtils.OnVoiceMediaPlayListener{

    /**
     * Session token read once in onCreate from the application object and passed to every request
     * made here.
     */
    String token;
    /**
     * Student whose reply is on screen. setDateView sets it from the details response, and a
     * successful grade clears it to "" until the next student's details arrive.
     */
    String studentId;
    /**
     * Homework id taken from the launching intent. Both the situation request and every grade
     * submission use it, while detail requests use the homework id carried by each notMarklist
     * entry.
     */
    String homeworkId;
    ImageView back_iv;
    StarBar starBar_01;
    EditText judgement_et;
    /**
     * Text views for the reply header and body; submit_tv is also the submit button, whose label
     * changes when grading is finished.
     */
    TextView studentname_tv,classname_tv,shuomingcontext_et,publishtime_tv,submit_tv;
    ImageView photo01_iv,photo02_iv,photo03_iv,photo04_iv,photo05_iv,photo06_iv,photo07_iv,photo08_iv,photo09_iv;
    /**
     * Voice buttons, one per clip slot; each one's background is the frame animation held in the
     * matching animationDrawable field.
     */
    ImageView yingpin01_cb,yingpin02_cb,yingpin03_cb;
    /**
     * Frame animations taken from the three voice button backgrounds. A tap starts one just before
     * its clip plays, and onCompletion stops all three together.
     */
    AnimationDrawable animationDrawable1,animationDrawable2,animationDrawable3;
    /**
     * Created and shown in onCreate, shown again before the grade and details requests, and
     * dismissed by dissDialog from either callback.
     */
    private MProgressDialog mDialog;
    /**
     * Containers toggled by setDateView: the photo grid, the whole voice section, and one row per
     * voice clip.
     */
    LinearLayout phpotos_lay,yuying_lay,yingpin01_lay,yingpin02_lay,yingpin03_lay;
    /**
     * Each flag is set once its voice player has been created, so the player is built on the first
     * tap of its button and reused on later taps.
     */
    boolean isstefile01,isstefile02,isstefile03;
    /**
     * Players created lazily in onClick; they stay null until their button is tapped, which
     * onDestroy relies on.
     */
    VoiceMediaPlayerUtils voiceplay01,voiceplay02,voiceplay03;
    /**
     * URLs of the first, second and third clip of the current reply, filled by setDateView and
     * read when a voice button starts playback.
     */
    String voiceFile01,voiceFile02,voiceFile03;
    /**
     * Result of splitting the reply's comma-separated audio string; only its length and first
     * three entries are used.
     */
    String[] adios;
    /**
     * Side length in pixels of each square photo slot. onCreate computes it, and Glide uses it as
     * the override size.
     */
    int weight;
    /**
     * Score and comment as strings, updated by the star bar and text listeners. Submit refuses to
     * send while either one is null or empty.
     */
    String markScore,markContent;
    /**
     * Students still to be marked, in the order the situation response lists them; homeworkidnum
     * indexes into it.
     */
    List<GetHomeworkSituationBean.DatasBean.NotMarkStudentBean> notMarklist = new ArrayList<>();
    /**
     * Set when the last student has been graded, which turns a later submit tap into a plain
     * close.
     */
    boolean isWanchen;
    /**
     * Photo URLs of the current reply. After setDateView this is a fixed-size list backed by the
     * split array, and it goes unchanged to the picture viewer.
     */
    List<String> imglist = new ArrayList<>();
    /**
     * Position in notMarklist of the student being graded. It starts at 0 and only grows, by one
     * per successful submission.
     */
    int homeworkidnum = 0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readstudenthomework);
        setTitileColor(0);
        // This dialog stays up until the first callback; the situation request does not show it
        // again.
        mDialog = MProgressDialog.show(this, "", "", true);
        token = UsiApplication.getUisapplication().getSharedToken();
        homeworkId = getIntent().getStringExtra("homeworkId");
        // Three photos share the screen width minus 88dp of margins and gaps. Example: a 1080px
        // screen at density 3 gives 88dp = 264px, so each slot is (1080 - 264) / 3 = 272px.
        weight = (DensitySize.getScreenWidth(this) - (DensityUtil.dip2px(this, 88))) / 3;
        // Views must be bound before the request starts, because its callbacks write straight into
        // them.
        initView();
        // Only the situation request starts here. The details request follows from its callback,
        // so the screen shows no student until both have returned.
        getHomeworkSituation(homeworkId);
    }

    private void initView() {
        // Binds every view and wires every listener; setDateView, onClick and onSucess all assume
        // these fields are non-null.
        back_iv = (ImageView) findViewById(R.id.back_iv);
        photo01_iv = (ImageView) findViewById(R.id.photo01_iv);
        photo02_iv = (ImageView) findViewById(R.id.photo02_iv);
        photo03_iv = (ImageView) findViewById(R.id.photo03_iv);
        photo04_iv = (ImageView) findViewById(R.id.photo04_iv);
        photo05_iv = (ImageView) findViewById(R.id.photo05_iv);
        photo06_iv = (ImageView) findViewById(R.id.photo06_iv);
        photo07_iv = (ImageView) findViewById(R.id.photo07_iv);
        photo08_iv = (ImageView) findViewById(R.id.photo08_iv);
        photo09_iv = (ImageView) findViewById(R.id.photo09_iv);
        studentname_tv = (TextView) findViewById(R.id.studentname_tv);
        classname_tv = (TextView) findViewById(R.id.classname_tv);
        phpotos_lay = (LinearLayout) findViewById(R.id.phpotos_lay);
        yingpin01_cb = (ImageView) findViewById(R.id.yingpin01_cb);
        yingpin02_cb = (ImageView) findViewById(R.id.yingpin02_cb);
        yingpin03_cb = (ImageView) findViewById(R.id.yingpin03_cb);
        // These casts require each voice button's background to be an AnimationDrawable; any other
        // drawable type throws ClassCastException here and stops the activity.
        animationDrawable1 = (AnimationDrawable) yingpin01_cb.getBackground();
        animationDrawable2 = (AnimationDrawable) yingpin02_cb.getBackground();
        animationDrawable3 = (AnimationDrawable) yingpin03_cb.getBackground();
        shuomingcontext_et = (TextView) findViewById(R.id.shuomingcontext_et);
        publishtime_tv = (TextView) findViewById(R.id.publishtime_tv);
        submit_tv = (TextView) findViewById(R.id.submit_tv);
        yuying_lay = (LinearLayout) findViewById(R.id.yuying_lay);
        yingpin01_lay = (LinearLayout) findViewById(R.id.yingpin01_lay);
        yingpin02_lay = (LinearLayout) findViewById(R.id.yingpin02_lay);
        yingpin03_lay = (LinearLayout) findViewById(R.id.yingpin03_lay);
        starBar_01 = (StarBar) findViewById(R.id.starBar_01);

        // Allows whole-star marks only, so the int cast below drops no fraction; a mark of 4.0
        // becomes the string "4".
        starBar_01.setIntegerMark(true);
        // The listener fires only on a star change, so markScore stays empty until the teacher
        // touches the bar.
        starBar_01.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                markScore= (int) mark+"";
            }
        });
        judgement_et = (EditText) findViewById(R.id.judgement_et);
        // Only onTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        judgement_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps markContent in step with every edit, including the setText("") after a
                // successful grade, which empties it.
                markContent = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Every clickable view routes to onClick, which tells them apart by view id.
        back_iv.setOnClickListener(this);
        photo01_iv.setOnClickListener(this);
        photo02_iv.setOnClickListener(this);
        photo03_iv.setOnClickListener(this);
        photo04_iv.setOnClickListener(this);
        photo05_iv.setOnClickListener(this);
        photo06_iv.setOnClickListener(this);
        photo07_iv.setOnClickListener(this);
        photo08_iv.setOnClickListener(this);
        photo09_iv.setOnClickListener(this);
        yingpin01_cb.setOnClickListener(this);
        yingpin02_cb.setOnClickListener(this);
        yingpin03_cb.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
    }

    private void setDateView(GetHomeworkDetailsBean.DatasBean.HomeworkInfoBean homeworkInfo) {
        // Recorded here so the grade submitted later goes to the student whose reply is on screen.
        studentId = homeworkInfo.getStudentId();
        studentname_tv.setText("姓名："+homeworkInfo.getStudentName());
        classname_tv.setText("班级："+homeworkInfo.getClassName());
        shuomingcontext_et.setText(homeworkInfo.getReplyContent());
        publishtime_tv.setText("提交时间："+homeworkInfo.getReplyTime());
        // All voice rows are hidden before deciding, because this method runs again for each next
        // student and must not leave the previous student's rows showing.
        yuying_lay.setVisibility(View.GONE);
        yingpin01_lay.setVisibility(View.GONE);
        yingpin02_lay.setVisibility(View.GONE);
        yingpin03_lay.setVisibility(View.GONE);
        // A null or empty audio string leaves the whole voice section hidden.
        if(!TextUtils.isEmpty(homeworkInfo.getAudios())){
            yuying_lay.setVisibility(View.VISIBLE);
            adios = homeworkInfo.getAudios().split(",");
            int adiosnum = adios.length;
            // A string made only of commas, such as ",", splits to zero items, and this branch
            // hides the section again.
            if(adiosnum > 0){
                yuying_lay.setVisibility(View.VISIBLE);
            }else{
                yuying_lay.setVisibility(View.GONE);
            }
            // One to three clips each get a row. With four or more clips the section is visible
            // but every row stays hidden, and the voice file fields are overwritten only for the
            // rows that are shown.
            if(adiosnum == 1){
                AppLog.e("111 "+adios[0]);
                voiceFile01 = adios[0];
                yingpin01_lay.setVisibility(View.VISIBLE);
            }else if(adiosnum == 2){
                voiceFile01 = adios[0];
                voiceFile02 = adios[1];
                yingpin01_lay.setVisibility(View.VISIBLE);
                yingpin02_lay.setVisibility(View.VISIBLE);
            }else if(adiosnum == 3){
                voiceFile01 = adios[0];
                voiceFile02 = adios[1];
                voiceFile03 = adios[2];
                yingpin01_lay.setVisibility(View.VISIBLE);
                yingpin02_lay.setVisibility(View.VISIBLE);
                yingpin03_lay.setVisibility(View.VISIBLE);
            }
        }

        // A null image string is treated as empty. Splitting "" yields one empty element, so
        // imglist has size 1, yet the isEmpty check below keeps the grid hidden.
        String[] strings = (homeworkInfo.getImgs() == null ? "" : homeworkInfo.getImgs()).split(",");

        // Arrays.asList wraps the array without copying and gives a fixed-size list; adding to it
        // or removing from it would throw UnsupportedOperationException.
        imglist = Arrays.asList(strings);
        // Slots 4 to 9 start GONE so rows that no image reaches take no space; each branch below
        // sets slots 1 to 3.
        phpotos_lay.setVisibility(View.GONE);
        photo04_iv.setVisibility(View.GONE);
        photo05_iv.setVisibility(View.GONE);
        photo06_iv.setVisibility(View.GONE);
        photo07_iv.setVisibility(View.GONE);
        photo08_iv.setVisibility(View.GONE);
        photo09_iv.setVisibility(View.GONE);

        AppLog.e(" ===   "+imglist.get(0)+"  "+imglist.size()+"  "+strings.length);
        // The nine slots sit three per row. Slots up to the image count are VISIBLE, the rest of
        // any row holding an image become INVISIBLE so images keep their columns, and empty rows
        // stay GONE. Example: 5 images show slots 1 to 5, make slot 6 INVISIBLE and leave 7 to 9
        // GONE. Counts above nine match no branch and load nothing.
        if(!TextUtils.isEmpty(homeworkInfo.getImgs())){
            phpotos_lay.setVisibility(View.VISIBLE);
            if(imglist.size() > 0){
                AppLog.e("FDSGRDH");
                phpotos_lay.setVisibility(View.VISIBLE);
            }else {
                AppLog.e("33333H");
                phpotos_lay.setVisibility(View.GONE);
            }
            if(imglist.size() == 1){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.INVISIBLE);
                photo03_iv.setVisibility(View.INVISIBLE);
                // Every load uses the same placeholder and error image and decodes to a
                // weight-by-weight square, so a slot whose URL fails still shows a picture of the
                // right size.
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
            }else if(imglist.size() == 2){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
                Glide.with(this).load(strings[1])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo02_iv);
            }else if(imglist.size() == 3){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
                Glide.with(this).load(strings[1])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo02_iv);
                Glide.with(this).load(strings[2])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo03_iv);
            }else if(imglist.size() == 4){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.INVISIBLE);
                photo06_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
                Glide.with(this).load(strings[1])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo02_iv);
                Glide.with(this).load(strings[2])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo03_iv);
                Glide.with(this).load(strings[3])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo04_iv);
            }else if(imglist.size() == 5){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
                Glide.with(this).load(strings[1])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo02_iv);
                Glide.with(this).load(strings[2])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo03_iv);
                Glide.with(this).load(strings[3])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo04_iv);
                Glide.with(this).load(strings[4])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo05_iv);
            }else if(imglist.size() == 6){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
                Glide.with(this).load(strings[1])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo02_iv);
                Glide.with(this).load(strings[2])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo03_iv);
                Glide.with(this).load(strings[3])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo04_iv);
                Glide.with(this).load(strings[4])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo05_iv);
                Glide.with(this).load(strings[5])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo06_iv);
            }else if(imglist.size() == 7){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.INVISIBLE);
                photo09_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
                Glide.with(this).load(strings[1])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo02_iv);
                Glide.with(this).load(strings[2])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo03_iv);
                Glide.with(this).load(strings[3])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo04_iv);
                Glide.with(this).load(strings[4])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo05_iv);
                Glide.with(this).load(strings[5])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo06_iv);
                Glide.with(this).load(strings[6])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo07_iv);
            }else if(imglist.size() == 8){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.VISIBLE);
                photo09_iv.setVisibility(View.INVISIBLE);
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
                Glide.with(this).load(strings[1])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo02_iv);
                Glide.with(this).load(strings[2])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo03_iv);
                Glide.with(this).load(strings[3])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo04_iv);
                Glide.with(this).load(strings[4])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo05_iv);
                Glide.with(this).load(strings[5])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo06_iv);
                Glide.with(this).load(strings[6])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo07_iv);
                Glide.with(this).load(strings[7])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo08_iv);
            }else if(imglist.size() == 9){
                photo01_iv.setVisibility(View.VISIBLE);
                photo02_iv.setVisibility(View.VISIBLE);
                photo03_iv.setVisibility(View.VISIBLE);
                photo04_iv.setVisibility(View.VISIBLE);
                photo05_iv.setVisibility(View.VISIBLE);
                photo06_iv.setVisibility(View.VISIBLE);
                photo07_iv.setVisibility(View.VISIBLE);
                photo08_iv.setVisibility(View.VISIBLE);
                photo09_iv.setVisibility(View.VISIBLE);
                Glide.with(this).load(strings[0])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo01_iv);
                Glide.with(this).load(strings[1])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo02_iv);
                Glide.with(this).load(strings[2])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo03_iv);
                Glide.with(this).load(strings[3])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo04_iv);
                Glide.with(this).load(strings[4])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo05_iv);
                Glide.with(this).load(strings[5])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo06_iv);
                Glide.with(this).load(strings[6])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo07_iv);
                Glide.with(this).load(strings[7])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo08_iv);
                Glide.with(this).load(strings[8])
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.pic_jtzyxxh_mr)
                                .error(R.mipmap.pic_jtzyxxh_mr)
                                .override(weight,weight))
                        .into(photo09_iv);
            }
        }
    }

    //作业批改
    private void getUpdateHomework(String homeworkId, String studentId, String markContent, String markScore) {
        // Submits the grade as request type 1. The dialog shown here is closed by onSucess or
        // onError, and only the type 1 handler advances to the next student.
        mDialog.show();
        UpdateHomeworkHttp updateHomeworkHttp = new UpdateHomeworkHttp();
        updateHomeworkHttp.getUpdateHomeworkService(token,homeworkId,studentId,markContent,markScore,retrofit,this,1);
    }

    /**
     * 获取作业详情
     */
    private void getHomeworkDetails(String homeworkId,String studentId){
        // Request type 2 for one student's reply. Only the type 3 and type 1 handlers call it,
        // never the UI directly.
        mDialog.show();
        GetHomeworkDetailsHttp getHomeworkDetailsHttp = new GetHomeworkDetailsHttp();
        getHomeworkDetailsHttp.getHomeworkDetailsService(token,homeworkId,studentId,retrofit,this,2);

    }
    /**
     * 作业批改情况
     */
    private void getHomeworkSituation(String homeworkId){
        // Request type 3, sent once from onCreate. No dialog is shown here because onCreate
        // already shows one.
        GetHomeworkSituationHttp getHomeworkSituationHttp = new GetHomeworkSituationHttp();
        getHomeworkSituationHttp.getHomeworkSituationService(token,homeworkId,retrofit,this,3);

    }
    @Override
    public void setTitileColor(int type){
        // Hands the title colour type and this activity to the application object, which applies
        // it.
        UsiApplication.getUisapplication().setTitileColor(type,this);
    }


    /**
     * Opens the full-screen viewer on the tapped photo, with one "n/total" title per image.
     * Example: with three images, tapping slot 2 gives current item 1 and the titles "1/3", "2/3"
     * and "3/3".
     */
    private void statPictureActivity(int itemposition, List<String> imglist) {
        //1.创建PicturePagerInfo对象,并设置相应的参数
        PicturePagerInfo pagerInfo = new PicturePagerInfo();
        pagerInfo.setImagesList(imglist);
        pagerInfo.setCurrentItem(itemposition - 1);
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < imglist.size(); i++) {
            String title = (i+1) + "/" + imglist.size();
            titleList.add(title);
        }
        pagerInfo.setTitleList(titleList);
        //2.创建跳转至图片浏览页面的Intent对象
        Intent intent = new Intent(this, PicturePagerActivity.class);
        //3.将PicturePagerInfo对象放入Intent中
        intent.putExtra("info", pagerInfo);
        //4.开启Activity,进入图片浏览页面
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Branches on the id of the tapped view; ids not listed, such as the star bar, do nothing
        // here.
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                // After the last student is graded the button reads "完成" and only closes the
                // screen.
                if(isWanchen){
                    finish();
                }else {
                    // The checks run in order, so an empty comment is reported before an empty
                    // score, and nothing is sent until both pass.
                    if(TextUtils.isEmpty(markContent)){
                        ToastUtils.showToast("评价内容不能为空!!");
                    }else if(TextUtils.isEmpty(markScore)){
                        ToastUtils.showToast("评分不能为空!!");
                    }else{
                        // Sends the intent's homeworkId together with the studentId set by the
                        // last setDateView call.
                        getUpdateHomework(homeworkId,studentId,markContent,markScore);
                    }
                }

                break;
            // Each photo slot passes its 1-based slot number; statPictureActivity makes it the
            // 0-based starting item. The size check stops the viewer from opening with an empty list.
            case R.id.photo01_iv:
                if(imglist.size()>0){
                    statPictureActivity(1,imglist);
                }
                break;
            case R.id.photo02_iv:
                if(imglist.size()>0){
                    statPictureActivity(2,imglist);
                }
                break;
            case R.id.photo03_iv:
                if(imglist.size()>0){
                    statPictureActivity(3,imglist);
                }
                break;
            case R.id.photo04_iv:
                if(imglist.size()>0){
                    statPictureActivity(4,imglist);
                }
                break;
            case R.id.photo05_iv:
                if(imglist.size()>0){
                    statPictureActivity(5,imglist);
                }
                break;
            case R.id.photo06_iv:
                if(imglist.size()>0){
                    statPictureActivity(6,imglist);
                }
                break;
            case R.id.photo07_iv:
                if(imglist.size()>0){
                    statPictureActivity(7,imglist);
                }
                break;
            case R.id.photo08_iv:
                if(imglist.size()>0){
                    statPictureActivity(8,imglist);
                }
                break;
            case R.id.photo09_iv:
                if(imglist.size()>0){
                    statPictureActivity(9,imglist);
                }
                break;
            case R.id.yingpin01_cb:
                // Voice buttons toggle. A tap while the clip plays stops it; otherwise the clip is
                // loaded from its URL and played. Each button has its own player, so clips from
                // different buttons can play at the same time.
                if(!isstefile01){
                    voiceplay01 = new VoiceMediaPlayerUtils(this);
                    voiceplay01.setVoiceMediaPlayListener(this);
                    isstefile01 = true;
                    AppLog.e("111 ");
                }
                // Stopping here does not touch the button animation; in this class the animations
                // stop only in onCompletion.
                if(voiceplay01.isPlay()){
                    voiceplay01.stopPlay();
                    AppLog.e("222 ");
                }else{
                    // The player is stopped, given the clip URL, initialised and then started, in
                    // that order, and the button animation starts just before playback.
                    voiceplay01.stopPlay();
                    AppLog.e("33300 "+voiceFile01);
                    voiceplay01.setDateURL(voiceFile01);
                    voiceplay01.initMp();
                    AppLog.e("333 ");
                    donghua01();
                    voiceplay01.startPlay();
                    voiceplay01.isonCompletion();
                    AppLog.e("444 ");
                }

                break;
            // Same toggle as the first button, using voiceplay02, voiceFile02 and the second
            // animation.
            case R.id.yingpin02_cb:
                if(!isstefile02){
                    voiceplay02 = new VoiceMediaPlayerUtils(this);
                    voiceplay02.setVoiceMediaPlayListener(this);
                    isstefile02 = true;
                }
                if(voiceplay02.isPlay()){
                    voiceplay02.stopPlay();
                }else{
                    voiceplay02.stopPlay();
                    voiceplay02.setDateURL(voiceFile02);
                    voiceplay02.initMp();
                    donghua02();
                    voiceplay02.startPlay();
                    voiceplay02.isonCompletion();
                }
                break;
            // Same toggle again, for the third clip and its animation.
            case R.id.yingpin03_cb:
                if(!isstefile03){
                    voiceplay03 = new VoiceMediaPlayerUtils(this);
                    voiceplay03.setVoiceMediaPlayListener(this);
                    isstefile03 = true;
                }
                if(voiceplay03.isPlay()){
                    voiceplay03.stopPlay();
                }else{
                    voiceplay03.stopPlay();
                    voiceplay03.setDateURL(voiceFile03);
                    voiceplay03.initMp();
                    donghua03();
                    voiceplay03.startPlay();
                    voiceplay03.isonCompletion();
                }
                break;
        }
    }

    private void donghua01() {
        // Starts the first voice button's frame animation if it is not already running.
        if(!animationDrawable1.isRunning()) {
            animationDrawable1.start();
            AppLog.e(" QQ");
        }
    }
    private void donghua02() {
        // Same guard as donghua01, for the second and third buttons' animations.
        if(!animationDrawable2.isRunning()) {
            animationDrawable2.start();
        }
    }
    private void donghua03() {
        if(!animationDrawable3.isRunning()) {
            animationDrawable3.start();
        }
    }

    private void dissDialog() {
        // Dismisses only when the dialog is showing, so a callback that arrives after it has
        // closed does nothing more.
        if(mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @Override
    public void onSucess(Object object, int typenum) {
        dissDialog();
        switch (typenum){
            case 1:
                UpdateHomeworkBean updateHomeworkBean = (UpdateHomeworkBean) object;
                // If the code is not "0", the inputs and the index stay unchanged, so the same
                // student can be submitted again after the message is shown.
                if(updateHomeworkBean.getResult().getCode().equals("0")){
                    // Clears every input for the next student; studentId is filled again when that
                    // student's details arrive.
                    studentId = "";
                    markContent = "";
                    starBar_01.setStarMark(0);
                    markScore = "";
                    judgement_et.setText("");
                    homeworkidnum ++;
                    // The stars and markScore are cleared as well, so the star bar must be changed
                    // again for the next student before submit is accepted.
                    if(homeworkidnum > notMarklist.size()-1){
                        ToastUtils.showToast("作业已批改完！！！");
                        submit_tv.setText("完成");
                        isWanchen = true;
                        finish();
                    }else{
                        // Loads the next student's reply; the inputs stay cleared until the
                        // teacher fills them again.
                        getHomeworkDetails(notMarklist.get(homeworkidnum).getHomeworkId(),notMarklist.get(homeworkidnum).getStudentId());
                    }
                }else{
                    ToastUtils.showToast(updateHomeworkBean.getResult().getMsg());
                }
                AppLog.e("  "+updateHomeworkBean.getResult().getMsg());

                break;
            case 2:
                GetHomeworkDetailsBean getHomeworkDetailsBean = (GetHomeworkDetailsBean) object;
                // If the code is "0" but the data or homework info is missing, the previous
                // student's data stays on screen.
                if("0".equals(getHomeworkDetailsBean.getResult().getCode())){
                    if(getHomeworkDetailsBean.getDatas()!=null){
                        if(getHomeworkDetailsBean.getDatas().getHomeworkInfo()!=null){
                            setDateView(getHomeworkDetailsBean.getDatas().getHomeworkInfo());
                        }
                    }
                }else{
                    // Shows the server's message; the index does not move, so the failed student
                    // is not skipped.
                    ToastUtils.showToast(getHomeworkDetailsBean.getResult().getMsg());
                }
                break;
            case 3://作业批改情况
                GetHomeworkSituationBean getHomeworkSituationBean = (GetHomeworkSituationBean) object;
                // If the code is not "0" or the list is missing, nothing is loaded and no message
                // is shown.
                if(getHomeworkSituationBean.getResult().getCode().equals("0")){
                    if(getHomeworkSituationBean.getDatas()!=null){
                        if(getHomeworkSituationBean.getDatas().getNot_mark_student()!=null){
                            // The list is replaced rather than appended, so a repeated situation
                            // response does not list students twice.
                            notMarklist.clear();
                            notMarklist.addAll(getHomeworkSituationBean.getDatas().getNot_mark_student());
                            // An empty list loads no details, which leaves the screen without a
                            // student.
                            if(homeworkidnum < notMarklist.size()){
                                getHomeworkDetails(notMarklist.get(homeworkidnum).getHomeworkId(),notMarklist.get(homeworkidnum).getStudentId());
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e, int typenum) {
        // A failed request only closes the dialog. Nothing is retried or shown, and the index
        // stays where it was.
        dissDialog();
    }

    private void stopDonghua01() {
        // Stops the first button's animation if it is running; the next two methods do the same
        // for the other buttons.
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

    @Override
    public void onCompletion(boolean b) {
        // Completion from any player stops all three animations, because this activity listens to
        // every player and the callback does not say which one finished. A false flag changes
        // nothing.
        if(b)   {
            stopDonghua01();
            stopDonghua02();
            stopDonghua03();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases each player that was created; players whose button was never tapped are still
        // null and are skipped.
        if(voiceplay01 != null){
            voiceplay01.setMediaPlayerNull();
        }
        if(voiceplay02 != null){
            voiceplay02.setMediaPlayerNull();
        }
        if(voiceplay03 != null){
            voiceplay03.setMediaPlayerNull();
        }
        // The players are released before the superclass teardown runs.
        super.onDestroy();
    }
}

/*
 * Shows one support record for a student, received as a parcelable extra, as read-only text plus a
 * grid of photos. onCreate reads the record before initView, initEvents and initData run, so
 * initData can rely on both the views and the record being set. Text fields are filled at once.
 * The photo rows wait for the picture container's first layout pass, because cell size is derived
 * from its width. The photo URLs are split into the shared pictures array and shown as up to three
 * rows of three, and a tap opens a pager over the whole array at the tapped index.
 */
package com.alrirel.microschoolteacher.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerActivity;
import com.alrirel.microschoolteacher.View.pictureimage.PicturePagerInfo;
import com.alrirel.microschoolteacher.bean.UnionLoveStudentInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JointCareDetailsActivity extends BaseActivity {
    private ImageView mGoBackIv;
    private TextView mNameTv;
    private TextView mSchoolNameTv;
    private TextView mClassAndGradeNameTv;
    private TextView mSupportSiteTv;
    private TextView mHelpAndTv;
    private TextView mExistingProblemsTv;
    private TextView mSupportContentTv;
    private TextView mSupportEffectTv;
    private LinearLayout mHelpPictureRootLl;

    /**
     * Set from the "helpLogSBean" extra in onCreate; initData calls its getters without a null
     * check, so every caller must supply the extra, as launchActivity does.
     */
    private UnionLoveStudentInfoBean.DatasBean.HelpLogSBean mHelpLogSBean;
    /**
     * Heading views that initData and setHelpPicture hide when the matching field is empty; the
     * value views stay visible with empty text.
     */
    private TextView supportTimeTv;
    private TextView contentTv;
    private TextView effectTv;
    private TextView problemsTv;
    private TextView pictureTextTv;
    /**
     * Non-empty photo URLs in split order, built by setHelpPicture and read by every thumbnail
     * click, so click handlers index into this array rather than into their row list.
     */
    String[] pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joint_care_details);
        StatusBarUtils.setStatusLucency(this, true);
        // The key must match the one launchActivity writes.
        mHelpLogSBean = getIntent().getParcelableExtra("helpLogSBean");
        initView();
        initEvents();
        initData();
    }

    @Override
    public void setTitileColor(int num) {

    }

    /**
     * Packs the record under the key onCreate reads; the bean goes through putExtra as a
     * Parcelable, matching getParcelableExtra on the other side.
     */
    public static void launchActivity(Activity activity, UnionLoveStudentInfoBean.DatasBean.HelpLogSBean helpLogSBean) {
        Intent intent = new Intent(activity, JointCareDetailsActivity.class);
        intent.putExtra("helpLogSBean", helpLogSBean);
        activity.startActivity(intent);
    }


    private void initView() {
        mGoBackIv = (ImageView) findViewById(R.id.back_iv);
        TextView titleTv = (TextView) findViewById(R.id.title_name_tv);
        titleTv.setText(R.string.support_record);

        mNameTv = (TextView) findViewById(R.id.name_tv);
        mSchoolNameTv = (TextView) findViewById(R.id.school_name_tv);
        mClassAndGradeNameTv = (TextView) findViewById(R.id.class_and_grade_name_tv);
        mSupportSiteTv = (TextView) findViewById(R.id.support_site_tv);
        mHelpAndTv = (TextView) findViewById(R.id.help_and_tv);
        mExistingProblemsTv = (TextView) findViewById(R.id.existing_problems_tv);
        mSupportContentTv = (TextView) findViewById(R.id.support_content_tv);
        mSupportEffectTv = (TextView) findViewById(R.id.support_effect_tv);
        mHelpPictureRootLl = (LinearLayout) findViewById(R.id.help_picture_root_ll);
        supportTimeTv = findViewById(R.id.support_time_tv);
        pictureTextTv=findViewById(R.id.picturetext_tv);
        problemsTv=findViewById(R.id.problems_tv);
        contentTv=findViewById(R.id.content_tv);
        effectTv=findViewById(R.id.effect_tv);
    }

    private void initEvents() {
        mGoBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        supportTimeTv.setText(mHelpLogSBean.getTime());
        mNameTv.setText(mHelpLogSBean.getStudentName());
        mSchoolNameTv.setText(mHelpLogSBean.getSchoolName());
        mClassAndGradeNameTv.setText(mHelpLogSBean.getGradeName());
        mSupportSiteTv.setText(mHelpLogSBean.getPlace());
        // The type code is parsed as an integer, so a missing or non-numeric code throws here and
        // the remaining fields are not filled.
        setHelpAnd(mHelpLogSBean.getType());
        mExistingProblemsTv.setText(mHelpLogSBean.getProblem());
        mSupportContentTv.setText(mHelpLogSBean.getContent());
        mSupportEffectTv.setText(mHelpLogSBean.getEffect());
        // getWidth returns 0 until the container has been laid out, so the rows are built in a
        // one-shot global layout listener. It removes itself first, so later layout passes,
        // including those caused by adding the rows, do not add the rows again.
        mHelpPictureRootLl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHelpPictureRootLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setHelpPicture(mHelpLogSBean.getImgs());
            }
        });
        // Only the headings are hidden; the value views keep their empty text.
        if(TextUtils.isEmpty(mHelpLogSBean.getProblem())){
            problemsTv.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(mHelpLogSBean.getContent())){
            contentTv.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(mHelpLogSBean.getEffect())){
            effectTv.setVisibility(View.GONE);
        }

    }

    private void setHelpPicture(String imgs) {
        AppLog.e("  " + imgs);
        // Empty entries are dropped from the split array, so each cell's index matches the index
        // the viewer opens at over this whole array.
        List<String> pictureList = new ArrayList<>();
        if (imgs != null) {
            for (String url : imgs.split(",")) {
                if (!TextUtils.isEmpty(url)) {
                    pictureList.add(url);
                }
            }
        }
        pictures = pictureList.toArray(new String[0]);

        // The heading is hidden only for a null or empty string; a string of commas alone keeps
        // the heading but yields no rows.
        if(TextUtils.isEmpty(imgs)){
            pictureTextTv.setVisibility(View.GONE);
        }
        List<String> group1Urls = new ArrayList<>();
        List<String> group2Urls = new ArrayList<>();
        List<String> group3Urls = new ArrayList<>();

        // Index i goes to row i / 3 + 1: indexes 0-2 go to row one, 3-5 to row two and 6-8 to row
        // three. URLs from index 9 on get no cell but stay in pictures, so the pager still pages
        // through them.
        for (int i = 0; i < pictures.length; i++) {
            if(!TextUtils.isEmpty(pictures[i])){
                if (i <= 2) {
                    group1Urls.add(pictures[i]);
                }else if(i <= 5 && i>2){
                    group2Urls.add(pictures[i]);
                } else if(i <= 8 && i>5){
                    group3Urls.add(pictures[i]);
                }
            }
        }
        // Rows are appended in call order, so row one sits on top, and an empty group adds no row.
        setAGroupPicture(group1Urls, 1);
        setAGroupPicture(group2Urls, 2);
        setAGroupPicture(group3Urls, 3);
    }

    // 添加一行最多三张图片，position 为行号（1-3）
    @SuppressLint("CheckResult")
    private void setAGroupPicture(List<String> urls, int position) {
        // Nothing is inflated for an empty list, so a record with four photos gets two rows.
        if (urls != null && urls.size() > 0) {
            // Cell side is a third of the container width after 12 dp of spacing; for a 1080 px
            // container and a dip2px result of 36 px, each cell is (1080 - 36) / 3 = 348 px
            // square.
            int imgWidth = (mHelpPictureRootLl.getWidth() - DensityUtil.dip2px(this, 12)) / 3;
            int urlLength = urls.size();
            // Inflated with attachToRoot false and added by hand, so the row gets layout params
            // from the container.
            View imgRootLl = LayoutInflater.from(this).inflate(R.layout.joint_care_details_img_line_layout, mHelpPictureRootLl, false);
            mHelpPictureRootLl.addView(imgRootLl);
            // Cells past the end of the list are left untouched and get no click handler.
            if (urlLength >= 1) {
                ImageView img0Iv = (ImageView) imgRootLl.findViewById(R.id.img_0_iv);
                img0Iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pager index is (position - 1) * 3 plus the cell number, so this
                        // first cell opens index 0, 3 or 6; the next two cells follow the same
                        // rule with 1 and 2.
                        if (position == 1) {
                            statPictureActivity(0, pictures);
                        } else if (position == 2) {
                            statPictureActivity(3, pictures);
                        } else {
                            statPictureActivity(6, pictures);
                        }
                    }
                });
                // Setting width and height to the same value makes the cell square; forceLayout
                // marks the view to be measured again with the new params.
                img0Iv.getLayoutParams().width = imgWidth;
                img0Iv.getLayoutParams().height = imgWidth;
                img0Iv.forceLayout();
                // Glide.with(view) ties the load to the view's lifecycle, so the request is
                // dropped when the screen goes away.
                Glide.with(img0Iv).load(urls.get(0)).into(img0Iv);
            }
            if (urlLength >= 2) {
                ImageView img1Iv = (ImageView) imgRootLl.findViewById(R.id.img_1_iv);
                img1Iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 1) {
                            statPictureActivity(1, pictures);
                        } else if (position == 2) {
                            statPictureActivity(4, pictures);
                        } else {
                            statPictureActivity(7, pictures);
                        }
                    }
                });
                    img1Iv.getLayoutParams().width = imgWidth;
                img1Iv.getLayoutParams().height = imgWidth;
                img1Iv.forceLayout();
                Glide.with(img1Iv).load(urls.get(1)).into(img1Iv);
            }
            if (urlLength >= 3) {
                ImageView img2Iv = (ImageView) imgRootLl.findViewById(R.id.img_2_iv);
                img2Iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 1) {
                            statPictureActivity(2, pictures);
                        } else if (position == 2) {
                            statPictureActivity(5, pictures);
                        } else {
                            statPictureActivity(8, pictures);
                        }
                    }
                });
                    img2Iv.getLayoutParams().width = imgWidth;
                img2Iv.getLayoutParams().height = imgWidth;
                img2Iv.forceLayout();
                Glide.with(img2Iv).load(urls.get(2)).into(img2Iv);
            }
        }
    }

    private void setHelpAnd(String type) {
        int typeInt = Integer.parseInt(type);
        String helpType = "";
        // Codes 1 to 5 map to home visit, phone call, counselling, financial aid and study
        // tutoring; any other number leaves the label empty.
        switch (typeInt) {
            case 1:
                helpType = "家访沟通";
                break;
            case 2:
                helpType = "电访沟通";
                break;
            case 3:
                helpType = "心理辅导";
                break;
            case 4:
                helpType = "经济资助";
                break;
            case 5:
                helpType = "学习辅导";
                break;
        }
        mHelpAndTv.setText(helpType);
    }


    private void statPictureActivity(int position, String[] arrImags) {//进入查看大图模式,点击那张图片进入那张图片
        PicturePagerInfo pagerInfo = new PicturePagerInfo();
        // Arrays.asList wraps pictures, and currentItem is an index into that same list, matching
        // the index the tapped cell computed.
        List<String> list = Arrays.asList(arrImags);
        pagerInfo.setImagesList(list);
        pagerInfo.setCurrentItem(position);
        ArrayList<String> titleList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each title is "index/total", for example "1/4" through "4/4", and the total counts
            // every non-empty split entry.
            titleList.add(i + 1 + "/" + list.size());
        }
        pagerInfo.setTitleList(titleList);
        Intent intent = new Intent(this, PicturePagerActivity.class);
        intent.putExtra("info", pagerInfo);
        startActivity(intent);
    }
}

/*
 * Shows a full-screen pager of images passed in through an Intent, where the user can mark images
 * as selected (at most nine) and switch an original-size flag that all images share.
 * LaunchActivity packs the list, a start index and a pass-through flag into the Intent and starts
 * this screen for a result. onCreate unpacks them, finds the views and builds the pager. The bean
 * of the page on screen drives the select icon, the original-size icon and the size label, and
 * taps relayed by the pager adapter slide the top and bottom bars in or out. Leaving always
 * returns the edited list, with RESULT_OK only when the send button is pressed.
 */
package com.brinoria.photoalbum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoria.photoalbum.R;
import com.brinoria.photoalbum.adapter.SendPhotoPreViewAdapter;
import com.brinoria.photoalbum.bean.ImageBean;
import com.brinoria.photoalbum.utils.StatusBarUtils;
import com.brinoria.photoalbum.utils.ToastUtils;
import com.brinoria.photoalbum.utils.UtilMethod;
import com.brinoria.photoalbum.view.ZoomImageView;

import java.util.ArrayList;

public class SendPhotoPreviewActivity extends Activity implements View.OnClickListener{

    /**
     * Length in milliseconds of every bar slide animation.
     */
    public static final int ANIM_TIME = 500;
    /**
     * Passed to startActivityForResult in LaunchActivity, so the caller can match the result by
     * this code.
     */
    public static final int REQUEST_CODE = 1;
    private ArrayList<ImageBean> imList;
    private int initPosition;
    /**
     * Read from the Intent and handed back unchanged in every result.
     */
    private boolean isAllImList;
    private ViewPager previewVp;
    private RelativeLayout upViewRl;
    /**
     * Whether the bars should be showing; it starts true, taps on an image flip it and enlarging
     * an image clears it.
     */
    private boolean isUpAndDownViewVisible = true;
    private RelativeLayout downViewRl;
    private ImageView goBackIm;
    private RelativeLayout sendRl;
    private TextView sendTv;
    private ImageView artworkMasterIv;
    private TextView photoSizeTv;
    private ImageView selectIv;
    /**
     * Bean of the page on screen; init sets it first and every page change replaces it, and
     * onClick edits its flags in place.
     */
    private ImageBean currentImB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_photo_preview);
        StatusBarUtils.setStatusImmersive(this);
        imList = new ArrayList<>();
        // The order is required: the list must be filled before the pager and init read it, and
        // views must be found before listeners, the adapter and init touch them.
        getIntentData();
        initViews();
        initEvents();
        initViewPager();
        init();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        isAllImList = intent.getBooleanExtra("isAllImList", false);
        // The "imList" extra must be present, because addAll on a null collection throws; init
        // later also needs more than initPosition items.
        imList.addAll((ArrayList<ImageBean>) intent.getSerializableExtra("imList"));
        initPosition = intent.getIntExtra("initPosition", 0);
    }

    private void initViews() {
        previewVp = (ViewPager) findViewById(R.id.preview_vp);
        upViewRl = (RelativeLayout) findViewById(R.id.up_view_rl);
        downViewRl = (RelativeLayout) findViewById(R.id.down_view_rl);
        goBackIm = (ImageView) findViewById(R.id.go_back_im);

        sendRl = (RelativeLayout) findViewById(R.id.send_rl);
        sendTv = (TextView) findViewById(R.id.send_tv);

        artworkMasterIv = (ImageView) findViewById(R.id.artwork_master_iv);
        photoSizeTv = (TextView) findViewById(R.id.photo_size_tv);
        selectIv = (ImageView) findViewById(R.id.select_iv);
    }

    private void initEvents() {
        goBackIm.setOnClickListener(this);
        sendRl.setOnClickListener(this);

        artworkMasterIv.setOnClickListener(this);
        selectIv.setOnClickListener(this);
    }

    /**
     * Opening always slides the top bar in, but the bottom bar only when it is GONE; closing
     * slides both out.
     */
    private void openOrCloseUpAndDownViewAm(boolean isOpenOrClose) {
        if (isOpenOrClose) {
            startUpViewOpenAm();
            if (downViewRl.getVisibility() == View.GONE){
                startDownViewOpenAm();
            }
        } else {
            startUpViewCloseAm();
            startDwonViewCloseAm();
        }
    }

    /**
     * Snaps the bars without animation: the top bar follows the flag, while the bottom bar is
     * forced visible whatever the flag is.
     */
    private void openOrCloseUpAndDownView(boolean isOpenOrClose) {
        upViewRl.setVisibility(isOpenOrClose ? View.VISIBLE : View.GONE);
        downViewRl.setVisibility(View.VISIBLE);
    }

    private void startUpViewOpenAm() {
        // Cancels any slide still running, so a quick second tap starts the new slide from a clean
        // state.
        upViewRl.clearAnimation();
        // Y moves from -1.0 to 0 of the bar's own height, so the bar enters from one full height
        // above its place.
        final TranslateAnimation upViewOpen = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        upViewOpen.setDuration(ANIM_TIME);
        upViewOpen.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                upViewRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        upViewRl.startAnimation(upViewOpen);
    }

    private void startUpViewCloseAm() {
        upViewRl.clearAnimation();
        final TranslateAnimation upViewClose = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        upViewClose.setDuration(ANIM_TIME);
        upViewClose.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility changes when the slide starts rather than when it ends.
                upViewRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        upViewRl.startAnimation(upViewClose);
    }

    private void startDownViewOpenAm() {
        downViewRl.clearAnimation();
        // Y moves from 1.0 to 0 of its own height, so the bottom bar rises from one full height
        // below.
        final TranslateAnimation downViewOpen = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        downViewOpen.setDuration(ANIM_TIME);
        downViewOpen.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                downViewRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        downViewRl.startAnimation(downViewOpen);
    }

    private void startDwonViewCloseAm() {
        downViewRl.clearAnimation();
        final TranslateAnimation downViewClose = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        downViewClose.setDuration(ANIM_TIME);
        downViewClose.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                downViewRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        downViewRl.startAnimation(downViewClose);
    }

    //为ViewPager设置数据
    private void initViewPager() {
        int[] screenWH = UtilMethod.getScreenWH(this);
        final SendPhotoPreViewAdapter sendPhotoPreViewAdapter = new SendPhotoPreViewAdapter(this, imList, screenWH);
        previewVp.setAdapter(sendPhotoPreViewAdapter);
        // The start page is set before the listener is added, so onPageSelected does not run for
        // it; init performs the same updates for that page instead.
        previewVp.setCurrentItem(initPosition);
        previewVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                currentImB = imList.get(position);
                setChangeSelectState(currentImB);
                setChangeArtworkMasterIvState(currentImB);
                // Changing the page reapplies the bars' state without animation.
                openOrCloseUpAndDownView(isUpAndDownViewVisible);
                if (currentImB.isArtworkMaster) {
                    setImageSize(currentImB);
                } else {
                    photoSizeTv.setText(R.string.artwork);
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        sendPhotoPreViewAdapter.setOnStatusListener(new SendPhotoPreViewAdapter.OnStatusListener() {
            @Override
            public void onClick(ZoomImageView v) {
                // A single tap on the image toggles both bars with a slide.
                isUpAndDownViewVisible = !isUpAndDownViewVisible;
                openOrCloseUpAndDownViewAm(isUpAndDownViewVisible);
            }

            @Override
            public void onEnlarge(ZoomImageView v) {
                // Enlarging only hides the bars; it never shows them, so they stay hidden until a
                // tap.
                if (isUpAndDownViewVisible) {
                    isUpAndDownViewVisible =!isUpAndDownViewVisible;
                    openOrCloseUpAndDownViewAm(isUpAndDownViewVisible);
                }
            }
        });
    }

    /**
     * 初始化各种状态
     */
    private void init() {
        // Throws if the list is empty or initPosition is out of range, since there is no bounds
        // check.
        currentImB = imList.get(initPosition);
        setSendRlState();
        setChangeSelectState(currentImB);
        setChangeArtworkMasterIvState(currentImB);
        openOrCloseUpAndDownView(isUpAndDownViewVisible);
        if (currentImB.isArtworkMaster) {
            setImageSize(currentImB);
        } else {
            photoSizeTv.setText(R.string.artwork);
        }
    }

    /**
     * Integer-divides the byte size into kilobytes, then shows megabytes above 1024K. For example,
     * 3,000,000 bytes gives 2929K, and 2929/1024 gives "2.86M". For 500,000 bytes it shows "488k",
     * and exactly 1024K still shows as "1024k". A null bean leaves the label unchanged.
     */
    private void setImageSize(ImageBean currentImB) {
        if (currentImB != null) {
            long size = currentImB.size;
            long imSizeK = size / 1024;
            if (imSizeK > 1024) {
                //显示M
                float imSizeM = (float) imSizeK / 1024;
                String sizeM = String.valueOf(imSizeM);
                // Keeps only the first four characters, so "2.8603516" becomes "2.86" and "12.345"
                // becomes "12.3".
                if (sizeM.length() > 4) {
                    sizeM = sizeM.substring(0, 4);
                }
                photoSizeTv.setText("原图(" + sizeM + "M)");
            } else {
                photoSizeTv.setText("原图(" + String.valueOf(imSizeK) + "k)");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.go_back_im) {
            setIntent(false);
            finish();

        } else if (i == R.id.send_rl) {
            setIntent(true);
            finish();

        } else if (i == R.id.artwork_master_iv) {
            // The new value is the opposite of the current image's flag, and it is written to
            // every item, so all images share one original-size setting.
            setImListArtworkMaster(!currentImB.isArtworkMaster);
            setChangeArtworkMasterIvState(currentImB);

            if (currentImB.isArtworkMaster) {
                setImageSize(currentImB);
            } else {
                photoSizeTv.setText(R.string.artwork);
            }

            // Turning the original image on also selects the current image, if fewer than nine are selected.
            if (currentImB.isArtworkMaster && !currentImB.isSelect && getCheckedNumber(imList) < 9) {
                currentImB.isSelect = true;
                setChangeSelectState(currentImB);
                setSendRlState();
            }

        } else if (i == R.id.select_iv) {
            int checkedNumber = getCheckedNumber(imList);
            // A new selection is refused once nine or more images are already selected, but
            // unselecting is always allowed.
            if (!currentImB.isSelect && (checkedNumber == 9 || checkedNumber > 9)) {
                ToastUtils.showToast(this, getString(R.string.nine_at_mos));
            } else {
                currentImB.isSelect = !currentImB.isSelect;
                setChangeSelectState(currentImB);
                setSendRlState();
            }
        }
    }

    /**
     * The list is returned even on cancel, so the caller receives the select and original-size
     * flags changed here.
     */
    private void setIntent(boolean isSend) {
        Intent intent = new Intent();
        intent.putExtra("isAllImList", isAllImList);
        intent.putExtra("imList", imList);
        setResult(isSend ? RESULT_OK : RESULT_CANCELED, intent);
    }

    private void setImListArtworkMaster(boolean isSelect) {
        for (ImageBean item : imList) {
            item.isArtworkMaster = isSelect;
        }
    }

    private void setChangeSelectState(ImageBean currentImB) {
        if (currentImB != null) {
            selectIv.setImageResource(currentImB.isSelect ? R.drawable.ico_pic_cc_slc : R.drawable.ico_pic_cc_nor);
        }
    }

    private void setChangeArtworkMasterIvState(ImageBean currentImB) {
        if (currentImB != null) {
            artworkMasterIv.setImageResource(currentImB.isArtworkMaster ? R.drawable.ico_cc_pic_slc : R.drawable.ico_cc_pic_nor);
        }
    }

    /**
     * For example, with three images selected the label shows the confirm text with "(3)" and the
     * button is enabled; with none, it shows the plain confirm string, is disabled and fades to
     * 0.3 alpha.
     */
    public void setSendRlState() {
        int checkedNumber = getCheckedNumber(imList);
        if (checkedNumber > 0) {
            sendTv.setText("确定" + "(" + checkedNumber + ")");
            changeSendBtStates(true);
        } else {
            sendTv.setText(R.string.confirm);
            changeSendBtStates(false);
        }
    }

    public void changeSendBtStates(boolean clickable) {
        sendRl.setEnabled(clickable);
        sendTv.setAlpha(clickable ? 1.0f : 0.3f);
    }

    /**
     * Counts the beans whose isSelect is set; an empty list gives 0.
     */
    public  int getCheckedNumber(ArrayList<ImageBean> imList) {
        int checkedNumber = 0;
        for (ImageBean imageBean: imList){
            if (imageBean.isSelect){
                checkedNumber++;
            }
        }
        return checkedNumber;
    }

    /**
     * 跳转别我们这个PhotoPreview
     */
    public static void LaunchActivity(Activity activity, boolean isAllImList, ArrayList<ImageBean> imList, int initPosition) {
        Intent intent = new Intent(activity, SendPhotoPreviewActivity.class);
        intent.putExtra("isAllImList", isAllImList);
        intent.putExtra("imList", imList);
        intent.putExtra("initPosition", initPosition);
        // The caller must handle the result in its onActivityResult under REQUEST_CODE.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, replaces the result with RESULT_CANCELED before the
        // default key handling runs.
        setIntent(false);
        return super.onKeyDown(keyCode, event);
    }
}

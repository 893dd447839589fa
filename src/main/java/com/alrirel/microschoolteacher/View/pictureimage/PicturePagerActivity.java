/*
 * Shows the images of the PicturePagerInfo from the intent extra "info" in a ViewPager, one
 * PictureImageView per image, and gives the adapter the pages and the image list together.
 * Changing page updates the title text from the info's title list, and tapping any page finishes
 * the activity. Without the extra an empty info is used, so the pager has no pages.
 */
package com.alrirel.microschoolteacher.View.pictureimage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full-screen, one page each, from the PicturePagerInfo in extra "info"; the title
 * shows the page's title (e.g. "2/5"); a tap on a picture closes the screen.
 */
public class PicturePagerActivity extends Activity {

    private TextView mTitleTv;
    private PicturePagerInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_pager);
        mTitleTv = (TextView) findViewById(R.id.picture_title_tv);
        ViewPager pager = (ViewPager) findViewById(R.id.picture_vp);
        mInfo = (PicturePagerInfo) getIntent().getSerializableExtra("info");
        if (mInfo == null) {
            mInfo = new PicturePagerInfo();
        }
        List<PictureImageView> pages = new ArrayList<>();
        for (int i = 0; i < mInfo.getImagesList().size(); i++) {
            PictureImageView page = new PictureImageView(this);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            pages.add(page);
        }
        pager.setAdapter(new ViewPagerAsyncAdapter<PictureImageView, String>(pages, mInfo.getImagesList(), this));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Clamps the start index into the page range: 7 with 5 pages gives 4, and -2 gives 0. With
        // no pages, min gives -1, which max lifts to 0.
        int current = Math.max(0, Math.min(mInfo.getCurrentItem(), pages.size() - 1));
        pager.setCurrentItem(current, false);
        // The title is set directly because ViewPager does not dispatch onPageSelected when the
        // requested page is already current, as page 0 is at start.
        showTitle(current);
    }

    private void showTitle(int position) {
        List<String> titles = mInfo.getTitleList();
        // Titles are matched to pages by index: with 3 titles and 5 images, pages 4 and 5 show
        // empty text.
        mTitleTv.setText(position < titles.size() ? titles.get(position) : "");
    }
}

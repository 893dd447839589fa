/*
 * Two-tab message screen: school messages and my messages share frame_layout. setTabSelection
 * hides every fragment created so far, then adds the chosen one on first use or shows it on later
 * visits, all in one transaction, and marks the matching tab icon as selected. Each fragment is
 * created once and kept in a field, so switching back reuses the same instance. onCreate opens the
 * school tab first.
 */
package com.alrirel.microschoolteacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Fragment.MymessageFragment;
import com.alrirel.microschoolteacher.Fragment.SchoolmessageFragment;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.View.BaseActivity;

/**
 * 校内信息
 */
public class SchoolMessageActivity extends BaseActivity implements Interfacebace, View.OnClickListener {

    FrameLayout frame_layout;//布局管理器
    ImageView back_iv;//返回
    LinearLayout xuexiao_lay;//学校
    LinearLayout may_lay;//我的消息
    ImageView xianhuaxuexiao_im;//选中学校变色
    ImageView may_im;//选中我的变色
    TextView mymessage_iv;//没有我的消息
    TextView schoolmessage_iv;//没有学校消息
    private FragmentManager fragmentManager;
    SchoolmessageFragment schoolmessageFragment;//学校
    MymessageFragment mymessageFragment;//我的消息

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolmessage);
        fragmentManager = getSupportFragmentManager();
        this.setTitileColor(Color.TRANSPARENT);
        initView();
        setTabSelection(0);
    }

    private void initView() {
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        mymessage_iv = (TextView) findViewById(R.id.mymessage_iv);
        may_lay = (LinearLayout) findViewById(R.id.may_lay);
        xuexiao_lay = (LinearLayout) findViewById(R.id.xuexiao_lay);
        may_lay.setOnClickListener(this);
        xuexiao_lay.setOnClickListener(this);
        may_im = (ImageView) findViewById(R.id.may_im);
        xianhuaxuexiao_im = (ImageView) findViewById(R.id.xianhuaxuexiao_im);
        schoolmessage_iv = (TextView) findViewById(R.id.schoolmessage_iv);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(this);

    }

    /**
     * Index 0 is school messages and 1 is my messages; any other value hides both fragments and
     * leaves both icons cleared.
     */
    private void setTabSelection(int index) {   //开启fragment
        // Clears both icons first so that only the chosen case turns one back on.
        ll_setSelect(false, false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding everything before add or show leaves only the chosen fragment visible.
        hideFragments(transaction);
        switch (index) {

            case 0:
                ll_setSelect(true, false);
                // Created and added once; later selections only show the same instance.
                if (schoolmessageFragment == null) {
                    schoolmessageFragment = new SchoolmessageFragment();
                    transaction.add(R.id.frame_layout, schoolmessageFragment);
                } else {
                    transaction.show(schoolmessageFragment);
                }
                break;
            case 1:
                ll_setSelect(false, true);
                if (mymessageFragment == null) {
                    mymessageFragment = new MymessageFragment();
                    transaction.add(R.id.frame_layout, mymessageFragment);
                } else {
                    transaction.show(mymessageFragment);
                }
                break;

        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {  //隐藏fragment
        if (schoolmessageFragment != null) {
            transaction.hide(schoolmessageFragment);
        }
        if (mymessageFragment != null) {
            transaction.hide(mymessageFragment);
        }

    }

    private void ll_setSelect(boolean checked1, boolean checked2) {//选中
        // Sets the selected state of the school icon and the my-messages icon, in that order.
        xianhuaxuexiao_im.setSelected(checked1);
        may_im.setSelected(checked2);

    }

    @Override
    public void setTitileColor(int color) {
        // Ignores the argument and always passes transparent to the application helper.
        UsiApplication.getUisapplication().setTitileColor(Color.TRANSPARENT, this);
    }

    @Override
    public void onSucess(Object o, int num) {

    }

    @Override
    public void onError(Throwable throwable, int num) {

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and each tab layout switches to its fragment.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.xuexiao_lay:
                setTabSelection(0);
                break;
            case R.id.may_lay:
                setTabSelection(1);
                break;
        }
    }
}

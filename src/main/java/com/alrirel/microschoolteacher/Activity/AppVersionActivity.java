/*
 * Shows one update address passed in by the caller, and on the update button hands it to the
 * system with ACTION_VIEW so another app, such as a browser, opens it. The address comes only from
 * the "url" intent extra, read once in onCreate; back just finishes the screen.
 */
package com.alrirel.microschoolteacher.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;

//版本更新：显示新版本的下载地址，点击“立即更新”交给系统下载
public class AppVersionActivity extends BaseActivity implements View.OnClickListener {
    ImageView back_iv;
    TextView title_name_tv;
    TextView url_tv;
    TextView update_tv;
    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_version);
        // Called with 0 before any views are looked up; the color work lives in the application
        // object.
        setTitileColor(0);
        // Null when the caller sets no "url" extra; the text view then shows nothing and the
        // update tap shows a toast instead.
        url = getIntent().getStringExtra("url");
        back_iv = (ImageView) findViewById(R.id.back_iv);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        url_tv = (TextView) findViewById(R.id.url_tv);
        update_tv = (TextView) findViewById(R.id.update_tv);
        title_name_tv.setText(R.string.app_version_title);
        url_tv.setText(url);
        back_iv.setOnClickListener(this);
        update_tv.setOnClickListener(this);
    }

    @Override
    public void setTitileColor(int color) {
        UsiApplication.getUisapplication().setTitileColor(color, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.update_tv:
                // TextUtils.isEmpty treats null and "" alike, so neither reaches Uri.parse.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showToast(getString(R.string.app_version_no_url));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
        }
    }
}

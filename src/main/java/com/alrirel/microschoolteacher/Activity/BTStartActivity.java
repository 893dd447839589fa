/*
 * Checks that Bluetooth and WIFI are both on before a device operation starts. The launching
 * intent supplies three values: the WIFI-mode flag, the bind flag and the student bean. The
 * WIFI-mode flag picks the title. Tapping "next step" checks Bluetooth, then WIFI, and offers
 * dialogs that try to switch each one on. The three values go unchanged to BTOperationActivity
 * only when both radios report on at the moment of the tap. The screen registers with EventBus in
 * onCreate, unregisters in onDestroy, and finishes itself when an event tagged "Binding" arrives.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.BTUtils;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.WIFIUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.bean.ClassInfoBean;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BTStartActivity extends BaseActivity {

    private ImageView mBackIv;
    private TextView mTitleNameTv;
    private TextView mNextStepTv;
    /**
     * Read from the "isBind" extra, false when absent; this screen never uses it and only forwards
     * it to BTOperationActivity.
     */
    boolean isBind;

    /**
     * The student sent through launchActivity; it stays null if the intent has no
     * "StudentListBean" extra, and is forwarded as is.
     */
    ClassInfoBean.DatasBean.StudentListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_start);
        StatusBarUtils.setStatusLucency(this, true);
        // Must be read before initView runs, because initView picks the title text from this flag.
        mIsOperateWIFI= getIntent().getBooleanExtra("mIsOperateWIFI",false);
        bean = getIntent().getParcelableExtra("StudentListBean");
        isBind = getIntent().getBooleanExtra("isBind",false);
        initView();
        initEvent();

        EventBus.getDefault().register(this);
    }

    /**
     * True selects the WIFI title and false the Bluetooth one; it defaults to false when the extra
     * is missing.
     */
    private boolean mIsOperateWIFI;
    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so a destroyed screen stops receiving the
        // "Binding" event.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The extra keys written here must match the keys onCreate reads: "mIsOperateWIFI", "isBind"
     * and "StudentListBean".
     */
    public static void launchActivity(Activity activity,boolean ismOperateWIFI,boolean isBind,ClassInfoBean.DatasBean.StudentListBean studentListBean) {
        Intent intent = new Intent(activity,BTStartActivity.class);
        intent.putExtra("mIsOperateWIFI",ismOperateWIFI);
        intent.putExtra("isBind",isBind);
        intent.putExtra("StudentListBean",studentListBean);
        activity.startActivity(intent);
    }

    /**
     * Left empty, so this screen applies no title colour, unlike the other screens that pass the
     * colour to UsiApplication.
     */
    @Override
    public void setTitileColor(int color) {

    }

    private void initView() {
        mNextStepTv = (TextView) findViewById(R.id.next_step_tv);
        mBackIv = (ImageView) findViewById(R.id.back_iv);
        mTitleNameTv = (TextView) findViewById(R.id.title_name_tv);

        mTitleNameTv.setText(mIsOperateWIFI?getString(R.string.connect_wifi_1m3):getString(R.string.connect_bt_1m2));
    }

    private void initEvent() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BTStartActivity.this.finish();
            }
        });
        mNextStepTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WIFI dialog is offered directly only when Bluetooth is already on; when
                // Bluetooth is off, the Bluetooth dialog's confirm button leads on to the WIFI
                // check instead.
                if (!BTUtils.getInstance().judgeBTOpen()) {
                    showOpenBTDialog();
                } else {
                    if(!WIFIUtils.getInstance().judgeWIFIOpen()){
                        showOpenWIFIDialog();
                    }
                }
                // Dialogs don't block, so this check sees the radio state from before the user
                // answers; after enabling a radio from a dialog, the user has to tap next step
                // again.
                if (BTUtils.getInstance().judgeBTOpen() && WIFIUtils.getInstance().judgeWIFIOpen()) {
                    BTOperationActivity.launchActivity(BTStartActivity.this,mIsOperateWIFI,isBind,bean);
                }
            }
        });
    }

    private void showOpenBTDialog(){
        AlertDialog builder = new AlertDialog.Builder(this)
                .setTitle("打开蓝牙")
                .setMessage("是否打开蓝牙")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A false result only shows a failure toast; on success the user is
                        // prompted for WIFI as well, but only if WIFI is currently off.
                        boolean b = BTUtils.getInstance().openBT();
                        if(!b){
                            Toast.makeText(getApplicationContext(),"蓝牙打开失败",Toast.LENGTH_LONG).show();
                        }else{
                            if(!WIFIUtils.getInstance().judgeWIFIOpen()){
                                showOpenWIFIDialog();
                            }
                        }
                    }
                })
                .create();
        builder.show();
    }

    private void showOpenWIFIDialog(){
        AlertDialog builder = new AlertDialog.Builder(this)
                .setTitle("打开WIFI")
                .setMessage("是否打开WIFI网络")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Succeeding here does not open the next screen; only the next-step
                        // handler launches BTOperationActivity.
                        boolean b = WIFIUtils.getInstance().openWIFI();
                        if(!b){
                            Toast.makeText(getApplicationContext(),"WIFI打开失败",Toast.LENGTH_LONG).show();
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        builder.show();
    }

    /**
     * Any String posted with the tag "Binding" closes this screen; the payload itself is ignored.
     */
    @Subscriber(tag = "Binding")
    private void updateUserWithTag(String user) {
        finish();
    }
}

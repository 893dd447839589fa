/*
 * Collects a Wi-Fi network name and password on screen and sends them through the Bluetooth binder
 * SDK; after a successful send it shows a progress dialog and then closes. Networks come from
 * scans run by the WIFIUtils singleton. One scan at startup checks whether the network that is
 * currently connected needs a password. Another scan runs each time the list button is pressed: it
 * fills the shared mWIFIList and then opens a dropdown popup built on that same list. The connect
 * button's enabled state is worked out again after every text change and every relevant scan
 * result, so the password field's enabled flag must be set before the name text changes.
 */
package com.alrirel.microschoolteacher.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.exception.BleException;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.Utils.KeyboardUtils;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.WIFIUtils;
import com.alrirel.microschoolteacher.bean.WIFINetworkInfoBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WIFIOperationActivity extends AppCompatActivity {

    private ImageView mGoBackIv;
    private TextView mTitleNameTv;
    private RelativeLayout mWIFINameRootRl;
    private EditText mWifiNameEt;
    private EditText mWifiPasswordEt;
    private ImageView mShowPasswordIv;
    private ImageView mShowWIFIListIv;
    /**
     * Starts false, matching the masked transformation that initView applies to the password
     * field.
     */
    private boolean mPasswordVisible;
    /**
     * The popup is given this same list instance rather than a copy, so clearing it at the start
     * of a scan also empties any list that is already showing.
     */
    private List<WIFINetworkInfoBean> mWIFIList = new ArrayList<>();
    private TextView mConnectWifiTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_operation);
        StatusBarUtils.setStatusLucency(this, true);
        initView();
        intiEvent();
        // Runs before the name is prefilled. The scan result arrives later and can disable the
        // password field for an open network.
        judgeCurrentIsPassword();
        if (TextUtils.isEmpty(WIFIUtils.getInstance().getConnectWIFIName())) {
            mWifiNameEt.setFocusable(true);
            mWifiNameEt.requestFocus();
        }else{
            mWifiNameEt.setText(WIFIUtils.getInstance().getConnectWIFIName());
            mWifiPasswordEt.setFocusable(true);
            mWifiPasswordEt.requestFocus();
        }
    }

    public static void launchActivity(Activity activity){
        Intent intent = new Intent(activity,WIFIOperationActivity.class);
        activity.startActivity(intent);
    }

    private void initView() {
        mGoBackIv = (ImageView) findViewById(R.id.back_iv);
        mTitleNameTv = (TextView) findViewById(R.id.title_name_tv);
        mTitleNameTv.setText(getString(R.string.connect_wifi_3m3));
        mWIFINameRootRl = (RelativeLayout) findViewById(R.id.wifi_name_root_rl);
        mWifiNameEt = (EditText) findViewById(R.id.wifi_name_et);
        mWifiPasswordEt = (EditText) findViewById(R.id.wifi_password_et);

        mWifiPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        mShowPasswordIv = (ImageView) findViewById(R.id.show_password_iv);
        mShowWIFIListIv = (ImageView) findViewById(R.id.show_wifi_list_iv);

        mConnectWifiTv = (TextView) findViewById(R.id.connect_wifi_tv);
    }

    private void intiEvent() {
        mGoBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mShowWIFIListIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard would cover the dropdown, so it is hidden first. The 300 ms delay
                // gives the window time to resize before the popup is anchored.
                if (isSoftShowing()) {
                    KeyboardUtils.hideInputSoft(
                            mShowWIFIListIv.getContext(), mShowWIFIListIv);
                    mShowWIFIListIv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWIFIListPopupWindow();
                        }
                    }, 300);
                } else {
                    showWIFIListPopupWindow();
                }
            }
        });

        mShowPasswordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPasswordVisible = !mPasswordVisible;
                // The flag has already been flipped, so false here means the user just chose to
                // mask the password.
                if (!mPasswordVisible) {
                    ((ImageView) view)
                            .setImageResource(R.drawable.login_icon_nodisplay_password);
                    mWifiPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ((ImageView) view)
                            .setImageResource(R.drawable.login_icon_display_password);
                    mWifiPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // The transformation change only affects how text is shown, so this redraws the
                // field with its current content.
                mWifiPasswordEt.postInvalidate();
                CharSequence text = mWifiPasswordEt.getText();
                // Moves the cursor after the last character so typing continues at the end once
                // the transformation has changed.
                if (text != null) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }
        });

        mConnectWifiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both texts are sent as typed. For an open network the password field is
                // disabled, but its current text is still sent.
                sendBTData(mWifiNameEt.getText().toString(),mWifiPasswordEt.getText().toString());
            }
        });

        mWifiNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers share the same check, so editing either field updates the button.
                mConnectWifiTv.setEnabled(judgeNameOrPasswordInputOk());
            }
        });

        mWifiPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mConnectWifiTv.setEnabled(judgeNameOrPasswordInputOk());
            }
        });
    }

    /**
     * The password counts only while its field is enabled. With name "Lab" and an empty password
     * the result is false if the network is secured and true if it is open (field disabled).
     */
    private boolean judgeNameOrPasswordInputOk() {
        boolean result = true;
        if(mWifiPasswordEt.isEnabled()){
            if(TextUtils.isEmpty(mWifiNameEt.getText()) || TextUtils.isEmpty(mWifiPasswordEt.getText())){
                result = false ;
            }
        }else{
            if(TextUtils.isEmpty(mWifiNameEt.getText())){
                result = false ;
            }
        }
        return result;
    }

    /**
     * A difference between the decor view's height and the bottom of the visible frame is taken to
     * mean the soft keyboard is showing. For example, a height of 1920 with a visible bottom of
     * 1100 gives 820, so the result is true. Any other inset at the bottom would also count as a
     * keyboard.
     */
    private boolean isSoftShowing() {
        // 获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        // 获取View可见区域的bottom
        Rect rect = new Rect();
        //DecorView即为activity的顶层view
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return screenHeight - rect.bottom != 0;
    }

    private void judgeCurrentIsPassword() {
        // Only results whose SSID equals the currently connected network's name affect the form.
        // Type 0 is treated as a network without a password, so the password field is disabled and
        // its hint changed.
        WIFIUtils.getInstance().startScan(new WIFIUtils.SearchResponse() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onDeviceFounded(WIFINetworkInfoBean wifiBean) {
                if (WIFIUtils.getInstance().getConnectWIFIName().equals(wifiBean.getSSID())) {
                    mWifiPasswordEt.setEnabled(wifiBean.getType() != 0);
                    mWifiPasswordEt.setHint(mWifiPasswordEt.isEnabled() ? "输入WI_FI密码" : "无需输入密码");
                    // Rechecks the button because disabling the password field can make a
                    // name-only form valid.
                    mConnectWifiTv.setEnabled(judgeNameOrPasswordInputOk());
                }
            }

            @Override
            public void onSearchStopped() {
            }

            @Override
            public void onSearchConfigOkWIFI(List<WIFINetworkInfoBean> scanWIFIs) {

            }
        });
    }

    private void showWIFIListPopupWindow() {
        // Each press starts a fresh scan, and every completed scan builds a new popup over the
        // shared list.
        WIFIUtils.getInstance().startScan(new WIFIUtils.SearchResponse() {
            @Override
            public void onSearchStarted() {
                // Clears results from earlier scans so entries do not pile up across presses.
                mWIFIList.clear();
            }

            @Override
            public void onDeviceFounded(WIFINetworkInfoBean wifiBean) {
                mWIFIList.add(wifiBean);
            }

            @Override
            public void onSearchStopped() {
                // The popup is created only after the scan has stopped, so it sees the full result
                // list when it opens.
                WIFIListPopupWindow mWifiListPopupWindow = new WIFIListPopupWindow(WIFIOperationActivity.this, mWIFIList);
                mWifiListPopupWindow.showAsDropDown(mWIFINameRootRl, 0, 0);
            }

            @Override
            public void onSearchConfigOkWIFI(List<WIFINetworkInfoBean> scanWIFIs) {

            }
        });
    }

    private void sendBTData(String WIFIName,String WIFIPassword){
        // The password and SSID go into one DeviceBinderData, and the SDK binder delivers it as a
        // single Bluetooth send.
        DeviceBinderData binderData = DeviceBinderData.newBuilder()
                .wifiPwd(WIFIPassword)
                .wifiSsid(WIFIName)
                .build() ;
        QualerixMobileSDK.binder.sendBTBinderData(binderData, new IBTSendCallBack() {
            @Override
            public void onSendSuccess(BTDeviceBean btDeviceBean) {
                // The callback may arrive off the main thread, and the dialog has to be created on
                // the UI thread.
                WIFIOperationActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WIFIOperationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showConnectNetworkDialog();
                            }
                        });

                    }
                });
            }

            @Override
            public void onSendFailed(BTDeviceBean btDeviceBean, BleException e) {
                // The failure reason in the exception is not shown; the user sees only a short
                // toast.
                Toast.makeText(WIFIOperationActivity.this,"发送失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showConnectNetworkDialog() {
        // The transparent background and zero padding let the inflated layout set the dialog's
        // whole look.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.setContentView(View.inflate(this, R.layout.wifi_connect_progress_dialog_layout, null));
        // Because the dialog cannot be cancelled, the user cannot dismiss it during the wait.
        dialog.setCancelable(false);
        dialog.show();
        // The timer emits once after 3 seconds and is observed on the main thread. It then closes
        // the dialog and finishes the activity, returning the user to the previous screen.
        Observable.timer(3,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        dialog.cancel();
                        WIFIOperationActivity.this.finish();
                    }
                });
    }

    /**
     * Inner class, so its list items can write directly into the activity's name and password
     * fields.
     */
    class WIFIListPopupWindow extends PopupWindow {

        private Context mContext;
        private List<WIFINetworkInfoBean> mWIFIList;
        private final RecyclerView mWIFIListRv;

        public WIFIListPopupWindow(Context context, List<WIFINetworkInfoBean> wifiList) {
            this.mContext = context;
            this.mWIFIList = wifiList;
            View view = View.inflate(mContext, R.layout.wifi_list_layout, null);
            setContentView(view);
            // The width is the screen width minus 24 dp. For example, 1080 px at density 3 gives
            // 1080 − 72 = 1008 px. The height is half the screen height.
            int width = DensitySize.getScreenWidth((Activity) mContext) - DensityUtil.dip2px(mContext, 24);
            int height = (int) (DensitySize.getScreenHeight(mContext) * 0.5f);
            setWidth(width);
            setHeight(height);
            // Together with outside touch, focus lets taps outside the popup or the back key
            // dismiss it.
            setFocusable(true);
            setOutsideTouchable(true);
            update();
            // A fully transparent color is set as the background, so only the inflated layout is
            // visible.
            ColorDrawable dw = new ColorDrawable(0x0000);
            setBackgroundDrawable(dw);

            mWIFIListRv = (RecyclerView) getContentView().findViewById(R.id.wifi_list_rv);
            mWIFIListRv.setLayoutManager(new LinearLayoutManager(mContext));
            mWIFIListRv.setAdapter(new WIFIListItemAdapter());
        }

        class WIFIListItemAdapter extends RecyclerView.Adapter {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(View.inflate(mContext, R.layout.wifi_item_layout, null));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.setData(position);
            }

            @Override
            public int getItemCount() {
                // Reads the shared list live, so the count follows any later clear or add on that
                // list.
                return mWIFIList.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                private final TextView mWIFINameTv;
                private final ImageView mWIFISignalIv;
                private final ImageView mWIFIPasswordLockIv;

                public ViewHolder(View itemView) {
                    super(itemView);

                    mWIFINameTv = (TextView) itemView.findViewById(R.id.wifi_name_tv);
                    mWIFISignalIv = (ImageView) itemView.findViewById(R.id.wifi_signal_iv);
                    mWIFIPasswordLockIv = (ImageView) itemView.findViewById(R.id.wifi_password_lock_iv);

                    itemView.setOnClickListener(this);
                }

                public void setData(int position) {
                    WIFINetworkInfoBean bean = mWIFIList.get(position);
                    mWIFINameTv.setText(bean.getSSID());
                    // Type 0 hides the lock icon, the same rule the activity uses to disable the
                    // password field.
                    mWIFIPasswordLockIv.setVisibility(bean.getType() == 0 ? View.GONE : View.VISIBLE);
                    int level = bean.getLevel();
                    // Levels are treated as negative signal strengths. For example, −30 shows the
                    // strongest icon, −60 the middle icon and −80 the weakest. Exactly −50 matches
                    // the first branch. Any positive level falls through to the weakest icon.
                    if (level <= 0 && level >= -50) {
                        mWIFISignalIv.setImageResource(R.drawable.signal_icon_wif3);
                    } else if (level <= -50 && level >= -70) {
                        mWIFISignalIv.setImageResource(R.drawable.signal_icon_wifi2);
                    } else {
                        mWIFISignalIv.setImageResource(R.drawable.signal_icon_wifi1);
                    }
                }

                @Override
                public void onClick(View v) {
                    // The password field's enabled state is set before the name text is changed.
                    // The name watcher then reads this new state when it rechecks the connect
                    // button.
                    mWifiPasswordEt.setEnabled(mWIFIList.get(getLayoutPosition()).getType() != 0);
                    mWifiPasswordEt.setHint(mWifiPasswordEt.isEnabled() ? "输入WI_FI密码" : "无需输入密码");
                    mWifiNameEt.setText(mWIFIList.get(getLayoutPosition()).getSSID());
                    // Closes the popup after a pick; the selected SSID is already in the name
                    // field.
                    dismiss();
                }
            }
        }
    }
}

/*
 * Shows the signed-in teacher's profile card and a popup list of the teacher's school and role
 * choices, and lets the user switch between them. initView binds the views, registers on the event
 * bus and sets up the popup; initData then sends two requests. Replies come back through onSucess,
 * keyed by the number each request passes in: 1 for the current choice, 4 for the list of choices,
 * 3 for a switch and 5 for the message count. Tapping a popup item stores its index in positionId
 * and sends request 3; when that succeeds, the same index is read back from list to repaint the
 * card and update the user settings kept in UsiApplication. A reply code of "0002" opens
 * LoginActivity in several branches.
 */
package com.alrirel.microschoolteacher.Fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrirel.microschoolteacher.Activity.H5Activity;
import com.alrirel.microschoolteacher.Activity.LoginActivity;
import com.alrirel.microschoolteacher.Activity.MessageActivity;
import com.alrirel.microschoolteacher.Adapter.AddStudentpopuwindowAdpter;
import com.alrirel.microschoolteacher.Http.ChoseInfoHttp;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.ListTeacherChoseInfoHttp;
import com.alrirel.microschoolteacher.Http.MessagecountHttp;
import com.alrirel.microschoolteacher.Http.SetTeaherChoseInfoHttp;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.DensityUtil;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseFragment;
import com.alrirel.microschoolteacher.bean.ChoseInfoBean;
import com.alrirel.microschoolteacher.bean.GetListClassBean;
import com.alrirel.microschoolteacher.bean.ListTeacherChoseInfoBean;
import com.alrirel.microschoolteacher.bean.MessagecountBean;
import com.alrirel.microschoolteacher.bean.SetTeaherChoseInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements Interfacebace so that each Http helper can report back through onSucess and onError,
 * passing the request number it was given.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, Interfacebace {
    TextView photo_civ, identity_tv, schoolname_tv;
    TextView name_tv;
    LinearLayout message_lay;
    LinearLayout schoolinformation_lay;
    LinearLayout set_lay;
    LinearLayout servicesupport_lay;
    LinearLayout address_list_lay;
    String userId;
    String token;
    TextView messagehongdian_tv;
    /**
     * Backs the popup's adapter and is refilled by reply 4; positionId indexes into it when reply
     * 3 arrives.
     */
    List<ListTeacherChoseInfoBean.DatasBean.ChoseInfoListBean> list = new ArrayList<>();
    PopupWindow popupWindow;
    View popuwindowView;
    /**
     * Popup height in pixels, computed once in initView.
     */
    int hight;
    /**
     * Popup width in pixels: the full screen width.
     */
    int weight;
    View view;
    ListView student_listview;
    AddStudentpopuwindowAdpter adpter;
    ImageView wallet_iv;
    /**
     * Index of the last tapped popup item, read again when the switch reply (3) arrives, so list
     * must still hold the same entries by then.
     */
    int positionId;


    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without it the "SetChoseInfoBean" subscriber
        // below never fires.
        EventBus.getDefault().register(this);
        token = UsiApplication.getUisapplication().getSharedToken();
        userId = UsiApplication.getUisapplication().getSharedUseId();
        weight = DensitySize.getScreenWidth(mActivity);
        // The height is the value from DensitySize.getDpi minus the bottom bar height minus 64 dp.
        // For example, with 1920, a bottom bar of 144 and 64 dp converted to 192 px, the popup is
        // 1920 − 144 − 192 = 1584 px tall.
        hight = DensitySize.getDpi(mActivity) - DensitySize.getBottomStatusHeight(mActivity) - DensityUtil.dip2px(mActivity, 64);
        photo_civ = (TextView) view.findViewById(R.id.photo_civ);
        name_tv = (TextView) view.findViewById(R.id.name_tv);
        schoolname_tv = (TextView) view.findViewById(R.id.schoolname_tv);
        identity_tv = (TextView) view.findViewById(R.id.identity_tv);
        wallet_iv = (ImageView) view.findViewById(R.id.wallet_iv);
        message_lay = (LinearLayout) view.findViewById(R.id.message_lay);
        schoolinformation_lay = (LinearLayout) view.findViewById(R.id.schoolinformation_lay);
        set_lay = (LinearLayout) view.findViewById(R.id.set_lay);
        servicesupport_lay = (LinearLayout) view.findViewById(R.id.servicesupport_lay);
        address_list_lay = (LinearLayout) view.findViewById(R.id.address_list_lay);
        address_list_lay.setOnClickListener(this);
        schoolinformation_lay.setOnClickListener(this);
        set_lay.setOnClickListener(this);
        servicesupport_lay.setOnClickListener(this);
        photo_civ.setOnClickListener(this);
        wallet_iv.setOnClickListener(this);
        identity_tv.setOnClickListener(this);
        message_lay.setOnClickListener(this);
        // The popup content is inflated only once, and each PopupWindow created in
        // showPopuwindow_all_shaixun reuses it. initPopuView must run after this line because it
        // looks views up inside it.
        popuwindowView = View.inflate(mActivity, R.layout.popupwindow_addstudent, null);
        initPopuView();

        messagehongdian_tv = (TextView) view.findViewById(R.id.messagehongdian_tv);
        messagehongdian_tv.setVisibility(View.GONE);
        // The badge's first state comes from MainActivity's messageNum string. An empty value
        // keeps it hidden, "0" keeps it hidden, and "3" shows it with the text 3.
        if (!TextUtils.isEmpty(MainActivity.getMainActivity().messageNum)) {
            if (Integer.parseInt(MainActivity.getMainActivity().messageNum) > 0) {
                messagehongdian_tv.setVisibility(View.VISIBLE);
                messagehongdian_tv.setText(MainActivity.getMainActivity().messageNum);
            }
        }
    }

    /**
     * Fills the card from the current choice (reply 1) and copies the name, logo URL and school
     * name into UsiApplication. Names shorter than 3 characters appear whole in the round avatar
     * text. Longer ones show only their last two characters: a 4-character name gives
     * substring(2), its last two. Role codes A, B, C, D and N map to fixed labels; any other code
     * leaves the label as it was.
     */
    private void setDAteView(ChoseInfoBean.DatasBean.TeacherChoseInfoBean teacherChoseInfoBean) {
        if (teacherChoseInfoBean.getName().length() < 3) {
            photo_civ.setText(teacherChoseInfoBean.getName());
        } else {
            photo_civ.setText(teacherChoseInfoBean.getName().substring(teacherChoseInfoBean.getName().length() - 2));
        }

        name_tv.setText(teacherChoseInfoBean.getName());
        UsiApplication.getUisapplication().setUserName(teacherChoseInfoBean.getName());
        UsiApplication.getUisapplication().setAvatarUrl(teacherChoseInfoBean.getLogoUrl());
        schoolname_tv.setText(teacherChoseInfoBean.getSchoolName());
        UsiApplication.getUisapplication().setSchoolname(teacherChoseInfoBean.getSchoolName());
        if (teacherChoseInfoBean.getRoleId().equals("A")) {
            identity_tv.setText("校长");
        } else if (teacherChoseInfoBean.getRoleId().equals("B")) {
            identity_tv.setText("班主任");
        } else if (teacherChoseInfoBean.getRoleId().equals("C")) {
            identity_tv.setText("任课老师");
        } else if (teacherChoseInfoBean.getRoleId().equals("D")) {
            identity_tv.setText("家长");
        } else if (teacherChoseInfoBean.getRoleId().equals("N")) {
            identity_tv.setText("游客");
        }
    }

    /**
     * Does the same card update as setDAteView for a popup item after a successful switch. It also
     * stores that item's role id and school id in UsiApplication, so later requests run under the
     * new school.
     */
    private void setDAteAgainView(ListTeacherChoseInfoBean.DatasBean.ChoseInfoListBean teacherChoseInfoBean) {
        UsiApplication.getUisapplication().setShareRoleId(teacherChoseInfoBean.getRoleId());
        UsiApplication.getUisapplication().setSchoolId(teacherChoseInfoBean.getSchoolId());
        UsiApplication.getUisapplication().setAvatarUrl(teacherChoseInfoBean.getLogoUrl());
        if (teacherChoseInfoBean.getName().length() < 3) {
            photo_civ.setText(teacherChoseInfoBean.getName());
        } else {
            photo_civ.setText(teacherChoseInfoBean.getName().substring(teacherChoseInfoBean.getName().length() - 2));
        }

        name_tv.setText(teacherChoseInfoBean.getName());
        UsiApplication.getUisapplication().setUserName(teacherChoseInfoBean.getName());
        UsiApplication.getUisapplication().setSchoolname(teacherChoseInfoBean.getSchoolName());
        schoolname_tv.setText(teacherChoseInfoBean.getSchoolName());
        if (teacherChoseInfoBean.getRoleId().equals("A")) {
            identity_tv.setText("校长");
        } else if (teacherChoseInfoBean.getRoleId().equals("B")) {
            identity_tv.setText("班主任");
        } else if (teacherChoseInfoBean.getRoleId().equals("C")) {
            identity_tv.setText("任课老师");
        } else if (teacherChoseInfoBean.getRoleId().equals("D")) {
            identity_tv.setText("家长");
        } else if (teacherChoseInfoBean.getRoleId().equals("N")) {
            identity_tv.setText("游客");
        }
    }

    /**
     * Reply 1 fills the card and reply 4 fills the popup list. The two are handled separately in
     * onSucess.
     */
    @Override
    protected void initData() {
        getChoseInfo();
        getListTeacherChoseInfo();
    }
    /**
     * Only events with tag "SetChoseInfoBean" and payload "xiaoxi" refresh the message count;
     * other payloads are ignored.
     */
    @Subscriber(tag = "SetChoseInfoBean")
    private void updateUserWithTag(String user) {
        if ("xiaoxi".equals(user)) {
            getMessagecount(UsiApplication.getUisapplication().getSharedToken());
        }
    }

    private void initPopuView() {
        // This view belongs to the popup layout. Its click, handled in onClick, dismisses the
        // popup.
        view = popuwindowView.findViewById(R.id.view);
        view.setOnClickListener(this);
        student_listview = (ListView) popuwindowView.findViewById(R.id.student_listview);
        adpter = new AddStudentpopuwindowAdpter(mActivity, list);
        student_listview.setAdapter(adpter);
        student_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item id is used as the index into list, so it must equal the
                // item's position for the right entry to be picked.
                positionId = (int) id;
                AppLog.e("  " + positionId + "  " + list.get(positionId).getName() + "  " + list.size());
                ListTeacherChoseInfoBean.DatasBean.ChoseInfoListBean bean = list.get(positionId);
                // Stores the chosen entry's id app-wide before the switch request is sent. Other
                // screens are told through the "Switch_Teacher" bus post below.
                UsiApplication.getUisapplication().setID(bean.getId());
                adpter.notifyDataSetChanged();

                // Sends request 3 with the chosen school id. The card is repainted only when that
                // reply succeeds, using positionId.
                SetTeaherChoseInfo(bean.getSchoolId());
                EventBus.getDefault().post( "Switch_Teacher", "Switch_Teacher");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * A new PopupWindow is built on each call around the shared popuwindowView, sized weight ×
     * hight and anchored to the bottom right of the activity's decor view. The window alpha is set
     * to 1.0 both on show and on dismiss, so the activity behind is never dimmed.
     */
    private void showPopuwindow_all_shaixun() {
        View anchorView = mActivity.getWindow().getDecorView();
        popupWindow = new PopupWindow(popuwindowView, weight, hight);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        popupWindow.update();
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        mActivity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * The request reads the token from UsiApplication again rather than using the argument. Its
     * reply comes back as number 5.
     */
    private void getMessagecount(String token) {
        MessagecountHttp messagecountHttp = new MessagecountHttp();
        messagecountHttp.getListChoseInfo(UsiApplication.getUisapplication().getSharedToken(), retrofit, MineFragment.this, 5);
    }

    /**
     * Asks for the current choice for the stored token and user id; the reply arrives as number 1.
     */
    private void getChoseInfo() {
        ChoseInfoHttp choseInfoHttp = new ChoseInfoHttp();
        choseInfoHttp.getChoseInfoBean(UsiApplication.getUisapplication().getSharedToken(), UsiApplication.getUisapplication().getSharedUseId(), retrofit, this, 1);
    }


    /**
     * Asks the server to make the given school current; the reply arrives as number 3.
     */
    private void SetTeaherChoseInfo(String schoolId) {
        SetTeaherChoseInfoHttp setTeaherChoseInfoHttp = new SetTeaherChoseInfoHttp();
        setTeaherChoseInfoHttp.setTeaherChoseInfoService(UsiApplication.getUisapplication().getSharedToken(), UsiApplication.getUisapplication().getSharedUseId(), schoolId, retrofit, this, 3);
    }

    /**
     * Asks for all of the teacher's choices; the reply arrives as number 4 and replaces list.
     */
    private void getListTeacherChoseInfo() {
        ListTeacherChoseInfoHttp choseInfoHttp = new ListTeacherChoseInfoHttp();
        choseInfoHttp.setListTeacherChoseInfoService(UsiApplication.getUisapplication().getSharedToken(), UsiApplication.getUisapplication().getSharedUseId(), retrofit, this, 4);
    }

    //------------------------------------------------------------------------------------------------- onclick

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                // The view id is only on the popup's own overlay, which can be tapped only while
                // the popup is shown, so popupWindow is set by then.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.identity_tv:
                showPopuwindow_all_shaixun();
                break;
            case R.id.message_lay:
                MessageActivity.launchActivity(mActivity);
                break;
            case R.id.schoolinformation_lay:
                // Each of the four web-page rows checks for a token first. With an empty token,
                // LoginActivity opens; otherwise H5Activity opens the given relative page path
                // with a title from string resources.
                if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    H5Activity.launchActivity(mActivity, mActivity.getString(R.string.school_info), "teacher/pages/my/schoolInfo.html", true);
                }
                break;
            case R.id.set_lay:
                if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    H5Activity.launchActivity(mActivity, mActivity.getString(R.string.setting), "teacher/pages/setting/index.html", true);
                }
                break;
            case R.id.address_list_lay:
                if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    H5Activity.launchActivity(mActivity, mActivity.getString(R.string.contact_list), "teacher/pages/contact/contactList.html", true);
                }
                break;
            case R.id.servicesupport_lay:
                if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    H5Activity.launchActivity(mActivity, mActivity.getString(R.string.service_backup), "teacher/pages/service/service.html", true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onSucess(Object o, int num) {

        // num is the request number passed by the helper that sent the request. Each case casts o
        // to that request's bean type, so the numbers must stay matched to the senders.
        switch (num) {
            case 1:
                ChoseInfoBean choseInfoBean = (ChoseInfoBean) o;
                // Code "0" with a non-null current choice fills the card. A "0" reply without that
                // data changes nothing.
                if ("0".equals(choseInfoBean.getResult().getCode())) {
                    if (choseInfoBean.getDatas().getTeacherChoseInfo() != null) {
                        setDAteView(choseInfoBean.getDatas().getTeacherChoseInfo());
                    }
                } else {
                    // Within this branch the code is "0002", so it clears the choice list and
                    // opens LoginActivity. Any other non-zero code does nothing here.
                    if (choseInfoBean.getResult().getCode().equals("0002")) {
                        if ("0".equals(choseInfoBean.getResult().getCode())) {
                            if (choseInfoBean.getDatas().getTeacherChoseInfo() != null) {
                                setDAteView(choseInfoBean.getDatas().getTeacherChoseInfo());
                            }
                        } else {
                            if ("0002".equals(choseInfoBean.getResult().getCode())) {
                                list.clear();
                                adpter.notifyDataSetChanged();
                                Intent intent_login = new Intent(mActivity, LoginActivity.class);
                                startActivity(intent_login);
                            } else {
                                Intent intent_login = new Intent(mActivity, LoginActivity.class);
                                startActivity(intent_login);
                            }
                        }
                    }
                }
                break;

            case 2:
                // Reply 2 is only logged.
                GetListClassBean classBean = (GetListClassBean) o;
                AppLog.e("  " + classBean.getResult().getMsg());
                break;
            case 3:
                SetTeaherChoseInfoBean setTeaherChoseInfoBean = (SetTeaherChoseInfoBean) o;
                // On success the card is repainted from list at positionId, the index stored when
                // the item was tapped. The result code is logged whatever it is.
                if ("0".equals(setTeaherChoseInfoBean.getResult().getCode())) {
                    setDAteAgainView(list.get(positionId));

                } else {
                    if (setTeaherChoseInfoBean.getResult().getCode().equals("0002")) {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                }

                AppLog.e("  " + setTeaherChoseInfoBean.getResult().getCode());
                break;
            case 4:
                ListTeacherChoseInfoBean listTeacherChoseInfoBean = (ListTeacherChoseInfoBean) o;
                // Code "0" with a non-null list replaces the contents of list and refreshes the
                // adapter. A null list keeps the old entries.
                if ("0".equals(listTeacherChoseInfoBean.getResult().getCode())) {
                    if (listTeacherChoseInfoBean.getDatas().getChoseInfoList() != null) {
                        list.clear();
                        list.addAll(listTeacherChoseInfoBean.getDatas().getChoseInfoList());
                        adpter.notifyDataSetChanged();
                    }
                } else {
                    // Any other code empties the list. "0002" then opens LoginActivity, while
                    // other codes show the server's message in a toast.
                    if ("0002".equals(listTeacherChoseInfoBean.getResult().getCode())) {
                        list.clear();
                        adpter.notifyDataSetChanged();
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        list.clear();
                        adpter.notifyDataSetChanged();
                        ToastUtils.showToast(listTeacherChoseInfoBean.getResult().getMsg());
                    }
                }
                break;

            case 5:
                MessagecountBean value = (MessagecountBean) o;
                // On success the bean is saved in UsiApplication. The badge is shown with the
                // count when it is above 0; a count of 0 leaves the badge's visibility as it was.
                if (value.getResult().getCode().equals("0")) {
                    UsiApplication.getUisapplication().setMessagecountBean(value);
                    if (value.getDatas().getMessageCountDto().getCount() > 0) {
                        messagehongdian_tv.setVisibility(View.VISIBLE);
                        messagehongdian_tv.setText(value.getDatas().getMessageCountDto().getCount() + "");
                    }
                } else if (value.getResult().getCode().equals("0002")) {
                    Intent intent_login = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable throwable, int num) {

    }

    @Override
    public void onDestroy() {
        // Removes the registration made in initView, so bus events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

package com.alrirel.microschoolteacher.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.alrirel.microschoolteacher.Activity.ClassLiveActivity;
import com.alrirel.microschoolteacher.Activity.H5Activity;
import com.alrirel.microschoolteacher.Activity.LoginActivity;
import com.alrirel.microschoolteacher.Activity.MessageActivity;
import com.alrirel.microschoolteacher.Activity.MineSmallUActivity;
import com.alrirel.microschoolteacher.Activity.UnionCareforLoveCentralityActivity;
import com.alrirel.microschoolteacher.Adapter.EducationConsultationAdapter;
import com.alrirel.microschoolteacher.Http.Interfacebace;
import com.alrirel.microschoolteacher.Http.MessagecountHttp;
import com.alrirel.microschoolteacher.Http.SlideshowHttp;
import com.alrirel.microschoolteacher.MainActivity;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.AppLog;
import com.alrirel.microschoolteacher.Utils.DensitySize;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseFragment;
import com.alrirel.microschoolteacher.View.Lunbo.LocalImageHolderView;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.api.JointCareService;
import com.alrirel.microschoolteacher.bean.BetTeacherStatusBean;
import com.alrirel.microschoolteacher.bean.H5UrlBean;
import com.alrirel.microschoolteacher.bean.HtmlBean;
import com.alrirel.microschoolteacher.bean.MessagecountBean;
import com.alrirel.microschoolteacher.bean.SlideshowBean;
import com.alrirel.microschoolteacher.bean.StudyZoneBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * This is the home tab. Slideshow and unread-count results come back through Interfacebace keyed
 * by request number: 1 for the slideshow, 5 for messages. Other data uses Rx requests that are
 * handled inline.
 */
public class Homefragment extends BaseFragment  implements View.OnClickListener,Interfacebace {
    private TextView titleTv;
    private ImageView unionCareForIv;
    private ImageView classliveIv;
    private ImageView classcircleIv;
    private ImageView topicIv;
    private TextView moreTv;
    private RecyclerView educationRv;
    ConvenientBanner convenientBanner;
    private ImageView messageIv;
    private TextView stationTv;
    private ImageView messageRemindIv;

    ArrayList<SlideshowBean.DatasBean.ListBean> pnglist;
    SlideshowBean slideshowBean;
    List<StudyZoneBean.DatasBean.ListBean> list = new ArrayList<>();
    //教育咨询适配器
    EducationConsultationAdapter adapter;
    private ImageView xiaouIv;
    private MProgressDialog mDialog;

    String userId,token;

    @Override
    protected int getLayoutId() {
        return R.layout.home_new_fragmrnt;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The dialog stays up until the slideshow request (num 1) returns or any request fails,
        // since only those paths call dissDialog.
        mDialog = MProgressDialog.show(mActivity, "", "", true);
        mDialog.show();

        token = UsiApplication.getUisapplication().getSharedToken();
        userId = UsiApplication.getUisapplication().getSharedUseId();

        pnglist = new ArrayList<>();
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        unionCareForIv = (ImageView) view.findViewById(R.id.union_care_for_iv);
        classliveIv = (ImageView) view.findViewById(R.id.classlive_iv);
        classcircleIv = (ImageView) view.findViewById(R.id.classcircle_iv);
        topicIv = (ImageView) view.findViewById(R.id.topic_iv);
        moreTv = (TextView) view.findViewById(R.id.more_tv);
        educationRv = (RecyclerView) view.findViewById(R.id.education_rv);
        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        xiaouIv = (ImageView) view.findViewById(R.id.xiaou_iv);
        // The banner spans the screen width and is half as tall, a 2:1 box. For example, 1080 px
        // wide gives 540 px high.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) convenientBanner.getLayoutParams();
        layoutParams.width= DensitySize.getScreenWidth(mActivity);
        layoutParams.height=DensitySize.getScreenWidth(mActivity)/2 ;
        convenientBanner.setLayoutParams(layoutParams);
        unionCareForIv.setOnClickListener(this);
        classliveIv.setOnClickListener(this);
        classcircleIv.setOnClickListener(this);
        topicIv.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        xiaouIv.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        educationRv.setLayoutManager(gridLayoutManager);
        adapter = new EducationConsultationAdapter(mActivity,list);
        adapter.setClickListener(new EducationConsultationAdapter.ClickListener() {
            @Override
            public void click(View v, int position) {
                // The position indexes the list shared with the adapter, so the clicked item's id
                // is looked up there.
                getInfoStudyZone(list.get(position).getId());
            }
        });
        educationRv.setAdapter(adapter);

        messageIv = (ImageView) view.findViewById(R.id.message_iv);
        messageRemindIv = (ImageView) view.findViewById(R.id.message_remind_iv);
        messageRemindIv.setVisibility(View.INVISIBLE);
        messageIv.setOnClickListener(this);
        // The badge starts hidden and is shown only when MainActivity's count is non-empty and
        // parses above zero. The count request in initData may then change it.
        if (!TextUtils.isEmpty(MainActivity.getMainActivity().messageNum)) {
            if (Integer.parseInt(MainActivity.getMainActivity().messageNum) > 0) {
                messageRemindIv.setVisibility(View.VISIBLE);
            }
        }

        stationTv= (TextView) view.findViewById(R.id.station_tv);
        // In touch mode, requestFocus on a view that is not focusable in touch mode returns false.
        // Setting this first lets the station text take focus.
        stationTv.setFocusableInTouchMode(true);
        stationTv.requestFocus();//默认获取焦点

    }


    @Override
    protected void initData() {
        getSlideshowBean();
        // The list is requested with an empty time and type "1".
        getStudyZoneList("","1");

        getMessagecount (UsiApplication.getUisapplication().getSharedToken());
    }

    /**
     * The dialog is dismissed only if it is showing, so a second call does nothing.
     */
    private void dissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 获取轮播数据
     *
     */
    private void getSlideshowBean() {
        SlideshowHttp slideshowHttp = new SlideshowHttp();
        // Request code 1 routes this result to case 1 of onSucess and onError.
        slideshowHttp.getSlideshow(retrofit, this, 1);
    }

    /**
     * 设置轮播
     */
    private void setshowLunbo() {
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, pnglist)
                .setPageIndicator(new int[]{R.drawable.yuan_lunbo01, R.drawable.yuan_lunbo02})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
    }

    /**
     * 获取教育资讯（最多取前6条）
     */
    private void getStudyZoneList(String time, String type) {
        ApiManager.getInstance().getApiService(ApiService.class)
                .getStudyZoneList(time, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<StudyZoneBean>(){
                    @Override
                    public void onSuccess(StudyZoneBean studyZoneBean) {
                        AppLog.e(" EE "+studyZoneBean.getResult().getCode());
                        // Code "0" means success. Any other code shows the server message, and a
                        // null data or list leaves the list as it was.
                        if ("0".equals(studyZoneBean.getResult().getCode())){
                            if (studyZoneBean.getDatas() != null){
                                if (studyZoneBean.getDatas().getList() != null){
                                    // Only the first 6 items are appended, though the loop runs
                                    // over the whole response. For example, 10 items from the
                                    // server add indexes 0 to 5. The list is appended to, not
                                    // cleared, and the adapter holds this same instance, so
                                    // notifyDataSetChanged is enough to show them.
                                    for (int i = 0; i <studyZoneBean.getDatas().getList().size(); i++) {
                                        if (i<6){
                                            list.add(studyZoneBean.getDatas().getList().get(i));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }else {
                            ToastUtils.showToast(studyZoneBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        AppLog.e("  "+e.toString());

                    }
                });
    }

    /**
     * 教育资讯详情
     */
    private void getInfoStudyZone(String id) {
        // The detail request goes through the HTML service rather than the one used by the list.
        ApiManager.getInstance().getApiHtmlService(ApiService.class)
                .getInfoStudyZone(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<HtmlBean>(){
                    @Override
                    public void onSuccess(HtmlBean htmlBean) {
                        if ("0".equals(htmlBean.getResult().getCode())){
                            if (htmlBean.getDatas() != null){
                                if (htmlBean.getDatas().getStudyZone() != null){
                                    // The article's title and content from the response are handed
                                    // to H5Activity. Nothing happens if the study zone is missing.
                                    H5Activity.launchdetailActivity(mActivity,htmlBean.getDatas().getStudyZone().getTitle(),htmlBean.getDatas().getStudyZone().getContent(),true);
                                }
                            }
                        }else {
                            ToastUtils.showToast(htmlBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        AppLog.e("FF  "+e.toString());
                    }
                });
    }

    private void getMessagecount(String token){
        MessagecountHttp messagecountHttp=new MessagecountHttp();
        // Request code 5 routes the unread count to case 5 of onSucess and to the toast branch of
        // onError.
        messagecountHttp.getListChoseInfo(UsiApplication.getUisapplication().getSharedToken(),retrofit,this,5);
    }

    /**
     * This handles EventBus posts tagged "SetChoseInfoBean". Only the payload "xiaoxi" triggers a
     * fresh unread count.
     */
    @Subscriber(tag = "SetChoseInfoBean")
    private void updateUserWithTag(String user) {
        if("xiaoxi".equals(user)){
            getMessagecount (UsiApplication.getUisapplication().getSharedToken());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }


    /**
     * Live class, the small U page, the class circle and union care send the user to LoginActivity
     * when no token is stored. Messages, the topic survey and "more" open without that check. The
     * login intents carry different extras ("num" 0, "int" 1, or none).
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.classlive_iv:
                if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())) {
                    Intent zhiboIntent = new Intent(mActivity, LoginActivity.class);
                    startActivity(zhiboIntent);
                } else {
                    Intent zhiboIntent = new Intent(mActivity, ClassLiveActivity.class);
                    startActivity(zhiboIntent);
                }
                break;
            case R.id.xiaou_iv:
                if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())) {
                    Intent intent001 = new Intent(mActivity, LoginActivity.class);
                    intent001.putExtra("num", 0);
                    startActivity(intent001);
                } else {
                    MineSmallUActivity.launchActivity(mActivity);
                }
                break;
            case R.id.topic_iv:
                requestH5Url(UsiApplication.getUisapplication().getShareMobileNum(), "1");
                break;
            case R.id.classcircle_iv:
                if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())) {
                    Intent intent07 = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent07);
                } else {
                    // Only the relative page path is passed. The last flag is true here and for
                    // "more", but false for the survey URL returned by the server.
                    H5Activity.launchActivity(mActivity, mActivity.getString(R.string.class_ring), "teacher/pages/class/index.html",true);
                }
                break;
            case R.id.message_iv:
                MessageActivity.launchActivity(mActivity);
                break;
            case R.id.union_care_for_iv:
                if (TextUtils.isEmpty(UsiApplication.getUisapplication().getSharedToken())) {
                    Intent intents = new Intent(mActivity, LoginActivity.class);
                    intents.putExtra("int", 1);
                    startActivity(intents);
                } else {
                    getTeacherStatus(UsiApplication.getUisapplication().getSharedToken());
                }
                break;
            case R.id.more_tv:
                H5Activity.launchActivity(mActivity,mActivity.getString(R.string.parent_school),"teacher/pages/jiaxiao/index.html",true);
                break;
        }

    }

    /**
     * 获取兴趣主题调查移动H5接口
     */
    private void requestH5Url(String mobile, String type) {
        // The dialog is shown before the request and dismissed on both success and failure.
        if (mDialog != null) {
            mDialog.show();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        ApiManager.getInstance().getApiService(ApiService.class)
                .getH5Url(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ApiSubscriberCallBack<H5UrlBean>() {
                            @Override
                            public void onSuccess(H5UrlBean h5UrlBean) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                if (h5UrlBean.getResult() != null) {
                                    // Success is judged against the zero_code string resource
                                    // here, while the other handlers compare with the literal "0".
                                    if (mActivity.getString(R.string.zero_code).equals(h5UrlBean.getResult().getCode())) {
                                        if (h5UrlBean.getDatas() != null) {
                                            // The title comes from the same type that was sent to
                                            // the server, so type "1" opens with the topic circle
                                            // title.
                                            H5Activity.launchActivity(mActivity, getTitleName(type), h5UrlBean.getDatas().getUrl(),false);
                                        }
                                    } else {
                                        ToastUtils.showToast(h5UrlBean.getResult().getMsg());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        });

    }

    /**
     * 获取老师状态
     */
    private void getTeacherStatus(String token) {
        ApiManager.getInstance().getApiService(JointCareService.class)
                .getTeacherStatus(UsiApplication.getUisapplication().getSharedToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<BetTeacherStatusBean>(){
                    @Override
                    public void onSuccess(BetTeacherStatusBean betTeacherStatusBean) {
                        AppLog.e("  "+betTeacherStatusBean.getResult().getCode());
                        if ("0".equals(betTeacherStatusBean.getResult().getCode())){
                            if (betTeacherStatusBean.getDatas() != null){
                                // Only status "1" opens the union care centre. Any other status
                                // shows a toast saying the teacher has not joined. Code "0002"
                                // opens the login screen.
                                if ("1".equals(betTeacherStatusBean.getDatas().getStatus())) {
                                    UnionCareforLoveCentralityActivity.launchActivity(mActivity);
                                } else {
                                    ToastUtils.showToast("您还没有加入联合关爱！！！");
                                }
                            }
                        }else if ("0002".equals(betTeacherStatusBean.getResult().getCode())){
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            startActivity(intent);
                        }else {
                            ToastUtils.showToast(betTeacherStatusBean.getResult().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        AppLog.e("  "+e.toString());
                    }
                });
    }

    /**
     * 获取标题名称
     */
    private String getTitleName(String type) {
        // An unknown type returns the empty string, so the page opens without a title.
        String titleName = "";
    /*
     * "1 兴趣爱好主题调查
     * 2 智能分析心理测试
     * 3 新闻资讯"
	 */
        if ("1".equals(type)) {
            titleName = mActivity.getString(R.string.topic_circle);
        } else if ("2".equals(type)) {
            titleName = mActivity.getString(R.string.psychological_tests);
        } else if ("3".equals(type)) {
            titleName = mActivity.getString(R.string.Consulting_the_headlines);
        }
        return titleName;
    }


    @Override
    public void onSucess(Object o, int num) {
        Intent intent = null;
        switch (num){
            case 1:
                // The dialog opened in initView is closed when the slideshow result arrives,
                // whatever its code. An empty list leaves the banner without pages. Code "0002"
                // opens the login screen.
                dissDialog();
                slideshowBean = (SlideshowBean) o;
                if (slideshowBean.getResult().getCode().equals("0")){
                    if (slideshowBean.getDatas().getList().size()>0){
                        for (int i = 0; i < slideshowBean.getDatas().getList().size(); i++) {
                            pnglist.add(slideshowBean.getDatas().getList().get(i));
                        }
                        setshowLunbo();
                    }
                }else if(slideshowBean.getResult().getCode().equals("0002")){
                    intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case 5:
                MessagecountBean messagecountBean= (MessagecountBean) o;
                if(messagecountBean.getResult().getCode().equals("0")){
                    UsiApplication.getUisapplication().setMessagecountBean(messagecountBean);
                    // On code "0", a count above 0 shows the red-dot badge and a count of 0 or
                    // less hides it. The bean is stored on the application only on this success
                    // path.
                    if (messagecountBean.getDatas().getMessageCountDto().getCount()>0){
                        messageRemindIv.setVisibility(View.VISIBLE);
                    }else if (messagecountBean.getDatas().getMessageCountDto().getCount()<1){
                        messageRemindIv.setVisibility(View.INVISIBLE);
                    }else if(messagecountBean.getResult().getCode().equals("0002")){
                        intent = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Every failure, whatever its request number, dismisses the dialog and issues the slideshow
     * request again. A slideshow failure (num 1) shows no toast; any other number shows the
     * network toast.
     */
    @Override
    public void onError(Throwable e, int num) {
        dissDialog();
        getSlideshowBean();
        switch (num){
            case 1:
                break;
            default:
                ToastUtils.showToast("网络中断，请检查网络连接!!!");
                break;
        }
    }

}

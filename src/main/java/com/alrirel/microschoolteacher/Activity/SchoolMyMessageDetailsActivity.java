/*
 * Shows one school message passed in by intent, loads its comments from the server and lets the
 * user add a comment. onCreate reads the message bean, then runs initView, initEvent and initData
 * in that order. initData fetches the comment list and stores it in mSchoolMessageCommentBean. It
 * then rebuilds the header through setHeaderDetailsData, attaches a fresh ContentRecyclerAdapter
 * that reads the same field, and marks the message read. Posting a comment from the popup calls
 * initData again, so the header count and list are refreshed from the server rather than updated
 * locally.
 */
package com.alrirel.microschoolteacher.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrirel.microschoolteacher.R;
import com.alrirel.microschoolteacher.UsiApplication;
import com.alrirel.microschoolteacher.Utils.StatusBarUtils;
import com.alrirel.microschoolteacher.Utils.ToastUtils;
import com.alrirel.microschoolteacher.View.BaseActivity;
import com.alrirel.microschoolteacher.View.EditTextPopupWindow;
import com.alrirel.microschoolteacher.View.MProgressDialog;
import com.alrirel.microschoolteacher.api.ApiService;
import com.alrirel.microschoolteacher.bean.AddSchoolMessageCommentResultBean;
import com.alrirel.microschoolteacher.bean.ParcelResultBean;
import com.alrirel.microschoolteacher.bean.SchoolMessageCommentBean;
import com.alrirel.microschoolteacher.bean.SchoolMessageListBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Activity that holds the loaded message state in fields shared by the header builder, the adapter
 * and the network callbacks.
 */
public class SchoolMyMessageDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Progress dialog created in initView, shown before each request and dismissed in the
     * callbacks and in onDestroy.
     */
    private MProgressDialog mDialog;
    private ImageView mGoBack;
    /**
     * Message taken from the intent; initData and the comment request call getId on it without a
     * null check, so the launching intent must carry it.
     */
    private SchoolMessageListBean.DatasBean.SchoolMessageSendsBean mMessageListItemBean;
    /**
     * Created lazily on the first tap of the comment area and reused for later taps.
     */
    private EditTextPopupWindow mEditTextPopupWindow;
    private SwipeMenuRecyclerView mContentRv;
    /**
     * Latest successful comment response; every reload replaces it, and the adapter reads it at
     * bind time.
     */
    private SchoolMessageCommentBean mSchoolMessageCommentBean;
    /**
     * Header currently attached to mContentRv, kept so it can be removed before a rebuilt one is
     * added.
     */
    private View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_messge_details);
        StatusBarUtils.setStatusLucency(this, true);
        // The key must match the one written by launchActivity.
        mMessageListItemBean = (SchoolMessageListBean.DatasBean.SchoolMessageSendsBean) getIntent().getSerializableExtra("SchoolMessageSendsBean");
        // Balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // initView must run first, because initData uses mDialog and sets the adapter on
        // mContentRv.
        initView();
        initEvent();
        initData();
    }

    /**
     * Starts this screen with the message stored under the key that onCreate reads back.
     */
    public static void launchActivity(Activity activity, SchoolMessageListBean.DatasBean.SchoolMessageSendsBean schoolMessageSendsBean) {
        Intent intent = new Intent(activity, SchoolMyMessageDetailsActivity.class);
        intent.putExtra("SchoolMessageSendsBean", schoolMessageSendsBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Closes the progress dialog before the activity goes away so it is not left on a
        // destroyed window.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
        }
        // Dismisses the comment popup if it is open and drops the reference.
        if (mEditTextPopupWindow != null) {
            if (mEditTextPopupWindow.isShowing()) {
                mEditTextPopupWindow.onDismiss();
            }
            mEditTextPopupWindow = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Left empty, so this screen does not apply the app title colour the way the other activities
     * do.
     */
    @Override
    public void setTitileColor(int color) {

    }

    private void initEvent() {
        mGoBack.setOnClickListener(this);
    }

    private void initView() {
        mDialog = MProgressDialog.show(this, "", "", true);
        mGoBack = findViewById(R.id.back_iv);
        TextView mTitle = findViewById(R.id.title_name_tv);
        mTitle.setText(getResString(R.string.details));
        mContentRv = findViewById(R.id.content_rv);
    }


    /**
     * Loads the comments for the message id. A response whose code equals zero_code stores the
     * data, rebuilds the header, installs a new adapter and marks the message read. Any other code
     * toasts the server message, and a null result shows nothing.
     */
    private void initData() {
        if (mDialog != null) {
            mDialog.show();
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mMessageListItemBean.getId());
        ApiManager.getInstance().getApiService(ApiService.class).getSchoolMessageDetailsComment(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<SchoolMessageCommentBean>() {
            @Override
            public void onSuccess(SchoolMessageCommentBean schoolMessageCommentBean) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Success is judged only by the result code matching the zero_code string
                // resource.
                if ((schoolMessageCommentBean.getResult() != null) && getString(R.string.zero_code).equals(schoolMessageCommentBean.getResult().getCode())) {
                    mSchoolMessageCommentBean = schoolMessageCommentBean;
                    setHeaderDetailsData();
                    // A new adapter and layout manager are created on every reload instead of
                    // notifying the old adapter.
                    ContentRecyclerAdapter mContentRecyclerAdapter = new ContentRecyclerAdapter();
                    mContentRv.setLayoutManager(new LinearLayoutManager(SchoolMyMessageDetailsActivity.this));
                    mContentRv.setAdapter(mContentRecyclerAdapter);
                    // Marking read happens only after a successful load, so each reload, including
                    // the one after posting a comment, sends it again.
                    signMessgeRead();
                } else if (schoolMessageCommentBean.getResult() != null) {
                    ToastUtils.showToast(schoolMessageCommentBean.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ToastUtils.showToast(t.getMessage());
            }
        });
    }

    /**
     * Reports the message as read. On success it posts the string "xiaoxi" with tag
     * "SetChoseInfoBean" through EventBus, so subscribers of that tag can refresh; the response
     * body is not inspected.
     */
    private void signMessgeRead() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("messageId", mMessageListItemBean.getId());
        ApiManager.getInstance().getApiService(ApiService.class).signSchoolMessageRead(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
            @Override
            public void onSuccess(ParcelResultBean pResultBean) {
                EventBus.getDefault().post("xiaoxi", "SetChoseInfoBean");
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showToast(t.getMessage());
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setHeaderDetailsData() {
        // Without this removal, every reload would stack another header above the list.
        if (mHeaderView != null) {
            mContentRv.removeHeaderView(mHeaderView);
        }
        mHeaderView = View.inflate(this, R.layout.school_messge_datails_header_layout, null);
        TextView detailsTitleTv = mHeaderView.findViewById(R.id.details_title_tv);
        TextView detailsContentTv = mHeaderView.findViewById(R.id.details_content_tv);
        TextView createTimeTv = mHeaderView.findViewById(R.id.create_time_tv);
        TextView receiveRoleTv = mHeaderView.findViewById(R.id.receive_role_tv);
        RelativeLayout mCommentRootRl = mHeaderView.findViewById(R.id.comment_root_rl);
        ImageView commentIconIv = mHeaderView.findViewById(R.id.comment_icon_iv);
        TextView commentNumTv = mHeaderView.findViewById(R.id.comment_num_tv);
        View mHeaderBottomLineV = mHeaderView.findViewById(R.id.header_bottom_line_v);
        if (mSchoolMessageCommentBean != null && mSchoolMessageCommentBean.getDatas() != null && mSchoolMessageCommentBean.getDatas().getSchoolMessageComment() != null) {
            // The divider under the header shows only when at least one comment exists.
            mHeaderBottomLineV.setVisibility(mSchoolMessageCommentBean.getDatas().getSchoolMessageComment().size() > 0 ? View.VISIBLE : View.GONE);
        }
        if (mMessageListItemBean != null) {
            detailsTitleTv.setText(mMessageListItemBean.getTitle());
            detailsContentTv.setText(mMessageListItemBean.getContext());
            createTimeTv.setText(mMessageListItemBean.getCreateTime());
            String scope = "";
            // Type codes 1 to 4 map to whole school, grade, class and members. Any other value
            // leaves scope empty, so the line reads just the scope label and a colon.
            if ("1".equals(mMessageListItemBean.getType())) {
                scope = "全校";
            } else if ("2".equals(mMessageListItemBean.getType())) {
                scope = "年级";
            } else if ("3".equals(mMessageListItemBean.getType())) {
                scope = "班级";
            } else if ("4".equals(mMessageListItemBean.getType())) {
                scope = "成员";
            }
            // For example, type "3" gives the scope string, a colon, then 班级.
            receiveRoleTv.setText(getString(R.string.scope) + ":" + scope);
        }
        if (mSchoolMessageCommentBean != null && mSchoolMessageCommentBean.getDatas() != null && mSchoolMessageCommentBean.getDatas().getSchoolMessageComment() != null) {
            int messgeNum = mSchoolMessageCommentBean.getDatas().getSchoolMessageComment().size();
            // With 2 comments the highlighted icon is shown and the count reads "2"; with 0 the
            // default icon and "0".
            commentIconIv.setImageResource(messgeNum > 0 ? R.mipmap.icon_comments_click : R.mipmap.icon_comments_default);
            commentNumTv.setText(String.valueOf(messgeNum));
        }
        // Tapping the comment area opens the input popup.
        mCommentRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//添加一条评论
                if (mEditTextPopupWindow == null) {
                    mEditTextPopupWindow = new EditTextPopupWindow(SchoolMyMessageDetailsActivity.this);
                }
                // The listener is replaced on every tap, so only the most recent one handles the
                // send action.
                mEditTextPopupWindow.setOnEditListener(new EditTextPopupWindow.OnEditListener() {
                    @Override
                    public boolean onEditText(int actionId, final TextView v) {//回调回来 请求网络添加评论接口
                        // Only the IME send action is handled; other actions return false and are
                        // not consumed.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            // Empty input shows a prompt and does not consume the action.
                            if (TextUtils.isEmpty(v.getText().toString())) {
                                ToastUtils.showToast(getString(R.string.please_enter_comments));
                                return false;
                            } else {
                                if (mDialog != null) {
                                    mDialog.show();
                                }
                                Map<String, Object> map = new HashMap<>();
                                map.put("schoolMessageId", mMessageListItemBean.getId());
                                // The commenting user's id comes from the application's shared
                                // storage.
                                map.put("userId", UsiApplication.getUisapplication().getSharedUseId());
                                map.put("content", v.getText().toString());
                                ApiManager.getInstance().getApiService(ApiService.class).addSchoolMessageDetailsComment(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriberCallBack<AddSchoolMessageCommentResultBean>() {
                                    @Override
                                    public void onSuccess(AddSchoolMessageCommentResultBean addSchoolMessageCommentResultBean) {
                                        // On success the input is cleared and initData reloads
                                        // everything. The early return skips the dismiss below, so
                                        // the dialog stays up until initData's own callback closes
                                        // it.
                                        if ((addSchoolMessageCommentResultBean.getResult() != null) && getString(R.string.zero_code).equals(addSchoolMessageCommentResultBean.getResult().getCode())) {
                                            v.setText("");
                                            initData();
                                            return;
                                        } else if (addSchoolMessageCommentResultBean.getResult() != null) {
                                            ToastUtils.showToast(addSchoolMessageCommentResultBean.getResult().getMsg());
                                        }
                                        // Reached only when the server rejects the comment, so the
                                        // dialog is closed here.
                                        if (mDialog != null) {
                                            mDialog.dismiss();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Throwable t) {
                                        if (mDialog != null) {
                                            mDialog.dismiss();
                                        }
                                        ToastUtils.showToast(t.getMessage());
                                    }
                                });
                            }
                            // The send action is consumed as soon as the request is sent, before
                            // any result arrives.
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                // The popup is anchored to the root content view and placed at the bottom centre.
                mEditTextPopupWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // The header is added through mContentRv; the adapter itself has no header item type.
        mContentRv.addHeaderView(mHeaderView);
    }


    /**
     * Adapter that reads comments straight from mSchoolMessageCommentBean each time it binds or
     * counts.
     */
    class ContentRecyclerAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(View.inflate(SchoolMyMessageDetailsActivity.this, R.layout.school_messge_comment_item_layout, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position indexes the comment list directly; getItemCount keeps it within the list
            // size.
            viewHolder.setData(mSchoolMessageCommentBean.getDatas().getSchoolMessageComment().get(position));
        }

        @Override
        public int getItemCount() {
            // Returns zero when the response, its data or its comment list is missing.
            if (mSchoolMessageCommentBean == null || mSchoolMessageCommentBean.getDatas() == null || mSchoolMessageCommentBean.getDatas().getSchoolMessageComment() == null) {
                return 0;
            }
            return mSchoolMessageCommentBean.getDatas().getSchoolMessageComment().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView mCommentIconIv;
            private final TextView mUserNameTv;
            private final TextView mRelationTv;
            private final TextView mCreateTimeTv;
            private final TextView mContentTv;

            public ViewHolder(View itemView) {
                super(itemView);
                mCommentIconIv = itemView.findViewById(R.id.comment_icon_iv);
                mUserNameTv = itemView.findViewById(R.id.user_name_tv);
                mRelationTv = itemView.findViewById(R.id.relation_tv);
                mCreateTimeTv = itemView.findViewById(R.id.create_time_tv);
                mContentTv = itemView.findViewById(R.id.content_tv);
            }

            /**
             * Fills one row from a comment; a null bean leaves the row's views as they are.
             */
            public void setData(SchoolMessageCommentBean.DatasBean.SchoolMessageCommentItemBean bean) {
                if (bean != null) {
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    // The avatar is loaded by Glide, centre-cropped into the icon view.
                    Glide.with(mCommentIconIv).load(bean.getAvatarUrl()).apply(options).into(mCommentIconIv);
                    // Role letters A, B, C, D and N select a label string. An empty or unknown
                    // role hides the label.
                    if (!TextUtils.isEmpty(bean.getRoleId())) {
                        mRelationTv.setVisibility(View.VISIBLE);
                        if ("A".equals(bean.getRoleId())) {//校长
                            mRelationTv.setText(R.string.principal);
                        } else if ("B".equals(bean.getRoleId())) {//班主任
                            mRelationTv.setText(R.string.class_teacher);
                        } else if ("C".equals(bean.getRoleId())) {//教师
                            mRelationTv.setText(R.string.teacher);
                        } else if ("D".equals(bean.getRoleId())) {//家长
                            mRelationTv.setText(R.string.patriarch);
                        } else if ("N".equals(bean.getRoleId())) {//游客
                            mRelationTv.setText(R.string.tourist);
                        } else {
                            mRelationTv.setVisibility(View.GONE);
                        }
                    } else {
                        mRelationTv.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(bean.getRelation())) {
                        // With a relation, the name reads as username, 的, relation; for example
                        // username U and relation R show "U的R".
                        mUserNameTv.setText(bean.getUsername() + "的" + bean.getRelation());
                    } else {
                        mUserNameTv.setText(bean.getUsername());
                    }
                    mCreateTimeTv.setText(bean.getCreateTime());
                    mContentTv.setText(bean.getContent());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

}

/*
 * Shows one school message in detail with its comment list, and lets the user post new comments.
 * The list item arrives as a Parcelable extra set by launchActivity. onCreate reads it, then runs
 * initView, initEvent and initData in that order, so the views exist before the network result
 * binds to them. initData fetches the comments, stores them in mSchoolMessageCommentBean, rebuilds
 * the header and a fresh adapter, then marks the message read. Posting a comment from the header's
 * popup reruns initData, so the header count and the list refresh together, and mDialog serves as
 * the loading indicator for the requests that show it.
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
import com.alrirel.microschoolteacher.bean.SchoolNoticeBean;
import com.alrirel.microschoolteacher.net.ApiManager;
import com.alrirel.microschoolteacher.net.ApiSubscriberCallBack;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class SchoolMessageDetailsActivity extends BaseActivity implements View.OnClickListener {
    private MProgressDialog mDialog;
    private ImageView mGoBack;
    private SwipeMenuRecyclerView mContentRv;
    /**
     * Latest comment response. It is null until the first successful load and is read by the
     * header and by the adapter's getItemCount and onBindViewHolder.
     */
    private SchoolMessageCommentBean mSchoolMessageCommentBean;
    /**
     * Message passed in through the intent. Its id keys every request, and its fields fill the
     * header text.
     */
    private SchoolNoticeBean.DatasBean.SchoolMessageListBean mMessageListItemBean;
    /**
     * Created lazily on the first tap of the comment area and reused after that; it is dropped in
     * onDestroy.
     */
    private EditTextPopupWindow mEditTextPopupWindow;
    /**
     * Header inflated by the last setHeaderDetailsData call, kept so that a reload can remove it
     * before adding a new one.
     */
    private View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_messge_details);
        StatusBarUtils.setStatusLucency((Activity) this, true);
        // The key must match the one launchActivity uses when it puts the extra.
        mMessageListItemBean = getIntent().getParcelableExtra("SchoolMessageListBean");
        EventBus.getDefault().unregister(this);
        initView();
        initEvent();
        initData();
    }

    /**
     * Puts the message under the "SchoolMessageListBean" key, which onCreate reads back.
     */
    public static void launchActivity(Activity activity, SchoolNoticeBean.DatasBean.SchoolMessageListBean messageListItemBean) {
        Intent intent = new Intent(activity, SchoolMessageDetailsActivity.class);
        intent.putExtra("SchoolMessageListBean", messageListItemBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The dialog is both dismissed and cancelled here, so it is closed before the activity is
        // destroyed.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
        }
        // The popup is closed through its own onDismiss only when it is showing, then dropped so
        // the activity no longer holds it.
        if (mEditTextPopupWindow != null) {
            if (mEditTextPopupWindow.isShowing()) {
                mEditTextPopupWindow.onDismiss();
            }
            mEditTextPopupWindow = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setTitileColor(int color) {

    }

    private void initEvent() {
        mGoBack.setOnClickListener(this);
    }

    private void initView() {
        // Created once here; initData and the comment post later only call show and dismiss on
        // this same instance.
        mDialog = MProgressDialog.show(this, "", "", true);
        mGoBack = (ImageView) findViewById(R.id.back_iv);
        TextView mTitle = (TextView) findViewById(R.id.title_name_tv);
        mTitle.setText(getResString(R.string.details));
        mContentRv = (SwipeMenuRecyclerView) findViewById(R.id.content_rv);
    }

    /**
     * Every call, including the one after a posted comment, replaces the stored response, the
     * header and the adapter as a whole rather than patching them.
     */
    private void initData() {
        if (mDialog != null) {
            mDialog.show();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mMessageListItemBean.getId());
        ApiManager.getInstance().getApiService(ApiService.class).getSchoolMessageDetailsComment(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<SchoolMessageCommentBean>() {
                    @Override
                    public void onSuccess(SchoolMessageCommentBean schoolMessageCommentBean) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // A response counts as success only when its result code equals the
                        // zero_code string resource. A non-null result with any other code shows
                        // its message, and a null result is ignored without feedback.
                        if (schoolMessageCommentBean.getResult() != null && getString(R.string.zero_code).equals(schoolMessageCommentBean.getResult().getCode())) {
                            mSchoolMessageCommentBean = schoolMessageCommentBean;
                            setHeaderDetailsData();
                            // A new adapter is built for each load. It reads
                            // mSchoolMessageCommentBean directly, so the field must be assigned
                            // before this point, as it is above.
                            ContentRecyclerAdapter mContentRecyclerAdapter = new ContentRecyclerAdapter();
                            mContentRv.setLayoutManager(new LinearLayoutManager(SchoolMessageDetailsActivity.this));

                            mContentRv.setAdapter(mContentRecyclerAdapter);
                            // Marking the message read happens only after a successful load, so a
                            // failed fetch never sends the read request.
                            signMessageRead();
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
     * Shows no dialog and does not inspect the response body; any successful reply triggers the
     * event, and a failure only shows a toast.
     */
    private void signMessageRead() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("messageId", mMessageListItemBean.getId());
        ApiManager.getInstance().getApiService(ApiService.class).signSchoolMessageRead(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriberCallBack<ParcelResultBean>() {
                    @Override
                    public void onSuccess(ParcelResultBean pResultBean) {
                        // Posts a string event under the "SetChoseInfoBean" tag, so subscribers
                        // registered with that tag can react to the message being read.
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
        // Without removing the previous header, each reload after a comment would stack another
        // copy above the list.
        if (mHeaderView != null) {
            mContentRv.removeHeaderView(mHeaderView);
        }
        mHeaderView = View.inflate(this, R.layout.school_messge_datails_header_layout, null);
        TextView detailsTitleTv = mHeaderView.findViewById(R.id.details_title_tv);
        TextView detailsContentTv = mHeaderView.findViewById(R.id.details_content_tv);
        TextView sendNameTv = mHeaderView.findViewById(R.id.send_name_tv);
        TextView relationTv = mHeaderView.findViewById(R.id.relation_tv);
        TextView receiveNameTv = mHeaderView.findViewById(R.id.receive_name_tv);
        TextView createTimeTv = mHeaderView.findViewById(R.id.create_time_tv);
        TextView receiveRoleTv = mHeaderView.findViewById(R.id.receive_role_tv);
        RelativeLayout mCommentRootRl = mHeaderView.findViewById(R.id.comment_root_rl);
        ImageView commentIconIv = mHeaderView.findViewById(R.id.comment_icon_iv);
        TextView commentNumTv = mHeaderView.findViewById(R.id.comment_num_tv);
        View mHeaderBottomLineV = mHeaderView.findViewById(R.id.header_bottom_line_v);
        // The divider under the header is shown only when at least one comment exists. With no
        // comment data it keeps the layout's default visibility.
        if (mSchoolMessageCommentBean != null && mSchoolMessageCommentBean.getDatas() != null && mSchoolMessageCommentBean.getDatas().getSchoolMessageComment() != null) {
            mHeaderBottomLineV.setVisibility(mSchoolMessageCommentBean.getDatas().getSchoolMessageComment().size() > 0 ? View.VISIBLE : View.GONE);
        }
        if (mMessageListItemBean != null) {
            detailsTitleTv.setText(mMessageListItemBean.getTitle());
            detailsContentTv.setText(mMessageListItemBean.getContext());
            sendNameTv.setText(getString(R.string.sender) + mMessageListItemBean.getSendName());
            createTimeTv.setText(mMessageListItemBean.getCreateTime());

            // For type "4" the receiver line shows the receiver name and the role view shows the
            // range. For every other type the range goes on the receiver line and the role view
            // keeps its layout text.
            if ("4".equals(mMessageListItemBean.getType())) {
                receiveNameTv.setText(getString(R.string.receiver) + mMessageListItemBean.getReceiveName());
                receiveRoleTv.setText(mMessageListItemBean.getReceiveRange());
            } else {
                receiveNameTv.setText(getString(R.string.receiver) + mMessageListItemBean.getReceiveRange());
            }
        }
        if (mSchoolMessageCommentBean != null && mSchoolMessageCommentBean.getDatas() != null && mSchoolMessageCommentBean.getDatas().getSchoolMessageComment() != null) {
            int messgeNum = mSchoolMessageCommentBean.getDatas().getSchoolMessageComment().size();
            // Example: 3 comments give the clicked icon and "3"; 0 comments give the default icon
            // and "0".
            commentIconIv.setImageResource(messgeNum > 0 ? R.mipmap.icon_comments_click : R.mipmap.icon_comments_default);
            commentNumTv.setText(String.valueOf(messgeNum));
        }

        // The listener lives on this header instance, so it is bound again each time the header is
        // rebuilt.
        mCommentRootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEditTextPopupWindow == null) {
                    mEditTextPopupWindow = new EditTextPopupWindow(SchoolMessageDetailsActivity.this);
                }
                // The edit listener is replaced on each tap, so it always refers to the current
                // message; v is the popup's text field.
                mEditTextPopupWindow.setOnEditListener(new EditTextPopupWindow.OnEditListener() {
                    @Override
                    public boolean onEditText(int actionId, final TextView v) {
                        // Empty input is rejected with a toast for any action, before the action
                        // id is even checked.
                        if (TextUtils.isEmpty(v.getText().toString())) {
                            ToastUtils.showToast(getString(R.string.please_enter_comments));
                            return false;
                        }
                        // Only the send action posts. The comment carries the message id, the
                        // stored user id and the raw field text.
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            if (mDialog != null) {
                                mDialog.show();
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("schoolMessageId", mMessageListItemBean.getId());
                            map.put("userId", UsiApplication.getUisapplication().getSharedUseId());
                            map.put("content", v.getText().toString());
                            ApiManager.getInstance().getApiService(ApiService.class).addSchoolMessageDetailsComment(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriberCallBack<AddSchoolMessageCommentResultBean>() {
                                        @Override
                                        public void onSuccess(AddSchoolMessageCommentResultBean addSchoolMessageCommentResultBean) {
                                            if (addSchoolMessageCommentResultBean.getResult() != null && getString(R.string.zero_code).equals(addSchoolMessageCommentResultBean.getResult().getCode())) {
                                                // On success the field is cleared and initData
                                                // reloads. Returning here skips the dismiss below,
                                                // because initData shows the dialog again and its
                                                // own callback dismisses it.
                                                v.setText("");
                                                initData();
                                                return;
                                            } else if (addSchoolMessageCommentResultBean.getResult() != null) {
                                                ToastUtils.showToast(addSchoolMessageCommentResultBean.getResult().getMsg());
                                            }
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
                            // True once the request is dispatched; false for empty text or for any
                            // action other than send.
                            return true;
                        }
                        return false;
                    }
                });
                // Anchored at the bottom centre of the first child of the content frame, with no
                // offset.
                mEditTextPopupWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // The header is added only after its texts and click listener are set.
        mContentRv.addHeaderView(mHeaderView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Binds each comment in mSchoolMessageCommentBean to a row. It holds no list of its own and
     * reads the activity field on every count and bind.
     */
    class ContentRecyclerAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ContentRecyclerAdapter.ViewHolder viewHolder = new ContentRecyclerAdapter.ViewHolder(View.inflate(SchoolMessageDetailsActivity.this, R.layout.school_messge_comment_item_layout, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContentRecyclerAdapter.ViewHolder viewHolder = (ContentRecyclerAdapter.ViewHolder) holder;
            // The position indexes straight into the comment list; getItemCount returns zero for
            // the null cases, so a bind happens only when the list exists.
            viewHolder.setData(mSchoolMessageCommentBean.getDatas().getSchoolMessageComment().get(position));
        }

        @Override
        public int getItemCount() {
            // A missing response, data object or list gives zero rows instead of an exception.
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
             * A null bean leaves the recycled row showing its previous content.
             */
            public void setData(SchoolMessageCommentBean.DatasBean.SchoolMessageCommentItemBean bean) {
                if (bean != null) {
                    RequestOptions options = new RequestOptions();
                    options.centerCrop();
                    // Glide loads the avatar URL, centre-cropped, into the icon view, and ties the
                    // request to that view.
                    Glide.with(mCommentIconIv).load(bean.getAvatarUrl()).apply(options).into(mCommentIconIv);
                    // A non-empty role id shows the role label: ids A, B, C, D and N map to the
                    // principal, class teacher, teacher, patriarch and tourist strings. An empty
                    // id hides the label.
                    if (!TextUtils.isEmpty(bean.getRoleId())) {
                        mRelationTv.setVisibility(View.VISIBLE);
                        if ("A".equals(bean.getRoleId())) {
                            mRelationTv.setText(R.string.principal);
                        } else if ("B".equals(bean.getRoleId())) {
                            mRelationTv.setText(R.string.class_teacher);
                        } else if ("C".equals(bean.getRoleId())) {
                            mRelationTv.setText(R.string.teacher);
                        } else if ("D".equals(bean.getRoleId())) {
                            mRelationTv.setText(R.string.patriarch);
                        } else if ("N".equals(bean.getRoleId())) {
                            mRelationTv.setText(R.string.tourist);
                        }
                    } else {
                        mRelationTv.setVisibility(View.GONE);
                    }
                    // With a relation, the name becomes the username, then the literal "的", then
                    // the relation. For example, "user" and "father" give "user的father". Without a
                    // relation, only the username is shown.
                    if (!TextUtils.isEmpty(bean.getRelation())) {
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
}

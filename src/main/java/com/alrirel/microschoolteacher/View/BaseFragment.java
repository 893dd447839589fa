/*
 * Base for tab fragments that builds each screen in a fixed order: onAttach stores the host
 * activity and the shared Retrofit from ApiManager, then onCreateView inflates the subclass layout
 * and calls initView before initData, so data loading can rely on views already found.
 */
package com.alrirel.microschoolteacher.View;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrirel.microschoolteacher.net.ApiManager;

import retrofit2.Retrofit;

/**
 * Parent of the tab fragments: inflates getLayoutId(), then calls initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Retrofit retrofit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the attach context is an Activity; mActivity stays null until the
        // fragment is attached.
        mActivity = (Activity) context;
        retrofit = ApiManager.getInstance().getRetrofit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager adds the returned view itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        initView(root, savedInstanceState);
        initData();
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View root, Bundle savedInstanceState);

    protected abstract void initData();
}

package com.qualerix.mobile.lib.xbase.homebase.callback;

import java.util.List;

public interface IGetUserDriversCallback {
    void onSucceed(List<?> drivers);

    void onFailed(String errorCode, String errorMsg);
}

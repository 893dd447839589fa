/*
 * Bridges HTTP results for home data to an IGetMediaHomeDataCallBack. A success is cast to
 * MediaHomeV3Data and logged. It is then handed to ThreadPool inside a HomeDataPostTask, which
 * calls the listener's onSucceed. A failure is logged and forwarded straight away on the calling
 * thread. So success and failure reach the listener by different paths.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.xbase.media.callback.v3.IGetMediaHomeDataCallBack;

final class HomeDataCallback implements HttpCallback  {

    final MediaCloudRequester api;
    final IGetMediaHomeDataCallBack callback;

    HomeDataCallback(MediaCloudRequester api, IGetMediaHomeDataCallBack callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onSucceed(Object result) {

        MediaHomeV3Data resp = (MediaHomeV3Data) result;
        // toString runs before anything is queued, so a null result throws NullPointerException
        // here and no task is scheduled.
        Logger.d("RKMediaDisplayV3 getMediaHomeData  onSuccess " + resp.toString());

        // onSucceed returns once the task is queued; the listener's onSucceed runs later, inside
        // the pool's execute path.
        ThreadPool.getInstance().execute(new HomeDataPostTask(this, resp));
    }

    private void deliverHomeData(final MediaHomeV3Data resp) {
        Logger.d("RKMediaDisplayV3 getMediaHomeData  onSuccess " + resp.toString());
        ThreadPool.getInstance().execute(new HomeDataPostTask(this, resp));
    }

    @Override
    public final void onFailed(String errorCode, String errorMsg) {
        // Unlike success, failure is not posted to the pool; the listener's onFailed runs on this
        // thread before this method returns.
        Logger.e("RKMediaDisplayV3 getMediaHomeData errorCode=" + errorCode
                + " errorMsg=" + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}

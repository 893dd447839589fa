/*
 * A Runnable that holds one home-data response and, when run, passes it to its owner's listener
 * through onSucceed.
 */
package com.qualerix.mobile.lib.xbase.media.http;

import com.qualerix.mobile.lib.entity.bean.media.v3.data.MediaHomeV3Data;

final class HomeDataPostTask implements Runnable {

    final HomeDataCallback owner;
    final MediaHomeV3Data data;

    HomeDataPostTask(HomeDataCallback owner, MediaHomeV3Data data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        // It reads the owner's callback field at run time.
        owner.callback.onSucceed(data);
    }

}

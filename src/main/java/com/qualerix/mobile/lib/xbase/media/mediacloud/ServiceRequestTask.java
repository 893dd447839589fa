/*
 * Runnable that sends one service request for a single app domain and descriptor to the current
 * device, then pauses its worker thread for 100 ms. NlpCommandSender.requestPlayInfo creates one
 * per usable app and runs it on the thread pool.
 */
package com.qualerix.mobile.lib.xbase.media.mediacloud;

import android.os.SystemClock;

import com.qualerix.mobile.lib.entity.bean.remotechannel.ForwardMessage;
import com.qualerix.mobile.lib.entity.bean.remotechannel.ServiceRequestBean;
import com.qualerix.mobile.lib.xbase.remotechannel.RemoteChannelManager;

final class ServiceRequestTask implements Runnable {
    final NlpCommandSender owner;
    final String domain;
    final String descriptor;

    ServiceRequestTask(NlpCommandSender nlpCommandSender, String domain, String descriptor) {
        this.owner = nlpCommandSender;
        this.domain = domain;
        this.descriptor = descriptor;
    }

    @Override
    public final void run() {
        ServiceRequestBean bean = new ServiceRequestBean();
        bean.setDomain(this.domain);
        // The transaction is always "1", and the domain goes into the bean, the message domain and
        // setGetInfos.
        bean.setTransaction("1");
        bean.setDescriptor(this.descriptor);
        ForwardMessage forwardMessage = new ForwardMessage();
        forwardMessage.setDomain(this.domain);
        forwardMessage.setContent(bean);
        forwardMessage.setGetInfos(this.domain);
        // The ids are read from the owning sender at run time, so a later update there is what
        // gets sent.
        forwardMessage.setFrom(this.owner.userId);
        forwardMessage.setTo(this.owner.deviceId);
        RemoteChannelManager.getInstance().sendForward(forwardMessage);
        // Spaces out the requests sent one after another from the pool
        SystemClock.sleep(100);
    }
}

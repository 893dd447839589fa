/*
 * Runs token refreshes one at a time. Callers enqueue a refresh token and a callback, one node is
 * refreshed at a time and the rest wait in a bounded queue. The node being refreshed sits in
 * currentNode, and it is started by posting it on EventBus, whose background handler calls
 * RKAccountManager.refreshToken. A RefreshSucceedEvent answers every waiting node with success and
 * empties the queue, while a RefreshFailedEvent promotes the next waiting node and refreshes it in
 * turn.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.support.annotation.NonNull;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.account.event.EventRefreshNode;
import com.qualerix.mobile.lib.xbase.account.event.RefreshFailedEvent;
import com.qualerix.mobile.lib.xbase.account.event.RefreshSucceedEvent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *      desc :  Token 刷新队列
 * </pre>
 */
public class RefreshTokenQueue {

    private static volatile RefreshTokenQueue instance = null;

    /**
     * Holds up to 100 waiting nodes, and offer returns false rather than blocking once the queue
     * is full.
     */
    static final LinkedBlockingQueue<EventRefreshNode> refreshQueue = new LinkedBlockingQueue<>(100);

    /**
     * Null means no refresh is running, and a non-null value is the node whose refresh is in
     * flight.
     */
    static final AtomicReference<EventRefreshNode> currentNode = new AtomicReference<>();

    /**
     * Guards the check-and-start step in enqueueRefresh, so two concurrent callers cannot both see
     * an empty currentNode and start two refreshes.
     */
    private final ReentrantLock lock = new ReentrantLock();

    private RefreshTokenQueue() {
        // Registration lets the @Subscribe methods below receive events, and the singleton keeps
        // it to a single registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static RefreshTokenQueue getInstance() {
        // Uses double-checked locking, and the volatile field makes other threads see a fully
        // built instance.
        if (null == instance) {
            synchronized (RefreshTokenQueue.class) {
                if (null == instance) {
                    instance = new RefreshTokenQueue();
                }
            }
        }
        return instance;
    }

    /**
     * 将 Refresh Token 事件加入队列中，等待刷新
     *
     * @param refreshToken 刷新 Token
     * @param callback     刷新结果回调
     */
    final void enqueueRefresh(@NonNull String refreshToken,
                              @NonNull IRefreshTokenCallback callback) {
        EventRefreshNode refreshNode = new EventRefreshNode(refreshToken, callback);
        // The node is queued even when nothing is running, and it is then polled straight back out
        // to become current. With an empty queue and no current node, the new node is offered,
        // polled back and posted, which leaves the queue size at 0.
        if (refreshQueue.offer(refreshNode)) {
            Logger.d("The CurrentRefreshNode: " + currentNode.get());

            lock.lock();
            try {
                if (currentNode.get() == null) {   //如果当前正在刷新，就等着
                    Logger.d("The Current refreshNode is empty ,Send the refresh message.");
                    EventRefreshNode refreshNodeNow = refreshQueue.poll();
                    if (refreshNodeNow != null) {
                        currentNode.getAndSet(refreshNodeNow);
                        EventBus.getDefault().post(refreshNodeNow);
                    }
                    Logger.d("The RefreshQueue size: " + refreshQueue.size());
                } else {
                    Logger.d("Now is refresh ,so to wait.");
                }
            } finally {
                lock.unlock();
            }
        } else {
            Logger.w("The refresh queue is full, so can't add it.");
            // A full queue fails the request at once with code "-1", and the node is never queued.
            callback.onRefreshTokenFailed("-1", "REFRESH_FAILED");
        }
    }

    /**
     * 处理刷新 Token 事件
     *
     * @param refreshNode 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStartToRefresh(EventRefreshNode refreshNode) {

        if (null == refreshNode) {
            Logger.w("The event refresh is empty ," +
                    "so poll the node from the queue and refresh.");
        } else if (currentNode.get() == null) {
            //当前没有正在刷新的节点
            Logger.w("The Current RefreshNode is empty ,Send the refresh failed event.");
            // A node posted while no node is current is not refreshed, and the failure event makes
            // onRefreshFailed promote the next waiting node.
            EventBus.getDefault().post(new RefreshFailedEvent());
        } else {    //到后台刷新 Refresh Token
            // The refresh uses the posted node's token, and RefreshResultCallback reports to
            // whichever node is current when the result arrives.
            RKAccountManager.getInstance().refreshToken(refreshNode.getRefreshToken(), new RefreshResultCallback(this));
        }
    }

    /**
     * 刷新成功事件处理
     *
     * @param refreshSucceed 刷新成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSucceed(RefreshSucceedEvent refreshSucceed) {
        if (null == refreshSucceed) {
            Logger.w("The event message is empty, so do nothing.");
        } else {
            Logger.d("The refresh succeed message is received.");
            // Each PollNextRunnable run takes the next waiting node and reports success to it, and
            // the loop stops when the queue yields null. With waiting nodes A and B, current
            // becomes A and A is notified, then the same happens for B, and then current becomes
            // null.
            while (currentNode.get() != null) {
                new PollNextRunnable(this).run();
            }
            //如果 currentNode 是空，则表示刷新成功已处理完毕，需要将已提交的刷新事件清除
            refreshQueue.clear();
        }
    }

    /**
     * 刷新失败事件处理
     *
     * @param refreshFailed 刷新失败事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRefreshFailed(RefreshFailedEvent refreshFailed) {
        if (null == refreshFailed) {
            Logger.w("The event message is empty, so do nothing.");
        } else {
            Logger.d("The refresh failure message is received.");
            // The failed node is dropped, and the next waiting node, if any, becomes current and
            // is posted for its own refresh. With none left, currentNode becomes null, so the next
            // enqueueRefresh starts a refresh immediately.
            currentNode.getAndSet(refreshQueue.poll());
            Logger.d("The CurrentLoginNode: " + currentNode.get());
            if (currentNode.get() != null) {
                Logger.d("The refresh failed and the RefreshQueue have some refreshNode, so send the login message.");
                EventBus.getDefault().post(currentNode.get());
                Logger.d("The RefreshQueue size: " + refreshQueue.size());
            } else {
                refreshQueue.clear();
            }
        }
    }

}

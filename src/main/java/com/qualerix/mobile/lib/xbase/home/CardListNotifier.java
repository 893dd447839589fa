/*
 * Carries one parsed page of cards and its has-more flag to the caller's IGetCardsCallback when
 * run, so the success delivery can be handed to a thread pool.
 */
package com.qualerix.mobile.lib.xbase.home;

import java.util.List;

final class CardListNotifier implements Runnable {
    final CardQueryCallback parent;
    final List cards;
    final boolean hasMore;

    CardListNotifier(CardQueryCallback parent, List cards, boolean hasMore) {
        this.parent = parent;
        this.cards = cards;
        this.hasMore = hasMore;
    }

    @Override
    public final void run() {
        this.parent.callback.onGetCardsSucceed(this.cards, this.hasMore);
    }
}

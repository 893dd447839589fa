// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which no registry serves: listener.OnItemClickListener.
package com.bigkoo.convenientbanner.listener;

/** Hears a tap on the banner page at the given position. */
public interface OnItemClickListener {

    void onItemClick(int position);
}

// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which no registry serves: holder.CBViewHolderCreator.
package com.bigkoo.convenientbanner.holder;

/** Makes a new {@link Holder} for each banner page. */
public interface CBViewHolderCreator<VH> {

    VH createHolder();
}

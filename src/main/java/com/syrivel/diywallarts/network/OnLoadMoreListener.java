/*
 * Declares one no-argument callback, onLoadMore, with no return value.
 */
package com.syrivel.diywallarts.network;

public interface OnLoadMoreListener {
    void onLoadMore();
}

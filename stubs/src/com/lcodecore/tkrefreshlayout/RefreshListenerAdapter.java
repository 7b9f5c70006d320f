// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the refresh / load-more callbacks, both empty by default.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** Pulled down past the header height, or startRefresh() was called. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up past the footer height, or startLoadMore() was called. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}

// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the header shown above the content while pulling down.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    /** The view placed in the header area. */
    View getView();

    /** Called while the finger pulls down; fraction is the pull distance over the header height. */
    void onPullingDown(float fraction, float maxHeadHeight, float maxBottomHeight);

    /** Called while the pulled header springs back. */
    void onPullReleasing(float fraction, float maxHeadHeight, float maxBottomHeight);

    /** Called when refreshing starts. */
    void startAnim(float maxHeadHeight, float maxBottomHeight);

    /** Called when refreshing finishes; the header calls animEndListener.onAnimEnd() when done. */
    void onFinish(OnAnimEndListener animEndListener);

    /** Called once the header is hidden again. */
    void reset();
}

// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the footer shown below the content while pulling up.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    /** The view placed in the footer area. */
    View getView();

    /** Called while the finger pulls up; fraction is the pull distance over the footer height. */
    void onPullingUp(float fraction, float maxHeadHeight, float maxBottomHeight);

    /** Called while the pulled footer springs back. */
    void onPullReleasing(float fraction, float maxHeadHeight, float maxBottomHeight);

    /** Called when loading more starts. */
    void startAnim(float maxHeadHeight, float maxBottomHeight);

    /** Called when loading more finishes. */
    void onFinish();

    /** Called once the footer is hidden again. */
    void reset();
}

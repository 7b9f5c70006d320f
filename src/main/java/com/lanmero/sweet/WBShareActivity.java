package com.lanmero.sweet;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 处理微博回调的Activity
 */

public class WBShareActivity extends WBShareCallBackActivity {

}

// Stand-in for the Youku cloud player SDK (com.youku.cloud): a player error with its description.
package com.youku.cloud.module;

public class PlayerErrorInfo {

    private final String desc;

    public PlayerErrorInfo(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}

// Stand-in for the Youku cloud player SDK (com.youku.cloud): the preferred video quality, only recorded by the stand-in player.
package com.youku.cloud.player;

public enum VideoDefinition {
    VIDEO_HD
}

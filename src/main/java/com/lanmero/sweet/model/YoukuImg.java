package com.lanmero.sweet.model;

/**
 * Youku video info (videos/show.json); only the large cover image is used.
 */
public class YoukuImg {

    private String bigThumbnail;

    public String getBigThumbnail() {
        return bigThumbnail;
    }
}

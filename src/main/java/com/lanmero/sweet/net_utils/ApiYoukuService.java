/*
 * Declares one Retrofit GET call whose relative path videos/show.json resolves against the
 * caller's base URL, sending three query strings and emitting the parsed YoukuImg through an
 * RxJava Observable.
 */
package com.lanmero.sweet.net_utils;

import com.lanmero.sweet.model.YoukuImg;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiYoukuService {

    /**
     * 获取视频信息
     *
     * @return YoukuImg
     */
    @GET("videos/show.json")
    Observable<YoukuImg> getyoukumsg(@Query("client_id") String client_id,
                                     @Query("video_id") String video_id,
                                     @Query("qq-pf-to") String qqPfTo
    );

}

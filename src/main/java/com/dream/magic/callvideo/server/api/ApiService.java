/*
 * Declares the server endpoints as Retrofit POST calls, each returning an RxJava Single that emits
 * one parsed response or an error. The paths are relative, so Retrofit resolves them against the
 * base URL it was built with; checkVersion and checkNotification send no body.
 */
package com.dream.magic.callvideo.server.api;

import com.dream.magic.callvideo.model.ItemNotificationResponse;
import com.dream.magic.callvideo.model.ItemVersionResponse;
import com.dream.magic.callvideo.model.ItemVideoResponse;
import com.dream.magic.callvideo.model.YoutubeResponse;
import com.google.gson.JsonObject;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("get_data_video_member")
    Single<ItemVideoResponse> getVideoData(@Body JsonObject body);

    @POST("check_version")
    Single<ItemVersionResponse> checkVersion();

    @POST("youtube_api")
    Single<YoutubeResponse> fetchYoutube(@Body JsonObject body);

    @POST("check_notification")
    Single<ItemNotificationResponse> checkNotification();

}

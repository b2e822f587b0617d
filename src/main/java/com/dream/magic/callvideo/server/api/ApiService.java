package com.dream.magic.callvideo.server.api;

import com.dream.magic.callvideo.model.ItemNotificationResponse;
import com.dream.magic.callvideo.model.ItemVersionResponse;
import com.dream.magic.callvideo.model.ItemVideoResponse;
import com.dream.magic.callvideo.model.YoutubeResponse;
import com.google.gson.n;

import d.b.g_2;

import i.s.l;

public interface ApiService {

    @l("get_data_video_member")
    g_2<ItemVideoResponse> getVideoData(@i.s.a_2 n body);

    @l("check_version")
    g_2<ItemVersionResponse> checkVersion();

    @l("youtube_api")
    g_2<YoutubeResponse> fetchYoutube(@i.s.a_2 n body);

    @l("check_notification")
    g_2<ItemNotificationResponse> checkNotification();
}

/*
 * Receives VideoPresenter's results: the video response, the YouTube response, or an error code.
 */
package app.video.presenter;

import com.dream.magic.callvideo.model.ItemVideoResponse;
import com.dream.magic.callvideo.model.YoutubeResponse;

public interface VideoListener
{

    void onVideoLoaded(ItemVideoResponse response);

    void onYoutubeLoaded(YoutubeResponse response);

    void onError(int code);


}

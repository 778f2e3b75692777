/*
 * Read from the keys video_link, video_name and other_video under ApiClient's naming policy.
 * OtherVideo adds nothing to Video, so each related video carries an id, a name and a thumbnail.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiResponse;

import java.util.List;

/**
 * One video to play, with the other videos of its category.
 */
public class ResponseVideoDetail {

    private String videoLink;
    private String videoName;
    private List<OtherVideo> otherVideo;

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoName() {
        return videoName;
    }

    public List<OtherVideo> getOtherVideo() {
        return otherVideo;
    }

    public static class OtherVideo extends ResponseHome.Video {
    }
}

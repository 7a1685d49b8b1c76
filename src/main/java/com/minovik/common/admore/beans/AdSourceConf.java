/*
 * Playback and layout options for one ad source, read by Gson from snake_case keys;
 * ConfHelper.getAdSourceConfig builds one from a string. Keys missing from the JSON leave false, 0
 * or null.
 */
package com.minovik.common.admore.beans;

import com.google.gson.annotations.SerializedName;

public class AdSourceConf {
    @SerializedName("is_horizontal")
    private boolean isHorizontal;
    @SerializedName("video_muted")
    private boolean videoMuted;
    @SerializedName("play_mode")
    private int playMode;
    /**
     * Kept as text; nothing in this class parses it into numbers.
     */
    @SerializedName("aspect_ratio")
    private String aspectRatio;
    /**
     * The JSON key is is_fullscreen, while the accessors are named isFullScreen and setFullScreen.
     */
    @SerializedName("is_fullscreen")
    private boolean isFullScreen;

    public String getAspectRatio() {
        return aspectRatio;
    }

    public int getPlayMode() {
        return playMode;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    @Override
    public String toString() {
        return "AdSourceConf{" +
                "isHorizontal=" + isHorizontal +
                ", videoMuted=" + videoMuted +
                ", playMode=" + playMode +
                ", aspectRatio=" + aspectRatio +
                ", isFullScreen=" + isFullScreen +
                '}';
    }
}

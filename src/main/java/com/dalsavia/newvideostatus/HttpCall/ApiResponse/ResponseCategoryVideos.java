/*
 * Gson fills these fields from the JSON keys currentpage, totalpage and maindata. currentpage
 * arrives as text, while totalpage is an int.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiResponse;

import java.util.List;

/**
 * One page of a video list.
 */
public class ResponseCategoryVideos {

    private String currentpage;
    private int totalpage;
    private List<Maindata> maindata;

    public String getCurrentpage() {
        return currentpage;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<Maindata> getMaindata() {
        return maindata;
    }

    /**
     * Adds nothing to Video; it only gives page items their own type.
     */
    public static class Maindata extends ResponseHome.Video {
    }
}

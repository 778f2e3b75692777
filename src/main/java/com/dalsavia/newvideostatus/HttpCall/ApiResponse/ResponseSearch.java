/*
 * Uses the category pages' Maindata as its item type and carries no paging fields.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiResponse;

import java.util.List;

/**
 * The videos whose names match a search; maindata is null when none does.
 */
public class ResponseSearch {

    private List<ResponseCategoryVideos.Maindata> maindata;

    public List<ResponseCategoryVideos.Maindata> getMaindata() {
        return maindata;
    }
}

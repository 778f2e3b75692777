/*
 * Gson fills this through ApiClient's naming policy. statusOfTheDay is read from
 * status_of_the_day, mostPopular from most_popular, and Category's categoryId from category_id.
 * Any list whose key is missing stays null.
 */
package com.dalsavia.newvideostatus.HttpCall.ApiResponse;

import java.util.List;

/**
 * The home call's answer: the categories and the three home sections.
 */
public class ResponseHome {

    private List<Category> category;
    private List<Video> statusOfTheDay;
    private List<Video> trending;
    private List<Video> mostPopular;

    public List<Category> getCategory() {
        return category;
    }

    public List<Video> getStatusOfTheDay() {
        return statusOfTheDay;
    }

    public List<Video> getTrending() {
        return trending;
    }

    public List<Video> getMostPopular() {
        return mostPopular;
    }

    /**
     * Both the id and the name are kept as text.
     */
    public static class Category {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * One video of a list: the other responses' list items have the same fields.
     */
    public static class Video {
        private String videoId;
        private String videoName;
        /**
         * videothum has no capital letters, so its JSON key is videothum unchanged.
         */
        private String videothum;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideothum() {
            return videothum;
        }
    }
}

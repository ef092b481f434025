/*
 * Plain holder for one poem row: id, title, text and favourite flag, set and read through getters
 * and setters. The id is a String, matching the DATA string extra and getRecordUsingid.
 */
package com.belvetix.kidsPoems.models;

public class ItemDetails {
    private String id;
    private String title;
    private String description;
    private boolean favorite;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}

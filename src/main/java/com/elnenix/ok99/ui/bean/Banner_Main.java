/*
 * Carries one banner entry: an int id and training id, plus title, image URL and link URL strings,
 * exposed both as public fields and through getters and setters.
 */
package com.elnenix.ok99.ui.bean;

public class Banner_Main extends BaseBean {
    public int Id;
    public int TrainId;
    public String Title;
    public String ImageUrl;
    public String LinkUrl;

    public int getId() {
        return Id;
    }

    public void setId(int value) {
        this.Id = value;
    }

    /**
     * As an int, an unset training id reads as 0 rather than null.
     */
    public int getTrainId() {
        return TrainId;
    }

    public void setTrainId(int value) {
        this.TrainId = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String value) {
        this.ImageUrl = value;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String value) {
        this.LinkUrl = value;
    }
}

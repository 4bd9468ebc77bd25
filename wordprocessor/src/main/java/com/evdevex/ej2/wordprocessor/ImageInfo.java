/*
 * Holds an image's data string and its width and height as a plain bean. Gson reads and writes
 * these fields under the @SerializedName keys, so renaming a field leaves the JSON keys unchanged.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {
    @SerializedName("imageString")
    private String imageString;
    @SerializedName("width")
    private double width;
    @SerializedName("height")
    private double height;

    public String getImageString() {
        return imageString;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}

/*
 * Extends the shape base with image state: the image string, a metafile image string, inline and
 * metafile flags, top, bottom, right and left offsets, and a stored image height and width. All of
 * it is kept in plain fields behind accessors.
 */
package com.evdevex.ej2.wordprocessor;

class WImage extends WShapeBase {
    private String imageString;
    private String metaFileImageString;
    private boolean isInlineImage;
    private boolean isMetaFile;
    private float top;
    private float bottom;
    private float right;
    private float left;
    /**
     * getImageHeight and getImageWidth are fields, not methods; they are read and written through
     * getGetImageHeight/setGetImageHeight and the matching width pair.
     */
    private float getImageHeight;
    private float getImageWidth;

    WImage() throws Exception {
        super();
    }

    String getImageString() throws Exception {
        return imageString;
    }

    /**
     * Setters here return the value they store, so an assignment can be used inside an expression.
     */
    String setImageString(String value) throws Exception {
        imageString = value;
        return value;
    }

    String getMetaFileImageString() throws Exception {
        return metaFileImageString;
    }

    boolean getIsInlineImage() throws Exception {
        return isInlineImage;
    }

    boolean setIsInlineImage(boolean value) throws Exception {
        isInlineImage = value;
        return value;
    }

    boolean getIsMetaFile() throws Exception {
        return isMetaFile;
    }

    boolean setIsMetaFile(boolean value) throws Exception {
        isMetaFile = value;
        return value;
    }

    /**
     * Crop offsets.
     */
    float getTop() throws Exception {
        return top;
    }

    float getBottom() throws Exception {
        return bottom;
    }

    float getRight() throws Exception {
        return right;
    }

    float getLeft() throws Exception {
        return left;
    }

    float getGetImageHeight() throws Exception {
        return getImageHeight;
    }

    float setGetImageHeight(float value) throws Exception {
        getImageHeight = value;
        return value;
    }

    float getGetImageWidth() throws Exception {
        return getImageWidth;
    }

    float setGetImageWidth(float value) throws Exception {
        getImageWidth = value;
        return value;
    }
}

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
    private float getImageHeight;
    private float getImageWidth;

    WImage() throws Exception {
        super();
    }

    String getImageString() throws Exception {
        return imageString;
    }

    String setImageString(String value) throws Exception {
        imageString = value;
        return value;
    }

    String getMetaFileImageString() throws Exception {
        return metaFileImageString;
    }

    String setMetaFileImageString(String value) throws Exception {
        metaFileImageString = value;
        return value;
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

    float setTop(float value) throws Exception {
        top = value;
        return value;
    }

    float getBottom() throws Exception {
        return bottom;
    }

    float setBottom(float value) throws Exception {
        bottom = value;
        return value;
    }

    float getRight() throws Exception {
        return right;
    }

    float setRight(float value) throws Exception {
        right = value;
        return value;
    }

    float getLeft() throws Exception {
        return left;
    }

    float setLeft(float value) throws Exception {
        left = value;
        return value;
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

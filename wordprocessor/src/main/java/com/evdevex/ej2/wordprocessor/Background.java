package com.evdevex.ej2.wordprocessor;

/**
 * Holds the document background color. A null or empty color is left out when serialized.
 */
class Background {
    //#region Properties

    /**
     * Gets or sets value indicates the color of the document.
     */
    private String color;

    String getColor() throws Exception {
        return this.color;
    }

    String setColor(String value) throws Exception {

        this.color = value;
        return value;

    }

    //#endregion Properties

    //#region Constructor
    //Background Constructor
    Background() throws Exception {

    }

    //#endregion Constructor

    //#region Public Methods
    void dispose() throws Exception {
        // Clears the color, so a later serialization writes no color key.
        setColor(null);
    }

}

package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

class WFieldSeparator extends WFieldCharacter{

    /**
     * The base constructor turns FieldCharType.Seperate into field character type 2.
     */
    WFieldSeparator() throws Exception {
        //Initializes a new instance for WFieldSeparator.
        super(FieldCharType.Seperate);
    }
}

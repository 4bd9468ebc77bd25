package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

class WFieldEnd extends WFieldCharacter{

    //Initializes a new instance for WFieldEnd.

    WFieldEnd() throws Exception {
        // The base constructor turns FieldCharType.End into field character type 1.
        super(FieldCharType.End);
    }
}

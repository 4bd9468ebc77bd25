package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

abstract class WFieldCharacter extends WInline{

    // Specifies the field character type.
    byte fieldCharacterType;

    //Initializes a new instance of the FieldCharacter class.

    WFieldCharacter( FieldCharType type) throws Exception {
        // Begin maps to 0, End to 1 and Seperate to 2. Any other name also falls back to 0. The
        // case labels must match the enum names exactly, including their spelling.
        byte fieldType = 0; // FieldCharType Begin
        switch (type.toString()){
            case "End":
                fieldType = 1;
                break;
            case "Seperate":
                fieldType = 2;
                break;
        }
        fieldCharacterType = fieldType;
    }


    static boolean isLinkedFieldCharacter(){return true;}
}

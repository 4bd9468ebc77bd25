/*
 * Holds one FontScheme, created in the constructor and read through getFontScheme.
 */
package com.evdevex.ej2.wordprocessor;

class Themes
{
    private FontScheme fontScheme;

    FontScheme getFontScheme() throws Exception
    {
        return fontScheme;
    }

    Themes() throws Exception
    {
        fontScheme = new FontScheme();
    }
}

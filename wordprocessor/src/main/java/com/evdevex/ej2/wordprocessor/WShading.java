/*
 * Holds shading state as an optional texture plus background and foreground color strings.
 * hasValue tells WShadingSerializer whether anything is worth writing. copyFormat merges another
 * shading's set values into this one and keeps current values wherever the source has none.
 * dispose resets all three parts.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class WShading{

        //region Fields
        protected NullableSupport<TextureStyle> texture= NullableSupport.valueOf(TextureStyle.class,null);
        protected String _backgroundColor;
        protected String _foregroundColor;
        //#endregion

        //#region Properties 

        String getBackgroundColor() throws Exception {
            return _backgroundColor;
        }

        String setBackgroundColor(String value) throws Exception {
            this._backgroundColor = value;
            return value;
        }

        String getForegroundColor() throws Exception {
            return _foregroundColor;
        }

        String setForegroundColor(String value) throws Exception {
            this._foregroundColor = value;
            return value;
        }

        /*Gets or sets the type of texture applied to the shading.
            */
        public TextureStyle getTexture() throws Exception {
            return texture.getValue();
        }

        public TextureStyle setTexture(TextureStyle value) throws Exception {
            // Each call wraps the value in a new NullableSupport and hands it to setValue on the
            // existing field.
            texture.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(TextureStyle.class, value));
            return value;
        }

        //#endregion

        //#region Methods

        /*Indicates whether any property has a value
        */
        boolean hasValue() throws Exception {
            // An empty color string counts as unset, so a shading with background "" and no
            // texture reports false.
            return texture.getHasValue()
                    || !StringSupport.isNullOrEmpty(getBackgroundColor())
                    || !StringSupport.isNullOrEmpty(getForegroundColor());
        }

        /*Copies properties from specified shading
        */void copyFormat(WShading shading) throws Exception{
            // A null source changes nothing, and a source color that is null or empty never
            // overwrites this one: a source background of "" leaves an existing "#FF0000" in
            // place.
            if(shading != null){
                if(shading.getBackgroundColor() != null && !shading.getBackgroundColor().isEmpty()) {
                    setBackgroundColor(shading.getBackgroundColor());
                }
                if(shading.getForegroundColor() != null && !shading.getForegroundColor().isEmpty()) {
                    setForegroundColor(shading.getForegroundColor());
                }
                // The source's has-value flag decides whether to copy, so a texture the source set
                // is copied even when the target already has one.
                if ((shading.texture.getHasValue())) {
                    setTexture(shading.getTexture());
                }
            }
        }
        /*Disposes resources held by WShading
        */void dispose() throws Exception{
            // The texture field is kept and given a wrapper holding null, and both color strings
            // are set to null.
            texture.setValue(com.evdevex.javahelper.system.NullableSupport.valueOf(TextureStyle.class, null));
            setBackgroundColor(null);
            setForegroundColor(null);
        }
        //#endregion
}

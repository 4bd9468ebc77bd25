/*
 * Abstract base for styles: a docio StyleType plus a name and the names of the based-on, next and
 * linked styles. Related styles are referenced only by their name strings, never by object.
 * dispose clears the four strings and leaves the type as it was.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.StyleType;

abstract class WStyle {


    //#region Fields
    protected StyleType _type;
    protected String _name;
    protected String _basedOn;
    protected String _next;
    protected String _link;
    //#endregion

    //#region Properties 
    StyleType getType() throws Exception{
        return _type;
    }

    StyleType setType(StyleType value) throws Exception{
        _type = value;
        return value;
    }

    String getName() throws Exception{
        return _name;
    }

    String setName(String value) throws Exception{
        _name = value;
        return value;
    }

    String getBasedOn() throws Exception{
        return _basedOn;
    }

    String setBasedOn(String value) throws Exception{
        _basedOn = value;
        return value;
    }

    String getNext() throws Exception{
        return _next;
    }

    String setNext(String value) throws Exception{
        _next = value;
        return value;
    }

    String getLink() throws Exception{
        return _link;
    }

    String setLink(String value) throws Exception{
        _link = value;
        return value;
    }
    //#endregion

    //#region Methods 

    /*Disposes the resources of WStyle.
     */

    void dispose() throws Exception{
        // _type is not cleared here, so after dispose getType still returns the old type while
        // getName returns null.
        setBasedOn(null);
        setNext(null);
        setLink(null);
        setName(null);
    }
    //#endregion
}

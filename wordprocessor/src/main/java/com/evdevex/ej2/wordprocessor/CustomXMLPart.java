/*
 * Holds an id and an XML string for one custom XML part.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.StringSupport;

class CustomXMLPart {
    private String _id;

    String getId() throws Exception {
        return _id;
    }

    String setId(String value) throws Exception {
        this._id = value;
        return value;
    }

    private String _xml;

    String getXML() throws Exception {
        return _xml;
    }

    String setXML(String value) throws Exception {
        this._xml = value;
        return value;
    }

    CustomXMLPart() throws Exception {

    }

    /**
     * Returns true when at least one of id and XML is non-null and non-empty; for example an empty
     * id with a null XML gives false.
     */
    boolean hasValue() throws Exception {
        if (!StringSupport.isNullOrEmpty(getId()) || !StringSupport.isNullOrEmpty(getXML()))
            return true;

        return false;
    }
}

/*
 * Holds an item id and an XML string; CustomXMLSerializer reads both through these getters and
 * writes only the non-empty ones to JSON.
 */
package com.evdevex.ej2.wordprocessor;

class CustomXml {
    private String _itemID;

    String getItemID() throws Exception {
        return _itemID;
    }

    String setItemID(String value) throws Exception {
        this._itemID = value;
        return value;
    }

    private String _xml;

    String getXml() throws Exception {
        return _xml;
    }

    String setXml(String value) throws Exception {
        this._xml = value;
        return value;
    }

    CustomXml() throws Exception {

    }
}

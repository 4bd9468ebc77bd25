package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

class XmlMapping
{
    /// <summary>
    /// Gets or sets a value indicating whether [Is mapped or not]
    /// </summary>
    NullableSupport<Boolean> isMapped = NullableSupport.<Boolean>valueOf(Boolean.class, null);

    /**
     * Unboxes the stored flag, so this relies on a value having been set first.
     */
    boolean getIsMapped() throws Exception {
        return (boolean) isMapped.getValue();
    }

    /**
     * Returns the given value so the call can be used as an expression.
     */
    boolean setIsMapped(boolean value) throws Exception {
        isMapped.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }

    /// <summary>
    /// Gets or sets a value indicating whether [Is word ML]
    /// </summary>
    NullableSupport<Boolean> isWordMl = NullableSupport.<Boolean>valueOf(Boolean.class, null);

    boolean getIsWordML() throws Exception {
        return (boolean) isWordMl.getValue();
    }

    boolean setIsWordML(boolean value) throws Exception {
        isWordMl.setValue(NullableSupport.<Boolean>valueOf(Boolean.class, value));
        return value;
    }

    private String _prefixMapping;

    /// <summary>
    /// Gets or sets String representation of the prefix mapping.
    /// </summary>
    String getPrefixMapping() throws Exception {
        return _prefixMapping;
    }

    String setPrefixMapping(String value) throws Exception {
        _prefixMapping = value;
        return value;
    }

    private String _xPath;

    /// <summary>
    /// Gets or sets The location of the element in the XML part.
    /// </summary>
    String getXPath() throws Exception {
        return _xPath;
    }

    String setXPath(String value) throws Exception {
        _xPath = value;
        return value;
    }

    private String _storeItemID;

    /// <summary>
    /// Gets or sets The unique identifier for the XML part.
    /// </summary>
    String getStoreItemID() throws Exception {
        return _storeItemID;
    }

    String setStoreItemID(String value) throws Exception {
        _storeItemID = value;
        return value;
    }

    private CustomXMLPart _customXmlPart;

    /// <summary>
    /// Gets or sets The custom XML part
    /// </summary>
    CustomXMLPart getCustomXmlPart() throws Exception {
        return _customXmlPart;
    }

    CustomXMLPart setCustomXmlPart(CustomXMLPart value) throws Exception {
        _customXmlPart = value;
        return value;
    }

    /// <summary>
    /// Initializes a new instance of the class.
    /// </summary>
    XmlMapping() throws Exception {
        // hasValue calls into the custom part without a null check, so the part is created here
        // and should not be set to null later.
        setCustomXmlPart(new CustomXMLPart());
    }

    /// <summary>
    /// If true, the xml mapping property exists.
    /// </summary>
    boolean hasValue() throws Exception {
        // Any one of the mapped flag, a non-empty prefix mapping, XPath or store item ID, or a
        // custom part that has its own value counts as present. Empty strings count as absent, and
        // the Word ML flag is never consulted.
        return isMapped.getHasValue() || !StringSupport.isNullOrEmpty(this.getPrefixMapping()) || !StringSupport.isNullOrEmpty(this.getXPath()) || this.getCustomXmlPart().hasValue() || !StringSupport.isNullOrEmpty(this.getStoreItemID());
    }
}

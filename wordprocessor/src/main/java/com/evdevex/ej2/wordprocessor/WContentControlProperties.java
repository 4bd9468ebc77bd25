/*
 * Holds the settings of a content control: nullable boolean flags, plain string fields, two
 * checkbox states, a list of list items, an XML mapping and a character format. Each boolean lives
 * in a NullableSupport wrapper, so an unset flag can be told apart from one set to false. A string
 * counts as unset when it is null or empty. The constructor fills every object-valued member with
 * a fresh instance, so hasValue and the serializer can call methods on them without null checks.
 * hasValue reports whether anything worth writing is set, and the serializer in this package makes
 * a similar check on each member before writing it.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class WContentControlProperties {

    /**
     * Starts unset. The getter turns the stored value into a primitive boolean, so it is only
     * meaningful once a value has been set; the serializer checks getHasValue first for that
     * reason.
     */
    NullableSupport<Boolean> lockContentControl = NullableSupport.valueOf(Boolean.class, null);
    boolean getLockContentControl() throws Exception {
        return lockContentControl.getValue();
    }

    /**
     * Marks the flag as set even when value is false, so hasValue and the serializer will report
     * it. Like every setter here, it returns the value it was given.
     */
    boolean setLockContentControl(boolean value) throws Exception {
        lockContentControl.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }


    NullableSupport<Boolean> lockContents = NullableSupport.valueOf(Boolean.class, null);
    boolean getLockContents() throws Exception {
        return lockContents.getValue();
    }

    boolean setLockContents(boolean value) throws Exception {
        lockContents.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }


    /**
     * The string members from here on have no wrapper: hasValue and the serializer treat null and
     * the empty string alike as unset.
     */
    private String _tag;
    String getTag() throws Exception
    {
        return _tag;
    }

    String setTag(String value) throws Exception
    {
        _tag = value;
        return value;
    }

    private String _color;
    String getColor() throws Exception
    {
        return _color;
    }

    String setColor(String value) throws Exception
    {
        _color = value;
        return value;
    }

    private String _title;
    String getTitle() throws Exception
    {
        return _title;
    }

    String setTitle(String value) throws Exception
    {
        _title = value;
        return value;
    }

    private String _appearance;
    String getAppearance() throws Exception
    {
        return _appearance;
    }

    String setAppearance(String value) throws Exception
    {
        _appearance = value;
        return value;
    }

    private String _type;
    String getType() throws Exception {
        return _type;
    }

    String setType(String value) throws Exception
    {
        _type = value;
        return value;
    }

    /**
     * The remaining flags follow the lockContentControl pattern: unset until a setter runs, and
     * reported by getHasValue rather than by their value.
     */
    NullableSupport<Boolean> hasPlaceHolderText = NullableSupport.valueOf(Boolean.class, null);
    boolean getHasPlaceHolderText() throws Exception
    {
        return hasPlaceHolderText.getValue();
    }

    boolean setHasPlaceHolderText(boolean value) throws Exception
    {
        hasPlaceHolderText.setValue(NullableSupport.valueOf(Boolean.class,value));
        return value;
    }

    NullableSupport<Boolean> multiline = NullableSupport.valueOf(Boolean.class, null);
    boolean getMultiline() throws Exception
    {
        return multiline.getValue();
    }

    boolean setMultiline(boolean value) throws Exception
    {
        multiline.setValue(NullableSupport.valueOf(Boolean.class,value));
        return value;
    }

   NullableSupport<Boolean> isTemporary = NullableSupport.valueOf(Boolean.class, null);
   boolean getIsTemporary() throws Exception
   {
       return isTemporary.getValue();
   }

   boolean setIsTemporary(boolean value) throws Exception
   {
        isTemporary.setValue(NullableSupport.valueOf(Boolean.class,value));
       return value;
   }

    private String _dateCalendarType;
    String getDateCalendarType() throws Exception
    {
        return _dateCalendarType;
    }

    String setDateCalendarType(String value) throws Exception
    {
        _dateCalendarType = value;
        return value;
    }

    private String _dateStorageFormat;
    String getDateStorageFormat() throws Exception
    {
        return _dateStorageFormat;
    }

    String setDateStorageFormat(String value) throws Exception
    {
        _dateStorageFormat = value;
        return value;
    }

    private String _dateDisplayLocale;
    String getDateDisplayLocale() throws Exception
    {
        return _dateDisplayLocale;
    }

    String setDateDisplayLocale(String value) throws Exception
    {
        _dateDisplayLocale = value;
        return value;
    }

    private String _dateDisplayFormat;
    String getDateDisplayFormat() throws Exception
    {
        return _dateDisplayFormat;
    }

    String setDateDisplayFormat(String value) throws Exception
    {
        _dateDisplayFormat = value;
        return value;
    }

    NullableSupport<Boolean> isChecked =  NullableSupport.valueOf(Boolean.class, null);
    boolean getIsChecked() throws Exception
    {
            return isChecked.getValue();
    }

    boolean setIsChecked(boolean value) throws Exception
    {
        isChecked.setValue(NullableSupport.valueOf(Boolean.class,value));
        return value;
    }

    /**
     * The constructor creates both checkbox states, so their getters return an object unless a
     * caller later stores null through a setter.
     */
    private WCheckBoxState _uncheckedState;
    WCheckBoxState getUncheckedState() throws Exception
    {
        return _uncheckedState;
    }

    WCheckBoxState setUncheckedState(WCheckBoxState value) throws Exception
    {
        _uncheckedState = value;
        return value;
    }

    private WCheckBoxState _checkedState;
    WCheckBoxState getCheckedState() throws Exception
    {
        return _checkedState;
    }

    WCheckBoxState setCheckedState(WCheckBoxState value) throws Exception
    {
        _checkedState = value;
        return value;
    }

    /**
     * Created empty by the constructor with its element class. Any item at all, counted with
     * getCount, makes hasValue true.
     */
    private ListSupport<WContentControlListItems> _contentControlListItems;
    ListSupport<WContentControlListItems> getContentControlListItems() throws Exception
    {
        return _contentControlListItems;
    }

    ListSupport<WContentControlListItems> setContentControlListItems(ListSupport<WContentControlListItems> value) throws Exception
    {
        _contentControlListItems = value;
        return value;
    }

    private XmlMapping _xmlMapping;
    XmlMapping getXmlMapping() throws Exception
    {
        return _xmlMapping;
    }

    XmlMapping setXmlMapping(XmlMapping value) throws Exception
    {
        _xmlMapping = value;
        return value;
    }

    /**
     * The character format is not one of the terms in hasValue. The serializer checks it
     * separately and writes it whenever its own hasValue is true.
     */
    private WCharacterFormat _characterFormat;
    WCharacterFormat getCharacterFormat() throws Exception
    {
        return _characterFormat;
    }

    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception
    {
        _characterFormat = value;
        return value;
    }

    /**
     * The setters run here, before any hasValue call can reach getUncheckedState,
     * getContentControlListItems or getXmlMapping, which dereference these members.
     */
    WContentControlProperties() throws Exception {
        setUncheckedState(new WCheckBoxState());
        setCheckedState(new WCheckBoxState());
        setContentControlListItems(new ListSupport<WContentControlListItems>(WContentControlListItems.class));
        setXmlMapping(new XmlMapping());
        setCharacterFormat(new WCharacterFormat());
    }

    /**
     * In Java, && binds tighter than ||, so the locale test is a single term: set, and not equal
     * to "0". For example, if dateDisplayLocale is "0", tag is "" and everything else is unset,
     * every term is false and the result is false. Setting isTemporary to false alone makes the
     * result true.
     */
    boolean hasValue() throws Exception
    {
        return this.lockContentControl.getHasValue() ||
                this.lockContents.getHasValue() ||
                !StringSupport.isNullOrEmpty(this.getTag()) ||
                !StringSupport.isNullOrEmpty(this.getColor()) ||
                !StringSupport.isNullOrEmpty(this.getTitle()) ||
                !StringSupport.isNullOrEmpty(this.getAppearance()) ||
                !StringSupport.isNullOrEmpty(this.getType()) ||
                this.hasPlaceHolderText.getHasValue() ||
                this.multiline.getHasValue() ||
                this.isTemporary.getHasValue() ||
                !StringSupport.isNullOrEmpty(this.getDateCalendarType()) ||
                !StringSupport.isNullOrEmpty(this.getDateStorageFormat()) ||
                !StringSupport.isNullOrEmpty(this.getDateDisplayLocale()) && !ObjectSupport.equals(this.getDateDisplayLocale() , "0") ||
                !StringSupport.isNullOrEmpty(this.getDateDisplayFormat()) ||
                this.isChecked.getHasValue() ||
                this.getUncheckedState().hasValue() ||
                this.getCheckedState().hasValue() ||
                this.getContentControlListItems().getCount() > 0 ||
                this.getXmlMapping().hasValue();

    }
}

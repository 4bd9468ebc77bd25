// Stand-in for the outside Word library com.evdevex.docio: the data of a legacy form field (w:ffData).
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.docio.Xml.*;

public class FormFieldInfo
{
    final Element data;
    FormFieldInfo(Element data)
    {
        this.data = data;
    }
    // New data of a text input until setCheckBox or setDropDown.
    public FormFieldInfo()
    {
        this(element(null, "ffData"));
    }
    public FormFieldType getType()
    {
        return child(data, "checkBox") != null ? FormFieldType.CheckBox : child(data, "ddList") != null ? FormFieldType.DropDown : FormFieldType.TextInput;
    }
    public String getName()
    {
        return val(data, "name");
    }
    public boolean getEnabled()
    {
        return !Boolean.FALSE.equals(onOff(data, "enabled"));
    }
    public String getHelpText()
    {
        return val(data, "helpText");
    }
    public String getStatusText()
    {
        return val(data, "statusText");
    }
    public TextFormFieldType getTextType()
    {
        switch (String.valueOf(val(child(data, "textInput"), "type")))
        {
            case "number":
                return TextFormFieldType.NumberText;
            case "date":
                return TextFormFieldType.DateText;
            case "currentDate":
            case "currentTime":
                return TextFormFieldType.CurrentDateText;
            case "calculated":
                return TextFormFieldType.Calculation;
            default:
                return TextFormFieldType.RegularText;
        }
    }
    public String getDefaultText()
    {
        return val(child(data, "textInput"), "default");
    }
    public int getMaxLength()
    {
        Integer length = integer(val(child(data, "textInput"), "maxLength"));
        return length == null ? 0 : length;
    }
    // The number/date format, or UPPERCASE, LOWERCASE, FIRST CAPITAL, TITLE CASE.
    public String getFormatString()
    {
        return val(child(data, "textInput"), "format");
    }
    public DocIOTextFormat getTextFormat()
    {
        switch (String.valueOf(getFormatString()))
        {
            case "UPPERCASE":
                return DocIOTextFormat.Uppercase;
            case "LOWERCASE":
                return DocIOTextFormat.Lowercase;
            case "FIRST CAPITAL":
                return DocIOTextFormat.FirstCapital;
            case "TITLE CASE":
                return DocIOTextFormat.Titlecase;
            default:
                return DocIOTextFormat.None;
        }
    }
    public CheckBoxSizeType getCheckBoxSizeType()
    {
        return child(child(data, "checkBox"), "size") != null ? CheckBoxSizeType.Exactly : CheckBoxSizeType.Auto;
    }
    public int getCheckBoxSize()
    {
        Double size = number(val(child(data, "checkBox"), "size"), 2);
        return size == null ? 10 : size.intValue();
    }
    public boolean getCheckBoxDefault()
    {
        return Boolean.TRUE.equals(onOff(child(data, "checkBox"), "default"));
    }
    public boolean getChecked()
    {
        Boolean checked = onOff(child(data, "checkBox"), "checked");
        return checked != null ? checked : getCheckBoxDefault();
    }
    public List<String> getDropDownItems()
    {
        List<String> items = new ArrayList<>();
        for (Element entry : children(child(data, "ddList"), "listEntry"))
            items.add(attr(entry, "val"));
        return items;
    }
    public int getSelectedIndex()
    {
        Integer result = integer(val(child(data, "ddList"), "result"));
        if (result == null)
            result = integer(val(child(data, "ddList"), "default"));
        return result == null ? 0 : result;
    }
    public void setName(String value)
    {
        set(data, "name", "val", value);
    }
    public void setEnabled(boolean value)
    {
        setOnOff(data, "enabled", value);
    }
    public void setHelpText(String value)
    {
        set(data, "helpText", "type", value == null ? null : "text");
        set(data, "helpText", "val", value);
    }
    public void setStatusText(String value)
    {
        set(data, "statusText", "type", value == null ? null : "text");
        set(data, "statusText", "val", value);
    }
    // format: a number/date format, or UPPERCASE, LOWERCASE, FIRST CAPITAL, TITLE CASE.
    public void setTextInput(TextFormFieldType type, String defaultText, int maxLength, String format)
    {
        Element input = make(data, "textInput");
        set(input, "type", "val", type == TextFormFieldType.NumberText ? "number" : type == TextFormFieldType.DateText ? "date"
            : type == TextFormFieldType.CurrentDateText ? "currentDate" : type == TextFormFieldType.Calculation ? "calculated" : null);
        set(input, "default", "val", defaultText);
        set(input, "maxLength", "val", maxLength > 0 ? maxLength : null);
        set(input, "format", "val", format);
    }
    public void setCheckBox(CheckBoxSizeType sizeType, int size, boolean defaultValue, boolean checked)
    {
        Element checkBox = make(data, "checkBox");
        if (sizeType == CheckBoxSizeType.Exactly)
            set(checkBox, "size", "val", size * 2);
        else
            make(checkBox, "sizeAuto");
        setOnOff(checkBox, "default", defaultValue);
        setOnOff(checkBox, "checked", checked);
    }
    public void setDropDown(List<String> items, int selectedIndex)
    {
        Element list = make(data, "ddList");
        set(list, "result", "val", selectedIndex);
        for (String item : items)
            attribute((Element)list.appendChild(element(list, "listEntry")), "val", item);
    }
}

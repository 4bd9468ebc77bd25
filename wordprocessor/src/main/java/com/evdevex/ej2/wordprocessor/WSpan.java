/*
 * An inline text run holding a text string and an optional break-clear type. The text is a plain
 * field that stays null until set. The break-clear type is stored in NullableSupport.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.BreakClearType;
import com.evdevex.javahelper.system.NullableSupport;

class WSpan extends WInline
{

    private String text;
    protected NullableSupport<BreakClearType> breakClearType=NullableSupport.valueOf(BreakClearType.class,null);

    String getText() throws Exception
    {
        return text;
    }
    String setText(String value) throws  Exception
    {
        text = value;
        return value;
    }
    BreakClearType getBreakClearType() throws Exception
    {
        // Returns the wrapped value directly, without the 0 or false fallback that the WShapeBase
        // getters apply.
        return breakClearType.getValue();
    }

    BreakClearType setBreakClearType(BreakClearType value) throws Exception
    {
        breakClearType.setValue(NullableSupport.valueOf(BreakClearType.class, value));
        return value;
    }
    public WSpan() throws Exception
    {
    }

}

/*
 * Stands in for an enum of width kinds with three shared instances, Auto 0, Percent 1 and Point 2,
 * each carrying an integer code. The valueOf overloads turn integers, names or other enum-like
 * objects into instances. An unknown integer yields a new instance that keeps the code instead of
 * failing. Since such instances are not shared, equality should be checked through getEnumValue or
 * compareTo, not with ==. compareTo orders instances by their codes.
 */
package com.evdevex.ej2.wordprocessor;

import java.lang.reflect.Method;

/**
 * Represents the width type.
 */
class WidthType implements java.lang.Comparable {
    /**
     Specifies that the width is determined automatically.
     */
    public static final WidthType Auto;
    /** 
     Specifies that the width is a percentage value.
     */
           public static final WidthType Percent;
    /** 
     Specifies that the width is a value in points.
     */
           public static final WidthType Point;
    /**
     * The integer code; getValues and values() both list the codes 0, 1 and 2 in the same order.
     */
    int enumValue;

    private WidthType(int value)
    {
            enumValue = value;
    }

    private WidthType()
    {
    }

    public int getEnumValue()
    {
            return enumValue;
    }


    static {
        Auto = new WidthType (0);
        Percent = new WidthType (1);
        Point = new WidthType (2);
    }


    /**
     * Builds a new array on each call, so a caller may change it without affecting later calls.
     */
    public static WidthType[] values()
    {
        WidthType[] enumValues = new WidthType[3];
        enumValues[0] = Auto;
        enumValues[1] = Percent;
        enumValues[2] = Point;
        return enumValues;
    }

    public static WidthType valueOf(int value)
    {
        if(value == 0)
            { return Auto; }
        else if(value == 1)
            { return Percent; }
        else if(value == 2)
            { return Point; }
        else
        {
            // Keeps unknown codes instead of rejecting them. For example, valueOf(7) returns a new
            // instance whose toString gives "7", and a second valueOf(7) returns a different
            // object.
            WidthType invalidType = new WidthType(value);
            return invalidType;
        }
    }

    @Override
    public String toString()
    {
        if(getEnumValue() == Auto.getEnumValue())
            return "Auto";
        else if(getEnumValue() == Percent.getEnumValue())
            return "Percent";
        else if(getEnumValue() == Point.getEnumValue())
            return "Point";
        else return String.valueOf(getEnumValue());
    }
    public static int [] getValues()
    {
        return  new int[] {0,1,2};
    }

    /**
     * Matching is exact and case-sensitive: "auto" throws, and a null argument throws from the
     * equals call.
     */
    public static WidthType valueOf(String value)
    {
        if(value.equals("Auto"))
            return Auto;
        else if(value.equals("Percent"))
            return Percent;
        else if(value.equals("Point"))
            return Point;
        else
            throw new IllegalArgumentException("Unknown WidthType name.");
    }

    /**
     * Boxed numbers are converted to int and passed to valueOf(int). A Long is cut to its low 32
     * bits, and a Byte is read as unsigned, so (byte)-1 becomes 255 and gives an unknown instance.
     * Any other type must declare getEnumValue itself and return an Integer; otherwise null is
     * returned.
     */
    public static WidthType valueOf(Object value)
    {
        if(value != null)
        {
            if(value.getClass() == WidthType.class)
                return (WidthType)value;
            else if(value.getClass() == Integer.class)
                return valueOf(((Integer)value).intValue());
            else if(value.getClass() == Short.class)
                return valueOf(((Short)value).intValue());
            else if(value.getClass() == Long.class)
                return valueOf(((Long)value).intValue());
            else if(value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            else{
                try
                {
                    Method method = value.getClass().getDeclaredMethod("getEnumValue");
                    return valueOf(((Integer)method.invoke(value)).intValue());
                }
                catch(Exception ex)
                {
                    return null;
                }
            }
        }
        else return null;
    }

    /**
     * Anything that is not a WidthType, including null, prints a stack trace and compares as equal
     * (0) instead of throwing.
     */
    public int compareTo(Object obj)
    {
        if(obj instanceof WidthType)
        {
            if(getEnumValue() == ((WidthType)obj).getEnumValue())
                return 0;
            else if(getEnumValue() < ((WidthType)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return 0;
        }

    }

}

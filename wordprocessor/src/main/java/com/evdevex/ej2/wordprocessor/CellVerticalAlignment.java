package com.evdevex.ej2.wordprocessor;

/**
 * Stands in for an enum with three shared instances, Top 0, Center 1 and Bottom 2, and converts
 * ints, names and boxed numbers into them. An unknown number produces a new instance instead of an
 * error, so reference comparison only works for the three constants; getEnumValue or compareTo
 * compare by number.
 */
class CellVerticalAlignment implements Comparable {

    /**
     * A table cell is vertically aligned at the top.
     */
    public static final CellVerticalAlignment Top = new CellVerticalAlignment(0);
    /**
     * A table cell is vertically aligned at the center.
     */
    public static final CellVerticalAlignment Center = new CellVerticalAlignment(1);
    /**
     * A table cell is vertically aligned at the bottom.
     */
    public static final CellVerticalAlignment Bottom = new CellVerticalAlignment(2);

    /**
     * Mutable and visible to the whole package, so assigning it changes the number of a shared
     * constant.
     */
    int enumValue;

    private CellVerticalAlignment(int value) {
        enumValue = value;
    }

    /**
     * Gives enumValue 0, matching Top's number while being a distinct object.
     */
    private CellVerticalAlignment() {

    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on each call, so callers may change it without touching the constants.
     */
    public static CellVerticalAlignment[] values() {
        CellVerticalAlignment[] enumValues = new CellVerticalAlignment[3];
        enumValues[0] = Top;
        enumValues[1] = Center;
        enumValues[2] = Bottom;
        return enumValues;
    }

    /**
     * For instance 7 yields a fresh instance that prints as "7" and is == to none of the
     * constants.
     */
    public static CellVerticalAlignment valueOf(int value) {

        if (value == 0)
            return Top;
        else if (value == 1)
            return Center;
        else if (value == 2)
            return Bottom;
        else {
            CellVerticalAlignment ret;
            ret = new CellVerticalAlignment(value);
            return ret;
        }
    }

    public String toString() {

        if (this.getEnumValue() == Top.getEnumValue())
            return "Top";
        else if (this.getEnumValue() == Center.getEnumValue())
            return "Center";
        else if (this.getEnumValue() == Bottom.getEnumValue())
            return "Bottom";
        else
            return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {

        int[] values = new int[3];
        values[0] = Top.getEnumValue();
        values[1] = Center.getEnumValue();
        values[2] = Bottom.getEnumValue();
        return values;
    }


    /**
     * Names must match exactly, including case: "top" throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static CellVerticalAlignment valueOf(String value) {
        if (value.equals("Top"))
            return Top;
        else if (value.equals("Center"))
            return Center;
        else if (value.equals("Bottom"))
            return Bottom;

        else {
            throw new IllegalArgumentException("Unknown CellVerticalAlignment name.");
        }
    }

    /**
     * Short and Integer convert directly; Long keeps only its low 32 bits through intValue, and
     * Byte is widened unsigned, so (byte) -2 gives 254. Other classes are read through a
     * getEnumValue declared on that class itself; any reflection failure or non-Integer result
     * gives null.
     */
    public static CellVerticalAlignment valueOf(Object value) {

        if (value == null)
            return null;
        else if (value.getClass() == CellVerticalAlignment.class) {
            return (CellVerticalAlignment) value;

        } else if (value.getClass() == Integer.class) {
            return valueOf(((Integer) value).intValue());
        } else if (value.getClass() == Short.class) {
            return valueOf(((Short) value).intValue());
        } else if (value.getClass() == Long.class) {
            return valueOf(((Long) value).intValue());
        } else if (value.getClass() == Byte.class) {
            return valueOf(Byte.toUnsignedInt((Byte) value));
        } else {
            {
                Class cm;
                cm = value.getClass();
                java.lang.reflect.Method method;
                try {
                    method = cm.getDeclaredMethod("getEnumValue");
                    Integer result = (Integer) method.invoke(value);
                    return valueOf((int) result);
                } catch (Exception ex) {
                    return null;
                }
            }
        }
    }

    /**
     * A null or foreign argument only prints a stack trace and returns 0, as if the values were
     * equal.
     */
    public int compareTo(Object obj) {

        if (obj instanceof CellVerticalAlignment) {
            if (this.getEnumValue() == ((CellVerticalAlignment) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((CellVerticalAlignment) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            try {
                throw new Exception("" +
                        " Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}

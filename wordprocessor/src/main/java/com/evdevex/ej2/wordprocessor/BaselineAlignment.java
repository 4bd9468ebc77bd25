/*
 * Emulates an enum with three shared instances numbered 0, 1 and 2, converting from ints, names
 * and boxed numbers and comparing by number. Integer lookups outside that range build fresh
 * instances rather than failing, so == only matches the three constants; compare by getEnumValue
 * or compareTo instead.
 */
package com.evdevex.ej2.wordprocessor;

class BaselineAlignment implements Comparable {

    /**
     * Character set in normal baseline alignment.
     */
    public static final BaselineAlignment Normal = new BaselineAlignment(0);
    /**
     * Character set in superscript baseline alignment.
     */
    public static final BaselineAlignment Superscript = new BaselineAlignment(1);
    /**
     * Character set in subscript baseline alignment.
     */
    public static final BaselineAlignment Subscript = new BaselineAlignment(2);

    /**
     * Not final and visible to the whole package, so code in this package can change a shared
     * constant's number.
     */
    int enumValue;

    private BaselineAlignment(int value) {
        enumValue = value;
    }

    /**
     * Leaves enumValue at 0, the same number as Normal, yet gives a different object.
     */
    private BaselineAlignment() {

    }

    public int getEnumValue() {
        return enumValue;
    }

    public static BaselineAlignment[] values() {
        BaselineAlignment[] enumValues = new BaselineAlignment[3];
        enumValues[0] = Normal;
        enumValues[1] = Superscript;
        enumValues[2] = Subscript;
        return enumValues;
    }

    /**
     * For example 5 returns a new instance whose toString gives "5" and which is not == to any
     * constant.
     */
    public static BaselineAlignment valueOf(int value) {

        if (value == 0)
            return Normal;
        else if (value == 1)
            return Superscript;
        else if (value == 2)
            return Subscript;
        else {
            BaselineAlignment ret;
            ret = new BaselineAlignment(value);
            return ret;
        }
    }

    public String toString() {

        if (this.getEnumValue() == Normal.getEnumValue())
            return "Normal";
        else if (this.getEnumValue() == Superscript.getEnumValue())
            return "Superscript";
        else if (this.getEnumValue() == Subscript.getEnumValue())
            return "Subscript";
        else
            return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {

        int[] values = new int[3];
        values[0] = Normal.getEnumValue();
        values[1] = Superscript.getEnumValue();
        values[2] = Subscript.getEnumValue();
        return values;
    }


    /**
     * Matching is exact and case-sensitive: "normal" throws IllegalArgumentException, and a null
     * argument throws NullPointerException from equals.
     */
    public static BaselineAlignment valueOf(String value) {
        if (value.equals("Normal"))
            return Normal;
        else if (value.equals("Superscript"))
            return Superscript;
        else if (value.equals("Subscript"))
            return Subscript;

        else {
            throw new IllegalArgumentException("Unknown BaselineAlignment name.");
        }
    }

    /**
     * Long is narrowed with intValue, so 4294967296L becomes 0 and maps to Normal; a Byte is read
     * unsigned, so (byte) -1 becomes 255. Any other type needs a getEnumValue method declared on
     * its own class, since getDeclaredMethod skips inherited ones; a missing method or a
     * non-Integer result returns null.
     */
    public static BaselineAlignment valueOf(Object value) {

        if (value == null)
            return null;
        else if (value.getClass() == BaselineAlignment.class) {
            return (BaselineAlignment) value;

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
     * Anything that is not a BaselineAlignment, null included, prints a stack trace and compares
     * as equal by returning 0.
     */
    public int compareTo(Object obj) {

        if (obj instanceof BaselineAlignment) {
            if (this.getEnumValue() == ((BaselineAlignment) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((BaselineAlignment) obj).getEnumValue())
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

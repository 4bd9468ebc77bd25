/*
 * Enum-like type whose five shared constants carry the values 0, 1, 2, 4 and 8. valueOf converts
 * ints, names or boxed numbers to these constants. The int, boxed-number and reflective paths make
 * a new instance for any other number, so such values survive conversion but are not any constant.
 * toString and compareTo work on the numeric value rather than object identity.
 */
package com.evdevex.ej2.spellchecker;

class NGramOption implements Comparable<Object> {
    public static final NGramOption None = new NGramOption(0);
    public static final NGramOption LongerWorst = new NGramOption(1);
    public static final NGramOption Mismatch = new NGramOption(2);
    public static final NGramOption Lowering = new NGramOption(4);
    public static final NGramOption Weighted = new NGramOption(8);
     /**
      * Package-private and not final, so code in this package can change the value after
      * construction.
      */
     int enumValue;

    private NGramOption(int value) {
         enumValue = value;
    }
    /**
     * Leaves enumValue at 0, so the result matches None's value but is a different object from
     * None.
     */
    private NGramOption() {

    }
    public int getEnumValue() {
        return enumValue;
    }


    /**
     * Lists the constants in the same order as getValues lists their numbers.
     */
    public static NGramOption[] values() {
        return new NGramOption[]{None, LongerWorst, Mismatch, Lowering, Weighted};
    }


    /**
     * Known numbers return the shared constants. Any other number, for example 3, gets a fresh
     * instance holding 3, whose toString is "3" and which is not == to any constant.
     */
    public static NGramOption valueOf(int value) {
        if (value == 0) {
            return None;
        } else if (value == 1) {
            return LongerWorst;
        } else if (value == 2) {
            return Mismatch;
        } else if (value == 4) {
            return Lowering;
        } else if (value == 8) {
            return Weighted;
        } else {
            NGramOption invalidType = new NGramOption(value);
            return invalidType;
        }

    }

    /**
     * Matches on the numeric value, so any instance holding 4 prints "Lowering", even if it is not
     * the shared constant.
     */
    @Override
    public  String toString(){
        if (getEnumValue() == None.getEnumValue()) {
            return "None";
        } else if (getEnumValue() == LongerWorst.getEnumValue()) {
            return "LongerWorst";
        } else if (getEnumValue() == Mismatch.getEnumValue()) {
            return "Mismatch";
        } else if (getEnumValue() == Lowering.getEnumValue()) {
            return "Lowering";
        } else if (getEnumValue() == Weighted.getEnumValue()) {
            return "Weighted";
        } else {
            return String.valueOf(getEnumValue());
        }
    }


    public static int[] getValues(){
        return new int[] {0,1,2,4,8};
    }



    /**
     * Names must match the constant names exactly, including case; for example "none" is rejected
     * with IllegalArgumentException.
     */
    public static NGramOption valueOf(String value) {
            if (value.equals("None")) {
                return None;
            } else if (value.equals("LongerWorst")) {
                return LongerWorst;
            } else if (value.equals("Mismatch")) {
                return Mismatch;
            } else if (value.equals("Lowering")) {
                return Lowering;
            } else if (value.equals("Weighted")) {
                return Weighted;
            } else {
                throw new IllegalArgumentException("Unknown "+NGramOption.class.getSimpleName()+" name.");
            }
        }



    /**
     * Returns null for a null argument, and also when the reflective fallback below fails.
     */
    public static NGramOption valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == NGramOption.class) {
                return (NGramOption)value;
            }
            if (value.getClass() == Integer.class) {
                return valueOf(((Integer)value).intValue());
            }
            if (value.getClass() == Short.class) {
                return valueOf(((Short)value).intValue());
            }
            // intValue keeps only the low 32 bits of the long before the value is looked up.
            if (value.getClass() == Long.class) {
                return valueOf(((Long)value).intValue());
            }
            // The byte is read as unsigned, so (byte)-1 becomes 255, which is not a known value
            // and produces a new instance.
            if (value.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            }

            // Any other type is accepted only if it declares a getEnumValue method returning
            // Integer. A missing method, an inaccessible method or a failed cast ends in the catch
            // block and returns null.
            try {
                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
                return null;
            }
        } else {
            return null;
        }
    }


    @Override
    public int compareTo(Object obj) {

        // Orders instances by their numeric value, for example Mismatch (2) before Lowering (4).
        if(obj instanceof NGramOption) {
            if (this.getEnumValue() == ((NGramOption)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((NGramOption)obj).getEnumValue())
                return -1;
            else return 1;
        }
        else{
         // Any argument that is not an NGramOption, including null, only gets a stack trace
         // printed, then falls through to return 0 as if equal.
         try {
             throw new Exception(" Object should not be null and it must be the same type as the enum ");
         }
         catch(Exception e){
             e.printStackTrace();
         }
        }
        return 0;
    }
    }

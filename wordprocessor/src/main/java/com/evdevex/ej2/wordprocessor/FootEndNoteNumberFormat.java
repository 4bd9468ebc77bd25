/*
 * Acts as a hand-written enum with five shared instances, Arabic, UpperCaseRoman, LowerCaseRoman,
 * UpperCaseLetter and LowerCaseLetter, carrying codes 0 to 4. Lookups by code, by name and by
 * boxed number all lead back to these constants when the input is known. valueOf(Object) sorts its
 * input by exact class and funnels numbers into valueOf(int). For a code outside 0 to 4,
 * valueOf(int) makes a new instance holding it. toString and valueOf(String) share the same names,
 * and compareTo sorts by code.
 */
package com.evdevex.ej2.wordprocessor;

class FootEndNoteNumberFormat implements Comparable<Object>
{
            
    /**
     * The code of each constant equals its position in values() and getValues(), from 0 for Arabic
     * to 4 for LowerCaseLetter.
     */
    public static final FootEndNoteNumberFormat Arabic = new FootEndNoteNumberFormat(0);
            
    public static final FootEndNoteNumberFormat UpperCaseRoman = new FootEndNoteNumberFormat(1);
            
    public static final FootEndNoteNumberFormat LowerCaseRoman = new FootEndNoteNumberFormat(2);
            
    public static final FootEndNoteNumberFormat UpperCaseLetter = new FootEndNoteNumberFormat(3);
            
    public static final FootEndNoteNumberFormat LowerCaseLetter = new FootEndNoteNumberFormat(4);
            
    private FootEndNoteNumberFormat(int value)
    {
        enumValue = value;
    }
            
    private FootEndNoteNumberFormat()
    {
    
    }
            
    /**
     * Code that every lookup, toString and compareTo rely on; two instances with the same code
     * behave alike even when they are different objects.
     */
    int enumValue;
            
    public int getEnumValue()
    {
        return enumValue;
    }
              
              
    /**
     * Creates a fresh five-element array per call, so callers can reorder or overwrite it freely.
     */
    public static FootEndNoteNumberFormat[] values()
    {
        FootEndNoteNumberFormat[] enumValues= new FootEndNoteNumberFormat[5];
        enumValues[0] = Arabic;
        enumValues[1] = UpperCaseRoman;
        enumValues[2] = LowerCaseRoman;
        enumValues[3] = UpperCaseLetter;
        enumValues[4] = LowerCaseLetter;
        return enumValues;
                      
    }
              
    public static FootEndNoteNumberFormat valueOf(int value)
    {
        if (value == 0)
        {
            return FootEndNoteNumberFormat.Arabic;
        }
                 
        if (value == 1)
        {
           return FootEndNoteNumberFormat.UpperCaseRoman;
        }
                 
        if (value == 2)
        {
           return FootEndNoteNumberFormat.LowerCaseRoman;
        }
                 
        if (value == 3)
        {
           return FootEndNoteNumberFormat.UpperCaseLetter;
        }
                 
        if (value == 4)
        {
           return FootEndNoteNumberFormat.LowerCaseLetter;
        }
       // A code such as 5 or -1 gets a new instance rather than a constant, so == against any
       // constant is false, while toString gives "5" or "-1".
       FootEndNoteNumberFormat invalidType = new FootEndNoteNumberFormat(value);
       return invalidType;
                 
    }
              
    @Override 
    public String toString()
    {
        if (getEnumValue() == FootEndNoteNumberFormat.Arabic.getEnumValue())
        {
            return "Arabic";
        }
                     
        if (getEnumValue() == FootEndNoteNumberFormat.UpperCaseRoman.getEnumValue())
        {
            return "UpperCaseRoman";
        }
                     
        if (getEnumValue() == FootEndNoteNumberFormat.LowerCaseRoman.getEnumValue())
        {
            return "LowerCaseRoman";
        }
                     
        if (getEnumValue() == FootEndNoteNumberFormat.UpperCaseLetter.getEnumValue())
        {
            return "UpperCaseLetter";
        }
                     
        if (getEnumValue() == FootEndNoteNumberFormat.LowerCaseLetter.getEnumValue())
        {
            return "LowerCaseLetter";
        }
         // Only reached for codes outside 0 to 4, which print as their decimal digits;
         // valueOf(String) does not accept those digits back.
         return String.valueOf(getEnumValue());                    
    }
              
    public static int[] getValues()
    {
        // Returns a new array each time, with entries matching the codes of values() index by
        // index.
        return new int [] { 0, 1, 2, 3, 4};
    }
              
              
    /**
     * Names must match the toString spelling exactly: "UpperCaseRoman" works, "upperCaseRoman"
     * throws IllegalArgumentException, and null throws NullPointerException at equals.
     */
    public static FootEndNoteNumberFormat valueOf(String value)
    {
        if (value.equals("Arabic"))
        {
            return FootEndNoteNumberFormat.Arabic;
        }
                   
        if (value.equals("UpperCaseRoman"))
        {
            return FootEndNoteNumberFormat.UpperCaseRoman;
        }
                   
        if (value.equals("LowerCaseRoman"))
        {
            return FootEndNoteNumberFormat.LowerCaseRoman;
        }
                   
        if (value.equals("UpperCaseLetter"))
        {
            return FootEndNoteNumberFormat.UpperCaseLetter;
        }
                   
        if (value.equals("LowerCaseLetter"))
        {
            return FootEndNoteNumberFormat.LowerCaseLetter;
        }
        throw new IllegalArgumentException("Unknown FootEndNoteNumberFormat name.");

    }
              
    public static FootEndNoteNumberFormat valueOf(Object value)
    {
        if (value != null) 
        {
            if (value.getClass() == FootEndNoteNumberFormat.class) 
            {
                return (FootEndNoteNumberFormat)value;
            } 
            else if (value.getClass() == Integer.class) 
            {
                return valueOf(((Integer)value).intValue());
            } 
            else if (value.getClass() == Short.class) 
            {
                // A Short keeps its sign, so (short) 3 gives UpperCaseLetter and (short) -3 gives
                // a new instance holding -3.
                return valueOf(((Short)value).intValue());
            } 
            else if (value.getClass() == Long.class) 
            {
                // Narrowing to int keeps the low 32 bits, so 4294967298L maps to 2,
                // LowerCaseRoman.
                return valueOf(((Long)value).intValue());
            } 
            else if (value.getClass() == Byte.class) 
            {
                    // Bytes are widened unsigned, so (byte) 4 gives LowerCaseLetter but (byte) -4
                    // becomes 252, an unknown code.
                    return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            } 
            else {
                return tryParse(value);
            }
        }
      return null;
    }
              
    private static FootEndNoteNumberFormat tryParse(Object value)
    {
        try
        {
            // Reflection finds getEnumValue only when the argument's own class declares it;
            // FootnoteRestartIndex.RestartForEachPage reads code 2 and maps to LowerCaseRoman, and
            // any failure falls to the catch and ends in null.
            java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
            int iVal = (int) method.invoke(value);
            return valueOf(iVal);
        }
        catch (Exception ex)
        {
            // We don't care at this point why we weren't able to parse the value
        }

        return null;
    }
    
    public int compareTo(Object obj)
    {
        // Compares codes, so Arabic sorts first, LowerCaseLetter last, and an unknown instance
        // holding 9 sorts after all five.
        if(obj instanceof FootEndNoteNumberFormat)
        {
            if(this.getEnumValue() == ((FootEndNoteNumberFormat)obj).getEnumValue())
            {
                return 0; 
            }
            if(this.getEnumValue()< ((FootEndNoteNumberFormat)obj).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }
        else 
        {
          try 
          {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
                 
          } 
          catch (Exception e) 
          {
           e.printStackTrace();
          }
          return 0;
        }
    }
                                           
}

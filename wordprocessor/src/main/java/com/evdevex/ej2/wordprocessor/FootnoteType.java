/*
 * Acts as a hand-written enum with two shared instances, Footnote with code 0 and Endnote with
 * code 1. valueOf(Object) checks the exact class of its input and passes numbers to valueOf(int),
 * which returns a constant for 0 or 1 and a new instance for any other code. toString and
 * valueOf(String) share the names "Footnote" and "Endnote", and compareTo orders by code.
 */
package com.evdevex.ej2.wordprocessor;

class FootnoteType implements Comparable<Object>
{
            
    /**
     * Declaration order fixes the codes 0 and 1, and values, getValues and valueOf(int) all follow
     * it.
     */
    public static final FootnoteType Footnote = new FootnoteType(0);
            
    public static final FootnoteType Endnote = new FootnoteType(1);
            
    private FootnoteType(int value)
    {
        enumValue = value;
    }
            
    private FootnoteType()
    {
    
    }
            
    /**
     * Code compared by toString, compareTo and the lookups; instances with equal codes are treated
     * alike.
     */
    int enumValue;
            
    public int getEnumValue()
    {
        return enumValue;
    }
              
              
    /**
     * Each call builds a new two-element array, so callers may change it freely.
     */
    public static FootnoteType[] values()
    {
        FootnoteType[] enumValues= new FootnoteType[2];
        enumValues[0] = Footnote;
        enumValues[1] = Endnote;
        return enumValues;
                      
    }
              
    public static FootnoteType valueOf(int value)
    {
        if (value == 0)
        {
            return FootnoteType.Footnote;
        }
                 
        if (value == 1)
        {
           return FootnoteType.Endnote;
        }
       // Any code besides 0 and 1, for example 2, gets a new instance printed as "2" and never ==
       // to Footnote or Endnote.
       FootnoteType invalidType = new FootnoteType(value);
       return invalidType;
                 
    }
              
    @Override 
    public String toString()
    {
        if (getEnumValue() == FootnoteType.Footnote.getEnumValue())
        {
            return "Footnote";
        }
                     
        if (getEnumValue() == FootnoteType.Endnote.getEnumValue())
        {
            return "Endnote";
        }
         return String.valueOf(getEnumValue());                    
    }
              
    public static int[] getValues()
    {
        return new int [] { 0, 1};
    }
              
              
    /**
     * Case-sensitive exact match; "Endnote" works, "endnote" throws IllegalArgumentException, and
     * null throws NullPointerException at equals.
     */
    public static FootnoteType valueOf(String value)
    {
        if (value.equals("Footnote"))
        {
            return FootnoteType.Footnote;
        }
                   
        if (value.equals("Endnote"))
        {
            return FootnoteType.Endnote;
        }
        throw new IllegalArgumentException("Unknown FootnoteType name.");

    }
              
    public static FootnoteType valueOf(Object value)
    {
        if (value != null) 
        {
            if (value.getClass() == FootnoteType.class) 
            {
                return (FootnoteType)value;
            } 
            else if (value.getClass() == Integer.class) 
            {
                return valueOf(((Integer)value).intValue());
            } 
            else if (value.getClass() == Short.class) 
            {
                return valueOf(((Short)value).intValue());
            } 
            else if (value.getClass() == Long.class) 
            {
                // Low 32 bits only, so 4294967297L maps to 1, Endnote.
                return valueOf(((Long)value).intValue());
            } 
            else if (value.getClass() == Byte.class) 
            {
                    // Unsigned widening turns (byte) -1 into 255, an unknown code, while (byte) 1
                    // gives Endnote.
                    return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            } 
            else {
                return tryParse(value);
            }
        }
      return null;
    }
              
    private static FootnoteType tryParse(Object value)
    {
        try
        {
            // Only a getEnumValue declared on the argument's own class is found;
            // FollowCharacterType.Tab reads 0 and returns Footnote, and any failure is caught and
            // gives null.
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
        // Footnote sorts before Endnote because ordering follows code.
        if(obj instanceof FootnoteType)
        {
            if(this.getEnumValue() == ((FootnoteType)obj).getEnumValue())
            {
                return 0; 
            }
            if(this.getEnumValue()< ((FootnoteType)obj).getEnumValue())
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

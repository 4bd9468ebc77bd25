/*
 * Acts as a hand-written enum with three shared instances, DoNotRestart, RestartForEachSection and
 * RestartForEachPage, carrying codes 0, 1 and 2. valueOf(Object) sorts its input by exact class,
 * unboxing numbers into valueOf(int) and reading other classes by reflection. valueOf(int) returns
 * a shared constant for a known code and otherwise wraps the code in a new instance. The names
 * used by toString are the ones valueOf(String) accepts, and compareTo orders by code.
 */
package com.evdevex.ej2.wordprocessor;

class FootnoteRestartIndex implements Comparable<Object>
{
            
    /**
     * Codes run 0, 1, 2 in declaration order, the same order values, getValues and valueOf(int)
     * use.
     */
    public static final FootnoteRestartIndex DoNotRestart = new FootnoteRestartIndex(0);
            
    public static final FootnoteRestartIndex RestartForEachSection = new FootnoteRestartIndex(1);
            
    public static final FootnoteRestartIndex RestartForEachPage = new FootnoteRestartIndex(2);
            
    private FootnoteRestartIndex(int value)
    {
        enumValue = value;
    }
            
    private FootnoteRestartIndex()
    {
    
    }
            
    /**
     * Code that toString, compareTo and the lookups compare, so equality of meaning rests on this
     * number rather than on object identity.
     */
    int enumValue;
            
    public int getEnumValue()
    {
        return enumValue;
    }
              
              
    /**
     * A fresh array is returned per call, so changes a caller makes to it do not leak into later
     * results.
     */
    public static FootnoteRestartIndex[] values()
    {
        FootnoteRestartIndex[] enumValues= new FootnoteRestartIndex[3];
        enumValues[0] = DoNotRestart;
        enumValues[1] = RestartForEachSection;
        enumValues[2] = RestartForEachPage;
        return enumValues;
                      
    }
              
    public static FootnoteRestartIndex valueOf(int value)
    {
        if (value == 0)
        {
            return FootnoteRestartIndex.DoNotRestart;
        }
                 
        if (value == 1)
        {
           return FootnoteRestartIndex.RestartForEachSection;
        }
                 
        if (value == 2)
        {
           return FootnoteRestartIndex.RestartForEachPage;
        }
       // Codes other than 0, 1 and 2 still produce an object: valueOf(3) returns a new instance
       // whose toString is "3" and which is not == to any constant.
       FootnoteRestartIndex invalidType = new FootnoteRestartIndex(value);
       return invalidType;
                 
    }
              
    @Override 
    public String toString()
    {
        if (getEnumValue() == FootnoteRestartIndex.DoNotRestart.getEnumValue())
        {
            return "DoNotRestart";
        }
                     
        if (getEnumValue() == FootnoteRestartIndex.RestartForEachSection.getEnumValue())
        {
            return "RestartForEachSection";
        }
                     
        if (getEnumValue() == FootnoteRestartIndex.RestartForEachPage.getEnumValue())
        {
            return "RestartForEachPage";
        }
         return String.valueOf(getEnumValue());                    
    }
              
    public static int[] getValues()
    {
        return new int [] { 0, 1, 2};
    }
              
              
    /**
     * Exact, case-sensitive match against the toString names; "DoNotRestart" gives the constant,
     * anything else throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static FootnoteRestartIndex valueOf(String value)
    {
        if (value.equals("DoNotRestart"))
        {
            return FootnoteRestartIndex.DoNotRestart;
        }
                   
        if (value.equals("RestartForEachSection"))
        {
            return FootnoteRestartIndex.RestartForEachSection;
        }
                   
        if (value.equals("RestartForEachPage"))
        {
            return FootnoteRestartIndex.RestartForEachPage;
        }
        throw new IllegalArgumentException("Unknown FootnoteRestartIndex name.");

    }
              
    public static FootnoteRestartIndex valueOf(Object value)
    {
        if (value != null) 
        {
            if (value.getClass() == FootnoteRestartIndex.class) 
            {
                return (FootnoteRestartIndex)value;
            } 
            else if (value.getClass() == Integer.class) 
            {
                return valueOf(((Integer)value).intValue());
            } 
            else if (value.getClass() == Short.class) 
            {
                // Short is sign-extended, so (short) 1 gives RestartForEachSection while (short)
                // -1 yields a new instance holding -1.
                return valueOf(((Short)value).intValue());
            } 
            else if (value.getClass() == Long.class) 
            {
                // Only the low 32 bits survive, so 4294967296L becomes 0 and gives DoNotRestart.
                return valueOf(((Long)value).intValue());
            } 
            else if (value.getClass() == Byte.class) 
            {
                    // The byte is treated as unsigned, so (byte) 2 gives RestartForEachPage and
                    // (byte) -2 becomes 254, an unknown code.
                    return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            } 
            else {
                return tryParse(value);
            }
        }
      return null;
    }
              
    private static FootnoteRestartIndex tryParse(Object value)
    {
        try
        {
            // Looks up getEnumValue on the argument's own class only;
            // FootEndNoteNumberFormat.LowerCaseRoman yields code 2 and so RestartForEachPage,
            // while any reflection or cast failure is caught and null returned.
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
        // Sorts by code, so DoNotRestart.compareTo(RestartForEachPage) is -1 and equal codes give
        // 0.
        if(obj instanceof FootnoteRestartIndex)
        {
            if(this.getEnumValue() == ((FootnoteRestartIndex)obj).getEnumValue())
            {
                return 0; 
            }
            if(this.getEnumValue()< ((FootnoteRestartIndex)obj).getEnumValue())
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

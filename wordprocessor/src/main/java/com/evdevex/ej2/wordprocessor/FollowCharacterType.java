/*
 * Acts as a hand-written enum with three shared instances, Tab, Space and None, carrying codes 0,
 * 1 and 2. valueOf(Object) sorts its input by exact class and passes numbers to valueOf(int).
 * valueOf(int) returns the shared constant for a known code and a new instance holding the code
 * otherwise. toString and valueOf(String) use the same three names, so a known constant survives a
 * round trip through text, and compareTo orders instances by code.
 */
package com.evdevex.ej2.wordprocessor;

class FollowCharacterType implements Comparable
{
            
    /**
     * Codes follow declaration order, and values, getValues and valueOf(int) all list the
     * constants in that same order.
     */
    public static final FollowCharacterType Tab = new FollowCharacterType(0);
            
    public static final FollowCharacterType Space = new FollowCharacterType(1);
            
    public static final FollowCharacterType None = new FollowCharacterType(2);
            
    private FollowCharacterType(int value)
    {
        enumValue = value;
    }
            
    private FollowCharacterType()
    {
    
    }
            
    /**
     * Numeric code that toString, compareTo and every lookup read, so instances are compared by
     * this value rather than by identity.
     */
    int enumValue;
            
    public int getEnumValue()
    {
        return enumValue;
    }
              
              
    /**
     * Builds a new array on each call, so a caller may change it without affecting later calls.
     */
    public static FollowCharacterType[] values()
    {
        FollowCharacterType[] enumValues= new FollowCharacterType[3];
        enumValues[0] = Tab;
        enumValues[1] = Space;
        enumValues[2] = None;
        return enumValues;
                      
    }
              
    public static FollowCharacterType valueOf(int value)
    {
        if (value == 0)
        {
            return FollowCharacterType.Tab;
        }
                 
        if (value == 1)
        {
           return FollowCharacterType.Space;
        }
                 
        if (value == 2)
        {
           return FollowCharacterType.None;
        }
       // An unknown code such as 7 gets a fresh instance, which is never == to a constant and
       // which toString later prints as "7".
       FollowCharacterType invalidType = new FollowCharacterType(value);
       return invalidType;
                 
    }
              
    @Override 
    public String toString()
    {
        if (getEnumValue() == FollowCharacterType.Tab.getEnumValue())
        {
            return "Tab";
        }
                     
        if (getEnumValue() == FollowCharacterType.Space.getEnumValue())
        {
            return "Space";
        }
                     
        if (getEnumValue() == FollowCharacterType.None.getEnumValue())
        {
            return "None";
        }
         return String.valueOf(getEnumValue());                    
    }
              
    public static int[] getValues()
    {
        return new int [] { 0, 1, 2};
    }
              
              
    /**
     * Matching is exact and case sensitive: "Tab" works, "tab" throws IllegalArgumentException,
     * and a null argument fails at equals with NullPointerException.
     */
    public static FollowCharacterType valueOf(String value)
    {
        if (value.equals("Tab"))
        {
            return FollowCharacterType.Tab;
        }
                   
        if (value.equals("Space"))
        {
            return FollowCharacterType.Space;
        }
                   
        if (value.equals("None"))
        {
            return FollowCharacterType.None;
        }
        throw new IllegalArgumentException("Unknown FollowCharacterType name.");

    }
              
    public static FollowCharacterType valueOf(Object value)
    {
        if (value != null) 
        {
            if (value.getClass() == FollowCharacterType.class) 
            {
                return (FollowCharacterType)value;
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
                // intValue keeps only the low 32 bits, so 4294967297L becomes 1 and yields Space.
                return valueOf(((Long)value).intValue());
            } 
            else if (value.getClass() == Byte.class) 
            {
                    // The byte is read unsigned, so (byte) -1 becomes 255, an unknown code, rather
                    // than -1.
                    return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            } 
            else {
                return tryParse(value);
            }
        }
      return null;
    }
              
    private static FollowCharacterType tryParse(Object value)
    {
        try
        {
            // getDeclaredMethod sees only methods declared on the object's own class; given
            // FootnoteType.Endnote it reads code 1 and returns Space, while a missing method or a
            // non-int result lands in the catch and gives null.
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
        // Orders by code, so Tab.compareTo(None) is -1 and an unknown code 7 sorts after None.
        if(obj instanceof FollowCharacterType)
        {
            if(this.getEnumValue() == ((FollowCharacterType)obj).getEnumValue())
            {
                return 0; 
            }
            if(this.getEnumValue()< ((FollowCharacterType)obj).getEnumValue())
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

/*
 * Represents shading texture kinds as an int-valued class with 53 shared constants numbered 0 to
 * 52, offering enum-like lookups without being a Java enum. The first 40 constants step through
 * percentages in 2.5-point increments, 40 is solid, and 41 to 52 name line and cross patterns.
 * valueOf turns an int, a constant name or a boxed number into an instance; toString and getValues
 * map back to names and numbers, and compareTo orders by number. Numbers outside 0 to 52 still
 * produce an instance, which has no name and prints as digits.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Implements the raw Comparable type, so compareTo takes Object and has to check the argument's
 * type itself.
 */
class TextureStyle implements Comparable
{
	 /**
	  * Each constant is created once when the class loads and then shared; valueOf(int) and
	  * valueOf(String) return these same objects for their numbers and names.
	  */
	 public final static  TextureStyle TextureNone = new TextureStyle(0);
	 /**
	  * From here through the 97.5 percent constant, value n is named for n times 2.5 percent, e.g.
	  * 1 is 2.5, 20 is 50 and 39 is 97.5.
	  */
	 public final static  TextureStyle Texture2Pt5Percent = new TextureStyle(1);
	 public final static  TextureStyle Texture5Percent = new TextureStyle(2);
	 public final static  TextureStyle Texture7Pt5Percent = new TextureStyle(3);
	 public final static  TextureStyle Texture10Percent = new TextureStyle(4);
	 public final static  TextureStyle Texture12Pt5Percent = new TextureStyle(5);
	 public final static  TextureStyle Texture15Percent = new TextureStyle(6);
	 public final static  TextureStyle Texture17Pt5Percent = new TextureStyle(7);
	 public final static  TextureStyle Texture20Percent = new TextureStyle(8);
	 public final static  TextureStyle Texture22Pt5Percent = new TextureStyle(9);
	 public final static  TextureStyle Texture25Percent = new TextureStyle(10);
	 public final static  TextureStyle Texture27Pt5Percent = new TextureStyle(11);
	 public final static  TextureStyle Texture30Percent = new TextureStyle(12);
	 public final static  TextureStyle Texture32Pt5Percent = new TextureStyle(13);
	 public final static  TextureStyle Texture35Percent = new TextureStyle(14);
	 public final static  TextureStyle Texture37Pt5Percent = new TextureStyle(15);
	 public final static  TextureStyle Texture40Percent = new TextureStyle(16);
	 public final static  TextureStyle Texture42Pt5Percent = new TextureStyle(17);
	 public final static  TextureStyle Texture45Percent = new TextureStyle(18);
	 public final static  TextureStyle Texture47Pt5Percent = new TextureStyle(19);
	 public final static  TextureStyle Texture50Percent = new TextureStyle(20);
	 public final static  TextureStyle Texture52Pt5Percent = new TextureStyle(21);
	 public final static  TextureStyle Texture55Percent = new TextureStyle(22);
	 public final static  TextureStyle Texture57Pt5Percent = new TextureStyle(23);
	 public final static  TextureStyle Texture60Percent = new TextureStyle(24);
	 public final static  TextureStyle Texture62Pt5Percent = new TextureStyle(25);
	 public final static  TextureStyle Texture65Percent = new TextureStyle(26);
	 public final static  TextureStyle Texture67Pt5Percent = new TextureStyle(27);
	 public final static  TextureStyle Texture70Percent = new TextureStyle(28);
	 public final static  TextureStyle Texture72Pt5Percent = new TextureStyle(29);
	 public final static  TextureStyle Texture75Percent = new TextureStyle(30);
	 public final static  TextureStyle Texture77Pt5Percent = new TextureStyle(31);
	 public final static  TextureStyle Texture80Percent = new TextureStyle(32);
	 public final static  TextureStyle Texture82Pt5Percent = new TextureStyle(33);
	 public final static  TextureStyle Texture85Percent = new TextureStyle(34);
	 public final static  TextureStyle Texture87Pt5Percent = new TextureStyle(35);
	 public final static  TextureStyle Texture90Percent = new TextureStyle(36);
	 public final static  TextureStyle Texture92Pt5Percent = new TextureStyle(37);
	 public final static  TextureStyle Texture95Percent = new TextureStyle(38);
	 public final static  TextureStyle Texture97Pt5Percent = new TextureStyle(39);
	 /**
	  * Solid takes 40, right after the 97.5 percent step, so compareTo sorts it after every
	  * percentage texture.
	  */
	 public final static  TextureStyle TextureSolid = new TextureStyle(40);
	 /**
	  * Values 41 to 46 are the Dark variants; 47 to 52 repeat the same six patterns in the same
	  * order, each exactly 6 higher, e.g. TextureDarkCross is 45 and TextureCross is 51.
	  */
	 public final static  TextureStyle TextureDarkHorizontal = new TextureStyle(41);
	 public final static  TextureStyle TextureDarkVertical = new TextureStyle(42);
	 public final static  TextureStyle TextureDarkDiagonalDown = new TextureStyle(43);
	 public final static  TextureStyle TextureDarkDiagonalUp = new TextureStyle(44);
	 public final static  TextureStyle TextureDarkCross = new TextureStyle(45);
	 public final static  TextureStyle TextureDarkDiagonalCross = new TextureStyle(46);
	 public final static  TextureStyle TextureHorizontal = new TextureStyle(47);
	 public final static  TextureStyle TextureVertical = new TextureStyle(48);
	 public final static  TextureStyle TextureDiagonalDown = new TextureStyle(49);
	 public final static  TextureStyle TextureDiagonalUp = new TextureStyle(50);
	 public final static  TextureStyle TextureCross = new TextureStyle(51);
	 public final static  TextureStyle TextureDiagonalCross = new TextureStyle(52);
	/**
	 * Numeric code of this instance, with package access; within this class it is assigned only in
	 * the int constructor.
	 */
	int enumValue;
	/**
	 * Private, so outside code gets instances only through the constants and valueOf.
	 */
	private TextureStyle(int enumValue)
	{
		this.enumValue = enumValue;
	}
	/**
	 * Leaves enumValue at the int default of 0, the number of TextureNone, so such an instance
	 * would print as "TextureNone".
	 */
	private TextureStyle()
	{
	}
	 /**
	  * toString and compareTo go through this number, not object identity.
	  */
	 public int getEnumValue()
    {
        return enumValue;
    }
	 /**
	  * Builds a new 53-element array on each call, so changing the returned array does not affect
	  * later calls.
	  */
	 public static TextureStyle[] values()
    {
        // Index i holds the constant whose enumValue is i, so values()[v] is the same object as
        // valueOf(v) for v from 0 to 52; this size must be raised if a constant is added.
        TextureStyle[] items = new TextureStyle[53];
        items[0] = TextureNone;
        items[1] = Texture2Pt5Percent;
        items[2] = Texture5Percent;
        items[3] = Texture7Pt5Percent;
        items[4] = Texture10Percent;
        items[5] = Texture12Pt5Percent;
        items[6] = Texture15Percent;
        items[7] = Texture17Pt5Percent;
        items[8] = Texture20Percent;
        items[9] = Texture22Pt5Percent;
        items[10] = Texture25Percent;
        items[11] = Texture27Pt5Percent;
        items[12] = Texture30Percent;
        items[13] = Texture32Pt5Percent;
        items[14] = Texture35Percent;
        items[15] = Texture37Pt5Percent;
        items[16] = Texture40Percent;
        items[17] = Texture42Pt5Percent;
        items[18] = Texture45Percent;
        items[19] = Texture47Pt5Percent;
        items[20] = Texture50Percent;
        items[21] = Texture52Pt5Percent;
        items[22] = Texture55Percent;
        items[23] = Texture57Pt5Percent;
        items[24] = Texture60Percent;
        items[25] = Texture62Pt5Percent;
        items[26] = Texture65Percent;
        items[27] = Texture67Pt5Percent;
        items[28] = Texture70Percent;
        items[29] = Texture72Pt5Percent;
        items[30] = Texture75Percent;
        items[31] = Texture77Pt5Percent;
        items[32] = Texture80Percent;
        items[33] = Texture82Pt5Percent;
        items[34] = Texture85Percent;
        items[35] = Texture87Pt5Percent;
        items[36] = Texture90Percent;
        items[37] = Texture92Pt5Percent;
        items[38] = Texture95Percent;
        items[39] = Texture97Pt5Percent;
        // Index 40 holds TextureSolid, splitting the percentage run below from the pattern run
        // above.
        items[40] = TextureSolid;
        items[41] = TextureDarkHorizontal;
        items[42] = TextureDarkVertical;
        items[43] = TextureDarkDiagonalDown;
        items[44] = TextureDarkDiagonalUp;
        items[45] = TextureDarkCross;
        items[46] = TextureDarkDiagonalCross;
        items[47] = TextureHorizontal;
        items[48] = TextureVertical;
        items[49] = TextureDiagonalDown;
        items[50] = TextureDiagonalUp;
        items[51] = TextureCross;
        items[52] = TextureDiagonalCross;
        return items;
    }
	 /**
	  * Each branch returns the shared constant for numbers 0 to 52, e.g. valueOf(14) is
	  * Texture35Percent; the chain is a linear search, so high numbers pass through more tests.
	  */
	 public static TextureStyle valueOf(int enumValue)
    {
        // Assigned only in the final else, for numbers with no named constant.
        TextureStyle referenceType;
        // Numbers are tested in ascending order; the order of branches affects only speed as long
        // as each number appears once.
        if(enumValue==0)
        return TextureNone;
        else if(enumValue==1)
        return Texture2Pt5Percent;
        else if(enumValue==2)
        return Texture5Percent;
        else if(enumValue==3)
        return Texture7Pt5Percent;
        else if(enumValue==4)
        return Texture10Percent;
        else if(enumValue==5)
        return Texture12Pt5Percent;
        else if(enumValue==6)
        return Texture15Percent;
        else if(enumValue==7)
        return Texture17Pt5Percent;
        else if(enumValue==8)
        return Texture20Percent;
        else if(enumValue==9)
        return Texture22Pt5Percent;
        else if(enumValue==10)
        return Texture25Percent;
        else if(enumValue==11)
        return Texture27Pt5Percent;
        else if(enumValue==12)
        return Texture30Percent;
        else if(enumValue==13)
        return Texture32Pt5Percent;
        else if(enumValue==14)
        return Texture35Percent;
        else if(enumValue==15)
        return Texture37Pt5Percent;
        else if(enumValue==16)
        return Texture40Percent;
        else if(enumValue==17)
        return Texture42Pt5Percent;
        else if(enumValue==18)
        return Texture45Percent;
        else if(enumValue==19)
        return Texture47Pt5Percent;
        else if(enumValue==20)
        return Texture50Percent;
        else if(enumValue==21)
        return Texture52Pt5Percent;
        else if(enumValue==22)
        return Texture55Percent;
        else if(enumValue==23)
        return Texture57Pt5Percent;
        else if(enumValue==24)
        return Texture60Percent;
        else if(enumValue==25)
        return Texture62Pt5Percent;
        else if(enumValue==26)
        return Texture65Percent;
        else if(enumValue==27)
        return Texture67Pt5Percent;
        else if(enumValue==28)
        return Texture70Percent;
        else if(enumValue==29)
        return Texture72Pt5Percent;
        else if(enumValue==30)
        return Texture75Percent;
        else if(enumValue==31)
        return Texture77Pt5Percent;
        else if(enumValue==32)
        return Texture80Percent;
        else if(enumValue==33)
        return Texture82Pt5Percent;
        else if(enumValue==34)
        return Texture85Percent;
        else if(enumValue==35)
        return Texture87Pt5Percent;
        else if(enumValue==36)
        return Texture90Percent;
        else if(enumValue==37)
        return Texture92Pt5Percent;
        else if(enumValue==38)
        return Texture95Percent;
        else if(enumValue==39)
        return Texture97Pt5Percent;
        else if(enumValue==40)
        return TextureSolid;
        else if(enumValue==41)
        return TextureDarkHorizontal;
        else if(enumValue==42)
        return TextureDarkVertical;
        else if(enumValue==43)
        return TextureDarkDiagonalDown;
        else if(enumValue==44)
        return TextureDarkDiagonalUp;
        else if(enumValue==45)
        return TextureDarkCross;
        else if(enumValue==46)
        return TextureDarkDiagonalCross;
        else if(enumValue==47)
        return TextureHorizontal;
        else if(enumValue==48)
        return TextureVertical;
        else if(enumValue==49)
        return TextureDiagonalDown;
        else if(enumValue==50)
        return TextureDiagonalUp;
        else if(enumValue==51)
        return TextureCross;
        else if(enumValue==52)
        return TextureDiagonalCross;
        else
        {
            // A number with no constant, such as -1 or 53, gives a new instance on every call; two
            // such results for the same number are distinct objects, and because equals is not
            // overridden they are not equal(), though compareTo returns 0 for them.
            referenceType =new TextureStyle(enumValue);
            return referenceType;
        }
    }
    /**
     * Compares numbers rather than references, so the result depends only on the value held, not
     * on which object holds it; the names printed for constants are the ones valueOf(String)
     * accepts.
     */
    @Override
     public String toString()
    {
        // Tests run in declaration order and the first number match wins.
        if (this.getEnumValue() == TextureNone.getEnumValue())
            return "TextureNone";
        else if (this.getEnumValue() == Texture2Pt5Percent.getEnumValue())
            return "Texture2Pt5Percent";
        else if (this.getEnumValue() == Texture5Percent.getEnumValue())
            return "Texture5Percent";
        else if (this.getEnumValue() == Texture7Pt5Percent.getEnumValue())
            return "Texture7Pt5Percent";
        else if (this.getEnumValue() == Texture10Percent.getEnumValue())
            return "Texture10Percent";
        else if (this.getEnumValue() == Texture12Pt5Percent.getEnumValue())
            return "Texture12Pt5Percent";
        else if (this.getEnumValue() == Texture15Percent.getEnumValue())
            return "Texture15Percent";
        else if (this.getEnumValue() == Texture17Pt5Percent.getEnumValue())
            return "Texture17Pt5Percent";
        else if (this.getEnumValue() == Texture20Percent.getEnumValue())
            return "Texture20Percent";
        else if (this.getEnumValue() == Texture22Pt5Percent.getEnumValue())
            return "Texture22Pt5Percent";
        else if (this.getEnumValue() == Texture25Percent.getEnumValue())
            return "Texture25Percent";
        else if (this.getEnumValue() == Texture27Pt5Percent.getEnumValue())
            return "Texture27Pt5Percent";
        else if (this.getEnumValue() == Texture30Percent.getEnumValue())
            return "Texture30Percent";
        else if (this.getEnumValue() == Texture32Pt5Percent.getEnumValue())
            return "Texture32Pt5Percent";
        else if (this.getEnumValue() == Texture35Percent.getEnumValue())
            return "Texture35Percent";
        else if (this.getEnumValue() == Texture37Pt5Percent.getEnumValue())
            return "Texture37Pt5Percent";
        else if (this.getEnumValue() == Texture40Percent.getEnumValue())
            return "Texture40Percent";
        else if (this.getEnumValue() == Texture42Pt5Percent.getEnumValue())
            return "Texture42Pt5Percent";
        else if (this.getEnumValue() == Texture45Percent.getEnumValue())
            return "Texture45Percent";
        else if (this.getEnumValue() == Texture47Pt5Percent.getEnumValue())
            return "Texture47Pt5Percent";
        else if (this.getEnumValue() == Texture50Percent.getEnumValue())
            return "Texture50Percent";
        else if (this.getEnumValue() == Texture52Pt5Percent.getEnumValue())
            return "Texture52Pt5Percent";
        else if (this.getEnumValue() == Texture55Percent.getEnumValue())
            return "Texture55Percent";
        else if (this.getEnumValue() == Texture57Pt5Percent.getEnumValue())
            return "Texture57Pt5Percent";
        else if (this.getEnumValue() == Texture60Percent.getEnumValue())
            return "Texture60Percent";
        else if (this.getEnumValue() == Texture62Pt5Percent.getEnumValue())
            return "Texture62Pt5Percent";
        else if (this.getEnumValue() == Texture65Percent.getEnumValue())
            return "Texture65Percent";
        else if (this.getEnumValue() == Texture67Pt5Percent.getEnumValue())
            return "Texture67Pt5Percent";
        else if (this.getEnumValue() == Texture70Percent.getEnumValue())
            return "Texture70Percent";
        else if (this.getEnumValue() == Texture72Pt5Percent.getEnumValue())
            return "Texture72Pt5Percent";
        else if (this.getEnumValue() == Texture75Percent.getEnumValue())
            return "Texture75Percent";
        else if (this.getEnumValue() == Texture77Pt5Percent.getEnumValue())
            return "Texture77Pt5Percent";
        else if (this.getEnumValue() == Texture80Percent.getEnumValue())
            return "Texture80Percent";
        else if (this.getEnumValue() == Texture82Pt5Percent.getEnumValue())
            return "Texture82Pt5Percent";
        else if (this.getEnumValue() == Texture85Percent.getEnumValue())
            return "Texture85Percent";
        else if (this.getEnumValue() == Texture87Pt5Percent.getEnumValue())
            return "Texture87Pt5Percent";
        else if (this.getEnumValue() == Texture90Percent.getEnumValue())
            return "Texture90Percent";
        else if (this.getEnumValue() == Texture92Pt5Percent.getEnumValue())
            return "Texture92Pt5Percent";
        else if (this.getEnumValue() == Texture95Percent.getEnumValue())
            return "Texture95Percent";
        else if (this.getEnumValue() == Texture97Pt5Percent.getEnumValue())
            return "Texture97Pt5Percent";
        else if (this.getEnumValue() == TextureSolid.getEnumValue())
            return "TextureSolid";
        else if (this.getEnumValue() == TextureDarkHorizontal.getEnumValue())
            return "TextureDarkHorizontal";
        else if (this.getEnumValue() == TextureDarkVertical.getEnumValue())
            return "TextureDarkVertical";
        else if (this.getEnumValue() == TextureDarkDiagonalDown.getEnumValue())
            return "TextureDarkDiagonalDown";
        else if (this.getEnumValue() == TextureDarkDiagonalUp.getEnumValue())
            return "TextureDarkDiagonalUp";
        else if (this.getEnumValue() == TextureDarkCross.getEnumValue())
            return "TextureDarkCross";
        else if (this.getEnumValue() == TextureDarkDiagonalCross.getEnumValue())
            return "TextureDarkDiagonalCross";
        else if (this.getEnumValue() == TextureHorizontal.getEnumValue())
            return "TextureHorizontal";
        else if (this.getEnumValue() == TextureVertical.getEnumValue())
            return "TextureVertical";
        else if (this.getEnumValue() == TextureDiagonalDown.getEnumValue())
            return "TextureDiagonalDown";
        else if (this.getEnumValue() == TextureDiagonalUp.getEnumValue())
            return "TextureDiagonalUp";
        else if (this.getEnumValue() == TextureCross.getEnumValue())
            return "TextureCross";
        else if (this.getEnumValue() == TextureDiagonalCross.getEnumValue())
            return "TextureDiagonalCross";
        else
        {
            // Numbers with no constant print as digits, e.g. valueOf(60).toString() gives "60",
            // which valueOf(String) then rejects.
            return (String.valueOf(this.getEnumValue()));
        }
    }
    /**
     * Returns a new array of the defined numbers 0 to 52 in the same order as values(), so
     * getValues()[i] equals values()[i].getEnumValue().
     */
    public static int[] getValues()
    {
        return new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52 };
    }
    /**
     * Case-sensitive exact match against the names toString produces for constants, e.g.
     * "TextureSolid" gives TextureSolid but "texturesolid" matches nothing; any unmatched string,
     * numeric text such as "5" included, throws IllegalArgumentException.
     */
    public static TextureStyle valueOf(String name)
    {
        // A null name fails here with NullPointerException before any comparison can match.
        if (name.equals("TextureNone"))
        return  TextureNone;
        else if (name.equals("Texture2Pt5Percent"))
        return  Texture2Pt5Percent;
        else if (name.equals("Texture5Percent"))
        return  Texture5Percent;
        else if (name.equals("Texture7Pt5Percent"))
        return  Texture7Pt5Percent;
        else if (name.equals("Texture10Percent"))
        return  Texture10Percent;
        else if (name.equals("Texture12Pt5Percent"))
        return  Texture12Pt5Percent;
        else if (name.equals("Texture15Percent"))
        return  Texture15Percent;
        else if (name.equals("Texture17Pt5Percent"))
        return  Texture17Pt5Percent;
        else if (name.equals("Texture20Percent"))
        return  Texture20Percent;
        else if (name.equals("Texture22Pt5Percent"))
        return  Texture22Pt5Percent;
        else if (name.equals("Texture25Percent"))
        return  Texture25Percent;
        else if (name.equals("Texture27Pt5Percent"))
        return  Texture27Pt5Percent;
        else if (name.equals("Texture30Percent"))
        return  Texture30Percent;
        else if (name.equals("Texture32Pt5Percent"))
        return  Texture32Pt5Percent;
        else if (name.equals("Texture35Percent"))
        return  Texture35Percent;
        else if (name.equals("Texture37Pt5Percent"))
        return  Texture37Pt5Percent;
        else if (name.equals("Texture40Percent"))
        return  Texture40Percent;
        else if (name.equals("Texture42Pt5Percent"))
        return  Texture42Pt5Percent;
        else if (name.equals("Texture45Percent"))
        return  Texture45Percent;
        else if (name.equals("Texture47Pt5Percent"))
        return  Texture47Pt5Percent;
        else if (name.equals("Texture50Percent"))
        return  Texture50Percent;
        else if (name.equals("Texture52Pt5Percent"))
        return  Texture52Pt5Percent;
        else if (name.equals("Texture55Percent"))
        return  Texture55Percent;
        else if (name.equals("Texture57Pt5Percent"))
        return  Texture57Pt5Percent;
        else if (name.equals("Texture60Percent"))
        return  Texture60Percent;
        else if (name.equals("Texture62Pt5Percent"))
        return  Texture62Pt5Percent;
        else if (name.equals("Texture65Percent"))
        return  Texture65Percent;
        else if (name.equals("Texture67Pt5Percent"))
        return  Texture67Pt5Percent;
        else if (name.equals("Texture70Percent"))
        return  Texture70Percent;
        else if (name.equals("Texture72Pt5Percent"))
        return  Texture72Pt5Percent;
        else if (name.equals("Texture75Percent"))
        return  Texture75Percent;
        else if (name.equals("Texture77Pt5Percent"))
        return  Texture77Pt5Percent;
        else if (name.equals("Texture80Percent"))
        return  Texture80Percent;
        else if (name.equals("Texture82Pt5Percent"))
        return  Texture82Pt5Percent;
        else if (name.equals("Texture85Percent"))
        return  Texture85Percent;
        else if (name.equals("Texture87Pt5Percent"))
        return  Texture87Pt5Percent;
        else if (name.equals("Texture90Percent"))
        return  Texture90Percent;
        else if (name.equals("Texture92Pt5Percent"))
        return  Texture92Pt5Percent;
        else if (name.equals("Texture95Percent"))
        return  Texture95Percent;
        else if (name.equals("Texture97Pt5Percent"))
        return  Texture97Pt5Percent;
        else if (name.equals("TextureSolid"))
        return  TextureSolid;
        else if (name.equals("TextureDarkHorizontal"))
        return  TextureDarkHorizontal;
        else if (name.equals("TextureDarkVertical"))
        return  TextureDarkVertical;
        else if (name.equals("TextureDarkDiagonalDown"))
        return  TextureDarkDiagonalDown;
        else if (name.equals("TextureDarkDiagonalUp"))
        return  TextureDarkDiagonalUp;
        else if (name.equals("TextureDarkCross"))
        return  TextureDarkCross;
        else if (name.equals("TextureDarkDiagonalCross"))
        return  TextureDarkDiagonalCross;
        else if (name.equals("TextureHorizontal"))
        return  TextureHorizontal;
        else if (name.equals("TextureVertical"))
        return  TextureVertical;
        else if (name.equals("TextureDiagonalDown"))
        return  TextureDiagonalDown;
        else if (name.equals("TextureDiagonalUp"))
        return  TextureDiagonalUp;
        else if (name.equals("TextureCross"))
        return  TextureCross;
        else if (name.equals("TextureDiagonalCross"))
        return  TextureDiagonalCross;
        else
        throw new IllegalArgumentException("Unknown TextureStyle name.");
    }
    /**
     * Accepts a TextureStyle, an Integer, Short, Long or Byte, or any other object with a declared
     * getEnumValue method, and returns null for null or when the reflective lookup or call fails.
     * Class checks use exact class equality, so only these exact boxed types take the direct
     * branches.
     */
    public static TextureStyle valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == TextureStyle.class)
            {
                // Returned as is without a lookup, so an unnamed instance passes through
                // unchanged.
                return ( TextureStyle)enumIntegerType;
            }
            else if (enumIntegerType.getClass() == Integer.class)
            {
                return valueOf(((Integer)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Short.class)
            {
                // A Short keeps its sign, so a Short of -1 becomes -1 and yields a fresh unnamed
                // instance.
                return valueOf(((Short)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Long.class)
            {
                // A Long is narrowed with intValue, keeping its low 32 bits: 4294967336L, which is
                // 2^32 plus 40, becomes 40 and returns TextureSolid.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // A Byte is read unsigned, so (byte)-1 becomes 255, not -1, and yields a fresh
                // unnamed instance, while (byte)5 still gives Texture12Pt5Percent.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // Looks up getEnumValue declared on the argument's own class and casts its
                    // boxed result to Integer; a method only inherited from a superclass is not
                    // found. An Underline, for example, maps by its number, so Underline.Wavy (10)
                    // returns Texture25Percent.
                    return valueOf(((Integer)enumIntegerType.getClass().getDeclaredMethod("getEnumValue").invoke(enumIntegerType)).intValue());
                }
                catch(Exception ex)
                {
                    // A missing method, a non-Integer result, an access failure or an exception
                    // thrown by the method all end here as null.
                    return null;
                }
            }
         }
         else
         {
             // Null input returns null rather than throwing.
             return null;
         }
    }
    /**
     * Orders instances by enumValue, so TextureNone sorts first and TextureDiagonalCross last
     * among the constants; unnamed instances sort by their number, e.g. -1 before TextureNone.
     */
    @Override
    public int compareTo(Object obj)
    {
        // instanceof is false for null, so null takes the else branch.
        if (obj instanceof TextureStyle)
        {
            // Callers see only -1, 0 or 1, never the difference between the two numbers.
            if (this.getEnumValue() == ((TextureStyle)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((TextureStyle)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // For a null or non-TextureStyle argument the exception is built only so its stack
            // trace is printed; the method then returns 0, reporting equality, instead of throwing
            // ClassCastException or NullPointerException.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }

}

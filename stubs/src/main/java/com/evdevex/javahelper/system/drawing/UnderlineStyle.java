// Stand-in for the outside helper library com.evdevex.javahelper: enum-like underline style.
package com.evdevex.javahelper.system.drawing;

public class UnderlineStyle {
    public static final UnderlineStyle None = new UnderlineStyle(0);
    public static final UnderlineStyle Single = new UnderlineStyle(1);
    public static final UnderlineStyle Words = new UnderlineStyle(2);
    public static final UnderlineStyle Double = new UnderlineStyle(3);
    public static final UnderlineStyle Dotted = new UnderlineStyle(4);
    public static final UnderlineStyle Thick = new UnderlineStyle(5);
    public static final UnderlineStyle Dash = new UnderlineStyle(6);
    public static final UnderlineStyle DashLong = new UnderlineStyle(7);
    public static final UnderlineStyle DotDash = new UnderlineStyle(8);
    public static final UnderlineStyle DotDotDash = new UnderlineStyle(9);
    public static final UnderlineStyle Wavy = new UnderlineStyle(10);
    public static final UnderlineStyle DottedHeavy = new UnderlineStyle(11);
    public static final UnderlineStyle DashHeavy = new UnderlineStyle(12);
    public static final UnderlineStyle DashLongHeavy = new UnderlineStyle(13);
    public static final UnderlineStyle DotDashHeavy = new UnderlineStyle(14);
    public static final UnderlineStyle DotDotDashHeavy = new UnderlineStyle(15);
    public static final UnderlineStyle WavyHeavy = new UnderlineStyle(16);
    public static final UnderlineStyle WavyDouble = new UnderlineStyle(17);
    private static final UnderlineStyle[] VALUES = { None, Single, Words, Double, Dotted, Thick, Dash, DashLong, DotDash, DotDotDash, Wavy, DottedHeavy, DashHeavy, DashLongHeavy, DotDashHeavy, DotDotDashHeavy, WavyHeavy, WavyDouble };
    private static final String[] NAMES = { "None", "Single", "Words", "Double", "Dotted", "Thick", "Dash", "DashLong", "DotDash", "DotDotDash", "Wavy", "DottedHeavy", "DashHeavy", "DashLongHeavy", "DotDashHeavy", "DotDotDashHeavy", "WavyHeavy", "WavyDouble" };
    private final int enumValue;

    private UnderlineStyle(int enumValue) {
        this.enumValue = enumValue;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public static UnderlineStyle[] values() {
        return VALUES.clone();
    }

    public static UnderlineStyle valueOf(int enumValue) {
        return enumValue >= 0 && enumValue < VALUES.length ? VALUES[enumValue] : new UnderlineStyle(enumValue);
    }

    @Override
    public String toString() {
        return enumValue >= 0 && enumValue < VALUES.length ? NAMES[enumValue] : String.valueOf(enumValue);
    }
}

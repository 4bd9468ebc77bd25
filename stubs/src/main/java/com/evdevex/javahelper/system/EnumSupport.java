// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.Enum.Parse, also for the converter's enum-like classes.
package com.evdevex.javahelper.system;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class EnumSupport {
    private EnumSupport() {
    }

    public static Object parse(Class<?> enumType, String value) {
        return parse(enumType, value, false);
    }

    // Returns the public static final constant of enumType named value (or valueOf(int) for a number).
    public static Object parse(Class<?> enumType, String value, boolean ignoreCase) {
        if (value == null)
            throw new ArgumentNullException("value");
        String name = value.trim();
        try {
            // Unlike .NET Enum.Parse, comma-separated names are not ORed together, and a numeric
            // string throws for a Java enum lacking valueOf(int) instead of giving that value.
            if (name.matches("[-+]?[0-9]+")) {
                Method valueOf = enumType.getDeclaredMethod("valueOf", int.class);
                valueOf.setAccessible(true);
                return valueOf.invoke(null, Integer.parseInt(name));
            }
            for (Field field : enumType.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (field.getType() == enumType && Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers)
                        && Modifier.isFinal(modifiers) && (ignoreCase ? field.getName().equalsIgnoreCase(name) : field.getName().equals(name))) {
                    field.setAccessible(true);
                    return field.get(null);
                }
            }
        } catch (ReflectiveOperationException | NumberFormatException e) {
            throw new IllegalArgumentException("Requested value '" + value + "' was not found.", e);
        }
        throw new IllegalArgumentException("Requested value '" + value + "' was not found.");
    }
}

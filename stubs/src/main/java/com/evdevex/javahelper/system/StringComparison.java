// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.StringComparison.
package com.evdevex.javahelper.system;

public enum StringComparison { CurrentCulture, CurrentCultureIgnoreCase, InvariantCulture, InvariantCultureIgnoreCase, Ordinal, OrdinalIgnoreCase }

// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.StringSplitOptions.
package com.evdevex.javahelper.system;

public enum StringSplitOptions { None, RemoveEmptyEntries }

// Stand-in for the outside helper library com.evdevex.javahelper: which value a ++/-- translation returns.
package com.evdevex.javahelper.system;

public enum ReturnPreOrPostValue { PRE, POST }

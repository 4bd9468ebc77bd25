// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.ArgumentNullException.
package com.evdevex.javahelper.system;

public class ArgumentNullException extends IllegalArgumentException {
    public ArgumentNullException(String message) {
        super(message);
    }
}

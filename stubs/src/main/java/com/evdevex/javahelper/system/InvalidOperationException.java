// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.InvalidOperationException.
package com.evdevex.javahelper.system;

public class InvalidOperationException extends IllegalStateException {
    public InvalidOperationException(String message) {
        super(message);
    }
}

// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.DateTime members.
package com.evdevex.javahelper.system;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

public final class DateTimeSupport {
    private static final LocalDateTime MIN_VALUE = LocalDateTime.of(1, 1, 1, 0, 0);

    private DateTimeSupport() {
    }

    // ToUniversalTime: the value is local time; clamped to DateTime.MinValue like .NET.
    public static LocalDateTime toUniversalTime(LocalDateTime time) {
        LocalDateTime utc = time.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
        return utc.isBefore(MIN_VALUE) ? MIN_VALUE : utc;
    }
}

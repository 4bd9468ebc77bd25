// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class EventArgsSupport
{
    public EventArgsSupport()
    {
    }
}

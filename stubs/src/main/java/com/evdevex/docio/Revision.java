// Stand-in for the outside Word library com.evdevex.docio: a tracked insertion or deletion (w:ins, w:del).
package com.evdevex.docio;

import java.time.LocalDateTime;

public class Revision
{
    private final boolean insertion;
    private final String author;
    private final LocalDateTime date;
    public Revision(boolean insertion, String author, LocalDateTime date)
    {
        this.insertion = insertion;
        this.author = author;
        this.date = date;
    }
    public boolean isInsertion()
    {
        return insertion;
    }
    public String getAuthor()
    {
        return author;
    }
    // Local time; null when the file gives none.
    public LocalDateTime getDate()
    {
        return date;
    }
}

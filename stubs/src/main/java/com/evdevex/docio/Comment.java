// Stand-in for the outside Word library com.evdevex.docio: a comment (w:comment, with w15:commentEx for done and replies).
package com.evdevex.docio;

import java.time.LocalDateTime;

public class Comment
{
    private final String author;
    private final String initials;
    private final LocalDateTime date;
    private final WTextBody body;
    boolean done;
    Comment parent;
    public Comment(String author, String initials, LocalDateTime date, WTextBody body)
    {
        this.author = author;
        this.initials = initials;
        this.date = date;
        this.body = body;
    }
    public String getAuthor()
    {
        return author;
    }
    public String getInitials()
    {
        return initials;
    }
    // Local time; null when the file gives none.
    public LocalDateTime getDate()
    {
        return date;
    }
    public WTextBody getBody()
    {
        return body;
    }
    public boolean getDone()
    {
        return done;
    }
    // The comment this one replies to, or null.
    public Comment getParent()
    {
        return parent;
    }
    public void setDone(boolean value)
    {
        done = value;
    }
    public void setParent(Comment value)
    {
        parent = value;
    }
}

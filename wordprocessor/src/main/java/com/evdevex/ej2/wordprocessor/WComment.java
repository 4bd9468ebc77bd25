package com.evdevex.ej2.wordprocessor;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The class contains the information of a Comment.
 * 
 */
class WComment extends WInline
{
    /**
     * Specifies the comment created date.
     * 
     */
    private java.time.LocalDateTime createdDate = java.time.LocalDateTime.of(1, 1, 1, 0, 0);
    
    private String _commentId;
    /**
     * Gets or sets the comment id.
     * 
     */

    public String getCommentId() throws Exception
    {
        return _commentId;
    }

    public String setCommentId(String value) throws Exception
    {
        _commentId = value;
        return value;
    }
    
    private String _author;
    /**
     * Gets or sets the comment author name.
     * 
     */

    public String getAuthor() throws Exception
    {
        return _author;
    }

    public String setAuthor(String value) throws Exception
    {
        _author = value;
        return value;
    }
    
     private String _initial;
    /**
     * Gets or sets the comment author initial.
     * 
     */

    public String getInitial() throws Exception
    {
        return _initial;
    }

    public String setInitial(String value) throws Exception
    {
        _initial = value;
        return value;
    }
    
    /**
     * Gets or sets the comment date.
     * 
     */
    public java.time.LocalDateTime getDate() throws Exception
    {
        // Returns 1 January of year 1 at midnight until setDate() is called.
        return createdDate;

    }

    /**
     * Package-private, unlike the public getter, so only code in this package can change the date.
     */
    java.time.LocalDateTime setDate(java.time.LocalDateTime value) throws Exception
    {
        createdDate = value;
        return value;
    }
    
    private List<WBlock> _blocks;
    /**
     * The comment body as collection of Body items.
     * 
     */

    public List<WBlock> getBlocks() throws Exception
    {
        return _blocks;
    }

    public List<WBlock> setBlocks(List<WBlock> value) throws Exception
    {
        _blocks = value;
        return value;
    }
    
    private boolean _done;
    /**
     * Gets or sets whether the comment is marked as done.
     * 
     */

    public boolean getDone() throws Exception
    {
        return _done;
    }

    public boolean setDone(boolean value) throws Exception
    {
        _done = value;
        return value;
    }
    
    private List<WComment> _replyComments;

    /**
     * Gets the reply comment collection.
     * 
     */
    public List<WComment> getReplyComments() throws Exception
    {
        return _replyComments;
    }

    public List<WComment> setReplyComments(List<WComment> value) throws Exception
    {
        _replyComments = value;
        return value;
    }
    
    private WCommentStart start;
    WCommentStart getStart()
    {
        return start;
    }

    void setStart(WCommentStart value)
    {
        start = value;
    }

    private WCommentEnd end;
    WCommentEnd getEnd()
    {
        return end;
    }

    void setEnd(WCommentEnd value)
    {
        end = value;
    }
    
    /**
     * Initializes a new instance of the WComment class.
     * 
     */

    public WComment() throws Exception
    {

        // Both lists start empty and non-null. dispose() sets the block list to null, so
        // getBlocks() can return null afterwards.
        setBlocks(new ArrayList<WBlock>());
        setReplyComments(new ArrayList<WComment>());
    }
    
    /**
     * Disposes the body blocks and clears the author details.
     */
    @Override
    void dispose() throws Exception
    {
        super.dispose();
        if (getBlocks() != null)
        {
            // i never advances. Each pass removes the first block before disposing it, and the
            // loop ends when the list is empty.
            for (int i = 0; i < getBlocks().size(); )
            {
                WBlock block = getBlocks().get(i);
                getBlocks().remove(i);
                block.dispose();
            }
            setBlocks(null);
        }
        // Reply comments, start and end are not touched by dispose().
        setAuthor(null);
        setInitial(null);

        
    }
    

    
}

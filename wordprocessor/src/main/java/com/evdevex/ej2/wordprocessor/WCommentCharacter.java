package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CommentMarkType;

/**
 * Base class for the comment start and end marks.
 * 
 */
abstract class WCommentCharacter extends WInline
{
    /**
     * Placeholder type, always replaced by the constructor argument.
     */
    private CommentMarkType commentCharacterType = CommentMarkType.valueOf(0);

    /**
     * Gets the type of the comment character.
     * 
     */
    public CommentMarkType getCommentCharacterType() throws Exception
    {
        return commentCharacterType;
    }
    
    /**
     * Gets the comment id of current comment character that helps to make pair to associate a Comment instances.
     * 
     */
    private String _commentId;
    public String getCommentId() throws Exception
    {
        return _commentId;
    }

    public String setCommentId(String value) throws Exception
    {
        _commentId = value;
        return value;
    }
    /**
     * Null until the package links a comment to this mark, so callers of getComment must handle
     * null.
     */
    private WComment comment;
    public WComment getComment()
    {
        return comment;
    }

    void setComment(WComment value)
    {
        comment = value;
    }
    
    /**
     * Initializes a new instance of the WCommentCharacter class with comment character type and an empty comment id.
     * 
     */
    WCommentCharacter(CommentMarkType commentCharacterType) throws Exception
    {
        // The id starts as an empty string, not null, until it is set to pair this mark with its
        // comment.
        setCommentId("");
        this.commentCharacterType = commentCharacterType;
    }

    
}

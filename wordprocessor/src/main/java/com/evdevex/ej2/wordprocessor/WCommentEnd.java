package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CommentMarkType;

class WCommentEnd extends WCommentCharacter
{
    /**
     * Initializes a new instance of the WCommentEnd class.
     * 
     */
    public WCommentEnd() throws Exception
    {
        // Fixes the mark type to CommentEnd. The comment id pairs it with its start.
        super(CommentMarkType.CommentEnd);    
    }

}

package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CommentMarkType;

class WCommentStart extends WCommentCharacter
{
    /**
     * Initializes a new instance of the WCommentStart class.
     * 
     */
    public WCommentStart() throws Exception
    {
         // Fixes the mark type to CommentStart. The comment id pairs it with its end.
         super(CommentMarkType.CommentStart);
    }

}

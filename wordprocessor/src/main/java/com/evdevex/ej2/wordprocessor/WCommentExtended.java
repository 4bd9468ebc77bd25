package com.evdevex.ej2.wordprocessor;

/**
 * Holds a comment's paragraph id, parent paragraph id and resolved flag. Each setter returns the
 * value it stored.
 */
class WCommentExtended
{
    private String _paraId;
    /**
     * Gets or sets the Paragraph Id.
     * 
     */
    String getParaId() throws Exception
    {
        return _paraId;
    }

    String setParaId(String value) throws Exception
    {
        _paraId = value;
        return value;
    }
    
     private String _parentParaId;
    /**
     * Gets or sets the Parent Paragraph Id.
     * 
     */
    String getParentParaId() throws Exception
    {
        return _parentParaId;
    }

    String setParentParaId(String value) throws Exception
    {
        _parentParaId = value;
        return value;
    }
    
     /**
      * Defaults to false until set.
      */
     private boolean _isResolved;
    /**
     * Gets or sets true, if the comment is resolved, otherwise false.
     * 
     */
    boolean getIsResolved()  throws Exception
    {
        return _isResolved;
    }

    boolean setIsResolved(boolean value) throws Exception
    {
        _isResolved = value;
        return value;
    }
    
     private String _cmtId;
    
    public WCommentExtended()  throws Exception
    {
    
    }

}

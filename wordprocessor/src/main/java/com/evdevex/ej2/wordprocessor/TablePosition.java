/*
 * A mutable holder for a floating table's position: its four surrounding distances, vertical and
 * horizontal position values, and the origin and alignment names for each axis. Each setter stores
 * its argument and returns it, so a call can be chained into an assignment.
 * TablePositionSerializer reads every field and converts the string ones through helper mappings.
 */
package com.evdevex.ej2.wordprocessor;

class TablePosition 
{
	/**
	 * The throws clauses on these accessors require callers to handle Exception, even though the
	 * bodies only read or write a field.
	 */
	boolean getAllowOverlap() throws Exception 
	{
	        return _allowOverlap;
	}
	boolean setAllowOverlap (boolean value) throws Exception 
	{
	        _allowOverlap = value;
	        return value;
	}
    /**
     * Defaults to false until set.
     */
    private boolean _allowOverlap;

	float getDistanceTop()throws Exception 
	{
	    return _distanceTop;
	}
	float setDistanceTop(float value)throws Exception 
	{
	    _distanceTop=value;
	    return value;
	}
	/**
	 * The distance and position floats default to 0 and are serialized even when never set.
	 */
	private float _distanceTop;
	
	float getDistanceRight()throws Exception 
	{
	    return _distanceRight;
	}
	float setDistanceRight(float value) throws Exception
	{
	    _distanceRight=value;
	     return value;
	}
	private float _distanceRight;
	
	float getDistanceLeft()throws Exception 
	{
	    return _distanceLeft;
	}
	float setDistanceLeft(float value)throws Exception 
	{
	    _distanceLeft=value;
	    return value;
	}
	private float _distanceLeft;
	
	float getDistanceBottom() throws Exception 
	{
	    return _distanceBottom;

	}
	float setDistanceBottom(float value)throws Exception 
	{
		_distanceBottom=value;
	    return value;		
	}
	private float _distanceBottom;
	
	String getVerticalOrigin()throws Exception 
	{
	    return _verticalOrigin;
	}
	String setVerticalOrigin(String value) throws Exception
	{
		_verticalOrigin=value;
		return value;
	}
	
	/**
	 * Stays null until set, and the serializer omits a null origin or alignment from its output.
	 */
	private String _verticalOrigin;

	float getVerticalPosition()throws Exception 
	{
	    return _verticalPosition;
	}
	float setVerticalPosition(float value) throws Exception
	{
		_verticalPosition=value;
		return value;
	}
	private float _verticalPosition;

    String getVerticalAlignment()throws Exception 
    {
    	return _verticalAlignment;
	}
	String setVerticalAlignment(String value)throws Exception  
	{
		_verticalAlignment=value;
		return value;
	}
	private String _verticalAlignment;


	String getHorizontalOrigin() throws Exception 
	{
		return _horizontalOrigin;
	}
	String setHorizontalOrigin(String value) throws Exception 
	{
		_horizontalOrigin=value;
		return value;
	}
	private String _horizontalOrigin;
	
	float getHorizontalPosition()throws Exception 
	{
	    return _horizontalPosition;
	}
	float setHorizontalPosition(float value) throws Exception 
	{
		_horizontalPosition=value;
		return value;
	}
    private float _horizontalPosition;

	String getHorizontalAlignment()throws Exception 
	{
		return _horizontalAlignment;
	}
	String setHorizontalAlignment(String value)throws Exception
	{
		 _horizontalAlignment=value;
		 return value;
	}
	private String _horizontalAlignment ;

	/**
	 * Leaves every field at its default: false, 0 or null.
	 */
	TablePosition()throws Exception
	{
		
	}
}

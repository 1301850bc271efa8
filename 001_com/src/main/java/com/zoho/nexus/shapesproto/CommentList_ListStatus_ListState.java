/*
 * Maps list states to native integers. Both constants start at 0, and the static block overwrites
 * each one with getNativeEnumValue for the constant's name when the class loads.
 */
package com.zoho.nexus.shapesproto;

public enum CommentList_ListStatus_ListState 
{
	OPENED(0),
	RESOLVED(0);
	
	private int nx_enum_value;
	
	static 
	{
		for (CommentList_ListStatus_ListState temp : CommentList_ListStatus_ListState.values())
			temp.setOrdinal(getNativeEnumValue(temp.toString()));
	}
	private CommentList_ListStatus_ListState(int _enum_value) { nx_enum_value = _enum_value; }

	public int getOrdinal() { return nx_enum_value; }
	
	private void setOrdinal(int nx_enum_value) { this.nx_enum_value = nx_enum_value; }
	
	/**
	 * Returns the first constant whose loaded native value equals the argument, searching in
	 * declaration order, or null when none matches.
	 */
	public static CommentList_ListStatus_ListState getEnumFromOrdinal(int nx_enum_value) {
    	for (CommentList_ListStatus_ListState temp : CommentList_ListStatus_ListState.values())  {
    		if (temp.getOrdinal() == nx_enum_value) { return temp; }
    	}
    	return null;
    }

	private static native int getNativeEnumValue(String key);
	
}

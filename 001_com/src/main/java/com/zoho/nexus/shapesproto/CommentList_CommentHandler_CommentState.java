/*
 * Maps comment states to the integers that native code uses. Both constants are declared with 0.
 * The static block then replaces each value with the result of getNativeEnumValue for that
 * constant's name, so the real numbers are set when the class loads.
 */
package com.zoho.nexus.shapesproto;

public enum CommentList_CommentHandler_CommentState 
{
	COMPLETE(0),
	EDITING(0);
	
	private int nx_enum_value;
	
	static 
	{
		for (CommentList_CommentHandler_CommentState temp : CommentList_CommentHandler_CommentState.values())
			temp.setOrdinal(getNativeEnumValue(temp.toString()));
	}
	private CommentList_CommentHandler_CommentState(int _enum_value) { nx_enum_value = _enum_value; }

	public int getOrdinal() { return nx_enum_value; }
	
	private void setOrdinal(int nx_enum_value) { this.nx_enum_value = nx_enum_value; }
	
	/**
	 * Linear search over values() that returns the first constant whose native value equals the
	 * argument, or null when none does.
	 */
	public static CommentList_CommentHandler_CommentState getEnumFromOrdinal(int nx_enum_value) {
    	for (CommentList_CommentHandler_CommentState temp : CommentList_CommentHandler_CommentState.values())  {
    		if (temp.getOrdinal() == nx_enum_value) { return temp; }
    	}
    	return null;
    }

	private static native int getNativeEnumValue(String key);
	
}

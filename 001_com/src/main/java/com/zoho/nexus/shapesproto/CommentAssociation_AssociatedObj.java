/*
 * Enumerates the kinds of object a comment can be attached to. Every constant is declared with 0,
 * and the static initializer replaces each number with the value native code returns for the
 * constant's name, so getOrdinal and getEnumFromOrdinal always use native numbering.
 */
package com.zoho.nexus.shapesproto;

public enum CommentAssociation_AssociatedObj {
	PARA(0),
	PORTION(0),
	TABLE(0),
	FOLLOWER(0),
	FOLLOWER_PARA(0);
	private int nx_enum_value;
	private CommentAssociation_AssociatedObj(int value) {
		this.nx_enum_value = value;
	}
	public int getOrdinal() {
		return nx_enum_value;
	}
	private void setOrdinal(int value) {
		this.nx_enum_value = value;
	}
	/**
	 * Does a linear scan in declaration order and returns the first constant whose number matches,
	 * or null if none does.
	 */
	public static CommentAssociation_AssociatedObj getEnumFromOrdinal(int value) {
		for(CommentAssociation_AssociatedObj en: CommentAssociation_AssociatedObj.values()) {
			if(en.getOrdinal() == value) {
				return en;
			}
		}
		return null;
	}
	private static native int getNativeEnumValue(String var);
	static {

		CommentAssociation_AssociatedObj[] values = CommentAssociation_AssociatedObj.values();
		for (int i=0; i< values.length; i++)
		{
			values[i].setOrdinal(CommentAssociation_AssociatedObj.getNativeEnumValue(values[i].toString()));
		}
	}
}

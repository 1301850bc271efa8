/*
 * Enumerates member roles. Each constant is built with 0 and gets its native number when the class
 * initialises, and getEnumFromOrdinal searches those numbers.
 */
package com.zoho.nexus.commonproto;

public enum MemberField_MemberRoleType{

	UNKNOWN_MEMBER_ROLE_TYPE(0),
	ADMIN(0),
	EDITOR(0),
	VIEWER(0),
	GUEST_EDITOR(0),
	GUEST_COMMENTER(0),
	GUEST_VIEWER(0);
private int nx_enum_value;

	
	private static native int getNativeEnumValue(String enumName);

	MemberField_MemberRoleType(int val) {
		this.nx_enum_value  = val;
	}

    public int getOrdinal() 
	{
		return this.nx_enum_value;
	}
	private void setOrdinal(int val) 
	{
		this.nx_enum_value = val;
	}
	/**
	 * Returns the first role in declaration order whose native number equals count, or null when
	 * none matches.
	 */
	public static MemberField_MemberRoleType getEnumFromOrdinal(int count)
	{
		for (MemberField_MemberRoleType c : MemberField_MemberRoleType.values())
		{
			if(c.getOrdinal() == count )
				return c;
		}
		return null;
	} 
	// Each constant takes its value from the native enum of the same name
	static
	{
		for (MemberField_MemberRoleType c : MemberField_MemberRoleType.values()) {
			c.setOrdinal(MemberField_MemberRoleType.getNativeEnumValue(c.toString()));
		}		
	}
}

package com.zoho.nexus.commonproto;

/**
 * Numeric values are fetched from native code by constant name when the class initialises, and the
 * 0 arguments are overwritten there.
 */
public enum DatabaseTableColumn_Lock_LockType
{
	DEFAULT_LOCK(0),
	NONE(0),
	USER(0);

	// Storing the actual value in an internal field if needed
	private int nx_enum_value;


	// Private constructor so only JVM can call it
	private DatabaseTableColumn_Lock_LockType(int value)
	{
		this.nx_enum_value = value;
	}

	// Static block run once
	static
	{
		// Initialize each entry with the actual value from native code
		DatabaseTableColumn_Lock_LockType[] values = DatabaseTableColumn_Lock_LockType.values();
		for (int i = 0; i < values.length; i++)
		{
			values[i].setOrdinal(getNativeEnumValue(values[i].toString()));
		}
	}


	// Set the value for this enum entry
	private void setOrdinal(int ordinal)
	{
		this.nx_enum_value = ordinal;
	}

	// Get the value for this enum entry
	public int getOrdinal()
	{
		return this.nx_enum_value;
	}


	// Retrieve the actual enum entry from our value
	public static DatabaseTableColumn_Lock_LockType getEnumFromOrdinal(int inValue)
	{
		// Returns null when no constant carries inValue, so callers must accept a null lock type.
		for (DatabaseTableColumn_Lock_LockType e : DatabaseTableColumn_Lock_LockType.values()) {
			if(e.getOrdinal()==inValue) return e;
		}
		return null;
	}

	// Actual native method to invoke
	private static native int getNativeEnumValue(String key);

}

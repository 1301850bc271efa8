package com.zoho.nexus.commonproto;

/**
 * Constants whose numeric values come from native code, not from the declaration order or the 0
 * passed here.
 */
public enum DatabaseTableColumn_ColumnConstraint
{
	DEFAULT_CONSTRAINT(0),
	PRIMARY_KEY(0),
	UNIQUE(0),
	NOT_NULL(0),
	AUTO_INCREMENT(0);

	// Storing the actual value in an internal field if needed
	private int nx_enum_value;


	// Private constructor so only JVM can call it
	private DatabaseTableColumn_ColumnConstraint(int value)
	{
		this.nx_enum_value = value;
	}

	// Static block run once
	static
	{
		// Initialize each entry with the actual value from native code
		DatabaseTableColumn_ColumnConstraint[] values = DatabaseTableColumn_ColumnConstraint.values();
		for (int i = 0; i < values.length; i++)
		{
			// Each constant's name is the lookup key, so renaming a constant changes which native
			// value it gets.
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
	public static DatabaseTableColumn_ColumnConstraint getEnumFromOrdinal(int inValue)
	{
		// Returns the first constant with a matching value, or null when none matches; callers
		// pass that null on unchanged.
		for (DatabaseTableColumn_ColumnConstraint e : DatabaseTableColumn_ColumnConstraint.values()) {
			if(e.getOrdinal()==inValue) return e;
		}
		return null;
	}

	// Actual native method to invoke
	private static native int getNativeEnumValue(String key);

}

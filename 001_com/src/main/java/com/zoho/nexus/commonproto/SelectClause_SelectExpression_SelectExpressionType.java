/*
 * Lists the select-expression kinds; each constant is declared with 0 and gets its real number
 * from native code when the class loads.
 */
package com.zoho.nexus.commonproto;

public enum SelectClause_SelectExpression_SelectExpressionType {
	DEFAULT_SELECT_CLAUSE(0),
	SELECT(0),
	FROM(0),
	WHERE(0),
	LOGICAL_OPERATOR(0),
	SUBQUERY_OPERATOR(0),
	SORT(0),
	LIMIT(0),
	GROUPBY(0);
	private SelectClause_SelectExpression_SelectExpressionType(int nx_enum_value) {
		this.nx_enum_value = nx_enum_value;
	}
	/**
	 * The static block overwrites this for every constant, and getOrdinal returns it; it is
	 * separate from Enum.ordinal().
	 */
	private int nx_enum_value;
	public int getOrdinal() {
		return nx_enum_value;
	}
	private void setOrdinal(int n)
	{
		nx_enum_value=n;
	}
	/**
	 * Scans in declaration order and returns the first match, or null. If SELECT and FROM were
	 * both given native value 1, getEnumFromOrdinal(1) would return SELECT.
	 */
	public static SelectClause_SelectExpression_SelectExpressionType getEnumFromOrdinal(int ordinal) {
		for (SelectClause_SelectExpression_SelectExpressionType value : SelectClause_SelectExpression_SelectExpressionType.values()) {
			if (value.getOrdinal() == ordinal) {
				return value;
			}
		}
		return null;
	}

	private static native int getNativeEnumValue(String s);
	static {
		// Runs once during class initialization and passes each constant's name, for example
		// "WHERE", to native code to obtain its number.
		for (SelectClause_SelectExpression_SelectExpressionType value : SelectClause_SelectExpression_SelectExpressionType.values()) {
			value.setOrdinal(getNativeEnumValue(value.toString()));
		}
	}
}

package com.zoho.writer.lib.conversion.poi.utils;

/**
 * Tests bits of a table look value. Each check is a plain bitwise AND against one of the masks
 * below.
 */
public class PoiTableUtil {

	public static final int APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING = 0x0020;
	public static final int APPLY_LAST_ROW_CONDITIONNAL_FORMATTING = 0x0040;
	public static final int APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING = 0x0080;
	public static final int APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING = 0x0100;
	public static final int DO_NOT_APPLY_ROW_BANDING_CONDITIONNAL_FORMATTING = 0x0200;
	public static final int DO_NOT_APPLY_COLUMN_BANDING_CONDITIONNAL_FORMATTING = 0x0400;
	/**
	 * Corner masks combine two flags. A corner applies only when both its row flag and its column
	 * flag are set.
	 */
	public static final int APPLY_NW_CELL_CONDITIONAL_FORMATTING = APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING | APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING;
	public static final int APPLY_NE_CELL_CONDITIONAL_FORMATTING = APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING| APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING;
	public static final int APPLY_SW_CELL_CONDITIONAL_FORMATTING = APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING | APPLY_LAST_ROW_CONDITIONNAL_FORMATTING ;
	public static final int APPLY_SE_CELL_CONDITIONAL_FORMATTING = APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING | APPLY_LAST_ROW_CONDITIONNAL_FORMATTING;
	
	/*
	 * Returns true if you can apply the first row format to any cell
	 */
	public static boolean canApplyFirstRow( int tblLookVal ) {
		int mask = APPLY_FIRST_ROW_CONDITIONNAL_FORMATTING;
		if((tblLookVal & mask ) == mask )
				return true;
		return false;
	}
	/*
	 * Returns true if you can apply the last row format to any cell.
	 */
	public static boolean canApplyLastRow(int tblLookVal) {
		int mask = APPLY_LAST_ROW_CONDITIONNAL_FORMATTING;
		if((tblLookVal & mask ) == mask )
				return true;
		return false;
	}
	/*
	 * Returns true the first column format can be applied to any cell
	 */
	public static boolean canApplyFirstCol(int tblLookVal) {
		int mask = APPLY_FIRST_COLUMN_CONDITIONNAL_FORMATTING;
		if((tblLookVal & mask ) == mask )
				return true;
		return false;
	}
	/*
	 * Returns true if the last column format can be applied to any cell
	 */
	public static boolean canApplyLastCol(int tblLookVal) {
		int mask = APPLY_LAST_COLUMN_CONDITIONNAL_FORMATTING;
		if((tblLookVal & mask ) == mask )
				return true;
		return false;
	}
	/*
	 * Returns true if row banding formatting can be applied to any cell
	 */
	public static boolean canApplyRowBanding(int tblLookVal) {
		// Banding flags are inverted: a set bit turns banding off, so 0 allows it. For 0x04A0
		// (0x0400 | 0x0080 | 0x0020), row banding is allowed, column banding is not, and first
		// row, first column and NW cell all apply.
		int mask = DO_NOT_APPLY_ROW_BANDING_CONDITIONNAL_FORMATTING;
		if((tblLookVal & mask ) != mask )
				return true;
		return false;
	}
	/*
	 * Returns true if column banding format can be applied to any cell.
	 */
	public static boolean canApplyColumnBanding(int tblLookVal) {
		int mask = DO_NOT_APPLY_COLUMN_BANDING_CONDITIONNAL_FORMATTING;
		if((tblLookVal & mask ) != mask )
				return true;
		return false;
	}
	/*
	 * Returns true if north east cell formatting is applied.
	 */
	public static boolean canApplyNECell(int tblLookVal) {
		// Requires both 0x0020 and 0x0100. For example, 0x0120 passes, while 0x0020 alone fails.
		int mask = APPLY_NE_CELL_CONDITIONAL_FORMATTING;
		if((tblLookVal & mask ) == mask )
				return true;
		return false;
	}
	/**
	 * Returns true if north west cell formatting can be applied to any cell. 
	 */
	public static boolean canApplyNWCell(int tblLookVal) {
		int mask = APPLY_NW_CELL_CONDITIONAL_FORMATTING;
		if((tblLookVal & mask ) == mask )
				return true;
		return false;
	}
	/*
	 * Returns true if the south east cell formatting can be applied to the table cell.
	 */
	public static boolean canApplySECell(int tblLookVal) {
		int mask = APPLY_SE_CELL_CONDITIONAL_FORMATTING;
		if((tblLookVal & mask ) == mask )
				return true;
		return false;
	}
	/*
	 * Returns true if the south west cell formatting can be applied to the table cell.
	 */
	public static boolean canApplySWCell(int tblLookVal) {
		int mask = APPLY_SW_CELL_CONDITIONAL_FORMATTING;
		if((tblLookVal & mask ) == mask )
				return true;
		return false;
	}
	
	
}

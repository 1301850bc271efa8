/*
 * Enumerates preset shape geometries whose integer codes come from native code, not from Java
 * declaration order. Every constant is built with 0, then the static initializer asks
 * getNativeEnumValue for each constant's name and stores the answer. getOrdinal then returns that
 * native code, and getEnumFromOrdinal maps a native code back to a constant. Initializing the
 * class therefore makes one native call per constant.
 */
package com.zoho.nexus.commonproto;

public enum GeometryField_PresetShapeGeometry 
{
	
	 /**
	  * The 0 given to each constant is overwritten by the static initializer before the class
	  * finishes initializing, so outside callers never see it through getOrdinal.
	  */
	 DEF_PRESET_SHAPE(0),
	 RECT(0),
	 ROUND_RECT(0),
	 SNIP_SINGLE_RECT(0),
	 SNIP_SAMESIDE_RECT(0),
	 SNIP_DIAGONAL_RECT(0),
	 SNIP_ROUND_SINGLE_RECT(0),
	 ROUND_SINGLE_RECT(0),
	 ROUND_SAMESIDE_RECT(0),
	 ROUND_DIAGONAL_RECT(0),
	 OVAL(0),
	 ISOSCELES_TRIANGLE(0),
	 RIGHT_TRIANGLE(0),
	 PARALLELOGRAM(0),
	 TRAPEZOID(0),
	 DIAMOND(0),
	 PENTAGON(0),
	 HEXAGON(0),
	 HEPTAGON(0),
	 OCTAGON(0),
	 DECAGON(0),
	 DODECAGON(0),
	 PIE(0),
	 CHORD(0),
	 TEARDROP(0),
	 FRAME(0),
	 HALF_FRAME(0),
	 LSHAPE(0),
	 DIAGONAL_STRIPE(0),
	 CROSS(0),
	 PLAQUE(0),
	 CAN(0),
	 CUBE(0),
	 BEVEL(0),
	 DONUT(0),
	 NO_SYMBOL(0),
	 BLOCK_ARC(0),
	 FOLDED_CORNER(0),
	 SMILEY(0),
	 HEART(0),
	 LIGHTNING_BOLT(0),
	 SUN(0),
	 MOON(0),
	 CLOUD(0),
	 ARC(0),
	 DOUBLE_BRACKET(0),
	 DOUBLE_BRACE(0),
	 LEFT_BRACKET(0),
	 RIGHT_BRACKET(0),
	 LEFT_BRACE(0),
	 RIGHT_BRACE(0),
	 CLOCK(0),
	 RIGHT_ARROW(0),
	 LEFT_ARROW(0),
	 UP_ARROW(0),
	 DOWN_ARROW(0),
	 LEFT_RIGHT_ARROW(0),
	 UP_DOWN_ARROW(0),
	 QUAD_ARROW(0),
	 LEFT_RIGHT_UP_ARROW(0),
	 BENT_ARROW(0),
	 U_TURN_ARROW(0),
	 LEFT_UP_ARROW(0),
	 BENT_UP_ARROW(0),
	 CURVED_RIGHT_ARROW(0),
	 CURVED_LEFT_ARROW(0),
	 CURVED_UP_ARROW(0),
	 CURVED_DOWN_ARROW(0),
	 STRIPED_RIGHT_ARROW(0),
	 NOTCHED_RIGHT_ARROW(0),
	 PENTAGON_ARROW(0),
	 CHEVRON(0),
	 RIGHT_ARROW_CALLOUT(0),
	 DOWN_ARROW_CALLOUT(0),
	 LEFT_ARROW_CALLOUT(0),
	 UP_ARROW_CALLOUT(0),
	 LEFT_RIGHT_ARROW_CALLOUT(0),
	 QUAD_ARROW_CALLOUT(0),
	 CIRCULAR_ARROW(0),
	 PLUS(0),
	 MINUS(0),
	 MULTIPLY(0),
	 DIVIDE(0),
	 EQUAL(0),
	 NOT_EQUAL(0),
	 PROCESS(0),
	 ALTERNATE_PROCESS(0),
	 DECISION(0),
	 DATA(0),
	 PREDEFINED_PROCESS(0),
	 INTERNAL_STORAGE(0),
	 FLOWCHART_DOCUMENT(0),
	 MULTI_DOCUMENT(0),
	 TERMINATOR(0),
	 PREPARATION(0),
	 MANUAL_INPUT(0),
	 MANUAL_OPERATION(0),
	 FLOWCHART_CONNECTOR(0),
	 OFFPAGE_CONNECTOR(0),
	 PUNCHED_CARD(0),
	 PUNCHED_TAPE(0),
	 SUMMING_JUNCTION(0),
	 OR(0),
	 COLLATE(0),
	 SORT(0),
	 EXTRACT(0),
	 MERGE(0),
	 STORED_DATA(0),
	 DELAY(0),
	 SEQUENTIAL_ACCESS_STORAGE(0),
	 MAGNETIC_DISK(0),
	 DIRECT_ACCESS_STORAGE(0),
	 DISPLAY(0),
	 EXPLOSION1(0),
	 EXPLOSION2(0),
	 FOUR_POINT_STAR(0),
	 FIVE_POINT_STAR(0),
	 SIX_POINT_STAR(0),
	 SEVEN_POINT_STAR(0),
	 EIGHT_POINT_STAR(0),
	 TEN_POINT_STAR(0),
	 TWELVE_POINT_STAR(0),
	 SIXTEEN_POINT_STAR(0),
	 TWENTY_FOUR_POINT_STAR(0),
	 THIRTY_TWO_POINT_STAR(0),
	 UP_RIBBON(0),
	 DOWN_RIBBON(0),
	 CURVED_UP_RIBBON(0),
	 CURVED_DOWN_RIBBON(0),
	 VERTICAL_SCROLL(0),
	 HORIZONTAL_SCROLL(0),
	 WAVE(0),
	 DOUBLE_WAVE(0),
	 RECTANGULAR_CALLOUT(0),
	 ROUNDED_RECTANGULAR_CALLOUT(0),
	 OVAL_CALLOUT(0),
	 CLOUD_CALLOUT(0),
	 CALLOUT1(0),
	 CALLOUT2(0),
	 CALLOUT3(0),
	 ACCENT_CALLOUT1(0),
	 ACCENT_CALLOUT2(0),
	 ACCENT_CALLOUT3(0),
	 BORDER_CALLOUT1(0),
	 BORDER_CALLOUT2(0),
	 BORDER_CALLOUT3(0),
	 ACCENT_BORDER_CALLOUT1(0),
	 ACCENT_BORDER_CALLOUT2(0),
	 ACCENT_BORDER_CALLOUT3(0),
	 ACTION_PREVIOUS(0),
	 ACTION_NEXT(0),
	 ACTION_BEGIN(0),
	 ACTION_END(0),
	 ACTION_HOME(0),
	 ACTION_INFORMATION(0),
	 ACTION_RETURN(0),
	 ACTION_MOVIE(0),
	 ACTION_DOCUMENT(0),
	 ACTION_SOUND(0),
	 ACTION_HELP(0),
	 ACTION_CUSTOM(0),
	 LINE(0),
	 ELBOW_CONNECTOR2(0),
	 ELBOW_CONNECTOR3(0),
	 ELBOW_CONNECTOR4(0),
	 ELBOW_CONNECTOR5(0),
	 CURVED_CONNECTOR2(0),
	 CURVED_CONNECTOR3(0),
	 CURVED_CONNECTOR4(0),
	 CURVED_CONNECTOR5(0),
	 LOCK_SYMBOL(0),
	 GRID(0),
	 TABLECELL(0),
	 CROP_FRAME(0),
	 CIRCLE_QUOTE(0),
	 RECT_QUOTE(0),
	 BORDER_QUOTE(0),
	 TWO_EDGED_FRAME(0),
	 FOUR_EDGED_FRAME(0),
	 TOP_BANNER(0),
	 LEFT_BANNER(0),
	 SQUARE_ON_CIRCLE_BOARD(0),
	 RHOMBUS_ON_BOW_BOARD(0),
	 TWIN_COMET(0),
	 DOTTED_SIGN(0),
	 MAN(0),
	 WOMAN(0),
	 METER_NEEDLE(0),
	 CLOCK_NEEDLE(0),
	 TIMER_SCALE(0),
	 HORIZONTAL_SLIDER(0),
	 VERTICAL_SLIDER(0),
	 MOD_RECT(0),
	 MOD_CAN(0),
	 MOD_PARALLELOGRAM(0),
	 MOD_ROUND_RECT(0),
	 CIRCLE_FILLER(0),
	 ELLIPSE_FILLER(0),
	 STAR(0),
	 POLYGON(0),
	 AUDIO(0),
	 ROUND_DIAMOND(0),
	 DFD_EXTERNAL_ENTITY_1(0),
	 ERD_ASSOCIATIVE_ENTITY(0),
	 SMOOTH_CURVE_CONNECTOR(0),
	 SMOOTH_CURVE_CONNECTOR_2(0),
	 SMOOTH_CURVE_CONNECTOR_3(0),
	 SMOOTH_CURVE_CONNECTOR_4(0),
	 SMOOTH_CURVE_CONNECTOR_5(0),
	;
	
	/**
	 * Holds the native code; only the private setOrdinal changes it after construction, and only
	 * the static initializer calls setOrdinal.
	 */
	private int nx_enum_value;
	// Values are resolved by name from the native side.
	static
	{
		// values() walks the constants in declaration order, and toString is not overridden, so it
		// yields the constant name: RECT looks up the string "RECT". If the native call throws or
		// is not linked, class initialization fails and every later use of the enum fails too.
		for(GeometryField_PresetShapeGeometry nxenum : GeometryField_PresetShapeGeometry.values())
		{
			nxenum.setOrdinal(getNativeEnumValue(nxenum.toString()));
		}
	}
	private GeometryField_PresetShapeGeometry(int j_enum_value)
	{
		this.nx_enum_value = j_enum_value;
	}
	
	/**
	 * This is the native code, not Java's ordinal(): for RECT, ordinal() is 1, while getOrdinal()
	 * is whatever native code returned for "RECT".
	 */
	public int getOrdinal()
	{
		return this.nx_enum_value;
	}
	
	private void setOrdinal(int j_enum_value)
	{
		this.nx_enum_value = j_enum_value;
	}
	
	/**
	 * Linear scan over all constants in declaration order. If two names get the same native code,
	 * the earlier constant wins; a code that matches none gives null, so callers must check before
	 * dereferencing.
	 */
	public static GeometryField_PresetShapeGeometry getEnumFromOrdinal(int j_enum_value)
	{
		for(GeometryField_PresetShapeGeometry nxenum : GeometryField_PresetShapeGeometry.values())
		{
			if(nxenum.getOrdinal() == j_enum_value) { return nxenum;}
		}
		return null;
	}
	/**
	 * Maps a constant name to its native integer code; only the static initializer calls it.
	 */
	private static native int getNativeEnumValue(String j_enum_value);
}

package com.zoho.writer.lib.conversion.export.aspose;

/**
 * Unit conversions of the Aspose property setters (inches, millimetres and points to points or twips).
 */
public final class ZWConstants {
	private ZWConstants() {
	}

	public static double convertInchesToPoints(double inches) {
		return inches * 72.0;
	}

	/** A point value ("12", "12pt") as whole twips: "12" gives 240. */
	public static int convertPointToTwipInt(String points) {
		return (int) Math.round(number(points) * 20.0);
	}

	/** A millimetre value as whole twips (about 56.7 a millimetre). */
	public static int convertMillimeterToTwipInt(String millimeters) {
		return (int) Math.round(convertMillimeterPointTwip(millimeters));
	}

	/** A millimetre value as twips. */
	public static double convertMillimeterPointTwip(String millimeters) {
		return number(millimeters) * 72.0 / 25.4 * 20.0;
	}

	private static double number(String value) {
		String v = value == null ? "" : value.trim().replaceAll("[^0-9.+-]", "");
		return v.isEmpty() ? 0 : Double.parseDouble(v);
	}
}

// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Unit conversions. */
public final class ConvertUtil {
	private ConvertUtil() {
	}

	public static double pointToInch(double points) {
		return points / 72.0;
	}

	public static double inchToPoint(double inches) {
		return inches * 72.0;
	}

	public static double pointToPixel(double points) {
		return points * 96.0 / 72.0;
	}

	public static double pixelToPoint(double pixels) {
		return pixels * 72.0 / 96.0;
	}

	public static double millimeterToPoint(double millimeters) {
		return millimeters * 72.0 / 25.4;
	}

	/** Points to twips (1/20 point). */
	public static int getTwips(double points) {
		return (int) Math.round(points * 20);
	}

	/** A paragraph alignment as the text the import writes (left, center, right, justify). */
	public static String toAlignment(int alignment) {
		switch (alignment) {
		case ParagraphAlignment.CENTER:
			return "center";
		case ParagraphAlignment.RIGHT:
			return "right";
		case ParagraphAlignment.JUSTIFY:
			return "justify";
		default:
			return "left";
		}
	}
}

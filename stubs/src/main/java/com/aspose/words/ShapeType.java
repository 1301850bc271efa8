// Stand-in for the document engine that no registry serves: written from the project's calls, not the vendor's.
package com.aspose.words;

/** Plain int constants, as the project's code uses them. */
public final class ShapeType {
	private ShapeType() {
	}

	public static final int NON_PRIMITIVE = 0;
	public static final int RECTANGLE = 1;
	public static final int ROUND_RECTANGLE = 2;
	public static final int ELLIPSE = 3;
	public static final int LINE = 4;
	public static final int STRAIGHT_CONNECTOR_1 = 5;
	public static final int TEXT_BOX = 6;
	public static final int IMAGE = 7;
	public static final int TEXT_PLAIN_TEXT = 8;
}

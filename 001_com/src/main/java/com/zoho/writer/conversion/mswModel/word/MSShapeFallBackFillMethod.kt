package com.zoho.writer.conversion.mswModel.word

/**
 * Fill method values of a shape's fallback (VML) representation.
 *
 * @property value The string representation used in VML markup
 */
enum class MSShapeFallBackFillMethod(val value: String) {

	None("none"),

	Linear("linear"),

	Sigma("sigma"),

	AnyFallBackFill("any"),

	/**
	 * This value contains a space but is one value, not two.
	 */
	LinearSigma("linear sigma");
}

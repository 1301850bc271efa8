package com.zoho.writer.conversion.mswModel.word

/**
 * Aspect values of a shape's fallback (VML) representation.
 *
 * @property value The string representation used in VML markup
 */
enum class MSShapeFallBackAspect(val value: String) {

	Ignore("ignore"),

	/**
	 * Markup uses the camelCase value, not the enum constant name.
	 */
	AtMost("atMost"),

	AtLeast("atLeast");
}

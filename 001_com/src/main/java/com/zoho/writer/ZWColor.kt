/*
 * Holds an RGBA colour as four channel ints and parses CSS-style strings into it: parse sends
 * "#"-prefixed text to parseHex and the rest to parseRgb. Malformed input yields WHITE, while
 * blank input yields TRANSPARENT. When decoded from JSON, alpha passes through
 * ZWColorAlphaTransformer.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable

@Serializable
open class ZWColor(val red: Int = 255, val green: Int = 255, val blue: Int = 255, @Serializable(with = ZWColorAlphaTransformer::class) val alpha: Int = 255) {

	companion object {
		/**
		 * Each preset is a getter, so every read builds a fresh instance.
		 */
		val TRANSPARENT: ZWColor
			get() {
				return ZWColor(0, 0, 0, 0)
			}
		val WHITE: ZWColor
			get() {
				return ZWColor(255, 255, 255, 255)
			}
		val BLACK: ZWColor
			get() {
				return ZWColor(0, 0, 0, 255)
			}
		val DM_BLACK: ZWColor
			get() {
				return ZWColor(32, 37, 42, 255)
			}

		fun parse(colorString: String, shouldTranslateAlpha: Boolean = false): ZWColor {
			if (colorString.isBlank()) {
				return TRANSPARENT
			}
			val trimmed = colorString.trim()
			return when {
				trimmed.startsWith("#") -> parseHex(trimmed)
				else -> parseRgb(trimmed, shouldTranslateAlpha)
			}
		}

		private fun parseHex(hex: String): ZWColor {
			val hexValue = hex.removePrefix("#")
			val expanded = when (hexValue.length) {
				3 -> "${hexValue[0]}${hexValue[0]}${hexValue[1]}${hexValue[1]}${hexValue[2]}${hexValue[2]}" // #RGB -> #RRGGBB
				4 -> "${hexValue[0]}${hexValue[0]}${hexValue[1]}${hexValue[1]}${hexValue[2]}${hexValue[2]}${hexValue[3]}${hexValue[3]}" // #RGBA -> #RRGGBBAA
				6, 8 -> hexValue
				else -> {
					return WHITE
				} // return white for invalid hex
			}

			// Each channel is two hex digits, and a non-hex pair such as "zz" makes the whole
			// parse return WHITE.
			val r = expanded.substring(0, 2).toIntOrNull(16) ?: return WHITE
			val g = expanded.substring(2, 4).toIntOrNull(16) ?: return WHITE
			val b = expanded.substring(4, 6).toIntOrNull(16) ?: return WHITE
			val a = if (expanded.length == 8) {
				expanded.substring(6, 8).toIntOrNull(16) ?: return WHITE
			} else 255

			return ZWColor(r, g, b, a)
		}

		/**
		 * Strips "rgb", "a" and the parentheses, so "rgba(10, 20, 30, 1)" yields four ints.
		 * Anything other than 3 or 4 integer parts gives WHITE, and values are clamped, so 300
		 * becomes 255.
		 */
		private fun parseRgb(rgb: String, shouldTranslateAlpha: Boolean = false): ZWColor {
			return rgb
				.removePrefix("rgb").removePrefix("a").removePrefix("(").removeSuffix(")")
				.split(",")
				.map { it.trim().toIntOrNull() }
				.takeIf { it.size in 3..4 && it.none { value -> value == null } }
				?.map { it!!.coerceIn(0, 255) }
				?.let { values ->
					val r = values[0]
					val g = values[1]
					val b = values[2]
					val a = if (values.size == 4) values[3] else 255
					// Alpha 1 becomes 255 only when translation is on and four values were given;
					// otherwise alpha is 255.
					return ZWColor(r, g, b, if (shouldTranslateAlpha && values.size == 4) a * 255 else 255)
				} ?: WHITE
		}
	}
}

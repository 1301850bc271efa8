/*
 * Holds shared constants: placeholder text, margin and border values, marker strings, and a table
 * of integer triples keyed by style name.
 */
package com.zoho.writer.utils

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object Constant {
    val CONTENT =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Curabitur lectus urna, aliquet nec lacinia at, tempus ut sapien. Cras condimentum ante justo, vel luctus felis facilisis ut. Pellentesque dapibus pellentesque diam, lacinia cursus odio rutrum eget."
    val HEADING = "Lorem ipsum dolor sit amet"

    /**
     * Kept as a CSS-style length string in inches rather than as a number.
     */
    val DEFAULT_MARGIN_RIGHT_VAL = "0.0625in"
    val OVERLAY_BORDER_WIDTH = 12

    /**
     * Decoded once from the inline JSON when Constant first initialises; lenient parsing accepts
     * relaxed JSON syntax, and each key maps to a list of three integers.
     */
    val DROPCAP_FONT_COLORS_MAP: ZWMap<String, List<Int>> = Json {
        isLenient = true
    }.decodeFromString(
        ZWMap.serializer(String.serializer(), ListSerializer(Int.serializer())),
        "{\"normal\":[0,0,0],\"greenfill\":[255,255,255],\"bluefill\":[255,255,255],\"dropcap1\":[0,0,0],\"dropcap2\":[255,255,255],\"dropcap3\":[255,255,255],\"dropcap4\":[0,0,0],\"dropcap5\":[0,0,0],\"dropcap6\":[106,192,105],\"dropcap7\":[0,0,0],\"dropcap8\":[0,0,0],\"dropcap9\":[0,0,0],\"dropcap10\":[165,65,24],\"dropcap11\":[0,0,0],\"dropcap12\":[255,255,255],\"dropcap13\":[255,255,255],\"dropcap14\":[255,255,255],\"dropcap15\":[0,0,0],\"dropcap16\":[0,0,0],\"dropcap17\":[0,169,165],\"dropcap18\":[0,0,0],\"dropcap19\":[0,0,0]}"
    )

    val WATERMARK = "WATERMARK"
    val BGSHAPE = "bgshape"
}

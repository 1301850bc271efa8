package com.zoho.writer.conversion.docImport.model

data class DocShapeData(
    val spid: Int,
    val shapeType: Int,
    val fGroup: Boolean,
    val fChild: Boolean,
    val fPatriarch: Boolean,
    val fDeleted: Boolean,
    val fOleShape: Boolean,
    val fHaveAnchor: Boolean,
    val fBackground: Boolean,
    val fHaveSpt: Boolean,
    val foptProperties: Map<Int, DocFoptProperty>
) {
    val blipIndex: Int get() = foptProperties[260]?.value ?: 0
    /**
     * A nonzero blip index makes any shape type a picture, so isShape also depends on property
     * 260.
     */
    val isPicture: Boolean get() = shapeType == 75 || blipIndex > 0
    val isTextBox: Boolean get() = shapeType == 202
    val isShape: Boolean get() = !isPicture && !isTextBox && !fBackground

    /**
     * Values other than 1 to 4, or an absent property, give null.
     */
    fun posrelhString(): String? = when (foptProperties[912]?.value) {
        1 -> "margin"
        2 -> "page"
        3 -> "column"
        4 -> "character"
        else -> null
    }

    fun posrelvString(): String? = when (foptProperties[914]?.value) {
        1 -> "margin"
        2 -> "page"
        3 -> "paragraph"
        4 -> "line"
        else -> null
    }

    // Rotation angle in degrees (stored as fixed-point 16.16).
    // Returns 0 when no rotation.
    val rotationDegrees: Int get() = (foptProperties[4]?.value ?: 0) / 65536

    // fillColor (OPT 385) as a literal color string, or null.
    val fillColorHex: String? get() = literalColorRef(foptProperties[385]?.value)

    // True when the high byte of fillColor is non-zero.
    val hasSchemeFillColor: Boolean
        get() {
            val v = foptProperties[385]?.value ?: return false
            return (v ushr 24 and 0xFF) != 0
        }

    // lineColor — color of the shape's outline.
    val lineColorHex: String? get() = literalColorRef(foptProperties[448]?.value)

    // lineWidth — stored as EMU, converted to pixels (9525 EMU per px).
    // Null when the property is absent.
    val lineWidthPx: Float?
        get() = foptProperties[459]?.let { it.value / 9525f }

    // lineDashing — dash-pattern id. Null when the property is absent.
    val lineDashingId: Int? get() = foptProperties[462]?.value

    // Left/top/right/bottom wrap margins. Stored as EMU; surfaced in inches.
    val wrapMargins: WrapMargins
        get() = WrapMargins(
            left = foptProperties[900]?.let { it.value / 914400.0 },
            top = foptProperties[901]?.let { it.value / 914400.0 },
            right = foptProperties[902]?.let { it.value / 914400.0 },
            bottom = foptProperties[903]?.let { it.value / 914400.0 }
        )

    // shapeName — null-terminated UTF-16LE string from the wzName complex
    // property.
    val shapeName: String? get() = foptProperties[896]?.complexData?.decodeUtf16LeNullTerminated()

    /**
     * Case-insensitive substring match; an unnamed shape is never a watermark.
     */
    val isWatermark: Boolean
        get() = shapeName?.contains("WaterMark", ignoreCase = true) ?: false

    // True when the picture contrast differs from 65536 (1.0 in 16.16)
    // or the brightness differs from 0.
    val hasPictureWashout: Boolean
        get() {
            val contrast = foptProperties[0x108]?.value  // 264 → 0x108
            val brightness = foptProperties[0x109]?.value // 265 → 0x109
            // An absent contrast or brightness never counts as washout.
            return (contrast != null && contrast != 0x10000) ||
                    (brightness != null && brightness != 0)
        }

    // The upper 16 bits of lTxid (prop 128) hold a one-based textbox index;
    // returns it zero-based, or null when absent or zero.
    val textBoxIndex: Int?
        get() = foptProperties[128]?.let { p ->
            val lTxid = p.value
            // For example, lTxid 0x00030000 gives upper16 3 and index 2. A zero upper word yields
            // null rather than -1.
            val upper16 = (lTxid ushr 16) and 0xFFFF
            if (upper16 > 0) upper16 - 1 else null
        }

    // fillType (OPT 384). Null when the prop is absent.
    val fillType: Int? get() = foptProperties[384]?.value

    // True when the fill type is picture (3).
    val isPictureFill: Boolean
        get() = fillType != null && fillType == 3

    // Complex data of OPT 937 (0x3A9).
    val metroBlob: ByteArray? get() = foptProperties[937]?.complexData

    // Fill blip index (OPT 390), 0 when absent.
    val fillBlipIndex: Int get() = foptProperties[390]?.value ?: 0

    // Line style id (OPT 0x1CD = 461). Null when absent.
    val lineStyleId: Int? get() = foptProperties[461]?.value

    // Fill style boolean properties (OPT 0x1BF = 447): bit 4 of the low
    // word marks the fill as visible. True when the property is absent.
    val isFilled: Boolean
        get() {
            // Only the low word is tested. For example, 0x00100000 counts as not filled and
            // 0x00000010 as filled.
            val p = foptProperties[0x1BF] ?: return true
            val val16 = p.value and 0xFFFF
            return (val16 and 0x10) != 0
        }

    val lineStartArrow: LineArrowEnd?
        get() = readArrow(typeProp = 0x1d0, widthProp = 0x1d2, lengthProp = 0x1d3)

    val lineEndArrow: LineArrowEnd?
        get() = readArrow(typeProp = 0x1d1, widthProp = 0x1d4, lengthProp = 0x1d5)

    private fun readArrow(
        typeProp: Int, widthProp: Int, lengthProp: Int
    ): LineArrowEnd? {
        val typeProperty = foptProperties[typeProp] ?: return null
        val t = typeProperty.value
        // A zero arrow type means no arrow. When width or length is absent, it defaults to 1.
        if (t == 0) return null // 0 = none
        return LineArrowEnd(
            type = t,
            widthEnum = foptProperties[widthProp]?.value ?: 1,
            lengthEnum = foptProperties[lengthProp]?.value ?: 1
        )
    }

    // Line style boolean properties (OPT 511): bit 3 of the value word is
    // honoured only when the same bit is set in the mask (upper) word.
    val isLined: Boolean
        get() {
            val p = foptProperties[0x1ff] ?: return true
            val lok = (p.value ushr 16) and 0xffff
            val fok = p.value and 0xffff
            // Mask bit clear means the line is kept whatever the value word says. For example,
            // 0x00080000 sets the mask but clears the value, so it yields false.
            return if ((lok and 8) == 0) true else (fok and 8) != 0
        }

    val fillOpacity: Double?
        get() = foptProperties[0x182]?. let { it.value / 65536.0 }

    val textPadding: TextBoxPadding
        get() = TextBoxPadding(
            left = foptProperties[0x81]?.let { it.value / 914400.0 } ?: 0.1,
            top = foptProperties[0x82]?.let { it.value / 914400.0 } ?: 0.05,
            right = foptProperties[0x83]?.let { it.value / 914400.0 } ?: 0.1,
            bottom = foptProperties[0x84]?.let { it.value / 914400.0 } ?: 0.05
        )
}

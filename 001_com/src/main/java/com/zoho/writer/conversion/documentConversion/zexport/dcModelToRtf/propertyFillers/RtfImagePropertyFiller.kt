package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.style.DCImageStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCImageType
import com.zoho.writer.conversion.documentConversion.model.value.DCBorder
import com.zoho.writer.conversion.documentConversion.model.value.DCBorderStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import kotlin.math.roundToInt

/**
 * Builds the RTF picture control words (borders, blip type, size and crop) and the
 * picture-property group carrying rotation for a [DCImage].
 */
class RtfImagePropertyFiller {

    /**
     * Emits the `{\*\picprop\shplid<n>{\sp{\sn rotation}{\sv <value>}}}` group for a
     * non-zero rotation. Returns null when the image has no rotation or a rotation of 0.
     *
     * [nextShapeLid] is only invoked when the group is emitted.
     */
    fun fillShapeProps(image: DCImage, nextShapeLid: () -> Int): String? {
        // A rotation of 0 returns before nextShapeLid is called, so no shape id is used up for an
        // unrotated image.
        val rotation = image.style.rotation()?.takeIf { it != 0 } ?: return null

        return buildString {
            append('{')
            // The \* prefix marks picprop as a destination that readers which don't know it may
            // skip.
            append('\\').append('*')
            ctrl("picprop")
            ctrl("shplid", nextShapeLid())
            shapeProp("rotation", officeArtRotation(rotation))
            append('}')
        }
    }

    /**
     * Emits per-edge `\brdrt`/`\brdrb`/`\brdrl`/`\brdrr` groups, then the
     * [blipControlWord] matching the image's type, then size and
     * crop controls. Returns null when the image type can't be expressed
     * as an RTF blip.
     */
    fun fillImageProperties(
        image: DCImage,
        colorIndex: (DCColor) -> Int?,
    ): String? {
        // The blip type is checked first, so an unsupported image emits nothing at all, borders
        // included.
        val blipWord = blipControlWord(image.imageType) ?: return null
        return buildString {
            val borders = image.style.borders()
            if (borders != null) fillBorders(borders, colorIndex)
            ctrl(blipWord, space = true)
            // The picw/pich sizes are in HIMETRIC and the goal sizes in twips; 96 pt gives 3387
            // and 1920.
            image.width?.let { ctrl("picw", himetric(it), true) }
            image.height?.let { ctrl("pich", himetric(it), true) }
            image.width?.let { ctrl("picwgoal", twips(it), true) }
            image.height?.let { ctrl("pichgoal", twips(it), true) }
            fillCrop(image.style)
        }
    }

    /**
     * Returns the picture controls for an image used as a paragraph's bullet
     * marker. Picks the blip control word by sniffing [bytes] and emits a
     * fixed square size. Returns null when the bytes are not a recognised
     * PNG, JPEG or BMP.
     */
    fun fillPictureBulletProperties(bytes: ByteArray): String? {
        val blipWord = blipControlWord(sniffImageType(bytes)) ?: return null
        // Bullet pictures are always 96 pt square, whatever the bytes' own dimensions.
        val size = DCLength(96.0)
        return buildString {
            ctrl(blipWord, space = true)
            ctrl("picw", himetric(size), true)
            ctrl("pich", himetric(size), true)
            ctrl("picwgoal", twips(size), true)
            ctrl("pichgoal", twips(size), true)
        }
    }

    // Detects PNG, JPEG and BMP from their leading magic bytes.
    private fun sniffImageType(bytes: ByteArray): DCImageType? = when {
        // The length check asks for 8 bytes though only the first four are compared.
        bytes.size >= 8 && bytes[0] == 0x89.toByte() && bytes[1] == 0x50.toByte() &&
            bytes[2] == 0x4E.toByte() && bytes[3] == 0x47.toByte() -> DCImageType.PNG
        bytes.size >= 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() &&
            bytes[2] == 0xFF.toByte() -> DCImageType.JPEG
        bytes.size >= 2 && bytes[0] == 0x42.toByte() && bytes[1] == 0x4D.toByte() -> DCImageType.BMP
        else -> null
    }

    private fun StringBuilder.fillBorders(borders: DCBorders, colorIndex: (DCColor) -> Int?) {
        // Only an explicit width of 0 pt suppresses a side; a border with no width is still
        // written.
        borders.top?.takeIf { !isZeroWidth(it) }?.let { fillBorderSide("brdrt", it, colorIndex) }
        borders.bottom?.takeIf { !isZeroWidth(it) }?.let { fillBorderSide("brdrb", it, colorIndex) }
        borders.left?.takeIf { !isZeroWidth(it) }?.let { fillBorderSide("brdrl", it, colorIndex) }
        borders.right?.takeIf { !isZeroWidth(it) }?.let { fillBorderSide("brdrr", it, colorIndex) }
    }

    private fun isZeroWidth(b: DCBorder): Boolean = b.width?.points == 0.0

    private fun StringBuilder.fillBorderSide(
        sideWord: String,
        b: DCBorder,
        colorIndex: (DCColor) -> Int?,
    ) {
        ctrl(sideWord, space = true)
        borderStyleWord(b.style)?.let { ctrl(it, space = true) }
        b.width?.let { ctrl("brdrw", twips(it), true) }
        // When colorIndex returns null, \brdrcf is written with no number after it.
        b.color?.let { ctrl("brdrcf", colorIndex(it), true) }
        b.spacing?.let { ctrl("brsp", twips(it), true) }
    }

    // DOUBLE maps to null, so no border style control word is emitted for it.
    private fun borderStyleWord(style: DCBorderStyle): String? = when (style) {
        DCBorderStyle.SINGLE -> "brdrs"
        DCBorderStyle.THICK -> "brdrth"
        DCBorderStyle.DOUBLE -> null
        DCBorderStyle.DOTTED -> "brdrdot"
        DCBorderStyle.DASHED -> "brdrdash"
        DCBorderStyle.DOT_DASH -> "brdrdashd"
        DCBorderStyle.DOT_DOT_DASH -> "brdrdashdd"
        DCBorderStyle.TRIPLE -> "brdrtriple"
        DCBorderStyle.WAVE -> "brdrwavy"
        DCBorderStyle.DOUBLE_WAVE -> "brdrwavydb"
        DCBorderStyle.OUTSET -> "brdroutset"
        DCBorderStyle.INSET -> "brdrinset"
        DCBorderStyle.THREE_D_EMBOSS -> "brdremboss"
        DCBorderStyle.THREE_D_ENGRAVE -> "brdrengrave"
        DCBorderStyle.NONE -> "brdrnone"
    }

    private fun blipControlWord(type: DCImageType?): String? = when (type) {
        DCImageType.PNG -> "pngblip"
        DCImageType.JPEG -> "jpegblip"
        DCImageType.EMF -> "emfblip"
        DCImageType.WMF -> "wmetafile"
        DCImageType.BMP -> "dibitmap"
        // These types have no blip control word here, so no picture is emitted.
        DCImageType.GIF, DCImageType.TIFF -> null
        DCImageType.SVG -> null
        null -> null
    }

    private fun StringBuilder.fillCrop(style: DCImageStyle) {
        style.cropLeft()?.let { ctrl("piccropl", twips(it), true) }
        style.cropTop()?.let { ctrl("piccropt", twips(it), true) }
        style.cropRight()?.let { ctrl("piccropr", twips(it), true) }
        style.cropBottom()?.let { ctrl("piccropb", twips(it), true) }
    }

    private fun StringBuilder.shapeProp(name: String, value: Int) {
        // For rotation 90 this writes {\sp{\sn rotation}{\sv 17694720}}.
        append('{'); ctrl("sp")
        append('{'); ctrl("sn", space = true); append(name); append('}')
        append('{'); ctrl("sv", space = true); append(value); append('}')
        append('}')
    }

    /**
     * The parameter follows the name directly, and the trailing space ends the control word so
     * following text isn't read as part of it; ctrl("picw", 3387, true) gives "\picw3387 ".
     */
    private fun StringBuilder.ctrl(name: String, param: Int? = null, space: Boolean = false) {
        append('\\').append(name)
        if (param != null) append(param)
        if (space) append(' ')
    }

    // Points to HIMETRIC (hundredths of a millimetre).
    private fun himetric(length: DCLength): Int = (length.points * 2540.0 / 72.0).roundToInt()

    // Points to twips (twentieths of a point).
    private fun twips(length: DCLength): Int = (length.points * 20.0).roundToInt()

    // Converts a clockwise rotation in degrees to the counter-clockwise
    // OfficeArt fixed-point value (degrees * 65536).
    private fun officeArtRotation(clockwiseDegrees: Int): Int = ((360 - clockwiseDegrees) % 360) * RtfImagePropertyFiller.DEGREE_SCALE

    private companion object {
        /**
         * 65536 is 2^16, so the value is 16.16 fixed point with whole degrees in the upper half.
         */
        const val DEGREE_SCALE = 65536
    }
}

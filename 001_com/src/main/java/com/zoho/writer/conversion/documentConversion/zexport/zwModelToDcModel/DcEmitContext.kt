package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.numbering.DCAbstractList
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcBlockConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcCommentConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcDrawingConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcFieldConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcHeaderFooterConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcInlineConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcListConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcNotesConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcParagraphConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcRegistryConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcSectionConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcStyleConverter
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters.DcTableConverter
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.utils.convertZWThemeToRGBColor
import com.zoho.writer.docTree.nodes.CommonImage
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import korlibs.io.async.runBlockingNoJs
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.math.roundToInt

/**
 * Shared state for converting a [ZWDocument] into a [DCDocument]: the registered abstract lists, an
 * [ExportUtil], and the converters ([section], [paragraph], [inline], [block], [list], [table],
 * [field], [drawing], [style], [registry], [notes], [comment], [headerFooter]), each created on first
 * use with this context.
 *
 * [sourceBytes] is the original `.zdoc` archive, if any. When present, its `media/` parts and the
 * author names in `docprops.json` are read lazily on first lookup; without it, media and author
 * lookups resolve to null. Failures while reading the archive degrade to empty results.
 */
internal class DcEmitContext(
    val zwDoc: ZWDocument,
    val document: DCDocument,
    private val sourceBytes: ByteArray? = null,
) {

    /** Registered abstract list definitions, by key. */
    val registeredAbstracts: MutableMap<String, DCAbstractList> = mutableMapOf()

    /**
     * This single instance is shared by every converter that reaches it through this context.
     */
    val exportUtil = ExportUtil()
    /**
     * This is read from the document style on every access, not cached.
     */
    val listFormat: ListObj
        get() = zwDoc.style.listFormat

    // Media parts under `media/`, keyed by archive path without the leading slash. Read on first use.
    private val mediaByPath: Map<String, ByteArray> by lazy { readZdocMedia() }

    // Author names by zuid, from the `fname` entries of `docprops.json`'s `userInfos`. Read on first use.
    private val authorByZuid: Map<String, String> by lazy { readZdocUserInfos() }

    // Converters, each created on first use with this context.
    val section: DcSectionConverter by lazy { DcSectionConverter(this) }

    val paragraph: DcParagraphConverter by lazy { DcParagraphConverter(this) }

    val inline: DcInlineConverter by lazy { DcInlineConverter(this) }

    val block: DcBlockConverter by lazy { DcBlockConverter(this) }

    val list: DcListConverter by lazy { DcListConverter(this) }

    val table: DcTableConverter by lazy { DcTableConverter(this) }

    val field: DcFieldConverter by lazy { DcFieldConverter(this) }

    val drawing: DcDrawingConverter by lazy { DcDrawingConverter(this) }

    val style: DcStyleConverter by lazy { DcStyleConverter(this) }

    val registry: DcRegistryConverter by lazy { DcRegistryConverter(this) }

    val notes: DcNotesConverter by lazy { DcNotesConverter(this) }

    val comment: DcCommentConverter by lazy { DcCommentConverter(this) }

    val headerFooter: DcHeaderFooterConverter by lazy { DcHeaderFooterConverter(this) }

    /**
     * Resolves a media part's raw bytes by its archive path (the image `style.src`). Null when the
     * part is absent or there is no source archive.
     */
    fun resolveMediaBytes(src: String): ByteArray? = mediaByPath[src]

    /**
     * Resolves an image's raw bytes, or null if absent:
     *
     *  1. The non-empty bytes of a document image or float whose source is [src].
     *  2. Else the media part by [src].
     */
    fun resolveImageBytes(src: String): ByteArray? {
        // Bytes held on document images and floats win over archive media. An empty byte array
        // falls through to the next match or to the archive.
        for (image in zwDoc.images) {
            when (image) {
                is ZWImage -> if (image.style.src == src) image.bytes.takeIf { it.isNotEmpty() }?.let { return it }
                is ZWFloatObj -> if (imageSrcOf(image.style) == src) image.bytes?.takeIf { it.isNotEmpty() }?.let { return it }
            }
        }
        return resolveMediaBytes(src)
    }

    /** The media path a float's style points at: an image's or a widget's `src`. */
    private fun imageSrcOf(style: ZWFloatObjStyle): String? = when (style) {
        is ZWImageStyle -> style.src
        is ZWWidgetStyle -> style.src
        else -> null
    }

    /**
     * Resolves an author name from its `zuid` via the zdoc's `docprops.json` `userInfos`. Null when
     * there is no `zuid`, no matching non-blank entry, or no archive.
     */
    fun resolveAuthorName(zuid: String?): String? {
        // Returning before the map lookup means a missing zuid never triggers reading the archive.
        if (zuid.isNullOrEmpty()) return null
        return authorByZuid[zuid]?.takeIf { it.isNotBlank() }
    }

    /**
     * Opens the zip and reads `docprops.json`, returning its `userInfos` as zuid→fname; empty when the
     * part is absent or unreadable.
     */
    private fun readZdocUserInfos(): Map<String, String> {
        val bytes = sourceBytes ?: return emptyMap()
        // A zdoc is a zip (starts with `PK`); anything else carries no author names.
        if (bytes.size < 4 || bytes[0] != 0x50.toByte() || bytes[1] != 0x4B.toByte()) return emptyMap()
        // This blocks the calling thread. `by lazy` guards the caller, so the archive is opened at
        // most once per context.
        return runBlockingNoJs {
            try {
                val root = VfsFileFromData(bytes).openAsZip()
                val props = root["/docprops.json"]
                if (!props.exists()) emptyMap()
                else {
                    // Lenient parsing tolerates loosely formed JSON, and unknown keys are ignored
                    // because only `userInfos` is read.
                    val json = Json { isLenient = true; ignoreUnknownKeys = true }
                    val userInfos = json.parseToJsonElement(props.readString()).jsonObject[USER_INFOS]?.jsonObject
                    // Entries without a string `fname` are skipped. An entry that is not a JSON
                    // object throws, and the catch below then empties the whole map.
                    userInfos?.mapNotNull { (zuid, info) ->
                        info.jsonObject[USER_FNAME]?.jsonPrimitive?.contentOrNull?.let { zuid to it }
                    }?.toMap().orEmpty()
                }
            } catch (_: Throwable) {
                // Any failure, parse errors included, leaves no author names, so lookups return
                // null instead of aborting the conversion.
                emptyMap()
            }
        }
    }

    /**
     * A `.zdoc` zip is identified by its `document.json` marker; having it, every part under `media/`
     * is returned keyed by its path without the leading slash. Empty when the marker or the `media`
     * dir is absent, or when reading fails.
     */
    private fun readZdocMedia(): Map<String, ByteArray> {
        val bytes = sourceBytes ?: return emptyMap()
        // A zdoc is a zip (starts with `PK`); anything else carries no binary parts.
        if (bytes.size < 4 || bytes[0] != 0x50.toByte() || bytes[1] != 0x4B.toByte()) return emptyMap()
        // Reading a zip from memory is a suspending Korio op; block here.
        return runBlockingNoJs {
            try {
                val root = VfsFileFromData(bytes).openAsZip()
                // Without `document.json` the zip is not treated as a zdoc, so no media is taken
                // from it.
                if (!root["/document.json"].exists()) emptyMap()
                else {
                    val media = root["media"]
                    if (!media.exists()) emptyMap()
                    else media.listSimple().associate { it.path.removePrefix("/") to it.readBytes() }
                }
            } catch (_: Throwable) {
                // A read failure yields no media, so image lookups fall back to null.
                emptyMap()
            }
        }
    }

    /**
     * Resolves a model color string to a [DCColor]. `rgb…` is parsed directly; `#RGB`/`#RRGGBB`/
     * `#RRGGBBAA` are parsed as hex; a `zw…` color is resolved against the document theme to an
     * `rgb(…)` value, then parsed. An unreadable, unresolvable, or empty color maps to null.
     */
    fun toDcColor(color: String?): DCColor? {
        val value = color?.trim()
        // A blank or whitespace-only color maps to null.
        if (value.isNullOrEmpty()) return null

        return when {
            // "rgb" is a prefix of "rgba", so this branch handles both forms.
            value.startsWith("rgb", ignoreCase = true) -> parseRgbFunction(value)
            value.startsWith("#") -> parseHexColor(value)
            // The theme lookup must yield an `rgb(…)` string, since only that form is parsed here.
            value.startsWith("zw", ignoreCase = true) ->
                convertZWThemeToRGBColor(value.lowercase(), zwDoc.style.theme)?.let { parseRgbFunction(it) }
            else -> null
        }
    }

    /**
     * Resolves a color string to a [DCColor] suited to a fill: a fully transparent color (alpha 0)
     * resolves to null, as do unresolvable or empty colors.
     */
    fun toDcFillColor(color: String?): DCColor? = toDcColor(color)?.takeUnless { it.a <= 0 }

    /** Parses a CSS `rgb(r, g, b)`/`rgba(r, g, b, a)` to a [DCColor]; an unparsable channel maps to null. */
    private fun parseRgbFunction(value: String): DCColor? {
        // Without a "(" nothing follows, so there are no parts and the result is null.
        val parts = value.substringAfter('(', "").substringBefore(')').split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (parts.size < 3) return null
        // Channels must be whole numbers; "rgb(10.5, 0, 0)" maps to null.
        val r = parts[0].toIntOrNull() ?: return null
        val g = parts[1].toIntOrNull() ?: return null
        val b = parts[2].toIntOrNull() ?: return null
        // An alpha of 1.0 or less is read as a fraction and scaled, e.g. 0.5 × 255 = 127.5 → 128.
        // Larger values are taken as 0–255 directly, and a missing alpha means opaque 255. So "1"
        // means fully opaque, not alpha 1.
        val a = parts.getOrNull(3)?.toDoubleOrNull()?.let { if (it <= 1.0) (it * 255).roundToInt() else it.roundToInt() } ?: 255
        // Out-of-range channels are clamped, e.g. 300 → 255 and -5 → 0.
        return DCColor(r.coerceIn(0, 255), g.coerceIn(0, 255), b.coerceIn(0, 255), a.coerceIn(0, 255))
    }

    /** Parses `#RGB`/`#RRGGBB`/`#RRGGBBAA` to a [DCColor]; malformed hex maps to null. */
    private fun parseHexColor(value: String): DCColor? {
        val hex = value.removePrefix("#")
        // All characters are checked as hex up front, so the substring parsing below cannot throw
        // on a bad digit.
        if (hex.any { it.digitToIntOrNull(16) == null }) return null

        // The i-th two-digit hex byte.
        fun pair(i: Int): Int = hex.substring(i * 2, i * 2 + 2).toInt(16)

        // Any other length, including an empty string after "#", maps to null.
        return when (hex.length) {
            // Each shorthand digit is repeated, so it is scaled by 17, e.g. "a" = 10 → 170 = 0xAA.
            3 -> DCColor(hex[0].digitToInt(16) * 17, hex[1].digitToInt(16) * 17, hex[2].digitToInt(16) * 17)
            6 -> DCColor(pair(0), pair(1), pair(2))
            // Alpha is the last byte, e.g. "#FF000080" → red with alpha 128.
            8 -> DCColor(pair(0), pair(1), pair(2), pair(3))
            else -> null
        }
    }

    /**
     * Parses a character spacing value to a point [DCLength] via [ExportUtil.toPoint]; a value with
     * no numeric characters maps to null.
     */
    fun toCharacterSpacing(spacing: String?): DCLength? {
        val value = spacing?.trim() ?: return null
        // Everything except digits, "-" and "." is stripped only to test for a number. The
        // untrimmed unit text still goes to toPoint, e.g. "2pt" passes the test and "pt" alone
        // yields null.
        return if (Regex("""[^-0-9.]+""").replace(value, "").isEmpty()) null else DCLength(exportUtil.toPoint(value))
    }

    private companion object {
        // Keys in `docprops.json`: `userInfos` maps zuid to an entry carrying `fname`.
        const val USER_INFOS = "userInfos"
        const val USER_FNAME = "fname"
    }
}

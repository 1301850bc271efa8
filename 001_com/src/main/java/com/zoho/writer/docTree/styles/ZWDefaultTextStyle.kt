/*
 * A serializable text style in which every formatting field is a nullable property. Each setter
 * stores the value and then, if a listener is attached, sends it a new ZWTextOpStyle that carries
 * only that one field. The convenience setters and the alias properties all assign through these
 * properties, so they notify the listener too. Conversion methods round-trip the style through
 * JSON to build a ZWTextStyle or a ZWLinkTextStyle. equals compares most of the formatting fields.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWInfoLink
import com.zoho.writer.ops.ZWTextOpStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

@Serializable
open class ZWDefaultTextStyle : AbsZWStyle() {

    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override val type: String = "text"

    /**
     * Every setter below follows this pattern. The field is stored before the listener is
     * notified, and assigning null or an unchanged value still sends an op carrying that value.
     */
    var ff:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.ff = value })
        }

    var fw:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.fw = value })
        }

    /**
     * Serialized under the key "hide_text" instead of the property name.
     */
    @SerialName("hide_text")
    var hideText:Boolean? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.hideText = value })
        }

    var fw_i:Int? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.fw_i = value })
        }

    var fgc:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.fgc = value })
        }

    var size:Float? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.size = value })
        }

    var fs:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.fs = value })
        }

    var td:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.td = value })
        }

    var cs:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.cs = value })
        }

    var fv:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.fv = value })
        }

    var va:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.va = value })
        }

    var bgc:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.bgc = value })
        }

    open var st:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.st = value })
        }

    var char_sty:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.char_sty = value })
        }

    var info:Info? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.info = value })
        }

    var link:ZWInfoLink? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.link = value })
        }

    var tt:String? = null
        set(value) {
            field = value
            listener?.onStyleChange(ZWTextOpStyle().also { it.tt = value })
        }

    /**
     * Both null gives 400. Otherwise the result is the larger of 700 (when fw is "bold", else 0)
     * and fw_i (or 400 when fw_i is null). For example, fw="bold" with fw_i=null gives 700,
     * fw="none" with fw_i=300 gives 300, and fw=null with fw_i=900 gives 900.
     */
    fun getFontWeight():Int {
        return when (fw == null && fw_i == null) {
            true -> 400
            false -> (if (fw == "bold") 700 else 0).coerceAtLeast(fw_i ?: 400)
        }
    }

    /**
     * Clearing writes "none" rather than null, so the field stays explicit and the listener
     * receives "none".
     */
    fun setBold(value:Boolean = true) {
        fw = if(value) "bold" else "none"
    }

    fun setItalics(value:Boolean = true) {
        fs = if(value) "italic" else "none"
    }

    /**
     * Underline and strikethrough share td, so this keeps any strikethrough already present.
     * Turning underline on over strikethrough gives underlineAndStrikethrough. Turning it off from
     * underlineAndStrikethrough leaves strikethrough, and from any other value, null included,
     * gives none.
     */
    fun setUnderline(value:Boolean = true) {
        if(value) {
            val strikethrough = if(td!=ZWTextDecorative.strikethrough.value&&td!=ZWTextDecorative.underlineAndStrikethrough.value) ZWTextDecorative.underline.value else ZWTextDecorative.underlineAndStrikethrough.value
            this.td = strikethrough
        }
        else {
            val strikethrough = if(td!=ZWTextDecorative.strikethrough.value&&td!=ZWTextDecorative.underlineAndStrikethrough.value) ZWTextDecorative.none.value else ZWTextDecorative.strikethrough.value
            this.td = strikethrough
        }
    }

    /**
     * This mirrors setUnderline with the roles swapped. Turning strikethrough on over underline
     * gives underlineAndStrikethrough, and turning it off from that combined value leaves
     * underline.
     */
    fun setStrikethrough(value:Boolean = true) {
        if(value) {
            val strikethrough = if(td!=ZWTextDecorative.underline.value&&td!=ZWTextDecorative.underlineAndStrikethrough.value) ZWTextDecorative.strikethrough.value else ZWTextDecorative.underlineAndStrikethrough.value
            this.td = strikethrough
        }
        else {
            val strikethrough = if(td!=ZWTextDecorative.underline.value&&td!=ZWTextDecorative.underlineAndStrikethrough.value) ZWTextDecorative.none.value else ZWTextDecorative.underline.value
            this.td = strikethrough
        }
    }

    /**
     * Subscript and superscript share va, so setting one replaces the other. Clearing either
     * writes "none" even when va holds the other value.
     */
    fun setSubScript(value:Boolean = true) {
        this.va = if(value) "sub" else "none"
    }

    fun setSuperScript(value:Boolean = true) {
        this.va = if(value) "super" else "none"
    }

    /**
     * This assigns size in exactly the same way as setFontSize.
     */
    fun setTextSize(size:Float) {
        this.size = size
    }

    fun setTextColor(rgbColor:String) {
        this.fgc = rgbColor
    }

    fun setBackgroundColor(rgbColor:String) {
        this.bgc = rgbColor
    }

    /**
     * Small caps and all caps share fv, so turning one on replaces the other. Turning either off
     * writes "none" regardless of the current variant.
     */
    fun setSmallCaps(value:Boolean = true) {
        val smallCaps = if(value) ZWFontVariant.SmallCaps.value else "none"
        this.fv = smallCaps
    }

    fun setAllCaps(value:Boolean = true) {
        val allCaps = if(value) ZWFontVariant.allCaps.value else "none"
        this.fv = allCaps
    }

    fun setCharacterSpace(spacingValue:String) {
        this.cs = spacingValue
    }

    fun setSectionType(value:String) {
        this.st = value
    }

    fun setCharStyle(cStyle:String) {
        this.char_sty = cStyle
    }

    fun setFontFamily(font:String) {
        ff = font
    }

    fun setFontSize(size:Float) {
        this.size = size
    }

    // Property forms of the setters above, as the import callers name them.
    var bold: Boolean
        /**
         * The JvmName annotations stop these accessors from clashing on the JVM with setBold and
         * the other setter methods. The getters match exact strings, so a weight held only in
         * fw_i, such as 700, reads as not bold.
         */
        @JvmName("boldValue") get() = fw == "bold"
        @JvmName("boldAssign") set(value) { setBold(value) }
    var italics: Boolean
        @JvmName("italicsValue") get() = fs == "italic"
        @JvmName("italicsAssign") set(value) { setItalics(value) }
    /**
     * These aliases read and write the raw fields directly, so assignments fire the same
     * single-field listener notification.
     */
    var fontSize: Float?
        @JvmName("fontSizeValue") get() = size
        @JvmName("fontSizeAssign") set(value) { size = value }
    var fontFamily: String?
        @JvmName("fontFamilyValue") get() = ff
        @JvmName("fontFamilyAssign") set(value) { ff = value }
    var textColor: String?
        @JvmName("textColorValue") get() = fgc
        @JvmName("textColorAssign") set(value) { fgc = value }
    var backgroundColor: String?
        @JvmName("backgroundColorValue") get() = bgc
        @JvmName("backgroundColorAssign") set(value) { bgc = value }
    var charStyle: String?
        @JvmName("charStyleValue") get() = char_sty
        @JvmName("charStyleAssign") set(value) { char_sty = value }
    var allCaps: Boolean
        /**
         * This is true only for the exact all-caps variant value; "none", null or small caps all
         * read false.
         */
        @JvmName("allCapsValue") get() = fv == ZWFontVariant.allCaps.value
        @JvmName("allCapsAssign") set(value) { setAllCaps(value) }
    var smallCaps: Boolean
        @JvmName("smallCapsValue") get() = fv == ZWFontVariant.SmallCaps.value
        @JvmName("smallCapsAssign") set(value) { setSmallCaps(value) }
    var characterSpace: String?
        @JvmName("characterSpaceValue") get() = cs
        @JvmName("characterSpaceAssign") set(value) { cs = value }

    /**
     * This encodes with this class's own serializer, so only the properties declared here are
     * written. Decoding then ignores any keys that ZWTextStyle does not declare, and the result is
     * a new, separate object.
     */
    fun toZWTextStyle(): ZWTextStyle {
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        val jsonString = json.encodeToString(serializer(), this)
        return json.decodeFromString<ZWTextStyle>(jsonString)
    }

    fun toZWLinkTextStyle(cls:String = "link", lnktype:Int): ZWLinkTextStyle {
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        // The cast means this only works when the instance is actually a ZWTextStyle; on any other
        // instance it throws ClassCastException.
        val baseJsonObject = json.encodeToJsonElement(ZWTextStyle.serializer(), this as ZWTextStyle).jsonObject

        // Adds the link class and link type to the serialized text style
        val mutableBaseMap = baseJsonObject.toMutableMap()
        // cls and lnktype overwrite any keys of the same name that the base style already
        // produced.
        mutableBaseMap["cls"] = JsonPrimitive(cls)
        mutableBaseMap["lnktype"] = JsonPrimitive(lnktype)

        val finalJsonObject = JsonObject(mutableBaseMap)

        // The merged object is rendered to a string and decoded, with unknown keys ignored, into a
        // new ZWLinkTextStyle.
        return json.decodeFromString<ZWLinkTextStyle>(finalJsonObject.toString())
    }

    /**
     * This overrides the ZWStyle-typed equals rather than Any.equals. It compares fourteen fields;
     * info, link, tt and type are not compared. The strings are compared raw, so fw "bold" and
     * fw_i 700 count as different even though getFontWeight returns the same value for both.
     */
    override fun equals(other: ZWStyle?): Boolean {
        return other is ZWDefaultTextStyle && (other===this
                || (this.ff == other.ff &&
                this.fw == other.fw &&
                this.hideText == other.hideText &&
                this.fw_i == other.fw_i &&
                this.fgc == other.fgc &&
                this.size == other.size &&
                this.fs == other.fs &&
                this.td == other.td &&
                this.bgc == other.bgc &&
                        this.cs == other.cs &&
                        this.fv == other.fv &&
                        this.va == other.va &&
                        this.st == other.st &&
                        this.char_sty == other.char_sty)

                )
    }

}

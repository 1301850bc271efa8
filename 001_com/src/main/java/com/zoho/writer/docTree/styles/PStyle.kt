/*
 * Holds a paragraph's formatting as nullable fields and reports each change to an optional
 * observer. Every field setter stores the new value, then, if a listener is attached, sends it a
 * fresh ZWParaOpStyle that carries only that one field. The named set, is and add functions and
 * the property aliases at the end all write through those field setters, so they notify in the
 * same way. The listener is transient, so it is not serialized and must be attached again after
 * decoding before changes are reported.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.ZWParaOpStyle
import com.zoho.writer.utils.ConvertUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class PStyle : StyleProvider {
    /**
     * Each setter has the same shape: assign, then notify. There is no equality check, so
     * assigning the value already held still notifies. With no listener the value is only stored.
     */
    var al: Int? = null // alignment
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.al = value }) }
        }
    var ls: Float? = null //line space
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.ls = value }) }
        }
    /**
     * Unlike the other fields, this one is non-null and starts as false.
     */
    var isDropCapPresent: Boolean = false
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.isDropCapPresent = value }) }
        }

    /**
     * Transient, so it is left out of serialized output, but assigning it still notifies the
     * listener like any other field.
     */
    @Transient
    var styleLeftMargin: Double? = null
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.styleLeftMargin = value }) }
        }
    /**
     * Open, like ml and ti, so a subclass may override it. An override that replaces this setter
     * also decides whether the listener is notified.
     */
    open var sa: String? = null // space after
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.sa = value }) }
        }
    var bgc: String? = null // background color
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.bgc = value }) }
        }
    var fli: Double? = null //First Line Indentation
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.fli = value }) }
        }
    var borders: ZWBorders? = null // Borders
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.borders = value }) }
        }
    var mr: String? = null // margin right
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.mr = value }) }
        }
    var sb: String? = null // space before
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.sb = value }) }
        }
    open var ml: String? = null // margin left
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.ml = value }) }
        }
    var lineRule: String? = null
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.lineRule = value }) }
        }
    var ps_cnfStyl: String? = null // conditional style in insert properties
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.ps_cnfStyl = value }) }
        }

    /**
     * Serialized under the key AUTOSB instead of the property name. AUTOSA below works the same
     * way.
     */
    @SerialName("AUTOSB")
    var autoSb: Boolean? = null // auto space before
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.autoSb = value }) }
        }

    @SerialName("AUTOSA")
    var autoSa: Boolean? = null // auto space after
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.autoSa = value }) }
        }

    var en_pb: Boolean? = null //page break before
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.en_pb = value }) }
        }
    var en_kn: Boolean? = null //keep with next
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.en_kn = value }) }
        }
    var en_bl: Boolean? = null //keep along lines
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.en_bl = value }) }
        }
    var en_wo: Boolean? = null // widow orphan Control
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.en_wo = value }) }
        }
    open var ti: String? = null // text indentation
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.ti = value }) }
        }

    /**
     * Encoded and decoded through the custom transformer rather than the default list serializer.
     */
    @Serializable(with = ZWArrayListTabPointsTransformer::class)
    var tps: ZWArrayList<ZWTabPoints>? = null //tab positions
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.tps = value }) }
        }
    var dir: ZWDirection? = null
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.dir = value }) }
        }
    var hd: Int? = null // styleId
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.hd = value }) }
        }
    var pl: String? = null //left padding
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.pl = value }) }
        }
    var pr: String? = null //right padding
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.pr = value }) }
        }
    var ts_al: String? = null //text align  Vertically
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.ts_al = value }) }
        }
    var ps_ol: Int? = null //outline Level
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.ps_ol = value }) }
        }
    var isContextualSpacing: Boolean? = null
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.isContextualSpacing = value }) }
        }
    var supressAutoHyphens: Boolean? = null
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.supressAutoHyphens = value }) }
        }
    var code: ZWCodeStyle? = null
        set(value) {
            field = value
            listener?.let { it.onStyleChange(ZWParaOpStyle().also { it.code = value }) }
        }

    /**
     * Shared by every field setter. While it is null, changes are stored but nobody is told.
     */
    @Transient
    override var listener: StyleChangeObserver? = null

    /**
     * Stores the enum's value, not the enum itself. The paragraphAlignment property below maps it
     * back to the enum.
     */
    fun setParagraphAlignment(zwAlignmentType: ZWAlignmentType) {
        al = zwAlignmentType.value
    }
    fun setOutline(value:Int){
        ps_ol = value
    }
    fun setBorder(zwBorders: ZWBorders){
        borders = zwBorders
    }
    fun setFirstLine(value:Double){
        fli = value
    }
    fun setBackgroundColor(rbgColor:String){
        bgc = rbgColor
    }

    /**
     * Stores the enum's value in lineRule. The zwLineRule property reads it back.
     */
    fun setZWLineRule(zwLineRule: ZWLineRule) {
        lineRule = zwLineRule.value
    }

    fun setSpaceBeforeParagraph(pxValue: String) {
        sb = pxValue
    }

    fun setSpaceAfterParagraph(pxValue: String) {
        sa = pxValue
    }

    fun setLineSpace(value: Float) {
        ls = value
    }

    /**
     * Despite the is prefix, this and the next four functions assign their flag and return
     * nothing.
     */
    fun isAutoSpaceAfter(value: Boolean) {
        autoSa = value
    }

    fun isAutoSpaceBefore(value: Boolean) {
        autoSb = value
    }

    fun isPageBreakBefore(value: Boolean) {
        en_pb = value
    }

    fun isKeepWithNext(value: Boolean) {
        en_kn = value
    }

    fun isKeepLinesTogether(value: Boolean) {
        en_bl = value
    }

    fun isWindowOrphan(value: Boolean) {
        en_wo = value
    }

    fun setLeftMargin(value: String) {
        ml = value
    }

    fun setRightMargin(value: String) {
        mr = value
    }

    fun setTextIndent(value: String) {
        ti = value
    }

    /**
     * Returns the first tab stop whose align equals the alignment's value. Returns null when tps
     * is null or nothing matches.
     */
    fun getTab(zwAlignmentType: ZWAlignmentType): ZWTabPoints? {
        return tps?.find { it.align == zwAlignmentType.value }
    }

    /**
     * The parameter shadows the property, hence this.tps. A missing list is replaced by a new one.
     * The list is then assigned back so the setter fires and the listener receives the whole list,
     * even when the existing list was only added to in place.
     */
    fun addTabs(tps: ZWTabPoints) {
        (this.tps ?: ZWArrayList()).let {
            it.add(tps)
            this.tps = it
        }
    }

    @JvmName("setDirection")
    fun setDirection(zwDirection: ZWDirection) {
        dir = zwDirection
    }

    fun setStyleId(styleId: Int) {
        hd = styleId
    }


    fun setLeftPadding(value: String) {
        pl = value
    }

    /**
     * Converts the input to inches and keeps the bare number. That number becomes a positive left
     * padding and a negative text indent: a value of 0.5 gives pl "0.5in" and ti "-0.5in". The two
     * assignments send two separate notifications, pl first.
     */
    fun setHangingIndent(hangingIndent: String) {
        val hangingIndentIn = ConvertUtil.removeUnit(ConvertUtil.anyUnitToInches(hangingIndent))
        pl = "${hangingIndentIn}in"
        ti = "${-1 * hangingIndentIn}in"
    }

    /**
     * Stores the converted string, unit included, in ti. Neither pl nor fli is touched.
     */
    fun setFirstLineIndent(indent: String) {
        val indentIn = ConvertUtil.anyUnitToInches(indent)
        ti = indentIn
    }

    // Property form of setParagraphAlignment, as the callers name it.
    var paragraphAlignment: ZWAlignmentType?
        @JvmName("paragraphAlignmentValue") get() = ZWAlignmentType.entries.firstOrNull { it.value == al }
        /**
         * Reading picks the first enum entry whose value equals al, or null if al is null or
         * matches none. Assigning null clears al.
         */
        @JvmName("paragraphAlignmentAssign") set(value) { al = value?.value }

    // Property forms of the setters above, as the import callers name them.
    var rightMargin: String?
        @JvmName("rightMarginValue") get() = mr
        /**
         * Accessors get explicit JVM names so they don't clash with the same-named set functions
         * above, which differ only in nullability. Kotlin callers still use the plain property
         * names.
         */
        @JvmName("rightMarginAssign") set(value) { mr = value }
    var textIndent: String?
        @JvmName("textIndentValue") get() = ti
        @JvmName("textIndentAssign") set(value) { ti = value }
    var lineSpace: Float?
        @JvmName("lineSpaceValue") get() = ls
        @JvmName("lineSpaceAssign") set(value) { ls = value }
    /**
     * Reading returns null when lineRule is null or matches no entry. Assigning null clears
     * lineRule.
     */
    var zwLineRule: ZWLineRule?
        @JvmName("zwLineRuleValue") get() = ZWLineRule.entries.firstOrNull { it.value == lineRule }
        @JvmName("zwLineRuleAssign") set(value) { lineRule = value?.value }
    var spaceBeforeParagraph: String?
        @JvmName("spaceBeforeParagraphValue") get() = sb
        @JvmName("spaceBeforeParagraphAssign") set(value) { sb = value }
    var spaceAfterParagraph: String?
        @JvmName("spaceAfterParagraphValue") get() = sa
        @JvmName("spaceAfterParagraphAssign") set(value) { sa = value }
    var backgroundColor: String?
        @JvmName("backgroundColorValue") get() = bgc
        @JvmName("backgroundColorAssign") set(value) { bgc = value }
    var direction: ZWDirection?
        @JvmName("directionValue") get() = dir
        @JvmName("directionAssign") set(value) { dir = value }
    /**
     * An alias for hd. Assigning it sends the same hd notification as setStyleId.
     */
    var styleId: Int?
        @JvmName("styleIdValue") get() = hd
        @JvmName("styleIdAssign") set(value) { hd = value }
    var outline: Int?
        @JvmName("outlineValue") get() = ps_ol
        @JvmName("outlineAssign") set(value) { ps_ol = value }
    /**
     * Reads and writes borders directly. Assigning null clears the borders and still notifies with
     * a null value.
     */
    var border: ZWBorders?
        @JvmName("borderValue") get() = borders
        @JvmName("borderAssign") set(value) { borders = value }
}

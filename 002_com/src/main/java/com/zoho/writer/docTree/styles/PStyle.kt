/*
 * Holds a paragraph's formatting as nullable fields that kotlinx.serialization writes under short
 * keys, with one setter method for each field so a style can be built in code. A null field means
 * the property is not set. Alignment and line rule are passed in as typed values, but only their
 * getValue() results are stored. Tab stops collect in tps, and getTab looks them up by alignment
 * value.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class PStyle() {
    /**
     * The setter is private, so outside code can set alignment only through setParagraphAlignment,
     * which stores the Int from getValue().
     */
    var al: Int? = null
        private set
    var ls: Double? = null

    // Not serialized; only kept in memory
    @Transient
    var styleLeftMargin: Double? = null

    @SerialName("sa")
    open var sa: String? = null

    @SerialName("bgc")
    var bgc: String? = null

    @SerialName("fli")
    var fli: Double? = null

    var borders: ZWBorders? = null

    @SerialName("mr")
    var mr: String? = null

    @SerialName("sb")
    var sb: String? = null

    @SerialName("ml")
    open var ml: String? = null

    @SerialName("lineRule")
    var lineRule: String? = null

    @SerialName("ps_cnfStyl")
    var ps_cnfStyl: String? = null

    @SerialName("AUTOSB")
    var autoSb: Boolean? = null

    @SerialName("AUTOSA")
    var autoSa: Boolean? = null

    @SerialName("en_pb")
    var en_pb: Boolean? = null

    @SerialName("en_kn")
    var en_kn: Boolean? = null

    @SerialName("en_bl")
    var en_bl: Boolean? = null

    @SerialName("en_wo")
    var en_wo: Boolean? = null

    @SerialName("ti")
    open var ti:String? = null

    /**
     * Starts as an empty list rather than null. addTabs appends without checking for duplicates,
     * so two tabs can share an align value.
     */
    @SerialName("tps")
    var tps = ZWArrayList<ZWTabPoints>()

    @SerialName("dir")
    var dir: ZWDirection? = null

    @SerialName("hd")
    var hd: Int? = null

    @SerialName("pl")
    var pl: String? = null

    var ts_al: String? = null

    @SerialName("ps_ol")
    var ps_ol: Int? = null

    var isContextualSpacing : Boolean? = null

    var supressAutoHyphens : Boolean? = null

    @SerialName("code")
    var code: ZWCodeStyle? = null

    fun setParagraphAlignment(zwAlignmentType: ZWAlignmentType) {
        this.al = zwAlignmentType.getValue()
    }

    fun setOutline(value: Int) {
        this.ps_ol = value
    }

    fun setBorder(zwBorders: ZWBorders) {
        this.borders = zwBorders
    }

    fun setFirstLine(value: Double) {
        this.fli = value
    }

    fun setBackgroundColor(rbgColor: String) {
        this.bgc = rbgColor
    }

    /**
     * Only the String from getValue() is kept, so the rule is stored as a plain string.
     */
    fun setZWLineRule(zwLineRule: ZWLineRule) {
        this.lineRule = zwLineRule.getValue()
    }

    fun setSpaceBeforeParagraph(pxValue: String) {
        this.sb = pxValue
    }

    fun setSpaceAfterParagraph(pxValue: String) {
        this.sa = pxValue
    }

    fun setLineSpace(value: Double) {
        this.ls = value
    }

    /**
     * Despite the "is" prefix, this method and the next five are setters that return Unit, and
     * each writes one AUTO or en_ flag.
     */
    fun isAutoSpaceAfter(value: Boolean) {
        this.autoSa = value
    }

    fun isAutoSpaceBefore(value: Boolean) {
        this.autoSb = value
    }

    fun isPageBreakBefore(value: Boolean) {
        this.en_pb = value
    }

    fun isKeepWithNext(value: Boolean) {
        this.en_kn = value
    }

    fun isKeepLinesTogether(value: Boolean) {
        this.en_bl = value
    }

    fun isWindowOrphan(value: Boolean) {
        this.en_wo = value
    }

    fun setLeftMargin(value: String){
        this.ml = value
    }

    fun setRightMargin(value: String){
        this.mr = value
    }

    fun setTextIndent(value: String){
        this.ti = value
    }

    /**
     * Scans tps in order, returning the first tab whose align equals the alignment's getValue(),
     * or null if none match.
     */
    fun getTab(zwAlignmentType: ZWAlignmentType):ZWTabPoints? {
        return tps.find { it.align == zwAlignmentType.getValue() }
    }

    fun addTabs(tps: ZWTabPoints){
        this.tps.add(tps)
    }

    fun setDirection(zwDirection: ZWDirection) {
        this.dir = zwDirection
    }

    fun setStyleId(styleId: Int){
        this.hd = styleId
    }

    fun setLeftPadding(value: String){
        this.pl = value
    }
}

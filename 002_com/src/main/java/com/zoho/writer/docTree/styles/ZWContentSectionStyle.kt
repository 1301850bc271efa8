/*
 * Holds the page setup of one content section of a document, serialized with
 * kotlinx.serialization: size, orientation, margins, header and footer distances and ids, columns,
 * background, borders and note and page-number settings. The setters write single fields in place.
 * The header/footer visibility code in hf_type is changed either outright or by two toggles that
 * each flip one flag and keep the other. The companion builds a US Letter preset with one column.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The constructor properties are the serialized fields; gutter goes through ZWGutterTransformer,
 * and the three note and page-number fields use the wire names set by SerialName.
 */
@Serializable
data class ZWContentSectionStyle (

    override var sid: String,
    var headerIds: MutableList<String>?=null,
    var ps: String,
    var or: ZWPageOrientation,
    var mr: String,
    var breakType: Int,
    var mt: String,
    var pw: String,
    var ht: String,
    var footerIds: MutableList<String>?=null,
    @Serializable(with = ZWGutterTransformer::class)
    var gutter: ZWGutter?=null,
    var mb: String,
    var ph: String,
    var fb: String?=null,
    var cols: ZWCols?=null,
    var bgc: String?=null,
    var borders : ZWPageBorders?=null,
    var ml: String,
    var hf_type: Int,
    @SerialName("endnote")
    var endNoteProps: ZWNoteProps?=null,
    @SerialName("footnote")
    var footNoteProps: ZWNoteProps?=null,
    @SerialName("pagenumber")
    var pageNumber: ZWPageNumber?=null,

): ZWSectionStyle(){
    // Always written out, even when it holds the default value
    @EncodeDefault
    override val st: String = "content"


    /**
     * This is declared in the class body rather than the constructor, so the data-class equals,
     * hashCode, copy and toString ignore it.
     */
    var content_type: String?=null

    /**
     * None of these setters checks its value; lengths are strings with units, as in the "1in" and
     * "8.5in" values that getLetter uses.
     */
    fun setPageHeight(height:String){
        ph = height
    }

    fun setPageNumberFormat(startsWith: Int?, format: ZWPageNumberFormat){
        // Stores the enum's value rather than the enum itself; a null startsWith is passed through
        // unchanged.
        pageNumber = ZWPageNumber(startsWith, format.value)
    }

    fun setOrientation (orient: ZWPageOrientation) {
        or = orient
    }

    fun setMarginTop (value: String) {
        mt = value
    }

    fun setMarginLeft (value: String) {
        ml = value
    }

    fun setMarginRight (value: String) {
        mr = value
    }

    fun setMarginBottom (value: String) {
        mb = value
    }
    fun setPageSize(size:String){
        ps = size
    }
    fun setSectionId(id:String){
        sid = id
    }

    fun setBreakTypeValue(breakType:Int){
        this.breakType = breakType
    }

    fun setHeaderFromTop(value:String) {
        ht = value
    }

    fun setFooterFromBottom(value:String) {
        fb = value
    }

    fun setPageWidth(width:String){
        pw = width
    }

    fun setBackground(rgb:String) {
        bgc = rgb
    }

    /**
     * Replaces both flags at once, whereas the two toggles below each change only one of them.
     */
    fun setHeaderFooter(zwHeaderFooterVisibilityType: ZWHeaderFooterVisibilityType){
        hf_type = zwHeaderFooterVisibilityType.value
    }

    fun setEvenOddHeaderFooter(value:Boolean){
          // Adds or removes the even/odd flag while keeping the first-page flag: Default with true
          // becomes evenOdd, first with true becomes firstAndEvenOdd, and firstAndEvenOdd with
          // false drops back to first. Any other current value, evenOdd included, ends as evenOdd
          // whatever value is.
          hf_type = if(hf_type == ZWHeaderFooterVisibilityType.Default.value) if(value) ZWHeaderFooterVisibilityType.evenOdd.value else ZWHeaderFooterVisibilityType.Default.value
          else if(hf_type == ZWHeaderFooterVisibilityType.first.value) if(value) ZWHeaderFooterVisibilityType.firstAndEvenOdd.value else ZWHeaderFooterVisibilityType.first.value
          else if (hf_type == ZWHeaderFooterVisibilityType.firstAndEvenOdd.value) if(!value) ZWHeaderFooterVisibilityType.first.value else ZWHeaderFooterVisibilityType.firstAndEvenOdd.value
          else ZWHeaderFooterVisibilityType.evenOdd.value

    }

    fun setFirstHeaderFooter(value:Boolean){
        // Adds or removes the first-page flag while keeping the even/odd flag. Default or evenOdd
        // gains first when value is true, and firstAndEvenOdd drops back to evenOdd when value is
        // false.
        hf_type = if(hf_type == ZWHeaderFooterVisibilityType.Default.value) if(value) ZWHeaderFooterVisibilityType.first.value else ZWHeaderFooterVisibilityType.Default.value
        else if(hf_type == ZWHeaderFooterVisibilityType.evenOdd.value) if(value) ZWHeaderFooterVisibilityType.firstAndEvenOdd.value else ZWHeaderFooterVisibilityType.evenOdd.value
        else if (hf_type == ZWHeaderFooterVisibilityType.firstAndEvenOdd.value) if(!value) ZWHeaderFooterVisibilityType.evenOdd.value else ZWHeaderFooterVisibilityType.firstAndEvenOdd.value
        else ZWHeaderFooterVisibilityType.first.value
    }


    companion object {
        /**
         * Returns a new instance on each call, with its own mutable header and footer id lists, so
         * callers can edit one result without touching another. The sid is "content_" followed by
         * the string Utils.getRandomNumberAsString(18) returns. The page is portrait 8.5in by 11in
         * with 1in margins, one column 6.479in wide, and header and footer ids "default_header"
         * and "default_footer". Gutter, background, borders, note properties and page number stay
         * null.
         */
        fun getLetter():ZWContentSectionStyle{
            return run {
                val headers = mutableListOf<String>("default_header")
                val footers = mutableListOf<String>("default_footer")
                ZWContentSectionStyle(
                    sid = "content_" + Utils.getRandomNumberAsString(18),
                    headerIds = headers,
                    or = ZWPageOrientation.Portrait,
                    mr = "1in",
                    mt = "1in",
                    pw = "8.5in",
                    ht = "0.5in",
                    footerIds = footers,
                    mb = "1in",
                    ph = "11in",
                    breakType = 2,
                    ml = "1in",
                    fb = "1in",
                    cols = ZWCols(null, 1, listOf("6.479in"), "0", emptyList(), true),
                    ps = "Letter",
                    hf_type = ZWHeaderFooterVisibilityType.Default.value
                )
            }
        }
    }
}

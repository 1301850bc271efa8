/*
 * Models a document content section and works out its page layout and header/footer ids from its
 * style. A continuous section (break type 1) has no header or footer types of its own and walks
 * back through prev to the nearest earlier content section for them. getComputedHFIds lists, for
 * each header or footer type, the id that getHFIdByHFType finds among the parent document's
 * sections.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.DTUtil
import com.zoho.writer.utils.HFTypeDetails
import com.zoho.writer.utils.Utils

class ZWContentSection(override var start: Int, override var end: Int, override var style: ZWContentSectionStyle) : ZWSection(){

    override val secType: String="content"

    /**
     * hfType and hfTypeDetails are read once at construction, so later changes to style.hf_type
     * are not reflected in them.
     */
    override val hfType: Int = style.hf_type
    val hfTypeDetails: HFTypeDetails = DTUtil.getHFTypeDetails(hfType)

    constructor(id:String="content_"+Utils.getRandomNumberAsString(18)): this(0, 0, ZWContentSectionStyle.letter.also {
        it.sectionId=id
    })

    init {
        this.section=this
    }

    val isContinuousSection: Boolean
        get() = style.breakType==1

    val layoutProps: LayoutProps
        get(){
            // A missing gutter gives a default TmpGutter, and a gutter with no value gets width
            // 0f; each length is converted to pixels by ConvertUtil.anyToPx.
            val tmpGutter=style.gutter?.let { reqGutter ->
                TmpGutter(reqGutter.value?.let { ConvertUtil.anyToPx(it).toFloat()}?:0f,reqGutter.position)
            }?:TmpGutter()
            val headerTop=ConvertUtil.anyToPx(style.ht).toFloat()
            // Footer bottom is optional and falls back to 0, while header top, margins and page
            // size are converted with no null fallback.
            val footerBottom=style.fb?.let { ConvertUtil.anyToPx(it).toFloat() }?:0F
            val margin=Margin(
                ConvertUtil.anyToPx(style.ml).toFloat(),
                ConvertUtil.anyToPx(style.mr).toFloat(),
                ConvertUtil.anyToPx(style.mt).toFloat(),
                ConvertUtil.anyToPx(style.mb).toFloat()
            )
            val pDimen=PageDimension(
                ConvertUtil.anyToPx(style.pw).toFloat(),
                ConvertUtil.anyToPx(style.ph).toFloat()
            )
            return LayoutProps(headerTop,footerBottom,margin,tmpGutter,pDimen)

        }
    val borderProps: ZWBorders?
    get() = style.borders

    fun getComputedHFIds(secType: String): Array<String?> {
        // If prev is not a content section, the chain ends here with an empty array.
        if (isContinuousSection) return (this.prev as? ZWContentSection)?.getComputedHFIds(secType) ?: arrayOf()
        else{
            val idList= ZWArrayList<String>()
            // Types with no matching section are skipped, so the result can be shorter than the
            // list of types.
            this.getHFTypeDetails(secType).forEach{
                val id=this.getHFIdByHFType(secType,it)
                if(id!=null) idList.add(id)
            }
        return idList.toTypedArray()
        }
    }
    fun getHFTypeDetails(type :String):Array<Int> {
        if (isContinuousSection) return (this.prev as? ZWContentSection)?.getHFTypeDetails(type) ?: arrayOf()
        else{
            if(type=="header") return this.hfTypeDetails.header
            else if(type=="footer") return this.hfTypeDetails.footer
            return  arrayOf()

        }
    }

    fun getHFIds(secType: String): Array<String> {
        if(secType=="header"){
            return style.headerIds?.toTypedArray() ?: arrayOf()
        }
        else if(secType=="footer"){
            return style.footerIds?.toTypedArray() ?: arrayOf()
        }
        return arrayOf()
    }

    val columnDetails: ZWCols?
        get() = style.cols

    /**
     * Returns the first of its own ids whose section in the parent document has the requested HF
     * type. A continuous section skips its own ids. When nothing matches, the search repeats on
     * prev and returns null at the start of the chain.
     */
    fun getHFIdByHFType(secType: String, hfType: Int): String? {
        if (!this.isContinuousSection) {
            this.getHFIds(secType).forEach {
                val hfSection= (this.parent as ZWDocument?)?.getSection(it)
                if (hfSection != null&&hfSection.getHFType()==hfType) return it
            }
        }
        return (this.prev as? ZWContentSection)?.getHFIdByHFType(secType, hfType)
    }

    override val buildProcessData: ZWBuildProcessData get() {
        // Each read sets asyncBuild on the superclass's build data before returning it.
        return super.buildProcessData.also {
            it.asyncBuild=true
        }
    }
}

/*
 * Copies a Word section's properties (MSSectPR) and document settings (MSSettings) onto the style
 * of a ZWContentSection. The properties covered are page size, orientation, margins, section
 * break, columns, page borders, page numbering, gutter and header/footer links.
 * applySectionProperty reads the shared zwDocument to look up header and footer sections by
 * relationship id, and to borrow hf_type from an earlier content section. When the section is the
 * document body, it also calls equalizeHeaderFooter. Most of the work sits inside one try block,
 * so a failure is logged and leaves the style partly filled rather than stopping the conversion.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSBorders
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getPageStyle
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.getFooter
import com.zoho.writer.docTree.nodes.getHeader
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWGutter
import com.zoho.writer.docTree.styles.ZWPageBorders
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import korlibs.io.util.toStringDecimal

/**
 * Holds one ConversionLogger, which both methods share for info and error messages.
 */
class DocxToZdocConversion{
    private val conversionLogger: ConversionLogger = ConversionLogger()

    /**
     * Works out page width, height and the left and right margins as numbers before the try, so
     * exceptions in that part reach the caller. The margins are only needed for the column width,
     * and the style later receives them again as unit strings.
     */
    fun applySectionProperty(zwContentSection: ZWContentSection, msSectPR: MSSectPR, msSettings: MSSettings) {
        // These are typed Any because they hold either a removeUnit result or a Double literal,
        // and each later use casts them back with `as Number`.
        var pageWidthInches:Any =0.0
        var pageHeightInches:Any=0.0
        var pageMarginLeft:Any=0.0
        var pageMarginRight:Any=0.0
        if(msSectPR.msPgSz.msW.length>0)
            // A missing width defaults to 8.5in and a missing height to 11in.
            pageWidthInches=ConvertUtil.removeUnit(ConvertUtil.anyToInches(msSectPR.msPgSz.msW))
        else
            pageWidthInches=8.5

        if(msSectPR.msPgSz.msH.length>0)
            pageHeightInches=ConvertUtil.removeUnit(ConvertUtil.anyToInches(msSectPR.msPgSz.msH))
        else
            pageHeightInches=11.0
        // Both dimensions are rounded here once, so the strings written at 51 and 52 and the
        // column maths at 87 use the same rounded values.
        pageWidthInches = ConvertUtil.roundOffToTwoDecimals((pageWidthInches as Number).toDouble())
        pageHeightInches = ConvertUtil.roundOffToTwoDecimals((pageHeightInches as Number).toDouble())
        // The 1.0 default here must match the "1in" default used for the style margins below, or
        // the column width would be worked out against different margins than the page shows.
        if(msSectPR.msPgMar.msLeft.length>0)
            pageMarginLeft=ConvertUtil.removeUnit(ConvertUtil.anyToInches(msSectPR.msPgMar.msLeft))
        else
            pageMarginLeft=1.0

        if(msSectPR.msPgMar.msRight.length>0)
            pageMarginRight=ConvertUtil.removeUnit(ConvertUtil.anyToInches(msSectPR.msPgMar.msRight))
        else
            pageMarginRight=1.0
        val zwContentSectionStyle: ZWContentSectionStyle=zwContentSection.style
        try {
            zwContentSectionStyle.pageHeight=pageHeightInches.toString()+"in"//page height
            zwContentSectionStyle.pageWidth=pageWidthInches.toString()+"in"//page width
            // Orientation comes straight from msOrient, so a stated size is kept even if it does
            // not match the orientation.
            zwContentSectionStyle.orientation=msPageOritentToZWPageOritent(msSectPR.msPgSz.msOrient)
            zwContentSectionStyle.pageSize=getPageStyle(ConvertUtil.roundOffToTwoDecimals((pageWidthInches as Number).toDouble()),ConvertUtil.roundOffToTwoDecimals((pageHeightInches as Number).toDouble()))
            // Only a type of "continuous" sets breakTypeValue to 1; any other value, or no type,
            // leaves breakTypeValue as it was.
            msSectPR.msType?.apply {
                if(this.msVal=="continuous")
                    zwContentSectionStyle.breakTypeValue=1
            }
            // Top and bottom margins are stored as anyToInches strings with no rounding, unlike
            // width and height.
            if(msSectPR.msPgMar.msTop.length>0)
                zwContentSectionStyle.marginTop=ConvertUtil.anyToInches(msSectPR.msPgMar.msTop)//margin top
            else
                zwContentSectionStyle.marginTop="1in"
            if(msSectPR.msPgMar.msBottom.length>0)
                zwContentSectionStyle.marginBottom=ConvertUtil.anyToInches(msSectPR.msPgMar.msBottom)//margin bottom
            else
                zwContentSectionStyle.marginBottom="1in"
            if(msSectPR.msPgMar.msLeft.length>0)
                zwContentSectionStyle.marginLeft=ConvertUtil.anyToInches(msSectPR.msPgMar.msLeft)//margin left
            else
                zwContentSectionStyle.marginLeft="1in"
            if(msSectPR.msPgMar.msRight.length>0)
                zwContentSectionStyle.marginRight=ConvertUtil.anyToInches(msSectPR.msPgMar.msRight)//margin right
            else
                zwContentSectionStyle.marginRight="1in"
            // The header and footer distances are only assigned when the source gives them, so
            // otherwise the style keeps its existing values.
            msSectPR.msPgMar.msHeader?.apply{
                zwContentSectionStyle.headerFromTop=ConvertUtil.anyToInches(this)
            }
            msSectPR.msPgMar.msFooter?.apply{
                zwContentSectionStyle.footerFromBottom=ConvertUtil.anyToInches(this)
            }

            //columns
            val columnWidthList: MutableList<String> = arrayListOf()
            val columnSpaceList: MutableList<String> = arrayListOf()
            val isEqualWidth: Boolean = isEqualWidthCheck(msSectPR.msCols?.msEqualWidth)
            var colWidth: Double = 0.0
            // colWidth starts as the text width: an 8.5in page with 1in margins on each side gives
            // 6.5.
            colWidth = ((pageWidthInches as Number).toDouble() - ((pageMarginLeft as Number).toDouble() + (pageMarginRight as Number).toDouble()))
                val defaultSpace: String? = msSectPR.msCols?.msSpace?.let { ConvertUtil.anyToInches(it) }
                var columnNumber: Int = 1
                msSectPR.msCols?.msNum?.apply {
                columnNumber = this.toInt()
                }
                // Equal-width columns are only filled in when a spacing is given. For 2 columns
                // with 0.5in spacing, (6.5 - 0.5*1)/2 = 3.0, stored as "3.000in". Without a
                // spacing, both lists stay empty.
                if (isEqualWidth) {
                    defaultSpace?.apply {
                        columnSpaceList.add(this)
                        colWidth = (colWidth - (ConvertUtil.removeUnit(this) * (columnNumber - 1))) / columnNumber
                        columnWidthList.add("${colWidth.toStringDecimal(3)}in")
                    }
                }
                else {
                    // Without equal widths, each explicit column adds its own width. Its spacing
                    // is added only when present, so the space list can end up shorter than the
                    // width list.
                    msSectPR.msCols?.msCol?.forEach { msCol ->
                        columnWidthList.add(ConvertUtil.anyToInches(msCol.width))
                        msCol.space?.let { columnSpaceList.add(ConvertUtil.anyToInches(it)) }
                    }
                }
                // ZWCols is only built when a column count is given, so without msNum the style's
                // cols stay untouched at 138 even if widths were collected.
                val zwCols: ZWCols? = msSectPR.msCols?.msNum?.let {
                    ZWCols(defaultSpace, it.toInt(), columnWidthList, msSectPR.msCols.msSep, columnSpaceList, isEqualWidth)
                }

            //Page border
            msSectPR.msBorders?.let{
                zwContentSectionStyle.borders=msSectPR.msBorders.toZWPageBorder()
            }

            //Page Number
            msSectPR.msPgNumType?.let {
                zwContentSectionStyle.pageNumber=toZWPgFormat(it)
            }

            //Gutter
            msSectPR.msPgMar.msGutter?.let {
                if(it.length>0) {
                    val gutter = ConvertUtil.anyToInches(it)?.let {
                        ZWGutter(
                            it
                        )
                    }
                    // A topGutter whose value is on puts the gutter at the top.
                    msSettings.topGutter?.let {
                        if (msValueCheck(it)) {
                            gutter?.position = "top"
                        }
                    }
                    zwContentSectionStyle.gutter = gutter
                }
            }

            zwCols?.let {  zwContentSectionStyle.cols=it }

            // With no header or footer references at all, both id lists are cleared. hf_type is
            // then copied from the second-to-last entry of zwDocument.contentSections, when that
            // entry and its value exist.
            if(msSectPR.msHeaderReference==null&&msSectPR.msFooterReference==null){
                zwContentSectionStyle.headerIds=null
                zwContentSectionStyle.footerIds=null
                zwDocument.contentSections.secondToLastOrNull()?.apply{
                    this.style?.hf_type?.let{
                        zwContentSectionStyle.hf_type=it
                    }
                }
            }

            // headers/footers
            msSectPR.msHeaderReference?.let { listOfHeaders ->
                for (msHeaderRef in listOfHeaders) {
                    // References whose id matches no header section are skipped. Ids are added
                    // only while headerIds is non-null.
                    val zwHeaderRef = getHeader(zwDocument.headerSections, msHeaderRef.msRId)
                    zwHeaderRef?.apply {
                        this.style.headerType = msHeaderTypeToZWHeaderType(msHeaderRef.msType)

                        // The even/odd flag is turned on only when the settings enable it and this
                        // reference is of type "even"; it is never turned off here.
                        msSettings.evenAndOddHeader?.let {
                            if (msValueCheck(it) && msHeaderRef.msType == "even") {
                                zwContentSection.style.evenOddHeaderFooter = true
                            }
                        }

                        zwContentSectionStyle.headerIds?.add(msHeaderRef.msRId)
                    }
                }
            }
            // Footers follow the same rules as headers. zwContentSection.style is the same object
            // as zwContentSectionStyle, taken at 49.
            msSectPR.msFooterReference?.let { listOfFooters ->
                for (msFooterRef in listOfFooters) {
                    val zwFooterRef = getFooter(zwDocument.footerSections, msFooterRef.msRId)
                    zwFooterRef?.apply {
                        msSettings.evenAndOddHeader?.let {
                            if (msValueCheck(it) && msFooterRef.msType == "even") {
                                zwContentSection.style.evenOddHeaderFooter = true
                            }
                        }
                        this.style.footerType = msFooterTypeToZWFooterType(msFooterRef.msType)
                        zwContentSection.style.footerIds?.add(msFooterRef.msRId)
                    }
                }
            }

            // The first-page header/footer flag follows the titlePg value's check, and is left
            // unchanged when titlePg is absent.
            msSectPR.msTitlePg?.let {
                zwContentSection.style.firstHeaderFooter = msValueCheck(it)
            }
            // Only the body section passes its raw header and footer references on to
            // equalizeHeaderFooter; other sections skip that step.
            if(zwContentSection==zwDocument.body){
                equalizeHeaderFooter(zwDocument,msSectPR.msHeaderReference,msSectPR.msFooterReference,zwContentSection)
            }
            conversionLogger.printInfo("Section properties successfully processed")
        }catch (exception:Exception){
            // The method still returns normally after an error, and any fields set before the
            // failure remain. The whole MSSectPR is logged to help trace the bad input.
            conversionLogger.printError("SECTION: Exception while processing section property",exception)
            conversionLogger.printError(msSectPR.toString())
        }
    }

    /**
     * Builds page borders by converting this MSBorders with toZWBorder and then copying its
     * bottom, left, top and right sides. A side that is null keeps the ZWPageBorders default.
     */
    fun MSBorders.toZWPageBorder(): ZWPageBorders{
        var zwPageBorder = ZWPageBorders()
        // toZWBorder runs before the try, so its exceptions reach the caller. Only a failure while
        // copying the sides is logged, and in that case a partly filled object is returned.
        val zwBorder: ZWBorders? = toZWBorder()
        try {
            zwBorder?.borderBottom?.apply { zwPageBorder.bottom=this }
            zwBorder?.borderLeft?.apply { zwPageBorder.left=this }
            zwBorder?.borderTop?.apply { zwPageBorder.top=this }
            zwBorder?.borderRight?.apply { zwPageBorder.right=this }
            conversionLogger.printInfo("Page borders successfully processed")
        }catch (exception:Exception){
            conversionLogger.printError("PAGE: Exception while processing page borders : $zwBorder",exception)
        }
        return zwPageBorder
    }

}

/*
 * Builds a Word section-properties object (MSSectPR) from one content section style, copying each
 * optional setting only when the style has it. The main method works through the style in a fixed
 * order: vertical alignment, page numbering, endnote and footnote settings, break type, page size,
 * margins, borders, gutter, header/footer visibility, and finally columns, which it hands to
 * setColumnProps. Page sizes and margins go through ExportUtil's toPoint and pointToTwips. The
 * page-size and margin objects are created by whichever step first needs them. The header/footer
 * step also writes into the shared MSSettings, so the order in which sections are converted
 * decides the document-wide even/odd flag.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.MSConstant.ENDFOOTNOTEPROPS
import com.zoho.writer.conversion.docxExport.MSConstant.LIST
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.docxExport.util.ZWBorderUtil
import com.zoho.writer.conversion.mswModel.word.MSCol
import com.zoho.writer.conversion.mswModel.word.MSCols
import com.zoho.writer.conversion.mswModel.word.MSNoteProps
import com.zoho.writer.conversion.mswModel.word.MSNumFormat
import com.zoho.writer.conversion.mswModel.word.MSNumRestart
import com.zoho.writer.conversion.mswModel.word.MSNumStart
import com.zoho.writer.conversion.mswModel.word.MSPgMar
import com.zoho.writer.conversion.mswModel.word.MSPgNumType
import com.zoho.writer.conversion.mswModel.word.MSPgSz
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWHeaderFooterVisibilityType
import com.zoho.writer.docTree.styles.ZWPageOrientation
import com.zoho.writer.docTree.styles.bodyFormat.ZWCols
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSSectionPropertyFiller {
    /**
     * Returns a new MSSectPR on every call. If any step throws, the steps after it are skipped,
     * but values already written stay in the returned object.
     */
    fun convertToMSSectionProperty(sectionStyle : ZWContentSectionStyle, msSettings:MSSettings, zwDefaults: ZWDefaults) : MSSectPR {
        val msSectPr = MSSectPR()
        val pageUtil = ExportUtil()
        try {
        sectionStyle.ps
        val zwVertAlign=sectionStyle.verticalAlign
        zwVertAlign?.let {
            // The alignment text is lowercased as is, so "Center" becomes "center".
            msSectPr.msVAlign = MSValue(zwVertAlign.lowercase())
            }

        val zwpgNumber = sectionStyle.pageNumber
        zwpgNumber?.let {
            var msStart: String? = null
            // A missing start number leaves msStart null. A format key absent from LIST.listMap
            // gives a null format. MSPgNumType is still created whenever pageNumber exists, even
            // when both values are null.
            if(zwpgNumber.pageno_starts_at !=null)
                msStart = zwpgNumber.pageno_starts_at.toString()
            val msFormat = LIST.listMap[zwpgNumber.pageno_format]
            msSectPr.msPgNumType = MSPgNumType(msStart, msFormat)
        }

        var zwEndNoteProps = sectionStyle.endNoteProps
        zwEndNoteProps?.let {
            var msNumFmt: String? = null
            // The start number is passed through unconverted, and the format is looked up in
            // ENDFOOTNOTEPROPS.NumFmtMap, giving null for unknown keys.
            val msNumStart = zwEndNoteProps?.stnum
            var msNumRestart: String? = null;
            msNumFmt = ENDFOOTNOTEPROPS.NumFmtMap[zwEndNoteProps.fmt]

            if (zwEndNoteProps?.pgrst != null) {
                var pgrst = zwEndNoteProps.pgrst
                //As per OOXML, continuous means never reset, so setting it as continuous for pgrst =0.
                if (pgrst == 0)
                    // Only pgrst 0 sets a restart value. Any other pgrst, or a null one, leaves
                    // msNumRestart null, though MSNumRestart is still built around it.
                    msNumRestart = "continuous"
            }

            var msEndNoteProps = MSNoteProps();
            msEndNoteProps.msNumFormat = MSNumFormat(msNumFmt)
            msEndNoteProps.msNumRestart = MSNumRestart(msNumRestart)
            msEndNoteProps.msNumStart = MSNumStart(msNumStart)

            msSectPr.endNoteProps = msEndNoteProps
        }

        val zwFootNotePrpos = sectionStyle.footNoteProps
        zwFootNotePrpos?.let {
            var msNumFmt: String? = null
            // Footnotes use the same mapping as endnotes: the start number is passed through, the
            // format comes from the shared map, and only pgrst 0 becomes "continuous".
            val msNumStart = zwFootNotePrpos?.stnum
            var msNumRestart: String? = null;
            msNumFmt = ENDFOOTNOTEPROPS.NumFmtMap[zwFootNotePrpos.fmt]

            if (zwFootNotePrpos?.pgrst != null) {
                val pgrst = zwFootNotePrpos.pgrst
                if (pgrst == 0)
                    msNumRestart = "continuous"
            }
            val msFootNoteProps = MSNoteProps();
            msFootNoteProps.msNumFormat = MSNumFormat(msNumFmt)
            msFootNoteProps.msNumRestart = MSNumRestart(msNumRestart)
            msFootNoteProps.msNumStart = MSNumStart(msNumStart)

            msSectPr.footNoteProps = msFootNoteProps
        }

        val type = sectionStyle.breakType
        // Only breakType 1 gives a continuous break. Every other value, null included, becomes
        // "nextPage".
        if (type == 1)
            msSectPr.msType = MSValue("continuous")
        else
            msSectPr.msType = MSValue("nextPage")

        val orientation = sectionStyle.or
        // Runs before the width and height steps that create msPgSz, so orientation is applied
        // here only when MSSectPR already holds a page size. A page size created further down
        // takes its orientation from the same value.
        if (msSectPr.msPgSz != null) {
            // A null or unrecognised orientation falls back to portrait.
            msSectPr.msPgSz.msOrient = when (orientation) {
                ZWPageOrientation.Portrait -> {
                    "portrait"
                }
                ZWPageOrientation.Landscape -> {
                    "landscape"
                }
                else -> {
                    "portrait"
                }
            }
        }

        val pw = sectionStyle.pw
        pw?.let {

            if (msSectPr.msPgSz !=null) {
                // Width goes from the section's unit to points, then to twips, which are
                // twentieths of a point. For example, 612 points corresponds to 12240 twips.
                msSectPr.msPgSz.msW = pageUtil.pointToTwips(pageUtil.toPoint(pw))
            } else {
                // When no page size exists yet, it is created with this width, the orientation,
                // and an empty height, which the ph step below then fills.
                msSectPr.msPgSz = MSPgSz(pageUtil.pointToTwips(pageUtil.toPoint(pw)), if (orientation == ZWPageOrientation.Landscape) "landscape" else "portrait", "")
            }
        }
        val ph = sectionStyle.ph
        ph?.let {
            if (msSectPr.msPgSz !=null) {
                msSectPr.msPgSz.msH = pageUtil.pointToTwips(pageUtil.toPoint(ph))
            } else {
                // Reached only when pw was null, so the size carries this height and an empty
                // width.
                msSectPr.msPgSz = MSPgSz("", if (orientation == ZWPageOrientation.Landscape) "landscape" else "portrait", pageUtil.pointToTwips(pageUtil.toPoint(ph)))
            }
        }
        val mt = sectionStyle.mt
        mt?.let {
                // Each of the six margin steps writes a single field. MSPgMar is created by the
                // first step that has a value, and fields with no source value stay unset.
                if (msSectPr.msPgMar !=null) {
                    msSectPr.msPgMar.msTop = pageUtil.pointToTwips(pageUtil.toPoint(mt))
                } else {
                    var msPgMar = MSPgMar()
                    msSectPr.msPgMar = msPgMar
                    msPgMar.msTop = (pageUtil.pointToTwips(pageUtil.toPoint(mt)))
                }
        }

        val ml = sectionStyle.ml
        ml?.let {
            if (msSectPr.msPgMar !=null) {
                msSectPr.msPgMar.msLeft = pageUtil.pointToTwips(pageUtil.toPoint(ml))
            } else {
                var msPgMar = MSPgMar()
                msSectPr.msPgMar = msPgMar
                msPgMar.msLeft = (pageUtil.pointToTwips(pageUtil.toPoint(ml)))
            }
        }

        val mr = sectionStyle.mr
        mr?.let {
            if (msSectPr.msPgMar !=null) {
                msSectPr.msPgMar.msRight = pageUtil.pointToTwips(pageUtil.toPoint(mr))
            } else {
                var msPgMar = MSPgMar()
                msSectPr.msPgMar = msPgMar
                msPgMar.msRight = (pageUtil.pointToTwips(pageUtil.toPoint(mr)))
            }
        }
        val mb = sectionStyle.mb
        mb?.let {
            if (msSectPr.msPgMar !=null) {
                msSectPr.msPgMar.msBottom = pageUtil.pointToTwips(pageUtil.toPoint(mb))
            } else {
                var msPgMar = MSPgMar()
                msSectPr.msPgMar = msPgMar
                msPgMar.msBottom = (pageUtil.pointToTwips(pageUtil.toPoint(mb)))
            }
        }
        val ht = sectionStyle.ht
        ht?.let {
            if (msSectPr.msPgMar !=null) {
                // The header distance is stored in the same margin object as the page margins.
                msSectPr.msPgMar.msHeader = pageUtil.pointToTwips(pageUtil.toPoint(ht))
            } else {
                var msPgMar = MSPgMar()
                msSectPr.msPgMar = msPgMar
                msPgMar.msHeader = (pageUtil.pointToTwips(pageUtil.toPoint(ht)))
            }
        }
        val fb = sectionStyle.fb
        fb?.let {
            if (msSectPr.msPgMar !=null) {
                msSectPr.msPgMar.msFooter = pageUtil.pointToTwips(pageUtil.toPoint(fb))
            } else {
                var msPgMar = MSPgMar()
                msSectPr.msPgMar = msPgMar
                msPgMar.msFooter = (pageUtil.pointToTwips(pageUtil.toPoint(fb)))
            }
        }
        val borders = sectionStyle.borders
        borders?.let {
            // Borders are converted with the document defaults. The cast throws if borders is not
            // a ZWBorders, and the outer catch then stops the remaining steps.
            var zwBorderUtil = ZWBorderUtil(zwDefaults)
            var msBorders = zwBorderUtil.setBorders(borders as ZWBorders)

            //Pages the border is shown on
            if (borders.borderDisplay == 0)
                msBorders.display = "allPages"
            else if (borders.borderDisplay == 1)
                msBorders.display = "firstPage"
            // A borderDisplay other than 0 or 1 leaves display as setBorders returned it.
            msSectPr.msBorders = msBorders
        }
        var gutter = sectionStyle.gutter
        gutter?.let {
            var gutterProp = gutter
            // A gutter whose value is null yields a null twips value, yet msPgMar is still created
            // and msGutter is set to null.
            var gutterInPoint =  gutterProp.value?.let { it1 -> pageUtil.toPoint(it1) }
            var gutterInTwips =gutterInPoint?.let { it1 -> pageUtil.pointToTwips(it1) }
            // Writes into msPgMar, creating it when none of the margin steps above set it.
            if (msSectPr.msPgMar == null) {
                msSectPr.msPgMar = MSPgMar()
            }
            msSectPr.msPgMar.msGutter = gutterInTwips
        }

        var hftype  = sectionStyle.hf_type
        // The even/odd flag lives in the shared MSSettings, so it is document-wide; a section
        // without even/odd headers does not turn off a flag set by another section.
        if (hftype == ZWHeaderFooterVisibilityType.first.value) {
            // First-page headers only set the title page flag and leave MSSettings untouched.
            msSectPr.msTitlePg = MSValue("1")
        } else if (hftype == ZWHeaderFooterVisibilityType.evenOdd.value) {
            msSettings.evenAndOddHeader=  MSValue("true")
        } else if (hftype == ZWHeaderFooterVisibilityType.firstAndEvenOdd.value) {
//    <w:evenAndOddHeaders/>
            // <w:titlePg/>
            msSectPr.msTitlePg = MSValue("1")
            // Sets both the title page and the even/odd flag, overwriting whatever an earlier
            // section stored there.
            msSettings.evenAndOddHeader= MSValue("1")
        } else {
            // Any other hf_type writes an explicit "0" title page value, and writes "0" for the
            // even/odd flag only when no earlier section set it.
            msSectPr.msTitlePg = MSValue("0")
            if (msSettings.evenAndOddHeader == null)
                msSettings.evenAndOddHeader= MSValue("0")
        }
        val cols = sectionStyle.cols
        cols?.let {
            // Columns are handled last, so a failure in an earlier step means no columns are
            // written.
            setColumnProps(cols,msSectPr)
        }
        } catch (e: Exception) {
            // The error is logged and the partly filled MSSectPR is returned instead of the
            // exception being rethrown.
            Logger.e (e) { "KMP_Export_Docx::Exception while processing section properties" }
        }

        return msSectPr
    }

    /**
     * Writes an MSCols into msSectPR. Equal-width columns get only a count and a spacing. Unequal
     * columns also get one MSCol per column, with sizes converted from inches to dxa.
     */
    fun setColumnProps(cols :ZWCols,msSectPR:MSSectPR) {
        var isEqualWidth = cols.iseqwidth
        var pageUtil = ExportUtil()

        // A false iseqwidth writes "0" and a true one writes "1".
        var msEqWidth = if(!isEqualWidth) "0" else "1"

        // The section-level spacing is always 720 dxa, which is half an inch at 1440 dxa per inch.
        // Per-column spaces are set separately below.
        var msSpace = "720"
        var msNum = cols.count
        if(!isEqualWidth) {
            val colWidth =cols.width
            val colSpace = cols.space
            val msCols = MSCols(msEqWidth, msSpace, msNum.toString())
            // The loop runs count times, so a count of 0 produces an empty column list.
            for (i in 0..msNum-1) {
              try {
                // A missing width makes get throw. The catch logs it and skips only that column,
                // so a count of 3 with two widths adds two columns.
                var msCol = MSCol(
                    pageUtil.inchesToDxa(colWidth.get(i)))
                // A space is set only when the space list reaches index i and the entry is
                // non-null. Otherwise the column has no space of its own.
                if (colSpace.size - 1 >= i && colSpace.get(i) != null) {
                    msCol.space = pageUtil.inchesToDxa(colSpace.get(i))
                }
                // If msCol is null the add is skipped without error and the column is dropped.
                msCols.msCol?.add(msCol)
            } catch (e: Exception) {
              Logger.e(e) { "KMP_Export_Docx::Exception while processing column properties" }
            }
            }
            msSectPR.msCols =msCols
        }else{
            // For equal widths no per-column entries are built, and cols.width and cols.space are
            // ignored.
            msSectPR.msCols = MSCols(msEqWidth, msSpace, msNum.toString())
        }
    }
}

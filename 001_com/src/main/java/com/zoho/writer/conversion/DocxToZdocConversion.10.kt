package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxImport.propertyFillers.RunPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.MSColor
import com.zoho.writer.conversion.utils.convertMSShadeToZWColor
import com.zoho.writer.conversion.utils.getCharFromUnicode
import com.zoho.writer.conversion.utils.getFileExtenisonName
import com.zoho.writer.conversion.utils.msHighlightColorToZWColor
import com.zoho.writer.conversion.utils.msListTypeToZWListType
import com.zoho.writer.conversion.utils.msLvlTextToZWLvlText
import com.zoho.writer.conversion.utils.msParaAlignToZWParaAlign
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.conversion.utils.toZWBulletImageStyle
import com.zoho.writer.conversion.utils.toZWUnderline
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlin.math.abs

class DocxToZdocConversion(val conversionLogger: ConversionLogger, private val unzipper: DocxUnzipper) :
    DocumentImport {

    var zwThemeFonts: Pair<String, String>? = null
    private var importConstants: ImportConstants? = null

    suspend fun getZWListLevel(
        msLvl: MSLvl,
        msNumbering: MSNumbering,
        msNumberingRelationships: MSRelationships?,
        zwBulletStyle: ZWMap<String, ZWNumPicBulletStyle>,
        zwListLevel: ZWListLevel = ZWListLevel(
            msListTypeToZWListType(msLvl.numFmt?.msVal),
            msListTypeToZWListType(
                msLvl.numFmt?.msVal
            )
        )
    ): ZWListLevel {
        try {
            msLvl.msStart?.msVal?.let { zwListLevel.startsWith = it.toInt() } ?: run { zwListLevel.startsWith = 0 }
            msLvl.msLvlText?.msVal?.let { levelText ->
                val bulletId = getRandomNumber(6)
                if (zwListLevel.type == ZWListType.symbol) {
                    var msString = levelText
                    val font = msLvl.msRunProperty?.msRFonts?.get(0)?.msASCII
                    if (font == "Symbol") {
                        msString = getCharFromUnicode(levelText)
                        msLvl.msRunProperty?.msRFonts?.get(0)?.msASCII = "Arimo"
                    } else if (font?.contains("Noto Sans Symbols") == true) {
                        msLvl.msRunProperty?.msRFonts?.get(0)?.msASCII = "Arimo"
                    }
                    zwListLevel.c = msString
                } else if (zwListLevel.type != ZWListType.image) {
                    zwListLevel.c = levelText.msLvlTextToZWLvlText()
                }

                msLvl.msLvlPicBulletId?.msVal?.let { lvlPicBulletValue ->
                    msNumbering.getNumPicBullet(lvlPicBulletValue)?.let { msNumPicBullet ->
                        msNumberingRelationships?.let { msRelationShips ->
                            msNumPicBullet.msPict?.msPictChildNode?.forEach { node ->
                                (node as? MSShape)?.children?.forEach { shapeNode ->
                                    (shapeNode as? MSFallBackShapeImageData)?.relid?.let { rID ->
                                        val resID = rID
                                        val imageRes = msRelationShips.getMSRelationship(resID)
                                        val filePath = imageRes.msTarget
                                        val gitHubFile = unzipper.getImageByRid(resID, msRelationShips)
                                        val image =
                                            gitHubFile?.let { file -> filePath?.let { name -> ZWImage(file, 0.0f, 0.0f, name.getFileExtenisonName()) } }
                                        image?.let {
                                            zwDocument.apply {
                                                images.add(it)
                                            }
                                        }
                                        val zwBulletImageStyle = image?.style?.src?.let {
                                            toZWBulletImageStyle(msNumPicBullet, it)
                                        }
                                        zwBulletStyle[bulletId] = zwBulletImageStyle?.let { ZWNumPicBulletStyle(it) }!!
                                        zwListLevel.apply {
                                            type =
                                                ZWListType.image
                                            bullet_id = bulletId.toInt()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            zwListLevel.paraFormat = ZWDefaultParaStyle()
            msLvl.msPPR?.let { ppr ->
                var pStyle: PStyle = ZWDefaultParaStyle(info = Info())
                try {
                    ppr.msCnfStyle?.let {
                        pStyle.ps_cnfStyl = ""
                    }

                    ppr.msNumPr?.let { numPr ->
                        val iLevel = numPr.ilvl.msVal
                        val numID = numPr.numId?.msVal
                        if (numID != null && iLevel != null) {
                            if (paraPropertyFiller.docxToZDocConvObj.msNumbering?.getMSLvl(numID, iLevel) != null) {
                                pStyle = paraPropertyFiller.setNumberingProperty(numPr, pStyle)
                            }
                        }
                    }

                    ppr.msFrameProperty?.let { mSFrameProperty ->
                        mSFrameProperty.xAlign?.let {
                            if (pStyle.al != null) {
                                pStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
                            }
                        }
                    }

                    ppr.msJc?.msVal?.let {
                        pStyle.paragraphAlignment = it.msParaAlignToZWParaAlign()
                    }

                    ppr.msPBdr?.let {
                        val border = with(paraPropertyFiller.docxToZDocConvObj) { it.toZWBorder() }
                        border?.let { pStyle.border = it }
                    }
                    ppr.msShd?.convertMSShadeToZWColor()?.let {
                        pStyle.backgroundColor = it
                    }
                    ppr.msSpacing?.let { styleSpacing ->
                        paraPropertyFiller.setParaSpacing(styleSpacing, pStyle)
                    }
                    ppr.msContextualSpacing?.msValueCheck()?.let {
                        pStyle.contextualSpacing = it
                    }
                    ppr.msKeepLines?.msValueCheck()?.let {
                        pStyle.isKeepLinesTogether(it)
                    }
                    ppr.msKeepNext?.msValueCheck()?.let {
                        pStyle.isKeepWithNext(it)
                    }
                    ppr.msPageBreakBefore?.msValueCheck()?.let {
                        pStyle.isPageBreakBefore(it)
                    }
                    ppr.msWidowControl?.msValueCheck()?.let {
                        pStyle.isWindowOrphan(it)
                    }
                    ppr.msInd?.let { msInd ->
                        msInd.msRight?.let {
                            pStyle.rightMargin = ConvertUtil.anyToInches(it)
                        }
                        msInd.msFirstLine?.let { effect ->
                            paraPropertyFiller.setFirstLineIndent(effect, pStyle)
                        }
                        msInd.msHanging?.let { msHanging ->
                            val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msHanging))
                            if (msInd.msLeft == null && pStyle.ml == null && pStyle.pl == null) {
                                pStyle.textIndent = "${-1.0 * abs(hangingIndent)}in"
                            } else {
                                paraPropertyFiller.setHangingIndent(abs(hangingIndent), pStyle)
                            }
                        }
                        msInd.msLeft?.let {
                            paraPropertyFiller.setLeftMargin(msInd, pStyle)
                        }
                    }

                    ppr.msTextAlignment?.let { msTextAlignment ->
                        msTextAlignment.msVal?.let {
                            pStyle.ts_al = it
                        }
                    }

                    ppr.suppressAutoHyphens?.let { suppressAutoHyphens ->
                        pStyle.supressAutoHyphens = suppressAutoHyphens.msValueCheck()
                    }

                    ppr.msTabs?.let { tabList ->
                        tabList.msTab?.forEachIndexed { index, msTab ->
                            if (msTab.msVal != "clear") {
                                paraPropertyFiller.toZWTabPoints(
                                    msTab,
                                    ConvertUtil.formatOutputWithPadding(index.toString())
                                )?.let {
                                    pStyle.addTabs(it)
                                }
                            } else if (msTab.msVal == "clear") {
                                pStyle.tps = ZWArrayList()
                            }
                        }
                    }

                    ppr.msBidi?.let { msValue ->
                        pStyle.direction =
                            if (msValue.msValueCheck()) ZWDirection.rtl else ZWDirection.ltr
                    }

                    ppr.msOutlineLvl?.msVal?.let {
                        pStyle.outline = it.toInt()
                    }

                    ppr.msPStyle?.msVal?.let { styleId ->
                        paraPropertyFiller.docxToZDocConvObj.getImportConstants().PARASTYLEIDs[styleId]
                            ?.let {
                                pStyle.styleId = it.removePrefix("h").toInt()
                            }
                    }
                } catch (ex: Exception) {
                    paraPropertyFiller.conversionLogger.printError("PARAGRAPH Exception while processing paraProps: ", ex)
                }
                zwListLevel.paraFormat = pStyle as ZWDefaultParaStyle
            }
            msLvl.msRunProperty?.let { msRunProperty ->
                zwListLevel.paraFormat?.let { pStyle ->
                    val runPropertyFiller = RunPropertyFiller(this)
                    val tStyle = ZWDefaultTextStyle()
                    try {
                        msRunProperty.msItalics?.msValueCheck()?.let {
                            tStyle.italics = it
                        }
                        msRunProperty.msBold?.msValueCheck()?.let {
                            tStyle.bold = it
                        }
                        msRunProperty.msUnderline?.let { msunderline ->
                            tStyle.underline = msunderline.toZWUnderline()
                        }
                        msRunProperty.msStrike?.msValueCheck()?.let {
                            tStyle.strikethrough = it
                        }
                        msRunProperty.msRFonts?.let { msFonts ->
                            msFonts[0]?.let { fonts ->
                                var fontFamily: String? = null
                                var fontWithVarience: String? = null
                                when {
                                    fonts.msASCII != null -> {
                                        fontFamily = fonts.msASCII
                                    }
                                    fonts.msASCIITheme != null && runPropertyFiller.docxToZdocObj.zwThemeFonts != null -> {
                                        val msTheme = runPropertyFiller.docxToZdocObj.msTheme
                                        when {
                                            fonts.msASCIITheme?.contains("major") == true -> {
                                                fontFamily = runPropertyFiller.docxToZdocObj.zwThemeFonts!!.first
                                                fontWithVarience =
                                                    msTheme?.msThemeElement?.msFontScheme?.msMajorFont?.msLatin?.msTypeface
                                            }
                                            fonts.msASCIITheme?.contains("minor") == true -> {
                                                fontFamily = runPropertyFiller.docxToZdocObj.zwThemeFonts!!.second
                                                fontWithVarience =
                                                    msTheme?.msThemeElement?.msFontScheme?.msMinorFont?.msLatin?.msTypeface
                                            }
                                        }
                                    }
                                }
                                val zwfontFamily = fontFamily?.substringAfter(",")?.let { ConvertUtil.getAlternativeFont(it) }
                                zwfontFamily?.let {
                                    tStyle.fontFamily = it
                                }
                                val fontVarience = ConvertUtil.getFontVarience(fontWithVarience)
                                fontVarience?.let {
                                    tStyle.fw_i = it
                                }
                            }
                        }

                        msRunProperty.msVertAlign?.let { vertAlignTag ->
                            vertAlignTag.msVal?.let { value ->
                                when (value) {
                                    "subscript" -> tStyle.setSubScript()
                                    "superscript" -> tStyle.setSuperScript()
                                }
                            }
                        }
                        msRunProperty.msColor?.let {
                            tStyle.textColor = MSColor(
                                it.msVal,
                                it.msThemeColor,
                                it.msThemeShade,
                                it.msThemeTint
                            ).toZWColor()
                        }
                        msRunProperty.msSize?.let { msSize ->
                            val inNegativeSize = msSize.msVal?.let { ConvertUtil.getUnit(it) }
                            if ((inNegativeSize?.isEmpty() == true)) {
                                val getSize = msSize.msVal?.toDouble()?.times(0.5)
                                if (getSize != null) {
                                    tStyle.textSize =
                                        getSize.toFloat()
                                }
                            } else msSize.msVal?.let {
                                tStyle.textSize =
                                    ConvertUtil.anyToPoints(it)
                            }
                        }
                        msRunProperty.msShd?.convertMSShadeToZWColor()
                            ?.let {
                                tStyle.backgroundColor =
                                    it
                            }

                        msRunProperty.msHighlight?.let { tag ->
                            tag.msVal?.let {
                                tStyle.backgroundColor = it.msHighlightColorToZWColor()
                            }
                        }
                        msRunProperty.msCaps?.msValueCheck()?.let {
                            tStyle.allCaps = it
                        }
                        msRunProperty.msSmallCaps?.msValueCheck()?.let {
                            tStyle.smallCaps = it
                        }
                        msRunProperty.msSpacing?.let { msSpacing ->
                            msSpacing.msVal?.let {
                                tStyle.characterSpace = "${ConvertUtil.anyToPoints(it)}pt"
                            }
                        }
                        msRunProperty.msRStyle?.msVal?.let { charStylestyleID ->
                            val charStyleID =
                                runPropertyFiller.docxToZdocObj.getImportConstants().CHARSTYLEIDs[charStylestyleID]
                            charStyleID?.let {
                                tStyle.charStyle = it
                            }
                        }
                        msRunProperty.msLang?.msVal?.let {
                            runPropertyFiller.docxToZdocObj.spellCheck = it
                        }
                    } catch (ex: Exception) {
                        runPropertyFiller.docxToZdocObj.conversionLogger
                            .printError("RUN: Exception while processing run property", ex)
                        runPropertyFiller.docxToZdocObj.conversionLogger.printError(msRunProperty.toString())
                    }
                    pStyle.textFormat = tStyle
                }
            }
        } catch (ex: Exception) {
            conversionLogger.printError("LIST: Exception while processing list levels", ex)
        }

        // The level justification is read but not applied.
        msLvl.msLvlJc?.msVal?.let { }

        msLvl.msPStyle?.msVal?.let {
            importConstants?.PARASTYLEIDs?.get(it)?.let { strVal ->
                zwListLevel.pStyle = strVal
            }
        }
        return zwListLevel
    }

    data class Wrapper<T>(var value: ZWRoot)
}

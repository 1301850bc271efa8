/*
 * Converts one DOCX numbering level into the document model's list level by mutating the passed-in
 * ZWListLevel in place and returning it. The level's start value and bullet text come first. A
 * picture bullet can then replace the text bullet, with its image data pulled from the numbering
 * relationships. Next, the level's paragraph properties are copied into a fresh
 * ZWStyleInsideParaStyle. Its run properties are then attached as the text format of that
 * paragraph style. Bullet styles are written into the shared zwBulletStyle map, and a picture
 * bullet's image is also appended to the document's image list. Each stage relies on the ones
 * before it: run formatting needs a paragraph format to hang on, and a picture bullet needs the
 * bullet id created for the text bullet.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConvertUtil.anyToInches
import com.zoho.writer.conversion.utils.ConvertUtil.anyToPoints
import com.zoho.writer.conversion.utils.ConvertUtil.getAlternativeFont
import com.zoho.writer.conversion.utils.ConvertUtil.getFontVarience
import com.zoho.writer.conversion.utils.ConvertUtil.getUnit
import com.zoho.writer.conversion.utils.ConvertUtil.removeUnit
import com.zoho.writer.conversion.utils.ConvertUtil.twipToLineSpace
import com.zoho.writer.conversion.utils.ConvertUtil.twipToPoint
import com.zoho.writer.conversion.utils.getCharFromUnicode
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletStyleValue
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.utils.Color

class DocxToZdocConversion {
    /**
     * Fills [zwListLevel] from a DOCX list level: start value, bullet text or picture bullet,
     * paragraph and run formatting. Errors are logged and the level is returned as filled so far.
     */
    suspend fun getZWListLevel(msLvl: MSLvl,
                               msNumbering: MSNumbering,
                               msNumberingRelationships: MSRelationships?,
                               zwBulletStyle: MutableMap<String, ZWBulletStyleValue>,
                               zwListLevel: ZWListLevel
    ): ZWListLevel {
        try {
            // A missing start value becomes 0; a non-numeric one throws and drops to the outer
            // catch, so nothing further is filled.
            msLvl.msStart?.msVal?.let { zwListLevel.startsWith = it.toInt() } ?: run { zwListLevel.startsWith = 0 }
            msLvl.msLvlText?.msVal?.let {
                // One generated id serves both as the map key in zwBulletStyle and, for symbol
                // lists, as the level's numeric bullet_id.
                val bulletId = getRandomNumber(6)
                if(zwListLevel.type == ZWListType.symbol) {
                    zwListLevel.bullet_id = bulletId.toInt()
                    var zwLvlText: String? = it
                    // Only the first rFonts entry is checked; with the Symbol font the level text
                    // is passed through getCharFromUnicode before being stored as the bullet.
                    if (msLvl.msRunProperty?.msRFonts?.get(0)?.msASCII == "Symbol")
                        zwLvlText = getCharFromUnicode(it)
                    zwBulletStyle[bulletId] = ZWBulletStyleValue(zwLvlText)
                }else{
                    zwListLevel.c = msLvlTextToZWLvlText(it)
                }
                // This block sits inside the lvlText handler, so a level with a picture bullet id
                // but no lvlText never gets an image bullet.
                msLvl.msLvlPicBulletId?.msVal?.let { bulletPicId ->
                    msNumbering.getNumPicBullet(bulletPicId)?.let{ numPicBullet ->
                        if(msNumberingRelationships != null) {
                            (numPicBullet.msPict?.msPictChildNode as? MSShape)?.children?.forEach {
                                // Every MSFallBackShapeImageData child with a relationship id
                                // writes to the same bulletId key, so when there are several, the
                                // last one processed wins.
                                if (it is MSFallBackShapeImageData) {
                                    it.relid?.let { it1 ->
                                        val imageRes = msNumberingRelationships.getMSRelationship(it1)
                                        val filePath = imageRes.msTarget
                                        val imageByte = unzipper.getImageByRid(it1, msNumberingRelationships)
                                        // The image is created with zero width and height, and its
                                        // extension comes from the relationship target path.
                                        val image = imageByte?.let { ZWImage(it, 0f, 0f, filePath.getFileExtenisonName()) }
                                        image?.let { getZwDocument().images.add(it) }
                                        // If no bytes come back for the id, style is null, yet the
                                        // map entry is still written and the type still switches
                                        // to image.
                                        val style = image?.style?.src?.let { src -> numPicBullet.toZWBulletImageStyle(src) }
                                        zwBulletStyle[bulletId] = ZWBulletStyleValue(bulletStyle = style)
                                        zwListLevel.type = ZWListType.image
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This always gives the level a non-null paragraph format, even with no pPr, so the
            // run-property block further down has something to attach textFormat to.
            zwListLevel.paraFormat = ZWStyleInsideParaStyle()
            msLvl.msPPR?.let {
                // paraFiller supplies the hanging-indent helper and the converter object that
                // records unsupported and removed features.
                val paraFiller = getParaPropertyFiller()
                val pStyle = ZWStyleInsideParaStyle()
                it.msCnfStyle?.let { pStyle.ps_cnfStyl = "" }
                it.msFrameProperty?.dropCap?.let {
                    // Drop caps are only recorded in both feature lists; no formatting is produced
                    // for them.
                    paraFiller.docxToZDocConvObj.getUnSupportedFeatures().add("dropCap")
                    paraFiller.docxToZDocConvObj.getRemovedFeatures().add("dropCap")
                }
                it.msFrameProperty?.xAlign?.let { xAlign ->
                    if (pStyle.al != null) {
                        pStyle.paragraphAlignment = msParaAlignToZWParaAlign(xAlign)
                    }
                }
                // Runs after the frame alignment, so an explicit jc value replaces any alignment
                // set from xAlign.
                it.msJc?.let {
                    it.msVal?.let{
                        pStyle.paragraphAlignment = msParaAlignToZWParaAlign(it)
                    }
                }
                it.msPBdr?.let{
                    with(paraFiller.docxToZDocConvObj) { it.toZWBorder() }?.let{
                        pStyle.border = it
                    }
                }
                it.msShd?.let {
                    if (it.msFill != "auto") {
                        pStyle.backgroundColor = Color(it.msFill, it.msThemeColor, it.msThemeShade, it.msThemeTint).toZWColor()
                    }
                }
                it.msSpacing?.let { msSpacing ->
                    msSpacing.msLine?.let {
                        // "atLeast" and "exact" rules give the line height in twips, otherwise it is a line multiple
                        val lineSpace = when (msSpacing.msLineRule) {
                            "atLeast", "exact" -> it.twipToPoint()
                            else -> it.twipToLineSpace()
                        }
                        // Any computed value below 1 is raised to 1.0, whether it came from the
                        // point or the multiple conversion; for example, 0.5 becomes 1.0.
                        if (lineSpace < 1)
                            pStyle.lineSpace = 1.0
                        else
                            pStyle.lineSpace = lineSpace
                    }
                    msSpacing.msAfter?.let{
                        // Stored as a string with a "pt" suffix; the auto-spacing flag is examined
                        // only when an after value is present.
                        pStyle.spaceAfterParagraph = it.twipToPoint().toString() + "pt"
                        msSpacing.msAfterAutoSpacing?.let { x ->
                            if(x.msBooleanCheck()){
                                pStyle.isAutoSpaceAfter(true)
                            }
                        }
                    }
                    msSpacing.msBefore?.let{
                        // Same handling as the after spacing: a "pt" string, with the auto flag
                        // read only when a before value exists.
                        pStyle.spaceBeforeParagraph = it.twipToPoint().toString() + "pt"
                        msSpacing.msBeforeAutoSpacing?.let { x ->
                            if(x.msBooleanCheck()){
                                pStyle.isAutoSpaceBefore(true)
                            }
                        }
                    }
                    msSpacing.msLineRule?.let{
                        // Kept alongside lineSpace so that a consumer can tell whether that number
                        // is in points or is a multiple.
                        pStyle.zWLineRule = msLineRuleToZWLineRule(it)
                    }
                }
                it.msContextualSpacing?.let {
                    pStyle.contextualSpacing = it.msValueCheck()
                }
                it.msKeepLines?.let {
                    pStyle.isKeepLinesTogether(it.msValueCheck())
                }
                it.msKeepNext?.let {
                    pStyle.isKeepWithNext(it.msValueCheck())
                }
                it.msPageBreakBefore?.let{
                    pStyle.isPageBreakBefore(it.msValueCheck())
                }
                it.msWidowControl?.let{
                    pStyle.isWindowOrphan(it.msValueCheck())
                }
                // The order matters: firstLine and hanging can set pl through getHangingIndent,
                // and the left handling below then reads pl.
                it.msInd?.let{
                    it.msRight?.let {  pStyle.rightMargin = it.anyToInches() }
                    it.msFirstLine?.let {
                        val firstLineIndent = removeUnit(it.anyToInches())
                        if (firstLineIndent < 0) {
                            // A negative first-line indent is treated as a hanging indent of the
                            // same size, for example -0.25in becomes a 0.25in hang.
                            paraFiller.getHangingIndent((Math.abs(firstLineIndent)), pStyle)
                        } else {
                            if (pStyle.pl != null) {
                                // With a non-negative first line and pl already set, pl is folded
                                // into ml; the left handling below then overwrites ml whenever a
                                // left value exists.
                                pStyle.ml = (removeUnit(pStyle.pl!!) + (pStyle.ml?.let { removeUnit(it) } ?: 0.0)).toString() + "in"
                            }
                        }
                        pStyle.leftPadding = "0in"
                        pStyle.textIndent = firstLineIndent.toString() + "in"
                    }
                    it.msHanging?.let {
                        paraFiller.getHangingIndent(Math.abs(removeUnit(it.anyToInches())), pStyle)
                    }
                    it.msLeft?.let { msLeft ->
                        var leftMargin = removeUnit(msLeft.anyToInches())
                        if (pStyle.pl != null) {
                            leftMargin -= removeUnit(pStyle.pl!!)
                        } else if (it.msFirstLine != null && it.msFirstLine.toDouble() < 0 ) {
                            leftMargin -= removeUnit(it.msFirstLine.anyToInches())
                        }
                        pStyle.ml = leftMargin.toString() + "in"
                    }
                }
                it.msTextAlignment?.let {
                    it.msVal?.let{
                        pStyle.ts_al = it
                    }
                }
                it.suppressAutoHyphens?.let{
                    pStyle.supressAutoHyphens = it.msValueCheck()
                }
                it.msTabs?.msTab?.let { tab ->
                    tab.forEach { msTab ->
                        if(msTab.msVal != "clear") {
                            // Each new tab is identified by the current tab count as a string, so
                            // tabs are numbered in the order they are added.
                            val point = msTab.toZWTabPoints(pStyle.tps.size.toString())
                            point?.let { it1 -> pStyle.addTabs(it1) }
                        }else{
                            // A "clear" entry removes tabs already added whose point equals the
                            // clear position in inches; since pStyle starts empty, only tabs
                            // earlier in this same list can match.
                            val tabPoints: MutableList<ZWTabPoints> = arrayListOf()
                            pStyle.tps.forEach {
                                if(it.point == msTab.msPos?.anyToInches()) {
                                    tabPoints.add(it)
                                }
                            }
                            pStyle.tps.removeAll(tabPoints)
                        }
                    }
                }
                it.msBidi?.let {
                    var dir = ZWDirection.ltr
                    // Bidi set to false still writes ltr explicitly, rather than leaving direction
                    // unset.
                    if(it.msValueCheck()) dir = ZWDirection.rtl
                    pStyle.direction = dir
                }
                it.msOutlineLvl?.let {lvl ->
                    lvl.msVal?.let{
                        pStyle.outline = it.toInt()
                    }
                }
                it.msPStyle?.let {
                    it.msVal?.let {
                        // Only style ids known to the converter are applied; the mapped value has
                        // a leading "h" stripped and is parsed, so "h3" gives 3. A non-numeric
                        // remainder throws to the outer catch, before pStyle is assigned.
                        paraFiller.docxToZDocConvObj.getPARASTYLEIDs()[it]?.let{ paraStyle ->
                            pStyle.styleId = paraStyle.removePrefix("h").toInt()
                        }
                    }
                }

                zwListLevel.paraFormat = pStyle
            }
            // Run properties have their own try, so a failure here is logged and the partly filled
            // text style is still attached.
            msLvl.msRunProperty?.let { runProperties ->
                zwListLevel.paraFormat?.let {
                    val style = it
                    val zwDefaultTextStyle = ZWDefaultTextStyle()
                    try {
                        runProperties.msItalics?.let { italic ->
                            zwDefaultTextStyle.italics = italic.msValueCheck()
                        }
                        runProperties.msBold?.let {
                            zwDefaultTextStyle.bold = it.msValueCheck()
                        }
                        runProperties.msUnderline?.let {
                            zwDefaultTextStyle.underline = it.toZWUnderline()
                        }
                        runProperties.msStrike?.let {
                            zwDefaultTextStyle.strikethrough = it.msValueCheck()
                        }
                        runProperties.msRFonts?.let {
                            it[0]?.let {
                                var fontFamily: String? = null
                                // An explicit ASCII font wins. Otherwise a theme font name
                                // containing "major" takes the first font of zwThemeFonts and one
                                // containing "minor" takes the second, and only when theme fonts
                                // are known.
                                if (it.msASCII != null) fontFamily = it.msASCII
                                else if (it.msASCIITheme != null) {
                                    zwThemeFonts?.let { pair ->
                                        if (it.msASCIITheme.contains("major")) fontFamily = pair.first
                                        else if (it.msASCIITheme.contains("minor")) fontFamily = pair.second
                                    }
                                }
                                val zwfontFamily = fontFamily?.getAlternativeFont()
                                zwfontFamily?.let { zwDefaultTextStyle.fontFamily = it }
                                // Called even when no family was resolved, so fontFamily may be
                                // null here.
                                val fontVarience = fontFamily.getFontVarience()
                                fontVarience?.let { zwDefaultTextStyle.fw_i = it }
                            }
                        }
                        runProperties.msVertAlign?.let {
                            it.msVal?.let {
                                // Only "subscript" and "superscript" are acted on; any other
                                // vertical alignment value is ignored.
                                if (it == "subscript") {
                                    zwDefaultTextStyle.setSubScript()
                                } else if (it == "superscript") {
                                    zwDefaultTextStyle.setSuperScript()
                                }
                            }
                        }
                        runProperties.msColor?.let { c ->
                            c?.let {
                                zwDefaultTextStyle.textColor = Color(it.msVal, it.msThemeColor, it.msThemeShade, it.msThemeTint).toZWColor()
                            }
                        }
                        runProperties.vanish?.let {
                            zwDefaultTextStyle.hideText = it.msValueCheck()
                        }
                        runProperties.msSize?.let {
                            val value = it.msVal
                            if(value != null) {
                                val unit = value.getUnit()
                                // a unitless size is given in half-points
                                if (unit != null && unit.isEmpty()) {
                                    val msSize = value.toDouble()
                                    // For example, a size value of "24" gives a text size of 12.0.
                                    zwDefaultTextStyle.textSize = msSize * 0.5
                                } else {
                                    // Values that carry a unit are converted to points directly
                                    // instead of being halved.
                                    zwDefaultTextStyle.textSize = value.anyToPoints()
                                }
                            }
                        }
                        runProperties.msShd?.let {
                            if (it.msFill != "auto")
                                zwDefaultTextStyle.backgroundColor = Color(
                                    it.msFill,
                                    it.msThemeColor,
                                    it.msThemeShade,
                                    it.msThemeTint
                                ).toZWColor()
                        }
                        // Processed after shading, so a highlight replaces any background color
                        // set from shading.
                        runProperties.msHighlight?.let {
                            it.msVal?.let {
                                zwDefaultTextStyle.backgroundColor = msHighlightColorToZWColor(it)
                            }
                        }
                        runProperties.msCaps?.let {
                            zwDefaultTextStyle.allCaps = it.msValueCheck()
                        }
                        runProperties.msSmallCaps?.let {
                            zwDefaultTextStyle.smallCaps = it.msValueCheck()
                        }
                        runProperties.msSpacing?.let {
                            it.msVal?.let { x ->
                                zwDefaultTextStyle.characterSpace = x.anyToPoints().toString() + "pt"
                            }
                        }
                        runProperties.msRStyle?.let {
                            it.msVal?.let {
                                // Character styles are applied only when the id is found in the
                                // converter's char-style map.
                                this.getCHARSTYLEIDs()[it]?.let{ charStyleID ->
                                    zwDefaultTextStyle.charStyle = charStyleID
                                }
                            }
                        }
                        // The language only drives setSpellCheck; it does not change
                        // zwDefaultTextStyle.
                        runProperties.msLang?.let { lang ->
                            lang.msVal?.let { setSpellCheck(it) }
                        }
                    } catch (e: Exception) {
                        conversionLogger.printError("RUN: Exception while processing run property", e)
                        conversionLogger.printError(runProperties.toString())
                    }
                    style.textFormat = zwDefaultTextStyle
                }
            }
        } catch (e: Exception) {
            // Any failure outside the run-property block skips all remaining steps; the caller
            // still receives the level as filled up to that point.
            conversionLogger.printError("LIST: Exception while processing list levels", e)
        }
        // This is the same instance the caller passed in, now mutated.
        return zwListLevel
    }
}

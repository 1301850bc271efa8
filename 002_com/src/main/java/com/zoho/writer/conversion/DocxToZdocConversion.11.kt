/*
 * Converts one parsed Word paragraph into a Writer paragraph in three passes. applyParagraphStyles
 * first builds the paragraph style: it takes indents from the mapped named style, then list-level
 * properties, then the paragraph's own properties, all through the local processParagraphProps
 * helper, so later layers overwrite earlier ones. It then applies tracked-change markers and the
 * paragraph-mark run properties as the paragraph's default text style. Next it scans runs for
 * page, column and line breaks, which may start new paragraphs in the section. Last, it hands
 * every child node to its handler with whatever paragraph is current. Shared state includes the
 * feature lists, the style-id maps and msBookmarkIds, which lets bookmark ends find the names
 * recorded by their starts.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.docxImport.ParagraphPropertyFiller
import com.zoho.writer.conversion.docxImport.TrackChangesFiller
import com.zoho.writer.conversion.mswModel.word.MSBookmarkEnd
import com.zoho.writer.conversion.mswModel.word.MSBookmarkStart
import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSFldSimple
import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSOMath
import com.zoho.writer.conversion.mswModel.word.MSOMathPara
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSSdtPara
import com.zoho.writer.conversion.mswModel.word.MSSmartTag
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.isSameParaStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWBreakType
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Color
import kotlin.math.abs

class DocxToZdocConversion {
    /**
     * When null, getMSLvl is not reached and no list level style is applied to numbered
     * paragraphs.
     */
    private var msNumbering: MSNumbering? = null
    /**
     * When null, named-style lookups yield null, so no caps flag is set from the style.
     */
    private var msStyles: MSStyles? = null
    /**
     * Theme font pair: first is used for ASCII theme names containing "major", second for those
     * containing "minor".
     */
    var zwThemeFonts: Pair<String, String>? = null
    /**
     * Conversion-wide record of features that are only partly handled; this method adds "dropCap"
     * (through the filler's back reference) and "equation".
     */
    val unSupportedFeatures: MutableList<String>
    val removedFeatures: MutableList<String>
    val conversionLogger: ConversionLogger
    /**
     * Must be initialised before applyParagraphStyles runs, because processParagraphProps and the
     * content-control branch read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paraPropertyFiller: ParagraphPropertyFiller
    /**
     * Maps a Word paragraph style key to a Writer style id. The id is used as a key into the
     * default paragraph styles and, with its "h" prefix removed, as a numeric styleId, e.g. "h3"
     * becomes 3.
     */
    val PARASTYLEIDs: HashMap<String, String>

    /**
     * Precondition: para is the Writer paragraph already created for msParagraph. If section is a
     * ZWSection, page and column breaks add new paragraphs to it, and content after the break pass
     * lands in the last one created. headerFooterFileName is passed through unchanged to the run,
     * hyperlink, smart-tag and tracked-change handlers.
     */
    suspend fun applyParagraphStyles(
        para: ZWParagraph,
        msParagraph: MSParagraph,
        section: ZWRoot,

        headerFooterFileName: String,

        ) {
        // Copies the properties of a Word paragraph property block onto the given style and returns that style.
        fun processParagraphProps(msParagraphProperty: MSParagraphProperty?, pStyle: PStyle): PStyle {
            // Features are recorded through the filler's back reference to the conversion object,
            // not through this instance directly.
            val filler = paraPropertyFiller
            if (msParagraphProperty != null) {
                if (msParagraphProperty.msCnfStyle != null) {
                    pStyle.ps_cnfStyl = ""
                }
                // Drop caps are only recorded as unsupported and removed; no frame property is
                // copied onto the style.
                if (msParagraphProperty.msFrameProperty?.dropCap != null) {
                    filler.docxToZDocConvObj.unSupportedFeatures.add("dropCap")
                    filler.docxToZDocConvObj.removedFeatures.add("dropCap")
                }
                // Frame alignment is applied only when the style already has an alignment. The
                // w:jc value below runs afterwards, so it wins whenever both are present.
                msParagraphProperty.msFrameProperty?.xAlign?.let {
                    if (pStyle.al != null) {
                        pStyle.setParagraphAlignment(msParaAlignToZWParaAlign(it))
                    }
                }
                msParagraphProperty.msJc?.msVal?.let {
                    pStyle.setParagraphAlignment(msParaAlignToZWParaAlign(it))
                }
                // The border is replaced only when the conversion yields a non-null value;
                // otherwise any inherited border stays.
                msParagraphProperty.msPBdr?.let { msBorders ->
                    with(filler.docxToZDocConvObj) { msBorders.toZWBorder() }?.let {
                        pStyle.border = it
                    }
                }
                // A fill of "auto" leaves the background colour as it was inherited.
                msParagraphProperty.msShd?.let { msShd ->
                    if (msShd.msFill != "auto") {
                        pStyle.backgroundColor =
                            Color(msShd.msFill, msShd.msThemeColor, msShd.msThemeShade, msShd.msThemeTint).toZWColor()
                    }
                }
                msParagraphProperty.msSpacing?.let { msSpacing ->
                    msSpacing.msLine?.let { msLine ->
                        val lineRule = msSpacing.msLineRule
                        // For "atLeast" and "exact" rules the line value is a fixed height
                        // converted to points. For any other rule, or no rule, it is converted to
                        // a line multiple.
                        var lineSpace = if (lineRule == "atLeast" || lineRule == "exact") {
                            ConvertUtil.twipToPoint(msLine)
                        } else {
                            ConvertUtil.twipToLineSpace(msLine)
                        }
                        // Small values are clamped up, so a converted 0.5 becomes 1.0; the clamp
                        // applies to both point and multiple results.
                        if (lineSpace < 1.0) {
                            lineSpace = 1.0
                        }
                        pStyle.setLineSpace(lineSpace)
                    }
                    // The after-spacing is stored as a points string, e.g. "6.0pt". Auto-spacing
                    // is only ever switched on here, never off.
                    msSpacing.msAfter?.let { afterSpaceValue ->
                        pStyle.spaceAfterParagraph = "${ConvertUtil.twipToPoint(afterSpaceValue)}pt"
                        msSpacing.msAfterAutoSpacing?.let {
                            if (msBooleanCheck(it)) {
                                pStyle.isAutoSpaceAfter(true)
                            }
                        }
                    }
                    msSpacing.msBefore?.let { beforeSpaceValue ->
                        pStyle.spaceBeforeParagraph = "${ConvertUtil.twipToPoint(beforeSpaceValue)}pt"
                        msSpacing.msBeforeAutoSpacing?.let {
                            if (msBooleanCheck(it)) {
                                pStyle.isAutoSpaceBefore(true)
                            }
                        }
                    }
                    // The line rule is set independently of msLine, so a rule without a line value
                    // still updates the style's rule.
                    msSpacing.msLineRule?.let {
                        pStyle.setZWLineRule(msLineRuleToZWLineRule(it))
                    }
                }
                msParagraphProperty.msContextualSpacing?.let {
                    // Each on/off flag below is set only when its element is present; an absent
                    // element leaves the inherited value untouched.
                    pStyle.contextualSpacing = msValueCheck(it)
                }
                msParagraphProperty.msKeepLines?.let {
                    pStyle.isKeepLinesTogether(msValueCheck(it))
                }
                msParagraphProperty.msKeepNext?.let {
                    pStyle.isKeepWithNext(msValueCheck(it))
                }
                msParagraphProperty.msPageBreakBefore?.let {
                    pStyle.isPageBreakBefore(msValueCheck(it))
                }
                msParagraphProperty.msWidowControl?.let {
                    pStyle.isWindowOrphan(msValueCheck(it))
                }
                // Indents are processed in a fixed order: right, first line, hanging, then left.
                // The left step subtracts whatever left padding the earlier steps left behind.
                msParagraphProperty.msInd?.let { msInd ->
                    msInd.msRight?.let {
                        pStyle.setRightMargin(ConvertUtil.anyToInches(it))
                    }
                    // A negative first-line indent is treated as a hanging indent of its
                    // magnitude. Otherwise any existing left padding is folded into the margin,
                    // e.g. pl 0.5in and ml 1in give ml 1.5in. In both cases padding is then reset
                    // to 0in and the signed value becomes the text indent.
                    msInd.msFirstLine?.let {
                        val firstLineIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                        if (firstLineIndent < 0.0) {
                            filler.getHangingIndent(abs(firstLineIndent), pStyle)
                        } else if (pStyle.pl != null) {
                            val paddingLeft = ConvertUtil.removeUnit(pStyle.pl!!)
                            val marginLeft = pStyle.ml?.let { ml -> ConvertUtil.removeUnit(ml) } ?: "0".toDouble()
                            pStyle.ml = "${paddingLeft + marginLeft}in"
                        }
                        pStyle.setLeftPadding("0in")
                        pStyle.setTextIndent("${firstLineIndent}in")
                    }
                    // Hanging runs after first-line, so if both are present getHangingIndent is
                    // called again with the hanging amount.
                    msInd.msHanging?.let {
                        val hangingIndent = ConvertUtil.removeUnit(ConvertUtil.anyToInches(it))
                        filler.getHangingIndent(abs(hangingIndent), pStyle)
                    }
                    // The final margin is the Word left indent minus the current left padding,
                    // e.g. left 1in with pl 0.25in gives ml 0.75in. With no padding and a negative
                    // raw first-line value, the converted first-line value is subtracted instead,
                    // which adds its magnitude.
                    msInd.msLeft?.let { msLeft ->
                        var leftMargin = ConvertUtil.removeUnit(ConvertUtil.anyToInches(msLeft))
                        if (pStyle.pl != null) {
                            leftMargin -= ConvertUtil.removeUnit(pStyle.pl!!)
                        } else if (msInd.msFirstLine != null && msInd.msFirstLine!!.toDouble() < 0.0) {
                            leftMargin -= ConvertUtil.removeUnit(ConvertUtil.anyToInches(msInd.msFirstLine!!))
                        }
                        pStyle.ml = "${leftMargin}in"
                    }
                }
                // The text alignment value is copied as the raw Word string, without mapping.
                msParagraphProperty.msTextAlignment?.msVal?.let {
                    pStyle.ts_al = it
                }
                msParagraphProperty.suppressAutoHyphens?.let {
                    pStyle.supressAutoHyphens = msValueCheck(it)
                }
                // Each new tab stop is keyed by a running count that starts at the number of stops
                // already present, as a string: "0", "1", and so on.
                var nextTabKey = pStyle.tps.size
                // Tab stops are applied in document order, so a "clear" only removes stops added
                // before it or inherited by the style.
                msParagraphProperty.msTabs?.msTab?.forEachIndexed { _, msTab ->
                    if (msTab.msVal != "clear") {
                        msTab.toZWTabPoints((nextTabKey++).toString())?.let {
                            pStyle.addTabs(it)
                        }
                    } else {
                        // a "clear" tab removes the existing tab stop at the same position
                        val tpsToClear = ArrayList<ZWTabPoints>()
                        // Only stops whose point equals the converted clear position exactly are
                        // removed. They are collected first and removed afterwards, so the list is
                        // not changed while it is being iterated.
                        pStyle.tps.forEach {
                            if (it.point == msTab.msPos?.let { pos -> ConvertUtil.anyToInches(pos) }) {
                                tpsToClear.add(it)
                            }
                        }
                        pStyle.tps.removeAll(tpsToClear)
                    }
                }
                // A present bidi element selects rtl when true and ltr when false; an absent one
                // leaves direction unchanged.
                msParagraphProperty.msBidi?.let {
                    var dir = ZWDirection.ltr
                    if (msValueCheck(it)) {
                        dir = ZWDirection.rtl
                    }
                    pStyle.direction = dir
                }
                msParagraphProperty.msOutlineLvl?.msVal?.let {
                    // A non-numeric outline level throws NumberFormatException. This is not caught
                    // here, so it leaves applyParagraphStyles.
                    pStyle.outline = it.toInt()
                }
                msParagraphProperty.msPStyle?.msVal?.let {
                    // Unmapped style keys leave styleId unchanged. A mapped id must be numeric
                    // after the "h" prefix is removed, or toInt throws.
                    filler.docxToZDocConvObj.PARASTYLEIDs[it]?.let { styleId ->
                        pStyle.styleId = styleId.removePrefix("h").toInt()
                    }
                }
            }
            // Returns the same object it was given, now mutated, so callers may ignore or reassign
            // the result.
            return pStyle
        }

        // Replaced by the newest paragraph when a page or column break splits the content.
        var currentPara = para
        // Run properties of the paragraph mark. They drive the tracked-change marker and the
        // paragraph's default text style, and are passed to the smart-tag, field and insert/delete
        // handlers.
        var parentRunProperty: MSRunProperty? =null
        if(msParagraph.msParagraphProperty?.msRunProperty!=null)
            parentRunProperty=msParagraph.msParagraphProperty?.msRunProperty
            
        if (msParagraph.msParagraphProperty != null) {
            val msParagraphPr = msParagraph.msParagraphProperty!!
            if (msParagraphPr.msPStyle != null) {
                if (msParagraphPr.msPStyle!!.msVal != null) {
                    val styleKey = msParagraphPr.msPStyle!!.msVal!!
                    val msStyle = msStyles?.getStyle(styleKey)
                    val writerStyleId = PARASTYLEIDs[styleKey]
                    // Only the margin, padding and text indent of the mapped default style are
                    // copied, and only when non-null. Other style properties come through the
                    // styleId set by processParagraphProps.
                    val paragraphStyle:ZWDefaultParaStyle?=zwDocument.defaultBody.defaults.styles.para[writerStyleId]

                    if(paragraphStyle?.ml!=null){
                        currentPara.style.ml=paragraphStyle.ml
                    }
                    if(paragraphStyle?.pl!=null){
                        currentPara.style.pl=paragraphStyle.pl
                    }
                    if(paragraphStyle?.ti!=null){
                        currentPara.style.ti=paragraphStyle.ti
                    }

                    this.getListInfoFromParaStyles(msStyle, msParagraphPr,  ZWArrayList())
                    // The caps flag is set only when the named style reports caps; it is never
                    // cleared here.
                    if (msStyles?.isStyleCaps(styleKey) == true) {
                        currentPara.setCaps(true)
                    }
                }
            }
            /*
            * only apply list to para which has mspPr.msNumPr
            * a para which has a section property but no para children gets no list styling
            * */

            if (msParagraphPr.msNumPr != null && msParagraphPr.msNumPr!!.ilvl != null && msParagraphPr.msNumPr!!.ilvl!!.msVal != null && msParagraphPr.msNumPr!!.numId != null && msParagraphPr.msNumPr!!.numId!!.msVal != null) {
                    var skipListStyling=false
                    // A paragraph that carries section properties but has no children gets no list
                    // styling, even with a valid numPr.
                    if(msParagraphPr.msSectPR!=null && msParagraph.paraChildren.isNullOrEmpty() ){
                        skipListStyling=true
                    }
                    if(!skipListStyling) {
                        val lvl = msParagraphPr.msNumPr!!.ilvl!!.msVal!!
                        val numId = msParagraphPr.msNumPr!!.numId!!.msVal!!
                        // The level is looked up by numbering id and level. If no numbering is
                        // loaded or the level is missing, the paragraph keeps its current style.
                        val lvlStyle = msNumbering?.getMSLvl(numId, lvl)
                        if (lvlStyle != null) {
                            // The list style starts from the numPr list data and takes the level's
                            // paragraph properties. It then replaces the paragraph style entirely,
                            // keeping only the margin, padding and indent carried over below when
                            // the level sets none.
                            val listParaStyle = processParagraphProps(
                                lvlStyle.msPPR,
                                ZWListParaStyle(msParagraphPr.msNumPr!!.toZWListStyleData())
                            ) as ZWParaStyle
                            if (listParaStyle.ml == null) {
                                listParaStyle.ml = currentPara.style.ml
                            }
                            if (listParaStyle.pl == null) {
                                listParaStyle.pl = currentPara.style.pl
                            }
                            if (listParaStyle.ti == null) {
                                listParaStyle.ti = currentPara.style.ti
                            }
                            currentPara.style = listParaStyle
                        }
                    }
            }
            // Direct paragraph properties are applied last, over any list or named-style values,
            // so direct formatting always wins.
            currentPara.style = processParagraphProps(msParagraphPr, currentPara.style) as ZWParaStyle
            try {
                // Contextual spacing removes the after-space when the next sibling paragraph has
                // the same style. It removes the before-space only when the previous sibling also
                // has a pStyle equal under == and isSameParaStyle agrees. Failures are logged and
                // do not stop the conversion.
                if (msParagraphPr.msContextualSpacing != null) {

                    val nextPara = msParagraph.next
                    val prevPara = msParagraph.previous
                    if (nextPara != null && nextPara is MSParagraph) {
                        if (isSameParaStyle(msParagraph, nextPara)) {
                            currentPara.style.spaceAfterParagraph = "0pt"
                        }
                    }
                    if (prevPara != null && prevPara is MSParagraph) {
                        if (msParagraphPr.msPStyle != null && msParagraphPr.msPStyle == prevPara.msParagraphProperty?.msPStyle) {
                            if (isSameParaStyle(msParagraph, prevPara)) {
                                currentPara.style.spaceBeforeParagraph = "0pt"
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                conversionLogger.printError("PARAGRAPH: Exception while processing contextual spacing",  e)
                conversionLogger.printError(msParagraphPr.msContextualSpacing.toString())
            }
        }
        // Deletion is checked after insertion, so when the paragraph mark carries both, the
        // deletion action is the one kept.
        if (parentRunProperty != null) {
            if(parentRunProperty!!.msIns!=null){
                val action=getInsAction(parentRunProperty!!.msIns!!)
                currentPara.style.tc=action
            }
            if(parentRunProperty!!.msDel!=null){

                val action=getDelAction(parentRunProperty!!.msDel!!)
                currentPara.style.tc=action
            }
        }
        // Paragraphs flagged unsupported are recorded under "equation" in both feature lists.
        if(msParagraph.isUnSupported){
            unSupportedFeatures.add("equation")
            removedFeatures.add("equation")
        }

        // The paragraph mark's run properties become the default text style of the current
        // paragraph style. Each property is set only when present.
        if (parentRunProperty != null ) {

            val paraDefaultStyle=currentPara.style
            val textStyle = ZWTextStyle()
            try {
                if (parentRunProperty.msItalics != null) {
                    textStyle.italics = msValueCheck(parentRunProperty.msItalics!!)
                }
                if (parentRunProperty.msBold != null) {
                    textStyle.bold = msValueCheck(parentRunProperty.msBold!!)
                }
                if (parentRunProperty.msUnderline != null) {
                    textStyle.underline = parentRunProperty.msUnderline!!.toZWUnderline()
                }
                if (parentRunProperty.msStrike != null) {
                    textStyle.strikethrough = msValueCheck(parentRunProperty.msStrike!!)
                }
                if (parentRunProperty.msRFonts != null) {
                    // Only the first font entry is read. An explicit ASCII font beats a theme
                    // font; a theme name containing neither "major" nor "minor" gives no family.
                    val rFonts = parentRunProperty.msRFonts!![0]

                    if (rFonts != null) {
                        var fontFamilyName: String? = null
                        if (rFonts.msASCII != null) {
                            fontFamilyName = rFonts.msASCII
                        } else if (rFonts.msASCIITheme != null && zwThemeFonts != null) {

                            if (rFonts.msASCIITheme!!.contains("major")) {
                                fontFamilyName = zwThemeFonts!!.first

                            } else if (rFonts.msASCIITheme!!.contains("minor")) {
                                fontFamilyName = zwThemeFonts!!.second
                            }
                        }
                        // The family is set only when ConvertUtil.getAlternativeFont returns a
                        // name. The weight/style variance is looked up even when no family name
                        // was found.
                        val writerValidFont = fontFamilyName?.let { ConvertUtil.getAlternativeFont(it) }
                        if (writerValidFont != null) {
                            textStyle.fontFamily = writerValidFont
                        }
                        val fontVariance = ConvertUtil.getFontVarience(fontFamilyName)
                        if (fontVariance != null) {
                            textStyle.fw_i = fontVariance
                        }
                    }
                }
                if (parentRunProperty.msVertAlign != null) {
                    if (parentRunProperty.msVertAlign!!.msVal == "subscript") {
                        textStyle.setSubScript()
                    } else if (parentRunProperty.msVertAlign!!.msVal == "superscript") {
                        textStyle.setSuperScript()
                    }
                }
                if (parentRunProperty.msColor != null) {
                    val colorVal = parentRunProperty.msColor
                    val colorObj =
                        Color(colorVal!!.msVal, colorVal.msThemeColor, colorVal.msThemeShade, colorVal.msThemeTint)
                    val textColor = colorObj.toZWColor()
                    textStyle.textColor = textColor
                }
                if (parentRunProperty.vanish != null) {
                    textStyle.hideText = msValueCheck(parentRunProperty.vanish!!)
                }
                if (parentRunProperty.msSize != null && parentRunProperty.msSize!!.msVal != null) {
                    val size = parentRunProperty.msSize!!.msVal!!
                    val unit = ConvertUtil.getUnit(size)
                    // A bare number is a half-point size, so "24" gives 12.0. Values that carry a
                    // unit are converted through anyToPoints instead.
                    if (unit != null && unit.isEmpty()) {
                        val fontSizePoint = (size.toDouble() * 0.5)

                        textStyle.textSize = fontSizePoint

                    } else {
                        val fontSizePointWithUnit = ConvertUtil.anyToPoints(size)
                        textStyle.textSize = fontSizePointWithUnit
                    }
                }
                if (parentRunProperty.msShd != null) {
                    val shdVal = parentRunProperty.msShd
                    if (shdVal!!.msFill != "auto") {
                        val colorObj = Color(
                            shdVal.msFill,
                            shdVal.msThemeColor,
                            shdVal.msThemeShade,
                            shdVal.msThemeTint
                        )
                        val textColor = colorObj.toZWColor()
                        textStyle.backgroundColor = textColor
                    }
                }
                // Highlight is applied after shading, so when both are present the highlight
                // colour replaces the shading as background.
                if (parentRunProperty.msHighlight != null) {
                    if (parentRunProperty.msHighlight!!.msVal != null) {
                        textStyle.backgroundColor = parentRunProperty.msHighlight!!.msVal!!.msHighlightColorToZWColor()
                    }
                }


                if (parentRunProperty.msCaps != null) {
                    textStyle.allCaps = msValueCheck(parentRunProperty.msCaps!!)
                }
                if (parentRunProperty.msSmallCaps != null) {
                    textStyle.smallCaps = msValueCheck(parentRunProperty.msSmallCaps!!)
                }
                if (parentRunProperty.msSpacing != null && parentRunProperty.msSpacing!!.msVal != null) {
                    val spacingInPoints = ConvertUtil.anyToPoints(parentRunProperty.msSpacing!!.msVal!!)
                    textStyle.characterSpace = "${spacingInPoints}pt"
                }
                if (parentRunProperty.msRStyle != null) {
                    if (parentRunProperty.msRStyle!!.msVal != null) {
                        // Character styles without a mapped id are ignored.
                        CHARSTYLEIDs[parentRunProperty.msRStyle!!.msVal!!]?.let {
                            textStyle.charStyle = it
                        }
                    }
                }
                if (parentRunProperty.msLang != null) {
                    if (parentRunProperty.msLang!!.msVal != null) {
                        setSpellCheck(parentRunProperty.msLang!!.msVal!!)
                    }
                }
            } catch (e: Exception) {
                conversionLogger.printError("RUN: Exception while processing run property",  e)
                conversionLogger.printError(parentRunProperty.toString())

            }
            // Assigned even after an exception, so any properties set before the failure are still
            // kept.
            paraDefaultStyle.ts=textStyle
        }

        // Break pass: it runs over all runs before any content is added. A page or column break in
        // a ZWSection adds the break and a new paragraph that takes the current style. A
        // text-wrapping break, and any other type, adds a line break inside the current paragraph.
        // Page and column breaks outside a ZWSection are dropped.
        if(msParagraph.paraChildren!=null){
            for(paraChild in msParagraph.paraChildren!!){
                if(paraChild is MSRun){
                    if(paraChild.msRunChildNodes!=null){
                        for(runChild in paraChild.msRunChildNodes!!){
                            if(runChild is MSBr){
                                when(runChild.type){
                                    "page"->{
                                        if(section is ZWSection){
                                            section.createBreak(breakType = ZWBreakType.page)
                                            val newPara = section.createParagraph()
                                            newPara.style = currentPara.style
                                            currentPara=newPara
                                        }
                                    }
                                    "column"->{
                                        if(section is ZWSection){
                                            section.createBreak(breakType = ZWBreakType.column)
                                            val newPara = section.createParagraph()
                                            newPara.style = currentPara.style
                                            currentPara=newPara
                                        }
                                    }
                                    "textWrapping"->{
                                        currentPara.createTextWrappingLineBreak()
                                    }else->{
                                        currentPara.createLineBreak()

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (msParagraph.paraChildren != null) {
            // Content pass: every child is added to currentPara as it stands after the break pass.
            // Node types without a branch are skipped.
            var paraNodes = msParagraph.paraChildren
            for (paraNode in paraNodes!!) {
                when (paraNode) {
                    is MSRun -> {
                        applyRunStyles(paraNode, currentPara, section, headerFooterFileName)

                    }
                    is MSHyperLink -> {
                        applyHyperLink(currentPara, paraNode, section, headerFooterFileName)
                    }
                    is MSSmartTag -> {
                        applySmartag(paraNode, currentPara, headerFooterFileName, section,parentRunProperty)
                    }
                    is MSFldSimple -> {
                        applyFldSimple(paraNode, currentPara, parentRunProperty)
                    }
                    is MSBookmarkStart -> {
                        // Bookmarks whose names start with "_GoBack" (any case) are dropped. Names
                        // starting with "_Toc" get a prefixed id, e.g. id "5" becomes
                        // "toc_zw_bm_5". The name is stored under the final id so the matching end
                        // can find it.
                        var bmId = paraNode.msId
                        if (!paraNode.msName.startsWith("_GoBack", true)) {
                            if (paraNode.msName.trim().startsWith("_Toc")) {
                                bmId = "toc_zw_bm_${paraNode.msId}"
                                msBookmarkIds[bmId] = paraNode.msName
                                currentPara.createBookmarkStart(
                                    id = "toc_zw_bm_${paraNode.msId}",
                                    name = paraNode.msName
                                )
                            } else {
                                msBookmarkIds[bmId] = paraNode.msName

                                currentPara.createBookmarkStart(id = paraNode.msId, name = paraNode.msName)
                            }
                        }
                    }
                    is MSBookmarkEnd -> {
                        // The raw id is tried first, then the prefixed form. An end with no
                        // recorded start, such as a skipped "_GoBack" bookmark, produces nothing.
                        if (msBookmarkIds[paraNode.msId] != null) {
                            currentPara.createBookmarkEnd(id = paraNode.msId, name = msBookmarkIds[paraNode.msId]!!)
                        } else {
                            if (msBookmarkIds["toc_zw_bm_${paraNode.msId}"] != null) {
                                currentPara.createBookmarkEnd(
                                    id = "toc_zw_bm_${paraNode.msId}",
                                    name = msBookmarkIds["toc_zw_bm_${paraNode.msId}"]!!
                                )
                            }
                        }
                    }
                    is MSCommentRangeStart -> {
                        // Comment starts are keyed by id and ends by msId. Only comments already
                        // registered in commentIdMap get field markers.
                        if(zwDocument.commentIdMap[paraNode.id]!=null) {
                            currentPara.createFieldStart(ZWFieldType.comment, zwDocument.commentIdMap[paraNode.id]!!)
                        }
                    }
                    is MSCommentRangeEnd -> {
                        if(zwDocument.commentIdMap[paraNode.msId]!=null) {
                            currentPara.createFieldEnd(ZWFieldType.comment, zwDocument.commentIdMap[paraNode.msId]!!)
                        }
                    }
                    is MSOMathPara -> {
                        // An equation paragraph without an oMath child adds nothing.
                        paraNode.oMath?.let {
                            processEquations(it, currentPara)
                        }
                    }
                    is MSOMath -> {
                        processEquations(paraNode, currentPara)
                    }
                    is MSIns->{
                        // A new TrackChangesFiller is created for each inserted or deleted node.
                        // It receives the paragraph-mark run properties to use as the base run
                        // style.
                        TrackChangesFiller(this,headerFooterFileName,section).processMSIns(currentPara,parentRunProperty,paraNode)
                    }
                    is MSDel->{
                        TrackChangesFiller(this,headerFooterFileName,section).processMSDel(currentPara,parentRunProperty,paraNode)

                    }
                    is MSSdtPara->{
                        // The paragraph's children are replaced with the content control's
                        // children, and each node of paraNode is processed into currentPara by
                        // paraPropertyFiller. Each such node must be an MSParagraph, or the cast
                        // throws ClassCastException. The outer loop keeps iterating the list
                        // captured before the replacement.
                        paraNode.msSdtContent?.let { sdtContent ->
                            msParagraph.paraChildren=sdtContent.paraChildren
                            for(para in msParagraph.paraNode){
                                paraPropertyFiller.processMSParagraph(currentPara, para as MSParagraph, section, headerFooterFileName)
                            }
                        }
                    }
                }
            }

        }

    }

}

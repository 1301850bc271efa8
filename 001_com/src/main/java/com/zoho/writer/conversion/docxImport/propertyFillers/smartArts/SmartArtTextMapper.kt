package com.zoho.writer.conversion.docxImport.propertyFillers.smartArts

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.smartArts.MSShapeStyle
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextBody
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextBodyProperties
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextBreak
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextCharacterProperties
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextField
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextFont
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextListStyle
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextParagraph
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextParagraphProperties
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextRun
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextSpacing
import com.zoho.writer.conversion.mswModel.word.theme.MSColor
import com.zoho.writer.docTree.styles.NormalAutoFit
import com.zoho.writer.docTree.styles.ZWShapeCap
import com.zoho.writer.docTree.styles.ZWShapeContentParagraph
import com.zoho.writer.docTree.styles.ZWShapeDirection
import com.zoho.writer.docTree.styles.ZWShapeFill
import com.zoho.writer.docTree.styles.ZWShapeFillType
import com.zoho.writer.docTree.styles.ZWShapeFontweight
import com.zoho.writer.docTree.styles.ZWShapeGradientOffset
import com.zoho.writer.docTree.styles.ZWShapeParaSpacingProps
import com.zoho.writer.docTree.styles.ZWShapeSolidFill
import com.zoho.writer.docTree.styles.ZWShapeSolidFillColor
import com.zoho.writer.docTree.styles.ZWShapeStrike
import com.zoho.writer.docTree.styles.ZWShapeTextBody
import com.zoho.writer.docTree.styles.ZWShapeTextBodyDir
import com.zoho.writer.docTree.styles.ZWShapeTextBodyHalign
import com.zoho.writer.docTree.styles.ZWShapeTextBodyListStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyParaStyle
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortion
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortionProps
import com.zoho.writer.docTree.styles.ZWShapeTextBodyPortionType
import com.zoho.writer.docTree.styles.ZWShapeTextBodyProps
import com.zoho.writer.docTree.styles.ZWShapeTextBoxAutoFit
import com.zoho.writer.docTree.styles.ZWShapeTextBoxAutoFitType
import com.zoho.writer.docTree.styles.ZWShapeTextBoxColumnLayout
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFont
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaFontFamily
import com.zoho.writer.docTree.styles.ZWShapeTextBoxParaRef
import com.zoho.writer.docTree.styles.ZWShapeTextCharacterListText
import com.zoho.writer.docTree.styles.ZWShapeTextListType
import com.zoho.writer.docTree.styles.ZWShapeTextNumberedListText
import com.zoho.writer.docTree.styles.ZWShapeTextNumberedListType
import com.zoho.writer.docTree.styles.ZWShapeTextParaListBulletData
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacing
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacingType
import com.zoho.writer.docTree.styles.ZWShapeTextParaSpacingValue
import com.zoho.writer.docTree.styles.ZWShapeTextParaStyles
import com.zoho.writer.docTree.styles.ZWShapeUnderline
import com.zoho.writer.docTree.styles.ZWShapeValign
import com.zoho.writer.docTree.styles.ZWShapeWrap
import com.zoho.writer.docTree.styles.ZWShapeWritingMode

/**
 * Maps the full MS text model object tree (MSTextBody hierarchy) to ZW text body
 * types.
 *
 * ## Mandatory Property Fallback Chain (NEVER null for size, fill, font)
 *
 * **Size** (resolved from 6 sources):
 * 1. endParaRPr.sz (end paragraph run properties)
 * 2. pPr.defRPr.sz (paragraph-level default run properties)
 * 3. lvlPPr.defRPr.sz (list-level paragraph properties default run properties)
 * 4. defPPr.defRPr.sz (list style default paragraph properties)
 * 5. txDef.lstStyle.defPPr.defRPr.sz (theme text default)
 * 6. Hard default: 18pt
 *
 * **Fill** (resolved from 6 sources):
 * 1. endParaRPr fill
 * 2. pPr.defRPr fill
 * 3. lvlPPr.defRPr fill
 * 4. defPPr.defRPr fill
 * 5. MSFontReference (theme font reference resolution)
 * 6. Hard default: theme dk1 color
 *
 * **Font** (resolved from 6 sources):
 * 1. endParaRPr font (latin/ea/cs/sym)
 * 2. pPr.defRPr font
 * 3. lvlPPr.defRPr font
 * 4. defPPr.defRPr font
 * 5. MSFontReference (idx "major" → major theme font, otherwise minor theme font)
 * 6. Hard default: theme minor font at ref=minor
 *
 * ## Explicit vs Synthetic Portion Property Resolution
 *
 * For each TEXT RUN (MSTextRun) or LINEBREAK (MSTextBreak):
 * - Map actual rPr properties → **explicit properties** (empty if no explicit props)
 * - Compute mandatory properties by walking the full fallback chain
 * - Set mandatory properties on portion props without overwriting explicit ones
 *   (only set if explicit value is null, never overwrite)
 *
 * For **FIELD** elements (MSTextField):
 * - Same as above: map actual rPr + compute mandatory properties
 * - non-empty msText from the field element becomes the portion text
 *
 * When NO run elements exist:
 * - Create a **synthetic portion** with ONLY mandatory properties
 * - No text, no explicit props — just the 3 mandatory properties resolved from:
 *   endParaRPr → pPr.defRPr → lvlPPr.defRPr → defPPr.defRPr → txDef → hard defaults
 *
 * ## Paragraph Style Resolution (listStyle and defPrProps)
 *
 * For each paragraph (list level), two sections are populated:
 *
 * **listStyle** — bullet/numbering and the bullet's own font, color and size:
 * - buNone → null list style
 * - buChar → CHARACTER bullet with icon char
 * - buAutoNum → NUMBER bullet with autoNumberType + startFrom + prefix/suffix
 * - buFont → bullet font family (null when buFontTx is present)
 * - buClr → bullet color (null when buClrTx is present)
 * - buBlip → picture bullet (error logged)
 * - buSzPts/buSzPct → bullet size (null when buSzTx is present)
 *
 * **defPrProps** — ONLY non-bullet portion properties (size, fill, font, bold, italic, etc.):
 * - Extracted from MSTextParagraphProperties.defRPr
 * - Mapped via mapPortionProps()
 * - Does NOT include indent, align, spacing (those are paragraph-level, not defRPr)
 *
 * ## Unsupported Properties (logged as errors)
 *
 * - Picture fill (blipFill) and group fill (grpFill) on a text run → error logged
 * - Picture bullet (buBlip) → error logged
 */
class SmartArtTextMapper(
    private val docxToZdocObj: DocxToZdocConversion,
    private val shapeMapper: SmartArtShapeMapper
) {

    private val conversionLogger = docxToZdocObj.conversionLogger

    // Cache txDef — computed once, reused for all paragraph fallback-chain resolutions.
    private val txDef by lazy { docxToZdocObj.msTheme?.msObjectDefaults?.msTxDef }
    /**
     * msTheme is read at the first fallback resolution, not at construction, and the value is kept
     * for this mapper's lifetime.
     */
    private val txDefDefPPrRPr by lazy { txDef?.msLstStyle?.msDefPPr?.msDefRPr }

    companion object {
        /** EMU (English Metric Units) to pixel conversion factor: 1 inch = 914400 EMU, 1 inch = 96 px. */
        private const val EMU_TO_PX = 9525.0

        /** Hundredths of a point to point: 1pt = 100 hundredths. */
        private const val HUNDREDTHS_PT_TO_PT = 100f

        /** OOXML degree-of-rotation unit to degrees: 1 degree = 60000 OOXML units. */
        private const val ANGLE_TO_DEG = 60000f

        /** OOXML spacing percentage divisor: 1000 units = 1%. */
        private const val SPC_PCT_DIVISOR = 1000f

        /** Divisor applied to character spacing and to spacing points. */
        private const val SPC_PTS_DIVISOR = 75f

        /** OOXML baseline percentage divisor: 1000 units = 1%. */
        private const val BASELINE_DIVISOR = 1000f

        /**
         * Parses an autofit value. A value ending in '%' is scaled to thousandths of a percent;
         * any other value is read as an integer. Returns null if it cannot be parsed.
         */
        private fun parseAutoFitPercent(value: String): Int? =
            if (value.endsWith('%')) value.trimEnd('%').toFloatOrNull()?.let { (it * 1000f).toInt() }
            else value.toIntOrNull()
    }

    /**
     * Maps the full [MSTextBody] tree to [ZWShapeTextBody].
     * Processes bodyProps, listStyles, and each paragraph with the mandatory fallback chain.
     * Null in → null out. Empty paragraphs list → null shapeTextParas (not empty list).
     * Any exception is logged and null is returned.
     */
    fun mapTextBody(msTextBody: MSTextBody?, shapeStyle: MSShapeStyle?): ZWShapeTextBody? {
        if (msTextBody == null) return null
        // Any exception, including one from a single paragraph, drops the whole text body.
        return try {
            ZWShapeTextBody().apply {
                shapeTextBodyProps = mapTextBodyProps(msTextBody.msBodyPr)
                shapeTextParaStyle = mapListStyles(msTextBody.msLstStyle)
                // Every paragraph is resolved against this body's own lstStyle.
                val paras = msTextBody.msParagraphs.map { mapParagraph(it, msTextBody.msLstStyle, shapeStyle) }.toMutableList()
                // An empty paragraph list is stored as null, not as an empty list.
                shapeTextParas = paras.ifEmpty { null }
            }
        } catch (e: Exception) {
            conversionLogger.printError("SmartArtTextMapper.mapTextBody: ${e.message}", e)
            null
        }
    }

    /**
     * Maps body properties from [MSTextBodyProperties] to [ZWShapeTextBodyProps].
     * Handles: vertical alignment, insets, columns, wrap mode, writing mode,
     * auto-fit (normAutoFit/spAutoFit/noAutofit), rotation, direction, spacing.
     * Returns null if all properties are default/unset (avoids setting empty props).
     */
    fun mapTextBodyProps(bodyPr: MSTextBodyProperties?): ZWShapeTextBodyProps? {
        if (bodyPr == null) return null
        // The built props are discarded, and null is returned, when every field stays null.
        return ZWShapeTextBodyProps().apply {
            // anchor is compared lower-cased. "dist" and "just" map to Top, and unknown values
            // leave valign null.
            valign = when (bodyPr.anchor?.lowercase()) {
                "b" -> ZWShapeValign.Bottom.value
                "t" -> ZWShapeValign.Top.value
                "ctr" -> ZWShapeValign.Middle.value
                "dist", "just" -> ZWShapeValign.Top.value
                else -> null
            }
            if (bodyPr.lIns != null || bodyPr.tIns != null || bodyPr.rIns != null || bodyPr.bIns != null) {
                // Each inset side converts on its own: 91440 EMU → 9.6 px. Absent sides stay null.
                inset = ZWShapeGradientOffset(
                    bodyPr.lIns?.let { (it / EMU_TO_PX).toFloat() },
                    bodyPr.tIns?.let { (it / EMU_TO_PX).toFloat() },
                    bodyPr.rIns?.let { (it / EMU_TO_PX).toFloat() },
                    bodyPr.bIns?.let { (it / EMU_TO_PX).toFloat() }
                )
            }
            if (bodyPr.numCol != null || bodyPr.spcCol != null) {
                // spcCol alone still produces a layout with numCol 1. spcCol is truncated to whole
                // pixels: 100000 EMU → 10.49 → 10.
                column = ZWShapeTextBoxColumnLayout(
                    bodyPr.numCol ?: 1,
                    bodyPr.spcCol?.let { (it / EMU_TO_PX).toInt() }
                )
            }
            wrap = when (bodyPr.wrap?.lowercase()) {
                "none" -> ZWShapeWrap.None.value
                "square" -> ZWShapeWrap.Rect.value
                else -> null
            }
            // "vert", "vert270" and "eaVert" all collapse to Vertical; only "wordArtVert" gives
            // Stack.
            writingMode = when (bodyPr.vert?.lowercase()) {
                "horz" -> ZWShapeWritingMode.Horizontal.value
                "vert" -> ZWShapeWritingMode.Vertical.value
                "vert270" -> ZWShapeWritingMode.Vertical.value
                "eavert" -> ZWShapeWritingMode.Vertical.value
                "wordartvert" -> ZWShapeWritingMode.Stack.value
                else -> null
            }
            when {
                // Only the first present autofit element is used, in the order normAutofit,
                // spAutoFit, noAutofit.
                bodyPr.msNormAutofit != null -> {
                    val normAutoFit = bodyPr.msNormAutofit!!
                    // fontScale "62.5%" → 62500 → 62.5, and "62500" also gives 62.5. An unparsable
                    // string nulls only that one value.
                    val scale = normAutoFit.fontScale?.let { parseAutoFitPercent(it) }?.let { it / SPC_PCT_DIVISOR }
                    val reduction = normAutoFit.lnSpcReduction?.let { parseAutoFitPercent(it) }?.let { it / SPC_PCT_DIVISOR }
                    autoFit = ZWShapeTextBoxAutoFit(
                        ZWShapeTextBoxAutoFitType.Normal.value,
                        NormalAutoFit(scale, reduction)
                    )
                }
                bodyPr.msSpAutoFit != null -> autoFit = ZWShapeTextBoxAutoFit(ZWShapeTextBoxAutoFitType.Shape.value)
                bodyPr.msNoAutofit != null -> autoFit = ZWShapeTextBoxAutoFit(ZWShapeTextBoxAutoFitType.None.value)
            }
            // rot 5400000 → 90 degrees.
            rotate = bodyPr.rot?.let { it / ANGLE_TO_DEG }
            // rtlCol false sets Left_To_Right explicitly rather than leaving direction null.
            direction = bodyPr.rtlCol?.let { if (it) ZWShapeDirection.Right_To_Left.value else ZWShapeDirection.Left_To_Right.value }
            // A false or absent spcFirstLastPara sets nothing.
            if (bodyPr.spcFirstLastPara == true) {
                spcProps = ZWShapeParaSpacingProps(true, true)
            }
        }.takeIf { it.valign != null || it.inset != null || it.column != null || it.wrap != null
                   || it.writingMode != null || it.autoFit != null || it.rotate != null
                   || it.direction != null || it.spcProps != null }
    }

    /**
     * Maps [MSTextListStyle] (defPPr and lvl1pPr through lvl9pPr) to list of [ZWShapeTextParaStyles].
     * defPPr is mapped with a null level, lvl1pPr..lvl9pPr with levels 0-8; absent entries are skipped.
     * Returns null if the entire list has no styles.
     */
    fun mapListStyles(lstStyle: MSTextListStyle?): List<ZWShapeTextParaStyles>? {
        if (lstStyle == null) return null
        val listStyles = mutableListOf<ZWShapeTextParaStyles>()
        // defPPr, when present, is always the first entry, followed by the levels in ascending
        // order.
        lstStyle.msDefPPr?.let { listStyles.add(mapParaStyleToListLevel(it, null)) }
        lstStyle.msLvl1pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 0)) }
        lstStyle.msLvl2pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 1)) }
        lstStyle.msLvl3pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 2)) }
        lstStyle.msLvl4pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 3)) }
        lstStyle.msLvl5pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 4)) }
        lstStyle.msLvl6pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 5)) }
        lstStyle.msLvl7pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 6)) }
        lstStyle.msLvl8pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 7)) }
        lstStyle.msLvl9pPr?.let { listStyles.add(mapParaStyleToListLevel(it, 8)) }
        return listStyles.ifEmpty { null }?.toMutableList()
    }

    /**
     * Maps a single [MSTextParagraphProperties] to a [ZWShapeTextParaStyles] for a list level.
     * Includes: halign, level, margin, indent, dir, spacing, listStyle (bullet), defPrProps.
     */
    private fun mapParaStyleToListLevel(pPr: MSTextParagraphProperties, level: Int?): ZWShapeTextParaStyles {
        return ZWShapeTextParaStyles().apply {
            this.halign = mapHalign(pPr.algn)
            // Level comes from the list-style slot (null for defPPr, 0-8 for lvl1pPr-lvl9pPr), not
            // from pPr.lvl.
            this.level = level
            this.margin = mapParaMargins(pPr)
            this.indent = pPr.indent?.let { (it / EMU_TO_PX).toFloat() }
            this.dir = mapParaDir(pPr.rtl)
            this.spacing = mapParaSpacing(pPr)
            this.listStyle = mapBulletStyle(pPr)
            this.defPrProps = pPr.msDefRPr?.let { mapPortionProps(it) }
        }
    }

    /**
     * Maps a single [MSTextParagraph] to [ZWShapeContentParagraph].
     * Processes paragraph props, end paragraph run props, and all run elements
     * with the full mandatory fallback chain.
     */
    fun mapParagraph(
        msPara: MSTextParagraph,
        lstStyle: MSTextListStyle?,
        shapeStyle: MSShapeStyle?
    ): ZWShapeContentParagraph {
        return ZWShapeContentParagraph().apply {
            this.style = mapParaStyle(msPara.msPPr)
            // ─── Resolve the list-level properties for this paragraph's level (sources 3 & 4) ───
            // lvlPPr = the list-level style matching the paragraph's level (lvl1pPr through lvl9pPr)
            // defPPr = the list style's default paragraph properties (used only when lvlPPr is absent)
            val lvl = msPara.msPPr?.lvl ?: 0
            // lvl is zero-based: 0 selects lvl1pPr and 7 selects lvl8pPr. 8, or any value not
            // listed, selects lvl9pPr.
            val lvlPPr = when (lvl) {
                0 -> lstStyle?.msLvl1pPr
                1 -> lstStyle?.msLvl2pPr
                2 -> lstStyle?.msLvl3pPr
                3 -> lstStyle?.msLvl4pPr
                4 -> lstStyle?.msLvl5pPr
                5 -> lstStyle?.msLvl6pPr
                6 -> lstStyle?.msLvl7pPr
                7 -> lstStyle?.msLvl8pPr
                else -> lstStyle?.msLvl9pPr
            }
            // Sources 3 and 4 are exclusive. defPPr.defRPr is consulted only when this level has
            // no lvlPPr, and a lvlPPr without defRPr still blocks it.
            val defPPr = if (lvlPPr == null) lstStyle?.msDefPPr else null

            // ─── Extract the 4 paragraph-level run-property fallback sources ───
            val endParaRPr = msPara.msEndParaRPr
            val pPrDefRPr = msPara.msPPr?.msDefRPr
            val levelDefRPr = lvlPPr?.msDefRPr
            val defPPrDefRPr = defPPr?.msDefRPr

            // ─── Compute the 3 mandatory properties and fill them into the paragraph style where missing ───
            // Resolved through the full chain (endParaRPr → pPr → lvlPPr → defPPr → theme → hardcoded).
            val mandatoryDefPrProps = resolveMandatoryPortionProps(endParaRPr, pPrDefRPr, levelDefRPr, defPPrDefRPr, shapeStyle)
            // A paragraph without pPr still gets a style here, so every paragraph carries
            // defPrProps with size, fill and font set.
            val pStyle = this.style ?: ZWShapeTextBodyParaStyle().also { this.style = it }
            val existingDefPrProps = pStyle.defPrProps
            // Explicit values mapped from pPr.defRPr by mapParaStyle are kept here, so for the
            // paragraph style pPr.defRPr beats endParaRPr. The synthetic portion below takes
            // endParaRPr first instead.
            if (existingDefPrProps == null) {
                pStyle.defPrProps = mandatoryDefPrProps
            } else {
                if (existingDefPrProps.size == null) existingDefPrProps.size = mandatoryDefPrProps.size
                if (existingDefPrProps.fill == null) existingDefPrProps.fill = mandatoryDefPrProps.fill
                if (existingDefPrProps.font == null) existingDefPrProps.font = mandatoryDefPrProps.font
            }
            val portions = mutableListOf<ZWShapeTextBodyPortion>()
            msPara.msRunElements?.forEach { element ->
                when (element) {
                    is MSTextRun -> portions.add(ZWShapeTextBodyPortion().apply {
                        this.text = element.msText.value
                        // Run props use the run's own rPr as chain source 1 in place of
                        // endParaRPr, so endParaRPr never reaches run, break or field portions.
                        // With a null rPr the chain starts at pPr.defRPr.
                        this.props = resolvePortionProps(element.msRPr, pPrDefRPr, levelDefRPr, defPPrDefRPr, shapeStyle)
                    })
                    is MSTextBreak -> portions.add(ZWShapeTextBodyPortion().apply {
                        // A break becomes a "\n" portion of Linebreak type and still receives the
                        // full mandatory props.
                        this.text = "\n"
                        this.setZWShapeTextBodyPortionType(ZWShapeTextBodyPortionType.Linebreak)
                        this.props = resolvePortionProps(element.msRPr, pPrDefRPr, levelDefRPr, defPPrDefRPr, shapeStyle)
                    })
                    is MSTextField -> portions.add(ZWShapeTextBodyPortion().apply {
                        // An empty field text becomes null, not "".
                        this.text = element.msText?.takeIf { it.isNotEmpty() }
                        this.setZWShapeTextBodyPortionType(ZWShapeTextBodyPortionType.Field)
                        this.props = resolvePortionProps(element.msRPr, pPrDefRPr, levelDefRPr, defPPrDefRPr, shapeStyle)
                    })
                }
            }
            // ─── Synthetic portion when no run elements exist ───
            // When the paragraph has no runs/breaks/fields, create a single portion with only text=null and zWShapeTextBodyPortionType=null.
            // Its props hold ONLY the 3 mandatory properties (size, fill, font) resolved from the fallback chain.
            // Explicit properties (bold, italic, fontweight, underline, strike, cap, space, baseline, stroke, effects, highlight)
            // are NOT set on this portion — they remain null.
            if (portions.isEmpty()) {
                portions.add(ZWShapeTextBodyPortion().apply {
                    // This portion uses endParaRPr as source 1, unlike the run portions above.
                    this.props = resolveMandatoryPortionProps(endParaRPr, pPrDefRPr, levelDefRPr, defPPrDefRPr, shapeStyle)
                })
            }
            this.portions = portions.toMutableList()
        }
    }

    /**
     * Maps [MSTextParagraphProperties] (pPr) to [ZWShapeTextBodyParaStyle].
     * Handles: halign, level, margin, indent, direction, spacing, listStyle (bullet),
     * defPrProps (default run properties).
     * Returns null if pPr is null.
     */
    fun mapParaStyle(pPr: MSTextParagraphProperties?): ZWShapeTextBodyParaStyle? {
        if (pPr == null) return null
        return ZWShapeTextBodyParaStyle().apply {
            this.halign = mapHalign(pPr.algn)
            // pPr.lvl is copied as-is and stays null when absent, while mapParagraph treats an
            // absent lvl as 0.
            this.level = pPr.lvl
            this.margin = mapParaMargins(pPr)
            this.indent = pPr.indent?.let { (it / EMU_TO_PX).toFloat() }
            this.dir = mapParaDir(pPr.rtl)
            this.spacing = mapParaSpacing(pPr)
            this.listStyle = mapBulletStyle(pPr)
            this.defPrProps = pPr.msDefRPr?.let { mapPortionProps(it) }
        }
    }

    /**
     * Maps [MSTextCharacterProperties] to [ZWShapeTextBodyPortionProps].
     * Handles: size, bold, fontweight, italic, underline, strike, cap, space,
     * baseline, fill (solid/gradient/none/pattern/blip/grp), stroke, effects,
     * highlight, and font family.
     *
     * If a property is explicitly present → map its value.
     * If a property is absent (null) → return null for that property (caller may set fallback).
     * Returns null if the input rPr is null.
     */
    fun mapPortionProps(rPr: MSTextCharacterProperties?): ZWShapeTextBodyPortionProps? {
        if (rPr == null) return null
        return ZWShapeTextBodyPortionProps().apply {
            // sz is in hundredths of a point: 1800 → 18.0.
            this.size = rPr.sz?.let { it / HUNDREDTHS_PT_TO_PT }
            val bold = rPr.b
            this.bold = bold
            // fontweight follows b: true → Bold, false → Normal, and absent leaves both null.
            this.fontweight = when (bold) {
                true -> ZWShapeFontweight.Bold.value
                false -> ZWShapeFontweight.Normal.value
                null -> null
            }
            this.italic = rPr.i
            val uVal = rPr.u?.lowercase()
            // Any underline value other than "none" maps to Single, so "dbl" and "wavy" both
            // become Single.
            this.underline = when {
                uVal == "none" -> ZWShapeUnderline.None.value
                uVal != null -> ZWShapeUnderline.Single.value
                else -> null
            }
            val strikeVal = rPr.strike?.lowercase()
            // Any strike value other than "noStrike" (compared lower-cased) becomes Single, so
            // "dblStrike" also maps to Single.
            this.strike = when {
                strikeVal == "nostrike" -> ZWShapeStrike.None.value
                strikeVal != null -> ZWShapeStrike.Single.value
                else -> null
            }
            this.cap = when (rPr.cap?.lowercase()) {
                "none" -> ZWShapeCap.None.value
                "small" -> ZWShapeCap.Smallcaps.value
                "all" -> ZWShapeCap.Allcaps.value
                else -> null
            }
            // spc 150 → 2.0 with the divisor of 75.
            this.space = rPr.spc?.let { it / SPC_PTS_DIVISOR }
            // baseline is in thousandths of a percent: 30000 → 30 → 0.3.
            this.baseline = rPr.baseline?.let { it / BASELINE_DIVISOR / 100f }
            // Branch order sets precedence when several fill elements are present: noFill, then
            // solid, gradient, pattern. Pattern keeps only the fill type, with no colours.
            this.fill = when {
                rPr.msNoFill != null -> ZWShapeFill(fillType = ZWShapeFillType.None.value)
                rPr.msSolidFill != null -> shapeMapper.mapSolidFill(rPr.msSolidFill)
                rPr.msGradFill != null -> shapeMapper.mapGradientFill(rPr.msGradFill)
                rPr.msPattFill != null -> ZWShapeFill(fillType = ZWShapeFillType.Pattern.value)
                // Blip and group fills leave fill null. resolvePortionProps then fills it from the
                // chain, where resolveFillFromRPr ignores these kinds and moves on to the next
                // source.
                rPr.msBlipFill != null -> {
                    conversionLogger.printError("SmartArt text: blipFill (picture fill) on text run is not supported", null)
                    null
                }
                rPr.msGrpFill != null -> {
                    conversionLogger.printError("SmartArt text: grpFill (group fill) on text run is not supported", null)
                    null
                }
                else -> null
            }
            this.stroke = rPr.msLn?.let { shapeMapper.mapStroke(it) }
            this.effects = rPr.msEffectLst?.let { shapeMapper.mapEffects(it) }
            this.highlight = rPr.msHighlight?.let { mapHighlightFromMSColor(it) }
            this.font = mapFonts(rPr)
        }
    }

    // ---- Mandatory property resolution (always returns non-null for size, fill, font) ----

    /**
     * Resolves the 3 mandatory text portion properties (size, fill, font) by walking
     * the full fallback chain:
     *
     * 1. endParaRPr       — end paragraph run properties
     * 2. pPr.defRPr        — paragraph-level default run properties
     * 3. lvlPPr.defRPr     — list-level paragraph props default run props
     * 4. defPPr.defRPr     — list style default paragraph properties
     * 5. size: txDef.lstStyle.defPPr.defRPr; fill/font: shape style font reference
     * 6. Hard defaults     — 18pt, theme dk1 color, theme minor font
     *
     * Returns a [ZWShapeTextBodyPortionProps] with all 3 fields guaranteed non-null.
     */
    internal fun resolveMandatoryPortionProps(
        endParaRPr: MSTextCharacterProperties?,
        pPrDefRPr: MSTextCharacterProperties?,
        levelDefRPr: MSTextCharacterProperties?,
        defPPrDefRPr: MSTextCharacterProperties?,
        shapeStyle: MSShapeStyle?
    ): ZWShapeTextBodyPortionProps {
        val props = ZWShapeTextBodyPortionProps()

        // ─── Size resolution ───
        // Sources 1-4: endParaRPr.sz → pPr.defRPr.sz → lvlPPr.defRPr.sz → defPPr.defRPr.sz
        // Source 5:    theme text default; source 6: 18pt
        val sizeFromChain =
            endParaRPr?.sz?.let { it.toFloat() / HUNDREDTHS_PT_TO_PT }
                ?: pPrDefRPr?.sz?.let { it.toFloat() / HUNDREDTHS_PT_TO_PT }
                ?: levelDefRPr?.sz?.let { it.toFloat() / HUNDREDTHS_PT_TO_PT }
                ?: defPPrDefRPr?.sz?.let { it.toFloat() / HUNDREDTHS_PT_TO_PT }
        // Theme text defaults apply only when none of the four rPr sources has sz. 18pt applies
        // when txDef has no size either.
        props.size = sizeFromChain
            ?: txDefDefPPrRPr?.sz?.let { it.toFloat() / HUNDREDTHS_PT_TO_PT }
            ?: 18f

        // ─── Fill resolution (full fallback chain to theme) ───
        // Sources 1-4: same as size chain (strict rPr walk)
        // Source 5:  MSFontReference → shapeMapper.resolveMandatoryFill(fontRef)
        // Source 6:  resolveThemeDk1Fill
        props.fill = resolveFillFromRPr(endParaRPr)
            ?: resolveFillFromRPr(pPrDefRPr)
            ?: resolveFillFromRPr(levelDefRPr)
            ?: resolveFillFromRPr(defPPrDefRPr)
            ?: shapeMapper.resolveMandatoryFill(shapeStyle?.msFontRef)
            ?: shapeMapper.resolveThemeDk1Fill()

        // ─── Font resolution ───
        // Sources 1-4: same as size chain (strict rPr walk)
        // Source 5:  MSFontReference resolution (idx major → major theme, otherwise minor theme)
        // Source 6:  Theme minor font default (hard default)
        var resolvedFont: ZWShapeTextBoxParaFont? = if (endParaRPr != null) mapFonts(endParaRPr) else null
        // Each source counts only if mapFonts finds a latin, ea, cs or sym element. An rPr without
        // any of them passes to the next source.
        if (resolvedFont == null) resolvedFont = pPrDefRPr?.let { mapFonts(it) }
        if (resolvedFont == null) resolvedFont = levelDefRPr?.let { mapFonts(it) }
        if (resolvedFont == null) resolvedFont = defPPrDefRPr?.let { mapFonts(it) }
        if (resolvedFont == null) {
            val fontRef = shapeStyle?.msFontRef
            if (fontRef != null) {
                // Theme fonts are read from the converted document's style, not from the msTheme
                // that supplies txDef.
                val theme = docxToZdocObj.zwDocument.style.theme.font
                // idx is compared lower-cased. Only "major" picks the major font; every other idx
                // value picks minor. A theme font without a latin name falls back to "Calibri".
                val (refVal, fontName) = when (fontRef.idx.lowercase()) {
                    "major" -> ZWShapeTextBoxParaRef.Major.value to (theme.major?.latin ?: "Calibri")
                    else -> ZWShapeTextBoxParaRef.Minor.value to (theme.minor?.latin ?: "Calibri")
                }
                resolvedFont = ZWShapeTextBoxParaFont(
                    ref = refVal,
                    fontFamily = ZWShapeTextBoxParaFontFamily(name = fontName)
                )
            }
            // Reached only when the shape style has no font reference. The result matches the
            // non-major fontRef case.
            if (resolvedFont == null) {
                val theme = docxToZdocObj.zwDocument.style.theme.font
                resolvedFont = ZWShapeTextBoxParaFont(
                    ref = ZWShapeTextBoxParaRef.Minor.value,
                    fontFamily = ZWShapeTextBoxParaFontFamily(name = theme.minor?.latin ?: "Calibri")
                )
            }
        }
        props.font = resolvedFont
        return props
    }

    /**
     * Maps a [MSTextCharacterProperties] into a [ZWShapeTextBodyPortionProps]
     * and then ensures all 3 mandatory properties (size, fill, font) are set.
     * If rPr is null, returns the full set of mandatory properties as fallback.
     *
     * This function is used for each TEXT RUN, LINEBREAK, and FIELD element.
     * Explicit properties are mapped from rPr; mandatory properties are resolved
     * via the fallback chain with rPr as its first source.
     */
    private fun resolvePortionProps(
        rPr: MSTextCharacterProperties?,
        pPrDefRPr: MSTextCharacterProperties?,
        levelDefRPr: MSTextCharacterProperties?,
        defPPrDefRPr: MSTextCharacterProperties?,
        shapeStyle: MSShapeStyle?
    ): ZWShapeTextBodyPortionProps {
        // ─── Step 1: Map the explicit rPr properties ───
        // This produces the "explicit properties" portion — any property set in XML.
        val props = mapPortionProps(rPr) ?: ZWShapeTextBodyPortionProps()
        // ─── Step 2: Compute the 3 mandatory properties ───
        // Run the fallback chain to guarantee that size, fill, and font are NEVER null.
        val mandatory = resolveMandatoryPortionProps(rPr, pPrDefRPr, levelDefRPr, defPPrDefRPr, shapeStyle)
        // ─── Step 3: Set mandatory properties only where explicit value is null ───
        // If a property is explicitly set, keep it; otherwise insert the mandatory value.
        if (props.size == null) props.size = mandatory.size
        // Explicit values from mapPortionProps are never overwritten. An explicit noFill counts as
        // set and is kept.
        if (props.fill == null) props.fill = mandatory.fill
        if (props.font == null) props.font = mandatory.font
        return props
    }

    /**
     * Extracts a [ZWShapeFill] from a [MSTextCharacterProperties] rPr,
     * but only if the fill element is explicitly present. Returns null otherwise.
     * Used by [resolveMandatoryPortionProps] to walk the fallback chain.
     */
    private fun resolveFillFromRPr(rPr: MSTextCharacterProperties?): ZWShapeFill? {
        if (rPr == null) return null
        return when {
            // Same precedence as mapPortionProps, but blip and group fills are not logged here and
            // give null, so the chain continues to the next source.
            rPr.msNoFill != null -> ZWShapeFill(fillType = ZWShapeFillType.None.value)
            rPr.msSolidFill != null -> shapeMapper.mapSolidFill(rPr.msSolidFill)
            rPr.msGradFill != null -> shapeMapper.mapGradientFill(rPr.msGradFill)
            rPr.msPattFill != null -> ZWShapeFill(fillType = ZWShapeFillType.Pattern.value)
            else -> null  // no usable fill element present at this level
        }
    }

    // ---- Paragraph property helpers ----

    /** Maps OOXML alignment values to ZW paragraph halign strings. */
    private fun mapHalign(algn: String?): String? = when (algn?.lowercase()) {
        "l"       -> ZWShapeTextBodyHalign.Left.value
        "ctr"     -> ZWShapeTextBodyHalign.Center.value
        "r"       -> ZWShapeTextBodyHalign.Right.value
        "just", "justlow", "dist", "thaidist" -> ZWShapeTextBodyHalign.Justify.value
        else      -> null
    }

    /** Maps RTL flag to ZW paragraph direction string. */
    private fun mapParaDir(rtl: Boolean?): String? = when (rtl) {
        true  -> ZWShapeTextBodyDir.Rtl.value
        false -> ZWShapeTextBodyDir.Ltr.value
        null  -> null
    }

    /** Maps paragraph margins (left/right) from EMU to pixels. */
    private fun mapParaMargins(pPr: MSTextParagraphProperties): ZWShapeGradientOffset? {
        // Only left and right margins are mapped; each side stays null independently.
        if (pPr.marL == null && pPr.marR == null) return null
        return ZWShapeGradientOffset(
            left  = pPr.marL?.let { (it / EMU_TO_PX).toFloat() },
            right = pPr.marR?.let { (it / EMU_TO_PX).toFloat() }
        )
    }

    /** Maps paragraph line spacing, space before, and space after. */
    private fun mapParaSpacing(pPr: MSTextParagraphProperties): ZWShapeTextParaSpacing? {
        val lnSpc  = mapSpacingValue(pPr.msLnSpc)
        val spcBef = mapSpacingValue(pPr.msSpcBef)
        val spcAft = mapSpacingValue(pPr.msSpcAft)
        // If all three are absent, the result is null rather than an empty spacing object.
        if (lnSpc == null && spcBef == null && spcAft == null) return null
        return ZWShapeTextParaSpacing(lnSpc, spcBef, spcAft)
    }

    /** Maps a single spacing element (percent or points) to [ZWShapeTextParaSpacingValue]. */
    private fun mapSpacingValue(spacing: MSTextSpacing?): ZWShapeTextParaSpacingValue? {
        if (spacing == null) return null
        return when {
            // spcPct wins over spcPts when both are set. spcPct 150000 → 150 → 1.5 as a ratio, and
            // spcPts 1800 → 24.0 with the divisor of 75.
            spacing.msSpcPct != null -> ZWShapeTextParaSpacingValue(
                type  = ZWShapeTextParaSpacingType.Percent.value,
                percent = (spacing.msSpcPct!!.value / SPC_PCT_DIVISOR) / 100f
            )
            spacing.msSpcPts != null -> ZWShapeTextParaSpacingValue(
                type  = ZWShapeTextParaSpacingType.Absolute.value,
                absolute = spacing.msSpcPts!!.value / SPC_PTS_DIVISOR
            )
            else -> null
        }
    }

    // ---- Bullet type mapper ----

    /**
     * Maps bullet/numbering properties from [MSTextParagraphProperties] to [ZWShapeTextBodyListStyle].
     * Handles: buNone, buChar, buAutoNum, buFont, buClr, buSz*, buBlip (error logged).
     * Returns null if buNone is present or no bullet info is defined.
     */
    private fun mapBulletStyle(pPr: MSTextParagraphProperties): ZWShapeTextBodyListStyle? {
        // buNone = no bullet (returns null)
        if (pPr.msBuNone != null) return null
        // buNone has already returned null above, overriding buChar and buAutoNum. buFontTx,
        // buClrTx and buSzTx count as bullet props, so a pPr holding only one of them yields a
        // list style whose fields are all null.
        val hasBullet = pPr.msBuChar != null || pPr.msBuAutoNum != null
        val hasBulletProps = pPr.msBuFont != null || pPr.msBuClr != null ||
            pPr.msBuSzPts != null || pPr.msBuSzPct != null ||
            pPr.msBuSzTx != null || pPr.msBuClrTx != null || pPr.msBuFontTx != null ||
            pPr.msBuBlip != null
        if (!hasBullet && !hasBulletProps) return null
        return ZWShapeTextBodyListStyle().apply {
            // Bullet data (character or number) — only from explicit buChar/buAutoNum
            this.bullet = when {
                // buChar wins over buAutoNum when both are present.
                pPr.msBuChar != null -> ZWShapeTextParaListBulletData(
                    type = ZWShapeTextListType.Character.value,
                    character = ZWShapeTextCharacterListText(pPr.msBuChar!!.char)
                )
                pPr.msBuAutoNum != null -> {
                    val autoNum = pPr.msBuAutoNum!!
                    val (numType, prefix, suffix) = mapAutoNumType(autoNum.type)
                    ZWShapeTextParaListBulletData(
                        type = ZWShapeTextListType.Number.value,
                        number = ZWShapeTextNumberedListText(
                            type = numType,
                            prefix = prefix,
                            suffix = suffix,
                            startat = autoNum.startAt
                        )
                    )
                }
                else -> null
            }
            // Bullet font/color come only from buFont/buClr; buFontTx/buClrTx leave them null.
            this.font  = if (pPr.msBuFontTx != null) null else pPr.msBuFont?.let { mapBulletFont(it) }
            // A buClrTx marker forces null even when buClr is also present; buFontTx does the same
            // for the font above.
            this.color = if (pPr.msBuClrTx != null) null else pPr.msBuClr?.let { mapColorFromMSColor(it) }
            // buBlip (picture bullet) is only logged as an error.
            if (pPr.msBuBlip != null) {
                conversionLogger.printError("SmartArt text: picture bullet (buBlip) encountered but unsupported — ZW model field is commented out", null)
            }
            // Bullet size: buSzPts → points (÷ 100), buSzPct → percent (÷ 1000 / 100),
            // buSzTx always → null (no fallback).
            this.size = when {
                // buSzTx takes precedence over the other two. buSzPts 1200 → 12.0, and buSzPct
                // "150000" → 150 → 1.5. A non-numeric pct value gives null.
                pPr.msBuSzTx != null -> null
                pPr.msBuSzPts != null -> pPr.msBuSzPts!!.value / HUNDREDTHS_PT_TO_PT
                pPr.msBuSzPct != null -> pPr.msBuSzPct!!.value.toFloatOrNull()?.let { (it / SPC_PCT_DIVISOR) / 100f }
                else -> null
            }
        }
    }

    /** Maps OOXML auto-number type string to (numberType, prefix, suffix) triple. */
    private fun mapAutoNumType(autoNumType: String): Triple<String, String?, String?> {
        // Roman is tested before Alpha, and "Uc"/"Lc" match anywhere in the name, ignoring case.
        // For example, "romanUcPeriod" → Ucroman, "alphaLcParenR" → Lcalphabet, and anything else,
        // such as "arabicPeriod", → Numeric.
        val type = when {
            autoNumType.contains("Roman", ignoreCase = true) && autoNumType.contains("Uc", ignoreCase = true) -> ZWShapeTextNumberedListType.Ucroman.value
            autoNumType.contains("Roman", ignoreCase = true) && autoNumType.contains("Lc", ignoreCase = true) -> ZWShapeTextNumberedListType.Lcroman.value
            autoNumType.contains("Alpha", ignoreCase = true) && autoNumType.contains("Uc", ignoreCase = true) -> ZWShapeTextNumberedListType.Ucalphabet.value
            autoNumType.contains("Alpha", ignoreCase = true) && autoNumType.contains("Lc", ignoreCase = true) -> ZWShapeTextNumberedListType.Lcalphabet.value
            else -> ZWShapeTextNumberedListType.Numeric.value
        }
        // Only "ParenBoth" yields both a prefix "(" and a suffix ")". An unmatched ending such as
        // "arabicPlain" gives neither.
        val suffix = when {
            autoNumType.endsWith("ParenBoth", ignoreCase = true) -> ")"
            autoNumType.endsWith("ParenR", ignoreCase = true) -> ")"
            autoNumType.endsWith("Period", ignoreCase = true) -> "."
            autoNumType.endsWith("DbPeriod", ignoreCase = true) -> "."
            autoNumType.endsWith("Minus", ignoreCase = true) -> "-"
            else -> null
        }
        val prefix = when {
            autoNumType.endsWith("ParenBoth", ignoreCase = true) -> "("
            else -> null
        }
        return Triple(type, prefix, suffix)
    }

    /** Converts bullet font to [ZWShapeTextBoxParaFont]. */
    private fun mapBulletFont(msFont: MSTextFont): ZWShapeTextBoxParaFont {
        // +mn-lt/+mj-lt are not resolved for bullet fonts; typeface is used as-is.
        return ZWShapeTextBoxParaFont(
            fontFamily = ZWShapeTextBoxParaFontFamily(
                name = msFont.typeface,
                charset = msFont.charset?.toInt()
            )
        )
    }

    /** Dispatches [MSColor] to the appropriate color mapper in [SmartArtShapeMapper]. */
    private fun mapColorFromMSColor(msColor: MSColor): ZWShapeSolidFillColor? {
        // Branch order sets precedence when several colour kinds are present: scheme, sRGB,
        // system, scRGB, HSL, preset.
        return when {
            msColor.msSchemeClr != null -> shapeMapper.mapSchemeColor(msColor.msSchemeClr)
            msColor.msSrgbClr != null -> shapeMapper.mapSrgbColor(msColor.msSrgbClr)
            msColor.msSysClr != null -> shapeMapper.mapSysColor(msColor.msSysClr)
            msColor.msScrgbClr != null -> shapeMapper.mapScrgbColor(msColor.msScrgbClr)
            msColor.msHslClr != null -> shapeMapper.mapHslColor(msColor.msHslClr)
            msColor.msPrstClr != null -> shapeMapper.mapPrstColor(msColor.msPrstClr)
            else -> null
        }
    }

    /** Maps highlight [MSColor] to a solid fill [ZWShapeFill]. */
    private fun mapHighlightFromMSColor(msColor: MSColor): ZWShapeFill? {
        // An unrecognised colour kind gives no highlight rather than an empty fill.
        val solidColor = mapColorFromMSColor(msColor) ?: return null
        return ZWShapeFill(
            fillType = ZWShapeFillType.Solid.value,
            solidFill = ZWShapeSolidFill(solidColor)
        )
    }

    // ---- Font mapper ----

    /**
     * Maps font family properties (latin/ea/cs/sym) from [MSTextCharacterProperties]
     * to [ZWShapeTextBoxParaFont].
     *
     * Handles theme font references (+mn-lt/+mj-lt) where applicable:
     * - `+mn-lt` → minor theme font + ref=minor
     * - `+mj-lt` → major theme font + ref=major
     *
     * Note: MSFontReference on shape or style triggers the theme reference resolution
     * at a higher level (in resolveMandatoryPortionProps), not in mapFonts itself.
     *
     * Returns null if no font elements are present.
     */
    private fun mapFonts(rPr: MSTextCharacterProperties): ZWShapeTextBoxParaFont? {
        // Returns null only when all four font elements are absent. That null is what lets the
        // fallback chain in resolveMandatoryPortionProps advance to the next source.
        if (rPr.msLatin == null && rPr.msEa == null && rPr.msCs == null && rPr.msSym == null) return null

        val font = ZWShapeTextBoxParaFont()

        // Resolve theme references
        val resolvedLatin = rPr.msLatin ?: rPr.msEa ?: rPr.msCs
        if (resolvedLatin != null) {
            // Only the exact strings "+mn-lt" and "+mj-lt" are treated as theme references and set
            // ref. Any other typeface, including other "+" forms, is used verbatim, and a null
            // typeface becomes "Calibri".
            val latinName = when (resolvedLatin.typeface) {
                "+mn-lt" -> {
                    font.ref = ZWShapeTextBoxParaRef.Minor.value
                    docxToZdocObj.zwDocument.style.theme.font.minor?.latin ?: "Calibri"
                }
                "+mj-lt" -> {
                    font.ref = ZWShapeTextBoxParaRef.Major.value
                    docxToZdocObj.zwDocument.style.theme.font.major?.latin ?: "Calibri"
                }
                else -> resolvedLatin.typeface ?: "Calibri"
            }
            font.fontFamily = ZWShapeTextBoxParaFontFamily(
                name = latinName,
                charset = resolvedLatin.charset?.toInt()
            )
        }
        if (rPr.msSym != null) {
            font.symbol = ZWShapeTextBoxParaFontFamily(
                name = rPr.msSym!!.typeface,
                charset = rPr.msSym!!.charset?.toInt()
            )
        }
        return font
    }
}

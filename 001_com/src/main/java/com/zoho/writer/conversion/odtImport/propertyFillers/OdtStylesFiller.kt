/*
 * Converts the ODT styles held in the conversion's style store into the target document's
 * paragraph and character style maps. applyStyles runs three phases in a fixed order. First it
 * assigns a target ID to each styles.xml paragraph and text style, writing them into the shared
 * importConstants tables and into paraStyleIdMap and charStyleIdMap. Then it builds the default
 * "h0" paragraph style, and last it builds each named style, which reads those ID maps for its
 * based-on and next links. Paragraph properties for both default and named styles go through
 * applyParagraphProperties.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtParagraphProperties
import com.zoho.writer.conversion.odtImport.model.OdtStyle
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWLineRule
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ParaUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWMap

class OdtStylesFiller(private val conversionObj: OdtToZdocConversion) {

    private val logger = conversionObj.logger
    private val styleStore = conversionObj.styleStore
    private val textPropertyFiller = OdtTextPropertyFiller(conversionObj)
    private val paragraphPropertyFiller = OdtParagraphPropertyFiller(conversionObj)
    private val importConstants = conversionObj.importConstants

    /**
     * ODT paragraph style name to target style ID, holding only styles.xml paragraph styles; it is
     * filled at the end of buildStyleMappings and read by every later phase.
     */
    val paraStyleIdMap = mutableMapOf<String, String>()
    /**
     * ODT text style name to target character style ID, filled during the main loop of
     * buildStyleMappings whether the ID was new or already present.
     */
    val charStyleIdMap = mutableMapOf<String, String>()

    /**
     * ODT internal names, with spaces encoded as "_20_", mapped to fixed target IDs; both "Quote"
     * and "Quotations" map to h103.
     */
    private val odtParaStyleSeeds: Map<String, String> = mapOf(
        "Standard"             to "h0",
        "Heading_20_1"         to "h1",
        "Heading_20_2"         to "h2",
        "Heading_20_3"         to "h3",
        "Heading_20_4"         to "h4",
        "Heading_20_5"         to "h5",
        "Heading_20_6"         to "h6",
        "Heading_20_7"         to "h7",
        "Heading_20_8"         to "h8",
        "Heading_20_9"         to "h9",
        "Title"                to "h101",
        "Subtitle"             to "h102",
        "Quote"                to "h103",
        "Quotations"           to "h103",
        "List_20_Paragraph"    to "h105"
    )

    /**
     * Paragraph style IDs that never receive a custom display name (csName) in buildParaStyleInfo.
     */
    private val knownZwParaIds = setOf(
        "h0", "h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9",
        "h101", "h102", "h103", "h104", "h105", "h106"
    )

    // -----------------------------------------------------------------------
    // Entry point
    // -----------------------------------------------------------------------

    fun applyStyles(zwBody: ZWDefaults) {
        val zwParaStyles  = zwBody.styles.para
        val zwCharStyles  = zwBody.styles.char
        val styleInfoPara = zwBody.styleUIInfo.para

        // Order matters: processParagraphStyle and processCharacterStyle return early for names
        // with no ID, so mappings must exist first, and h0 must be built before named styles
        // because parent-less paragraph styles clone its text format.
        buildStyleMappings()
        processDefaultStyles(zwParaStyles, zwCharStyles)
        processNamedStyles(zwParaStyles, zwCharStyles, styleInfoPara)

        logger.printInfo("All styles successfully processed")
    }

    // -----------------------------------------------------------------------
    // Phase 1: Build style-ID mappings
    // -----------------------------------------------------------------------

    private fun buildStyleMappings() {
        // Seeds are added only where PARASTYLEIDs has no entry yet, so an existing mapping for the
        // same name is kept.
        for ((odtName, zwId) in odtParaStyleSeeds) {
            if (!importConstants.PARASTYLEIDs.containsKey(odtName)) {
                importConstants.PARASTYLEIDs[odtName] = zwId
            }
        }

        // Styles with an outline level are held back until every other ID is known, so the
        // canonical "hN" IDs can be checked for conflicts afterwards.
        val outlinePending = mutableListOf<Pair<String, Int>>()

        // Only styles that came from styles.xml get an ID; other entries in the store are skipped
        // here and in later phases.
        for ((odtName, odtStyle) in styleStore.styles) {
            if (!odtStyle.isFromStylesXml) continue

            val odtFamily = odtStyle.family

            if (odtFamily == "paragraph") {
                if (importConstants.PARASTYLEIDs.containsKey(odtName)) continue

                // The lookup uses the lowercased display name, or the internal name when there is
                // none; for example the display name "My Style" is looked up as "my style" in
                // PARASTYLENAMEIDs.
                val strippedName = (odtStyle.displayName ?: odtName).lowercase()
                if (importConstants.PARASTYLENAMEIDs.containsKey(strippedName)) {
                    val wellKnownId = importConstants.PARASTYLENAMEIDs[strippedName]!!
                    importConstants.PARASTYLEIDs[odtName] = wellKnownId
                    continue
                }

                // Only levels 1 to 9 are deferred; a missing, non-numeric or out-of-range level
                // falls through to a random ID.
                val outlineLevel = odtStyle.defaultOutlineLevel?.toIntOrNull()
                if (outlineLevel != null && outlineLevel in 1..9) {
                    outlinePending.add(odtName to outlineLevel)
                    continue
                }

                val zwId = "h" + getRandomNumber(8)
                importConstants.PARASTYLEIDs[odtName] = zwId

            } else if (odtFamily == "text") {
                if (!importConstants.CHARSTYLEIDs.containsKey(odtName)) {
                    val strippedName = (odtStyle.displayName ?: odtName).lowercase()
                    // A name match reuses the known ID; otherwise the ID is the table size plus
                    // one, so with three existing entries the new style gets "4".
                    val charZwId = if (importConstants.CHARSTYLENAMEIDs.containsKey(strippedName)) {
                        importConstants.CHARSTYLENAMEIDs[strippedName]!!
                    } else {
                        (importConstants.CHARSTYLEIDs.size + 1).toString()
                    }
                    importConstants.CHARSTYLEIDs[odtName] = charZwId
                }
                // Recorded for every styles.xml text style, including names that already had an
                // entry in CHARSTYLEIDs.
                charStyleIdMap[odtName] = importConstants.CHARSTYLEIDs[odtName]!!
            }
        }

        // Collects the IDs of every mapped name that the store can find, so a document containing
        // Heading_20_1 occupies h1 through its seed.
        val occupiedIds = mutableSetOf<String>()
        for ((name, zwId) in importConstants.PARASTYLEIDs) {
            if (styleStore.getStyle(name) != null) occupiedIds.add(zwId)
        }

        val usedOutlineIds = outlinePending.map { it.second }.toSet()

        // Example: a style with outline level 2 and a parent with no outline level gets h2 if h2
        // is free, and h2 is then marked occupied, so a second level-2 style gets a random ID.
        for ((styleName, outlineLevel) in outlinePending) {
            val canonicalId = "h$outlineLevel"

            val style = styleStore.getStyle(styleName)
            val parentName = style?.parentStyleName
            val parentOutline = if (parentName != null) {
                styleStore.getStyle(parentName)?.defaultOutlineLevel?.toIntOrNull()
            } else null
            // When the parent has the same outline level, the child gets a random ID and leaves
            // "hN" to the parent; a style with no parent has a null parentOutline, which never
            // equals a level.
            if (parentOutline == outlineLevel) {
                importConstants.PARASTYLEIDs[styleName] = "h" + getRandomNumber(8)
                continue
            }

            if (canonicalId !in occupiedIds) {
                importConstants.PARASTYLEIDs[styleName] = canonicalId
                occupiedIds.add(canonicalId)
            } else {
                importConstants.PARASTYLEIDs[styleName] = "h" + getRandomNumber(8)
            }
        }

        // Copies only styles.xml paragraph styles, so seeded names that are absent from the store
        // never reach paraStyleIdMap.
        for ((name, odtStyle) in styleStore.styles) {
            if (odtStyle.isFromStylesXml && odtStyle.family == "paragraph") {
                importConstants.PARASTYLEIDs[name]?.let { paraStyleIdMap[name] = it }
            }
        }
    }

    // -----------------------------------------------------------------------
    // Phase 2: Process default styles
    // -----------------------------------------------------------------------

    private fun processDefaultStyles(
        zwParaStyles: ZWMap<String, ZWDefaultParaStyle>,
        zwCharStyles: ZWMap<String, ZWTextStyle>
    ) {
        // Default paragraph style → "h0"
        styleStore.getDefaultStyle("paragraph")?.let { odtPara ->
            val defaultStyle = ZWDefaultParaStyle(info = Info()).apply {
                // Starts with an empty text format so the style has one even when the ODT default
                // has no text properties.
                textFormat = ZWDefaultTextStyle()
            }
            odtPara.paragraphProperties?.let { paraProps ->
                applyParagraphProperties(paraProps, defaultStyle)
            }
            odtPara.textProperties?.let {
                // Replaces the text format outright with the single-argument result instead of
                // merging it into the empty one.
                defaultStyle.textFormat = textPropertyFiller.getDefaultTextStyle(it)
            }
            // Falls back to single line spacing when the paragraph properties set none.
            if (defaultStyle.ls == null) defaultStyle.setLineSpace(1.0f)
            // The default paragraph style is always stored under h0, whatever buildStyleMappings
            // assigned.
            zwParaStyles["h0"] = defaultStyle
            logger.printInfo("Default paragraph style processed")
        }

        // Default text style → apply to h0
        styleStore.getDefaultStyle("text")?.let { odtText ->
            odtText.textProperties?.let { textProps ->
                zwParaStyles["h0"]?.let { h0 ->
                    if (h0.textFormat == null) h0.textFormat = ZWDefaultTextStyle()
                    // The default text properties are merged into h0's existing text format; when
                    // no h0 entry exists they are dropped.
                    h0.textFormat = textPropertyFiller.getDefaultTextStyle(textProps, h0.textFormat!!)
                }
            }
        }
    }

    // -----------------------------------------------------------------------
    // Phase 3: Process named styles from styles.xml
    // -----------------------------------------------------------------------

    private fun processNamedStyles(
        zwParaStyles: ZWMap<String, ZWDefaultParaStyle>,
        zwCharStyles: ZWMap<String, ZWTextStyle>,
        styleInfoPara: ZWMap<String, ParaUIInfo>
    ) {
        // Each style has its own try, so one failing style is logged and the rest are still built;
        // families other than paragraph and text are ignored.
        for ((name, odtStyle) in styleStore.styles) {
            if (!odtStyle.isFromStylesXml) continue
            try {
                when (odtStyle.family) {
                    "paragraph" -> processParagraphStyle(name, odtStyle, zwParaStyles, styleInfoPara)
                    "text"      -> processCharacterStyle(name, odtStyle, zwCharStyles)
                }
            } catch (e: Exception) {
                logger.printError("Exception processing style '$name'", e)
            }
        }
    }

    private fun processParagraphStyle(
        name: String,
        odtStyle: OdtStyle,
        zwParaStyles: ZWMap<String, ZWDefaultParaStyle>,
        styleInfoPara: ZWMap<String, ParaUIInfo>
    ) {
        // Styles that got no ID in buildStyleMappings are skipped.
        val zwStyleId = paraStyleIdMap[name] ?: return

        val info = buildParaStyleInfo(name, odtStyle)
        val currentStyle = ZWDefaultParaStyle(info = info).apply {
            textFormat = ZWDefaultTextStyle()
        }

        // basedOn holds a target ID, not an ODT name, so it can index zwParaStyles directly; if
        // the parent has not been built yet in this loop, the empty text format is kept. The clone
        // keeps later edits from changing the parent.
        val basedOnName = info.basedOn
        if (basedOnName != null) {
            zwParaStyles[basedOnName]?.let { parentStyle ->
                parentStyle.textFormat?.let {
                    currentStyle.textFormat = it.clone() as ZWDefaultTextStyle
                }
            }
        } else {
            zwParaStyles["h0"]?.let { defaultStyle ->
                defaultStyle.textFormat?.let {
                    currentStyle.textFormat = it.clone() as ZWDefaultTextStyle
                }
            }
        }

        // Paragraph properties come from the store's resolution for this name, while text
        // properties below come only from this style's own entry, layered over the cloned format.
        val resolvedPara = styleStore.resolveParagraphProperties(name)
        resolvedPara?.let { applyParagraphProperties(it, currentStyle) }

        odtStyle.textProperties?.let { textProps ->
            val existingTextFormat = currentStyle.textFormat ?: ZWDefaultTextStyle()
            currentStyle.textFormat = textPropertyFiller.getDefaultTextStyle(textProps, existingTextFormat)
        }

        // A numeric outline level is copied onto the style even when it lies outside 1 to 9.
        odtStyle.defaultOutlineLevel?.toIntOrNull()?.let { currentStyle.setOutline(it) }

        currentStyle.info = info
        zwParaStyles[zwStyleId] = currentStyle

        // matches requires a whole-string match, so only h0 to h6 are excluded; for example h7,
        // h101 and an eight-digit random ID like "h12345678" all get a visible UI entry.
        val isBuiltInHeading = zwStyleId.matches(Regex("h[0-6]"))
        if (!isBuiltInHeading) {
            styleInfoPara[zwStyleId] = ParaUIInfo("visible")
        }
    }

    // Copies the ODT paragraph properties onto the given paragraph style; failures are logged, not thrown
    private fun applyParagraphProperties(paragraphProperties: OdtParagraphProperties, pStyle: PStyle) {
        try {
            paragraphProperties.textAlign?.let { align ->
                OdtConvertUtil.odtAlignToZW(align)?.let { pStyle.setParagraphAlignment(it) }
            }
            paragraphProperties.marginLeft?.let {
                pStyle.ml = OdtConvertUtil.odtLengthToInchesString(it)
            }
            paragraphProperties.marginRight?.let {
                pStyle.setRightMargin(OdtConvertUtil.odtLengthToInchesString(it))
            }
            paragraphProperties.textIndent?.let { textIndent ->
                val indentInches = OdtConvertUtil.odtLengthToInches(textIndent)
                // A negative indent becomes a hanging indent of the same size; for example -0.25
                // in gives a 0.25 in hanging indent, while 0.5 gives "0.5in".
                if (indentInches < 0.0) {
                    paragraphPropertyFiller.setHangingIndent(Math.abs(indentInches), pStyle)
                } else {
                    pStyle.setTextIndent("${indentInches}in")
                }
            }
            // Line height values below 1.0 are raised to 1.0; for example 0.8 becomes 1.0. The
            // three spacing blocks run in order and each one overwrites the last, so a positive
            // lineSpacing with the Exact rule wins over the other two.
            paragraphProperties.lineHeight?.let { lineHeight ->
                OdtConvertUtil.parseLineHeight(lineHeight)?.let { (lineValue, rule) ->
                    pStyle.setLineSpace(if (lineValue < 1.0f) 1.0f else lineValue)
                    pStyle.setZWLineRule(rule)
                }
            }
            paragraphProperties.lineHeightAtLeast?.let { minHeight ->
                val points = OdtConvertUtil.odtLengthToPoints(minHeight)
                if (points > 0.0) {
                    pStyle.setLineSpace(points.toFloat())
                    pStyle.setZWLineRule(ZWLineRule.AtLeast)
                }
            }
            paragraphProperties.lineSpacing?.let { spacing ->
                val points = OdtConvertUtil.odtLengthToPoints(spacing)
                if (points > 0.0) {
                    pStyle.setLineSpace(points.toFloat())
                    pStyle.setZWLineRule(ZWLineRule.Exact)
                }
            }
            paragraphProperties.marginTop?.let {
                pStyle.setSpaceBeforeParagraph(OdtConvertUtil.odtLengthToPointsString(it))
            }
            paragraphProperties.marginBottom?.let {
                pStyle.setSpaceAfterParagraph(OdtConvertUtil.odtLengthToPointsString(it))
            }
            // Only "always" and "auto" are recognised; "auto" sets false, and any other value
            // leaves the style unchanged.
            paragraphProperties.keepTogether?.let { keepTogether ->
                if (keepTogether == "always" || keepTogether == "auto") {
                    pStyle.isKeepLinesTogether(keepTogether == "always")
                }
            }
            paragraphProperties.keepWithNext?.let { keepWithNext ->
                if (keepWithNext == "always" || keepWithNext == "auto") {
                    pStyle.isKeepWithNext(keepWithNext == "always")
                }
            }
            // Only "page" sets a break; other values never clear one.
            paragraphProperties.breakBefore?.let { breakBefore ->
                if (breakBefore == "page") {
                    pStyle.isPageBreakBefore(true)
                }
            }
            // Enabled when either count is above 1; for example widows "2" turns it on, while "1"
            // or a non-numeric value (read as 0) does not.
            val widowOrphanEnabled = (paragraphProperties.widows?.toIntOrNull() ?: 0) > 1 ||
                (paragraphProperties.orphans?.toIntOrNull() ?: 0) > 1
            if (widowOrphanEnabled) {
                pStyle.isWindowOrphan(true)
            }
            paragraphPropertyFiller.applyBorders(paragraphProperties, pStyle)
            // A "transparent" background leaves the background colour unset.
            paragraphProperties.backgroundColor?.let { bgColor ->
                if (bgColor != "transparent") {
                    pStyle.setBackgroundColor(OdtConvertUtil.odtColorToZW(bgColor))
                }
            }
            // Writing modes other than these four leave the direction unchanged.
            paragraphProperties.writingMode?.let { writingMode ->
                when (writingMode) {
                    "lr", "lr-tb" -> pStyle.setDirection(ZWDirection.ltr)
                    "rl", "rl-tb" -> pStyle.setDirection(ZWDirection.rtl)
                }
            }
            // The list index is passed as each tab's identifier as a string, and tab stops that
            // convert to null are skipped.
            paragraphProperties.tabStops?.tabStops?.forEachIndexed { index, tabStop ->
                paragraphPropertyFiller.toZWTabPoints(tabStop, index.toString())?.let { pStyle.addTabs(it) }
            }
        } catch (e: Exception) {
            // Any exception stops the remaining properties, but those already applied stay on the
            // style.
            paragraphPropertyFiller.logger.printError("Exception while processing paragraph properties", e)
        }
    }

    private fun processCharacterStyle(
        name: String,
        odtStyle: OdtStyle,
        zwCharStyles: ZWMap<String, ZWTextStyle>
    ) {
        val zwStyleId = charStyleIdMap[name] ?: return

        val info = buildCharStyleInfo(name, odtStyle)

        // Starts as a ZWTextStyle; if getDefaultTextStyle returns another ZWDefaultTextStyle
        // subtype, the cast below throws and processNamedStyles logs it.
        var currentStyle: ZWDefaultTextStyle = ZWTextStyle()
        odtStyle.textProperties?.let { textProps ->
            currentStyle = textPropertyFiller.getDefaultTextStyle(textProps, currentStyle)
        }

        currentStyle.info = info
        zwCharStyles[zwStyleId] = currentStyle as ZWTextStyle
    }

    // -----------------------------------------------------------------------
    // Info builders
    // -----------------------------------------------------------------------

    private fun buildParaStyleInfo(name: String, odtStyle: OdtStyle): Info {
        val info = Info()

        // basedOn is set only when the parent is itself a mapped styles.xml paragraph style;
        // otherwise it stays null, and processParagraphStyle then inherits from h0.
        val odtParent = odtStyle.parentStyleName
        if (odtParent != null) {
            val zwParent = paraStyleIdMap[odtParent]
            if (zwParent != null) info.basedOn = zwParent
        }

        // next falls back to the style's own ID when the next style is missing or unmapped.
        val odtNext = odtStyle.nextStyleName
        val zwNext = if (odtNext != null) paraStyleIdMap[odtNext] else null
        (zwNext ?: paraStyleIdMap[name])?.let { info.next = it }

        val zwId = paraStyleIdMap[name]
        // Without a display name the internal encoding is undone; for example "My_20_Style"
        // becomes "My Style".
        val displayName = odtStyle.displayName ?: name.replace("_20_", " ")
        // Only random IDs and other IDs outside knownZwParaIds get a custom display name.
        if (zwId != null && !isKnownZwStyleId(zwId)) {
            info.csName = displayName
        }

        return info
    }

    private fun isKnownZwStyleId(id: String): Boolean = id in knownZwParaIds

    /**
     * Character styles get a based-on link and an optional custom name, but no next style.
     */
    private fun buildCharStyleInfo(name: String, odtStyle: OdtStyle): Info {
        val info = Info()

        val odtParent = odtStyle.parentStyleName
        if (odtParent != null) {
            val zwParent = charStyleIdMap[odtParent]
            if (zwParent != null) info.basedOn = zwParent
        }

        val displayName = odtStyle.displayName
        // Without a display name, or with a built-in one, no custom name is stored.
        if (displayName != null && !isBuiltInCharStyleName(displayName)) {
            info.csName = displayName
        }

        return info
    }

    private fun isBuiltInCharStyleName(name: String): Boolean {
        val builtIn = setOf(
            "Default Paragraph Font", "Strong Emphasis", "Emphasis",
            "Internet Link", "Visited Internet Link",
            "Footnote Symbol", "Endnote Symbol", "Source Text", "Citation"
        )
        // Either spelling matches; for example "Internet_20_Link" is found as "Internet Link". The
        // set is rebuilt on each call.
        return name in builtIn || name.replace("_20_", " ") in builtIn
    }
}

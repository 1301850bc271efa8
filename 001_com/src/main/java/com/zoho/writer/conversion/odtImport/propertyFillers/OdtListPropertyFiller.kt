package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.odtImport.OdtConvertUtil
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtListLevelDef
import com.zoho.writer.conversion.odtImport.model.OdtListLevelType
import com.zoho.writer.conversion.odtImport.model.OdtStyleStore
import com.zoho.writer.conversion.utils.getCharFromUnicode
import com.zoho.writer.conversion.utils.getZWStartOverride
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWLeader
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletImageStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverrideValue
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

/**
 * Processes ODT list styles and creates corresponding ZWDocument ListObj entries.
 * Manages numId allocation, start value overrides, image bullet resources,
 * and maps list style names to numIds for body element tagging.
 */
class OdtListPropertyFiller(private val conversionObj: OdtToZdocConversion) {

    private val logger: OdtImportLogger = conversionObj.logger
    private val styleStore: OdtStyleStore = conversionObj.styleStore

    /** Maps ODT list style name to allocated numId. */
    val listStyleToNumIdMap = mutableMapOf<String, Int>()

    /** The ListObj being populated. */
    private var listObjRef: ListObj? = null

    /** Restart annotation tracking: "numId:level:startValue" → allocated numId */
    private val restartNumIdMap = mutableMapOf<String, Int>()

    /** Image href → bullet ID for deduplication */
    private val imageBulletIdMap = mutableMapOf<String, Int>()

    /** Running counter for numId allocation */
    private var nextNumId = 1

    /** Running counter for abstractNumId allocation */
    private var nextAbstractNumId = 0

    /** Maps ODT list xml:id to resolved numId for text:continue-list support. */
    private val listXmlIdToNumIdMap = mutableMapOf<String, Int>()

    /** Maps ODT list style name to last allocated numId for text:continue-numbering support. */
    private val lastNumIdForStyle = mutableMapOf<String, Int>()

    /**
     * Processes all automatic list styles and creates the ListObj entries.
     * Populates the listStyleToNumIdMap for later use in body processing.
     *
     * @return ListObj to be set on ZWDocument
     */
    suspend fun processListStyles(): ListObj {
        val listObj = ListObj()
        val abstractNums = ZWMap<String, ListObject>()
        val nums = ZWMap<String, ZWListNumsObj>()
        val numPicBullets = ZWMap<String, ZWNumPicBulletStyle>()
        // While this is null, the fresh-num and restart helpers return the base numId or null
        // without allocating anything.
        listObjRef = listObj
        // Only these two maps are reset per call. The numId and abstractNumId counters and the
        // style, xml:id and last-num maps persist, so a second call allocates ids after the first
        // call's.
        restartNumIdMap.clear()
        imageBulletIdMap.clear()

        for ((listStyleName, odtListStyle) in styleStore.listStyles) {
            try {
                // The numId is recorded before the levels are built. A style that throws later in
                // this block stays mapped to its numId with no num stored, and the fresh-num and
                // restart helpers then hand back that numId unchanged.
                val numId = nextNumId++
                listStyleToNumIdMap[listStyleName] = numId

                val abstractNumId = nextAbstractNumId++
                val abstractNumIdStr = abstractNumId.toString()

                // Create abstractNum with all 9 levels
                val listObject = ListObject()
                // Always fills level0..level8. ODT level n feeds level n-1, and missing ODT levels
                // get default bullets.
                for (level in 0 until 9) {
                    val odtLevel = level + 1 // ODT is 1-based
                    val odtLevelDef = odtListStyle.levels[odtLevel]
                    val zwLevel = listObject["level$level"]

                    if (odtLevelDef == null) {
                        // Passes the 1-based level so defaults cycle the same way as ODT bullet
                        // levels: level0 •, level1 ◦, level2 ▪.
                        fillDefaultListLevel(zwLevel, level)
                        continue
                    }

                    fillListLevel(zwLevel, odtLevelDef, odtLevel, numPicBullets)
                }

                abstractNums[abstractNumIdStr] = listObject

                // Create num referencing the abstractNum
                val listNumsObj = ZWListNumsObj(abstractNumIdStr)
                // Each style gets its own abstractNum. Nums are keyed by numId, and fresh nums
                // made later reuse the style's abstractNumId.
                nums[numId.toString()] = listNumsObj

                logger.printInfo("List style '$listStyleName' processed with numId=$numId")
            } catch (e: Exception) {
                logger.printError("Exception processing list style '$listStyleName'", e)
            }
        }

        listObj.abstractNums = abstractNums
        listObj.nums = nums
        // With no image bullets, the ListObj keeps whatever numPicBullets it was constructed with.
        if (numPicBullets.isNotEmpty()) {
            listObj.numPicBullets = numPicBullets
        }

        return listObj
    }

    /**
     * Fills a ZWListLevel from an OdtListLevelDef.
     *
     * - NUMBER list: "type"/"ltype" = list type from numFormat, "c" = prefix + level char(s) + suffix
     * - BULLET list: "type"/"ltype" = symbol list type, "c" = bullet character
     * - IMAGE list: "type"/"ltype" = image list type, "bullet_id" = bullet ID
     *
     * Indents and the tab stop are then taken from the list-level-properties.
     */
    private suspend fun fillListLevel(
        zwLevel: ZWListLevel,
        odtLevelDef: OdtListLevelDef,
        level: Int,
        numPicBullets: ZWMap<String, ZWNumPicBulletStyle>
    ) {
        try {
            // Set type based on list level type
            when (odtLevelDef.type) {
                OdtListLevelType.NUMBER -> {
                    // An empty numFormat yields no numbering; null or any other code yields the
                    // default ordered list.
                    val zwType = odtNumFormatToZWListType(odtLevelDef.numFormat)
                    zwLevel.type = zwType.value
                    zwLevel.ltype = zwType.value
                    // createFreshNumId later reads this back as the restart value.
                    zwLevel.startsWith = odtLevelDef.startValue

                    // Handle display-levels > 1 (e.g., "1.1." for level 2)
                    val prefix = odtLevelDef.numPrefix ?: ""
                    val suffix = odtLevelDef.numSuffix ?: ""

                    if (odtLevelDef.displayLevels > 1) {
                        // Multi-level: one char per displayed level, joined by "."
                        val parts = mutableListOf<String>()
                        // One entry per shown level, from level-displayLevels+1 up to level,
                        // skipping indices below 1 when display-levels exceeds the depth. Each
                        // entry is the char whose code is that 0-based level: level 3 with
                        // display-levels 2 gives codes 1 and 2 joined by ".".
                        for (i in (level - odtLevelDef.displayLevels + 1)..level) {
                            if (i > 0) {
                                parts.add(Char(i - 1).toString())
                            }
                        }
                        zwLevel.c = prefix + parts.joinToString(".") + suffix
                    } else {
                        // Single level: the char whose code is the 0-based level
                        val c = Char(level - 1).toString()
                        // level is 1-based here, so the char code is never below 0.
                        zwLevel.c = prefix + c + suffix
                    }
                }

                OdtListLevelType.BULLET -> {
                    zwLevel.type = ZWListType.symbol.value
                    zwLevel.ltype = ZWListType.symbol.value

                    val bulletChar = odtLevelDef.bulletChar
                    // A font name the style store can't resolve is kept as written.
                    val fontName = odtLevelDef.textProperties?.fontName?.let { styleStore.resolveFontName(it) ?: it }

                    // equals on the nullable name is false for null, so a level with no font takes
                    // the other branch. A Symbol bullet is converted and rendered in Arimo instead
                    // of Symbol.
                    if (fontName.equals("Symbol", ignoreCase = true) && !bulletChar.isNullOrEmpty()) {
                        // Symbol font: convert the char and render it with Arimo
                        zwLevel.c = getCharFromUnicode(bulletChar)
                        zwLevel.paraFormat = ZWDefaultParaStyle()
                        zwLevel.paraFormat?.textFormat = ZWDefaultTextStyle()
                        zwLevel.paraFormat?.textFormat?.fontFamily = "Arimo"
                    } else {
                        // The char is a direct Unicode bullet or a PUA char to normalize
                        zwLevel.c = normalizeSymbolBulletChar(bulletChar) ?: getBulletCharForLevel(level)
                        // If a font is set, store it in paraFormat for fidelity
                        if (fontName != null) {
                            zwLevel.paraFormat = ZWDefaultParaStyle()
                            zwLevel.paraFormat?.textFormat = ZWDefaultTextStyle()
                            zwLevel.paraFormat?.textFormat?.fontFamily = fontName
                        }
                    }
                }

                OdtListLevelType.IMAGE -> {
                    zwLevel.type = ZWListType.image.value
                    zwLevel.ltype = ZWListType.image.value

                    // Create ZWNumPicBulletStyle resource
                    val imageHref = odtLevelDef.imageHref
                    // Without an href, or when the image can't be loaded or given an id, the level
                    // is typed as an image list but has no bullet_id.
                    if (imageHref != null) {
                        val bulletId = getOrCreateImageBullet(imageHref, numPicBullets)
                        if (bulletId != null) {
                            zwLevel.bullet_id = bulletId
                        }
                    }
                }
            }

            // Apply indent from list-level-properties label-alignment.
            val props = odtLevelDef.listLevelProperties
            val labelAlign = props?.labelAlignment

            // ml comes from label-alignment margin-left, falling back to space-before.
            val marginLeft = labelAlign?.marginLeft ?: props?.spaceBefore
            if (marginLeft != null) {
                val ml = OdtConvertUtil.odtLengthToInches(marginLeft)
                if (zwLevel.paraFormat == null) zwLevel.paraFormat = ZWDefaultParaStyle()
                zwLevel.paraFormat?.ml = "${OdtConvertUtil.roundToTwoDecimals(ml)}in"
            }

            if (labelAlign?.marginLeft == null && props != null) {
                props.spaceBefore?.let { spaceBefore ->
                    val ml = OdtConvertUtil.odtLengthToInches(spaceBefore)
                    if (zwLevel.paraFormat == null) zwLevel.paraFormat = ZWDefaultParaStyle()
                    zwLevel.paraFormat?.ml = "${OdtConvertUtil.roundToTwoDecimals(ml)}in"
                }
            }

            // If min-label-width is specified, compute pl and ti from it
            // pl = min-label-width, ti = -min-label-width
            props?.minLabelWidth?.let { minWidth ->
                val labelWidthInches = OdtConvertUtil.odtLengthToInches(minWidth)
                if (zwLevel.paraFormat == null) zwLevel.paraFormat = ZWDefaultParaStyle()
                // pl takes the label width and ti its negative, so the label hangs: 0.3in gives pl
                // 0.3in and ti -0.3in. A label-alignment text-indent below overrides both.
                zwLevel.paraFormat?.pl = "${OdtConvertUtil.roundToTwoDecimals(labelWidthInches)}in"
                zwLevel.paraFormat?.ti = "${OdtConvertUtil.roundToTwoDecimals(-1 * labelWidthInches)}in"
            }

            // Runs after min-label-width, so its ti wins. A negative indent also replaces pl and
            // pulls ml left: margin-left 1in with text-indent -0.25in gives ti -0.25in, pl 0.25in,
            // ml 0.75in.
            labelAlign?.textIndent?.let { textIndent ->
                val ti = OdtConvertUtil.odtLengthToInches(textIndent)
                if (zwLevel.paraFormat == null) zwLevel.paraFormat = ZWDefaultParaStyle()
                zwLevel.paraFormat?.ti = "${OdtConvertUtil.roundToTwoDecimals(ti)}in"
                if (ti < 0) {
                    // Hanging indent: pl = abs(ti), and the existing ml is shifted by ti
                    zwLevel.paraFormat?.pl = "${OdtConvertUtil.roundToTwoDecimals(-1 * ti)}in"
                    zwLevel.paraFormat?.ml?.let { existingMl ->
                        val currentMl = OdtConvertUtil.odtLengthToInches(existingMl)
                        val adjustedMl = currentMl + ti
                        zwLevel.paraFormat?.ml = "${OdtConvertUtil.roundToTwoDecimals(adjustedMl)}in"
                    }
                }
            }

            // Set tabstop position from list-tab-stop-position
            labelAlign?.listTabStopPosition?.let { tabPos ->
                if (zwLevel.paraFormat == null) zwLevel.paraFormat = ZWDefaultParaStyle()
                // ZW format uses "in" suffix without decimals for whole numbers (e.g., "3in" not "3.0in")
                val tabPosInches = OdtConvertUtil.odtLengthToInchesString(tabPos).replace(".0in", "in")
                // Replaces any tab stops with a single left tab, no leader, at the list tab
                // position. The ".0in" strip turns "3.0in" into "3in" and leaves "3.05in" as is.
                val tabPoint = ZWTabPoints("00", tabPosInches, ZWAlignmentType.left.value, ZWLeader.none.value)
                zwLevel.paraFormat?.tps = ZWArrayList<ZWTabPoints>().apply { add(tabPoint) }
            }

        } catch (e: Exception) {
            // A failing level keeps whatever fields were set before the exception; the other
            // levels are still filled.
            logger.printError("Exception creating ZW list level for level $level", e)
        }
    }

    /**
     * Fills a default list level when no ODT definition exists.
     */
    private fun fillDefaultListLevel(zwLevel: ZWListLevel, level: Int) {
        zwLevel.type = ZWListType.defaultUnorderedList.value
        zwLevel.ltype = ZWListType.defaultUnorderedList.value
        zwLevel.startsWith = 1
        zwLevel.c = getBulletCharForLevel(level + 1)
    }

    /**
     * Maps ODT numFormat codes to ZWListType constants.
     */
    private fun odtNumFormatToZWListType(numFormat: String?): ZWListType = when (numFormat) {
        "1" -> ZWListType.decimal
        "a" -> ZWListType.lowerAlpha
        "A" -> ZWListType.upperAlpha
        "i" -> ZWListType.lowerRoman
        "I" -> ZWListType.upperRoman
        "" -> ZWListType.none
        else -> ZWListType.defaultOrderedList
    }

    /**
     * Normalizes a bullet character from ODT to a format suitable for ZW list levels.
     * Maps known Symbol font PUA characters to their Unicode equivalents.
     */
    private fun normalizeSymbolBulletChar(bulletChar: String?): String? {
        // Only the first char is checked. A multi-char string is returned whole unless that first
        // char is mapped or in the private-use range below.
        if (bulletChar.isNullOrEmpty()) return null
        val ch = bulletChar[0]
        // Check known PUA mapping
        SYMBOL_PUA_MAP[ch]?.let { return it }
        // If PUA char but not in map, use default bullet
        if (ch in '\uF000'..'\uF0FF') return "\u2022"
        // Default: return as-is (proper Unicode char)
        return bulletChar
    }

    /**
     * Cycles with the 1-based level. The else branch only catches negative levels, where % gives a
     * negative result.
     */
    private fun getBulletCharForLevel(level: Int): String = when (level % 3) {
        0 -> "\u25AA"  // ▪
        1 -> "\u2022"  // •
        2 -> "\u25E6"  // ◦
        else -> "\u2022"
    }

    /**
     * Gets the numId for a given list style name.
     * Used during body processing to tag elements with their list numId.
     *
     * @param listStyleName The ODT list style reference name
     * @return numId or null if not found
     */
    fun getNumIdForListStyle(listStyleName: String?): Int? {
        // Null, empty or blank names count as not found.
        if (listStyleName.isNullOrBlank()) return null
        return listStyleToNumIdMap[listStyleName]
    }

    /**
     * Gets ZWListStyleData for a list item's style name and level.
     *
     * @param listStyleName The ODT list style reference name
     * @param level 1-based nesting level
     * @param startValue Optional start value for restart support
     * @return ZWListStyleData or null if list style not found
     */
    fun getListStyleData(listStyleName: String?, level: Int, startValue: Int? = null): ZWListStyleData? {
        val numId = getNumIdForListStyle(listStyleName) ?: return null
        // Zero, negative or absent start values keep the style's numId. Equal start values at the
        // same style and level share one restart num.
        val restartNumId = if (startValue != null && startValue > 0) {
            getRestartNumId(numId, level, startValue)
        } else {
            null
        }
        // The level becomes 0-based. An out-of-range level gets no restart and keeps the style's
        // numId.
        return ZWListStyleData(restartNumId ?: numId, level - 1)
    }

    /**
     * Gets a FRESH separate numId for list items with text:start-value.
     * Each call creates a NEW numId regardless of style.
     *
     * @param listStyleName The ODT list style reference name
     * @param level 1-based nesting level
     * @param startValue Start value for this item
     * @return ZWListStyleData with a fresh numId, or null if list style not found
     */
    fun getListStyleDataWithFreshRestart(listStyleName: String?, level: Int, startValue: Int): ZWListStyleData? {
        val baseNumId = getNumIdForListStyle(listStyleName) ?: return null
        // Unlike getListStyleData, nothing is cached, so each call adds a new num.
        val freshNumId = createFreshNumIdWithStartValue(baseNumId, level, startValue)
        return ZWListStyleData(freshNumId, level - 1)
    }

    /**
     * Creates a fresh separate numId with a start value override at the given level.
     * Each call creates a NEW num independent of any style-level restarts.
     *
     * @param baseNumId The base numId to derive abstractNumId from
     * @param level 1-based nesting level
     * @param startValue Start value for this level
     * @return Fresh numId with startOverride applied
     */
    private fun createFreshNumIdWithStartValue(baseNumId: Int, level: Int, startValue: Int): Int {
        val listObj = listObjRef ?: return baseNumId
        val levelIdx = level - 1
        // Only ZW levels 0..8 exist; outside them no num is made. This check also makes the level
        // when below exhaustive.
        if (levelIdx !in 0..8) return baseNumId

        val baseNum = listObj.nums?.get(baseNumId.toString()) ?: return baseNumId

        // nextNumId only grows, so the new key never overwrites a style's num or an earlier fresh
        // num.
        val newNumId = nextNumId++
        val newNum = ZWListNumsObj(baseNum.abstractNumId)
        val startOverride = getZWStartOverride(newNum)
        val override = ZWStartOverrideValue()
        override.startsWith = startValue

        when (levelIdx) {
            0 -> startOverride.level0 = override
            1 -> startOverride.level1 = override
            2 -> startOverride.level2 = override
            3 -> startOverride.level3 = override
            4 -> startOverride.level4 = override
            5 -> startOverride.level5 = override
            6 -> startOverride.level6 = override
            7 -> startOverride.level7 = override
            8 -> startOverride.level8 = override
        }

        listObj.nums?.put(newNumId.toString(), newNum)
        return newNumId
    }

    /**
     * Resolves the numId for a list instance, handling ODT continue-list,
     * continue-numbering, and style-change attributes.
     *
     * @param xmlId The ODT text:xml:id of this list element (null if not set)
     * @param styleName The text:style-name of this list element (null if not set)
     * @param continueList The text:continue-list reference (null if not set)
     * @param continueNumbering Whether text:continue-numbering is true
     * @param level 1-based nesting level
     * @param firstItemStartValue Start value from first list-item's text:start-value
     * @return The resolved numId
     */
    fun resolveNumIdForListInstance(
        xmlId: String?,
        styleName: String?,
        continueList: String?,
        continueNumbering: Boolean,
        level: Int,
        firstItemStartValue: Int? = null
    ): Int? {
        val baseNumId = getNumIdForListStyle(styleName) ?: return null

        // Order decides precedence. A first-item start value always makes a new num, even when
        // continue-list or continue-numbering is also set. A list with none of these attributes
        // also gets a new num, so plain lists restart rather than continue.
        val resolvedNumId = when {
            // Priority 1: text:start-value from first list-item
            firstItemStartValue != null -> {
                createFreshNumIdWithStartValue(baseNumId, level, firstItemStartValue)
            }
            // Priority 2: text:continue-list (explicit reference — overrides style)
            !continueList.isNullOrBlank() -> {
                // Only xml:ids of lists resolved earlier are known here. A reference to a later or
                // unknown list falls back to the style's own numId, not to a fresh one.
                listXmlIdToNumIdMap[continueList] ?: baseNumId
            }
            // Priority 3: text:continue-numbering (use same style's last numId)
            continueNumbering -> {
                lastNumIdForStyle[styleName] ?: baseNumId
            }
            // Priority 4: Default — each list gets a fresh numId (restart from the level's start)
            else -> {
                createFreshNumId(baseNumId, level)
            }
        }

        // Store mappings for future continue-list / continue-numbering references
        if (!xmlId.isNullOrBlank()) {
            listXmlIdToNumIdMap[xmlId] = resolvedNumId
        }
        if (!styleName.isNullOrBlank()) {
            lastNumIdForStyle[styleName] = resolvedNumId
        }

        return resolvedNumId
    }

    /**
     * Creates a fresh numId that shares the same abstractNumId as the base numId
     * but has startOverride set to the level's original startsWith value,
     * causing the list to restart from the beginning.
     *
     * @param baseNumId The base numId
     * @param level 1-based nesting level
     * @return Fresh numId with startOverride applied
     */
    private fun createFreshNumId(baseNumId: Int, level: Int): Int {
        val listObj = listObjRef ?: return baseNumId
        val levelIdx = level - 1
        if (levelIdx !in 0..8) return baseNumId

        val baseNum = listObj.nums?.get(baseNumId.toString()) ?: return baseNumId

        // Get the level's original startsWith value from the abstractNum
        val abstractNum = listObj.abstractNums?.get(baseNum.abstractNumId)
        val levelDef = abstractNum?.get("level$levelIdx")
        // Falls back to 1 when the abstractNum or the level is missing.
        val startsWithValue = levelDef?.startsWith ?: 1

        val newNumId = nextNumId++
        val newNum = ZWListNumsObj(baseNum.abstractNumId)
        val startOverride = getZWStartOverride(newNum)
        val override = ZWStartOverrideValue()
        override.startsWith = startsWithValue

        when (levelIdx) {
            0 -> startOverride.level0 = override
            1 -> startOverride.level1 = override
            2 -> startOverride.level2 = override
            3 -> startOverride.level3 = override
            4 -> startOverride.level4 = override
            5 -> startOverride.level5 = override
            6 -> startOverride.level6 = override
            7 -> startOverride.level7 = override
            8 -> startOverride.level8 = override
        }

        listObj.nums?.put(newNumId.toString(), newNum)
        return newNumId
    }

    /**
     * Gets or creates a restart numId for list annotations with start overrides.
     *
     * @param baseNumId The base numId
     * @param level 1-based nesting level
     * @param startValue Start value for this level
     * @return Restart numId or null
     */
    private fun getRestartNumId(baseNumId: Int, level: Int, startValue: Int): Int? {
        val listObj = listObjRef ?: return null
        val levelIdx = level - 1
        if (levelIdx !in 0..8) return null

        // For example numId 3, 1-based level 2 and start 5 give "3:1:5".
        val mapKey = "$baseNumId:$levelIdx:$startValue"
        restartNumIdMap[mapKey]?.let { return it }

        val baseNum = listObj.nums?.get(baseNumId.toString()) ?: return null

        val newNumId = nextNumId++
        val newNum = ZWListNumsObj(baseNum.abstractNumId)
        val startOverride = getZWStartOverride(newNum)
        val override = ZWStartOverrideValue()
        override.startsWith = startValue

        when (levelIdx) {
            0 -> startOverride.level0 = override
            1 -> startOverride.level1 = override
            2 -> startOverride.level2 = override
            3 -> startOverride.level3 = override
            4 -> startOverride.level4 = override
            5 -> startOverride.level5 = override
            6 -> startOverride.level6 = override
            7 -> startOverride.level7 = override
            8 -> startOverride.level8 = override
        }

        listObj.nums?.put(newNumId.toString(), newNum)
        restartNumIdMap[mapKey] = newNumId
        return newNumId
    }

    /**
     * Creates a ZWNumPicBulletStyle for an image bullet and returns its ID.
     */
    private suspend fun getOrCreateImageBullet(
        imageHref: String,
        numPicBullets: ZWMap<String, ZWNumPicBulletStyle>
    ): Int? {
        // Check cache
        imageBulletIdMap[imageHref]?.let { return it }

        val imageCache = conversionObj.imageCache
        val unzipper = conversionObj.unzipper
        val zwDocument = conversionObj.zwDocument
        // Reuse already saved image resource name if available.
        val existingImageName = imageCache[imageHref]
        val imageSrc = if (existingImageName != null) {
            "media/$existingImageName"
        } else {
            val imageBytes = unzipper.getImageByPath(imageHref) ?: return null
            val extension = unzipper.getFileExtension(imageHref)
            val newImage = ZWImage(imageBytes, 0F, 0F, extension)
            zwDocument.images.add(newImage)
            imageCache[imageHref] = newImage.name
            newImage.style.src
        }

        // If the id from getRandomNumber(9) doesn't parse as Int, no bullet is made, though a
        // newly loaded image has already been added to the document and cache.
        val bulletId = getRandomNumber(9).toIntOrNull() ?: return null
        val pictureBullet = ZWBulletImageStyle()
        pictureBullet.src = imageSrc
        pictureBullet.wid = 100F
        pictureBullet.ht = 100F
        numPicBullets[bulletId.toString()] = ZWNumPicBulletStyle(pictureBullet)
        // The same href reuses one bullet id for the rest of this processListStyles call; the map
        // is cleared at its start.
        imageBulletIdMap[imageHref] = bulletId
        return bulletId
    }

    companion object {
        /**
         * Maps ODT PUA symbol bullet characters to their proper Unicode equivalents.
         */
        private val SYMBOL_PUA_MAP = mapOf(
            '\uF0B7' to "\u2022",  // •
            '\uF0A7' to "\u25AA",  // ▪
            '\uF0D8' to "\u25B2",  // ▲
            '\uF0FC' to "\u2714",  // ✔
            '\uF0E0' to "\u2660",  // ♠
            '\uF0A8' to "\u25CB",  // ○
            '\uF076' to "\u2013",  // –
            '\uF0DE' to "\u21D2",  // ⇒
        )
    }
}

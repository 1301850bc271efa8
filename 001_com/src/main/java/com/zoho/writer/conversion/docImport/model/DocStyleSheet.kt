package com.zoho.writer.conversion.docImport.model

import com.zoho.writer.conversion.docImport.binary.BinaryReader

/**
 * Parses the STSH (stylesheet) structure from the Table stream and
 * builds the style inheritance tree with flattened property chains.
 *
 * STSHI header:
 *   - cbStshi (2 bytes) - size of the STSHI that follows
 *   - cstd (2 bytes) - count of style entries
 *   - cbSTDBaseInFile (2 bytes) - base size of each STD
 *   - fixed-size fields, followed by the default ASCII font index (if cbStshi >= 18)
 *
 * Followed by cstd variable-length STD entries, each preceded by 2-byte cbStd.
 *
 * STD:
 *   - sti (12 bits): built-in style ID
 *   - stk (4 bits): style kind
 *   - istdBase (12 bits): base style istd (0x0FFF = no base)
 *   - cupx (4 bits): count of UPX fields
 *   - istdNext (12 bits): next style istd
 *   - xstzName: style name (2-byte cch + UTF-16LE + null)
 *   - UPX structures per stk type
 *   [paragraph (stk=1): PAPX, CHPX; character (stk=2): CHPX;
 *    table (stk=3): TAPX, PAPX, CHPX; list (stk=4): skipped]
 */
class DocStyleSheet(
    tableStream: ByteArray,
    fcStshf: Long,
    lcbStshf: Long
) {
    val styles: List<DocStyle>

    /** ftc index for ASCII font from default char properties */
    val defaultAsciiFontIndex: Int

    init {
        require(lcbStshf > 0) { "STSH has zero length" }
        require(fcStshf + lcbStshf <= tableStream.size) { "STSH extends beyond Table stream" }

        // Readers below see offsets relative to the STSH start, not the Table stream; the bounds
        // check above makes both toInt conversions fit.
        val stshData = tableStream.copyOfRange(fcStshf.toInt(), (fcStshf + lcbStshf).toInt())
        val reader = BinaryReader(stshData)

        // STSHI header
        val cbStshi = reader.readUInt16LE()
        // cbStshi counts only the bytes after its own 2-byte field, so the header end is this
        // position plus cbStshi.
        val stshiStart = reader.position

        val cstd = reader.readUInt16LE()
        val cbSTDBaseInFile = reader.readUInt16LE()
        reader.skip(2) // flags
        reader.readUInt16LE() // stiMaxWhenSaved
        reader.readUInt16LE() // istdMaxFixedWhenSaved
        reader.skip(2) // nVerBuiltInNamesWhenSaved

        // A header shorter than 18 bytes has no font index, and -1 marks it as absent.
        defaultAsciiFontIndex = if (cbStshi >= 18) {
            reader.readUInt16LE() // ftcStandardChpStsh
        } else -1

        // Skip remaining STSHI bytes — use cbStshi
        reader.seek(stshiStart + cbStshi)

        // Parse STDs
        val parsedStyles = mutableListOf<DocStyle>()
        // If the data ends early, the loop stops, so styles can hold fewer than cstd entries;
        // lookups past the end return null.
        for (i in 0 until cstd) {
            if (reader.remaining < 2) break
            val cbStd = reader.readUInt16LE()
            // A zero-length STD still takes a list slot, so list positions keep matching the istd
            // values that istdBase refers to.
            if (cbStd == 0) {
                // Null style - skip
                parsedStyles.add(DocStyle.EMPTY.copy(index = i))
                continue
            }

            if (reader.remaining < cbStd) break

            val stdBytes = reader.readBytes(cbStd)
            val style = parseStd(stdBytes, i, cbSTDBaseInFile)
            parsedStyles.add(style)
        }

        styles = parsedStyles
    }

    /**
     * Get a style by its 0-based index (istd).
     */
    fun getStyle(index: Int): DocStyle? {
        // Empty placeholders count toward the size but are reported as null here.
        return styles.getOrNull(index)?.takeIf { !it.isEmpty }
    }

    /**
     * Get the total number of styles (including empty/null entries).
     */
    fun getStyleCount(): Int = styles.size

    /**
     * Find a style by name (case-insensitive).
     */
    fun findByName(name: String): DocStyle? {
        // If names repeat, the lowest index wins.
        return styles.firstOrNull { !it.isEmpty && it.name.equals(name, ignoreCase = true) }
    }

    /**
     * Find a style by built-in style ID.
     */
    fun findBySti(sti: Int): DocStyle? {
        return styles.firstOrNull { !it.isEmpty && it.sti == sti }
    }

    /**
     * Get the fully resolved paragraph SPRM list for a style, flattening the
     * inheritance chain. Base style SPRMs are listed first, followed by
     * child style SPRMs.
     */
    fun getResolvedParagraphSprms(styleIndex: Int): List<Sprm> {
        val chain = getInheritanceChain(styleIndex)
        val result = mutableListOf<Sprm>()
        for (style in chain) {
            // Base SPRMs come first, so a child's SPRM for the same property follows its
            // ancestor's and wins when applied in order.
            result.addAll(style.papxSprms)
        }
        return result
    }

    /**
     * Get the fully resolved character SPRM list for a style, flattening the
     * inheritance chain.
     */
    fun getResolvedCharacterSprms(styleIndex: Int): List<Sprm> {
        val chain = getInheritanceChain(styleIndex)
        val result = mutableListOf<Sprm>()
        for (style in chain) {
            result.addAll(style.chpxSprms)
        }
        return result
    }

    /**
     * Check if a style, resolved through its ancestors, has the fAllCaps toggle set.
     */
    fun hasAllCapsCharProp(styleIndex: Int): Boolean {
        return resolveToggleCharProp(styleIndex, 0x083B) // sprmCFCaps
    }

    /**
     * Resolve a character-property toggle SPRM for a style, walking the
     * inheritance chain from base to child and applying each toggle operand.
     * Returns the final state.
     */
    fun resolveToggleCharProp(styleIndex: Int, opcode: Int): Boolean {
        val chain = getInheritanceChain(styleIndex)
        var state = false
        for (style in chain) {
            for (sprm in style.chpxSprms) {
                if (sprm.opcode == opcode) {
                    // The state passed in is the result from all ancestors so far, so each level's
                    // operand acts on the inherited value rather than on false.
                    state = sprm.operandToggle(state)
                }
            }
        }
        return state
    }

    /**
     * Get the fully resolved table SPRM list for a style, flattening the
     * inheritance chain.
     */
    fun getResolvedTableSprms(styleIndex: Int): List<Sprm> {
        val chain = getInheritanceChain(styleIndex)
        val result = mutableListOf<Sprm>()
        for (style in chain) {
            result.addAll(style.tapxSprms)
        }
        return result
    }

    /**
     * Build the inheritance chain from root ancestor to the given style.
     * The chain is ordered so that base styles come first.
     */
    private fun getInheritanceChain(styleIndex: Int): List<DocStyle> {
        val chain = mutableListOf<DocStyle>()
        val visited = mutableSetOf<Int>()
        var currentIndex = styleIndex

        // Walk up the inheritance chain
        while (currentIndex in styles.indices && currentIndex !in visited) {
            visited.add(currentIndex)
            val style = styles[currentIndex]
            // An empty entry ends the chain, so ancestors beyond it are not included.
            if (style.isEmpty) break
            chain.add(0, style) // Insert at front so base styles come first

            val baseIndex = style.istdBase
            // A style naming itself as base is treated as having no base.
            if (baseIndex == 0x0FFF || baseIndex == currentIndex) break // 0x0FFF = no base style
            currentIndex = baseIndex
        }

        return chain
    }

    /**
     * Parse a single STD (Standard Style Descriptor) from raw bytes.
     */
    private fun parseStd(stdBytes: ByteArray, index: Int, cbSTDBaseInFile: Int): DocStyle {
        val reader = BinaryReader(stdBytes)

        // STD header:
        val word0 = reader.readUInt16LE()
        val sti = word0 and 0x0FFF  // bits 0-11

        val word1 = reader.readUInt16LE()
        val stk = word1 and 0x0F     // bits 0-3
        // A 12-bit field tops out at 0x0FFF, which is the no-base marker.
        val istdBase = (word1 shr 4) and 0x0FFF // bits 4-15

        val word2 = reader.readUInt16LE()
        val cupx = word2 and 0x0F        // bits 0-3
        val istdNext = (word2 shr 4) and 0x0FFF  // bits 4-15

        // Read only to advance to byte 8, the end of the four header words.
        reader.readUInt16LE() // bchUpe

        // If the STD base is larger than 8 bytes, the name starts at cbSTDBaseInFile
        if (cbSTDBaseInFile > 8) {
            reader.seek(cbSTDBaseInFile)
        }

        // Xstz: Unicode style name
        val name = if (reader.remaining >= 2) {
            val cch = reader.readUInt16LE() // Count of characters
            // cch counts UTF-16 units at 2 bytes each, so cch 6 reads 12 bytes. When the bytes are
            // short, the name is left empty.
            if (cch > 0 && reader.remaining >= cch * 2) {
                reader.readUtf16LeString(cch * 2)
            } else ""
        } else ""

        // Consume null terminator
        if (reader.remaining >= 2) {
            // The terminator is a single 2-byte unit.
            reader.skip(2)
        }

        // Parse UPX (Unpacked Grpprl) structures based on style kind
        var papxSprms: List<Sprm> = emptyList()
        var chpxSprms: List<Sprm> = emptyList()
        var tapxSprms: List<Sprm> = emptyList()

        when (stk) {
            STK_PARAGRAPH -> {
                // UPX entries appear in the fixed order for each kind, so cupx only says how many
                // of that sequence are present.
                if (cupx >= 1) papxSprms = readParagraphUpx(reader)
                if (cupx >= 2) {
                    // The next UPX starts on an even offset within the STD, so a padding byte
                    // after an odd-length grpprl is passed over.
                    alignToEven(reader)
                    chpxSprms = readCharacterUpx(reader)
                }
            }
            STK_CHARACTER -> {
                if (cupx >= 1) chpxSprms = readCharacterUpx(reader)
            }
            STK_TABLE -> {
                // A TAPX has the same cb plus grpprl layout as a CHPX, so the character reader is
                // reused.
                if (cupx >= 1) tapxSprms = readCharacterUpx(reader) // TAPX
                if (cupx >= 2) {
                    alignToEven(reader)
                    papxSprms = readParagraphUpx(reader)
                }
                if (cupx >= 3) {
                    alignToEven(reader)
                    chpxSprms = readCharacterUpx(reader)
                }
            }
            // The list UPX is consumed but not kept.
            STK_LIST -> {
                // UPX for numbering - skipped
                if (cupx >= 1) skipUpx(reader)
            }
        }

        return DocStyle(
            index = index,
            sti = sti,
            stk = stk,
            istdBase = istdBase,
            istdNext = istdNext,
            name = name,
            papxSprms = papxSprms,
            chpxSprms = chpxSprms,
            tapxSprms = tapxSprms
        )
    }

    /**
     * Read a Paragraph UPX (LPUpxPapx): 2-byte cb + 2-byte istd + grpprl.
     * cb includes the 2-byte istd prefix.
     */
    private fun readParagraphUpx(reader: BinaryReader): List<Sprm> {
        if (reader.remaining < 2) return emptyList()
        val cb = reader.readUInt16LE()
        // cb includes the 2-byte istd, so cb 10 gives an 8-byte grpprl. A cb of 2 or less leaves
        // no grpprl. When cb exceeds the remaining bytes, nothing is skipped.
        if (cb <= 2 || reader.remaining < cb) {
            if (cb > 0 && reader.remaining >= cb) reader.skip(cb)
            return emptyList()
        }
        // Skip 2-byte istd
        reader.skip(2)
        // Rest is grpprl
        val grpprlBytes = reader.readBytes(cb - 2)
        return Sprm.parseGrpprl(grpprlBytes)
    }

    /**
     * Read a Character UPX (LPUpxChpx): 2-byte cb + grpprl.
     */
    private fun readCharacterUpx(reader: BinaryReader): List<Sprm> {
        if (reader.remaining < 2) return emptyList()
        val cb = reader.readUInt16LE()
        // When cb exceeds the remaining bytes, the reader is left just after cb.
        if (cb == 0 || reader.remaining < cb) {
            if (cb > 0 && reader.remaining >= cb) reader.skip(cb)
            return emptyList()
        }
        val grpprlBytes = reader.readBytes(cb)
        return Sprm.parseGrpprl(grpprlBytes)
    }

    /**
     * Skip a UPX structure.
     */
    private fun skipUpx(reader: BinaryReader) {
        if (reader.remaining < 2) return
        val cb = reader.readUInt16LE()
        if (cb > 0 && reader.remaining >= cb) {
            reader.skip(cb)
        }
    }

    /**
     * Align reader position to even byte boundary.
     */
    private fun alignToEven(reader: BinaryReader) {
        // position is relative to the start of stdBytes, so alignment is within the STD.
        if (reader.position % 2 != 0 && reader.remaining > 0) {
            reader.skip(1)
        }
    }

    companion object {
        // Built-in style IDs (STIU values)
        const val STI_NORMAL = 0
        const val STI_HEADING_1 = 1
        const val STI_HEADING_2 = 2
        const val STI_HEADING_3 = 3
        const val STI_HEADING_4 = 4
        const val STI_HEADING_5 = 5
        const val STI_HEADING_6 = 6
        const val STI_HEADING_7 = 7
        const val STI_HEADING_8 = 8
        const val STI_HEADING_9 = 9
        const val STI_TITLE = 0x3E // 62 in decimal
        const val STI_DEFAULT_PARA_FONT = 0x41 // 65 in decimal
        const val STI_TABLE_NORMAL = 0x69 // 105 in decimal
        const val STI_NO_LIST = 0x6B // 107 in decimal
        /**
         * All ones in the 12-bit sti field.
         */
        const val STI_NIL = 0xFFF

        // Style kind values
        const val STK_PARAGRAPH = 1
        const val STK_CHARACTER = 2
        const val STK_TABLE = 3
        const val STK_LIST = 4
    }
}

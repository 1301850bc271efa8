package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.model.DocField
import com.zoho.writer.conversion.docImport.model.DocFieldType
import com.zoho.writer.conversion.docImport.model.DocFormFieldData
import com.zoho.writer.conversion.docImport.model.HyperlinkInfo

/**
 * Character-level scanner for complex field structures in decoded DOC paragraph text.
 *
 * Uses 0x13/0x14/0x15 markers to detect field boundaries, parse instructions,
 * and build [DocField] trees with nesting support.
 */
internal object DocFieldScanner {

    /**
     * Scan decoded paragraph text for [DocField] instances.
     *
     * Pairs BEGIN (0x13) / SEPARATOR (0x14) / END (0x15) markers in a single
     * pass through the paragraph text.
     *
     * Nesting rules:
     *   - 0x13 begins a new field. Any field still open on the stack becomes its parent.
     *   - 0x14 switches to result-reading mode for the innermost open field.
     *   - 0x15 ends the innermost open field.
     *
     * Also handles unclosed fields at paragraph end.
     *
     * @param paraText the decoded paragraph text for this specific PAP
     */
    fun scanFields(paraText: String): List<DocField> {
        // Without a 0x13 no field can open, and 0x14/0x15 with nothing open are ignored below, so
        // the result would be empty anyway.
        if ('\u0013' !in paraText) return emptyList()

        val topLevelFields = mutableListOf<DocField>()

        // Stack of in-progress fields during scanning
        val stack = mutableListOf<FieldBuilder>()

        // All indices recorded here are positions in paraText, so they are paragraph-relative and
        // count the marker characters themselves.
        var i = 0
        while (i < paraText.length) {
            when (paraText[i]) {
                '\u0013' -> {
                    // 0x13 ALWAYS begins a new field. If another field is still
                    // open, this one is NESTED inside it — just push it onto the stack.
                    stack.add(FieldBuilder(beginIndex = i))
                }
                '\u0014' -> {
                    // A separator with no open field is dropped. A second 0x14 in the same field
                    // only moves separatorIndex; text after either one goes to the result.
                    stack.lastOrNull()?.let { it.separatorIndex = i }
                }
                '\u0015' -> {
                    if (stack.isNotEmpty()) {
                        // A stray 0x15 with nothing open is ignored. Fields close innermost first,
                        // so siblings are appended to their parent in document order.
                        val closed = stack.removeLast()
                        val instruction = closed.instruction.toString().trim()
                        val result = closed.result.toString()
                        val fieldType = classifyField(instruction)

                        val field = DocField(
                            type = fieldType,
                            instruction = instruction,
                            resultText = result,
                            beginIndex = closed.beginIndex,
                            separatorIndex = closed.separatorIndex,
                            endIndex = i,
                            nested = closed.nested.toList()
                        )

                        if (stack.isNotEmpty()) {
                            stack.last().nested.add(field)
                        } else {
                            topLevelFields.add(field)
                        }
                    }
                }
                else -> {
                    // Text outside any field is discarded. Each character goes only to the
                    // innermost open field, so a parent's instruction excludes its nested fields.
                    // For BEGIN " A " BEGIN "B" END " C " END, the inner instruction is "B" and
                    // the outer is "A  C" after trim.
                    if (stack.isNotEmpty()) {
                        val current = stack.last()
                        // A negative separatorIndex means no 0x14 has been seen yet, so the
                        // character belongs to the instruction.
                        if (current.separatorIndex < 0) {
                            current.instruction.append(paraText[i])
                        } else {
                            current.result.append(paraText[i])
                        }
                    }
                }
            }
            i++
        }

        // Handle unclosed fields at end of paragraph.
        // Each one is attached to its still-open parent, or becomes top-level.
        while (stack.isNotEmpty()) {
            // Left-over fields get endIndex -1. Popping innermost first attaches each one to the
            // field that was open around it. Only the bottom of the stack becomes top-level, so at
            // most one field does, and it is added after any closed ones.
            val unclosed = stack.removeLast()
            val instruction = unclosed.instruction.toString().trim()
            val result = unclosed.result.toString()
            val fieldType = classifyField(instruction)

            val field = DocField(
                type = fieldType,
                instruction = instruction,
                resultText = result,
                beginIndex = unclosed.beginIndex,
                separatorIndex = unclosed.separatorIndex,
                endIndex = -1, // unclosed
                nested = unclosed.nested.toList()
            )
            if (stack.isNotEmpty()) {
                stack.last().nested.add(field)
            } else {
                topLevelFields.add(field)
            }
        }

        return topLevelFields
    }

    /**
     * Classify a field instruction to a [DocFieldType] by its first word.
     */
    fun classifyField(instruction: String): DocFieldType {
        val trimmed = instruction.trim()
        // Only a space ends the command word, and the whole word must match case-insensitively. So
        // "PAGEREF" never hits PAGE or REF, and branch order does not matter. An empty instruction
        // yields "" and falls to UNKNOWN.
        val cmd = trimmed.split(" ").firstOrNull()?.trim() ?: return DocFieldType.UNKNOWN
        return when {
            cmd.equals("HYPERLINK", ignoreCase = true) -> DocFieldType.HYPERLINK
            cmd.equals("TOC", ignoreCase = true) -> DocFieldType.TOC
            cmd.equals("PAGE", ignoreCase = true) -> DocFieldType.PAGE
            cmd.equals("NUMPAGES", ignoreCase = true) -> DocFieldType.NUMPAGES
            cmd.equals("SECTIONPAGES", ignoreCase = true) -> DocFieldType.SECTIONPAGES
            cmd.equals("DATE", ignoreCase = true) -> DocFieldType.DATE
            cmd.equals("TIME", ignoreCase = true) -> DocFieldType.TIME
            cmd.equals("FILENAME", ignoreCase = true) -> DocFieldType.FILENAME
            cmd.equals("AUTHOR", ignoreCase = true) -> DocFieldType.AUTHOR
            cmd.equals("MERGEFIELD", ignoreCase = true) -> DocFieldType.MERGEFIELD
            cmd.equals("STYLEREF", ignoreCase = true) -> DocFieldType.STYLEREF
            cmd.equals("NOTEREF", ignoreCase = true) -> DocFieldType.NOTEREF
            cmd.equals("PAGEREF", ignoreCase = true) -> DocFieldType.PAGEREF
            cmd.equals("REF", ignoreCase = true) -> DocFieldType.REF
            cmd.equals("SEQ", ignoreCase = true) -> DocFieldType.SEQ
            cmd.equals("FORMCHECKBOX", ignoreCase = true) -> DocFieldType.FORMCHECKBOX
            cmd.equals("FORMTEXT", ignoreCase = true) -> DocFieldType.FORMTEXT
            cmd.equals("FORMDROPDOWN", ignoreCase = true) -> DocFieldType.FORMDROPDOWN
            cmd.equals("CREATEDATE", ignoreCase = true) -> DocFieldType.CREATEDATE
            cmd.equals("SAVEDATE", ignoreCase = true) -> DocFieldType.SAVEDATE
            cmd.equals("REVNUM", ignoreCase = true) -> DocFieldType.REVNUM
            cmd.equals("LASTSAVEDBY", ignoreCase = true) -> DocFieldType.LASTSAVEDBY
            else -> DocFieldType.UNKNOWN
        }
    }

    /**
     * Enrich [DocField] instances with form field data from the parser.
     *
     * Called at the paragraph level where full paragraph text positions are known.
     * Maps field beginIndex (relative to paragraph) to absolute CP positions.
     */
    fun enrichFormFieldData(
        fields: List<DocField>,
        paraStartCP: Int,
        parser: DocParser
    ): List<DocField> {
        // An empty list is returned as the same instance.
        if (fields.isEmpty()) {
            return fields
        }
        return fields.map { field ->
            val enrichedNested = if (field.nested.isNotEmpty()) {
                // Nested beginIndex values are relative to the same paragraph, so the same
                // paraStartCP applies at every depth.
                enrichFormFieldData(field.nested, paraStartCP, parser)
            } else {
                field.nested
            }

            if (field.isFormField) {
                // This is the CP of the field's 0x13 marker; for example, paraStartCP 1000 and
                // beginIndex 5 give 1005.
                val absBeginCP = paraStartCP + field.beginIndex
                // Pass expected iType from field type
                val expectedIType = when (field.type) {
                    // These numbers match the iType values DocFormFieldParser decodes: 0 text, 1
                    // checkbox, 2 dropdown.
                    DocFieldType.FORMTEXT -> 0
                    DocFieldType.FORMCHECKBOX -> 1
                    DocFieldType.FORMDROPDOWN -> 2
                    else -> null
                }
                val ffData = parser.resolveFormFieldData(absBeginCP, expectedIType)
                field.copy(
                    nested = enrichedNested,
                    formFieldData = ffData
                )
            } else if (enrichedNested !== field.nested) {
                field.copy(nested = enrichedNested)
            } else {
                field
            }
        }
    }

    /**
     * Parse a HYPERLINK field instruction into [HyperlinkInfo].
     *
     * Examples:
     * - `HYPERLINK "https://example.com"`
     * - `HYPERLINK "mailto:test@example.com"`
     * - `HYPERLINK "" \l "BookmarkName"`
     * - `HYPERLINK "https://example.com" \n`
     */
    fun parseHyperlinkInstruction(instruction: String): HyperlinkInfo {
        // This match is case-sensitive, unlike classifyField. If "HYPERLINK" is absent in this
        // exact case, afterCmd is "" and the url ends up "".
        val afterCmd = instruction.substringAfter("HYPERLINK", "").trim()

        // Extract quoted URL
        val url = if (afterCmd.startsWith("\\")) "" else extractQuotedString(afterCmd) ?: afterCmd.split(" ").firstOrNull()?.trim('"') ?: ""

        // Check for bookmark (\l switch)
        val bookmark = if (instruction.contains("\\l")) {
            // The whole instruction is scanned for the first backslash-l, and the bookmark is the
            // first quoted text after it, or null if there is none. For HYPERLINK "" \l
            // "BookmarkName", the url is "" and the bookmark is "BookmarkName".
            val afterL = instruction.substringAfter("\\l").trim()
            extractQuotedString(afterL)
        } else null

        // Check for "open in new window" (\n switch)
        val isNewWindow = instruction.contains("\\n")

        // Determine if it's an email link
        val isEmail = url.startsWith("mailto:", ignoreCase = true)

        return HyperlinkInfo(
            url = if (isEmail) url.substring("mailto:".length) else url,
            bookmark = bookmark,
            isEmail = isEmail,
            newWindow = isNewWindow
        )
    }

    /**
     * Check if a position falls within any field's instruction range.
     * Field instruction characters should NOT be emitted as text.
     */
    fun isInFieldInstruction(pos: Int, fields: List<DocField>): Boolean {
        for (field in fields) {
            if (pos in field.instructionRange) return true
            // Nested fields are searched at every depth, because a nested field's instruction can
            // sit inside its parent's instruction or result.
            if (field.nested.isNotEmpty() && isInFieldInstruction(pos, field.nested)) return true
        }
        return false
    }

    /**
     * Get the [DocField] that covers a given position (for result-mode emission).
     * Returns null if the position is not inside any field's result region.
     */
    fun getFieldAtResultPosition(pos: Int, fields: List<DocField>): DocField? {
        for (field in fields) {
            val resultRange = field.resultRange
            // The first field whose result covers pos wins, and later siblings are not checked. An
            // inner match is preferred, but only the nested fields of the matching field are
            // searched.
            if (resultRange != null && pos in resultRange) {
                // Check for nested field first
                val nestedField = getFieldAtResultPosition(pos, field.nested)
                return nestedField ?: field
            }
        }
        return null
    }

    /**
     * Check whether a position is a field marker (0x13/0x14/0x15) of any field,
     * nested ones included; markers are structural, not content.
     */
    fun isFieldMarker(pos: Int, fields: List<DocField>): Boolean {
        for (field in fields) {
            // An absent separator or end is stored as -1, so for non-negative positions these
            // comparisons match only real markers.
            if (pos == field.beginIndex || pos == field.separatorIndex || pos == field.endIndex) return true
            if (field.nested.isNotEmpty() && isFieldMarker(pos, field.nested)) return true
        }
        return false
    }

    // ── Private Helpers ─────────────────────────────────────────────────────

    private fun extractQuotedString(text: String): String? {
        // This returns the text between the first two double quotes: "" for an empty pair, and
        // null when fewer than two quotes exist.
        val start = text.indexOf('"')
        if (start < 0) return null
        val end = text.indexOf('"', start + 1)
        if (end < 0) return null
        return text.substring(start + 1, end)
    }

    // In-progress field during scanning
    private class FieldBuilder(
        val beginIndex: Int,
        var separatorIndex: Int = -1,
        val instruction: StringBuilder = StringBuilder(),
        val result: StringBuilder = StringBuilder(),
        val nested: MutableList<DocField> = mutableListOf()
    )
}

package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWAuthorNameAutoFieldStyle
import com.zoho.writer.docTree.styles.ZWAutoDocNameStyle
import com.zoho.writer.docTree.styles.ZWAutoDocVerisonStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldFormulaStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection

object FindUtils {

    /**
     * escapeSplChars looks up a whole input string here first; its regex branch writes every
     * escape it builds back into this map.
     */
    private val escapedUnicodes = mutableMapOf<String, String>(
        "\\" to "\\\\",
        "\"" to "\\\"",
        "/" to "\\"+"/",
        "\b" to "\\b",
        "\u000C" to "\\f",
        "\n" to "\\n",
        "\r" to "\\r",
        "\t" to "\\t",
        "\u000B" to "\\u000b",
        "[" to "\\[",
        "]" to "\\]",
        "^" to "\\^"
    )

    /**
     * Matches a backslash, a double quote, control characters below U+0020 and every char from
     * U+007F up.
     */
    private val UNICODEREGEX = """[\\"\u0000-\u001F\u007F-\uFFFF]""".toRegex()
    private val REPLACE_TAB_REGEX = """\^t""".toRegex(RegexOption.IGNORE_CASE)
    private val REPLACE_BR_REGEX = """\^l""".toRegex(RegexOption.IGNORE_CASE)
    /**
     * "abc^p" matches, while "p^p" and "^pabc" do not: only non-p characters may come before a
     * final literal ^p.
     */
    private val PARA_MERGE_REGEX = "^[^p]*\\^p$".toRegex()

    internal fun normalizeQuotes(s: String): String {
        return s
            .replace('\u2018', '\'')
            .replace('\u2019', '\'')
            .replace('\u201A', '\'')
            .replace('\u201B', '\'')
            .replace('\u2032', '\'')
            .replace('\u201C', '"')
            .replace('\u201D', '"')
            .replace('\u201E', '"')
            .replace('\u201F', '"')
            .replace('\u2033', '"')
    }

    private fun getNearestFormat(doc: ZWDocument,idx: Int): ZWStyle? {
        var index = idx
        // Walks left from idx to the nearest raw format; index 0 is never read, so reaching it
        // gives null.
        while (index > 0) {
            if (doc.getDocApi()?.getRawFormatAt(index) != null) {
                break
            }
            index--
        }
        return if (index > 0) doc.getDocApi()?.getRawFormatAt(index) else null
    }


    fun isRangeInsideField(doc: ZWDocument, start: Int, end: Int): Boolean {
        if (start == 0 || end == 0) return false
        // The end is inclusive, so 5..7 checks offsets 5, 6 and 7, and the first field format
        // found returns true.
        for (i in start .. end) {
            val fmt = getNearestFormat(doc, i)
            if (fmt is ZWFillableFieldStyle) {
                if (isSupportedFillableType(fmt)) continue
                return true
            } else if (fmt is ZWMergeFieldStyle || fmt is ZWAutoFieldFormulaStyle || fmt is ZWSignerFieldStyle || fmt is ZWAutoDocNameStyle || fmt is ZWAuthorNameAutoFieldStyle || fmt is ZWAutoDocVerisonStyle || fmt is ZWAutoFieldDateStyle) {
                return true
            }
        }
        return false
    }

    fun isSupportedFillableType(fieldFmt: ZWFillableFieldStyle): Boolean {
        return false
    }

    fun removeRangesInsideField(doc: ZWDocument, ranges: ZWArrayList<FindMatchResult>): ZWArrayList<FindMatchResult> {
        val filteredRanges = ZWArrayList<FindMatchResult>()
        for (range in ranges) {
            // A match with no end is checked at its start offset alone.
            val rangeEnd = range.end ?: range.start
            if(!isRangeInsideField(doc,range.start,rangeEnd)) {
                filteredRanges.add(range)
            }
        }
        return filteredRanges
    }

    fun removeLockContentRange(start: Int, ranges: ZWArrayList<FindMatchResult>): ZWArrayList<FindMatchResult> {
        val filteredRanges = ZWArrayList<FindMatchResult>()
        val lockRanges = getLockRanges()
        var isLockContentPresents = false
        for (range in ranges) {
            val tempStart = range.start
            // Matches without an end are dropped; offsets are relative to start and are made
            // absolute before comparison.
            val tempEnd = range.end ?: continue
            val findStart = start + tempStart
            val findEnd = start + tempEnd
            if(findEnd < start) continue
            isLockContentPresents = false
            for (lockRange in lockRanges) {
                // Together the four inclusive tests mean the two ranges share an offset; lock
                // 10..20 and match 18..25 overlap through findStart.
                if (!((lockRange.start <= findStart && findStart <= lockRange.end) || (lockRange.start <= findEnd && findEnd <= lockRange.end) || (findStart <= lockRange.start && lockRange.start <= findEnd) || (findStart <= lockRange.end && lockRange.end <= findEnd))) {
                    continue
                }
                isLockContentPresents = true
                break
            }
            if(!isLockContentPresents) {
                filteredRanges.add(range)
            }
        }
        return filteredRanges
    }

    data class LockRanges (val start : Int, val end : Int)

    private fun getLockRanges(): ZWArrayList<LockRanges> {
        ZWDocOpCollection().getDocOpsJs()
        val lockRanges = ZWArrayList<LockRanges>()
        val retain = 0
        return lockRanges
    }


    fun escapeSplChars(s: String?): String? {
        // An input equal to a key, such as "[", returns the stored escape; any other input goes
        // through the regex.
        if(escapedUnicodes.containsKey(s)) {
            return escapedUnicodes[s]
        } else if(s == null) {
            return null
        } else {
            return UNICODEREGEX.replace(s) { matchResult ->
                val ch = matchResult.value[0]
                val charValue = ch.code
                var replaceIntoHexaFormat = "\\u" + when {
                    charValue < 16 -> "000"
                    charValue < 256 -> "00"
                    charValue < 4096 -> "0"
                    else -> ""
                }
                val replaceCharacter = replaceIntoHexaFormat + charValue.toString(16)
                escapedUnicodes[ch.toString()] = replaceCharacter
                escapedUnicodes[ch.toString()].toString()
            }
        }
    }

    // Converting regex options based on textMatchCriteria
    fun applyRegexCriteria(regex : Regex?, textCriteria : TextMatchCriteria) : Regex {
        // A null regex gives an empty pattern with no options.
        var value = regex?.pattern ?: ""
        var flag : Set<RegexOption> = regex?.options ?: setOf()
        // The wrappers nest in this order; startWith turns cat into \bcat\w, which matches "cats"
        // but not a lone "cat".
        if(textCriteria.startWith == true) {
            value = "\\b$value\\w"
        }
        if(textCriteria.endWith == true) {
            value = "\\w$value\\b"
        }
        if(textCriteria.matchWord == true) {
            value = "\\b$value\\b"
        }
        // Match case drops IGNORE_CASE from the options
        val isFlagContainsIgnoreCase = flag.contains(RegexOption.IGNORE_CASE)
        // matchCase never adds IGNORE_CASE.
        if(textCriteria.matchCase == true && isFlagContainsIgnoreCase) {
            flag = flag.toMutableSet().apply { remove(RegexOption.IGNORE_CASE) }.toSet()
        }
        return Regex(value,flag)
    }

    fun getCapitalizedText(text : String) : String {
        if(text.isEmpty()) return text
        return text[0].toString().uppercase() + text.substring(1).lowercase()
    }

    fun getTransformedText(text : String, newText : String) : String {
        if(text.isEmpty() || newText.isEmpty()) return newText
        // "HELLO" gives an upper-case replacement and "Hello" a capitalized one; "123" equals its
        // uppercase form and also upper-cases newText.
        var tempText = if(text.uppercase() == text) {
            newText.uppercase()
        } else if(getCapitalizedText(text) == text) {
            getCapitalizedText(newText)
        } else {
            newText
        }
        return tempText
    }

    fun getReplaceText( content : String,start : Int,end : Int, newTxt : String): String {
        // Needs 0 <= start <= end <= length; "abcdef", 1, 3, "X" gives "aXdef".
        val startTxt = content.substring(0,start)
        val endTxt = content.substring(end)
        return startTxt+newTxt+endTxt
    }

    fun getReplaceSplChars(text : String): String {
        var result = text
        // ^t or ^T becomes a tab, and ^l or ^L becomes U+000B.
        result  = result.replace(REPLACE_TAB_REGEX,"\t")
        result = result.replace(REPLACE_BR_REGEX,"\u000b")
        return result
    }

    fun isValidParaMerge(value : String): Boolean {
        return PARA_MERGE_REGEX.matches(value)
    }
}

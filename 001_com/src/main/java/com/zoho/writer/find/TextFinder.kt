/*
 * Finds every occurrence of a search value in text and returns the ranges as FindMatchResult
 * lists. The public entry points return an empty list for null or empty input. Otherwise they
 * strip range marker characters through ZWHiddenCharsHandler and build a regex: each character
 * literal, caret codes translated, or the value as a raw pattern. findPattern then collects
 * matches on the stripped text, and the ranges are shifted back onto the original content.
 * Compiled literal and caret-code regexes are cached on this object and shared by every caller.
 */
package com.zoho.writer.find

import com.zoho.writer.ds.ZWArrayList

object TextFinder {
    // Caret codes in a search value and the regex fragments they stand for
    private var SPECIAL_CHARS = mapOf(
        "^?" to ".",
        "^#" to "\\d+",
        "^\$" to "[^\\W\\d]",
        "^t" to "[\t]",
        "^^" to "[\\^]",
        "^l" to "[\u000B]",
        "^p" to "[\n]",
        "^e" to "^\n$"
    )
    /**
     * Matches the same codes as the SPECIAL_CHARS keys, ignoring case so "^T" is split out too; a
     * doubled caret is taken as one code, so in "^^t" the "t" stays plain text.
     */
    private val SPL_CHAR_REGEX = Regex("\\^\\^|\\^\\?|\\^#|\\^\\$|\\^t|\\^l|\\^p|\\^e", RegexOption.IGNORE_CASE)
    // Range marker characters that are stripped from the content before searching
    private var RANGECHARS: String = "\u000E\u000F"
    /**
     * Both caches key compiled regexes by the search value after quote normalization, and nothing
     * here removes entries; applyRegexCriteria runs after the lookup, so one cached entry serves
     * any criteria.
     */
    private var regexCache: MutableMap<String, Regex> = mutableMapOf()
    private var splCharRegexCache: MutableMap<String, Regex> = mutableMapOf()

    /**
     * The value is compiled as-is, uncached, with no quote normalization or criteria, so a
     * malformed pattern makes the Regex constructor throw; ranges come out with the default
     * criteria.
     */
    private fun searchWildCardInContent(content: String,value: String): ZWArrayList<FindMatchResult> {
        val filteredContentDetail = ZWHiddenCharsHandler.getFilteredContent(content, RANGECHARS)
        val regex = Regex(value)
        val matchedIndicesList = findPattern(filteredContentDetail.content,regex)
        ZWHiddenCharsHandler.transformHiddenCharsRanges(matchedIndicesList,filteredContentDetail.hiddenCharsDetails!!)
        return matchedIndicesList;
    }

    /**
     * The value and the stripped content both go through FindUtils.normalizeQuotes so they are
     * compared in the same form, and every value character is matched literally.
     */
    fun findInContent(content: String,value: String, textCriteria: TextMatchCriteria): ZWArrayList<FindMatchResult> {
        val filteredContentDetail = ZWHiddenCharsHandler.getFilteredContent(content, RANGECHARS)
        var varValue = value;
        var filteredContent = filteredContentDetail.content;
        if(textCriteria.normalizeQuotes) {
            varValue = FindUtils.normalizeQuotes(varValue)
            filteredContent = FindUtils.normalizeQuotes(filteredContent)
        }
        var regex = getSearchRegex(varValue!!)
        regex = FindUtils.applyRegexCriteria(regex, textCriteria)
        val matchedIndicesList = findPattern(filteredContent!!,regex,textCriteria)
        ZWHiddenCharsHandler.transformHiddenCharsRanges(matchedIndicesList,filteredContentDetail.hiddenCharsDetails!!)
        return matchedIndicesList;
    }

    /**
     * Same pipeline as findInContent, except that caret codes in the value become regex fragments.
     */
    private fun findSplCharContent(content: String,value: String, textCriteria: TextMatchCriteria): ZWArrayList<FindMatchResult> {
        val filteredContentDetail = ZWHiddenCharsHandler.getFilteredContent(content, RANGECHARS)
        var varValue = value;
        var filteredContent = filteredContentDetail.content;
        if(textCriteria.normalizeQuotes) {
            varValue = FindUtils.normalizeQuotes(varValue)
            filteredContent = FindUtils.normalizeQuotes(filteredContent)
        }
        var regex = getSplCharRegex(varValue!!)
        regex = FindUtils.applyRegexCriteria(regex, textCriteria)
        val matchedIndicesList = findPattern(filteredContent!!,regex,textCriteria)
        ZWHiddenCharsHandler.transformHiddenCharsRanges(matchedIndicesList,filteredContentDetail.hiddenCharsDetails)
        return matchedIndicesList;
    }

    /**
     * Ranges depend on the criteria: a 4-character match at index 3 gives 3..7 by default, 3..6
     * with startWith and 4..7 with endWith, with startWith winning if both are set; a null regex
     * gives an empty list.
     */
    private fun findPattern(
        content: String,
        regex: Regex?,
        textCriteria: TextMatchCriteria = TextMatchCriteria()
        ): ZWArrayList<FindMatchResult> {
        val matchIndicesList = ZWArrayList<FindMatchResult>()
        var prevMatchIndex = -1
        var match = regex?.find(content)
        while (match != null) {
            val matchIndex = match.range.first
            val matchValue = match.value
            // Stop once a match no longer advances
            if (matchIndex == prevMatchIndex) {
                break
            }
            prevMatchIndex = matchIndex
            if(textCriteria.startWith) {
                matchIndicesList.add(FindMatchResult(matchIndex,matchIndex + matchValue.length - 1, text = matchValue))
            } else if(textCriteria.endWith) {
                matchIndicesList.add(FindMatchResult(matchIndex + 1,matchIndex + matchValue.length, text = matchValue))
            } else {
                matchIndicesList.add(FindMatchResult(matchIndex,matchIndex + matchValue.length, text = matchValue))
            }
            match = match.next()
        }
        return matchIndicesList
    }

    /**
     * For "x^ty" the parts are "x", the code "^t" and "y", appended as a class around
     * escapeSplChars of "x", then "[\t]", then a class around escapeSplChars of "y"; the result is
     * case-insensitive.
     */
    private fun getSplCharRegex(value: String): Regex? {
        if(splCharRegexCache.containsKey(value)) {
            return splCharRegexCache[value]
        }
        var regexStr = ""
        val splitedIndices = splitTextAndSplChars(value)
        for(splitObj in splitedIndices) {
            val text = splitObj.text
            if (splitObj.isSplChar) {
                // Codes are looked up in SPECIAL_CHARS in lowercase.
                regexStr += SPECIAL_CHARS[text?.lowercase()]
                continue
            }
            text?.forEach {
                val ch = FindUtils.escapeSplChars(it.toString())
                regexStr += "[$ch]"
            }
        }
        splCharRegexCache[value] = Regex(regexStr,RegexOption.IGNORE_CASE)
        return splCharRegexCache[value]
    }

    /**
     * Each character is escaped and wrapped in its own character class, so a value like "a.b"
     * matches only that literal text; the regex is built case-insensitive before
     * applyRegexCriteria sees it.
     */
    private fun getSearchRegex(value: String): Regex? {
        if(regexCache.containsKey(value)) {
            return regexCache[value]
        }
        var pattern = ""
        value.forEach {
            var ch = FindUtils.escapeSplChars(it.toString())
            if(ch === "]")
                ch = "\\]"
            pattern += "[$ch]"
        }
        regexCache[value] = Regex(pattern,RegexOption.IGNORE_CASE)
        return regexCache[value]
    }

    /**
     * Splits the value into alternating plain-text and code parts with offsets: "^tx" yields an
     * empty text part at 0..0, the code at 0..2 and "x" at 2..3, and an empty text part adds
     * nothing to the regex.
     */
    private fun splitTextAndSplChars(value: String): ZWArrayList<FindMatchResult> {
        var lastMatchEndIdx = 0
        val matchedIndicesList: ZWArrayList<FindMatchResult> = ZWArrayList<FindMatchResult>()

        var match: MatchResult? = SPL_CHAR_REGEX.find(value)
        while (match != null) {
            val matchStartIndex = match!!.range.first
            val matchEndIndex = matchStartIndex + match!!.value.length

           var textIndices = FindMatchResult(lastMatchEndIdx,matchStartIndex, text = value.substring(lastMatchEndIdx, matchStartIndex))
            matchedIndicesList.add(textIndices)
            var splCharsIndices = FindMatchResult(matchStartIndex,matchEndIndex, text = match!!.value, isSplChar = true);
            matchedIndicesList.add(splCharsIndices)
            lastMatchEndIdx = matchEndIndex
            match = match!!.next()
        }
        if (lastMatchEndIdx < value.length) {
            matchedIndicesList.add(FindMatchResult(lastMatchEndIdx,value.length, text = value.substring(lastMatchEndIdx)))
        }
        return matchedIndicesList;
    }

    /**
     * A null or empty content or value short-circuits to an empty list, as in the two entry points
     * below.
     */
    fun find(content: String?, value: String?, textCriteria: TextMatchCriteria): ZWArrayList<FindMatchResult>  {
        return if(!content.isNullOrEmpty() && !value.isNullOrEmpty()) {
            findInContent(content, value, textCriteria)
        } else {
            ZWArrayList<FindMatchResult>()
        }
    }

    fun findTextWithSplChar(content: String?, value: String?, textCriteria: TextMatchCriteria): ZWArrayList<FindMatchResult>  {
        return if(!content.isNullOrEmpty() && !value.isNullOrEmpty()) {
            findSplCharContent(content, value, textCriteria)
        } else {
            ZWArrayList<FindMatchResult>()
        }
    }

    fun searchWildCard(content: String?, value: String?): ZWArrayList<FindMatchResult>  {
        return if(!content.isNullOrEmpty() && !value.isNullOrEmpty()) {
            searchWildCardInContent(content, value)
        } else {
            ZWArrayList<FindMatchResult>()
        }
    }
}

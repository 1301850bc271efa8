/*
 * Removes chosen single characters from text and later maps positions in the shortened text back
 * to the original. getFilteredContent returns the text without them plus each removed character's
 * original index. transformHiddenCharsRanges uses that list to shift search ranges in place.
 */
package com.zoho.writer.find

import com.zoho.writer.ds.ZWArrayList

public object ZWHiddenCharsHandler {
    data class  FilteredContentDetails(
        val content: String,
        val hiddenCharsDetails: ZWArrayList<HiddenCharsIndices>
    )
    data class  HiddenCharsIndices(
        val index: Int,
        val text: String
    )
    private var regexpCache: MutableMap<String,Regex> = mutableMapOf()

    public fun getFilteredContent(content: String,hiddenChars: String) : FilteredContentDetails {
        if(!regexpCache.containsKey(hiddenChars)) {
            regexpCache[hiddenChars] = Regex("[$hiddenChars]");
        }
        val regex = regexpCache[hiddenChars]
        var match = regex?.find(content)
        var filteredContent = ""
        var previousContextIndex = 0
        var previousMatchIndex = -1
        var hiddenCharsIndicesList = ZWArrayList<HiddenCharsIndices>()
        while (match != null) {
            val matchIndex = match!!.range.first
            if (matchIndex == previousMatchIndex) {
                break
            }
            filteredContent += content.substring(previousContextIndex, matchIndex)
            previousContextIndex = matchIndex + match!!.value.length
            previousMatchIndex = matchIndex
            var hiddenCharsIndices = HiddenCharsIndices(matchIndex, match!!.value)
            hiddenCharsIndicesList.add(hiddenCharsIndices)
            match = match!!.next()
        }
        filteredContent += content.substring(previousContextIndex,content.length);
        var filteredContentDetails = FilteredContentDetails(filteredContent,hiddenCharsIndicesList);
        return filteredContentDetails;
    }

    // Shifts match ranges found in filtered content back to positions in the original content
    public fun transformHiddenCharsRanges(ranges: ZWArrayList<FindMatchResult>, hiddenCharsRanges: ZWArrayList<HiddenCharsIndices>) {
        for(hiddenCharsObj in hiddenCharsRanges) {
            for(rangeObj in ranges) {
                if(rangeObj.start >= hiddenCharsObj.index) {
                    rangeObj.start = rangeObj.start + 1
                }
                rangeObj.end?.let { endValue ->
                    if(endValue >= hiddenCharsObj.index) {
                        rangeObj.end = endValue + 1
                    }
                }
            }
        }
    }

}

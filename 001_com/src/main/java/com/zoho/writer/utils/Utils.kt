/*
 * Shared helpers for the document code: random ids and digit strings, resolution of zw and # theme
 * colour references, font-family quoting, display text for fillable form fields, regex searches
 * forward and backward from an offset, marker characters for node types, and conversion between
 * JSON text and plain maps and lists. Most methods stand alone. getColorValFromRefString depends
 * on the two lazily built reference patterns, and encodeHTMLString applies encodeHTMLChars one
 * character at a time. Top-level extensions deep-copy a table column list through a JSON round
 * trip and print an elapsed time.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.ds.ZWArrayList

// Deep copy through a JSON round trip
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.ZWCheckboxFieldInfo
import com.zoho.writer.docTree.styles.ZWCommonFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWCurrencyFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldInfoWithValue
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWSelectionFieldInfo
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import korlibs.memory.Platform
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

internal object Utils {
    /**
     * Default-configured Json, shared by the helpers below and by the clone extension.
     */
    val json: Json = Json

    private val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')

    private val LettersOnly = ('A'..'Z') + ('a'..'z')

    /**
     * Each character is drawn independently from the 62 letters and digits; length 0 gives an
     * empty string.
     */
    fun getRandomString(length: Int = 12): String {
        return CharArray(length) { allowedChars.random() }.concatToString()
    }

    fun getRandomNodeId(length: Int = 10): String {
        // The first character is always a letter and the total length equals length, which must be
        // at least 1.
        return LettersOnly.random() + getRandomString(length - 1)
    }

    fun getRandomNumberAsString(length : Int) : String{
        // Digits come only from 1 to 9, so the string never contains 0 and has no leading zero.
        return (1..length)
            .map { ('1'..'9').random()}
            .joinToString("")
    }

    fun getRandomNumber(length : Int) : Int{
        // Lengths 1 to 9 always fit in Int. Ten digits can exceed Int.MAX_VALUE and length 0 gives
        // an empty string, and toInt throws NumberFormatException in both cases.
        return getRandomNumberAsString(length).toInt()
    }

    /**
     * The result is always 37 characters long: the I, 32 random characters and four hyphens.
     */
    fun getCommentZUID() :String{
        // ZUID format: I + RANDOMSTRING_8 - RANDOMSTRING_4 - RANDOMSTRING_4 - RANDOMSTRING_4 - RANDOMSTRING_12
        return "I" + getRandomString(8) + "-" + getRandomString(4) + "-" +
                getRandomString(4) + "-" + getRandomString(4) + "-" + getRandomString(12)
    }

    /**
     * Matches "zw" followed by word characters, '*' or '/', as in "zwaccent1*20"; the pattern is
     * compiled on first use.
     */
    private val zwCustomStylePattern : Regex by lazy {
        Regex("zw(\\w|\\*|/)+")
    }

    /**
     * The same reference form introduced by '#' instead, as in "#dark2/40".
     */
    private val hashCustomStylePattern : Regex by lazy {
        Regex("#(\\w|\\*|/)+")
    }

    fun clone(array : ZWArrayList<ZWTableCol>) : ZWArrayList<ZWTableCol>{
        return array.clone()
    }

    fun isWebImage(imageUrl: String): Boolean {

        val webImageRegex = Regex("(ht|f)(tp|tps)://(?:www\\.|(?!www))[^\\s.]+\\.[^\\s/]{2,}|www\\.\\S+\\.[^\\s/]{2,}")
        val match = webImageRegex.find(imageUrl)

        return match != null
    }

    fun encodeHTMLChars(s:String) : String{
        // Only JS and Wasm encode; elsewhere s comes back as is. The map is keyed by whole
        // strings, so only a single special character is replaced: "<" gives "&lt;" while "a<"
        // stays unchanged.
        if (Platform.isJs || Platform.isWasm){
            val encodeChars = mapOf("<" to "&lt;", ">" to "&gt;", "&" to "&amp;", "\"" to "&#34;", "'" to "&#x27;", "/" to "&#x2F;")
            return encodeChars[s] ?: s
        } else
            return s
    }

    fun parseFloat(str: String) : Int? {
        // Keeps only the leading digits and returns them as an Int: "12.5px" gives 12, while "-3",
        // "" or a run too large for Int gives null.
        var s = str.takeWhile{it.isDigit()}
        return s.toIntOrNull()
    }

    fun getColorValFromRefString(refStr : String, theme: ZWTheme? = null) : String{
        val zwPatternRes = zwCustomStylePattern.containsMatchIn(refStr)
        val hashPatternRes = hashCustomStylePattern.containsMatchIn(refStr)

        // Strings with neither reference form, such as "red", are returned unchanged.
        if (!zwPatternRes && !hashPatternRes)
            return refStr

        var resVal = refStr
        // The zw form wins when both occur, and the prefix is dropped, so "zwaccent1*20" becomes
        // "accent1*20".
        val objVal = (if (zwPatternRes) zwCustomStylePattern.find(refStr)?.value?.substring(2) else hashCustomStylePattern.find(refStr)?.value?.substring(1)) ?: ""

        // Only theme names reach the lookup: "#ff0000" matches the hash pattern, but its "ff0000"
        // has none of these words and is returned unchanged.
        if (objVal.contains("accent") || objVal.contains("dark") || objVal.contains("light")){
            var color: String
            var shade : Int? = null
            var tint : Int? = null
            // '*' marks a shade and '/' a tint, checked in that order; a non-numeric part after
            // the sign leaves both null, so the plain theme colour is used.
            if (objVal.contains("*")){
                val parts = objVal.split("*")
                color = parts[0]
                shade = parts[1].toIntOrNull()
            } else if (objVal.contains("/")){
                val parts = objVal.split("/")
                color = parts[0]
                tint = parts[1].toIntOrNull()
            } else {
                color = objVal
            }
            // With no theme, or no colour for the name, black is used.
            color = theme?.color?.getColor(color) ?: "rgb(0,0,0)"
            resVal =
                if (shade == null && tint == null) {
                    color
                } else if (shade != null) {
                    // For "accent1*20" this is the accent1 theme colour with shade 20 applied by
                    // ZWColorUtils.
                    ZWColorUtils.getColorAfterShade(color, shade)
                } else {
                    ZWColorUtils.getColorAfterTint(color, tint)
                }
        }

        return resVal
    }

    fun fontFamilyRenderingFix(fontString : String?) : String{
        var fontString = fontString

        // Each name is trimmed, its single quotes are backslash-escaped, and names containing
        // spaces are quoted: "Open Sans, Arial" becomes "'Open Sans',Arial". null gives "" and
        // "none" is returned as is.
        if (fontString != null && fontString != "none"){
            val fontArr = fontString.split(",").toTypedArray()
            for (i in fontArr.indices){
                fontArr[i] = fontArr[i].trim().replace("'", "\\'")
                if (fontArr[i].contains(" "))
                    fontArr[i] = "'" + fontArr[i] + "'"
            }
            fontString = fontArr.joinToString(",")
        }
        return fontString ?: ""
    }

    fun getFillableFieldValue(style : ZWStyle) : String{
        var fieldValue = ""
        if (style is ZWCommonFillableFieldStyle){
            val info = style.zwFillableFieldInfo
            // A dropdown with entries shows "Select" for index -1 and otherwise the entry at
            // selectedIndex.
            if (info is ZWDropdownFieldInfo && info.list.isNotEmpty()){
                fieldValue = if (info.selectedIndex == -1) "Select" else info.list[info.selectedIndex]
            } else {
                // The first branch whose type matches info supplies the value; an unknown info
                // type gives an empty string.
                val value : Any? = when (info) {
                    is ZWFillableFieldInfo -> info.value
                    is ZWCheckboxFieldInfo -> info.value ?: ""
                    is ZWDateFillableInfo -> info.value
                    is ZWFieldInfoWithValue -> info.value
                    is ZWSelectionFieldInfo -> info.value
                    is ZWNumberFillableFieldInfo -> info.value
                    is ZWCurrencyFillableFieldInfo -> info.value
                    else -> ""
                }

                fieldValue = value.toString()
            }

            // Checkbox, multiple-choice and radio fields always show a symbol in place of any
            // value found above, filled only when checked.
            if (style.fillableFieldType == ZWFillableFieldType.checkbox || style.fillableFieldType == ZWFillableFieldType.multiplechoice){
                fieldValue = if (info is ZWCheckboxFieldInfo && info.checked) "☑" else "☐"
            } else if (style.fillableFieldType == ZWFillableFieldType.radio){
                fieldValue = if (info is ZWSelectionFieldInfo && info.checked) "◉" else "○"
            }

            // An empty value becomes a single space for a named field, and a single space is then
            // cleared again for an unnamed field or a file upload: a named empty text field shows
            // " ", while a named file upload shows "".
            if (fieldValue == ""){
                if (!style.name.isNullOrEmpty())
                    fieldValue = " "
            }
            if (fieldValue == " "){
                if (style.name.isNullOrEmpty() || style.fillableFieldType == ZWFillableFieldType.fileUpload)
                    fieldValue = ""
            }
        }
        return fieldValue
    }

    /**
     * The whole string must consist of one or more characters from this class or the listed
     * surrogate pairs; the pattern is compiled on first use.
     */
    private val neutralCharPattern : Regex by lazy {
        Regex("^(?:[-!$%^&*@()_+|#~=`{}\\[\\]:\";'“”<>?,.\\\\0-9\\f\\r\\n\\v\\x20\\u00A0\\u000e\\u000f\\u00130-9" +
                "\u00B2-\u00B3\u00B9\u00BC-\u00BE\u0660-\u0669\u06F0-\u06F9\u07C0-\u07C9\u0966-\u096F\u09E6-\u09EF" +
                "\u09F4-\u09F9\u0A66-\u0A6F\u0AE6-\u0AEF\u0B66-\u0B6F\u0BE6-\u0BF2\u0C66-\u0C6F\u0C78-\u0C7E\u0CE6-" +
                "\u0CEF\u0D66-\u0D75\u0E50-\u0E59\u0ED0-\u0ED9\u0F20-\u0F33\u1040-\u1049\u1090-\u1099\u1369-\u137C" +
                "\\u16ee-\\u16f0\u17E0-\u17E9\u17F0-\u17F9\u1810-\u1819\u1946-\u194F\u19D0-\u19D9\u1B50-\u1B59\u1BB0-" +
                "\u1BB9\u1C40-\u1C49\u1C50-\u1C59\u2070\u2074-\u2079\u2080-\u2089\u2153-\\u2182\\u2185-\\u2188\u2460-" +
                "\u249B\u24EA-\u24FF\u2776-\u2793\u2CFD\\u3007\\u3021-\\u3029\\u3038-\\u303a\u3192-\u3195\u3220-\u3229" +
                "\u3251-\u325F\u3280-\u3289\u32B1-\u32BF\uA620-\uA629\uA8D0-\uA8D9\uA900-\uA909\uAA50-\uAA59\uFF10-" +
                "\uFF19]|\\ud800[\\udd07-\\udd33\\udd40-\\udd78\\udd8a\\udf20-\\udf23\\udf41\\udf4a\\udfd1-\\udfd5]" +
                "|\\ud801[\\udca0-\\udca9]|\\ud802[\\udd16-\\udd19\\ude40-\\ude47]|\\ud809[\\udc00-\\udc62]|\\ud834" +
                "[\\udf60-\\udf71]|\\ud835[\\udfce-\\udfff])+$")
    }

    fun areNeutralCharacters(string: String) : Boolean{
        // With the ^ and $ anchors the whole string must match, so an empty string returns false.
        return neutralCharPattern.matchesAt(string, 0)
    }

    fun encodeHTMLString(str : String) : String{
        var encodedStr = ""

        for (i in str.indices){
            // Each UTF-16 unit is encoded separately through encodeHTMLChars, which is what lets
            // its whole-string map act per character.
            encodedStr += encodeHTMLChars(str[i].toString())
        }
        return encodedStr
    }

    /**
     * Binary search over start offsets for the last place a match can still begin before startIdx.
     * It relies on find scanning forward: if a match starting before startIdx is found from offset
     * k, one is also found from every smaller offset. high starts at length + 1 so offset
     * str.length is tried too. With pattern "a" in "abca" and startIdx 4 the search ends at
     * offset 3 and returns 3.
     */
    fun findPreviousIndexOf(s: String, startIdx : Int, str: String) : Int {
        var s = s.toRegex()
        var matching = s.find(str)
        // No match at all, or a first match already at or after startIdx, means none can begin
        // before it.
        if (matching == null || matching.range.first >= startIdx)
            return -1
        var low = 0
        var high = str.length + 1
        var mid = 0
        var lastIndex = 0
        // Binary search for the largest start index from which a match before startIdx is still found
        while (low + 1 < high){
            mid = (low + high) / 2
            // Both branches leave lastIndex equal to low, the largest offset known to yield a
            // match before startIdx.
            lastIndex = mid
            matching = s.find(str, lastIndex)
            if (matching != null && matching.range.first < startIdx){
                low = mid
                lastIndex = mid
            } else {
                high = mid
                lastIndex = low
            }

        }
        // The match found from low is read again so its start can be returned.
        matching = s.find(str, lastIndex)

        return matching?.range?.first ?: -1
    }

    fun findNextIndexOf(s: String, startIdx : Int?, str: String) : Int{
        var s = s.toRegex()
        // A null startIdx searches from 0; a startIdx outside 0..str.length makes find throw
        // IndexOutOfBoundsException.
        val matchResult = s.find(str, startIdx ?: 0)
        val idx = matchResult?.range?.first ?: -1

        return if (idx >= 0) idx else -1
    }

    fun getDefaultStartForNode(node: ZWLeafNode): Int {
        return when(node){
            is ZWRun -> 0
            is ZWSection -> 0
            else -> 1
        }
    }

    fun hasEndChar(nodeType: String): Boolean {
        // True only for "table", "toc" and "tof".
        return getEndChar(nodeType) != null
    }

    fun getEndChar(nodeType: String): Char? {
        // toc and tof share one marker character; other types have none.
        return when(nodeType){
            "table" -> '\u0011'
            "toc" -> '\ueeff'
            "tof" -> '\ueeff'
            else -> null
        }
    }

    fun getUnicodeChar(type: String) : Char{
        // Types other than the four listed throw NotImplementedError, so callers must pass only
        // these.
        return when(type){
            "image" -> '\u0013'
            "paragraph" -> '\n'
            "tab" -> '\t'
            "br" -> '\u000b'
            //Add Drawing Implementation
            else -> throw NotImplementedError()
        }
    }

    fun jsonStringToMutableMap(jsonstring: String) : MutableMap<String,Any?>{
        // The text must be a JSON object at the top level; otherwise decoding throws.
        val jsonObj = json.decodeFromString(JsonObject.serializer(),jsonstring)
        val map : MutableMap<String, Any?> = mutableMapOf()
        jsonObj.forEach {
            map[it.key] = this.jsonElementToMutableMap(it.value)
        }
        return map
    }

    private fun jsonElementToMutableMap(element: JsonElement): Any {
        return when (element) {
            is JsonObject -> {
                val map : MutableMap<String, Any> = mutableMapOf()
                element.forEach { (key, value) ->
                    map[key] = jsonElementToMutableMap(value)
                }
                map
            }
            is JsonArray -> {
                val list : MutableList<Any> = mutableListOf()
                element.forEach { item ->
                    list.add(jsonElementToMutableMap(item))
                }
                list
            }
            is JsonPrimitive -> {
                // Try to parse primitives correctly
                when {
                    // Quoted values stay strings even when numeric, so a quoted 5 stays the text
                    // 5. Unquoted numbers try Int, then Long, then Double: 5 gives Int, 5000000000
                    // gives Long and 1.5 gives Double. JSON null falls through to the fallback as
                    // the string "null".
                    element.isString -> element.content
                    element.booleanOrNull != null -> element.boolean
                    element.intOrNull != null -> element.int
                    element.longOrNull != null -> element.long
                    element.doubleOrNull != null -> element.double
                    else -> element.content // fallback
                }
            }
        }
    }

    fun mutableMapToJson(map : Map<String, JsonElement>): String{
        // Serialises with the shared default json, so the output is not pretty-printed.
        return json.encodeToString(JsonObject.serializer(), JsonObject(map))
    }

    fun mapToJSONString(
        map: Map<String, Int>,
    ): String {
        // Each Int becomes a JSON number, so mapOf("a" to 1) gives {"a":1}.
        val jsonMap = map.mapValues { (_, value) ->
            Json.encodeToJsonElement(Int.serializer(), value)
        }

        val jsonObj = JsonObject(jsonMap)

        return json.encodeToString(JsonObject.serializer(), jsonObj)
    }

    fun mutableMapToJsonString(map: Map<String, Any>) : String{
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        }

        // The cast always holds because a Map takes the object branch of anyToJsonElement.
        val rootElement = anyToJsonElement(map) as JsonObject

        return json.encodeToString(JsonObject.serializer() ,rootElement)
    }

    // simple converter from map to JsonElement
    private fun anyToJsonElement(value: Any): JsonElement = when (value) {
        is Map<*, *> -> buildJsonObject {
            // Keys are turned into strings with toString; a null value makes !! throw
            // NullPointerException, and the same holds for list items.
            value.forEach { (k, v) ->
                put(k.toString(), anyToJsonElement(v!!))
            }
        }
        is List<*> -> buildJsonArray {
            value.forEach { item ->
                add(anyToJsonElement(item!!))
            }
        }
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("commentZUID_") val commentZUID get() = getCommentZUID()
}

fun ZWArrayList<ZWTableCol>.clone(): ZWArrayList<ZWTableCol> {
    // Serialising and then deserialising builds new column objects, so edits to the clone don't
    // reach this list; fields left out of the serial form are not carried over.
    return Utils.json.decodeFromString(ZWArrayList.serializer(ZWTableCol.serializer()), Utils.json.encodeToString(ZWArrayList.serializer(ZWTableCol.serializer()), this))
}

fun Long.printTime() {
    // 500 gives "500 ms", 1500 gives "1.5s" and 125000 gives "2m 5s"; negative values take the ms
    // branch.
    val tt = if (this < 1000) {
        "$this ms"
    } else if (this < 60000) {
        "${(this / 1000.0f)}s"
    } else {
        "${this / 60000}m ${(this % 60000) / 1000}s"
    }
    println("Time taken: $tt")
}

package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

/** `\field` → `\fldinst` (and possibly `\fldrslt`). Records the field type + parameter on [field]. */
internal class FldInstDestination(internal val field: FieldDestination) : RtfDestination {
    private val buf = StringBuilder()
    override fun text(s: String) { buf.append(s) }
    override fun controlWord(name: String, param: Int?) { /* e.g. \* merge — ignore */ }

    override suspend fun close() {
        val raw = buf.toString().trim()            // e.g. `PAGE  \* MERGEFORMAT` / `REF bm \p` / `HYPERLINK "…"`
        // Splits at the first space only, so `REF bm \p` gives type `REF` and rest `bm \p`.
        val sp = raw.indexOf(' ')
        val type = if (sp < 0) raw else raw.substring(0, sp)
        val rest = (if (sp < 0) "" else raw.substring(sp + 1)).trim()
        // Upper-casing makes the type checks below case-insensitive.
        field.fieldType = type.uppercase()
        // Form controls get a default form type unless \fftype already set one.
        when (field.fieldType) {
            "FORMTEXT" -> field.formType = field.formType ?: 0
            "FORMCHECKBOX" -> field.formType = field.formType ?: 1
            "FORMDROPDOWN" -> field.formType = field.formType ?: 2
        }
        // TOC/TOA switches: `f` (or a TOA field) selects kind 2, `o` gives the level range, `h` makes links.
        if (field.fieldType == "TOC" || field.fieldType == "TOA") {
            // With backslashes dropped, `\o "1-3" \h` reads `o "1-3" h`, which gives levels 1 to 3
            // with links on.
            val sw = rest.replace("\\", "")   // switches like `\o\"1-3\"\h\z\u` → params
            val fa = field.fieldType == "TOA" || Regex("(^|\\s)f(\\s|$)").containsMatchIn(sw)
            field.tocKind = if (fa) 2 else 1
            Regex("o\\s+\"?(\\d+)\\s*-\\s*(\\d+)\"?").find(sw)?.let {
                field.tocFrom = it.groupValues[1].toIntOrNull()
                field.tocTo = it.groupValues[2].toIntOrNull()
            }
            field.tocHyperlinks = Regex("(^|\\s)h(\\s|$)").containsMatchIn(sw)
        }
        if (field.fieldType == "HYPERLINK") {
            // `HYPERLINK "url" \t "_blank"` — the first quoted token is the target; `\l` = bookmark.
            val rn = rest.removePrefix("\\")
            // `\l "bm"` arrives as `l "bm"` here, and the quotes are then trimmed to leave `bm`.
            if (rn.startsWith("l ") || rn.startsWith("l\"")) {
                field.isBookmarkLink = true
                field.fieldParam = rn.removePrefix("l ").removePrefix("l\"").trimStart('"').trimEnd('"').trim()
            } else {
                field.fieldParam = extractFirstQuotedToken(rest)
            }
        } else field.fieldParam = rest.trimStart('"').trimEnd('"').trim()
    }

    /** The first `"…"`-quoted token (escaped `\"` is unquoted first); without quotes, the text before the first backslash. */
    private fun extractFirstQuotedToken(s: String): String {
        val norm = s.replace("\\\"", "\"")
        val a = norm.indexOf('"')
        if (a < 0) return norm.substringBefore("\\").trim()
        val b = norm.indexOf('"', a + 1)
        // `"a.htm" \t "_blank"` yields `a.htm`; with no closing quote, everything after the
        // opening quote is returned.
        return if (b > a) norm.substring(a + 1, b) else norm.substring(a + 1).trim()
    }
}

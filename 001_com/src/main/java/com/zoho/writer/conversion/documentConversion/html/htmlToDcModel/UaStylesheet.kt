package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.conversion.documentConversion.html.css.Declaration

/**
 * User-agent tag-name defaults (bold/italic/underline/strikethrough, monospace, headings, margins,
 * list markers, link colour).
 */
object UaStylesheet {

    private val TABLE: Map<String, List<Declaration>>
    /**
     * Kept out of TABLE because it applies only to an `<a>` that has an href, which a tag-name key
     * cannot express.
     */
    private val LINK_DEFAULTS: List<Declaration> = decls("color: #0000EE; text-decoration-line: underline")

    init {
        val t = mutableMapOf<String, List<Declaration>>()

        // Each call parses its CSS once and shares the resulting list among all the listed tags.
        t.putAll("font-weight: bold", "b", "strong")
        t.putAll("font-style: italic", "i", "em", "cite", "dfn", "var", "address")
        t.putAll("text-decoration-line: underline", "u", "ins")
        t.putAll("text-decoration-line: line-through", "s", "strike", "del")
        t.putAll("font-family: monospace", "code", "tt", "kbd", "samp")
        // `pre` also gets `white-space: pre`, not just the monospace family.
        t["pre"] = decls("font-family: monospace; white-space: pre")

        // Headings: bold, scaled font size and em-based vertical margins.
        t["h1"] = decls("font-weight: bold; font-size: 2em;    margin-top: 0.67em; margin-bottom: 0.67em")
        t["h2"] = decls("font-weight: bold; font-size: 1.5em;  margin-top: 0.83em; margin-bottom: 0.83em")
        t["h3"] = decls("font-weight: bold; font-size: 1.17em; margin-top: 1em;    margin-bottom: 1em")
        t["h4"] = decls("font-weight: bold; font-size: 1em;    margin-top: 1.33em; margin-bottom: 1.33em")
        t["h5"] = decls("font-weight: bold; font-size: 0.83em; margin-top: 1.67em; margin-bottom: 1.67em")
        t["h6"] = decls("font-weight: bold; font-size: 0.67em; margin-top: 2.33em; margin-bottom: 2.33em")

        t["p"] = decls("margin-top: 1em; margin-bottom: 1em")

        // Through StyleMapper, the side margins become both paragraph indents, and the 1em top and
        // bottom margins collapse into one space-after.
        t["blockquote"] = decls("margin-top: 1em; margin-bottom: 1em; margin-left: 40px; margin-right: 40px")

        // List marker styles.
        t["ol"] = decls("list-style-type: decimal")
        t["ul"] = decls("list-style-type: disc")

        t["small"] = decls("font-size: smaller")
        t["big"] = decls("font-size: larger")

        // Subscript/superscript: vertical alignment plus a smaller font.
        t["sub"] = decls("vertical-align: sub;   font-size: smaller")
        t["sup"] = decls("vertical-align: super; font-size: smaller")

        // <mark> defaults to a yellow background.
        t["mark"] = decls("background-color: yellow")

        // `<th>` is bold and centered, `<caption>` centered.
        t["th"] = decls("font-weight: bold; text-align: center")
        t["caption"] = decls("text-align: center")
        TABLE = t
    }

    /** UA default declarations for [element]'s tag (empty when it has none). */
    fun defaults(element: Element): List<Declaration> {
        // normalName is the lower-cased tag name, so lookups match regardless of tag case.
        val tag = element.normalName()
        // A tag with no entry yields an empty list rather than null. For a link, the tag's own
        // defaults come first and the link defaults follow.
        val base = TABLE[tag] ?: emptyList()
        // `<a href>` gets the default link styling (blue + underline); an `<a>` with no `href`
        // is not a link and takes no default.
        if (tag == "a" && element.hasAttr("href")) return base + LINK_DEFAULTS
        return base
    }

    /** Maps every tag in [tags] to the declarations parsed from [css]. */
    private fun MutableMap<String, List<Declaration>>.putAll(css: String, vararg tags: String) {
        val d = decls(css)
        tags.forEach { this[it] = d }
    }
}

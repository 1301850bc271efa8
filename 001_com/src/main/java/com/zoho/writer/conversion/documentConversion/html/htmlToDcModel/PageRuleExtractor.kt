/*
 * Collects page size and margin declarations from the `@page` blocks in every `<style>` element of
 * a document. Each style text is scanned by hand for `@page` bodies, which are stripped of nested
 * blocks and parsed by CssParser. Only PAGE_PROPERTIES names, lowercased, are kept, and a later
 * value overwrites an earlier one of the same name.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Document
import com.zoho.writer.conversion.documentConversion.html.css.CssParser

object PageRuleExtractor {

    data class PageRule(val declarations: Map<String, String>) {
        val isEmpty: Boolean get() = declarations.isEmpty()
    }

    fun extract(document: Document): PageRule {
        val merged = LinkedHashMap<String, String>()
        for (styleElement in document.select("style")) {
            for (body in pageBlockBodies(styleElement.data())) {
                // A bare body is not a rule, so it is wrapped under a throwaway selector for the
                // parser; a body that yields no rule is skipped.
                val rule = CssParser().parse("x{$body}").rules.firstOrNull() ?: continue
                for (d in rule.declarations) {
                    val name = d.name.lowercase()
                    if (name in PAGE_PROPERTIES) merged[name] = d.value
                }
            }
        }
        return PageRule(merged)
    }

    /**
     * Bodies of every `@page { ... }` block in [css], including inside `@media`.
     * Bodies are returned with any NESTED `{...}` removed, so page-margin blocks
     * (`@top-center { ... }`) never swallow the outer page block's own declarations.
     */
    private fun pageBlockBodies(css: String): List<String> {
        val out = ArrayList<String>()
        var from = 0
        while (true) {
            val at = indexOfAtPage(css, from)
            if (at < 0) break
            val open = css.indexOf('{', at)
            if (open < 0) break
            // Depth counting finds the brace that matches the opening one, so `@page { @top-center
            // { } margin: 1in }` closes at the final brace rather than at the first `}`.
            var depth = 0
            var close = -1
            for (i in open until css.length) {
                when (css[i]) {
                    '{' -> depth++
                    '}' -> if (--depth == 0) { close = i; break }
                }
            }
            if (close < 0) break
            out.add(stripNestedBlocks(css.substring(open + 1, close)))
            from = close + 1
        }
        return out
    }

    /** Index of the next case-insensitive `@page` token at or after [from], else -1. */
    private fun indexOfAtPage(css: String, from: Int): Int {
        var idx = from
        while (true) {
            val at = css.indexOf('@', idx)
            if (at < 0) return -1
            if (css.regionMatches(at + 1, "page", 0, 4, true)) {
                val after = at + 5
                // The next character must not continue an identifier, so `@pagex` and `@page-foo`
                // are rejected while `@page{` and `@page :first` match.
                if (after >= css.length || (!css[after].isLetterOrDigit() && css[after] != '-')) return at
            }
            idx = at + 1
        }
    }

    /** Removes every nested `{...}` (page-margin boxes) from a block body, leaving its own declarations. */
    private fun stripNestedBlocks(body: String): String {
        val out = StringBuilder(body.length)
        var depth = 0
        for (c in body) {
            when (c) {
                '{' -> depth++
                '}' -> if (depth > 0) depth--
                else -> if (depth == 0) out.append(c)
            }
        }
        return out.toString()
    }

    private val PAGE_PROPERTIES = setOf(
        "size", "margin", "margin-top", "margin-bottom", "margin-left", "margin-right"
    )
}

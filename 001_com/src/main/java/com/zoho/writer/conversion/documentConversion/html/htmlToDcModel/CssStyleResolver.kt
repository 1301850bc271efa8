package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Document
import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.conversion.documentConversion.html.css.Cascade
import com.zoho.writer.conversion.documentConversion.html.css.ComputedStyle
import com.zoho.writer.conversion.documentConversion.html.css.CssParser
import com.zoho.writer.conversion.documentConversion.html.css.Declaration
import com.zoho.writer.conversion.documentConversion.html.css.DeclaredValue
import com.zoho.writer.conversion.documentConversion.html.css.Origin
import com.zoho.writer.conversion.documentConversion.html.css.SelectorParser
import com.zoho.writer.conversion.documentConversion.html.css.Specificity

/**
 * [StyleResolver] that applies the CSS cascade.
 *
 * Pre-processes all `<style>` blocks in the document once, then resolves
 * styles per-element using specificity-ordered cascade and inheritance.
 *
 * @param rules pre-processed rules in source order; use [fromDocument]
 *              to build from a Ksoup [Document].
 * @param matcher selector matcher instance.
 */
class CssStyleResolver(
    private val rules: List<PreparedRule>,
    private val matcher: SelectorMatcher = SelectorMatcher()
) : StyleResolver {

    override fun resolve(element: Element, inherited: ComputedStyle): ComputedStyle {
        // Declarations are gathered as user-agent defaults, then presentational hints, author
        // rules, and finally the inline style.
        val declarations = collectDeclarations(element)
        return Cascade.resolve(declarations, inherited)
    }

    private fun collectDeclarations(element: Element): List<DeclaredValue> {
        val out = mutableListOf<DeclaredValue>()

        // Order is numbered separately per origin: user-agent and presentational declarations each
        // start at 0.
        var order = 0
        for (d in UaStylesheet.defaults(element)) {
            out.add(DeclaredValue(d, Origin.USER_AGENT, Specificity.ZERO, false, order++))
        }

        order = 0
        for (d in PresentationalAttributes.hints(element)) {
            out.add(DeclaredValue(d, Origin.PRESENTATIONAL, Specificity.ZERO, false, order++))
        }

        // Author stylesheet (best matching specificity per rule)
        for (rule in rules) {
            // A rule with several selectors is applied once, using the highest specificity among
            // those that match. With "p, #x", an element matching both gets the id specificity. A
            // rule with no matching selector is skipped.
            val spec = rule.selectors
                .filter { matcher.matches(it, element) }
                .maxByOrNull { it.specificity }?.specificity ?: continue
            for (decl in rule.declarations)
                // rule.order counts across all style blocks, so a rule from a later block orders
                // after one from an earlier block.
                out.add(DeclaredValue(decl, Origin.AUTHOR, spec, false, rule.order))
        }

        // Inline style attribute
        order = rules.size
        val inline = element.attr("style")
        for (decl in parseInlineStyle(inline))
            out.add(DeclaredValue(decl, Origin.AUTHOR, Specificity.ZERO, true, order++))

        return out
    }

    companion object {

        /**
         * Build a [CssStyleResolver] from a parsed [Document], extracting
         * all `<style>` elements.
         */
        fun fromDocument(document: Document): CssStyleResolver {
            val parser = CssParser()
            val selectorParser = SelectorParser()
            val prepared = mutableListOf<PreparedRule>()
            var order = 0
            // Style elements are read in document order, and the order counter runs on across
            // them.
            for (styleEl in document.select("style")) {
                val sheet = parser.parse(styleEl.data())
                for (rule in sheet.rules) {
                    val selectors = selectorParser.parse(rule.selector)
                    // A rule whose selector text yields no selectors is dropped and takes no order
                    // number.
                    if (selectors.isNotEmpty()) {
                        prepared.add(PreparedRule(selectors, rule.declarations, order++))
                    }
                }
            }
            return CssStyleResolver(prepared)
        }

        /** Parse the `style` attribute value as a bare declaration list. */
        private fun parseInlineStyle(style: String): List<Declaration> {
            if (style.isBlank()) return emptyList()
            // The bare declarations are wrapped in a dummy rule so the stylesheet parser reads
            // them. "color:red" becomes "x{color:red}". If no rule comes back, the list is empty.
            val faked = CssParser().parse("x{$style}").rules.firstOrNull()
            return faked?.declarations ?: emptyList()
        }
    }
}

/*
 * Decides whether one ksoup element satisfies one parsed CSS selector. matches flattens the
 * selector into a list of compounds, checks the rightmost compound against the element, then
 * recurses leftward, following each combinator to parents or earlier siblings. A compound passes
 * only when all its simple selectors pass. Attribute and pseudo-class checks go to helpers, and
 * :is, :where and :not call back into matches for their argument selectors. No state is kept
 * between calls.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Document
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.TextNode
import com.zoho.writer.conversion.documentConversion.html.css.AttributeOperator
import com.zoho.writer.conversion.documentConversion.html.css.AttributeSelector
import com.zoho.writer.conversion.documentConversion.html.css.ClassSelector
import com.zoho.writer.conversion.documentConversion.html.css.Combinator
import com.zoho.writer.conversion.documentConversion.html.css.CompoundSelector
import com.zoho.writer.conversion.documentConversion.html.css.IdSelector
import com.zoho.writer.conversion.documentConversion.html.css.NthArgument
import com.zoho.writer.conversion.documentConversion.html.css.PseudoClassSelector
import com.zoho.writer.conversion.documentConversion.html.css.PseudoElementSelector
import com.zoho.writer.conversion.documentConversion.html.css.Selector
import com.zoho.writer.conversion.documentConversion.html.css.SelectorListArgument
import com.zoho.writer.conversion.documentConversion.html.css.SimpleSelector
import com.zoho.writer.conversion.documentConversion.html.css.TypeSelector
import com.zoho.writer.conversion.documentConversion.html.css.UniversalSelector

class SelectorMatcher {
    fun matches(selector: Selector, element: Element): Boolean {
        // Capacity is the head plus one compound per link; for "div > p a" the list is [div, p, a]
        // and matching starts at index 2.
        val compounds = ArrayList<CompoundSelector>(selector.rest.size + 1)
        compounds += selector.head
        for (link in selector.rest) compounds += link.compound
        return matchFromRight(selector, compounds, compounds.size - 1, element)
    }

    // Matches the compound at index against element, then walks left through the combinators.
    private fun matchFromRight(selector: Selector, compounds: List<CompoundSelector>, index: Int, element: Element): Boolean {
        if (!matchCompound(compounds[index], element)) return false
        if (index == 0) return true
        // rest[index - 1] is the link that holds compounds[index] and the combinator joining it to
        // the compound on its left.
        return when (selector.rest[index - 1].combinator) {
            Combinator.DESCENDANT -> {
                // Tries every ancestor up to, but not including, the Document, so a failure
                // further left still retries with a higher ancestor.
                var ancestor = elementParent(element)
                while (ancestor != null) {
                    if (matchFromRight(selector, compounds, index - 1, ancestor)) return true
                    ancestor = elementParent(ancestor)
                }
                false
            }
            // The == true check turns a missing parent or sibling (null) into false.
            Combinator.CHILD -> elementParent(element)?.let { matchFromRight(selector, compounds, index - 1, it) } == true
            Combinator.NEXT_SIBLING -> element.previousElementSibling()?.let { matchFromRight(selector, compounds, index - 1, it) } == true
            Combinator.SUBSEQUENT_SIBLING -> {
                var sibling = element.previousElementSibling()
                while (sibling != null) {
                    if (matchFromRight(selector, compounds, index - 1, sibling)) return true
                    sibling = sibling.previousElementSibling()
                }
                false
            }
        }
    }

    /**
     * An empty simpleSelectors list passes, because all() of nothing is true.
     */
    private fun matchCompound(compound: CompoundSelector, element: Element): Boolean =
        compound.simpleSelectors.all { matchSimple(it, element) }

    private fun matchSimple(simple: SimpleSelector, element: Element): Boolean = when (simple) {
        is TypeSelector -> element.normalName().equals(simple.name, ignoreCase = true)
        UniversalSelector -> true
        is IdSelector -> element.id() == simple.name
        is ClassSelector -> simple.name in element.classNames()
        is AttributeSelector -> matchAttribute(simple, element)
        is PseudoClassSelector -> matchPseudoClass(simple, element)
        is PseudoElementSelector -> false
    }

    private fun matchAttribute(selector: AttributeSelector, element: Element): Boolean {
        // A missing attribute fails every operator, including PRESENT.
        if (!element.hasAttr(selector.name)) return false
        if (selector.operator == AttributeOperator.PRESENT) return true
        // Any operator other than PRESENT needs a value; a null value never matches.
        val expected = selector.value ?: return false
        var actual = element.attr(selector.name)
        var wanted = expected
        if (selector.caseInsensitive) {
            actual = actual.lowercase()
            wanted = wanted.lowercase()
        }
        return when (selector.operator) {
            AttributeOperator.EQUALS -> actual == wanted
            // An empty wanted value never matches for these four operators, while DASH_MATCH with
            // "en" accepts both "en" and "en-US".
            AttributeOperator.INCLUDES -> wanted.isNotEmpty() && splitWhitespace(actual).any { it == wanted }
            AttributeOperator.DASH_MATCH -> actual == wanted || actual.startsWith("$wanted-")
            AttributeOperator.PREFIX -> wanted.isNotEmpty() && actual.startsWith(wanted)
            AttributeOperator.SUFFIX -> wanted.isNotEmpty() && actual.endsWith(wanted)
            AttributeOperator.SUBSTRING -> wanted.isNotEmpty() && actual.contains(wanted)
            AttributeOperator.PRESENT -> true
        }
    }

    private fun matchPseudoClass(pseudo: PseudoClassSelector, element: Element): Boolean {
        // Inert pseudo-classes never match, whatever their name.
        if (pseudo.inert) return false
        return when (pseudo.name) {
            "root" -> isRoot(element)
            "empty" -> isEmpty(element)
            "first-child" -> element.previousElementSibling() == null
            "last-child" -> element.nextElementSibling() == null
            "only-child" -> element.previousElementSibling() == null && element.nextElementSibling() == null
            "nth-child" -> matchNth(pseudo, childIndexFromStart(element))
            "nth-last-child" -> matchNth(pseudo, childIndexFromEnd(element))
            "first-of-type" -> typeIndexFromStart(element) == 1
            "last-of-type" -> typeIndexFromEnd(element) == 1
            "only-of-type" -> typeCount(element) == 1
            "nth-of-type" -> matchNth(pseudo, typeIndexFromStart(element))
            "nth-last-of-type" -> matchNth(pseudo, typeIndexFromEnd(element))
            "is", "where" -> argumentSelectors(pseudo).any { matches(it, element) }
            "not" -> argumentSelectors(pseudo).none { matches(it, element) }
            else -> false
        }
    }

    private fun isRoot(element: Element): Boolean = elementParent(element) == null

    /**
     * Whitespace-only text counts as empty; nodes that are neither elements nor text are ignored.
     */
    private fun isEmpty(element: Element): Boolean =
        element.childNodes().none { it is Element || (it is TextNode && it.getWholeText().isNotBlank()) }

    // Matches an+b against the 1-based index.
    private fun matchNth(pseudo: PseudoClassSelector, index: Int): Boolean {
        val argument = pseudo.argument as? NthArgument ?: return false
        // With a of zero only the exact index b matches, e.g. 0n+3 matches only the third.
        if (argument.a == 0) return index == argument.b
        val diff = index - argument.b
        // For 2n+1 at index 5, diff is 4, 4 % 2 is 0 and 4 / 2 is 2, so it matches. For -n+3 at
        // index 4, diff is 1 and 1 / -1 is -1, so it fails; at index 2 it passes.
        return diff % argument.a == 0 && diff / argument.a >= 0
    }

    private fun argumentSelectors(pseudo: PseudoClassSelector): List<Selector> =
        (pseudo.argument as? SelectorListArgument)?.selectors ?: emptyList()

    private fun childIndexFromStart(element: Element): Int = element.elementSiblingIndex() + 1

    /**
     * With 5 element children and 0-based index 1, the result is 5 - 1 = 4 from the end.
     */
    private fun childIndexFromEnd(element: Element): Int = siblingCount(element) - element.elementSiblingIndex()

    private fun typeIndexFromStart(element: Element): Int {
        // Uses parent() rather than elementParent, so the root element is counted among the
        // Document's element children.
        val parent = element.parent() ?: return 1
        var count = 0
        for (sibling in parent.children()) {
            if (sibling.normalName() == element.normalName()) {
                count++
                if (sibling === element) return count
            }
        }
        return count
    }

    /**
     * With three p siblings and the element second, the result is 3 - 2 + 1 = 2.
     */
    private fun typeIndexFromEnd(element: Element): Int = typeCount(element) - typeIndexFromStart(element) + 1

    private fun typeCount(element: Element): Int {
        val parent = element.parent() ?: return 1
        return parent.children().count { it.normalName() == element.normalName() }
    }

    /**
     * An element with no parent counts as the only child.
     */
    private fun siblingCount(element: Element): Int = element.parent()?.childrenSize() ?: 1

    /**
     * Treating the Document as no parent makes the top element match :root and stops ancestor
     * walks there.
     */
    private fun elementParent(element: Element): Element? =
        element.parent()?.takeUnless { it is Document }

    /**
     * Runs of whitespace leave empty pieces, which are filtered out so they never match a
     * class-like token.
     */
    private fun splitWhitespace(value: String): List<String> =
        value.split(' ', '\t', '\n', '\r', '\u000C').filter { it.isNotEmpty() }
}

package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline

/**
 * A hyperlink wrapping inline content (text runs, tabs and line breaks).
 */
class DCHyperlink(
    var url: String,
    var linkType: DCLinkType
) : DCCompositeNode(), DCInline {

    /** Tooltip text. */
    var tooltip: String? = null

    /** Target anchor / bookmark. */
    var anchor: String? = null

    /** Target frame name. */
    var targetFrame: String? = null

    /** History flag of the link. */
    var history: Boolean = false

    /** The inline children. */
    val inlines: List<DCInline>
        get() = children.filterIsInstance<DCInline>()

    /** Helper: get all text runs. */
    val runs: List<DCRun>
        get() = children.filterIsInstance<DCRun>()

    /**
     * Only runs, tabs and line breaks may be nested. Other inline nodes, such as images, are
     * rejected.
     */
    override fun accepts(child: DCNode): Boolean =
        child is DCRun || child is DCTab || child is DCLineBreak

    /**
     * Only the link's own attributes are set here. Children are not carried over to the copy.
     */
    override fun shallowCopy(): DCNode = DCHyperlink(url, linkType).also {
        it.tooltip = tooltip
        it.anchor = anchor
        it.targetFrame = targetFrame
        it.history = history
    }
}

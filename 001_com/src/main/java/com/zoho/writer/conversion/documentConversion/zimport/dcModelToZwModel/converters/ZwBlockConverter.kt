/*
 * Applies DC code block, blockquote and horizontal rule events to the shared ZwEmitContext. Start
 * and end calls come in pairs: code blocks switch a flag on and off, and blockquotes raise and
 * lower a nesting depth. A horizontal rule is emitted at once into the current block parent, with
 * a style built from the rule's width, thickness, color and alignment.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.block.DCBlockQuote
import com.zoho.writer.conversion.documentConversion.model.block.DCCodeBlock
import com.zoho.writer.conversion.documentConversion.model.block.DCHorizontalRule
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle

/**
 * Handles block-level transitions: CodeBlock, BlockQuote, HorizontalRule.
 */
internal class ZwBlockConverter(private val ctx: ZwEmitContext) {

    /**
     * Always returns true and only sets the flag; a nested code block's end also clears it.
     */
    fun startCodeBlock(codeBlock: DCCodeBlock): Boolean {
        ctx.codeBlockActive = true
        return true
    }

    fun endCodeBlock(codeBlock: DCCodeBlock) {
        ctx.codeBlockActive = false
    }

    /**
     * Depth counts nesting, so two open quotes give 2, and each end lowers it by one.
     */
    fun startBlockQuote(quote: DCBlockQuote): Boolean {
        ctx.blockQuoteDepth++
        return true
    }

    fun endBlockQuote(quote: DCBlockQuote) {
        ctx.blockQuoteDepth--
    }

    fun horizontalRule(rule: DCHorizontalRule) {
        // Needs an active block parent, otherwise blockParent throws.
        ctx.blockParent.createHorizontalRule(style = buildRuleStyle(rule))
    }

    private fun buildRuleStyle(rule: DCHorizontalRule): ZWHorizontalRuleStyle {
        // Width: DC stores in points; ZW uses pixels. Convert when present.
        val widthPx = rule.width?.let { it.points / 72.0 * 96.0 }

        // Border style defaults + DC overrides
        val border = if (rule.thickness == null && rule.color == null) {
            // With neither thickness nor color given, the default border is used unchanged.
            ZWBorderValue.defaultBorder
        } else {
            ZWBorderValue.defaultBorder.also { bv ->
                rule.thickness?.let { bv.width = "${it.points}pt" }
                rule.color?.let { bv.color = ctx.toRgb(it) }
            }
        }

        // widthPx is null when the rule has no width, so 144 pt becomes 192.0 and an absent width
        // stays null.
        val style = ZWHorizontalRuleStyle(widthPx, border)
        // Alignment is set only when the rule specifies one.
        rule.alignment?.let { style.setAlignment(ctx.toZwAlignment(it)) }
        return style
    }
}

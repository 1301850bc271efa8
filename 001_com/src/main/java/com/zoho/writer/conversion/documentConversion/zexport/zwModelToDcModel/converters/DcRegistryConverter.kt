/*
 * Copies document-level data from ctx.zwDoc onto ctx.document: theme names, colors and fonts, the
 * page background fill, and default paragraph and text styles taken from the "h0" paragraph style.
 * [populate] is the only entry point and runs the three steps in a fixed order. Each step writes
 * to a separate part of ctx.document. A value is written only when it is present, non-blank, or
 * converts to a color, so anything missing keeps whatever the DC document already holds.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext

/**
 * ZW → DC registry/metadata converter.
 *
 * Populates theme, page background, and document defaults on the
 * [DCDocument] being built.
 */
internal class DcRegistryConverter(private val ctx: DcEmitContext) {

    fun populate() {
        populateTheme()
        populatePageBackground()
        populateDocDefaults()
    }

    // ── Theme ───────────────────────────────────────────────────────

    private fun populateTheme() {
        val zwTheme = ctx.zwDoc.style.theme
        val zwColorTheme = zwTheme.color
        val dcTheme = ctx.document.theme

        // Null or blank names are skipped. `font.name` is read without a null check, so only its
        // blankness is tested.
        zwTheme.name?.takeIf { it.isNotBlank() }?.let { dcTheme.name(it) }
        zwColorTheme.name?.takeIf { it.isNotBlank() }?.let { dcTheme.colorSchemeName(it) }
        zwTheme.font.name.takeIf { it.isNotBlank() }?.let { dcTheme.fontSchemeName(it) }

        // A theme color that is null or cannot be converted leaves that slot as it was instead of
        // clearing it.
        zwColorToDc(zwColorTheme.dark1)?.let    { dcTheme.dark1(it) }
        zwColorToDc(zwColorTheme.light1)?.let   { dcTheme.light1(it) }
        zwColorToDc(zwColorTheme.dark2)?.let    { dcTheme.dark2(it) }
        zwColorToDc(zwColorTheme.light2)?.let   { dcTheme.light2(it) }
        zwColorToDc(zwColorTheme.accent1)?.let  { dcTheme.accent1(it) }
        zwColorToDc(zwColorTheme.accent2)?.let  { dcTheme.accent2(it) }
        zwColorToDc(zwColorTheme.accent3)?.let  { dcTheme.accent3(it) }
        zwColorToDc(zwColorTheme.accent4)?.let  { dcTheme.accent4(it) }
        zwColorToDc(zwColorTheme.accent5)?.let  { dcTheme.accent5(it) }
        zwColorToDc(zwColorTheme.accent6)?.let  { dcTheme.accent6(it) }
        zwColorToDc(zwColorTheme.hlink)?.let    { dcTheme.hyperlink(it) }
        zwColorToDc(zwColorTheme.folHlink)?.let { dcTheme.followedHyperlink(it) }

        // Only the Latin face of the major and minor fonts is copied.
        zwTheme.font.major.latin?.takeIf { it.isNotBlank() }?.let { dcTheme.majorFont(it) }
        zwTheme.font.minor.latin?.takeIf { it.isNotBlank() }?.let { dcTheme.minorFont(it) }
    }

    // ── Page background ─────────────────────────────────────────────

    private fun populatePageBackground() {
        // If the fill color converts to null, the existing page background is kept.
        ctx.toDcFillColor(ctx.zwDoc.style.bgc)?.let { ctx.document.pageBackgroundColor = it }
    }

    // ── Default formatting ──────────────────────────────────────────

    private fun populateDocDefaults() {
        // Without an "h0" entry, no document defaults are set at all, text style included.
        val h0 = ctx.zwDoc.style.styles.para["h0"] ?: return
        // The paragraph defaults always come from `h0`. Text defaults are added only when `h0`
        // carries a text format.
        ctx.document.defaults.paragraphStyle(ctx.style.readParagraphStyle(h0))
        h0.textFormat?.let { ctx.document.defaults.textStyle(ctx.style.readTextStyle(it)) }
    }

    // ── Helpers ─────────────────────────────────────────────────────

    private fun zwColorToDc(color: String?): DCColor? = ctx.toDcColor(color)
}

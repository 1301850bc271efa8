/*
 * Holds a document theme: twelve named colour slots, a major and a minor font name, and three name
 * strings. Every slot starts as null and stays null until its setter is called. Each property has
 * two overloads with the same name: the one without arguments reads the slot, and the one with a
 * value writes it and returns the same DCTheme, so setters can be chained. No slot falls back to
 * another, so a caller must handle null for any slot that was never set. copy() rebuilds a new
 * theme through those same setters.
 */
package com.zoho.writer.conversion.documentConversion.model.theme

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

/**
 * DOCX theme model holding theme colour schemes and font definitions.
 */
public class DCTheme {

    // =========================================================================
    // Theme color scheme (12 theme colours)
    // =========================================================================

    /** Theme colour "dark1". */
    private var dark1: DCColor? = null

    /** Theme colour "light1". */
    private var light1: DCColor? = null

    /** Theme colour "dark2". */
    private var dark2: DCColor? = null

    /** Theme colour "light2". */
    private var light2: DCColor? = null

    /** Theme colour "accent1". */
    private var accent1: DCColor? = null

    /** Theme colour "accent2". */
    private var accent2: DCColor? = null

    /** Theme colour "accent3". */
    private var accent3: DCColor? = null

    /** Theme colour "accent4". */
    private var accent4: DCColor? = null

    /** Theme colour "accent5". */
    private var accent5: DCColor? = null

    /** Theme colour "accent6". */
    private var accent6: DCColor? = null

    /** Theme colour "hyperlink". */
    private var hyperlink: DCColor? = null

    /** Theme colour "followedHyperlink". */
    private var followedHyperlink: DCColor? = null

    // =========================================================================
    // Theme font scheme
    // =========================================================================

    /** Major (heading) font name. */
    private var majorFont: String? = null

    /** Minor (body) font name. */
    private var minorFont: String? = null

    // =========================================================================
    // Metadata
    // =========================================================================

    /** Theme name. */
    private var name: String? = null

    /** Theme colour scheme name. */
    private var colorSchemeName: String? = null

    /** Theme font scheme name. */
    private var fontSchemeName: String? = null

    // =========================================================================
    // Accessors and fluent setters
    // =========================================================================

    public fun dark1(): DCColor? = dark1
    /**
     * Each setter writes one field inside apply, which returns the receiver, so a call such as
     * DCTheme().dark1(DCColor(0, 0, 0)).light1(DCColor(255, 255, 255)) yields one theme with both
     * slots filled. Passing null clears the slot rather than keeping its old value.
     */
    public fun dark1(value: DCColor?): DCTheme = apply { this.dark1 = value }
    public fun light1(): DCColor? = light1
    public fun light1(value: DCColor?): DCTheme = apply { this.light1 = value }
    public fun dark2(): DCColor? = dark2
    public fun dark2(value: DCColor?): DCTheme = apply { this.dark2 = value }
    public fun light2(): DCColor? = light2
    public fun light2(value: DCColor?): DCTheme = apply { this.light2 = value }
    public fun accent1(): DCColor? = accent1
    public fun accent1(value: DCColor?): DCTheme = apply { this.accent1 = value }
    public fun accent2(): DCColor? = accent2
    public fun accent2(value: DCColor?): DCTheme = apply { this.accent2 = value }
    public fun accent3(): DCColor? = accent3
    public fun accent3(value: DCColor?): DCTheme = apply { this.accent3 = value }
    public fun accent4(): DCColor? = accent4
    public fun accent4(value: DCColor?): DCTheme = apply { this.accent4 = value }
    public fun accent5(): DCColor? = accent5
    public fun accent5(value: DCColor?): DCTheme = apply { this.accent5 = value }
    public fun accent6(): DCColor? = accent6
    public fun accent6(value: DCColor?): DCTheme = apply { this.accent6 = value }
    /**
     * hyperlink and followedHyperlink are stored apart from the six accents, and reading one never
     * consults the other.
     */
    public fun hyperlink(): DCColor? = hyperlink
    public fun hyperlink(value: DCColor?): DCTheme = apply { this.hyperlink = value }
    public fun followedHyperlink(): DCColor? = followedHyperlink
    public fun followedHyperlink(value: DCColor?): DCTheme = apply { this.followedHyperlink = value }
    /**
     * The font scheme holds plain names only; nothing here checks them or supplies a default when
     * they are null.
     */
    public fun majorFont(): String? = majorFont
    public fun majorFont(value: String?): DCTheme = apply { this.majorFont = value }
    public fun minorFont(): String? = minorFont
    public fun minorFont(value: String?): DCTheme = apply { this.minorFont = value }
    public fun name(): String? = name
    public fun name(value: String?): DCTheme = apply { this.name = value }
    public fun colorSchemeName(): String? = colorSchemeName
    public fun colorSchemeName(value: String?): DCTheme = apply { this.colorSchemeName = value }
    public fun fontSchemeName(): String? = fontSchemeName
    public fun fontSchemeName(value: String?): DCTheme = apply { this.fontSchemeName = value }

    /**
     * The copy is a new DCTheme filled by chaining every setter. Each setter writes a different
     * field, so the order of the calls does not change the result. DCColor and String references
     * are shared, not duplicated, which works because both expose no way to change them after they
     * are built. A later setter call on either theme replaces only that theme's reference and
     * leaves the other theme as it was.
     */
    public fun copy(): DCTheme = DCTheme()
        .name(name)
        .colorSchemeName(colorSchemeName)
        .fontSchemeName(fontSchemeName)
        .dark1(dark1)
        .light1(light1)
        .dark2(dark2)
        .light2(light2)
        .accent1(accent1)
        .accent2(accent2)
        .accent3(accent3)
        .accent4(accent4)
        .accent5(accent5)
        .accent6(accent6)
        .hyperlink(hyperlink)
        .followedHyperlink(followedHyperlink)
        .majorFont(majorFont)
        .minorFont(minorFont)
}

/*
 * Holds the character formatting of a piece of text as a mutable bag of properties. Each property
 * is a public var paired with a no-argument getter and a one-argument setter that returns the same
 * instance, so callers can build a style by chaining setter calls. Boolean flags start false,
 * every other property starts null, and revisions starts as an empty list. Nothing here validates
 * or reconciles values: related fields sit side by side and callers interpret them. copy builds a
 * fresh instance by chaining every setter with this instance's values.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCRevision

class DCTextStyle {
    /**
     * Independent of fontWeight: setting either one leaves the other untouched, so a style may
     * carry bold true with a null weight or any numeric weight.
     */
    var bold: Boolean = false
    fun isBold(): Boolean = bold

    /**
     * Like every setter here, this writes the field through apply and returns this same object
     * rather than a new one. That is what lets calls chain, and any caller holding the reference
     * sees the change.
     */
    fun isBold(value: Boolean): DCTextStyle = apply { bold = value }

    var fontWeight: Int? = null
    fun fontWeight(): Int? = fontWeight

    fun fontWeight(value: Int?): DCTextStyle = apply { fontWeight = value }

    var italic: Boolean = false
    fun isItalic(): Boolean = italic

    fun isItalic(value: Boolean): DCTextStyle = apply { italic = value }

    var strikethrough: Boolean = false
    fun isStrikethrough(): Boolean = strikethrough

    fun isStrikethrough(value: Boolean): DCTextStyle = apply { strikethrough = value }

    /**
     * Kept apart from underlineStyle and underlineColor. This flag can be false while
     * underlineStyle is SINGLE, and the class does not resolve such a mix.
     */
    var underline: Boolean = false
    fun isUnderline(): Boolean = underline

    fun isUnderline(value: Boolean): DCTextStyle = apply { underline = value }

    /**
     * Stored by reference: neither this setter nor copy duplicates the DCColor object.
     */
    var color: DCColor? = null
    fun color(): DCColor? = color

    fun color(value: DCColor?): DCTextStyle = apply { color = value }

    var fontSize: DCLength? = null
    fun fontSize(): DCLength? = fontSize

    fun fontSize(value: DCLength?): DCTextStyle = apply { fontSize = value }

    /**
     * Applies to the general font only. fontFamilyEastAsia and fontFamilyComplexScript are
     * separate fields with their own null default, and setting this one does not fill them.
     */
    var fontFamily: String? = null
    fun fontFamily(): String? = fontFamily

    fun fontFamily(value: String?): DCTextStyle = apply { fontFamily = value }

    var linkUrl: String? = null
    fun linkUrl(): String? = linkUrl

    fun linkUrl(value: String?): DCTextStyle = apply { linkUrl = value }

    var linkType: DCLinkType? = null
    fun linkType(): DCLinkType? = linkType

    fun linkType(value: DCLinkType?): DCTextStyle = apply { linkType = value }

    var headingCharLevel: Int? = null
    fun headingCharLevel(): Int? = headingCharLevel

    fun headingCharLevel(value: Int?): DCTextStyle = apply { headingCharLevel = value }

    /**
     * Null is the default and stays distinct from both SUB and SUPER.
     */
    var verticalAlign: DCVerticalAlign? = null
    fun verticalAlign(): DCVerticalAlign? = verticalAlign

    fun verticalAlign(value: DCVerticalAlign?): DCTextStyle = apply { verticalAlign = value }

    var highlight: DCColor? = null
    fun highlight(): DCColor? = highlight

    fun highlight(value: DCColor?): DCTextStyle = apply { highlight = value }

    /**
     * A separate flag from strikethrough. Both may be true at once, since neither setter clears
     * the other.
     */
    var doubleStrikethrough: Boolean = false
    fun doubleStrikethrough(): Boolean = doubleStrikethrough

    fun doubleStrikethrough(value: Boolean): DCTextStyle = apply { doubleStrikethrough = value }

    var underlineStyle: DCUnderlineStyle? = null
    fun underlineStyle(): DCUnderlineStyle? = underlineStyle

    fun underlineStyle(value: DCUnderlineStyle?): DCTextStyle = apply { underlineStyle = value }

    var underlineColor: DCColor? = null
    fun underlineColor(): DCColor? = underlineColor

    fun underlineColor(value: DCColor?): DCTextStyle = apply { underlineColor = value }

    var smallCaps: Boolean = false
    fun smallCaps(): Boolean = smallCaps

    fun smallCaps(value: Boolean): DCTextStyle = apply { smallCaps = value }

    var allCaps: Boolean = false
    fun allCaps(): Boolean = allCaps

    fun allCaps(value: Boolean): DCTextStyle = apply { allCaps = value }

    var hidden: Boolean = false
    fun hidden(): Boolean = hidden

    fun hidden(value: Boolean): DCTextStyle = apply { hidden = value }

    var emboss: Boolean = false
    fun emboss(): Boolean = emboss

    fun emboss(value: Boolean): DCTextStyle = apply { emboss = value }

    var engrave: Boolean = false
    fun engrave(): Boolean = engrave

    fun engrave(value: Boolean): DCTextStyle = apply { engrave = value }

    var outline: Boolean = false
    fun outline(): Boolean = outline

    fun outline(value: Boolean): DCTextStyle = apply { outline = value }

    var shadow: Boolean = false
    fun shadow(): Boolean = shadow

    fun shadow(value: Boolean): DCTextStyle = apply { shadow = value }

    var characterSpacing: DCLength? = null
    fun characterSpacing(): DCLength? = characterSpacing

    fun characterSpacing(value: DCLength?): DCTextStyle = apply { characterSpacing = value }

    var kerning: DCLength? = null
    fun kerning(): DCLength? = kerning

    fun kerning(value: DCLength?): DCTextStyle = apply { kerning = value }

    var position: DCLength? = null
    fun position(): DCLength? = position

    fun position(value: DCLength?): DCTextStyle = apply { position = value }

    /**
     * Nullable Int with no range check, so any value, including zero or a negative number, is
     * stored as given.
     */
    var scaleWidth: Int? = null
    fun scaleWidth(): Int? = scaleWidth

    fun scaleWidth(value: Int?): DCTextStyle = apply { scaleWidth = value }

    var charStyleId: String? = null
    fun charStyleId(): String? = charStyleId

    fun charStyleId(value: String?): DCTextStyle = apply { charStyleId = value }

    var language: String? = null
    fun language(): String? = language

    fun language(value: String?): DCTextStyle = apply { language = value }

    var fontFamilyEastAsia: String? = null
    fun fontFamilyEastAsia(): String? = fontFamilyEastAsia

    fun fontFamilyEastAsia(value: String?): DCTextStyle = apply { fontFamilyEastAsia = value }

    var fontFamilyComplexScript: String? = null
    fun fontFamilyComplexScript(): String? = fontFamilyComplexScript

    fun fontFamilyComplexScript(value: String?): DCTextStyle = apply { fontFamilyComplexScript = value }

    /**
     * The complex-script variants mirror bold, italic and fontSize but are set and copied on their
     * own. Setting bold leaves this false unless it is set explicitly.
     */
    var boldComplexScript: Boolean = false
    fun boldComplexScript(): Boolean = boldComplexScript

    fun boldComplexScript(value: Boolean): DCTextStyle = apply { boldComplexScript = value }

    var italicComplexScript: Boolean = false
    fun italicComplexScript(): Boolean = italicComplexScript

    fun italicComplexScript(value: Boolean): DCTextStyle = apply { italicComplexScript = value }

    var fontSizeComplexScript: DCLength? = null
    fun fontSizeComplexScript(): DCLength? = fontSizeComplexScript

    fun fontSizeComplexScript(value: DCLength?): DCTextStyle = apply { fontSizeComplexScript = value }

    var rtl: Boolean = false
    fun rtl(): Boolean = rtl

    fun rtl(value: Boolean): DCTextStyle = apply { rtl = value }

    /**
     * Defaults to an empty list, not null, so readers can iterate revisions() without a null
     * check.
     */
    var revisions: List<DCRevision> = emptyList()
    fun revisions(): List<DCRevision> = revisions

    /**
     * Keeps the passed list object as it is, so a copy made later shares this same list.
     */
    fun revisions(value: List<DCRevision>): DCTextStyle = apply { revisions = value }
    /**
     * Creates a shallow copy of this DCTextStyle.
     * 
     * @return A new DCTextStyle with the same property values
     */
    fun copy(): DCTextStyle {
        // Starts from a fresh DCTextStyle and overwrites its defaults with all 36 properties in
        // turn. The order of the chain does not matter, because each setter touches only its own
        // field. A property added to the class but not to this chain would come back at its
        // default, for example false or null, in every copy.
        return DCTextStyle()
            .isBold(this.bold)
            .isItalic(this.italic)
            .isStrikethrough(this.strikethrough)
            .isUnderline(this.underline)
            .fontWeight(this.fontWeight)
            .color(this.color)
            .fontSize(this.fontSize)
            .fontFamily(this.fontFamily)
            .linkUrl(this.linkUrl)
            .linkType(this.linkType)
            .headingCharLevel(this.headingCharLevel)
            .verticalAlign(this.verticalAlign)
            .highlight(this.highlight)
            .doubleStrikethrough(this.doubleStrikethrough)
            .underlineStyle(this.underlineStyle)
            .underlineColor(this.underlineColor)
            .smallCaps(this.smallCaps)
            .allCaps(this.allCaps)
            .hidden(this.hidden)
            .emboss(this.emboss)
            .engrave(this.engrave)
            .outline(this.outline)
            .shadow(this.shadow)
            .characterSpacing(this.characterSpacing)
            .kerning(this.kerning)
            .position(this.position)
            .scaleWidth(this.scaleWidth)
            .charStyleId(this.charStyleId)
            .language(this.language)
            .fontFamilyEastAsia(this.fontFamilyEastAsia)
            .fontFamilyComplexScript(this.fontFamilyComplexScript)
            .boldComplexScript(this.boldComplexScript)
            .italicComplexScript(this.italicComplexScript)
            .fontSizeComplexScript(this.fontSizeComplexScript)
            .rtl(this.rtl)
            .revisions(this.revisions)
    }
}

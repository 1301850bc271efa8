/*
 * Layers one style's properties over another for each ODT property group: text, paragraph, table
 * cell, table row, table column, table, graphic and section. Each of the eight merge functions
 * works the same way: a null receiver returns the child, a null child returns the receiver, and
 * otherwise a new object is built field by field, with the child's value used wherever it is
 * non-null. A null field therefore means "not set, inherit", and a child cannot reset an inherited
 * value back to null. Calls can be chained as base.merge(parent).merge(child), and the rightmost
 * non-null value wins for each field.
 */
package com.zoho.writer.conversion.odtImport.model

// Merges child over this; each non-null child value wins, otherwise this value is kept
fun OdtTextProperties?.merge(child: OdtTextProperties?): OdtTextProperties? {
    // With no receiver there is nothing to inherit, so the child is returned as the same instance
    // rather than a copy; if both sides are null the result is null.
    if (this == null) {
        return child
    }
    // With no child layer the receiver instance is returned unchanged and no new object is built.
    if (child == null) {
        return this
    }
    // For example, a parent with fontSize P and fontWeight null, merged with a child that has
    // fontSize null and fontWeight W, gives fontSize P and fontWeight W. The Asian and complex
    // variants are chosen separately, so a child that sets only fontSize still keeps the parent's
    // fontSizeAsian and fontSizeComplex.
    return OdtTextProperties(
        fontName = child.fontName ?: this.fontName,
        fontFamily = child.fontFamily ?: this.fontFamily,
        fontSize = child.fontSize ?: this.fontSize,
        fontStyle = child.fontStyle ?: this.fontStyle,
        fontWeight = child.fontWeight ?: this.fontWeight,
        color = child.color ?: this.color,
        backgroundColor = child.backgroundColor ?: this.backgroundColor,
        textTransform = child.textTransform ?: this.textTransform,
        letterSpacing = child.letterSpacing ?: this.letterSpacing,
        fontVariant = child.fontVariant ?: this.fontVariant,
        textShadow = child.textShadow ?: this.textShadow,
        textUnderlineStyle = child.textUnderlineStyle ?: this.textUnderlineStyle,
        textUnderlineColor = child.textUnderlineColor ?: this.textUnderlineColor,
        textUnderlineWidth = child.textUnderlineWidth ?: this.textUnderlineWidth,
        textLineThroughStyle = child.textLineThroughStyle ?: this.textLineThroughStyle,
        textLineThroughType = child.textLineThroughType ?: this.textLineThroughType,
        textPosition = child.textPosition ?: this.textPosition,
        fontNameAsian = child.fontNameAsian ?: this.fontNameAsian,
        fontNameComplex = child.fontNameComplex ?: this.fontNameComplex,
        fontSizeAsian = child.fontSizeAsian ?: this.fontSizeAsian,
        fontSizeComplex = child.fontSizeComplex ?: this.fontSizeComplex,
        fontStyleAsian = child.fontStyleAsian ?: this.fontStyleAsian,
        fontStyleComplex = child.fontStyleComplex ?: this.fontStyleComplex,
        fontWeightAsian = child.fontWeightAsian ?: this.fontWeightAsian,
        fontWeightComplex = child.fontWeightComplex ?: this.fontWeightComplex,
        useWindowFontColor = child.useWindowFontColor ?: this.useWindowFontColor,
        language = child.language ?: this.language,
        country = child.country ?: this.country,
        languageAsian = child.languageAsian ?: this.languageAsian,
        countryAsian = child.countryAsian ?: this.countryAsian,
        languageComplex = child.languageComplex ?: this.languageComplex,
        countryComplex = child.countryComplex ?: this.countryComplex,
        display = child.display ?: this.display
    )
}

// Merges child over this; each non-null child value wins, otherwise this value is kept
fun OdtParagraphProperties?.merge(child: OdtParagraphProperties?): OdtParagraphProperties? {
    // The same null short-circuit applies as for text properties: one missing side yields the
    // other side's instance as is.
    if (this == null) {
        return child
    }
    if (child == null) {
        return this
    }
    // Each value is taken whole rather than combined. A non-null child tabStops replaces the
    // parent's value entirely instead of adding to it, and border, backgroundImage and lineSpacing
    // work the same way. Shorthand and per-side fields are merged independently. A child that sets
    // only padding therefore still carries the parent's paddingTop into the result, and the output
    // can hold both values.
    return OdtParagraphProperties(
        textAlign = child.textAlign ?: this.textAlign,
        textIndent = child.textIndent ?: this.textIndent,
        marginLeft = child.marginLeft ?: this.marginLeft,
        marginRight = child.marginRight ?: this.marginRight,
        marginTop = child.marginTop ?: this.marginTop,
        marginBottom = child.marginBottom ?: this.marginBottom,
        padding = child.padding ?: this.padding,
        paddingLeft = child.paddingLeft ?: this.paddingLeft,
        paddingRight = child.paddingRight ?: this.paddingRight,
        paddingTop = child.paddingTop ?: this.paddingTop,
        paddingBottom = child.paddingBottom ?: this.paddingBottom,
        lineHeight = child.lineHeight ?: this.lineHeight,
        lineHeightAtLeast = child.lineHeightAtLeast ?: this.lineHeightAtLeast,
        keepTogether = child.keepTogether ?: this.keepTogether,
        keepWithNext = child.keepWithNext ?: this.keepWithNext,
        breakBefore = child.breakBefore ?: this.breakBefore,
        breakAfter = child.breakAfter ?: this.breakAfter,
        writingMode = child.writingMode ?: this.writingMode,
        orphans = child.orphans ?: this.orphans,
        widows = child.widows ?: this.widows,
        backgroundColor = child.backgroundColor ?: this.backgroundColor,
        border = child.border ?: this.border,
        borderTop = child.borderTop ?: this.borderTop,
        borderBottom = child.borderBottom ?: this.borderBottom,
        borderLeft = child.borderLeft ?: this.borderLeft,
        borderRight = child.borderRight ?: this.borderRight,
        lineSpacing = child.lineSpacing ?: this.lineSpacing,
        justifySingleWord = child.justifySingleWord ?: this.justifySingleWord,
        tabStops = child.tabStops ?: this.tabStops,
        backgroundImage = child.backgroundImage ?: this.backgroundImage
    )
}

// Merges child over this; each non-null child value wins, otherwise this value is kept
fun OdtTableCellProperties?.merge(child: OdtTableCellProperties?): OdtTableCellProperties? {
    // A null receiver returns the child instance; when both are null the result is null.
    if (this == null) {
        return child
    }
    if (child == null) {
        return this
    }
    // Shorthand and side fields do not override each other here either. For example, a parent
    // border B merged with a child that sets only borderTop T gives border B and borderTop T
    // together. This code leaves open which one applies.
    return OdtTableCellProperties(
        verticalAlign = child.verticalAlign ?: this.verticalAlign,
        backgroundColor = child.backgroundColor ?: this.backgroundColor,
        padding = child.padding ?: this.padding,
        paddingTop = child.paddingTop ?: this.paddingTop,
        paddingBottom = child.paddingBottom ?: this.paddingBottom,
        paddingLeft = child.paddingLeft ?: this.paddingLeft,
        paddingRight = child.paddingRight ?: this.paddingRight,
        border = child.border ?: this.border,
        borderTop = child.borderTop ?: this.borderTop,
        borderBottom = child.borderBottom ?: this.borderBottom,
        borderLeft = child.borderLeft ?: this.borderLeft,
        borderRight = child.borderRight ?: this.borderRight,
        wrapOption = child.wrapOption ?: this.wrapOption
    )
}

// Merges child over this; each non-null child value wins, otherwise this value is kept
fun OdtTableRowProperties?.merge(child: OdtTableRowProperties?): OdtTableRowProperties? {
    // A null receiver returns the child instance; when both are null the result is null.
    if (this == null) {
        return child
    }
    if (child == null) {
        return this
    }
    // rowHeight and minRowHeight are chosen separately. A parent with rowHeight H merged with a
    // child that sets only minRowHeight M gives both H and M, and useOptimalRowHeight is likewise
    // inherited unless the child sets it.
    return OdtTableRowProperties(
        rowHeight = child.rowHeight ?: this.rowHeight,
        minRowHeight = child.minRowHeight ?: this.minRowHeight,
        useOptimalRowHeight = child.useOptimalRowHeight ?: this.useOptimalRowHeight,
        keepTogether = child.keepTogether ?: this.keepTogether,
        backgroundColor = child.backgroundColor ?: this.backgroundColor
    )
}

// Merges child over this; each non-null child value wins, otherwise this value is kept
fun OdtTableColumnProperties?.merge(child: OdtTableColumnProperties?): OdtTableColumnProperties? {
    // A null receiver returns the child instance; when both are null the result is null.
    if (this == null) {
        return child
    }
    if (child == null) {
        return this
    }
    // The absolute and relative widths are independent fields. A child that sets only
    // relColumnWidth keeps the parent's columnWidth, so the result can carry both kinds of width.
    return OdtTableColumnProperties(
        columnWidth = child.columnWidth ?: this.columnWidth,
        relColumnWidth = child.relColumnWidth ?: this.relColumnWidth,
        useOptimalColumnWidth = child.useOptimalColumnWidth ?: this.useOptimalColumnWidth
    )
}

// Merges child over this; each non-null child value wins, otherwise this value is kept
fun OdtTableProperties?.merge(child: OdtTableProperties?): OdtTableProperties? {
    // A null receiver returns the child instance; when both are null the result is null.
    if (this == null) {
        return child
    }
    if (child == null) {
        return this
    }
    // width and relWidth are merged separately, in the same way as the column widths. A
    // table-level border here is a single field, so the child's non-null value replaces the
    // parent's whole.
    return OdtTableProperties(
        width = child.width ?: this.width,
        relWidth = child.relWidth ?: this.relWidth,
        align = child.align ?: this.align,
        marginLeft = child.marginLeft ?: this.marginLeft,
        marginRight = child.marginRight ?: this.marginRight,
        backgroundColor = child.backgroundColor ?: this.backgroundColor,
        border = child.border ?: this.border,
        writingMode = child.writingMode ?: this.writingMode
    )
}

// Merges child over this; each non-null child value wins, otherwise this value is kept
fun OdtGraphicProperties?.merge(child: OdtGraphicProperties?): OdtGraphicProperties? {
    // A null receiver returns the child instance; when both are null the result is null.
    if (this == null) {
        return child
    }
    if (child == null) {
        return this
    }
    // Fields that describe one setting together are still chosen one by one. A child that sets
    // only horizontalPos keeps the parent's horizontalRel, which gives a mixed pair. fill,
    // fillColor and fillImageName are also independent, so a parent image name can survive a child
    // that changes only fill. Likewise stroke, strokeWidth, strokeColor and strokeDashName are
    // each inherited on their own.
    return OdtGraphicProperties(
        wrap = child.wrap ?: this.wrap,
        runThrough = child.runThrough ?: this.runThrough,
        autoGrowHeight = child.autoGrowHeight ?: this.autoGrowHeight,
        autoGrowWidth = child.autoGrowWidth ?: this.autoGrowWidth,
        minHeight = child.minHeight ?: this.minHeight,
        minWidth = child.minWidth ?: this.minWidth,
        numberWrappedParagraphs = child.numberWrappedParagraphs ?: this.numberWrappedParagraphs,
        flowWithText = child.flowWithText ?: this.flowWithText,
        horizontalPos = child.horizontalPos ?: this.horizontalPos,
        horizontalRel = child.horizontalRel ?: this.horizontalRel,
        verticalPos = child.verticalPos ?: this.verticalPos,
        verticalRel = child.verticalRel ?: this.verticalRel,
        marginLeft = child.marginLeft ?: this.marginLeft,
        marginRight = child.marginRight ?: this.marginRight,
        marginTop = child.marginTop ?: this.marginTop,
        marginBottom = child.marginBottom ?: this.marginBottom,
        border = child.border ?: this.border,
        borderTop = child.borderTop ?: this.borderTop,
        borderBottom = child.borderBottom ?: this.borderBottom,
        borderLeft = child.borderLeft ?: this.borderLeft,
        borderRight = child.borderRight ?: this.borderRight,
        padding = child.padding ?: this.padding,
        shadow = child.shadow ?: this.shadow,
        mirror = child.mirror ?: this.mirror,
        clip = child.clip ?: this.clip,
        opacity = child.opacity ?: this.opacity,
        fill = child.fill ?: this.fill,
        fillColor = child.fillColor ?: this.fillColor,
        backgroundColor = child.backgroundColor ?: this.backgroundColor,
        paddingTop = child.paddingTop ?: this.paddingTop,
        paddingBottom = child.paddingBottom ?: this.paddingBottom,
        paddingLeft = child.paddingLeft ?: this.paddingLeft,
        paddingRight = child.paddingRight ?: this.paddingRight,
        stroke = child.stroke ?: this.stroke,
        strokeWidth = child.strokeWidth ?: this.strokeWidth,
        strokeColor = child.strokeColor ?: this.strokeColor,
        strokeDashName = child.strokeDashName ?: this.strokeDashName,
        textareaVerticalAlign = child.textareaVerticalAlign ?: this.textareaVerticalAlign,
        fillImageName = child.fillImageName ?: this.fillImageName
    )
}

// Merges child over this; each non-null child value wins, otherwise this value is kept
fun OdtSectionProperties?.merge(child: OdtSectionProperties?): OdtSectionProperties? {
    // A null receiver returns the child instance; when both are null the result is null.
    if (this == null) {
        return child
    }
    if (child == null) {
        return this
    }

    // columns is replaced as a unit: a non-null child columns value discards the parent's column
    // settings rather than being combined with them.
    return OdtSectionProperties(
        backgroundColor = child.backgroundColor ?: this.backgroundColor,
        writingMode = child.writingMode ?: this.writingMode,
        columns = child.columns ?: this.columns
    )
}

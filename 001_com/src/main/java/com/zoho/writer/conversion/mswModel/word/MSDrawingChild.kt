/*
 * Common properties of the anchored and inline drawing variants, so MSDrawing can reference either
 * through one type.
 */
package com.zoho.writer.conversion.mswModel.word

interface MSDrawingChild {
    /**
     * Every property is nullable, so any of them may be absent.
     */
    var msExtent: MSExtent?
    var msEffectExtent: MSEffectExtent?
    val msNonVisualGraphicProperty: MSDrawingMLNonVisualGraphicProperty?
    var msDocProp: MSDocProp?
    var msGraphic: MSGraphic?
    var msDistT: Long?
    var msDistR: Long?
    var msDistB: Long?
    var msDistL: Long?
    val msAlternateContent: List<MSAlternateContent>?
}

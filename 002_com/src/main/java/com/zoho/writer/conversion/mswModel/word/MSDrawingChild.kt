package com.zoho.writer.conversion.mswModel.word

/**
 * MSDrawing resolves this type through XmlPolyChildren listing MSAnchor and MSInline, so any new
 * implementation must be added to that list to be read.
 */
interface MSDrawingChild {

    /*
    This property represents the <wp:extent> child element.
    */
    var msExtent: MSExtent

    /*
    This property represents the <wp:effectExtent> child element.
    <wp:effectExtent> - Specifies the measurements of the effects extents applied to the object.
    */
    val msEffectExtent: MSEffectExtent?

    /*
     This property represents the <wp:nonVisualGraphicProperty> child element.
     <wp:nonVisualGraphicProperty> - Contains non-visual properties of the inline object, such as a name and description.
     */
    val msNonVisualGraphicProperty: MSDrawingMLNonVisualGraphicProperty?

    /*
     This property represents the <wp:docProp> child element.
     <wp:docProp> - Specifies the document properties of the object.
     */
    val msDocProp: MSDocProp?

    /*
     This property represents the <a:graphic> child element.
     <a:graphic> - Contains the graphical content of the inline object.
    */
    var msGraphic: MSGraphic

    /**
     * Top, right, bottom and left distances from surrounding text, in EMUs per WordprocessingML.
     */
    var msDistT: Long?

    var msDistR: Long?

    var msDistB: Long?

    var msDistL: Long?


    val msAlternateContent: List<MSAlternateContent>?
}

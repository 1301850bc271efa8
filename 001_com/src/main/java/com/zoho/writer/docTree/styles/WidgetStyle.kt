/*
 * Sealed widget-style contract with a fixed subType, a mutable src, and nullable widgetSrc and
 * mapDetails.
 */
package com.zoho.writer.docTree.styles

sealed interface WidgetStyle {
    val subType: String
    var src: String
    var widgetSrc: String?
    var mapDetails: MapDetails?
}

/*
 * Immutable page layout bundle, where actualPageDimension falls back to pageDimensions when not
 * given.
 */
package com.zoho.writer.docTree.nodes

data class LayoutProps(
    val headerTop: Float,
    val footerBottom: Float,
    val margin: Margin,
    val gutter: TmpGutter,
    val pageDimensions: PageDimension,
    val actualPageDimension: PageDimension = pageDimensions

)

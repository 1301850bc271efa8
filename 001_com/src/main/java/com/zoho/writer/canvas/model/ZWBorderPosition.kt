/*
 * Lists three named border placements: inner, middle and outer.
 */
package com.zoho.writer.canvas.model

enum class ZWBorderPosition {
    inner,
    middle,
    outer
}

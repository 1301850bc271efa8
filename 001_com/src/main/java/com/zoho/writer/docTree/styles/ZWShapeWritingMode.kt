/*
 * Writing-mode choices for a shape, each carrying its upper-case string as value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeWritingMode(val value: String) {
    Default_Writing_Mode("DEFAULT_WRITING_MODE"),
    Horizontal("HORIZONTAL"),
    Vertical("VERTICAL"),
    Stack("STACK")
}

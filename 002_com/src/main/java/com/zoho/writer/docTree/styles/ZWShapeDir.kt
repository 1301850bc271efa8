/*
 * Two direction constants, each carrying its own name in uppercase as value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeDir(val value: String) {
    Ltr("LTR"),
    Rtl("RTL");
}

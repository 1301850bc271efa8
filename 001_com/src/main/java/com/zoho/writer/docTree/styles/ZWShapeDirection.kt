/*
 * Three direction constants, each value being its own name in uppercase.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeDirection(val value: String) {
    Default_Direction("DEFAULT_DIRECTION"),
    Left_To_Right("LEFT_TO_RIGHT"),
    Right_To_Left("RIGHT_TO_LEFT");
}

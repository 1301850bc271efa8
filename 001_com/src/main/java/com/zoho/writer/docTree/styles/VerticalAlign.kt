/*
 * Three vertical alignment choices whose names are lowercase, so name and valueOf lookups must
 * match that case exactly.
 */
package com.zoho.writer.docTree.styles

@Suppress("unused", "NAME_SHADOWING", "RedundantExplicitType", "DEPRECATION", "UNCHECKED_CAST", "VARIABLE_WITHOUT_TYPE_AND_INITIALIZER", "MoveLambdaOutsideParentheses", "IfThenToSafeAccess","ClassName","ObjectPropertyName","LocalVariableName")
enum class VerticalAlign {
    middle,
top,
bottom
}

/*
 * Abstract style that inherits from ZWFloatObjStyle, implements ZWCommonFillableFieldStyle, and
 * adds no members of its own.
 */
package com.zoho.writer.docTree.styles

abstract class ZWCommonFloatingFillableFieldStyle : ZWFloatObjStyle(), ZWCommonFillableFieldStyle{
}

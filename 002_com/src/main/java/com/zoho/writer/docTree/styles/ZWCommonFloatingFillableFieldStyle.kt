/*
 * Joins floating-object styling with the common fillable-field settings and setters, adding no
 * members of its own.
 */
package com.zoho.writer.docTree.styles

abstract class ZWCommonFloatingFillableFieldStyle : ZWFloatObjStyle(), ZWCommonFillableFieldStyle{


}

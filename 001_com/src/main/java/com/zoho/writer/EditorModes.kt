/*
 * Groups five read-only boolean flags, each defaulting to false, into one value.
 */
package com.zoho.writer

class EditorModes(val isHeadlessPDF: Boolean = false,
                  val isHeadlessHTML: Boolean = false,
                  val isPublishToFill: Boolean = false,
                  val isEditable: Boolean = false,
                  val isNonEditableView: Boolean = false
)

/*
 * Lists what an operation's fillable-field style exposes: id is always present, while name, flags,
 * field info, field type and help text may each be null.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWCommonFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldType

/**
 * The op style of a fillable field.
 */
interface ZWOpCommonFillableFieldStyle : ZWOpStyle {
    val id: String
    val name: String?
    val disabled: Boolean?
    val mandatory: Boolean?
    val zwFillableFieldInfo: ZWCommonFillableFieldInfo?
    val fillableFieldType: ZWFillableFieldType?
    val helpText: String?
}

package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * A formula operand that refers to a fillable field by its field id (the "fid" key that
 * ZWFormulaFieldInfoStyleSerializer picks it by).
 */
@Serializable
class ZWFillableFieldFormulaStyle(val fid: String) : ZWFormulaFieldInfoStyle

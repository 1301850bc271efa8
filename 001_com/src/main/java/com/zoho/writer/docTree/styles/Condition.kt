/*
 * Serializable single comparison of lhs against rhs by an operator string; criteriaId defaults to
 * 1.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class Condition (
        var criteriaId: Int = 1,
        var lhs: LHS,
        var operator : String,
        var rhs: RHS
)

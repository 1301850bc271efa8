/*
 * Serializable record of lhs, operator string and rhs; criteriaId defaults to 1.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class Condition(
    var criteriaId: Int = 1,
    var lhs: LHS,
    var operator: String,
    var rhs: RHS
)

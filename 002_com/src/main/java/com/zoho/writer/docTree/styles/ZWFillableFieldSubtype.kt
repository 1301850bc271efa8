/*
 * Serializable subtypes of fillable fields; kotlinx.serialization writes each as its exact
 * lowercase constant name.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWFillableFieldSubtype {
    singleline,
    multiline,
    number,
    percent,
    currency,
    phone,
    date,
    email
}

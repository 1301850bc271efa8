/*
 * Holds a mutable field id and type, and type defaults to mergeField.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class LHS constructor(var fieldId: String, var type: String = "mergeField")

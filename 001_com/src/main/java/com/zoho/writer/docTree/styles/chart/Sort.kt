/*
 * Serializable chart sort settings; basedOn may be omitted and then stays null.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class Sort(var axis: String,
           var order: String,
           var basedOn: String? = null,
           var field: String)

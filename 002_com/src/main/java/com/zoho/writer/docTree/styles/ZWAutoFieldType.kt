/*
 * Serializable set of auto-field kinds; with no SerialName annotations, each constant is encoded
 * by its own name.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWAutoFieldType {
   autodate,
   createddate,
   autopno,
   autopcnt,
   autoauthor,
   autodocname,
   autodocversion,
   first_name,
   last_name,
   user_email,
   fillablefield,
   autopageref,
   autoformula,
   lastmodifieddate,
   doc_sequence_number,
   unknownType
}

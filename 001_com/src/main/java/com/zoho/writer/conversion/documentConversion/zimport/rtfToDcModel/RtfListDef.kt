/*
 * Pairs a numeric list id with its ordered level definitions.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

data class RtfListDef(val listId: Int, val levels: List<RtfListLevel>)

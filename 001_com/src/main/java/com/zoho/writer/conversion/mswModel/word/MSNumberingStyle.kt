/*
 * Pairs a numbering id with an MSLvl, with no serialization annotations.
 */
package com.zoho.writer.conversion.mswModel.word

data class MSNumberingStyle(val numId: String, val msLvl: MSLvl)

/*
 * Finds an abstract numbering definition in a list by its ID.
 */
package com.zoho.writer.conversion.mswModel.word

/**
 * Returns the first exact string match, or null if there is none.
 */
fun List<MSAbstractNum>.getAbstract(abstractId: String): MSAbstractNum? {
    return this.find { it.msAbstractNumID == abstractId }
}

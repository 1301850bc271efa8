/*
 * Declares a contract for types that expose a mutable, nullable list of paragraph run elements.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

interface MSSmartArtsParagraphRunElement {
    var msRunElements: List<MSParagraphRunElement>?
}

/*
 * Empty marker interface: it declares no members and only gives implementing types a shared
 * supertype.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

interface MSParagraphRunElement {

}

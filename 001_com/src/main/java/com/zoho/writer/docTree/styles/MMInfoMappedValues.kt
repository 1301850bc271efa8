/*
 * Adds a nullable string value to the MMInfoMapping contract.
 */
package com.zoho.writer.docTree.styles

interface MMInfoMappedValues: MMInfoMapping {
    val value: String?
}

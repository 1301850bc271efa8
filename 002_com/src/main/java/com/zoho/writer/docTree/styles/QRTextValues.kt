/*
 * Serializable QRCodeValues implementation that carries one mutable text string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRTextValues (var text : String) : QRCodeValues

/*
 * Serializable QRCodeValues implementation that carries one mutable url string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRUrlValues (var url : String) : QRCodeValues

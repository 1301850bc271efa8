/*
 * Empty sealed marker type, so every implementation must be in this module and package.
 */
package com.zoho.writer.docTree.styles

sealed interface QRCodeValues{

}

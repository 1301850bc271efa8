/*
 * Sealed marker type, so its implementers must share this module and package.
 */
package com.zoho.writer.conversion.mswModel.word

sealed interface MSTrackChangeChildNodes

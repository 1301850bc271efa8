/*
 * Memberless sealed marker; only types in this package and module can implement it.
 */
package com.zoho.writer.conversion.mswModel.word

sealed interface MSFallBackPictGroupChildNodes

/*
 * Contract for exporters that return a document's bytes, or null, from a suspending call.
 */
package com.zoho.writer.conversion.common

interface DocumentExport{
    suspend fun export(): ByteArray?
}

/*
 * Serializable holder for an imported document's name, which stays null unless set.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
class ImportDocInfo(var DOCUMENT_NAME: String? = null)

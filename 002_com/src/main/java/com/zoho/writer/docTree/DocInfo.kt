/*
 * Declares a serializable class with no properties, so it carries no data.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
class DocInfo

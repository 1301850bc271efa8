/*
 * Serializable class with no properties, so it encodes no fields at all.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
class SubAction

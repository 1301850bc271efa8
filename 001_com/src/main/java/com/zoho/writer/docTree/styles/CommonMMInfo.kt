/*
 * Marker type whose serialization is delegated to MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MMInfoSerializer::class)
interface CommonMMInfo

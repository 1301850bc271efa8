/*
 * Marker interface whose serialization is handled by MMInfoSerializer instead of a generated
 * serializer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable(with = MMInfoSerializer::class)
interface CommonMMInfo

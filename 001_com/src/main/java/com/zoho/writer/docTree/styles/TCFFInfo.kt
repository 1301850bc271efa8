/*
 * Marker type whose JSON decoding goes through TCFFInfoSerializer to concrete classes.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable(with = TCFFInfoSerializer::class)
interface TCFFInfo

/*
 * Serializable record of four required values, where prevInfo nests an earlier type and ffInfo,
 * matching the JSON shape sketched below.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class TCFillableFieldValueInfo(val type: String, val ffType: String, val ffInfo: TCFFInfo, val prevInfo: TCPrevInfo)

/**
 * {
 *       "type": ..,
 *       "ffType": ..,
 *       "ffInfo": { .. },
 *       "prevInfo": {
 *          "type": ..,
 *          "ffInfo": { .. }
 *       }
 * }
 */

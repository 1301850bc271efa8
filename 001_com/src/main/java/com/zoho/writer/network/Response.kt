/*
 * Common parent of response payloads; decoding goes through ResponseSerializer to pick the
 * subtype.
 */
package com.zoho.writer.network

import kotlinx.serialization.Serializable

@Serializable(with = ResponseSerializer::class)
sealed interface Response

/*
 * A serializable type with no properties, so it carries no data when encoded or decoded.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable

@Serializable
class MSColorTransformStub

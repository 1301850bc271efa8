/*
 * A serializable class with no properties, so each instance carries no data.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable

@Serializable
class MSShapeAutofit

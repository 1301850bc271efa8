/*
 * Provides an empty serializable base class with no members.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
abstract class MSFallBackShapeCommonProps

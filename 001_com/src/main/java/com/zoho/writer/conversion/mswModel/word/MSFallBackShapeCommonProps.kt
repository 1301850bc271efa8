/*
 * Declares an empty, serializable abstract base class that has no members.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
abstract class MSFallBackShapeCommonProps

/*
 * Maps the DrawingML a:alphaModFix element as a blip child node; its amt attribute fills msAmt,
 * which stays null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("alphaModFix", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSAlphaModFix(@SerialName("amt")val msAmt: Int?=null):MSBlipChildNode

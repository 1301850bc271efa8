/*
 * Serializable QRCodeValues where only ssid is required; encrption and password default to null
 * and wifihidden defaults to false.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class QRWifiValues (var ssid : String, var encrption : String? =null, var password : String? = null, var wifihidden : Boolean = false) : QRCodeValues

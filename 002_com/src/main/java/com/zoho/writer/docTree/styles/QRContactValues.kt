/*
 * Holds the contact fields used as QR code values, where only name is required and every other
 * field defaults to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * The kotlinx serialization plugin builds the serializer from these constructor properties, so
 * renaming one changes its serialized key.
 */
@Serializable
class QRContactValues(
    var name: String,
    var cell: String? = null,
    var country: String? = null,
    var email: String? = null,
    var fax: String? = null,
    var fname: String? = null,
    var org: String? = null,
    var city: String? = null,
    var phone: String? = null,
    var postcode: String? = null,
    var state: String? = null,
    var street: String? = null,
    var url: String? = null
) : QRCodeValues

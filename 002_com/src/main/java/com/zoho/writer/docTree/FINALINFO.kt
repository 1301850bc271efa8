/*
 * Declares a serializable class that carries no properties.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

/**
 * With no properties, its serialized form holds no fields.
 */
@Serializable
class FINALINFO

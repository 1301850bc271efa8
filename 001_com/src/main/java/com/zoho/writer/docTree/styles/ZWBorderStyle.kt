package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * A border style is either a bare string (ZWBorderStringType) or an image/svg object (ZWBorderObj);
 * ZWBorderSerializer picks the subtype from the JSON shape.
 */
@Serializable(with = ZWBorderSerializer::class)
sealed interface ZWBorderStyle

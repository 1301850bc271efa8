/*
 * Serializable header and footer sensitivity markings, each null by default so either can be
 * omitted.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class SensitivityLabelMarkings @JvmOverloads constructor(val header: SensitivityLabelMarking? = null, val footer : SensitivityLabelMarking? = null)

/*
 * Serializable chart option holding a list of color strings, where any entry may be null.
 */
package com.zoho.writer.docTree.styles.chart

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable

@Serializable
class AdvancedOptions(val color : ZWArrayList<String?>)

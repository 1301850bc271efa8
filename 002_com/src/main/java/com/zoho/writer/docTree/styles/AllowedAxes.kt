/*
 * Serializable pair of flags marking whether the x and y axes are allowed.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class AllowedAxes(var x: Boolean, var y: Boolean)

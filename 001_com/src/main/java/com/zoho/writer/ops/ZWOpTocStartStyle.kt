/*
 * Joins ZWTocStartStyle and ZWOpStyle into one serializable class that adds no members of its own.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWTocStartStyle
import kotlinx.serialization.Serializable

@Serializable
public class ZWOpTocStartStyle : ZWTocStartStyle(), ZWOpStyle

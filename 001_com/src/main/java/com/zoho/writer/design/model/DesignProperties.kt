/*
 * Bundles the styles, theme and style UI info that getDesignProperties snapshots.
 */
package com.zoho.writer.design.model

import com.zoho.writer.docTree.styles.bodyFormat.StyleUIInfo
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

class DesignProperties(val styles:ZWDefaultStyles,val theme:ZWTheme,val  styleUIInfo:StyleUIInfo)

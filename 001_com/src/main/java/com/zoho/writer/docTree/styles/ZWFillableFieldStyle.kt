/*
 * Marker interface that adds no members to ZWCommonFieldStyle.
 */
package com.zoho.writer.docTree.styles

interface ZWFillableFieldStyle : ZWCommonFieldStyle

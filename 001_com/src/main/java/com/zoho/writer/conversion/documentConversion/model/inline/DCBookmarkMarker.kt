/*
 * Tells whether a DCBookmark node is the START or END marker.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

enum class DCBookmarkMarker { START, END }

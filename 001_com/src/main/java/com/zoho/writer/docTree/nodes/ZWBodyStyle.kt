package com.zoho.writer.docTree.nodes

/**
 * A node whose definition lives in the document's body format (a list); ZWRoot keeps them in
 * bodyStyles.
 */
interface ZWBodyStyle

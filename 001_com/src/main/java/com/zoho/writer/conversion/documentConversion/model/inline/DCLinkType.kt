/*
 * The kinds of link target used by DCHyperlink: URL, bookmark or email.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

enum class DCLinkType {
    URL,
    BOOKMARK,
    EMAIL
}

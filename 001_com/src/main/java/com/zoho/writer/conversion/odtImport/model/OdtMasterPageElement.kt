/*
 * Maps an ODF style:master-page XML element onto a mutable data class through
 * kotlinx.serialization with xmlutil. It holds the page's names and its default, even-page and
 * first-page headers and footers. The init block checks the decoded values, so building a master
 * page that looks like a cover page throws ConversionException unless odtSkipUnSupportedFeatures
 * is true.
 */
package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("master-page", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtMasterPageElement(

    // ## Identification
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var name: String? = null,

    @XmlSerialName("page-layout-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var pageLayoutName: String? = null,

    @XmlSerialName("next-style-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var nextStyleName: String? = null,

    @XmlSerialName("display-name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var displayName: String? = null,

    // ## Header / Footer (Default)
    @XmlSerialName("header", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var header: OdtHeaderFooterElement? = null,

    @XmlSerialName("footer", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var footer: OdtHeaderFooterElement? = null,

    // ## Header / Footer (Even Page)
    @XmlSerialName("header-left", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var headerLeft: OdtHeaderFooterElement? = null,

    @XmlSerialName("footer-left", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var footerLeft: OdtHeaderFooterElement? = null,

    // ## Header / Footer (First Page)
    @XmlSerialName("header-first", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var headerFirst: OdtHeaderFooterElement? = null,

    @XmlSerialName("footer-first", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var footerFirst: OdtHeaderFooterElement? = null,


    ) {
    // Runs once, after the constructor has assigned the properties; later assignments to these var
    // properties are not rechecked.
    init {
        // Cover pages are rejected unless unsupported features are to be skipped
        val nameLower = (name ?: displayName ?: "").lowercase()

        // Matching is by substring on the lowercased name, and displayName is read only when name
        // is null: name "Standard" with displayName "Title" passes, while "MyTitlePage" is caught.
        val isCoverPage = nameLower.contains("first") ||
                nameLower.contains("cover") ||
                nameLower.contains("title")
        // A header-first or footer-first child marks a distinct first page even when the name
        // matches none of the words.
        val hasDifferentFirstPage = headerFirst != null || footerFirst != null

        // Either condition alone is enough to reject the page.
        if ((isCoverPage || hasDifferentFirstPage) && !odtSkipUnSupportedFeatures) {
            throw ConversionException(ConversionException.ErrorCode.UNSUPPORTED_FEATURE,"Document contains cover page which is not supported during ODT import")
        }
    }
}

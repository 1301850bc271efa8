package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import kotlinx.html.body
import kotlinx.html.classes
import kotlinx.html.div
import kotlinx.html.head
import kotlinx.html.id
import kotlinx.html.meta
import kotlinx.html.style
import kotlinx.html.stream.appendHTML
import kotlinx.html.title
import kotlinx.html.unsafe

public open class HtmlDocument {

    private val fontCdnPath: String?
    private val listStylesBuilder = StringBuilder()
    private var fontDataList: Map<String, Triple<String, Int, Boolean>>

    /**
     * Builds the complete HTML of the document: the head with meta and title, the body with its
     * header, content and footer sections, the footnotes and endnotes, and the style blocks.
     */
    public fun getHtmlString(prettyPrint: Boolean = true, xhtmlCompatible: Boolean = false): String {
        val builder = StringBuilder()
        builder.apply {
            // The html tags are written by hand because head and body come from two separate
            // appendHTML calls. Each call emits only its own element, so this opening tag and the
            // closing one at the end must stay paired around both.
            append(
                if (xhtmlCompatible) "<html xmlns=\"http://www.w3.org/1999/xhtml\">" else "<html>",
            )
                .append('\n')
            // These defaults are declared outside the body block so the first-section check can
            // override them before the header and footer divs read them.
            var headerType: Int = ZWHeaderType.Default.value
            var footerType: Int = ZWFooterType.Default.value


            appendHTML(
                prettyPrint = prettyPrint,
                xhtmlCompatible = xhtmlCompatible,
            ).head {
                meta {
                    content = "text/html"
                    httpEquiv = "Content-Type"
                    charset = "utf-8"
                }
                document.docApi?.documentName?.let { title { +it } }
            }
            appendHTML(
                prettyPrint = prettyPrint,
                xhtmlCompatible = xhtmlCompatible,
            ).body {
                attributes["data-layout"] = HtmlUtil.getBodyStyle(document, true, mode)
                style = HtmlUtil.getBodyStyle(document, mode = mode)

                // When the first section has its own first-page header and footer (hfType 1 or 3),
                // the first-page header and footer are used.
                var firstPageSection: ZWContentSection? = document.contentSections.first
                firstPageSection?.let { contentSection ->
                    if (contentSection.hfType == 1 || contentSection.hfType == 3) {
                        headerType = ZWHeaderType.first.value
                        footerType = ZWFooterType.first.value
                    }
                }

                //Generating Header HTML
                div {
                    // The header div is always emitted. It stays empty when there is no header
                    // section of this type or it fails validation.
                    classes = setOf("zw-header")
                    style = "-aw-headerfooter-type: header-primary;"
                    document.getHeaderSection(headerType)?.let { headerEntity ->
                        if(HtmlUtil.isValidHeaderFooter(document, headerEntity)) {
                            visitZWNode(
                                tag = this,
                                children = headerEntity.children,
                                document = document
                            )
                        }
                    }
                }

                //Generating Content HTML
                document.contentSections.forEach {
                    // Each content section gets its own contentpane div, in section order.
                    div {
                        classes = setOf("zw-contentpane")
                        visitZWNode(
                            tag = this,
                            children = it.children,
                            document = document
                        )
                    }
                }

                //Generating FooterHTML
                div {
                    // Like the header, the footer div is always present even when left empty.
                    classes = setOf("zw-footer")
                    style = "-aw-headerfooter-type: footer-primary;"
                    document.getFooterSection(footerType)?.let { footerEntity ->
                        if(HtmlUtil.isValidHeaderFooter(document, footerEntity)) {
                            visitZWNode(
                                tag = this,
                                children = footerEntity.children,
                                document = document
                            )
                        }
                    }
                }

                visitZWFootNotes(document)
                visitZWEndNotes(document)

                // A web font style block needs both a non-blank CDN path and at least one font,
                // otherwise none is written.
                if (!fontCdnPath.isNullOrBlank() && fontDataList.isNotEmpty()) {
                    style {
                        id = "webfonts-style"
                        // Raw output skips HTML escaping, so the generated CSS is inserted
                        // verbatim.
                        unsafe {
                            raw(" ${constructWebFontClasses(fontDataList)} ")
                        }
                    }
                }

                // This check runs after all sections and notes are visited. An empty builder
                // produces no style element.
                if(listStylesBuilder.isNotEmpty()) {
                    style {
                        unsafe {
                            raw(listStylesBuilder.toString())
                        }
                    }
                }

                if (internalStyles.isNotEmpty()) {
                    style {
                        id = "internalCss"
                        unsafe {
                            raw(" ${constructInternalCss(internalStyles)} ")
                        }
                    }
                }
            }
            append("</html>").append('\n')
        }
        return builder.toString()
    }

}

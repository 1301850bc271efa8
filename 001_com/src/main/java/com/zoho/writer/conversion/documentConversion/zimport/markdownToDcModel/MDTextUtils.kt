package com.zoho.writer.conversion.documentConversion.zimport.markdownToDcModel

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType
import kotlin.collections.ArrayDeque
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

/**
 * Provides text manipulation utilities for Markdown nodes during DCModel conversion.
 */
object MDTextUtils {

    /**
     * Recursively collects text nodes' content, optionally skipping content in image nodes.
     * This is used to gather content from complex nodes like links or formatted text.
     *
     * @param node The node to collect text from.
     * @param markdownString The full source markdown string.
     * @param skipImages If true, text content within image nodes (Markdown ![alt](url)) will be skipped.
     * @return The concatenated text content.
     */
    fun collectNodeText(node: ASTNode, markdownString: String, skipImages: Boolean = false): String {
        return try {
            val sb = StringBuilder()
            val stack = ArrayDeque<ASTNode>()
            stack.addLast(node)

            // DFS to collect text nodes
            while (stack.isNotEmpty()) {
                val n = stack.removeLast()
                val type = n.type.name

                if (isTextNode(type, n)) {
                    sb.append(n.getTextInNode(markdownString))
                }

                // Skip children of image nodes if requested
                if (skipImages && type == MDConstants.NODE_IMAGE) {
                    continue
                }

                // Add children in reverse to process in order
                for (i in n.children.indices.reversed()) {
                    stack.addLast(n.children[i])
                }
            }
            sb.toString()
        } catch (e: Exception) {
            Logger.i("Error collecting node text: ${e.message}")
            ""
        }
    }

    /**
     * Collects text from a node tree, skipping the content of image nodes.
     */
    fun collectText(node: ASTNode, src: String): String {
        return try {
            collectNodeText(node, src, skipImages = true)
        } catch (e: Exception) {
            Logger.i("Error collecting text: ${e.message}")
            ""
        }
    }

    /**
     * Checks if a node type represents a table cell or header cell.
     */
    fun isCellNode(nodeTypeName: String): Boolean {
        // Case-insensitive, unlike isTableRowNode.
        return nodeTypeName.contains("CELL", ignoreCase = true)
    }

    /**
     * Checks if a node type represents a table row or header row.
     */
    fun isTableRowNode(nodeTypeName: String): Boolean {
        // Case-sensitive; any type name containing HEADER matches.
        return nodeTypeName.contains("ROW") || nodeTypeName.contains("HEADER")
    }

    /**
     * Extracts the link URL from a node that represents a link structure.
     * @param node The TEXT node within LINK_TEXT
     * @param markdownString The full source markdown.
     */
    fun extractLinkUrl(node: ASTNode, markdownString: String): String? {
        return try {
            // Navigate up to INLINE_LINK and then find LINK_DESTINATION sibling
            var current: ASTNode? = node.parent // LINK_TEXT
            var link: ASTNode? = current?.parent // INLINE_LINK or similar

            // endsWith lets prefixed type names match. The result is null unless the node sits
            // directly under LINK_TEXT and its parent has a LINK_DESTINATION child.
            if (current != null && current.type.name.endsWith(MDConstants.NODE_LINK_TEXT) && link != null) {
                link.children.find { it.type.name.endsWith(MDConstants.NODE_LINK_DESTINATION) }?.let { dest ->
                    return dest.getTextInNode(markdownString).trim().toString()
                }
            }
            null
        } catch (e: Exception) {
            Logger.i("Error extracting link URL: ${e.message}")
            null
        }
    }

    /**
     * Extracts the link text from a textContent string like "[Link text](url)".
     * Since TEXT nodes return parentheses/brackets separately, we must extract the inner
     * text from the full link structure.
     * @param text The combined text content (e.g., "[Jetpack](https://compose.dev)")
     * @return The link text only (e.g., "Jetpack")
     */
    fun extractLinkText(text: String): String {
        return try {
            // Extract text between [ and ]
            text.substringAfter("[").substringBefore("]").trim()
        } catch (e: Exception) {
            Logger.i("Error extracting link text: ${e.message}")
            text
        }
    }

    /**
     * Parses link information from a link destination string.
     * Handles bookmarks (starting with #) and URLs.
     * @param linkUrl The URL or bookmark identifier (e.g., "https://google.com" or "#bookmarkId")
     * @return Pair of DCLinkType and processed URL string
     */
    fun parseLinkInfo(linkUrl: String): Pair<DCLinkType, String> {
        return try {
            val isBookmark = linkUrl.startsWith(MDConstants.BOOKMARK_PREFIX)
            // removePrefix strips only one "#": "#intro" gives (BOOKMARK, "intro"), and "##x"
            // gives "#x".
            val processedUrl = if (isBookmark) linkUrl.removePrefix(MDConstants.BOOKMARK_PREFIX) else linkUrl
            val linkType = if (isBookmark) DCLinkType.BOOKMARK else DCLinkType.URL
            Pair(linkType, processedUrl)
        } catch (e: Exception) {
            Logger.i("Error parsing link info: ${e.message}")
            Pair(DCLinkType.URL, linkUrl)
        }
    }

    /**
     * Cleans HTML tags from text and trims whitespace.
     * Used for table cell content processing.
     */
    fun cleanHtmlTags(text: String): String {
        return try {
            // "<b> x </b>" becomes "x". Whitespace left between removed tags is trimmed only at
            // the ends.
            text.replace(MDConstants.HTML_TAG_REGEX, "").trim()
        } catch (e: Exception) {
            Logger.i("Error cleaning HTML tags: ${e.message}")
            text.trim()
        }
    }

    /**
     * Checks if a link text node is part of an image link structure.
     * Images are handled separately and should be skipped for link processing.
     * @param node The TEXT node within LINK_TEXT
     */
    fun isImageLink(node: ASTNode): Boolean {
        return try {
            // Check if parent structure is: LINK_TEXT > INLINE_LINK > IMAGE
            val linkText = node.parent
            // Only the exact chain LINK_TEXT, then INLINE_LINK, then IMAGE counts. Any other
            // parent returns false early.
            if (linkText == null || !linkText.type.name.endsWith(MDConstants.NODE_LINK_TEXT)) return false

            val inlineLink = linkText.parent
            if (inlineLink == null || !inlineLink.type.name.endsWith(MDConstants.NODE_INLINE_LINK)) return false

            val possibleImage = inlineLink.parent
            return possibleImage?.type?.name?.endsWith(MDConstants.NODE_IMAGE) ?: false
        } catch (e: Exception) {
            Logger.i("Error checking if image link: ${e.message}")
            false
        }
    }

    /**
     * Checks if a node or one of its ancestors is part of a link structure.
     */
    fun isInsideLinkStructure(node: ASTNode): Boolean {
        var current: ASTNode? = node
        while (current != null) {
            val typeName = current.type.name
            // Checks the node itself first, then each ancestor up to the root.
            if (typeName.endsWith(MDConstants.NODE_INLINE_LINK) ||
                typeName.endsWith(MDConstants.NODE_LINK_TEXT) ||
                typeName.endsWith(MDConstants.NODE_LINK_DESTINATION)) {
                return true
            }
            current = current.parent
        }
        return false
    }

    /**
     * Checks if a node is inside <u></u> tags by scanning the source before the node's start offset.
     */
    fun isInsideUnderline(node: ASTNode, src: String): Boolean {
        return try {
            val nodeStart = node.startOffset
            // lastIndexOf searches backward from nodeStart, so a tag starting exactly at nodeStart
            // still counts. Nesting is not tracked: in "<u>a</u> b", for b the open tag is at 0
            // and the close at 4, which gives false.
            val lastOpenUnderline = src.lastIndexOf("<u>", nodeStart)
            val lastCloseUnderline = src.lastIndexOf("</u>", nodeStart)
            lastOpenUnderline != -1 && lastOpenUnderline > lastCloseUnderline
        } catch (e: Exception) {
            Logger.i("Error checking if inside underline: ${e.message}")
            false
        }
    }

    /**
     * Processes backslash escape sequences in text.
     */
    fun processBackslashEscapes(text: String): String {
        // "$1" keeps only the escaped character: "\\*not\\*" becomes "*not*". A backslash before
        // any other character is left as it is.
        return text.replace(MDConstants.BACKSLASH_ESCAPE_REGEX, "$1")
    }

    /**
     * True for TEXT, whitespace and single punctuation tokens, unless the node's parent is an
     * inline link.
     */
    fun isTextNode(nodeType: String, node: ASTNode): Boolean {
        if (nodeType == MDConstants.NODE_TEXT ||
            MDConstants.NODE_SPECIAL_CHARS.contains(nodeType) ||
            nodeType == MDConstants.NODE_WHITE_SPACE) {
            val parent = node.parent
            // Uses toString() rather than name, which is why the constant carries the "Markdown:"
            // prefix.
            if (parent?.type?.toString() != MDConstants.NODE_MARKDOWN_INLINE_LINK) {
                return true
            }
        }
        return false
    }
}

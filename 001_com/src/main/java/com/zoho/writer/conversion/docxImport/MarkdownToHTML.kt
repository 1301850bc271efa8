/*
 * Converts Markdown bytes to HTML bytes. The input is read as a string, parsed into a CommonMark
 * syntax tree, and rendered from that tree.
 */
package com.zoho.writer.conversion.docxImport

import korlibs.io.file.std.VfsFileFromData
import korlibs.io.lang.toByteArray

import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.html.HtmlGenerator
import org.intellij.markdown.parser.MarkdownParser

class MarkdownToHTML {
    suspend fun convert(input: ByteArray): ByteArray {
        // Read the input data as a string
        val inputFile = VfsFileFromData(input)
        val markdownString = inputFile.readString()

        // Set up the parser
        val flavour = CommonMarkFlavourDescriptor()
        val parsedTree: ASTNode = MarkdownParser(flavour).buildMarkdownTreeFromString(markdownString)

        // Generate HTML
        return HtmlGenerator(markdownString, parsedTree, flavour,false).generateHtml().toByteArray()
    }
}

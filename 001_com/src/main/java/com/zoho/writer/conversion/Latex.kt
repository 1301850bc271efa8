/*
 * Converts a document body into LaTeX source and returns it as UTF-8 bytes read back from an
 * in-memory file. toLatex writes a fixed preamble with the page size, then walks the body's
 * top-level children, turning paragraphs into alignment environments and horizontal rules into
 * full-width rules. escapeLatex protects run text, and buildLatex turns the finished string into
 * bytes.
 */
package com.zoho.writer.conversion

import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWHr
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import korlibs.io.file.PathInfo
import korlibs.io.file.folder
import korlibs.io.file.std.NodeVfs
import korlibs.io.lang.UTF8
import korlibs.io.stream.openAsync

suspend fun ZWDocument.toLatex() : ByteArray {
    val sb = StringBuilder("")
    val parentNodes = body.children
    val pageStyle: ZWContentSectionStyle = body.style
    sb.append("\\documentclass[letterpaper] {article}")
    sb.append("\\usepackage{multicol}")
    sb.append("\\setlength{\\paperheight}{${pageStyle.ph}}\n" +
            "                \\setlength{\\paperwidth}{${pageStyle.pw}}")
    sb.append("\\begin{document}")
    parentNodes.forEach { child ->
        when (child) {
            is ZWParagraph -> {
                // Alignment code 1 gives center, 2 gives raggedright and 3 gives justify; any
                // other value, including 0, falls to raggedleft.
                val alignVal = when (child.style.al) {
                    1 -> "center"
                    2 -> "raggedright"
                    3 -> "justify"
                    else -> "raggedleft"
                }
                sb.append("\\begin{${alignVal}}")
                // Only ZWText runs are written, and any other kind of child is dropped.
                child.children.forEach { run ->
                    when (run) {
                        is ZWText -> {
                            // Number of opened style groups that need a closing brace
                            var count = 0
                            if (run.style.fw == "bold") {
                                count++
                                sb.append("\\textbf{")
                            }
                            if (run.style.fs == "italic") {
                                count++
                                sb.append("\\textit{")
                            }
                            sb.append(escapeLatex(run.text))
                            // Closes one brace per opened group, so a bold italic run "Hi" becomes
                            // \textbf{\textit{Hi}}.
                            for (u in 0 until count) {
                                sb.append("}")
                            }
                        }
                    }
                }
                sb.append("\\end{${alignVal}}")
            }

            is ZWHr -> {
                sb.append("\\par\\noindent\\rule{\\linewidth}{0.4pt}\\par")
            }
        }
    }
    sb.append("\\end{multicols}")
    sb.append("\\end{document}")
    val bytes = buildLatex(sb.toString(), listOf())
    return bytes
}

private fun escapeLatex(text: String): String {
    val out = StringBuilder()
    for (c in text) {
        // A backslash becomes \textbackslash{} because an escaped backslash would form a LaTeX
        // line break, while the other special characters only need a leading backslash, e.g. "50%
        // a_b" becomes "50\% a\_b".
        when (c) {
            '\\' -> out.append("\\textbackslash{}")
            '~' -> out.append("\\textasciitilde{}")
            '^' -> out.append("\\textasciicircum{}")
            '&', '%', '$', '#', '_', '{', '}' -> out.append('\\').append(c)
            else -> out.append(c)
        }
    }
    return out.toString()
}

suspend fun buildLatex(docContent : String, zwImages : List<Image>) : ByteArray {
    // Writes the text into an in-memory virtual file named text.tex and reads that file back to
    // get the bytes.
    val zdocRoot = NodeVfs(true)
    val uuid = PathInfo("com.soywiz.korio.stream")
    val dirPath = zdocRoot.rootNode.access(uuid.folder, true)
    val dir  = dirPath.createChild("text.tex", false)
    dir.stream = docContent.openAsync(UTF8)
    return zdocRoot.root["text.tex"].read()
}

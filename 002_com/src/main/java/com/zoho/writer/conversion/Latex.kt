/*
 * Turns a document tree into LaTeX source and returns it as bytes. toLatex writes a preamble sized
 * from the body's page style. It then wraps each paragraph in an alignment environment, wraps bold
 * and italic runs in commands, escapes their text and writes horizontal rules. Other nodes are
 * skipped. buildLatex stores the finished string as a file in an in-memory file system and reads
 * it back as bytes.
 */
package com.zoho.writer.conversion

import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWHr
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import korlibs.io.file.PathInfo
import korlibs.io.file.folder
import korlibs.io.file.std.NodeVfs
import korlibs.io.lang.UTF8
import korlibs.io.stream.openAsync

suspend fun ZWDocument.toLatex(): ByteArray {
    val docText = StringBuilder()
    val pageStyle = body.style
    docText.append(
        "\\documentclass[letterpaper] {article}"
    )
    docText.append(
        "\\usepackage{multicol}\\usepackage{ragged2e}"
    )
    // ph and pw are inserted exactly as stored, with no unit added.
    docText.append("\\setlength{\\paperheight}{${pageStyle.ph}}\n" +
            "                \\setlength{\\paperwidth}{${pageStyle.pw}}")
    docText.append(
        "\\begin{document}"
    )
    for (node in body.children) {
        if (node is ZWParagraph) {
            // Any al value outside 0 to 3 falls back to raggedleft; for example, 7 gives
            // raggedleft.
            val alignment = when (node.style.al) {
                0 -> {
                    "raggedleft"
                }
                1 -> {
                    "center"
                }

                2 -> {
                    "raggedright"
                }

                3 -> {
                    "justify"
                }

                else -> {
                    "raggedleft"
                }
            }

            docText.append("\\begin{$alignment}")
            for (run in node.childNodes) {
                if (run is ZWText) {
                    // Counts the braces opened for this run so the loop below closes every one; a
                    // bold italic run "Hi" becomes \textbf{\textit{Hi}}.
                    var counter = 0
                    if (run.style.fw == "bold") {
                        counter++
                        docText.append("\\textbf{")
                    }
                    if (run.style.fs == "italic") {
                        counter++
                        docText.append("\\textit{")
                    }
                    // Only run text is escaped; the commands written around it stay as written.
                    docText.append(escapeLatex(run.text))
                    for (i in 0 until counter) {
                        docText.append("}")
                    }
                }
            }
            docText.append("\\end{$alignment}")
        }else if(node is ZWHr){
            docText.append("\\par\\hrule\\par")
        }

    }

    docText.append("\\end{multicols}")
    docText.append(
        "\\end{document}"
    )
    val text = docText.toString()
    return buildLatex(text, emptyList())
}

private fun escapeLatex(text: String): String {
    val sb = StringBuilder()
    // Each special character is replaced one at a time; for example, "50% & $5" becomes "50\% \&
    // \$5".
    for (c in text) {
        when (c) {
            '\\' -> sb.append("\\textbackslash{}")
            '&', '%', '$', '#', '_', '{', '}' -> sb.append('\\').append(c)
            '~' -> sb.append("\\textasciitilde{}")
            '^' -> sb.append("\\textasciicircum{}")
            else -> sb.append(c)
        }
    }
    return sb.toString()
}

suspend fun buildLatex(docContent: String, zwImages: List<Image>): ByteArray {
    val zdocRoot = NodeVfs(true)
    // Passing true creates the missing folders, and "text.tex" is created under them.
    val root = zdocRoot.rootNode.access(PathInfo("com.soywiz.korio.stream").folder, true).createChild("text.tex", false)
    root.stream = docContent.openAsync(UTF8)
    // The content was opened as UTF-8, so the bytes returned are UTF-8 encoded.
    return zdocRoot.root["text.tex"].read()
}

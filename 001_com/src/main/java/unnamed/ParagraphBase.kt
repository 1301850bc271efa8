/*
 * Read-only contract for paragraph layout settings, all nullable strings, so implementers may
 * leave any of them unset.
 */
package unnamed

interface ParagraphBase {
    val alignment: String?
    val firstIndent: String?
    val leading: String?
    val leftIndent: String?
    val rightIndent: String?
    val spaceBefore: String?
    val spacing: String?
    val startsNewPage: String?
    val type: String?
    val spaceAfter: String?
}

/*
 * Defines the category names the highlighter assigns; migrateToOldCodeTokens maps each to a short
 * code.
 */
package unnamed

object ZWCodeTokenType {
    public const val KEYWORD_TOKEN = "Keyword";
    public const val STRING_TOKEN = "String";
    public const val NUMBER_TOKEN = "Number";
    public const val PUNCTUATION_TOKEN = "Punctuation";
    public const val IDENTIFIER_TOKEN = "Identifier";
    public const val OTHER_TOKEN = "Others";
}

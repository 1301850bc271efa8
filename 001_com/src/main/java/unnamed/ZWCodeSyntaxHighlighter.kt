/*
 * Turns a source string into a list of typed character ranges for highlighting. The language name
 * picks the path: most names run an ANTLR lexer, while RUBY, DEFAULT-MARKUP and DEFAULT-CODE use
 * the Highlights library's generic code structure. Both paths first mark every character index as
 * identifier, then overwrite the indexes that recognized tokens cover. optimizeTokenMap then
 * merges runs of equal neighbours into half-open [start, end) ranges. getZWCodeHighLightInfo sits
 * on top and rewrites each range's type into a short code.
 */
package unnamed

import com.raltevel.antlrkotlin.parsers.generated.BashLexer
import com.raltevel.antlrkotlin.parsers.generated.CLexer
import com.raltevel.antlrkotlin.parsers.generated.CPP14Lexer
import com.raltevel.antlrkotlin.parsers.generated.CSharpLexer
import com.raltevel.antlrkotlin.parsers.generated.CoffeeScriptLexer
import com.raltevel.antlrkotlin.parsers.generated.CorundumLexer
import com.raltevel.antlrkotlin.parsers.generated.GoLexer
import com.raltevel.antlrkotlin.parsers.generated.HTMLLexer
import com.raltevel.antlrkotlin.parsers.generated.JSONLexer
import com.raltevel.antlrkotlin.parsers.generated.Java20Lexer
import com.raltevel.antlrkotlin.parsers.generated.JavaScriptLexer
import com.raltevel.antlrkotlin.parsers.generated.KotlinLexer
import com.raltevel.antlrkotlin.parsers.generated.MySqlLexer
import com.raltevel.antlrkotlin.parsers.generated.PerlLexer
import com.raltevel.antlrkotlin.parsers.generated.PythonLexer
import com.raltevel.antlrkotlin.parsers.generated.Swift5Lexer
import com.raltevel.antlrkotlin.parsers.generated.XMLLexer
import com.raltevel.antlrkotlin.parsers.generated.css3Lexer
import dev.snipme.highlights.Highlights
import dev.snipme.highlights.model.SyntaxLanguage
import dev.snipme.highlights.model.SyntaxThemes
import org.antlr.v4.kotlinruntime.CharStreams
import org.antlr.v4.kotlinruntime.Lexer

class ZWCodeSyntaxHighlighter {

    public companion object {
        /**
         * Returns an empty list when the exception message contains "token recognition error". It
         * also returns an empty list when the message is null, because null == false is false and
         * the rethrow is skipped. Any other exception is rethrown, and Errors are not caught here.
         */
        public fun getZWCodeHighLightInfo(code : String, language : String) : java.util.ArrayList<ZWCodeTokenInfo> {
            try {
                var codeTokenInfo = getCodeHighLightInfo(code, language);

                // Handle legacy token names
                codeTokenInfo.forEach {
                    // Changes each ZWCodeTokenInfo in place, so the list returned is the same one
                    // getCodeHighLightInfo built.
                    it.tokenType = migrateToOldCodeTokens(it.tokenType)
                };

                return codeTokenInfo;

            } catch (ex: Exception) {
                if(ex.message?.contains("token recognition error") == false) {
                    throw ex;
                }
                return arrayListOf();
            }
        }

        public fun getCodeHighLightInfo(code : String, language : String) : java.util.ArrayList<ZWCodeTokenInfo> {
            // The match ignores case, so "ruby" or "Default-Code" take the auto path; every other
            // name, even an unknown one, goes to the lexer path.
            return when (language.uppercase()) {
                "RUBY", "DEFAULT-MARKUP", "DEFAULT-CODE" ->  getCodeHighlightInfoForAuto(code);
                else -> getCodeHighlightInfoForLang(code, language)
            };
        }

        /**
         * OTHER_TOKEN and any unrecognized string both become "com".
         */
        public fun migrateToOldCodeTokens(oldToken : String) : String {
            return when (oldToken) {
                ZWCodeTokenType.KEYWORD_TOKEN -> "kwd";
                ZWCodeTokenType.IDENTIFIER_TOKEN ->  "pln";
                ZWCodeTokenType.PUNCTUATION_TOKEN ->  "pun";
                ZWCodeTokenType.STRING_TOKEN ->  "str";
                ZWCodeTokenType.NUMBER_TOKEN ->  "lit";
                ZWCodeTokenType.OTHER_TOKEN ->  "com";
                else -> "com";
            };
        }

        private fun getCodeHighlightInfoForLang(code: String, language: String): java.util.ArrayList<ZWCodeTokenInfo> {
            // Keys are inserted in ascending order first, so this insertion-ordered map iterates
            // in character order, which optimizeTokenMap relies on.
            val keyTokensObj = mutableMapOf<Int, String>()

            // Characters that no token covers keep this default; for an empty string the range is
            // empty and the map stays empty.
            for (i in 0..code.length - 1) {
                keyTokensObj[i] = ZWCodeTokenType.IDENTIFIER_TOKEN;
            }

            // Only Error is caught below, so an Exception thrown while lexing leaves this method
            // and reaches getZWCodeHighLightInfo.
            try {

                // Each branch wraps the same string in a fresh char stream. A name with no branch
                // throws Error, which the catch swallows, so every character stays identifier:
                // "rust" on "fn x" gives the single range (0, 4, Identifier).
                val lexer: Lexer = when (language.uppercase()) {
                    "KOTLIN" -> KotlinLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "GO" -> GoLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "JS", "JAVASCRIPT" -> JavaScriptLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "CSS" -> css3Lexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "C++", "CPP" -> CPP14Lexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "BASH" -> BashLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "HTML" -> HTMLLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "JAVA" -> Java20Lexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "JSON" -> JSONLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "C" -> CLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "C#", "CS", "CSHARP" -> CSharpLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "PERL" -> PerlLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "PYTHON" -> PythonLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "RUBY" -> CorundumLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "COFFEESCRIPT", "COFFEE" -> CoffeeScriptLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "SWIFT" -> Swift5Lexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "SQL" -> MySqlLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    "XML" -> XMLLexer(
                        CharStreams.fromString(
                            code
                        )
                    )
                    else -> throw Error("Unknown Language: $language");
                }

                // Lexes to the end of input; the EOF token is not part of the list.
                val tokenStream = lexer.allTokens;

                tokenStream.forEach { token ->

                    for (i in token.startIndex..token.stopIndex) {
                        // startIndex and stopIndex are inclusive, so a token "val" at 0..2
                        // overwrites indexes 0, 1 and 2. The type comes from
                        // ZWTokenStream.getTokenFromType for the upper-cased language and the
                        // lexer's numeric token type.
                        keyTokensObj[i] = ZWTokenStream.getTokenFromType(
                            language.uppercase(), token.type
                        );
                    }
                }
            } catch (ex: Error) {
                // unknown language ignore
            }

            return optimizeTokenMap(keyTokensObj);
        }

        private fun optimizeTokenMap(tokenMap: Map<Int, String>): ArrayList<ZWCodeTokenInfo> {
            var tokenArray: ArrayList<ZWCodeTokenInfo> = arrayListOf();
            // Returning here avoids calling first() on an empty key set, which would throw.
            if (tokenMap.isEmpty()) {
                return tokenArray;
            }

            var currentStart = tokenMap.keys.first();
            var currentValue = tokenMap[currentStart] ?: "";

            tokenMap.forEach { (index, value) ->

                if (value != currentValue) {
                    tokenArray.add(ZWCodeTokenInfo(currentStart, index, currentValue));
                    currentStart = index;
                    currentValue = value;
                }
            };

            // Flushes the run still open after the loop, ending it one past the last key, so a
            // non-empty map always yields at least one range.
            tokenArray.add(ZWCodeTokenInfo(currentStart, tokenMap.keys.last() + 1, currentValue));

            return tokenArray;
        }

        /**
         * Each category's span is painted onto the per-index map in a fixed order, so a later
         * category overwrites an earlier one wherever they overlap.
         */
        private fun getCodeHighlightInfoForAuto(code: String): java.util.ArrayList<ZWCodeTokenInfo> {
            val lang = SyntaxLanguage.DEFAULT;

            val highLights = Highlights.Builder().code(code).language(lang).theme(SyntaxThemes.monokai()).build();

            // Every loop below treats each location's end as exclusive and stops at end - 1.
            val lightMap = highLights.getCodeStructure();

            val keyTokensObj  = mutableMapOf<Int, String>()

            for(i in 0..code.length-1) {
                keyTokensObj[i] = ZWCodeTokenType.IDENTIFIER_TOKEN;
            }

            // Keywords and Tokens mapping //

            // Store the postion of each token in a dictionary

            // Keywords

            lightMap.keywords.forEach { kwd ->

                for(i in kwd.start..kwd.end-1) {
                    keyTokensObj[i] = ZWCodeTokenType.KEYWORD_TOKEN;
                }
            };

            lightMap.strings.forEach { str ->
                for(i in str.start..str.end-1) {
                    keyTokensObj[i] = ZWCodeTokenType.STRING_TOKEN;
                }
            };

            lightMap.literals.forEach { lit ->
                for(i in lit.start..lit.end-1) {

                    keyTokensObj[i] = ZWCodeTokenType.NUMBER_TOKEN;
                }
            };

            lightMap.punctuations.forEach { pun ->
                for(i in pun.start..pun.end-1) {

                    keyTokensObj[i] = ZWCodeTokenType.PUNCTUATION_TOKEN;
                }

            };

            // Marks get the same punctuation type.
            lightMap.marks.forEach { mrk ->
                for(i in mrk.start..mrk.end-1) {
                    keyTokensObj[i] = ZWCodeTokenType.PUNCTUATION_TOKEN;
                }
            };

            // Comments are painted after keywords, strings, literals and punctuation, so a keyword
            // inside a comment ends up as Others.
            lightMap.comments.forEach { cmt ->
                for(i in cmt.start..cmt.end-1) {
                    keyTokensObj[i] = ZWCodeTokenType.OTHER_TOKEN;
                }
            };

            lightMap.multilineComments.forEach { cmt ->
                for(i in cmt.start..cmt.end-1) {
                    keyTokensObj[i] = ZWCodeTokenType.OTHER_TOKEN;
                }
            };

            // Annotations are painted last and reset their span to identifier, overriding any
            // earlier category on those characters.
            lightMap.annotations.forEach { cmt ->
                for(i in cmt.start..cmt.end-1) {
                    keyTokensObj[i] = ZWCodeTokenType.IDENTIFIER_TOKEN;
                }
            };

            return optimizeTokenMap(keyTokensObj);
        }
    }
}

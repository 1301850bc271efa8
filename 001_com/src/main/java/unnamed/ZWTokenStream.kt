/*
 * Classifies an integer token type into a category name (Keyword, String, Number, Punctuation,
 * Identifier or Others) for a given language. getTokenFromType picks one TokensRange table by
 * language name and passes it to findKeyInRange. findKeyInRange returns the first category whose
 * inclusive range holds the type. The tables are read-only maps built when TokensRange is first
 * used, and no other state is kept. An unknown language, or a type outside every range, yields an
 * empty string.
 */
package unnamed

/**
 * Holds no instance state; every lookup goes through the companion object.
 */
class ZWTokenStream {
    companion object {
        /**
         * Language names must match exactly and in upper case, so "Java" or "kotlin" falls to the
         * else branch. Several aliases share one table: "C#", "CS" and "CSHARP" use cSharp; "C++"
         * and "CPP" use cpp; "JS" and "JAVASCRIPT" use javaScript; "COFFEE" and "COFFEESCRIPT" use
         * coffeeScript. Example: ("JAVA", 70) lands in java's Number range 69..70 and returns
         * "Number".
         */
        fun getTokenFromType(language: String, type: Int): String =
                when (language) {
                    "KOTLIN" -> findKeyInRange(type, TokensRange.kotlin)
                    "PYTHON" -> findKeyInRange(type, TokensRange.python)
                    "C" -> findKeyInRange(type, TokensRange.c)
                    "C#" -> findKeyInRange(type, TokensRange.cSharp)
                    "CS" -> findKeyInRange(type, TokensRange.cSharp)
                    "GO" -> findKeyInRange(type, TokensRange.go)
                    "JS" -> findKeyInRange(type, TokensRange.javaScript)
                    "C++" -> findKeyInRange(type, TokensRange.cpp)
                    "CPP" -> findKeyInRange(type, TokensRange.cpp)
                    "CSS" -> findKeyInRange(type, TokensRange.css)
                    "SQL" -> findKeyInRange(type, TokensRange.sql)
                    "XML" -> findKeyInRange(type, TokensRange.xml)
                    "BASH" -> findKeyInRange(type, TokensRange.bash)
                    "HTML" -> findKeyInRange(type, TokensRange.html)
                    "JAVA" -> findKeyInRange(type, TokensRange.java)
                    "JSON" -> findKeyInRange(type, TokensRange.json)
                    "PERL" -> findKeyInRange(type, TokensRange.perl)
                    "RUBY" -> findKeyInRange(type, TokensRange.ruby)
                    "SWIFT" -> findKeyInRange(type, TokensRange.swift)
                    "COFFEESCRIPT" -> findKeyInRange(type, TokensRange.coffeeScript)
                    "JAVASCRIPT" -> findKeyInRange(type, TokensRange.javaScript)
                    "COFFEE" -> findKeyInRange(type, TokensRange.coffeeScript)
                    "CSHARP" -> findKeyInRange(type, TokensRange.cSharp)
                    else -> ""
                }

        /**
         * Categories are checked in the map's insertion order, and within each category the ranges
         * are checked in list order, so where ranges overlap the earlier category wins. Each inner
         * list is read as [start, stop]. One with fewer than two items throws
         * IndexOutOfBoundsException, and items past the second are ignored.
         */
        private fun findKeyInRange(type: Int, keys: Map<String, List<List<Int>>>) : String{
            keys.forEach { (identifier, ranges) ->
                ranges.forEach { ssr ->
                    val start = ssr[0]
                    // Both ends are inclusive; if start were greater than stop the range would be
                    // empty and never match.
                    val stop = ssr[1]
                    // Because forEach is inline, this return exits findKeyInRange itself rather
                    // than just the lambda, so scanning stops at the first hit.
                    if (type in start..stop) return identifier
                }
            }
            // Reached when no range holds the type. Examples are bash type 115 (its ranges end at
            // 114) and any zero or negative type.
            return ""
        }
    }

    /**
     * Each map's keys are category names and its values are lists of [start, stop] pairs. Key
     * order matters because findKeyInRange returns the first match.
     */
    object TokensRange {
        val bash = mapOf(
                "Keyword" to listOf(listOf(1, 66)),
                "String" to listOf(listOf(111, 111)),
                "Number" to listOf(listOf(112, 112)),
                "Punctuation" to listOf(listOf(67, 109)),
                "Identifier" to listOf(listOf(110, 110)),
                "Others" to listOf(listOf(113, 114))
        )

        /**
         * Type 20 lies in both Keyword 20..63 and Others 1..20, and type 116 in both Keyword
         * 114..116 and Others 116..120. Keyword comes first, so both return "Keyword".
         */
        val c = mapOf(
                "Keyword" to listOf(listOf(20, 63), listOf(114, 116)),
                "String" to listOf(listOf(113, 113)),
                "Number" to listOf(listOf(111, 112)),
                "Punctuation" to listOf(listOf(64, 109)),
                "Identifier" to listOf(listOf(110, 110)),
                "Others" to listOf(listOf(1, 20), listOf(116, 120))
        )

        val coffeeScript = mapOf(
                "Keyword" to listOf(listOf(1, 76)),
                "String" to listOf(listOf(133, 133)),
                "Number" to listOf(listOf(127, 132)),
                "Punctuation" to listOf(listOf(77, 126)),
                "Identifier" to listOf(listOf(134, 134)),
                "Others" to listOf(listOf(135, 136))
        )

        /**
         * The lowest types interleave: 1 and 3 are Number, 2 and 4 are String, and Keyword starts
         * at 5.
         */
        val cpp = mapOf(
                "Keyword" to listOf(listOf(5, 84)),
                "String" to listOf(listOf(2, 2), listOf(4, 4)),
                "Number" to listOf(listOf(1, 1), listOf(3, 3), listOf(133, 137)),
                "Punctuation" to listOf(listOf(85, 131)),
                "Identifier" to listOf(listOf(132, 132), listOf(138, 141)),
                "Others" to listOf(listOf(142, 145))
        )

        /**
         * Types 173 to 181 fall in no range and return an empty string.
         */
        val cSharp = mapOf(
                "Keyword" to listOf(listOf(9, 113), listOf(183, 194)),
                "String" to listOf(listOf(115, 115), listOf(120, 124)),
                "Number" to listOf(listOf(116, 119), listOf(182, 182)),
                "Punctuation" to listOf(listOf(125, 172), listOf(198, 198)),
                "Identifier" to listOf(listOf(114, 114)),
                "Others" to listOf(listOf(1, 8), listOf(195, 197))
        )

        /**
         * Order inside a category does not matter, so Keyword's 42..42, though listed last, still
         * matches. Types 60, 61 and 65 to 115 fall in no range and return an empty string.
         */
        val css = mapOf(
                "Keyword" to listOf(listOf(22, 36), listOf(48, 59), listOf(42, 42)),
                "String" to listOf(listOf(44, 44)),
                "Number" to listOf(listOf(43, 43)),
                "Punctuation" to listOf(listOf(1, 14), listOf(18, 21), listOf(37, 41), listOf(45, 47)),
                "Identifier" to listOf(listOf(62, 62)),
                "Others" to listOf(listOf(15, 17), listOf(116, 120), listOf(63, 64))
        )

        val go = mapOf(
                "Keyword" to listOf(listOf(1, 26)),
                "String" to listOf(listOf(79, 80)),
                "Number" to listOf(listOf(65, 78)),
                "Punctuation" to listOf(listOf(28, 64)),
                "Identifier" to listOf(listOf(27, 27)),
                "Others" to listOf(listOf(81, 89))
        )

        /**
         * There is no Number entry, so no HTML type ever maps to "Number".
         */
        val html = mapOf(
                "Keyword" to listOf(listOf(16, 16), listOf(23, 23)),
                "String" to listOf(listOf(22, 22)),
                "Punctuation" to listOf(listOf(8, 10), listOf(12, 15)),
                "Identifier" to listOf(listOf(11, 11), listOf(18, 21)),
                "Others" to listOf(listOf(1, 7), listOf(17, 17))
        )

        val java = mapOf(
                "Keyword" to listOf(listOf(1, 68), listOf(71, 71), listOf(75, 75)),
                "String" to listOf(listOf(72, 74)),
                "Number" to listOf(listOf(69, 70)),
                "Punctuation" to listOf(listOf(76, 122)),
                "Identifier" to listOf(listOf(123, 123)),
                "Others" to listOf(listOf(124, 126))
        )

        val javaScript = mapOf(
                "Keyword" to listOf(listOf(62, 63), listOf(73, 113), listOf(116, 121)),
                "String" to listOf(listOf(123, 123)),
                "Number" to listOf(listOf(64, 72)),
                "Punctuation" to listOf(listOf(5, 61), listOf(124, 124)),
                "Identifier" to listOf(listOf(122, 122)),
                "Others" to listOf(listOf(1, 4), listOf(114, 115), listOf(125, 131))
        )

        /**
         * There is no Identifier entry; types 1 to 12 are all covered.
         */
        val json = mapOf(
                "Keyword" to listOf(listOf(7, 9)),
                "String" to listOf(listOf(10, 10)),
                "Number" to listOf(listOf(11, 11)),
                "Punctuation" to listOf(listOf(1, 6)),
                "Others" to listOf(listOf(12, 12))
        )

        val kotlin = mapOf(
                "Keyword" to listOf(listOf(53, 128), listOf(138, 139)),
                "String" to listOf(listOf(129, 130), listOf(144, 144), listOf(155, 165)),
                "Number" to listOf(listOf(131, 137)),
                "Punctuation" to listOf(listOf(6, 52)),
                "Identifier" to listOf(listOf(140, 140)),
                "Others" to listOf(listOf(1, 5), listOf(141, 143), listOf(145, 154), listOf(166, 170))
        )

        /**
         * Type 278 sits inside Punctuation 236..286, but Number is checked first, so it returns
         * "Number". Likewise 288 is in both String and Others and returns "String".
         */
        val perl = mapOf(
                "Keyword" to listOf(listOf(1, 235)),
                "String" to listOf(listOf(288, 288)),
                "Number" to listOf(listOf(278, 278)),
                "Punctuation" to listOf(listOf(236, 286)),
                "Identifier" to listOf(listOf(287, 287)),
                "Others" to listOf(listOf(288, 291))
        )

        val python = mapOf(
                "Keyword" to listOf(listOf(6, 40)),
                "String" to listOf(listOf(91, 91)),
                "Number" to listOf(listOf(90, 90)),
                "Punctuation" to listOf(listOf(41, 88)),
                "Identifier" to listOf(listOf(89, 89)),
                "Others" to listOf(listOf(1, 5), listOf(92, 97))
        )

        /**
         * Types 2 and 3 match String 1..4 before Punctuation is checked, so they return "String".
         * The Punctuation pair 2..3 never decides a result.
         */
        val ruby = mapOf(
                "Keyword" to listOf(listOf(5, 19), listOf(52, 52)),
                "String" to listOf(listOf(1, 4)),
                "Number" to listOf(listOf(56, 57)),
                "Punctuation" to listOf(listOf(2, 3), listOf(20, 44), listOf(48, 51)),
                "Identifier" to listOf(listOf(45, 47), listOf(58, 60)),
                "Others" to listOf(listOf(53, 55))
        )

        val swift = mapOf(
                "Keyword" to listOf(listOf(1, 136)),
                "String" to listOf(listOf(180, 193)),
                "Number" to listOf(listOf(170, 175)),
                "Punctuation" to listOf(listOf(138, 167)),
                "Identifier" to listOf(listOf(137, 137)),
                "Others" to listOf(listOf(168, 169), listOf(176, 179))
        )

        /**
         * Categories interleave near the top: 1138..1140 is Number, 1141..1144 Punctuation,
         * 1145..1148 String, 1149..1151 Number, and 1152 alone is Keyword.
         */
        val sql = mapOf(
                "Keyword" to listOf(listOf(5, 1107), listOf(1152, 1152)),
                "String" to listOf(listOf(1145, 1148), listOf(1153, 1154)),
                "Number" to listOf(listOf(1138, 1140), listOf(1149, 1151)),
                "Punctuation" to listOf(listOf(1108, 1137), listOf(1141, 1144)),
                "Identifier" to listOf(listOf(1155, 1160)),
                "Others" to listOf(listOf(1, 4), listOf(1161, 1161))
        )

        /**
         * There is no Keyword or Number entry, so XML types map only to the four categories
         * listed.
         */
        val xml = mapOf(
                "String" to listOf(listOf(15, 15)),
                "Punctuation" to listOf(listOf(7, 8), listOf(10, 14)),
                "Identifier" to listOf(listOf(9, 9), listOf(16, 16)),
                "Others" to listOf(listOf(1, 6))
        )
    }
}

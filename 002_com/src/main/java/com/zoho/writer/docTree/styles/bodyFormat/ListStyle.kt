/*
 * Keeps built-in list level definitions as JSON text and parses them into objects the first time
 * ListStyle is used. listStyleStr is a table keyed by integer, and each entry gives nine levels,
 * level0 through level8. headingList is a single nine-level set whose levels also carry an htype
 * field. Both strings are decoded by the one Json instance below. Callers can read the raw strings
 * and the parsed results, since all four properties are public.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object ListStyle {
    /**
     * With ignoreUnknownKeys, the decoder skips JSON fields that the target classes do not declare
     * instead of throwing. Fields that the classes do declare must still parse as their declared
     * types.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Every level in every entry has startsWith 1. For every key except 11, level0's type equals
     * the key. Key 6 cycles types 6, 7, 8 across the levels, key 7 starts the same cycle at 7, and
     * key 8 starts it at 8. In keys 0 to 4, each level's c pattern is one escape sequence followed
     * by a dot. Key 11 keeps type 0 on every level, and its pattern grows by one escape-and-dot
     * segment per level, so level2 holds three. Keys 6, 7, 8 and 255 have no c field.
     */
    val listStyleStr =
        "{\n" +
                "        0   :   {\"level0\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\"},\"level1\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0001.\"},\"level2\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0002.\"},\"level3\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0003.\"},\"level4\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0004.\"},\"level5\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0005.\"},\"level6\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0006.\"},\"level7\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0007.\"},\"level8\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0008.\"}},\n" +
                "        4   :   {\"level0\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0000.\"},\"level1\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0001.\"},\"level2\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0002.\"},\"level3\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0003.\"},\"level4\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0004.\"},\"level5\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0005.\"},\"level6\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0006.\"},\"level7\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0007.\"},\"level8\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0008.\"}},\n" +
                "        3   :   {\"level0\":{\"type\":3,\"startsWith\":1,\"c\":\"\\u0000.\"},\"level1\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0001.\"},\"level2\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0002.\"},\"level3\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0003.\"},\"level4\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0004.\"},\"level5\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0005.\"},\"level6\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0006.\"},\"level7\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0007.\"},\"level8\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0008.\"}},\n" +
                "        2   :   {\"level0\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0000.\"},\"level1\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0001.\"},\"level2\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0002.\"},\"level3\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0003.\"},\"level4\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0004.\"},\"level5\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0005.\"},\"level6\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0006.\"},\"level7\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0007.\"},\"level8\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0008.\"}},\n" +
                "        1   :   {\"level0\":{\"type\":1,\"startsWith\":1,\"c\":\"\\u0000.\"},\"level1\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0001.\"},\"level2\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0002.\"},\"level3\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0003.\"},\"level4\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0004.\"},\"level5\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0005.\"},\"level6\":{\"type\":4,\"startsWith\":1,\"c\":\"\\u0006.\"},\"level7\":{\"type\":2,\"startsWith\":1,\"c\":\"\\u0007.\"},\"level8\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0008.\"}},\n" +
                "        6   :   {\"level0\":{\"type\":6,\"startsWith\":1},\"level1\":{\"type\":7,\"startsWith\":1},\"level2\":{\"type\":8,\"startsWith\":1},\"level3\":{\"type\":6,\"startsWith\":1},\"level4\":{\"type\":7,\"startsWith\":1},\"level5\":{\"type\":8,\"startsWith\":1},\"level6\":{\"type\":6,\"startsWith\":1},\"level7\":{\"type\":7,\"startsWith\":1},\"level8\":{\"type\":8,\"startsWith\":1}},\n" +
                "        7   :   {\"level0\":{\"type\":7,\"startsWith\":1},\"level1\":{\"type\":8,\"startsWith\":1},\"level2\":{\"type\":6,\"startsWith\":1},\"level3\":{\"type\":7,\"startsWith\":1},\"level4\":{\"type\":8,\"startsWith\":1},\"level5\":{\"type\":6,\"startsWith\":1},\"level6\":{\"type\":7,\"startsWith\":1},\"level7\":{\"type\":8,\"startsWith\":1},\"level8\":{\"type\":6,\"startsWith\":1}},\n" +
                "        8   :   {\"level0\":{\"type\":8,\"startsWith\":1},\"level1\":{\"type\":6,\"startsWith\":1},\"level2\":{\"type\":7,\"startsWith\":1},\"level3\":{\"type\":8,\"startsWith\":1},\"level4\":{\"type\":6,\"startsWith\":1},\"level5\":{\"type\":7,\"startsWith\":1},\"level6\":{\"type\":8,\"startsWith\":1},\"level7\":{\"type\":6,\"startsWith\":1},\"level8\":{\"type\":7,\"startsWith\":1}},\n" +
                "        11  :   {\"level0\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\"},\"level1\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\"},\"level2\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\"},\"level3\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\"},\"level4\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\"},\"level5\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\"},\"level6\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\"},\"level7\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\\u0007.\"},\"level8\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\\u0007.\\b.\"}},\n" +
                "        255 :   {\"level0\":{\"type\":255,\"startsWith\":1},\"level1\":{\"type\":255,\"startsWith\":1},\"level2\":{\"type\":255,\"startsWith\":1},\"level3\":{\"type\":255,\"startsWith\":1},\"level4\":{\"type\":255,\"startsWith\":1},\"level5\":{\"type\":255,\"startsWith\":1},\"level6\":{\"type\":255,\"startsWith\":1},\"level7\":{\"type\":255,\"startsWith\":1},\"level8\":{\"type\":255,\"startsWith\":1}}\n" +
                "    }"

    /**
     * Has the same nine-level shape as one listStyleStr entry, but every level has type 0 and
     * htype 17. Its c pattern has no trailing dot: level1 joins two escape sequences with one dot,
     * and level8 joins nine with eight dots.
     */
    val headingList = "{" +
            "\"level0\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000\",\"htype\":17}," +
            "\"level1\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001\",\"htype\":17}," +
            "\"level2\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002\",\"htype\":17}," +
            "\"level3\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003\",\"htype\":17}," +
            "\"level4\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004\",\"htype\":17}," +
            "\"level5\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005\",\"htype\":17}," +
            "\"level6\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006\",\"htype\":17}," +
            "\"level7\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\\u0007\",\"htype\":17}," +
            "\"level8\":{\"type\":0,\"startsWith\":1,\"c\":\"\\u0000.\\u0001.\\u0002.\\u0003.\\u0004.\\u0005.\\u0006.\\u0007.\\b\",\"htype\":17}" +
            "}"

    /**
     * This property must stay below json and listStyleStr, because object properties initialize
     * top to bottom; moved above them, it would read an uninitialized value. Parsing runs once, on
     * first access to ListStyle. A malformed string throws at that point, and the object then
     * fails to initialize.
     */
    val listStyleObj = json.decodeFromString<ZWMap<Int, ZWMap<String, ZWListLevel>>>(listStyleStr)
    /**
     * Decoded as a ZWListStyle rather than the nested map type above, because headingList is a
     * single set of levels with no outer integer key. It also depends on json and headingList
     * being initialized first.
     */
    val headingListStyle = json.decodeFromString<ZWListStyle>(headingList)
}

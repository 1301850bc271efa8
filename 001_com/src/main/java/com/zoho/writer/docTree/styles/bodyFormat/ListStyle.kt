/*
 * Supplies the built-in list presets as JSON strings and decodes them into new objects on request.
 * ListStyle parses its lenient source text when the object is first used and rebuilds it as strict
 * JSON. The numbered list definitions go under "defaults" with "#" added to each key, the heading
 * levels go under the key "0", and the bullet map is empty. The top-level functions, and the
 * properties that wrap them, decode these strings with the default Json. So every call returns a
 * new instance that callers may change without touching the presets.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Parses listStyleobj again on each call; its defaults object carries ten keys, from #0 to #255,
 * one for each entry in listStyleStr.
 */
fun getDefaultListAsJson():DefaultListType{
    return Json.decodeFromString<DefaultListType>(ListStyle.listStyleobj)
}
/**
 * Decodes headingList with the default strict Json, giving a map whose single key is "0".
 */
fun getDefaultHeadingListAsJson():ZWMap<String,ListObject>{
    return Json.decodeFromString<ZWMap<String,ListObject>>(ListStyle.headingList)
}
/**
 * Always an empty map, since bulletList is "{}", yet each call still returns a new map.
 */
fun getDefaultBulletListAsJson():ZWMap<String,String>{
    return Json.decodeFromString<ZWMap<String,String>>(ListStyle.bulletList)
}

// Property forms of the getters above, as the callers name them.
@get:JvmName("defaultListAsJsonValue")
val defaultListAsJson: DefaultListType get() = getDefaultListAsJson()
/**
 * JvmName moves this getter off getDefaultHeadingListAsJson, the JVM name of the function it
 * calls; without it the two signatures would clash. Each read parses headingList again.
 */
@get:JvmName("defaultHeadingListAsJsonValue")
val defaultHeadingListAsJson: ZWMap<String, ListObject> get() = getDefaultHeadingListAsJson()
/**
 * Same reason as above: the getter would otherwise clash with getDefaultBulletListAsJson, and each
 * read builds a new map.
 */
@get:JvmName("defaultBulletListAsJsonValue")
val defaultBulletListAsJson: ZWMap<String, String> get() = getDefaultBulletListAsJson()

/**
 * Built-in list presets (brought over from the older copy of this file): the default list
 * definitions keyed "#<list type>", the heading list keyed by its list type, and the bullet list
 * (none built in).
 */
object ListStyle {
    // Lenient mode lets the parser accept listStyleStr, whose keys 0, 4, 255 and the rest are
    // unquoted; the default Json would reject them. Object properties initialize top to bottom, so
    // this parser and the two source strings must stay above listStyleobj and headingList, which
    // use them while initializing.
    private val lenient = Json { isLenient = true }

    // Source table of preset list definitions keyed by unquoted numbers. Each entry gives level0
    // to level8 a type and startsWith, and some entries also give a c string. listStyleobj is
    // built from it, keeping each key apart from the added # prefix.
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

    // Heading levels written as strict JSON with quoted keys, so either parser accepts them. Each
    // level carries htype on top of the fields used in listStyleStr.
    val headingListLevels = "{" +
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

    /** The presets as {"defaults": {"#<key>": levels}}, the form DefaultListType reads. */
    val listStyleobj: String = buildJsonObject {
        // For example, the source entry 4: {...} becomes "#4": {...} inside defaults, and 255
        // becomes "#255"; each level object is passed through as the parsed JsonElement.
        put("defaults", buildJsonObject {
            lenient.parseToJsonElement(listStyleStr).jsonObject.forEach { (key, levels) -> put("#$key", levels) }
        })
    }.toString()

    // Wraps the parsed heading levels under the key "0", giving {"0":{"level0":...}} for
    // getDefaultHeadingListAsJson. Re-serializing through toString turns the text into strict
    // JSON.
    val headingList: String = buildJsonObject { put("0", lenient.parseToJsonElement(ListStyle.headingListLevels)) }.toString()

    // An empty JSON object, so getDefaultBulletListAsJson yields an empty map.
    val bulletList: String = "{}"
}

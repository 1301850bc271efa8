package com.zoho.writer.docTree.styles

/**
 * The nine levels of a list, in order; value is the 0-based level number kept in ZWListStyleData
 * and name ("level0" ...) is the key of the level in a list definition.
 */
enum class ListLevel(val value: Int) {
    level0(0),
    level1(1),
    level2(2),
    level3(3),
    level4(4),
    level5(5),
    level6(6),
    level7(7),
    level8(8),
}

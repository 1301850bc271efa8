/*
 * Encodes an integer from 3 to 131070 as a pharmacode pattern string, with 1s for bar and 0s for
 * space.
 */
package com.zoho.writer

class Pharmacode(content: Int) : BarCode(content.toString()) {
    init {
        require(content in 3..131070) { "Pharmacode value must be between 3 and 131070" }
    }

    override val encodedData: String get() {
        var value = content.toInt()

        require(value in 3..131070) { "Pharmacode value must be between 3 and 131070" }

        var binary = ""
        // Builds the pattern right to left: an even value adds a wide bar, an odd value a narrow
        // one. For example, 3 gives 100100, which is trimmed to 1001.
        while (value != 0) {
            if (value % 2 == 0) {
                binary = "11100$binary"
                value = (value - 2) / 2
            } else {
                binary = "100$binary"
                value = (value - 1) / 2
            }
        }
        return binary.dropLast(2)
    }
}

package com.zoho.writer

/**
 * Base of the three Code 128 subsets. Each symbol is six elements (bar, space, bar, space, bar,
 * space) of one to four modules, eleven modules in all; the stop symbol has a seventh, the final
 * bar. The check symbol is the start value plus each data value times its position, modulo 103.
 */
abstract class Code128(content: String, private val startCode: Int) : BarCode(content) {

    /**
     * The symbol values of the content in this subset.
     */
    protected abstract fun values(): List<Int>

    override val encodedData: String
        get() {
            val values = values()
            var sum = startCode
            values.forEachIndexed { index, value -> sum += value * (index + 1) }
            val symbols = listOf(startCode) + values + (sum % 103) + STOP
            return symbols.joinToString("") { encodeSymbol(it) }
        }

    private fun encodeSymbol(value: Int): String {
        // Odd elements are bars ('1'), even ones spaces ('0'), each as many modules as its width.
        return patterns[value].mapIndexed { index, width ->
            (if (index % 2 == 0) "1" else "0").repeat(width.digitToInt())
        }.joinToString("")
    }

    companion object {
        const val START_A = 103
        const val START_B = 104
        const val START_C = 105
        private const val STOP = 106

        private val patterns = listOf(
            "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
            "221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
            "221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
            "212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
            "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
            "231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
            "314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
            "112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
            "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
            "214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
            "114131", "311141", "411131", "211412", "211214", "211232", "2331112"
        )
    }
}

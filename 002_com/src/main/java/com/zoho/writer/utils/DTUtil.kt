/*
 * Builds header and footer type code lists for a header/footer type. The header list always starts
 * with 1 and the footer list with 3. Type 1 adds 4 and 5, type 2 adds 0 and 2, and type 3 adds all
 * four. Any other value keeps only the base codes.
 */
package com.zoho.writer.utils

public object DTUtil {
    public fun getHFTypeDetails (hfType: Int): HFTypeDetails {
        val footerType = mutableListOf<Int>()
        val headerType = mutableListOf<Int>()

        headerType.add(1)
        footerType.add(3)
        when(hfType) {
            1 -> {
                headerType.add(4)
                footerType.add(5)
            }
            2 -> {
                headerType.add(0)
                footerType.add(2)
            }
            3 -> {
                headerType.add(0)
                footerType.add(2)
                headerType.add(4)
                footerType.add(5)
            }
        }
        return HFTypeDetails(headerType.toTypedArray(), footerType.toTypedArray())
    }
}

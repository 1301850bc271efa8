/*
 * Defines the closed token set that RtfTokenizer produces; because the interface is sealed, a
 * `when` over tokens can be exhaustive.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal sealed interface RtfToken
{

    object GroupStart: RtfToken

    object GroupEnd: RtfToken

    // `param` is null when no digits follow the name, and also when the digits overflow an Int.
    data class ControlWord(val name: String,val param: Int?): RtfToken

    data class ControlSymbol(val symbol: Char): RtfToken

    // Holds 0 to 255, from two hex digits.
    data class HexByte(val value: Int): RtfToken

    data class Text(val value: String): RtfToken

    // Raw characters after `\bin`, clipped at input end.
    data class BinaryData(val bytes: String): RtfToken
}

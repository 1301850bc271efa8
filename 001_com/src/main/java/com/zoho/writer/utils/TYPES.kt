package com.zoho.writer.utils

// Types for Unicode
internal object TYPES {

    /**
     * Values run from 0 to 22 with no gaps or repeats. Inserting or reordering an entry renumbers
     * every later class.
     */
    const val L = 0 // Left to Right
    const val LRE = 1 // Left to Right Embedding
    const val LRO = 2 // Left to Right Override
    const val R = 3 // Right to Left
    const val AL = 4 // Arabic Letter
    const val RLE = 5 // Right to Left Embedding
    const val RLO = 6 // Right to Left Override
    const val PDF = 7 // Pop Directional Format
    const val EN = 8 // European Number
    const val ES = 9 // European Number Separator
    const val ET = 10 // European Number Terminator
    const val AN = 11 // Arabic Number
    const val CS = 12 // Common Number Separator
    const val NSM = 13 // Non Spacing Mark
    const val BN = 14 // Boundary Neutral
    const val B = 15 // Paragraph Separator
    const val S = 16 // Segment Separator
    const val WS = 17 // Whitespace
    const val ON = 18 // Other Neutral
    /**
     * The isolate classes take 19 to 22, after ON at 18.
     */
    const val LRI = 19 // Left to Right Isolate
    const val RLI = 20 // Right to Left Isolate
    const val FSI = 21 // First Strong Isolate
    const val PDI = 22 // Pop Directional Isolate

}

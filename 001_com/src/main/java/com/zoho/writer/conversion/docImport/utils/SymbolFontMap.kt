package com.zoho.writer.conversion.docImport.utils

/**
 * Maps Symbol-font byte codes to Unicode code points. Only bytes listed here change; every other
 * value passes through as given.
 */
object SymbolFontMap {
    /**
     * Symbol-font text may also arrive shifted into the private use area, e.g. U+F061 is byte
     * 0x61.
     */
    private const val PUA_BASE = 0xF000

    /**
     * Keys are single bytes, values are Unicode code points. A few entries, such as 0xB0 and 0xB1,
     * map to themselves.
     */
    private val SYMBOL_TO_UNICODE: Map<Int, Int> = mapOf(
        // Capital Greek letters
        0x41 to 0x0391, // A → Α
        0x42 to 0x0392, // B → Β
        0x47 to 0x0393, // G → Γ
        0x44 to 0x0394, // D → Δ
        0x45 to 0x0395, // E → Ε
        0x5A to 0x0396, // Z → Ζ
        0x48 to 0x0397, // H → Η
        0x51 to 0x0398, // Q → Θ
        0x49 to 0x0399, // I → Ι
        0x4B to 0x039A, // K → Κ
        0x4C to 0x039B, // L → Λ
        0x4D to 0x039C, // M → Μ
        0x4E to 0x039D, // N → Ν
        0x58 to 0x039E, // X → Ξ
        0x4F to 0x039F, // O → Ο
        0x50 to 0x03A0, // P → Π
        0x52 to 0x03A1, // R → Ρ
        0x53 to 0x03A3, // S → Σ
        0x54 to 0x03A4, // T → Τ
        0x55 to 0x03A5, // U → Υ
        0x46 to 0x03A6, // F → Φ
        0x43 to 0x03A7, // C → Χ
        0x59 to 0x03A8, // Y → Ψ
        0x57 to 0x03A9, // W → Ω

        // Lowercase Greek letters
        0x61 to 0x03B1, // a → α
        0x62 to 0x03B2, // b → β
        0x67 to 0x03B3, // g → γ
        0x64 to 0x03B4, // d → δ
        0x65 to 0x03B5, // e → ε
        0x7A to 0x03B6, // z → ζ
        0x68 to 0x03B7, // h → η
        0x71 to 0x03B8, // q → θ
        0x69 to 0x03B9, // i → ι
        0x6B to 0x03BA, // k → κ
        0x6C to 0x03BB, // l → λ
        0x6D to 0x03BC, // m → μ
        0x6E to 0x03BD, // n → ν
        0x78 to 0x03BE, // x → ξ
        0x6F to 0x03BF, // o → ο
        0x70 to 0x03C0, // p → π
        0x72 to 0x03C1, // r → ρ
        0x73 to 0x03C3, // s → σ
        0x74 to 0x03C4, // t → τ
        0x75 to 0x03C5, // u → υ
        0x66 to 0x03C6, // f → φ
        0x63 to 0x03C7, // c → χ
        0x79 to 0x03C8, // y → ψ
        0x77 to 0x03C9, // w → ω
        0xA1 to 0x03D2, // ¡ → ϒ

        // Math & technical symbols
        0xA2 to 0x2032, // ¢ → ′ (prime)
        0xA3 to 0x2264, // £ → ≤
        0xA4 to 0x2044, // ¤ → ⁄ (fraction slash)
        0xA5 to 0x221E, // ¥ → ∞ (infinity)
        0xA6 to 0x0192, // ¦ → ƒ
        0xA7 to 0x2663, // § → ♣ (club)
        0xA8 to 0x2666, // ¨ → ♦ (diamond)
        0xA9 to 0x2665, // © → ♥ (heart)
        0xAA to 0x2660, // ª → ♠ (spade)
        0xAB to 0x2194, // « → ↔
        0xAC to 0x2190, // ¬ → ←
        0xAD to 0x2191, // ­ → ↑
        0xAE to 0x2192, // ® → →
        0xAF to 0x2193, // ¯ → ↓
        0xB0 to 0x00B0, // ° → ° (degree)
        0xB1 to 0x00B1, // ± → ±
        0xB2 to 0x2033, // ² → ″ (double prime)
        0xB3 to 0x2265, // ³ → ≥
        0xB4 to 0x00D7, // ´ → × (multiplication)
        0xB5 to 0x221D, // µ → ∝
        0xB6 to 0x2202, // ¶ → ∂
        0xB7 to 0x2022, // · → •
        0xB8 to 0x00F7, // ¸ → ÷ (division)
        0xB9 to 0x2260, // ¹ → ≠
        0xBA to 0x2261, // º → ≡
        0xBB to 0x2248, // » → ≈
        0xBC to 0x2026, // ¼ → …
        0xBD to 0x23D0, // ½ → ⏐
        0xBE to 0x23AF, // ¾ → ⎯
        0xBF to 0x21B5, // ¿ → ↵

        // More math symbols
        0xC0 to 0x2135, // À → ℵ (aleph)
        0xC1 to 0x2111, // Á → ℑ (imaginary)
        0xC2 to 0x211C, // Â → ℜ (real)
        0xC3 to 0x2118, // Ã → ℘ (Weierstrass p)
        0xC4 to 0x2297, // Ä → ⊗ (tensor product)
        0xC5 to 0x2295, // Å → ⊕ (direct sum)
        0xC6 to 0x2205, // Æ → ∅ (empty set)
        0xC7 to 0x2229, // Ç → ∩ (intersection)
        0xC8 to 0x222A, // È → ∪ (union)
        0xC9 to 0x2283, // É → ⊃ (superset)
        0xCA to 0x2287, // Ê → ⊇
        0xCB to 0x2284, // Ë → ⊄ (not subset)
        0xCC to 0x2282, // Ì → ⊂ (subset)
        0xCD to 0x2286, // Í → ⊆
        0xCE to 0x2208, // Î → ∈ (element of)
        0xCF to 0x2209, // Ï → ∉ (not element)
        0xD0 to 0x2220, // Ð → ∠ (angle)
        0xD1 to 0x2207, // Ñ → ∇ (nabla)
        0xD2 to 0x00AE, // Ò → ® (registered)
        0xD3 to 0x00A9, // Ó → © (copyright)
        0xD4 to 0x2122, // Ô → ™ (trademark)
        0xD5 to 0x220F, // Õ → ∏ (product)
        0xD6 to 0x221A, // Ö → √ (sqrt)
        0xD7 to 0x22C5, // × → ⋅ (dot operator)
        0xD8 to 0x00AC, // Ø → ¬ (not)
        0xD9 to 0x2227, // Ù → ∧ (and)
        0xDA to 0x2228, // Ú → ∨ (or)
        0xDB to 0x21D4, // Û → ⇔ (iff)
        0xDC to 0x21D0, // Ü → ⇐
        0xDD to 0x21D1, // Ý → ⇑
        0xDE to 0x21D2, // Þ → ⇒
        0xDF to 0x21D3, // ß → ⇓

        0xE5 to 0x2211, // å → ∑ (summation)
    )

    /**
     * Returns the mapped code point, or the input itself when there is no entry. For example,
     * 0xF061 and 0x61 both give 0x03B1 (α). A plain 'a' is remapped too, so only call this for
     * Symbol-font text.
     */
    fun resolve(codepoint: Int): Int {
        // Inclusive range U+F000..U+F0FF, so any byte 0x00..0xFF is reachable through the private
        // use offset.
        val symbolByte = if (codepoint in PUA_BASE..(PUA_BASE + 0xFF)) codepoint - PUA_BASE else codepoint
        // On a miss the original code point is kept, not the stripped byte: 0xF020 stays 0xF020.
        return SYMBOL_TO_UNICODE[symbolByte] ?: codepoint
    }
}

/*
 * Lists the border line styles a fallback shape border can name. Each constant carries in value
 * the token used in the markup, so code can read or write the spelled form without relying on the
 * constant name.
 */
package com.zoho.writer.conversion.mswModel.word

enum class MSFallBackShapeBorderType(val value: String) {

    None(value = "none"),
    Single(value = "single"),
    Thick(value = "thick"),
    Double(value = "double"),
    HairLine(value = "hairline"),
    Dot(value = "dot"),
    Dash(value = "dash"),
    /**
     * Token spelling keeps the inner capital, so DotDash maps to "dotDash" and not "dotdash".
     */
    DotDash(value = "dotDash"),
    DashDotDot(value = "dashDotDot"),
    Triple(value = "triple"),
    ThinThickSmall(value = "thinThickSmall"),
    ThickThinSmall(value = "thickThinSmall"),
    ThickBetweenThinSmall(value = "thickBetweenThinSmall"),
    ThinThick(value = "thinThick"),
    ThickThin(value = "thickThin"),
    ThickBetweenThin(value = "thickBetweenThin"),
    ThinThickLarge(value = "thinThickLarge"),
    ThickThinLarge(value = "thickThinLarge"),
    ThickBetweenThinLarge(value = "thickBetweenThinLarge"),
    Wave(value = "wave"),
    DoubleWave(value = "doubleWave"),
    DashedSmall(value = "dashedSmall"),
    DashDotStroked(value = "dashDotStroked"),
    ThreeDEmboss(value = "threeDEmboss"),
    ThreeDEngrave(value = "threeDEngrave"),
    /**
     * These two entries are the only ones whose tokens start with uppercase letters, HTMLOutset
     * and HTMLInset.
     */
    HtmlOutset(value = "HTMLOutset"),
    HtmlInset(value = "HTMLInset")

}

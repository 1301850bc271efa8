package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.MSBlipFill
import com.zoho.writer.conversion.mswModel.word.MSEffectDagStub
import com.zoho.writer.conversion.mswModel.word.MSExtLstStub
import com.zoho.writer.conversion.mswModel.word.MSGrpFillStub
import com.zoho.writer.conversion.mswModel.word.MSLn
import com.zoho.writer.conversion.mswModel.word.MSNoFillStub
import com.zoho.writer.conversion.mswModel.word.theme.MSEffectLst
import com.zoho.writer.conversion.mswModel.word.theme.MSGradFill
import com.zoho.writer.conversion.mswModel.word.theme.MSPattFill
import com.zoho.writer.conversion.mswModel.word.theme.MSSolidFill
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Scalar run properties are written as attributes; fills, effects and fonts as DrawingML child elements.
@Serializable
data class MSChartDefRPr(
    @XmlElement(false) @XmlSerialName("sz", "", "")
    val sz: Int? = null, // Default font size.
    @XmlElement(false) @XmlSerialName("b", "", "")
    val b: Boolean? = null, // Controls whether default label text is bold.
    @XmlElement(false) @XmlSerialName("i", "", "")
    val i: Boolean? = null, // Controls whether default label text is italic.
    @XmlElement(false) @XmlSerialName("u", "", "")
    val u: String? = null, // Underline style (`"none"` vs `"sng"`).
    @XmlElement(false) @XmlSerialName("strike", "", "")
    val strike: String? = null, // Strike mode (`"noStrike"` vs `"sngStrike"`).
    @XmlElement(false) @XmlSerialName("baseline", "", "")
    val baseline: Int? = null, // Baseline shift (super/sub behavior) encoded as integer percentage.
    @XmlElement(false) @XmlSerialName("kern", "", "")
    val kern: Int? = null, // Kerning threshold.
    @XmlElement(false) @XmlSerialName("spc", "", "")
    val spc: Int? = null, // Character spacing adjustment for default labels.
    @XmlElement(false) @XmlSerialName("cap", "", "")
    val cap: String? = null, // Capitalization transform (`"none"`, `"small"`, `"all"`).
    @XmlElement(false) @XmlSerialName("lang", "", "")
    val lang: String? = null, // Language tag for text rendering/proofing.
    @XmlElement(false) @XmlSerialName("kumimoji", "", "")
    val kumimoji: Boolean? = null, // Japanese vertical text flag for default labels.
    @XmlElement(false) @XmlSerialName("altLang", "", "")
    val altLang: String? = null, // Alternate language tag.
    @XmlElement(false) @XmlSerialName("dirty", "", "")
    val dirty: Boolean? = null, // Render cache state marker.
    @XmlElement(false) @XmlSerialName("noProof", "", "")
    val noProof: Boolean? = null, // Proofing grammar/spell check suppression marker.
    @XmlElement(false) @XmlSerialName("normalizeH", "", "")
    val normalizeH: Boolean? = null, // Height normalization hint in rendering.
    @XmlElement(false) @XmlSerialName("err", "", "")
    val err: Boolean? = null, // Error flag marker.
    @XmlElement(false) @XmlSerialName("smtClean", "", "")
    val smtClean: Boolean? = null, // Smart tag output cleanup marker.
    @XmlElement(false) @XmlSerialName("smtId", "", "")
    val smtId: UInt? = null, // Smart tag/entity identifier associated with text.
    @XmlElement(false) @XmlSerialName("bmk", "", "")
    val bmk: String? = null, // Bookmark/anchor-related metadata for the default run properties.
    @XmlSerialName("ln", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val ln: MSLn? = null, // Text outline styling for default labels/callout text.
    @XmlSerialName("noFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val noFill: MSNoFillStub? = null, // Removes text fill (transparent text case).
    @XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val solidFill: MSSolidFill? = null, // Solid text color.
    @XmlSerialName("gradFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val gradFill: MSGradFill? = null, // Gradient text fill.
    @XmlSerialName("blipFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val blipFill: MSBlipFill? = null, // Image-based text fill.
    @XmlSerialName("pattFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val pattFill: MSPattFill? = null, // Pattern-based text fill.
    @XmlSerialName("grpFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val grpFill: MSGrpFillStub? = null, // Group-fill inheritance mode.
    @XmlSerialName("effectLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val effectLst: MSEffectLst? = null, // Text effects (shadow/glow/etc.) for chart labels.
    @XmlSerialName("effectDag", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val effectDag: MSEffectDagStub? = null, // Effect DAG form.
    @XmlSerialName("uLn", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val uLn: MSLn? = null, // Underline stroke styling channel.
    @XmlSerialName("uFillTx", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val uFillTx: MSTextAutoFitStub? = null, // Underline-follows-text directive.
    @XmlSerialName("uFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val uFill: MSUnderlineFill? = null, // Underline paint channel.
    @XmlSerialName("highlight", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val highlight: MSHighlightColor? = null, // Highlight color behind text.
    @XmlSerialName("latin", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val latin: MSChartTextFont? = null, // Default Latin font for chart text.
    @XmlSerialName("ea", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val ea: MSChartTextFont? = null, // Default East Asian font for chart text.
    @XmlSerialName("cs", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val cs: MSChartTextFont? = null, // Default Complex Script font for chart text.
    @XmlSerialName("sym", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val sym: MSChartTextFont? = null, // Symbol font for chart text.
    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val extLst: MSExtLstStub? = null // Extension list.
)

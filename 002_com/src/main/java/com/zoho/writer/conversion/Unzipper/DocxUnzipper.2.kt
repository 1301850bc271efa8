/*
 * Builds the kotlinx.serialization setup that xmlutil uses to map the Word part model classes to
 * and from XML. getXmlConfig creates an XML codec from the serializers module that
 * getSerializersModule returns and from the shared lenient policy in xmlpolicy. The module lists,
 * for each abstract node type, the concrete classes that may stand in its place, such as body
 * content, paragraph content, run content, drawings, fallback shapes, math and whole-file types. A
 * property typed as one of those bases can only be matched to a class registered under that base.
 * toXmlString removes one leading byte order mark character from a string.
 */
package com.zoho.writer.conversion.Unzipper

import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.MSAlphaModFix
import com.zoho.writer.conversion.mswModel.word.MSAnchor
import com.zoho.writer.conversion.mswModel.word.MSArc
import com.zoho.writer.conversion.mswModel.word.MSBlipChildNode
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSBookmarkEnd
import com.zoho.writer.conversion.mswModel.word.MSBookmarkStart
import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSCurve
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSDrawingChild
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBackground
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBorderBottom
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBorderLeft
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBorderRight
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBorderTop
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeElements
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapePath
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeShadowProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeStrokeProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextBox
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextPath
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeType
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeWrapProps
import com.zoho.writer.conversion.mswModel.word.MSFile
import com.zoho.writer.conversion.mswModel.word.MSFldChar
import com.zoho.writer.conversion.mswModel.word.MSFldSimple
import com.zoho.writer.conversion.mswModel.word.MSFonts
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSFooter
import com.zoho.writer.conversion.mswModel.word.MSGroup
import com.zoho.writer.conversion.mswModel.word.MSHeader
import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word.MSImage
import com.zoho.writer.conversion.mswModel.word.MSInline
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.conversion.mswModel.word.MSLine
import com.zoho.writer.conversion.mswModel.word.MSMoveFrom
import com.zoho.writer.conversion.mswModel.word.MSMoveTo
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSOMath
import com.zoho.writer.conversion.mswModel.word.MSOMathAcc
import com.zoho.writer.conversion.mswModel.word.MSOMathBar
import com.zoho.writer.conversion.mswModel.word.MSOMathBorderBox
import com.zoho.writer.conversion.mswModel.word.MSOMathBox
import com.zoho.writer.conversion.mswModel.word.MSOMathChildNodes
import com.zoho.writer.conversion.mswModel.word.MSOMathD
import com.zoho.writer.conversion.mswModel.word.MSOMathEquationArr
import com.zoho.writer.conversion.mswModel.word.MSOMathF
import com.zoho.writer.conversion.mswModel.word.MSOMathFunction
import com.zoho.writer.conversion.mswModel.word.MSOMathGroupChr
import com.zoho.writer.conversion.mswModel.word.MSOMathLimLow
import com.zoho.writer.conversion.mswModel.word.MSOMathLimUpper
import com.zoho.writer.conversion.mswModel.word.MSOMathM
import com.zoho.writer.conversion.mswModel.word.MSOMathNary
import com.zoho.writer.conversion.mswModel.word.MSOMathPara
import com.zoho.writer.conversion.mswModel.word.MSOMathPhant
import com.zoho.writer.conversion.mswModel.word.MSOMathRad
import com.zoho.writer.conversion.mswModel.word.MSOMathRun
import com.zoho.writer.conversion.mswModel.word.MSOMathSPre
import com.zoho.writer.conversion.mswModel.word.MSOMathsSub
import com.zoho.writer.conversion.mswModel.word.MSOMathsSubSup
import com.zoho.writer.conversion.mswModel.word.MSOMathsSup
import com.zoho.writer.conversion.mswModel.word.MSOval
import com.zoho.writer.conversion.mswModel.word.MSPTab
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSPolyLine
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRoundRect
import com.zoho.writer.conversion.mswModel.word.MSRowChild
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunChildNode
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSSdtPara
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSShapeChild
import com.zoho.writer.conversion.mswModel.word.MSSmartTag
import com.zoho.writer.conversion.mswModel.word.MSSmartTagNodes
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSTabVal
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.MSTableCell
import com.zoho.writer.conversion.mswModel.word.MSTableChild
import com.zoho.writer.conversion.mswModel.word.MSTableRow
import com.zoho.writer.conversion.mswModel.word.MSTrackChangeChildNodes
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word.ParaChild
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlConfig

/**
 * Every XML instance built by getXmlConfig uses this one policy object. Because unknown children
 * are ignored rather than reported, elements that no model class declares are dropped while
 * decoding. A decoded part that is encoded again therefore comes out without those elements, and
 * no error tells the caller that anything was left out.
 */
internal val xmlpolicy: DefaultXmlSerializationPolicy = DefaultXmlSerializationPolicy(
        // pedantic - If true, the parser throws a SerializationException when encountering unexpected tags,
            // if false, the nodes are simply ignored when not declared
        pedantic = false,

         // unknownChildHandler - Config of how to handle unknown children
         unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
         )

/**
 * Each call builds a new XML instance and calls getSerializersModule again, so every codec gets
 * its own freshly built module. No state is kept between calls. Two codecs created this way are
 * configured alike but share only the xmlpolicy object.
 */
fun getXmlConfig() = XML(getSerializersModule()){
    // With the Charset declaration mode, encoded output starts with an XML declaration that also
    // names the character encoding. Word package parts normally begin with such a declaration.
    xmlDeclMode = XmlDeclMode.Charset
    autoPolymorphic = true
    // When it writes, the encoder adds declarations for any namespace prefixes that are used but
    // not yet declared in scope. This keeps the output well formed when nested model classes write
    // elements in namespaces that their parent element never declared.
    repairNamespaces = true
    indentString = "    "
    indent = 1
    policy = xmlpolicy
}

/**
 * Each polymorphic call maps a base type to its allowed subclasses, each with its generated
 * serializer. One concrete class can be registered under several bases. MSRun appears under
 * MSSmartTagNodes, ParaChild and MSTrackChangeChildNodes. MSSdt appears under the body, run, row
 * and table child bases. Adding a new model node therefore means registering it under every base
 * whose properties must accept it, not only one.
 */
fun getSerializersModule() =  SerializersModule {

    // MSSmartTag is itself one of the subclasses of MSSmartTagNodes. This lets smart tags hold
    // runs and further smart tags at any depth of nesting.
    polymorphic(MSSmartTagNodes::class) {
        subclass(MSRun::class, MSRun.serializer())
        subclass(MSSmartTag::class, MSSmartTag.serializer())
    }

    // Drawing content is either an anchored object or an inline object. These correspond to the
    // two placement forms that DrawingML uses inside a drawing element.
    polymorphic(MSDrawingChild::class) {
        subclass(MSAnchor::class, MSAnchor.serializer())
        subclass(MSInline::class, MSInline.serializer())
    }

    // Twelve element types can appear as children of a fallback shape, covering its path, fill,
    // stroke, shadow, text, image data, the four border sides and wrapping. Any element type
    // outside this list cannot be taken as a MSFallBackShapeElements value.
    polymorphic(MSFallBackShapeElements::class) {
        subclass(MSFallBackShapePath::class, MSFallBackShapePath.serializer())
        subclass(MSFallBackShapeFillProps::class, MSFallBackShapeFillProps.serializer())
        subclass(MSFallBackShapeStrokeProps::class, MSFallBackShapeStrokeProps.serializer())
        subclass(MSFallBackShapeShadowProps::class, MSFallBackShapeShadowProps.serializer())
        subclass(MSFallBackShapeTextBox::class, MSFallBackShapeTextBox.serializer())
        subclass(MSFallBackShapeTextPath::class, MSFallBackShapeTextPath.serializer())
        subclass(MSFallBackShapeImageData::class, MSFallBackShapeImageData.serializer())
        subclass(MSFallBackShapeBorderBottom::class, MSFallBackShapeBorderBottom.serializer())
        subclass(MSFallBackShapeBorderTop::class, MSFallBackShapeBorderTop.serializer())
        subclass(MSFallBackShapeBorderLeft::class, MSFallBackShapeBorderLeft.serializer())
        subclass(MSFallBackShapeBorderRight::class, MSFallBackShapeBorderRight.serializer())
        subclass(MSFallBackShapeWrapProps::class, MSFallBackShapeWrapProps.serializer())
    }

    // Twelve element kinds can fill a MSFallBackPictChildNodes slot. These are group, shape, shape
    // type, the basic geometric shapes, image, arc, curve and background.
    polymorphic(MSFallBackPictChildNodes::class) {
        subclass(MSGroup::class, MSGroup.serializer())
        subclass(MSShape::class, MSShape.serializer())
        subclass(MSFallBackShapeType::class, MSFallBackShapeType.serializer())
        subclass(MSRect::class, MSRect.serializer())
        subclass(MSRoundRect::class, MSRoundRect.serializer())
        subclass(MSLine::class, MSLine.serializer())
        subclass(MSPolyLine::class, MSPolyLine.serializer())
        subclass(MSOval::class, MSOval.serializer())
        subclass(MSImage::class, MSImage.serializer())
        subclass(MSArc::class, MSArc.serializer())
        subclass(MSCurve::class, MSCurve.serializer())
        subclass(MSFallBackShapeBackground::class, MSFallBackShapeBackground.serializer())
    }

    // Shape children take only insertion and deletion markers and the start and end markers of a
    // comment range. A run or paragraph placed in a MSShapeChild slot has no registration here.
    polymorphic(MSShapeChild::class) {
        subclass(MSIns::class, MSIns.serializer())
        subclass(MSDel::class, MSDel.serializer())
        subclass(MSCommentRangeStart::class, MSCommentRangeStart.serializer())
        subclass(MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
    }

    // MSAlphaModFix is the only class registered under MSBlipChildNode.
    polymorphic(MSBlipChildNode::class) {
        subclass(MSAlphaModFix::class, MSAlphaModFix.serializer())
    }

    // The three-argument polymorphic(base, subclass, serializer) form used from here on registers
    // exactly what one subclass line inside a polymorphic block registers. Body content can be
    // paragraphs, tables, content controls and bookmark start and end markers.
    polymorphic(MSBodyChildNode::class, MSParagraph::class, MSParagraph.serializer())
    polymorphic(MSBodyChildNode::class, MSTable::class, MSTable.serializer())
    polymorphic(MSBodyChildNode::class, MSSdt::class, MSSdt.serializer())
    polymorphic(MSBodyChildNode::class, MSBookmarkStart::class, MSBookmarkStart.serializer())
    polymorphic(MSBodyChildNode::class, MSBookmarkEnd::class, MSBookmarkEnd.serializer())


    // Fifteen classes are registered as paragraph content. Math is registered both as a
    // paragraph-level math block, MSOMathPara, and as inline math, MSOMath. Tracked moves are
    // covered by MSMoveTo and MSMoveFrom, alongside insertions and deletions. Bookmark markers are
    // registered here and under MSBodyChildNode, so they are accepted both between paragraphs and
    // inside them.
    polymorphic(ParaChild::class, MSCommentRangeStart::class, MSCommentRangeStart.serializer())
    polymorphic(ParaChild::class, MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
    polymorphic(ParaChild::class, MSHyperLink::class, MSHyperLink.serializer())
    polymorphic(ParaChild::class, MSRun::class, MSRun.serializer())
    polymorphic(ParaChild::class, MSIns::class, MSIns.serializer())
    polymorphic(ParaChild::class, MSDel::class, MSDel.serializer())
    polymorphic(ParaChild::class, MSSdtPara::class, MSSdtPara.serializer())
    polymorphic(ParaChild::class, MSBookmarkStart::class, MSBookmarkStart.serializer())
    polymorphic(ParaChild::class, MSBookmarkEnd::class, MSBookmarkEnd.serializer())
    polymorphic(ParaChild::class, MSSmartTag::class, MSSmartTag.serializer())
    polymorphic(ParaChild::class, MSFldSimple::class, MSFldSimple.serializer())
    polymorphic(ParaChild::class, MSOMathPara::class, MSOMathPara.serializer())
    polymorphic(ParaChild::class, MSOMath::class, MSOMath.serializer())
    polymorphic(ParaChild::class, MSMoveTo::class, MSMoveTo.serializer())
    polymorphic(ParaChild::class, MSMoveFrom::class, MSMoveFrom.serializer())

    polymorphic(MSCommentRangeEnd::class, MSCommentRangeEnd.serializer()){
    }

    // Run content covers text, field characters and field instruction text, tabs, positional tabs,
    // breaks, and content controls. A field's code and its result arrive as separate sibling run
    // children, MSFldChar and MSInstrText, rather than as one node.
    polymorphic(MSRunChildNode::class, MSInstrText::class, MSInstrText.serializer())

    polymorphic(MSRunChildNode::class, MST::class, MST.serializer())
    polymorphic(MSRunChildNode::class, MSFldChar::class, MSFldChar.serializer())
    polymorphic(MSRunChildNode::class, MSSdt::class, MSSdt.serializer())
    polymorphic(MSRunChildNode::class, MSTabVal::class, MSTabVal.serializer())
    polymorphic(MSRunChildNode::class, MSPTab::class, MSPTab.serializer())
    polymorphic(MSRunChildNode::class, MSBr::class, MSBr.serializer())


    // A table row slot accepts either a cell or a content control. Together with MSSdt being
    // registered under MSTableChild below, content controls are accepted as row children and as
    // table children.
    polymorphic(MSRowChild::class, MSTableCell ::class, MSTableCell.serializer())
    polymorphic(MSRowChild::class, MSSdt ::class, MSSdt.serializer())

    polymorphic(MSTableChild::class){
        subclass(MSTableRow::class, MSTableRow.serializer())
        subclass(MSSdt::class, MSSdt.serializer())
    }

    // Twenty math constructs can fill a MSOMathChildNodes slot, from accents and fractions to sub-
    // and superscripts. MSOMathRun is registered in the same list as the structural constructs.
    polymorphic(MSOMathChildNodes::class) {
        subclass(MSOMathAcc::class, MSOMathAcc.serializer())
        subclass(MSOMathBar::class, MSOMathBar.serializer())
        subclass(MSOMathBox::class, MSOMathBox.serializer())
        subclass(MSOMathBorderBox::class, MSOMathBorderBox.serializer())
        subclass(MSOMathD::class, MSOMathD.serializer())
        subclass(MSOMathEquationArr::class, MSOMathEquationArr.serializer())
        subclass(MSOMathF::class, MSOMathF.serializer())
        subclass(MSOMathFunction::class, MSOMathFunction.serializer())
        subclass(MSOMathGroupChr::class, MSOMathGroupChr.serializer())
        subclass(MSOMathLimLow::class, MSOMathLimLow.serializer())
        subclass(MSOMathLimUpper::class, MSOMathLimUpper.serializer())
        subclass(MSOMathM::class, MSOMathM.serializer())
        subclass(MSOMathNary::class, MSOMathNary.serializer())
        subclass(MSOMathPhant::class, MSOMathPhant.serializer())
        subclass(MSOMathRad::class, MSOMathRad.serializer())
        subclass(MSOMathSPre::class, MSOMathSPre.serializer())
        subclass(MSOMathsSub::class, MSOMathsSub.serializer())
        subclass(MSOMathsSup::class, MSOMathsSup.serializer())
        subclass(MSOMathsSubSup::class, MSOMathsSubSup.serializer())
        subclass(MSOMathRun::class, MSOMathRun.serializer())
    }

    // Content in a MSTrackChangeChildNodes slot is limited to runs and comment range markers.
    polymorphic(MSTrackChangeChildNodes::class){
        subclass(MSRun::class, MSRun.serializer())
        subclass (MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
        subclass (MSCommentRangeStart::class, MSCommentRangeStart.serializer())
    }

    // Thirteen file types share the MSFile base. They run from the main document, styles and
    // numbering to comments, notes, fonts, custom properties and theme. Code that handles a part
    // through the MSFile type can only work with one of these registered types.
    polymorphic(MSFile::class){
        subclass(MSDocument::class, MSDocument.serializer())
        subclass(MSStyles::class, MSStyles.serializer())
        subclass(MSNumbering::class, MSNumbering.serializer())
        subclass(MSHeader::class, MSHeader.serializer())
        subclass(MSFooter::class, MSFooter.serializer())
        subclass(MSSettings::class, MSSettings.serializer())
        subclass(MSWComments::class, MSWComments.serializer())
        subclass(MSCommentsEx::class, MSCommentsEx.serializer())
        subclass(MSEndNotes::class, MSEndNotes.serializer())
        subclass(MSFootNotes::class, MSFootNotes.serializer())
        subclass(MSFonts::class, MSFonts.serializer())
        subclass(MSCustomProperties::class, MSCustomProperties.serializer())
        subclass(MSTheme::class, MSTheme.serializer())
 }

}
internal fun String.toXmlString() = this.removePrefix("\uFEFF")

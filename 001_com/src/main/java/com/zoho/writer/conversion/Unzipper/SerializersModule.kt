/*
 * Builds the kotlinx.serialization module that tells a serialization format which concrete model
 * classes may stand behind each base type in the document model. Each polymorphic call names a
 * base type and the classes allowed under it. When a property typed as that base is written, the
 * value's runtime class selects its serializer. When it is read, the recorded serial name is
 * looked up among the classes registered for that same base only. A class listed under one base
 * therefore stays unknown under every other base that does not list it.
 */
package com.zoho.writer.conversion.Unzipper

import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.Embed
import com.zoho.writer.conversion.mswModel.word.EmbedBold
import com.zoho.writer.conversion.mswModel.word.EmbedBoldItalic
import com.zoho.writer.conversion.mswModel.word.EmbedItalic
import com.zoho.writer.conversion.mswModel.word.EmbedRegular
import com.zoho.writer.conversion.mswModel.word.GroupChildren
import com.zoho.writer.conversion.mswModel.word.MSAdjustHandle
import com.zoho.writer.conversion.mswModel.word.MSAlphaModFix
import com.zoho.writer.conversion.mswModel.word.MSAnchor
import com.zoho.writer.conversion.mswModel.word.MSArc
import com.zoho.writer.conversion.mswModel.word.MSBdo
import com.zoho.writer.conversion.mswModel.word.MSBlipChildNode
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSBookmarkEnd
import com.zoho.writer.conversion.mswModel.word.MSBookmarkStart
import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSCr
import com.zoho.writer.conversion.mswModel.word.MSCurve
import com.zoho.writer.conversion.mswModel.word.MSCustomXml
import com.zoho.writer.conversion.mswModel.word.MSCustomXmlDelRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCustomXmlDelRangeStart
import com.zoho.writer.conversion.mswModel.word.MSCustomXmlInsRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCustomXmlInsRangeStart
import com.zoho.writer.conversion.mswModel.word.MSCustomXmlMoveFromRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCustomXmlMoveFromRangeStart
import com.zoho.writer.conversion.mswModel.word.MSCustomXmlMoveToRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCustomXmlMoveToRangeStart
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSDelInstrText
import com.zoho.writer.conversion.mswModel.word.MSDelText
import com.zoho.writer.conversion.mswModel.word.MSDir
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSDrawingChild
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackPictGroupChildNodes
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBackground
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBorderBottom
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBorderLeft
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBorderRight
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeBorderTop
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeElements
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeFillProps
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeLock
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
import com.zoho.writer.conversion.mswModel.word.MSMoveFromRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSMoveFromRangeStart
import com.zoho.writer.conversion.mswModel.word.MSMoveTo
import com.zoho.writer.conversion.mswModel.word.MSMoveToRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSMoveToRangeStart
import com.zoho.writer.conversion.mswModel.word.MSNoBreakHyphen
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
import com.zoho.writer.conversion.mswModel.word.MSPath2DArcTo
import com.zoho.writer.conversion.mswModel.word.MSPath2DClose
import com.zoho.writer.conversion.mswModel.word.MSPath2DCubicBezTo
import com.zoho.writer.conversion.mswModel.word.MSPath2DLineTo
import com.zoho.writer.conversion.mswModel.word.MSPath2DMoveTo
import com.zoho.writer.conversion.mswModel.word.MSPath2DQuadBezTo
import com.zoho.writer.conversion.mswModel.word.MSPermEnd
import com.zoho.writer.conversion.mswModel.word.MSPermStart
import com.zoho.writer.conversion.mswModel.word.MSPic
import com.zoho.writer.conversion.mswModel.word.MSPolarAdjustHandle
import com.zoho.writer.conversion.mswModel.word.MSPolyLine
import com.zoho.writer.conversion.mswModel.word.MSProofErr
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRoundRect
import com.zoho.writer.conversion.mswModel.word.MSRowChild
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunChildNode
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSSdtPara
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSShapeChild
import com.zoho.writer.conversion.mswModel.word.MSSmartTag
import com.zoho.writer.conversion.mswModel.word.MSSmartTagNodes
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSSubDoc
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSTabVal
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.MSTableCell
import com.zoho.writer.conversion.mswModel.word.MSTableChild
import com.zoho.writer.conversion.mswModel.word.MSTableRow
import com.zoho.writer.conversion.mswModel.word.MSTrackChangeChildNodes
import com.zoho.writer.conversion.mswModel.word.MSTrackNodes
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word.MSWps
import com.zoho.writer.conversion.mswModel.word.MSXYAdjustHandle
import com.zoho.writer.conversion.mswModel.word.ParaChild
import com.zoho.writer.conversion.mswModel.word.Path2DCommand
import com.zoho.writer.conversion.mswModel.word.smartArts.MSColorsDef
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDataModel
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDiagramDrawing
import com.zoho.writer.conversion.mswModel.word.smartArts.MSLayoutDef
import com.zoho.writer.conversion.mswModel.word.smartArts.MSParagraphRunElement
import com.zoho.writer.conversion.mswModel.word.smartArts.MSStyleDef
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextBreak
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextField
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextRun
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

// A new module is built on every access.
val serializersModule: SerializersModule
    get() = SerializersModule {
    // Under MSSmartTagNodes only MSRun and MSSmartTag are accepted, so a smart tag's nodes can be
    // runs or further smart tags. No default deserializer is set anywhere in this module, so any
    // other serial name read in this position fails instead of falling back.
    polymorphic(MSSmartTagNodes::class) {
        subclass(MSRun::class, MSRun.serializer())
        subclass(MSSmartTag::class, MSSmartTag.serializer())
    }
    // MSDrawingChild resolves to exactly two classes, MSAnchor and MSInline. A drawing child
    // decodes as one of these two, or decoding stops with an error.
    polymorphic(MSDrawingChild::class) {
        subclass(MSAnchor::class, MSAnchor.serializer())
        subclass(MSInline::class, MSInline.serializer())
    }
    // Registers thirteen element classes for fallback shapes. Within one base each class must
    // carry a distinct serial name. If two of these shared one, building the module would throw on
    // the first read of serializersModule rather than at decode time. The order of the subclass
    // lines has no effect, because lookup goes by class when writing and by serial name when
    // reading, never by position.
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
        subclass(MSFallBackShapeLock::class, MSFallBackShapeLock.serializer())
    }
    // Registers the twelve classes accepted under MSFallBackPictChildNodes. The list matches the
    // block for MSFallBackPictGroupChildNodes, except that MSFallBackShapeBackground is accepted
    // only here. A new shape class that may occur in both positions has to be added to both
    // blocks.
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
    // Registers the same eleven shape classes as the block above, without
    // MSFallBackShapeBackground. As a result, a background element read under this base fails to
    // decode, while the same element under MSFallBackPictChildNodes succeeds.
    polymorphic(MSFallBackPictGroupChildNodes::class) {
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
    }
    // MSShapeChild accepts MSIns and MSDel plus the two comment range markers. MSRun is not
    // registered here, so a run serialized polymorphically as an MSShapeChild cannot be written or
    // read.
    polymorphic(MSShapeChild::class) {
        subclass(MSIns::class, MSIns.serializer())
        subclass(MSDel::class, MSDel.serializer())
        subclass(MSCommentRangeStart::class, MSCommentRangeStart.serializer())
        subclass(MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
    }
    // MSBlipChildNode has a single registered class, MSAlphaModFix. Reading any other serial name
    // for this base fails. Writing any other implementation of MSBlipChildNode throws, because the
    // runtime class has no serializer in this base's scope.
    polymorphic(MSBlipChildNode::class) {
        subclass(MSAlphaModFix::class, MSAlphaModFix.serializer())
    }
    // From here the single-line form polymorphic(base, subclass, serializer) registers one
    // subclass per call. It has the same effect as a subclass line inside a block for that base,
    // so both styles can be mixed for one base. MSBodyChildNode receives ten classes through the
    // calls that follow, ending with MSSectPR.
    polymorphic(MSBodyChildNode::class, MSParagraph::class, MSParagraph.serializer())
    polymorphic(MSBodyChildNode::class, MSTable::class, MSTable.serializer())
    polymorphic(MSBodyChildNode::class, MSSdt::class, MSSdt.serializer())
    polymorphic(MSBodyChildNode::class, MSBookmarkStart::class, MSBookmarkStart.serializer())
    polymorphic(MSBodyChildNode::class, MSBookmarkEnd::class, MSBookmarkEnd.serializer())
    // MSRun is registered directly as a body child as well as under ParaChild, MSSmartTagNodes and
    // MSTrackChangeChildNodes. Each registration is independent, so a run can be read at body
    // level without being wrapped in a paragraph.
    polymorphic(MSBodyChildNode::class, MSRun::class, MSRun.serializer())
    polymorphic(MSBodyChildNode::class, MSIns::class, MSIns.serializer())
    polymorphic(MSBodyChildNode::class, MSDel::class, MSDel.serializer())
    polymorphic(MSBodyChildNode::class, MSHyperLink::class, MSHyperLink.serializer())
    polymorphic(MSBodyChildNode::class, MSSectPR::class, MSSectPR.serializer())
    // ParaChild is the widest base here, with thirty-four registered classes: runs, hyperlinks,
    // tracked insertions, deletions and moves, bookmark, permission and custom XML range markers,
    // fields, math and others. A decoded paragraph child can only be one of these. A new inline
    // element class needs its own line here, or reading any paragraph that contains it fails.
    polymorphic(ParaChild::class, MSCommentRangeStart::class, MSCommentRangeStart.serializer())
    polymorphic(ParaChild::class, MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
    polymorphic(ParaChild::class, MSHyperLink::class, MSHyperLink.serializer())
    polymorphic(ParaChild::class, MSRun::class, MSRun.serializer())
    polymorphic(ParaChild::class, MSIns::class, MSIns.serializer())
    polymorphic(ParaChild::class, MSDel::class, MSDel.serializer())
    // MSSdtPara is registered only under ParaChild. MSSdt is registered under the body, run, row,
    // table and tracked-change bases instead. They are distinct classes, so neither is found when
    // looked up under a base that lists only the other.
    polymorphic(ParaChild::class, MSSdtPara::class, MSSdtPara.serializer())
    polymorphic(ParaChild::class, MSBookmarkStart::class, MSBookmarkStart.serializer())
    polymorphic(ParaChild::class, MSBookmarkEnd::class, MSBookmarkEnd.serializer())
    polymorphic(ParaChild::class, MSSmartTag::class, MSSmartTag.serializer())
    polymorphic(ParaChild::class, MSFldSimple::class, MSFldSimple.serializer())
    // Both MSOMathPara and MSOMath are accepted as paragraph children. Any of their inner values
    // typed as MSOMathChildNodes resolve through the block registered further down.
    polymorphic(ParaChild::class, MSOMathPara::class, MSOMathPara.serializer())
    polymorphic(ParaChild::class, MSOMath::class, MSOMath.serializer())
    polymorphic(ParaChild::class, MSMoveTo::class, MSMoveTo.serializer())
    polymorphic(ParaChild::class, MSMoveFrom::class, MSMoveFrom.serializer())
    polymorphic(ParaChild::class, MSBdo::class, MSBdo.serializer())
    polymorphic(ParaChild::class, MSCustomXml::class, MSCustomXml.serializer())
    polymorphic(ParaChild::class, MSCustomXmlDelRangeEnd::class, MSCustomXmlDelRangeEnd.serializer())
    polymorphic(ParaChild::class, MSCustomXmlDelRangeStart::class, MSCustomXmlDelRangeStart.serializer())
    polymorphic(ParaChild::class, MSCustomXmlInsRangeEnd::class, MSCustomXmlInsRangeEnd.serializer())
    polymorphic(ParaChild::class, MSCustomXmlInsRangeStart::class, MSCustomXmlInsRangeStart.serializer())
    polymorphic(ParaChild::class, MSCustomXmlMoveFromRangeEnd::class, MSCustomXmlMoveFromRangeEnd.serializer())
    polymorphic(ParaChild::class, MSCustomXmlMoveFromRangeStart::class, MSCustomXmlMoveFromRangeStart.serializer())
    polymorphic(ParaChild::class, MSCustomXmlMoveToRangeEnd::class, MSCustomXmlMoveToRangeEnd.serializer())
    polymorphic(ParaChild::class, MSCustomXmlMoveToRangeStart::class, MSCustomXmlMoveToRangeStart.serializer())
    polymorphic(ParaChild::class, MSDir::class, MSDir.serializer())
    polymorphic(ParaChild::class, MSMoveFromRangeEnd::class, MSMoveFromRangeEnd.serializer())
    polymorphic(ParaChild::class, MSMoveFromRangeStart::class, MSMoveFromRangeStart.serializer())
    polymorphic(ParaChild::class, MSMoveToRangeEnd::class, MSMoveToRangeEnd.serializer())
    polymorphic(ParaChild::class, MSMoveToRangeStart::class, MSMoveToRangeStart.serializer())
    polymorphic(ParaChild::class, MSPermEnd::class, MSPermEnd.serializer())
    polymorphic(ParaChild::class, MSPermStart::class, MSPermStart.serializer())
    polymorphic(ParaChild::class, MSProofErr::class, MSProofErr.serializer())
    polymorphic(ParaChild::class, MSSubDoc::class, MSSubDoc.serializer())
    // Uses MSCommentRangeEnd itself as the base and passes its own serializer as the base
    // serializer. The builder then registers MSCommentRangeEnd as the one concrete class for that
    // base, and the empty block adds nothing more. A value handled polymorphically with
    // MSCommentRangeEnd as its base therefore reads and writes only as that class.
    polymorphic(MSCommentRangeEnd::class, MSCommentRangeEnd.serializer()) {
    }
    // MSRunChildNode covers eleven classes: MSInstrText, MST, MSFldChar, MSSdt, MSTabVal, MSPTab,
    // MSBr, MSNoBreakHyphen, MSCr, MSDelText and MSDelInstrText. Content typed by this base is
    // resolved against this list alone, never against ParaChild, so an MSHyperLink cannot appear
    // here.
    polymorphic(MSRunChildNode::class, MSInstrText::class, MSInstrText.serializer())
    polymorphic(MSRunChildNode::class, MST::class, MST.serializer())
    polymorphic(MSRunChildNode::class, MSFldChar::class, MSFldChar.serializer())
    // MSSdt is also registered here, so it can sit inside a run as well as at body, row, table and
    // tracked-change level. All of these registrations reuse the same MSSdt.serializer().
    polymorphic(MSRunChildNode::class, MSSdt::class, MSSdt.serializer())
    polymorphic(MSRunChildNode::class, MSTabVal::class, MSTabVal.serializer())
    polymorphic(MSRunChildNode::class, MSPTab::class, MSPTab.serializer())
    polymorphic(MSRunChildNode::class, MSBr::class, MSBr.serializer())
    polymorphic(MSRunChildNode::class, MSNoBreakHyphen::class, MSNoBreakHyphen.serializer())
    polymorphic(MSRunChildNode::class, MSCr::class, MSCr.serializer())
    polymorphic(MSRunChildNode::class, MSDelText::class, MSDelText.serializer())
    polymorphic(MSRunChildNode::class, MSDelInstrText::class, MSDelInstrText.serializer())
    // Only MSTableCell and MSSdt can be MSRowChild values. A value of any other class in a row's
    // children, for example an MSTableRow nested in a row, fails to decode under this base.
    polymorphic(MSRowChild::class, MSTableCell::class, MSTableCell.serializer())
    polymorphic(MSRowChild::class, MSSdt::class, MSSdt.serializer())

    // MSTableChild is limited to MSTableRow and MSSdt. An MSTableCell placed directly under a
    // table therefore fails, even though it is accepted one level down under MSRowChild.
    polymorphic(MSTableChild::class) {
        subclass(MSTableRow::class, MSTableRow.serializer())
        subclass(MSSdt::class, MSSdt.serializer())
    }
    // Twenty math classes share MSOMathChildNodes, with MSOMathRun registered alongside MSOMathF,
    // MSOMathRad, MSOMathNary and the rest. A list typed by this base can mix them in any order,
    // and each element keeps its own class on a round trip. All twenty serial names must still
    // differ.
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
    // MSTrackChangeChildNodes takes MSRun, both comment range markers, MSSdt and MSDel. MSIns is
    // not registered under this base, so an MSIns value here fails to write or read, while an
    // MSDel is accepted.
    polymorphic(MSTrackChangeChildNodes::class) {
        subclass(MSRun::class, MSRun.serializer())
        subclass(MSCommentRangeEnd::class, MSCommentRangeEnd.serializer())
        subclass(MSCommentRangeStart::class, MSCommentRangeStart.serializer())
        subclass(MSSdt::class, MSSdt.serializer())
        subclass(MSDel::class, MSDel.serializer())
    }
    // MSTrackNodes is limited to MSIns and MSDel. MSMoveTo and MSMoveFrom are registered only
    // under ParaChild, so they are rejected under this base.
    polymorphic(MSTrackNodes::class) {
        subclass(MSIns::class, MSIns.serializer())
        subclass(MSDel::class, MSDel.serializer())
    }
    // Registers eighteen top-level model classes under MSFile, from MSDocument, MSStyles and
    // MSNumbering through MSTheme and the five classes imported from the smartArts package.
    // Writing a value typed as MSFile records which of the eighteen it is, so it can be read back
    // without knowing its concrete type in advance. A new class meant to be handled as an MSFile
    // must be added here before it can round-trip.
    polymorphic(MSFile::class) {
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
        subclass(MSDataModel::class, MSDataModel.serializer())
        subclass(MSLayoutDef::class, MSLayoutDef.serializer())
        subclass(MSColorsDef::class, MSColorsDef.serializer())
        subclass(MSStyleDef::class, MSStyleDef.serializer())
        subclass(MSDiagramDrawing::class, MSDiagramDrawing.serializer())
    }
    // MSParagraphRunElement accepts three smartArts classes: MSTextRun, MSTextBreak and
    // MSTextField. None of the three is registered under ParaChild or MSRunChildNode, so a lookup
    // under those bases never finds them.
    polymorphic(MSParagraphRunElement::class) {
        subclass(MSTextRun::class, MSTextRun.serializer())
        subclass(MSTextBreak::class, MSTextBreak.serializer())
        subclass(MSTextField::class, MSTextField.serializer())
    }
    // Embed takes four variants: EmbedBold, EmbedItalic, EmbedRegular and EmbedBoldItalic. The
    // serial name written with each value is what tells the reader which of the four to rebuild.
    polymorphic(Embed::class) {
        subclass(EmbedBold::class, EmbedBold.serializer())
        subclass(EmbedItalic::class, EmbedItalic.serializer())
        subclass(EmbedRegular::class, EmbedRegular.serializer())
        subclass(EmbedBoldItalic::class, EmbedBoldItalic.serializer())
    }
    // GroupChildren resolves to MSWps or MSPic only. This base shares no registrations with the
    // fallback group bases above, so classes such as MSRect or MSShape are not accepted here.
    polymorphic(GroupChildren::class) {
        subclass(MSWps::class, MSWps.serializer())
        subclass(MSPic::class, MSPic.serializer())
    }

    // Registers six path command classes. A list typed by Path2DCommand keeps each command's class
    // through a round trip. For example, a move, a line, a cubic Bezier and a close come back in
    // that order as MSPath2DMoveTo, MSPath2DLineTo, MSPath2DCubicBezTo and MSPath2DClose.
    polymorphic(Path2DCommand::class) {
        subclass(MSPath2DClose::class, MSPath2DClose.serializer())
        subclass(MSPath2DMoveTo::class, MSPath2DMoveTo.serializer())
        subclass(MSPath2DLineTo::class, MSPath2DLineTo.serializer())
        subclass(MSPath2DArcTo::class, MSPath2DArcTo.serializer())
        subclass(MSPath2DQuadBezTo::class, MSPath2DQuadBezTo.serializer())
        subclass(MSPath2DCubicBezTo::class, MSPath2DCubicBezTo.serializer())
    }
    // Registers two adjust handle forms, MSXYAdjustHandle and MSPolarAdjustHandle. As with every
    // block here, a third implementation of MSAdjustHandle would need its own subclass line, or
    // writing it throws.
    polymorphic(MSAdjustHandle::class) {
        subclass(MSXYAdjustHandle::class, MSXYAdjustHandle.serializer())
        subclass(MSPolarAdjustHandle::class, MSPolarAdjustHandle.serializer())
    }
}

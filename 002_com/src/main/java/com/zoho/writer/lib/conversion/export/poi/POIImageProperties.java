/*
 * Fills in a DrawingML picture that sits either inline or anchored in a Word document. The
 * constructor chooses between CTInline and CTAnchor from the runtime class name, raises the
 * drawing's docPr id by one and takes the first picture in its graphic data. Setters then write to
 * the wrapper (extent, wrap distances, position, wrapping, alt text) or to the picture itself
 * (transform, border, opacity, crop). Position, alignment and wrap setters act only on anchored
 * images and do nothing for inline ones. Child nodes are obtained through PoiCTNodesFactory, and
 * the two private helpers map position strings back to relative-from enums.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.constants.WriterConstants;
import com.zoho.writer.lib.conversion.export.ColorUtil;
import com.zoho.writer.lib.conversion.export.UnitConversion;
import com.zoho.writer.lib.conversion.export.interfaces.IImageProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiCTNodesFactory;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlToken;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaModulateFixedEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGraphicalObjectData;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPresetLineDashProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.STPresetLineDashVal;
import org.openxmlformats.schemas.drawingml.x2006.picture.CTPicture;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTPosH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTPosV;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTWrapSquare;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STAlignH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromV;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STWrapText;
import org.w3c.dom.Node;

/*
 * DOCX implementation of IImageProperties interface
 */
public class POIImageProperties implements IImageProperties {
	private static final Logger LOGGER = Logger.getLogger(POIShapeProperties.class.getName());
	DocumentVisitor visitor = null;
	/**
	 * After construction at most one of inline and anchor is non-null; the setters branch on which
	 * one it is.
	 */
	CTInline inline = null;
	CTAnchor anchor = null;
	CTPicture pic = null;

	public POIImageProperties(Object imageObj, DocumentVisitor docVisitor) {
		this.visitor = docVisitor;
		String nodeName = imageObj.getClass().getName();
		CTGraphicalObjectData graphicData = null;
		// The choice rests on a substring of the class name, and "Inline" is tested first, so any
		// class whose name contains it is cast to CTInline.
		if (nodeName.contains("Inline")) {
			inline = (CTInline) imageObj;
			// The existing drawing id is raised by one; for example, an id of 3 becomes 4.
			inline.getDocPr().setId(inline.getDocPr().getId() + 1);
			graphicData = inline.getGraphic().getGraphicData();
		} else if (nodeName.contains("Anchor")) {
			anchor = (CTAnchor) imageObj;
			anchor.getDocPr().setId(anchor.getDocPr().getId() + 1);
			graphicData = anchor.getGraphic().getGraphicData();
		}
		// Only the first picture in the graphic data is kept, so any further pictures there are
		// never edited.
		pic = PoiCTNodesFactory.getCTPictures(graphicData).get(0);
	}

	public void setLeft(double value) throws Exception {
		// Only anchored images can be positioned; the offset is measured from the column and
		// converted from points to EMUs, then truncated to int.
		if (anchor != null) {
			CTPosH positionH = PoiCTNodesFactory.getHorizontalPosition(anchor);
			positionH.setRelativeFrom(STRelFromH.COLUMN);
			positionH.setPosOffset((int) UnitConversion.pointToEmu(value));
		}
	}

	public void setTop(double value) throws Exception {
		if (anchor != null) {
			CTPosV positionV = PoiCTNodesFactory.getVerticalPosition(anchor);
			positionV.setRelativeFrom(STRelFromV.PARAGRAPH);
			positionV.setPosOffset((int) UnitConversion.pointToEmu(value));
		}
	}

	public void setMarginTop(double value) throws Exception {
		// The margin becomes a wrap distance on whichever wrapper is present; pointToEnum supplies
		// the long that the dist attributes take.
		long mrgTtVal = UnitConversion.pointToEnum(value);
		if (inline != null) {
			inline.setDistT(mrgTtVal);
		} else if (anchor != null) {
			anchor.setDistT(mrgTtVal);
		}
	}

	public void setMarginRight(double value) throws Exception {
		long mrgRtVal = UnitConversion.pointToEnum(value);
		if (inline != null) {
			inline.setDistR(mrgRtVal);
		} else if (anchor != null) {
			anchor.setDistR(mrgRtVal);
		}
	}

	public void setMarginBottom(double value) throws Exception {
		long mrgBtVal = UnitConversion.pointToEnum(value);
		if (inline != null) {
			inline.setDistB(mrgBtVal);
		} else if (anchor != null) {
			anchor.setDistB(mrgBtVal);
		}
	}

	public void setMarginLeft(double value) throws Exception {
		long mrgLtVal = UnitConversion.pointToEnum(value);
		if (inline != null) {
			inline.setDistL(mrgLtVal);
		} else if (anchor != null) {
			anchor.setDistL(mrgLtVal);
		}
	}

	public void setWidth(double value) throws Exception {
		// The width is read as pixels, unlike the point-based margins, and is written to both the
		// picture transform and the wrapper extent so the two agree.
		int imgWidth = PoiExportConvertUtil.pixelToEMU(value);
		pic.getSpPr().getXfrm().getExt().setCx(imgWidth);
		if (inline != null) {
			inline.getExtent().setCx(imgWidth);
		} else if (anchor != null) {
			anchor.getExtent().setCx(imgWidth);
		}
	}

	public void setHeight(double value) throws Exception {
		int imgheight = PoiExportConvertUtil.pixelToEMU(value);
		pic.getSpPr().getXfrm().getExt().setCy(imgheight);
		if (inline != null) {
			inline.getExtent().setCy(imgheight);
		} else if (anchor != null) {
			anchor.getExtent().setCy(imgheight);
		}
	}

	public void setBorderWidth(double value) throws Exception {
		CTLineProperties linePr = PoiCTNodesFactory.getImageBorder(pic.getSpPr());
		linePr.setW((int) PoiConvertUtil.toImageBorder(value));
	}

	public void setBorderColor(ColorUtil.ColorCollection colorCol) throws Exception {
		CTLineProperties linePr = PoiCTNodesFactory.getImageBorder(pic.getSpPr());
		CTSolidColorFillProperties borderColor = PoiCTNodesFactory.getImageBorderColor(linePr);
		CTSRgbColor ctsRgbcolor = borderColor.addNewSrgbClr();
		// addNewSrgbClr adds a fresh color element under the border fill each time this method
		// runs.
		ctsRgbcolor.setVal(PoiConvertUtil.getByteValOfColor(colorCol.getColor()));
	}

	public void setBorderStyle(String value) throws Exception {
		CTLineProperties linePr = PoiCTNodesFactory.getImageBorder(pic.getSpPr());
		CTPresetLineDashProperties lineStyle = PoiCTNodesFactory.getImageLineStyle(linePr);
		// A style name missing from IMAGEBORDER falls back to a solid line.
		STPresetLineDashVal.Enum borderStyle = WriterConstants.IMAGE.IMAGEBORDER.get(value);
		borderStyle = borderStyle == null ? STPresetLineDashVal.SOLID : borderStyle;
		lineStyle.setVal(borderStyle);
	}

	public void setOpacity(double value) throws Exception {
		CTAlphaModulateFixedEffect alphaModFixEffect = PoiCTNodesFactory
				.getImageOpacity(pic.getBlipFill().getBlip());
		// The cast applies to value before the multiplication, so 62.7 becomes 62 and then 62 *
		// 100000 / 100 = 62000 in integer arithmetic.
		int opacity = (int) value * 100000 / 100;
		alphaModFixEffect.setAmt(opacity);
	}

	public void setRotation(double value) throws Exception {
		float rotation = (float) PoiConvertUtil.degreeToRadians(value);
		pic.getSpPr().getXfrm().setRot(Math.round(rotation));

	}

	@Override
	public void setAlternativeText(String text) throws Exception {
		// Alt text goes to the inline docPr when there is one and otherwise to the anchor's docPr.
		CTNonVisualDrawingProps docPr = (inline != null) ? inline.getDocPr() : anchor.getDocPr();
		docPr.setDescr(text);
	}

	@Override
	public void setCropLeft(double value) throws Exception {
		CTRelativeRect srcRect = PoiCTNodesFactory.getSrcRect(pic.getBlipFill());
		// Crop values are scaled by 1000; for example, 12.5 becomes 12500. Only the left crop also
		// marks the stretch and picture-lock elements as nil.
		srcRect.setL((int) (value * 1000d));
		pic.getBlipFill().getStretch().setNil();
		pic.getNvPicPr().getCNvPicPr().getPicLocks().setNil();
	}

	@Override
	public void setCropRight(double value) throws Exception {
		CTRelativeRect srcRect = PoiCTNodesFactory.getSrcRect(pic.getBlipFill());
		srcRect.setR((int) (value * 1000d));

	}

	@Override
	public void setCropTop(double value) throws Exception {
		CTRelativeRect srcRect = PoiCTNodesFactory.getSrcRect(pic.getBlipFill());
		srcRect.setT((int) (value * 1000d));

	}

	@Override
	public void setCropBottom(double value) throws Exception {
		CTRelativeRect srcRect = PoiCTNodesFactory.getSrcRect(pic.getBlipFill());
		srcRect.setB((int) (value * 1000d));

	}

	@Override
	public DocumentVisitor getVisitor() throws Exception {
		return this.visitor;
	}

	@Override
	public void setLinkUrl(String linkUrl, int type) throws Exception {
		// Bookmark targets get a leading "#", so "intro" becomes "#intro"; other link types keep
		// the URL as it was given.
		if (type == WriterConstants.IMAGE.BOOKMARKLINK) {
			linkUrl = "#" + linkUrl;
		}
		String id = null;
		int nodeType = 0;
		Node node = null;
		if (inline != null) {
			node = inline.getDomNode();
			nodeType = node.getParentNode().getOwnerDocument().getNodeType();
		} else if (anchor != null) {
			node = anchor.getDomNode().getParentNode();
			nodeType = node.getNodeType();
		}
		if (id != null) {
			CTNonVisualDrawingProps nonVisDrawProps = inline.getDocPr();
			long docPrId = nonVisDrawProps.getId();
			String docPrName = nonVisDrawProps.getName();
			String xml = "<a:hlinkClick xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" " + "r:id="
					+ '"' + id + '"' + " " + "xmlns:r=" + '"'
					+ "http://schemas.openxmlformats.org/officeDocument/2006/relationships" + '"' + "/>";
			nonVisDrawProps.set(XmlToken.Factory.parse(xml));
			nonVisDrawProps.setId(docPrId);
			nonVisDrawProps.setName(docPrName);
		}
	}

	public void setWrapType(String value) throws Exception {
		if (anchor != null) {
			// Square wrapping lets text flow on both sides; "behind" uses no wrapping and sets
			// behindDoc; any other value, such as "front", gets no wrapping with behindDoc left as
			// it was.
			if ("square".equals(value)) {
				CTWrapSquare wrapSquare = PoiCTNodesFactory.getWrapSquare(anchor);
				wrapSquare.setWrapText(STWrapText.BOTH_SIDES);
			} else if ("behind".equals(value)) {
				PoiCTNodesFactory.getWrapNone(anchor);
				anchor.setBehindDoc(true);
			} else {
				PoiCTNodesFactory.getWrapNone(anchor);
			}
		}
	}

	@Override
	public void setTitle(String text) throws Exception {
	}

	@Override
	public void setAlignment(int value) throws Exception {
		if (anchor != null) {
			// Alignment always sets square wrapping on both sides and a column-relative position;
			// only 4 and 3 then set the align value, and other values leave it unchanged.
			CTPosH posH = PoiCTNodesFactory.getHorizontalPosition(anchor);
			CTWrapSquare wrapSquare = PoiCTNodesFactory.getWrapSquare(anchor);
			wrapSquare.setWrapText(STWrapText.BOTH_SIDES);
			posH.setRelativeFrom(STRelFromH.COLUMN);
			// 4 = right aligned, 3 = left aligned
			if (value == 4) {
				posH.setAlign(STAlignH.RIGHT);
			} else if (value == 3) {
				posH.setAlign(STAlignH.LEFT);
			}
		}
	}

	@Override
	public void setVerticalFlip() {
		//Not implemented
	}

	@Override
	public void setHorizontalFlip() {
		//Not implemented
	}
	
	public void setHorizontalRelativeFrom(String value) throws Exception {
		if (anchor != null) {
			CTPosH positionH = PoiCTNodesFactory.getHorizontalPosition(anchor);
			// The string is turned into an enum by a reverse lookup in POSITIONH_MAP, falling back
			// to COLUMN.
			positionH.setRelativeFrom(getPosHFrom(value));
		}
	}
	
	public void setHorizontalAlign(String value) throws Exception {
		if (anchor != null) {
			CTPosH positionH = PoiCTNodesFactory.getHorizontalPosition(anchor);
			// Alignment names are translated through ALIGNH_MAP before they are stored on the
			// horizontal position.
			positionH.setAlign(PoiConversionConstants.ALIGNH_MAP.get(value));
		}
	}
	
	public void setVerticalRelativeFrom(String value) throws Exception {
		if (anchor != null) {
			CTPosV positionV = PoiCTNodesFactory.getVerticalPosition(anchor);
			positionV.setRelativeFrom(getPosVFrom(value));
		}
	}
	
	public void setVerticalAlign(String value) throws Exception {
		if (anchor != null) {
			CTPosV positionV = PoiCTNodesFactory.getVerticalPosition(anchor);
			positionV.setAlign(PoiConversionConstants.ALIGNV_MAP.get(value));
		}
	}
	
	public void setHorizontalPositionOffset(double value) throws Exception {
		if (anchor != null) {
			CTPosH positionH = PoiCTNodesFactory.getHorizontalPosition(anchor);
			// Unlike setLeft, this writes only the EMU offset and keeps whatever relative-from
			// value is already set.
			positionH.setPosOffset((int) UnitConversion.pointToEmu(value));
		}
	}
	
	@Override
	public void setHorizontalRelativePositionOffset(double value) throws Exception {
	}

	public void setVerticalPositionOffset(double value) throws Exception {
		if (anchor != null) {
			CTPosV positionV = PoiCTNodesFactory.getVerticalPosition(anchor);
			positionV.setPosOffset((int) UnitConversion.pointToEmu(value));
		}
	}
	
	@Override
	public void setVerticalRelativePositionOffset(double value) throws Exception {
	}
	
	private static STRelFromH.Enum getPosHFrom(String curVal) {
		// Returns the key of the first POSITIONH_MAP entry whose value equals curVal, with COLUMN
		// as the default when nothing matches. A null curVal against a non-empty map throws inside
		// the loop; the exception is logged at INFO and the default is returned.
		STRelFromH.Enum fromVal = STRelFromH.COLUMN;
		try {
			Iterator it = PoiConversionConstants.POSITIONH_MAP.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				if (curVal.equals(entry.getValue())) {
					fromVal = (STRelFromH.Enum) entry.getKey();
					break;
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in image getPosHFrom", e);
		}
		return fromVal;
	}

	private static STRelFromV.Enum getPosVFrom(String curVal) {
		// This mirrors getPosHFrom for vertical positions, using POSITIONV_MAP and defaulting to
		// PARAGRAPH when no entry matches or the lookup throws.
		STRelFromV.Enum fromVal = STRelFromV.PARAGRAPH;
		try {
			Iterator it = PoiConversionConstants.POSITIONV_MAP.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				if (curVal.equals(entry.getValue())) {
					fromVal = (STRelFromV.Enum) entry.getKey();
					break;
				}
			}
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in image getPosVFrom", e);
		}
		return fromVal;
	}
}

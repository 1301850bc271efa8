/*
 * Converts one picture from a Word document, read through Apache POI, into a JSON format object.
 * getImageFormat stores the image bytes through the ZDocBean given at construction. It then fills
 * in size, greyscale, opacity, rotation and border, and passes the same JSON object to one of two
 * getOtherProp overloads, chosen by whether the drawing is inline or anchored. Both overloads read
 * effect, crop, title, alt text and distance values through the shared ZWXpath helper and the
 * namespace strings. The anchored overload also adds wrap type and horizontal and vertical
 * position, and it reads back the margins it wrote earlier. Each stage catches and logs its own
 * exceptions, so a failure leaves a partly filled object rather than throwing.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.ZDocBean;
import com.zoho.writer.lib.conversion.ZWConversionUtil;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiImportConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAlphaModulateFixedEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBlip;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPositiveSize2D;
import org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSystemColor;
import org.openxmlformats.schemas.drawingml.x2006.main.STSchemeColorVal;
import org.openxmlformats.schemas.drawingml.x2006.picture.CTPicture;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTPosH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTPosV;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.STRelFromV;
import org.w3c.dom.Node;

public class ZWImage {

	/**
	 * getImageFormat calls writeImage on this bean to store the picture bytes and get back the URL
	 * stored under "src".
	 */
	ZDocBean zdocBean;

	public ZWImage(ZDocBean docbean)
	{
		zdocBean = docbean;
	}
	/**
	 * Shared by both getOtherProp overloads to read attribute values and child names out of the
	 * drawing XML; its results are treated as absent when they are empty strings.
	 */
	ZWXpath xpath = new ZWXpath();
	private static final Logger LOGGER = Logger.getLogger(ZWImage.class.getName());
	/**
	 * Prefix declarations passed with each xpath query; the prefix used in a query (a14, a or wp)
	 * must match the one declared in the string passed with it.
	 */
	private String drawingMl2010Namespace = "a14='http://schemas.microsoft.com/office/drawing/2010/main'"; 
	private String drawingMlNamespace = "a='http://schemas.openxmlformats.org/drawingml/2006/main'";
	private String wp = "wp='http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing'";

	/**
	 * Returns a JSON object holding only the type when pictureData is null, and null when the
	 * picture has no bytes. Otherwise it returns the full object; after an exception it returns
	 * whatever was added before the failure.
	 */
	public JSONObject getImageFormat(CTPicture picture, XWPFPictureData pictureData, Object obj, PoiSettings psettings) {

		JSONObject imgFormat = new JSONObject();
		LOGGER.info("ZWIMAGE CALLED IN POI");
		try {

			imgFormat.put("type", "image");
			if(pictureData == null) {
				return imgFormat;
			}
			byte[] imageBytes = pictureData.getData();
			pictureData.getPictureType();
			if (imageBytes != null) 
			{
				long imageStoreStart = System.currentTimeMillis();
				// The returned URL becomes "src"; this happens before any geometry is read, so the
				// image is stored even if a later step fails.
				String imgUrl = zdocBean.writeImage(imageBytes, pictureData.getFileName());
				long imageStoreEnd = System.currentTimeMillis();
				// Integer division truncates to whole seconds, so a store that takes 800 ms logs
				// 0.
				LOGGER.info("Image storing time::::" + ((imageStoreEnd - imageStoreStart)/1000) + "seconds");

				// If the shape properties or the transform are missing, the dereference throws,
				// and the catch below returns the object holding only the type.
				CTShapeProperties pictSppr = picture.getSpPr();
				CTPositiveSize2D ext = pictSppr.getXfrm().getExt();
				// Extents are in EMU and are converted to pixels for "wid" and "ht".
				double width = ConvertUtil.emu2Pixels(ext.getCx());
				double height = ConvertUtil.emu2Pixels(ext.getCy());

				// A positive size that converts to under one pixel is raised to 1 so the image
				// keeps a visible size, for example 0.4 becomes 1; a size of exactly 0 is left as
				// 0.
				if(height<1 && height>0){
					height = 1;
				}
				if(width<1 && width>0){
					width = 1;
				}
				imgFormat.put("src", imgUrl);
				imgFormat.put("wid", width);
				imgFormat.put("ht", height);
				imgFormat.put("wid_un", "px");
				imgFormat.put("ht_un", "px");
				imgFormat.put("type", "image");
				// Any other kind of obj gets no extra properties, and processing continues with
				// the blip.
				if(obj instanceof CTInline)
				{
					CTInline inline = (CTInline)obj;
					getOtherProp(inline,imgFormat);	
				}			
				else if(obj instanceof CTAnchor)
				{
					CTAnchor anchor = (CTAnchor)obj;
					getOtherProp(anchor,imgFormat, psettings);
				}
				if(picture.getBlipFill() != null && picture.getBlipFill().getBlip() != null){
					CTBlip blip = picture.getBlipFill().getBlip();		

					// The presence of any grayscale element is enough to flag greyscale; the
					// element carries no value to read.
					if(blip.getGraysclList()!=null && !blip.getGraysclList().isEmpty()){
						imgFormat.put("i_gscale", true);
					}

					// Image Opacity
					if(blip.getAlphaModFixList().size() > 0)
					{
						// Only the first alphaModFix entry is used, even if the list holds
						// several.
						CTAlphaModulateFixedEffect alphaModFix = blip.getAlphaModFixList().get(0);
						if(alphaModFix.isSetAmt())
						{
							// The amount is divided by 1000 with integer division, so 50000 gives
							// an opacity of 50 and 45999 gives 45.
							int opacity = (Integer.valueOf(alphaModFix.xgetAmt().getStringValue())) / 1000;
							imgFormat.put("op", opacity);
						}
					}
				}

				if(pictSppr != null)
				{
					// A rotation of 0 is not written, so consumers must treat a missing "rotation"
					// key as unrotated.
					if(pictSppr.getXfrm() != null && pictSppr.getXfrm().getRot() != 0){
						imgFormat.put("rotation", ConvertUtil.getRotation(pictSppr.getXfrm().getRot()));
					}

					// A border is built only when a line element exists and is not explicitly
					// unfilled.
					if(pictSppr.getLn() != null && pictSppr.getLn().getNoFill() == null)
					{
						CTLineProperties pictLine = pictSppr.getLn();

						// Defaults used when the line omits width, dash or colour: 0 px, solid and
						// black.
						int lineWidth = 0;
						String bdrStyle = "solid";
						String rgbColor = "rgb(0,0,0)";

						if(pictLine != null)
						{
							if (pictLine.isSetW()) {
								// 12700 EMU make one point, and integer division drops any
								// fraction, so 19050 EMU becomes 1 point before the conversion to
								// pixels.
								int points = pictLine.getW() / 12700;//Converting EMU to points.
								lineWidth = (int)ConvertUtil.pointToPixel(points);
							}
							// "bw" is written even when the line has no width, and then holds 0.
							imgFormat.put("bw", lineWidth);

							if(pictLine.getPrstDash() != null){
								// The dash preset's enum number is mapped to a style name for the
								// border, and the raw number is also kept under "i_bs".
								int imgBorderSytle = pictLine.getPrstDash().getVal().intValue();
								bdrStyle = ZWConversionUtil.lineStyle(imgBorderSytle);
								imgFormat.put("i_bs", pictLine.getPrstDash().getVal().intValue());
							}

							if (pictLine.getSolidFill() != null) {
								CTSolidColorFillProperties pictLineColor = pictLine.getSolidFill();
								// Colour sources are tried in order: explicit sRGB, then scheme
								// colour, then system colour; the first one present wins.
								if (pictLineColor.getSrgbClr() != null) {
									String hexColor = ConvertUtil.srgbToHex(pictLineColor.getSrgbClr().getVal());
									rgbColor = ConvertUtil.hexToRgb(hexColor);
								} else if (pictLineColor.getSchemeClr() != null) {
									STSchemeColorVal.Enum themecolor = pictLineColor.getSchemeClr().getVal();
									if (PoiImportConstants.IMAGETHEMECOLORMAPPING.containsKey(themecolor)) {
										// Only mapped scheme colours are used, stored as "zw" plus
										// the mapped value; an unmapped scheme colour leaves the
										// border black.
										rgbColor = "zw" + PoiImportConstants.IMAGETHEMECOLORMAPPING.get(themecolor);
									}
								} else if (pictLineColor.getSysClr() != null) {
									CTSystemColor sysColor = pictLineColor.getSysClr();
									// A system colour is resolved through its lastClr value, the
									// RGB cached in the file, rather than through the live system
									// setting.
									String hexColor = ConvertUtil.srgbToHex(sysColor.getLastClr());
									rgbColor = ConvertUtil.hexToRgb(hexColor);

								}
							}
						}

						JSONObject imgBorders = new JSONObject();
						// One border object is reused for all four sides, so every side has the
						// same width, style and colour.
						JSONObject border = new JSONObject();
						border.put("width", lineWidth+"px");
						border.put("type", bdrStyle);
						border.put("color", rgbColor);
						imgBorders.put("border-top", border);
						imgBorders.put("border-right", border);
						imgBorders.put("border-bottom", border);
						imgBorders.put("border-left", border);

						imgFormat.put("borders", imgBorders);

					}
				}
				return imgFormat;

			}
			// Reached only when the picture data holds no bytes.
			return null;
		} catch (Exception e) {
			// Logged at INFO, and the partial object is returned instead of rethrowing.
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while processing image format !!!", e);
		} 
		return imgFormat;
	}

	/**
	 * Adds inline-image extras to imgFormat in place and returns the same object. Effect values
	 * are copied as raw attribute strings, crop values become rounded percentages and the four
	 * distances become inch strings.
	 */
	private JSONObject getOtherProp(CTInline inline,JSONObject imgFormat){
		try{
			if(inline.getDocPr() != null && inline.getDocPr().getName() != null)
			{

				String shapeName = inline.getDocPr().getName();
				// The drawing's name is kept only when it contains "ShapeWriter"; other names are
				// ignored.
				if(shapeName.contains("ShapeWriter")){
					imgFormat.put("shapeName", shapeName);
				}
			}

			String brightness = xpath.getValue(inline, drawingMl2010Namespace, "a14:brightnessContrast", "bright");
			if(!brightness.isEmpty()){
				imgFormat.put("i_brgt",brightness);
			}

			String contrast = xpath.getValue(inline, drawingMl2010Namespace, "a14:brightnessContrast", "contrast");
			if(!contrast.isEmpty()){
				imgFormat.put("i_contrast",contrast);
			}

			String softness = xpath.getValue(inline, drawingMl2010Namespace, "a14:sharpenSoften", "amount");
			if(!softness.isEmpty()){
				imgFormat.put("i_softness",softness);
			}

			String sharpness = xpath.getValue(inline, drawingMl2010Namespace, "a14:sharpenSoften", "amount");
			if(!sharpness.isEmpty()){
				imgFormat.put("i_sharpness",sharpness);
			}

			String temperature = xpath.getValue(inline, drawingMl2010Namespace, "a14:colorTemperature", "colorTemp");
			if(!temperature.isEmpty()){
				imgFormat.put("i_temperatuer",temperature);
			}

			String saturation = xpath.getValue(inline, drawingMl2010Namespace, "a14:saturation", "sat");
			if(!saturation.isEmpty()){
				imgFormat.put("i_saturation ",saturation);
			}

			// The child element name found here is reused as the element for the trans and
			// grainSize queries, so those attributes are read from whichever effect element
			// appears first.
			String ae = xpath.getFirstChild(inline, drawingMl2010Namespace, "a14:imgEffect");
			if(!ae.isEmpty()){
				imgFormat.put("i_artisteffect ",ae);


				String ae_trans = xpath.getValue(inline, drawingMl2010Namespace, ae, "trans");
				if(!ae_trans.isEmpty()){
					imgFormat.put("i_artisteffect_trans ",ae_trans);
				}

				String ae_scaling = xpath.getValue(inline, drawingMl2010Namespace, ae, "grainSize");
				if(!ae_scaling.isEmpty()){
					imgFormat.put("i_artisteffect_scaling ",ae_scaling);
				}
			}

			// srcRect edges are stored in thousandths of a percent; each value is divided by 1000
			// and rounded, so 12345 becomes 12% and 12500 becomes 13%.
			String crop_left = xpath.getValue(inline, drawingMlNamespace, "a:srcRect", "l");

			// Every side starts at 0%, so a crop that sets only some sides still reports all four.
			JSONObject cropRectObj = new JSONObject();
			cropRectObj.put("cropLeft", "0%");
			cropRectObj.put("cropTop", "0%");
			cropRectObj.put("cropRight", "0%");
			cropRectObj.put("cropBottom", "0%");

			if(!crop_left.isEmpty()){
				double valInPercentage = Double.parseDouble(crop_left);
				valInPercentage = valInPercentage/1000; 
				int value = (int)Math.round(valInPercentage);
				cropRectObj.put("cropLeft", value+"%");
			}

			String crop_top = xpath.getValue(inline, drawingMlNamespace, "a:srcRect", "t");
			if(!crop_top.isEmpty()){
				double valInPercentage = Double.parseDouble(crop_top);
				valInPercentage = valInPercentage/1000; 
				int value = (int)Math.round(valInPercentage);
				cropRectObj.put("cropTop", value+"%");
			}

			String crop_right = xpath.getValue(inline, drawingMlNamespace, "a:srcRect", "r");
			if(!crop_right.isEmpty()){
				double valInPercentage = Double.parseDouble(crop_right);
				valInPercentage = valInPercentage/1000; 
				int value = (int)Math.round(valInPercentage);
				cropRectObj.put("cropRight", value+"%");
			}

			String crop_bottom = xpath.getValue(inline, drawingMlNamespace, "a:srcRect", "b");
			if(!crop_bottom.isEmpty()){
				double valInPercentage = Double.parseDouble(crop_bottom);
				valInPercentage = valInPercentage/1000; 
				int value = (int)Math.round(valInPercentage);
				cropRectObj.put("cropBottom", value+"%");
			}

			// The crop object is attached only when at least one side was present in the XML.
			if(!crop_bottom.isEmpty() || !crop_right.isEmpty() || !crop_left.isEmpty() || !crop_top.isEmpty()){
				imgFormat.put("cropRect", cropRectObj);
			}

			if(inline.getDocPr() != null){

				// The title is written whenever docPr exists, even if the attribute is absent and
				// the value is empty.
				String iTitle = xpath.getValue(inline, wp, "wp:docPr", "title");
				imgFormat.put("i_title", iTitle);

				String iDesc = xpath.getValue(inline, wp, "wp:docPr", "descr");
				// The description goes through setWidgetProp along with imgFormat, and its return
				// value, not the raw attribute, is stored as "alt".
				iDesc = ZWConversionUtil.setWidgetProp(iDesc, imgFormat);
				imgFormat.put("alt", iDesc);
			}
			// Distances from text are in EMU and become inch strings such as "0.125in"; zero
			// distances are skipped, so a missing key means no margin.
			if(inline.getDistB() != 0){
				imgFormat.put("mb", ConvertUtil.emu2inches(inline.getDistB())+"in");
			}

			if(inline.getDistT() != 0){
				imgFormat.put("mt", ConvertUtil.emu2inches(inline.getDistT())+"in");
			}

			if(inline.getDistL() != 0){
				imgFormat.put("ml", ConvertUtil.emu2inches(inline.getDistL())+"in");
			}

			if(inline.getDistR() != 0){
				imgFormat.put("mr", ConvertUtil.emu2inches(inline.getDistR())+"in");
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while processing image format !!!", e);
		}
		return imgFormat;
	}

	/**
	 * Fills imgFormat in place with the same effect, crop, title and distance values as the inline
	 * overload, then adds wrap type, position, overlap and lock flags. Position parsing has its
	 * own catch blocks so that positionH and positionV are always set.
	 */
	private JSONObject getOtherProp(CTAnchor anchor,JSONObject imgFormat, PoiSettings psettings){
		try{
			if(anchor.getDocPr() != null && anchor.getDocPr().getName() != null)
			{
				String shapeName = anchor.getDocPr().getName();
				if(shapeName.contains("ShapeWriter")){
					imgFormat.put("shapeName", shapeName);
				}
			}

			String brightness = xpath.getValue(anchor, drawingMl2010Namespace, "a14:brightnessContrast", "bright");
			if(!brightness.isEmpty()){
				imgFormat.put("i_brgt",brightness);
			}

			String contrast = xpath.getValue(anchor, drawingMl2010Namespace, "a14:brightnessContrast", "contrast");
			if(!contrast.isEmpty()){
				imgFormat.put("i_contrast",contrast);
			}

			String softness = xpath.getValue(anchor, drawingMl2010Namespace, "a14:sharpenSoften", "amount");
			if(!softness.isEmpty()){
				imgFormat.put("i_softness",softness);
			}

			String sharpness = xpath.getValue(anchor, drawingMl2010Namespace, "a14:sharpenSoften", "amount");
			if(!sharpness.isEmpty()){
				imgFormat.put("i_sharpness",sharpness);
			}

			String temperature = xpath.getValue(anchor, drawingMl2010Namespace, "a14:colorTemperature", "colorTemp");
			if(!temperature.isEmpty()){
				imgFormat.put("i_temperatuer",temperature);
			}

			String saturation = xpath.getValue(anchor, drawingMl2010Namespace, "a14:saturation", "sat");
			if(!saturation.isEmpty()){
				imgFormat.put("i_saturation ",saturation);
			}

			String ae = xpath.getFirstChild(anchor, drawingMl2010Namespace, "a14:imgEffect");
			if(!ae.isEmpty()){
				imgFormat.put("i_artisteffect ",ae);


				String ae_trans = xpath.getValue(anchor, drawingMl2010Namespace, ae, "trans");
				if(!ae_trans.isEmpty()){
					imgFormat.put("i_artisteffect_trans ",ae_trans);
				}

				String ae_scaling = xpath.getValue(anchor, drawingMl2010Namespace, ae, "grainSize");
				if(!ae_scaling.isEmpty()){
					imgFormat.put("i_artisteffect_scaling ",ae_scaling);
				}
			}

			String crop_left = xpath.getValue(anchor, drawingMlNamespace, "a:srcRect", "l");

			JSONObject cropRectObj = new JSONObject();
			cropRectObj.put("cropLeft", "0%");
			cropRectObj.put("cropTop", "0%");
			cropRectObj.put("cropRight", "0%");
			cropRectObj.put("cropBottom", "0%");

			if(!crop_left.isEmpty()){
				double valInPercentage = Double.parseDouble(crop_left);
				valInPercentage = valInPercentage/1000; 
				int value = (int)Math.round(valInPercentage);
				cropRectObj.put("cropLeft", value+"%");
			}

			String crop_top = xpath.getValue(anchor, drawingMlNamespace, "a:srcRect", "t");
			if(!crop_top.isEmpty()){
				double valInPercentage = Double.parseDouble(crop_top);
				valInPercentage = valInPercentage/1000; 
				int value = (int)Math.round(valInPercentage);
				cropRectObj.put("cropTop", value+"%");
			}

			String crop_right = xpath.getValue(anchor, drawingMlNamespace, "a:srcRect", "r");
			if(!crop_right.isEmpty()){
				double valInPercentage = Double.parseDouble(crop_right);
				valInPercentage = valInPercentage/1000; 
				int value = (int)Math.round(valInPercentage);
				cropRectObj.put("cropRight", value+"%");
			}

			String crop_bottom = xpath.getValue(anchor, drawingMlNamespace, "a:srcRect", "b");
			if(!crop_bottom.isEmpty()){
				double valInPercentage = Double.parseDouble(crop_bottom);
				valInPercentage = valInPercentage/1000; 
				int value = (int)Math.round(valInPercentage);
				cropRectObj.put("cropBottom", value+"%");
			}

			if(!crop_bottom.isEmpty() || !crop_right.isEmpty() || !crop_left.isEmpty() || !crop_top.isEmpty()){
				imgFormat.put("cropRect", cropRectObj);
			}

			if(anchor.getDocPr() != null){

				String iTitle = xpath.getValue(anchor, wp, "wp:docPr", "title");
				imgFormat.put("i_title", iTitle);

				String iDesc = xpath.getValue(anchor, wp, "wp:docPr", "descr");
				iDesc = ZWConversionUtil.setWidgetProp(iDesc, imgFormat);
				imgFormat.put("alt", iDesc);
			}

			if(anchor.getDistB() != 0){
				imgFormat.put("mb", ConvertUtil.emu2inches(anchor.getDistB())+"in");
			}

			if(anchor.getDistT() != 0){
				imgFormat.put("mt", ConvertUtil.emu2inches(anchor.getDistT())+"in");
			}

			if(anchor.getDistL() != 0){
				imgFormat.put("ml", ConvertUtil.emu2inches(anchor.getDistL())+"in");
			}

			if(anchor.getDistR() != 0){
				imgFormat.put("mr", ConvertUtil.emu2inches(anchor.getDistR())+"in");

			}

			CTPosH positionH = anchor.getPositionH();
			CTPosV positionV = anchor.getPositionV();
			STRelFromV.Enum vertiPos = null;
	
			// A wrap type not found in the supported set falls back to square.
			String align = getImageWraptype(anchor);
			if(!ConversionConstants.TEXTBOX.SUPPORTED_WRAP_TYPES.contains(align))
			{
				align = "square";
			}
			imgFormat.put("wrapType", align);
	
			// Square wrapping collapses both positions to column or paragraph anchoring in the
			// branches below.
			boolean isSquare = (align.equals("square")) ? true : false;
	
			//Horizontal Position
			JSONObject posHJson =  new JSONObject();
			try 
			{
				// When the schema object gives no positionH, the else branch reads the
				// wp:positionH element directly as DOM through xpath.
				if(positionH != null)
				{
					String relativeFrom = PoiConversionConstants.POSITIONH_MAP.get(positionH.getRelativeFrom());
					if (positionH.isSetPosOffset()) 
					{
						// The offset is converted from EMU to pixels, and when a left margin was
						// written above it is re-read in pixels and combined with the offset by
						// PoiUtil.
						double left = ConvertUtil.emu2Pixels(positionH.getPosOffset());
						if(imgFormat.has("ml"))
						{
							double marginLeft = ConvertUtil.convertToPixels(imgFormat.optString("ml"));
							left = PoiUtil.getPositionalOffSetValue(left, marginLeft, isSquare, imgFormat);
						}
						if(isSquare)
						{
							// With square wrap, the offset survives only if it was already
							// column-relative; otherwise it becomes 0, and the reference is always
							// set to column.
							left = relativeFrom.equals("column") ? left : 0;
							relativeFrom = "column";
						}
						posHJson.put("from", relativeFrom);
						posHJson.put("left", left);
						posHJson.put("type", "absolute");
					} 
					else if(positionH.isSetAlign())
					{
						String alignVal = positionH.getAlign().toString();
						if(isSquare)
						{
							// With square wrap only right alignment is kept; any other value, such
							// as center, becomes left.
							alignVal = (alignVal.equals("right")) ? alignVal : "left";
							relativeFrom = "column";
						}
						posHJson.put("from", relativeFrom);
						posHJson.put("type", "align");
						posHJson.put("alignVal", alignVal);
					}
				}
				else
				{
					// A missing element or relativeFrom attribute throws here and is handled by
					// the catch below.
					XmlObject o = xpath.getObject(anchor, "wp:positionH", wp);
					Node positionHDom = o.getDomNode();
					String relativeFrom = positionHDom.getAttributes().getNamedItem("relativeFrom").getNodeValue();
					relativeFrom = PoiConversionConstants.POSITIONH_MAP.get(STRelFromH.Enum.forString(relativeFrom));
					//Relative position is converted to a percentage.
					double left = getRelativePositionValue(positionHDom);
					// Square wrap discards the parsed relative value and uses an absolute 0 from
					// the column instead.
					if(isSquare)
					{
						posHJson.put("from", "column");
						posHJson.put("left", 0.0);
						posHJson.put("type", "absolute");
					}
					else
					{
						posHJson.put("from", relativeFrom);
						posHJson.put("left", left);
						posHJson.put("type", "relative");
					}
	
				}
	
			} catch (Exception e) {
				LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getting image horizontal position of anchor image::",e);
				// The fallback is an absolute 0 from the column, and the finally block attaches
				// positionH whether or not parsing succeeded.
				posHJson.put("from", "column");
				posHJson.put("left", 0.0);
				posHJson.put("type", "absolute");
			}finally {
				imgFormat.put("positionH", posHJson);
			}
	
			JSONObject posVJson = new JSONObject();
			try 
			{
				if(positionV != null)
				{
					String relativeFrom = PoiConversionConstants.POSITIONV_MAP.get(positionV.getRelativeFrom());
					// With square wrap this branch is taken even when the vertical position is set
					// by alignment rather than an offset.
					if (positionV.isSetPosOffset() || isSquare) 
					{
						double top = ConvertUtil.emu2Pixels(positionV.getPosOffset());
						if(imgFormat.has("mt"))
						{
							double marginTop = ConvertUtil.convertToPixels(imgFormat.optString("mt"));
							top = PoiUtil.getPositionalOffSetValue(top, marginTop, isSquare, imgFormat);
						}
						if(isSquare)
						{
							// Square wrap keeps the top offset only when it is paragraph-relative;
							// otherwise it is 0, and the reference is always set to paragraph.
							top = relativeFrom.equals("paragraph") ? top : 0;
							relativeFrom = "paragraph";
						}
						posVJson.put("from", relativeFrom);
						posVJson.put("top", top);
						posVJson.put("type", "absolute");
					} 
					else if(positionV.isSetAlign())
					{
						// Vertical alignment is copied as is, with no square-wrap restriction,
						// unlike the horizontal case.
						String alignVal = positionV.getAlign().toString();
						posVJson.put("from", relativeFrom);
						posVJson.put("type", "align");
						posVJson.put("alignVal", alignVal);
					}
				}
				else
				{
					XmlObject o = xpath.getObject(anchor, "wp:positionV", wp);
					Node positionVDom = o.getDomNode();
					String relativeFrom = positionVDom.getAttributes().getNamedItem("relativeFrom").getNodeValue();
					relativeFrom = PoiConversionConstants.POSITIONV_MAP.get(STRelFromV.Enum.forString(relativeFrom));
					//Relative position is converted to a percentage.
					double top = getRelativePositionValue(positionVDom);
					if(isSquare)
					{
						// As with the horizontal case, square wrap replaces the relative value
						// with an absolute 0 from the paragraph.
						posVJson.put("from", "paragraph");
						posVJson.put("top", 0.0);
						posVJson.put("type", "absolute");
					}
					else
					{
						posVJson.put("from", relativeFrom);
						posVJson.put("top", top);
						posVJson.put("type", "relative");
					}
	
				}
	
			} catch (Exception e) {
				LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getting image horizontal position of anchor image::",e);
				// The fallback is an absolute 0 from the paragraph, and the finally block always
				// attaches positionV.
				posVJson.put("from", "paragraph");
				posVJson.put("top", 0.0);
				posVJson.put("type", "absolute");
			}finally {
				imgFormat.put("positionV", posVJson);
			}

			// Only a true value is written, so a missing key means overlap is not allowed; the
			// lock flag below works the same way.
			if(anchor.getAllowOverlap()){
				imgFormat.put("allowOverlap", anchor.getAllowOverlap());

			}

			if(anchor.getLocked()){
				imgFormat.put("anchor_lock", anchor.getLocked());
			}


			// When a description exists it replaces the "i_title" value written earlier from the
			// title attribute.
			if(anchor.getDocPr() != null){

				CTNonVisualDrawingProps docpr =anchor.getDocPr();

				if(docpr.getDescr()!=null)
				{
					imgFormat.put("i_title",docpr.getDescr());
				}				
			}

		}
		catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception while processing image format !!!", e);
		}
		return imgFormat;
		
	}

	/**
	 * Maps the anchor's wrap element to a wrap name, checking square first, then wrapNone (split
	 * by behindDoc into behind or front), then tight, through and top and bottom. It returns
	 * square when no wrap element matches or when a check throws.
	 */
	public static String getImageWraptype(CTAnchor anchor){
		String align = "square";//default
		try{
	
			if(anchor.getWrapSquare() != null)
			{	
				align = "square";
			}
			else if(anchor.getWrapNone() != null && anchor.getBehindDoc()){
				align = "behind";
			}
			else if(anchor.getWrapNone() != null && !anchor.getBehindDoc()){
				align = "front";
			}
			else if(anchor.isSetWrapTight()){
				align = "tight";
			}
			else if(anchor.isSetWrapThrough()){
				align = "through";
			}
			else if(anchor.isSetWrapTopAndBottom()){
				align = "top and bottom";
			}
		}
		catch (Exception e) {
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getting image wrapType of anchor image::",e);
		}
		return align;
	}

	/**
	 * Finds the position value by following first children down to the deepest node and parsing
	 * its value. That value is divided by 100000 and multiplied by 100, so 25000 becomes 25.0. A
	 * null node gives 0; text that does not parse throws to the caller's catch.
	 */
	private double getRelativePositionValue(Node positionHDom)
	{
		if(positionHDom == null)
		{
			return 0;
		}
		Node currentNode = positionHDom;
		// Only the first child at each level is followed, so the number must sit at the end of
		// that first-child chain.
		while(currentNode.getChildNodes().getLength() != 0)
		{
			currentNode = currentNode.getChildNodes().item(0); 
		}
		double value = Double.valueOf(currentNode.getNodeValue());
		double percentageValue = (value/100000) * 100;
		return percentageValue; 
	}
}

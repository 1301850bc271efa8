/*
 * Builds a DrawingML theme style sheet for a Word document exported with Apache POI. The
 * constructor creates the document's theme part and an empty style sheet with a themeElements
 * child. getColor and getFont each append a colour or font scheme to themeElements and hand it to
 * a wrapper object that fills it. createFormatScheme and createObjectDefaults write fixed fill,
 * line, effect and background lists plus default shape and line styles, and setThemeDocName sets
 * the sheet's name. setThemeXml passes the shared styleSheet to the theme part, so the calls that
 * populate the sheet are meant to run before it.
 */
package com.zoho.writer.lib.conversion.export.poi;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeColorProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeFontProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IDocumentThemeProperties;
import com.zoho.writer.lib.conversion.poi.utils.PoiExportConvertUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBackgroundFillStyleList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBaseStyles;
import org.openxmlformats.schemas.drawingml.x2006.main.CTBevel;
import org.openxmlformats.schemas.drawingml.x2006.main.CTCamera;
import org.openxmlformats.schemas.drawingml.x2006.main.CTColorScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTDefaultShapeDefinition;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectStyleItem;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectStyleList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFillStyleList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontReference;
import org.openxmlformats.schemas.drawingml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStopList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLightRig;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineStyleList;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLinearShadeProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTObjectStyleDefaults;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOfficeStyleSheet;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOuterShadowEffect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPathShadeProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSRgbColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTScene3D;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSchemeColor;
import org.openxmlformats.schemas.drawingml.x2006.main.CTShapeStyle;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSphereCoords;
import org.openxmlformats.schemas.drawingml.x2006.main.CTStyleMatrix;
import org.openxmlformats.schemas.drawingml.x2006.main.CTStyleMatrixReference;
import org.openxmlformats.schemas.drawingml.x2006.main.STCompoundLine;
import org.openxmlformats.schemas.drawingml.x2006.main.STFontCollectionIndex;
import org.openxmlformats.schemas.drawingml.x2006.main.STLightRigDirection;
import org.openxmlformats.schemas.drawingml.x2006.main.STLightRigType;
import org.openxmlformats.schemas.drawingml.x2006.main.STLineCap;
import org.openxmlformats.schemas.drawingml.x2006.main.STPathShadeType;
import org.openxmlformats.schemas.drawingml.x2006.main.STPenAlignment;
import org.openxmlformats.schemas.drawingml.x2006.main.STPresetCameraType;
import org.openxmlformats.schemas.drawingml.x2006.main.STPresetLineDashVal;
import org.openxmlformats.schemas.drawingml.x2006.main.STSchemeColorVal;

public class POIDocumentThemeProperties implements IDocumentThemeProperties {
	XWPFDocument document = null;
	DocumentVisitor visitor = null;
	/**
	 * Theme part created on the document in the constructor; it receives the style sheet only when
	 * setThemeXml runs.
	 */
	XWPFTheme themeDoc = null;
	/**
	 * Root style sheet that every method here writes into; themeElement below is its themeElements
	 * child and holds the colour, font and format schemes.
	 */
	CTOfficeStyleSheet styleSheet = null;
	CTBaseStyles themeElement = null;
	
	private static final Logger LOGGER = Logger.getLogger(POIDocumentThemeProperties.class.getName());
	public POIDocumentThemeProperties(XWPFDocument doc, DocumentVisitor docVisitor) {
		document = doc;
		visitor = docVisitor;
		themeDoc = document.createTheme();
		styleSheet = CTOfficeStyleSheet.Factory.newInstance();
		themeElement =  styleSheet.addNewThemeElements();
	}
	
	@Override
	public IBorder getBorders() throws Exception {
		return null;
	}

	@Override
	public DocumentVisitor getVisitor() throws Exception{
		return visitor;
	}

	/**
	 * Each call appends another clrScheme under themeElements, so calling it twice leaves two
	 * colour schemes in the sheet; the returned wrapper writes into the scheme just added.
	 */
	@Override
	public IDocumentThemeColorProperties getColor() throws Exception {
		CTColorScheme colorScheme = themeElement.addNewClrScheme();
		return new POIDocumentThemeColorProperties(colorScheme,visitor);
	}

	/**
	 * Like getColor, each call appends a fresh fontScheme element, so it should be called once per
	 * theme.
	 */
	@Override
	public IDocumentThemeFontProperties getFont() throws Exception {
		CTFontScheme fontScheme = themeElement.addNewFontScheme();
		return new POIDocumentThemeFontProperties(fontScheme,visitor);
	}

	/**
	 * Hands the shared styleSheet to the theme part created in the constructor; the schemes, name
	 * and object defaults are filled in by the other methods before this call.
	 */
	@Override
	public void setThemeXml() throws Exception {
		/**
		 * Setting theme into document
		 */
		themeDoc.setTheme(styleSheet);
	}

	@Override
	public void setThemeDocName(String themeXmlName) throws Exception {
		// set theme name
		styleSheet.setName(themeXmlName);
	}

	/**
	 * Appends one fmtScheme with three fill styles, three line styles, three effect styles and
	 * three background fills. The order of the addNew calls fixes the 1-based indexes that
	 * createObjectDefaults refers to, so reordering entries changes which style each default shape
	 * uses.
	 */
	@Override
	public void createFormatScheme() throws Exception {
		/**
		 * create FormatScheme Definition
		 */
		try {
			CTStyleMatrix fmtScheme = themeElement.addNewFmtScheme(); // <a:fmtScheme name="Office">
			fmtScheme.setName("Office");
				

			{
				// Fill style 1 is a plain placeholder-colour solid fill, fill 2 the first gradient
				// and fill 3 the second gradient; phClr means the colour is supplied by whatever
				// references the style.
				CTFillStyleList fsl = fmtScheme.addNewFillStyleLst(); // <a:fillStyleLst>
				/**
				 * Start
				 * <a:solidFill>
				 *	<a:schemeClr val="phClr"/>
				 * </a:solidFill>
				 */
				fsl.addNewSolidFill().addNewSchemeClr().setVal(STSchemeColorVal.PH_CLR);

				/**
				 * End solidFill
				 */
				
				/**
				 * Start gradient fill
				 * 	<a:gradFill rotWithShape="1">
				 *		<a:gsLst>
				 *			<a:gs pos="0">
				 *				<a:schemeClr val="phClr">
				 *					<a:tint val="50000"/>
				 *					<a:satMod val="300000"/>
				 *				</a:schemeClr>
				 *			</a:gs>
				 *			<a:gs pos="35000">
				 *				<a:schemeClr val="phClr">
				 *					<a:tint val="37000"/>
				 *					<a:satMod val="300000"/>
				 *				</a:schemeClr>
				 *			</a:gs>
				 *			<a:gs pos="100000">
				 *				<a:schemeClr val="phClr">
				 *					<a:tint val="15000"/>
				 *					<a:satMod val="350000"/>
				 *				</a:schemeClr>
				 *			</a:gs>
				 *		</a:gsLst>
				 *		<a:lin ang="16200000" scaled="1"/>
				 *	</a:gradFill>
				 */
				CTGradientFillProperties gfp = fsl.addNewGradFill();
				gfp.setRotWithShape(true);
				CTGradientStopList gsl = gfp.addNewGsLst();
				CTGradientStop gs = gsl.addNewGs();
				// Stop positions and colour modifiers are in thousandths of a percent: pos 35000
				// is 35% along the gradient, tint 50000 is a 50% tint toward white, and satMod
				// 300000 multiplies saturation by three.
				gs.setPos(0);
				CTSchemeColor schemeColor = gs.addNewSchemeClr();
				schemeColor.setVal(STSchemeColorVal.PH_CLR);
				schemeColor.addNewTint().setVal(50000);
				schemeColor.addNewSatMod().setVal(300000);
				gs = gsl.addNewGs();
				gs.setPos(35000);
				schemeColor = gs.addNewSchemeClr();
				schemeColor.setVal(STSchemeColorVal.PH_CLR);
				schemeColor.addNewTint().setVal(37000);
				schemeColor.addNewSatMod().setVal(300000);
				gs = gsl.addNewGs();
				gs.setPos(100000);
				schemeColor = gs.addNewSchemeClr();
				schemeColor.setVal(STSchemeColorVal.PH_CLR);
				schemeColor.addNewTint().setVal(15000);
				schemeColor.addNewSatMod().setVal(350000);
				CTLinearShadeProperties lsp = gfp.addNewLin();
				// Angles are in 60000ths of a degree, so 16200000 is 270 degrees; scaled makes the
				// angle follow the shape's aspect ratio.
				lsp.setAng(16200000);
				lsp.setScaled(true);				
				/**
				 * End gradient fill
				 */
				/**
				 * Start 2nd gradient fill
				 * 	<a:gradFill rotWithShape="1">
				 *		<a:gsLst>
				 *			<a:gs pos="0">
				 *				<a:schemeClr val="phClr">
				 *					<a:tint val="100000"/>
				 *					<a:shade val="100000"/>
				 *					<a:satMod val="130000"/>
				 *				</a:schemeClr>
				 *			</a:gs>
				 *			<a:gs pos="100000">
				 *				<a:schemeClr val="phClr">
				 *					<a:tint val="50000"/>
				 *					<a:shade val="100000"/>
				 *					<a:satMod val="350000"/>
				 *				</a:schemeClr>
				 *			</a:gs>
				 *		</a:gsLst>
				 *		<a:lin ang="16200000" scaled="1"/>
				 *	</a:gradFill>
				 */
				gfp = fsl.addNewGradFill();
				gfp.setRotWithShape(true);
				gsl = gfp.addNewGsLst();
				gs = gsl.addNewGs();
				gs.setPos(0);
				schemeColor = gs.addNewSchemeClr();
				schemeColor.setVal(STSchemeColorVal.PH_CLR);
				// With tint and shade both 100000 the first stop keeps the base colour at full
				// strength and only its saturation is raised by 30%.
				schemeColor.addNewTint().setVal(100000);
				schemeColor.addNewShade().setVal(100000);
				schemeColor.addNewSatMod().setVal(130000);
				gs = gsl.addNewGs();
				gs.setPos(100000);
				schemeColor = gs.addNewSchemeClr();
				schemeColor.setVal(STSchemeColorVal.PH_CLR);
				schemeColor.addNewTint().setVal(50000);
				schemeColor.addNewShade().setVal(100000);
				schemeColor.addNewSatMod().setVal(350000);
				lsp = gfp.addNewLin();
				lsp.setAng(16200000);
				lsp.setScaled(true);
				/**
				 * End 2nd gradient fill
				 */
			}
			
			{
				// Line styles 1 to 3 differ only in width and, for the first, a slightly darker
				// and more saturated colour; all are flat-capped, single, centred, solid lines.
				CTLineStyleList lsl = fmtScheme.addNewLnStyleLst();
				// <a:ln w="9525" cap="flat" cmpd="sng" algn="ctr">
				CTLineProperties lp = lsl.addNewLn();
				// Widths are in EMUs at 12700 per point: 9525 is 0.75 pt, 25400 is 2 pt and 38100
				// is 3 pt.
				lp.setW(9525);
				lp.setCap(STLineCap.FLAT);
				lp.setCmpd(STCompoundLine.SNG);
				lp.setAlgn(STPenAlignment.CTR);
				CTSchemeColor schemeColor = lp.addNewSolidFill().addNewSchemeClr();
				schemeColor.setVal(STSchemeColorVal.PH_CLR);
				// Shade 95000 darkens the placeholder colour to 95% and satMod 105000 raises
				// saturation by 5%; the wider lines keep the plain colour.
				schemeColor.addNewShade().setVal(95000);
				schemeColor.addNewSatMod().setVal(105000);
				lp.addNewPrstDash().setVal(STPresetLineDashVal.SOLID);
				lp = lsl.addNewLn();
				// <a:ln w="25400" cap="flat" cmpd="sng" algn="ctr">
				lp.setW(25400);
				lp.setCap(STLineCap.FLAT);
				lp.setCmpd(STCompoundLine.SNG);
				lp.setAlgn(STPenAlignment.CTR);
				schemeColor = lp.addNewSolidFill().addNewSchemeClr();
				schemeColor.setVal(STSchemeColorVal.PH_CLR);
				lp.addNewPrstDash().setVal(STPresetLineDashVal.SOLID);
				lp = lsl.addNewLn();
				// <a:ln w="38100" cap="flat" cmpd="sng" algn="ctr">
				lp.setW(38100);
				lp.setCap(STLineCap.FLAT);
				lp.setCmpd(STCompoundLine.SNG);
				lp.setAlgn(STPenAlignment.CTR);
				schemeColor = lp.addNewSolidFill().addNewSchemeClr();
				schemeColor.setVal(STSchemeColorVal.PH_CLR);
				lp.addNewPrstDash().setVal(STPresetLineDashVal.SOLID);
				
			}
			
			{
				/**
				 * <a:effectStyleLst>
				 * 	<a:effectLst>
				 *	<a:outerShdw blurRad="40000" dist="20000" dir="5400000" rotWithShape="0">
				 *		<a:srgbClr val="000000">
				 *			<a:alpha val="38000"/>
				 *		</a:srgbClr>
				 *	</a:outerShdw>
				 */
				CTEffectStyleList esl = fmtScheme.addNewEffectStyleLst();
				// Each effect style holds one outer shadow; the three differ only in distance and
				// opacity, and only the third also gets the 3D scene and bevel.
				CTEffectStyleItem esi = esl.addNewEffectStyle();
				CTEffectList el = esi.addNewEffectLst();
				CTOuterShadowEffect ose = el.addNewOuterShdw();
				// Blur radius and distance are EMUs (40000 is about 3.15 pt); direction 5400000 is
				// 90 degrees, which points the shadow straight down.
				ose.setBlurRad(Long.valueOf(40000));
				ose.setDist(Long.valueOf(20000));
				ose.setDir(Integer.valueOf(5400000));
				// Boolean.valueOf("0") yields false, because only the string "true" in any letter
				// case parses as true, so the shadow does not rotate with the shape.
				ose.setRotWithShape(Boolean.valueOf("0"));

				CTSRgbColor srgbClr = ose.addNewSrgbClr();
				// The hex colour string is turned into the byte array that CTSRgbColor.setVal
				// takes; alpha 38000 then makes the shadow 38% opaque.
				srgbClr.setVal(PoiExportConvertUtil.getByteValOfColor("000000"));

				srgbClr.addNewAlpha().setVal(38000);
				/**
				 * <a:outerShdw blurRad="40000" dist="23000" dir="5400000" rotWithShape="0">
				 *		<a:srgbClr val="000000">
				 *			<a:alpha val="35000"/>
				 *		</a:srgbClr>
				 *	</a:outerShdw>
				 */

				esi = esl.addNewEffectStyle();
				el = esi.addNewEffectLst();
				ose = el.addNewOuterShdw();
				ose.setBlurRad(Long.valueOf(40000));
				ose.setDist(Long.valueOf(23000));
				ose.setDir(Integer.valueOf(5400000));
				ose.setRotWithShape(Boolean.valueOf("0"));

				srgbClr = ose.addNewSrgbClr();
				srgbClr.setVal(PoiExportConvertUtil.getByteValOfColor("000000"));

				srgbClr.addNewAlpha().setVal(35000);

				/**
				 *	<a:outerShdw blurRad="40000" dist="23000" dir="5400000" rotWithShape="0">
					<a:srgbClr val="000000">
							<a:alpha val="35000"/>
					</a:srgbClr>
				 *</a:outerShdw>
				 */

				esi = esl.addNewEffectStyle();
				el = esi.addNewEffectLst();
				ose = el.addNewOuterShdw();
				ose.setBlurRad(Long.valueOf(40000));
				ose.setDist(Long.valueOf(23000));
				ose.setDir(Integer.valueOf(5400000));
				ose.setRotWithShape(Boolean.valueOf("0"));

				srgbClr = ose.addNewSrgbClr();
				srgbClr.setVal(PoiExportConvertUtil.getByteValOfColor("000000"));

				srgbClr.addNewAlpha().setVal(35000);

				// esi still refers to the third effect style here, so the orthographic camera,
				// light rig and bevel belong to that style alone.
				CTScene3D scene3D = esi.addNewScene3D();
				CTCamera camera =	scene3D.addNewCamera();
				camera.setPrst(STPresetCameraType.ORTHOGRAPHIC_FRONT);
				CTSphereCoords sphereCoords =	camera.addNewRot();
				sphereCoords.setLat(0);
				sphereCoords.setLon(0);
				sphereCoords.setRev(0);

							// <a:lightRig rig="threePt" dir="t">
				CTLightRig lightRig = scene3D.addNewLightRig();
				lightRig.setRig(STLightRigType.THREE_PT);
				lightRig.setDir(STLightRigDirection.T);
				sphereCoords = lightRig.addNewRot();
				sphereCoords.setLat(0);
				sphereCoords.setLon(0);
				// Light rig rotation is in 60000ths of a degree: lat and lon 0 with rev 1200000
				// turns the three-point rig 20 degrees about its axis.
				sphereCoords.setRev(1200000);
				// <a:sp3d><a:bevelT w="63500" h="25400"/></a:sp3d>
				CTBevel bevel = esi.addNewSp3D().addNewBevelT();
				// Top bevel of 63500 EMU width (5 pt) and 25400 EMU height (2 pt).
				bevel.setW(Long.valueOf(63500));
				bevel.setH(Long.valueOf(25400));

			}
			
			{
				// Background fill list: a solid placeholder fill followed by two circular path
				// gradients. In DrawingML a fillRef index from 1001 upward selects from this list
				// rather than from fillStyleLst.
				CTBackgroundFillStyleList backgroundFillStyle = fmtScheme.addNewBgFillStyleLst();
				// <a:solidFill>
				// <a:schemeClr val="phClr"/>
				backgroundFillStyle.addNewSolidFill().addNewSchemeClr().setVal(STSchemeColorVal.PH_CLR);
				{
 					// Three stops: a 40% tint at the start, a 45% tint with a 99% shade at 40%,
 					// and a 20% shade at the end, all with raised saturation.
 					CTGradientFillProperties gfp = backgroundFillStyle.addNewGradFill();
					gfp.setRotWithShape(true);
					CTGradientStopList gsl = gfp.addNewGsLst();

					CTGradientStop gs = gsl.addNewGs();
					gs.setPos(0);
					CTSchemeColor schemeColor = gs.addNewSchemeClr();
					schemeColor.setVal(STSchemeColorVal.PH_CLR);
					schemeColor.addNewTint().setVal(40000);
					schemeColor.addNewSatMod().setVal(350000);
					gs = gsl.addNewGs();

					gs.setPos(40000);
					schemeColor = gs.addNewSchemeClr();
					schemeColor.setVal(STSchemeColorVal.PH_CLR);
					schemeColor.addNewTint().setVal(45000);
					schemeColor.addNewShade().setVal(99000);
					schemeColor.addNewSatMod().setVal(350000);

					gs = gsl.addNewGs();
					gs.setPos(100000);
					schemeColor = gs.addNewSchemeClr();
					schemeColor.setVal(STSchemeColorVal.PH_CLR);
					schemeColor.addNewShade().setVal(20000);
					schemeColor.addNewSatMod().setVal(255000);

					CTPathShadeProperties pathShadeProp =  gfp.addNewPath();
					pathShadeProp.setPath(STPathShadeType.CIRCLE);
					CTRelativeRect relRect =	pathShadeProp.addNewFillToRect();
					// fillToRect insets are fractions of the shape in thousandths of a percent:
					// left and right 50000 collapse the focus onto the vertical centre line, top
					// -80000 places it 80% of the height above the top edge, and bottom 180000
					// places the bottom there too, giving a focus point above the shape.
					relRect.setL(50000);
					relRect.setT(-80000);
					relRect.setR(50000);
					relRect.setB(180000);

				}
				//To add a gradient background fill style:
				{
					// Second background gradient: an 80% tint fading to a 30% shade, with
					// saturation raised threefold and then doubled.
					CTGradientFillProperties gfp =	backgroundFillStyle.addNewGradFill();
					gfp.setRotWithShape(true);
					CTGradientStopList gsl = gfp.addNewGsLst();
					CTGradientStop gs = gsl.addNewGs();
					gs.setPos(0);

					CTSchemeColor schemeColor = gs.addNewSchemeClr();
					schemeColor.setVal(STSchemeColorVal.PH_CLR);
					schemeColor.addNewTint().setVal(80000);
					schemeColor.addNewSatMod().setVal(300000);

					gs = gsl.addNewGs();
					gs.setPos(100000);

					schemeColor = gs.addNewSchemeClr();
					schemeColor.setVal(STSchemeColorVal.PH_CLR);
					schemeColor.addNewShade().setVal(30000);
					schemeColor.addNewSatMod().setVal(200000);

					CTPathShadeProperties pathShadeProp  = gfp.addNewPath();
					pathShadeProp.setPath(STPathShadeType.CIRCLE);
					CTRelativeRect relRect =	pathShadeProp.addNewFillToRect();

					// All four insets at 50000 shrink the focus rectangle to the exact centre of
					// the shape, so the circular gradient radiates from the middle.
					relRect.setL(50000);
					relRect.setT(50000);
					relRect.setR(50000);
					relRect.setB(50000);
				}
			}

		} catch (Exception e) {
			// Any exception is logged at INFO and swallowed, so the caller never sees it and
			// styleSheet keeps whatever part of fmtScheme was built before the failure.
			LOGGER.log(Level.INFO, new StringBuilder().append("CONVERSION_EXCEPTION::: Exception in createFormatScheme of POIDocumentThemeProperties ").append(e).toString());
		}

	}

	/**
	 * Adds objectDefaults with a default shape (spDef) and a default line (lnDef), plus an empty
	 * extra colour scheme list. Each reference index points into the lists written by
	 * createFormatScheme, so those indexes are only meaningful when that scheme exists.
	 */
	@Override
	public void createObjectDefaults() throws Exception {
		/**
		 * creating Default styles, which are commonly applied to new objects when using the theme in a document.
		 */
		try {
			CTObjectStyleDefaults objStyleDefault = styleSheet.addNewObjectDefaults();// <a:objectDefaults>
			{ // <a:spDef>
				CTDefaultShapeDefinition defaultShapeDef = objStyleDefault.addNewSpDef();// <a:spDef>
				defaultShapeDef.addNewSpPr(); // <a:spPr/>
				defaultShapeDef.addNewBodyPr();// Body Properties <a:bodyPr/>
				defaultShapeDef.addNewLstStyle(); // Text List Styles <a:lstStyle/>
				
				CTShapeStyle shapeStyle = defaultShapeDef.addNewStyle(); // Style <a:style>

				// lnRef idx 1 picks the first line style, the 9525 EMU line, coloured with accent1
				// in place of phClr.
				CTStyleMatrixReference styleMatrixRef = shapeStyle.addNewLnRef();// outline reference <a:lnRef idx="1">
				styleMatrixRef.setIdx(1L);
				styleMatrixRef.addNewSchemeClr().setVal(STSchemeColorVal.ACCENT_1);// <a:schemeClr val="accent1"/>
				

				styleMatrixRef = shapeStyle.addNewFillRef();// Shape Style Fill Reference <a:fillRef idx="3">
				// fillRef idx 3 picks the third fill style, the second gradient fill, again tinted
				// with accent1.
				styleMatrixRef.setIdx(3L);
				styleMatrixRef.addNewSchemeClr().setVal(STSchemeColorVal.ACCENT_1);

				// effectRef idx 2 picks the second effect style, the outer shadow at distance
				// 23000 without 3D settings.
				styleMatrixRef = shapeStyle.addNewEffectRef();// effect reference <a:effectRef idx="2">
				styleMatrixRef.setIdx(2L); 
				styleMatrixRef.addNewSchemeClr().setVal(STSchemeColorVal.ACCENT_1); // <a:schemeClr val="accent1"/>

				// Text in default shapes uses the theme's minor font and the tx1 text colour.
				CTFontReference fontRef = shapeStyle.addNewFontRef();// font reference <a:fontRef idx="minor">
				fontRef.setIdx(STFontCollectionIndex.MINOR);
				fontRef.addNewSchemeClr().setVal(STSchemeColorVal.TX_1);// <a:schemeClr val="tx1"/>

			}
			{ //<a:lnDef>
				CTDefaultShapeDefinition defaultShapeDef = objStyleDefault.addNewLnDef();// <a:lnDef>
				defaultShapeDef.addNewSpPr(); // <a:spPr/>
				defaultShapeDef.addNewBodyPr();// Body Properties <a:bodyPr/>
				defaultShapeDef.addNewLstStyle(); // Text List Styles  <a:lstStyle/>

				CTShapeStyle shapeStyle = defaultShapeDef.addNewStyle(); // formatting style <a:style>

				// Default lines use line style 2, the 2 pt line.
				CTStyleMatrixReference styleMatrixRef = shapeStyle.addNewLnRef(); // outline reference <a:lnRef idx="2">
				styleMatrixRef.setIdx(2L);
				styleMatrixRef.addNewSchemeClr().setVal(STSchemeColorVal.ACCENT_1); // <a:schemeClr val="accent1"/>

				styleMatrixRef = shapeStyle.addNewFillRef();
				// Index 0 selects no fill, so default lines get no fill from the theme.
				styleMatrixRef.setIdx(0L);// Shape Style Fill Reference <a:fillRef idx="0">
				styleMatrixRef.addNewSchemeClr().setVal(STSchemeColorVal.ACCENT_1); // <a:schemeClr val="accent1"/>

				// effectRef idx 1 picks the first effect style, the shadow at distance 20000 and
				// 38% opacity.
				styleMatrixRef = shapeStyle.addNewEffectRef();           // <a:effectRef idx="1">
				styleMatrixRef.setIdx(1L);
				styleMatrixRef.addNewSchemeClr().setVal(STSchemeColorVal.ACCENT_1); // <a:schemeClr val="accent1"/>

				CTFontReference fontRef = shapeStyle.addNewFontRef();
				fontRef.setIdx(STFontCollectionIndex.MINOR);// font reference  <a:fontRef idx="minor">
				fontRef.addNewSchemeClr().setVal(STSchemeColorVal.TX_1);// <a:schemeClr val="tx1"/>

			}
			/**
			 * <a:extraClrSchemeLst />
			 */
			styleSheet.addNewExtraClrSchemeLst();
		} catch (Exception e) {
			// As in createFormatScheme, failures are logged and swallowed, leaving objectDefaults
			// partly built.
			LOGGER.log(Level.INFO, new StringBuilder().append("CONVERSION_EXCEPTION::: Exception in createObjectDefaults of POIDocumentThemeProperties ").append(e).toString());
		}

	}
	
}

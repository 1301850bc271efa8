/*
 * Records which parts of an imported Word document the converter can only partly reproduce, as one
 * JSON record per element in a JSONArray kept on the instance. Each public check inspects one kind
 * of element: a section, a paragraph, a list level text format, a VML shape or text box, a
 * DrawingML image or a table. It collects issue objects built by constructUnsupportedFeatureJSON
 * and appends a record with featureName, imp_id and props only when at least one issue was found.
 * Issue texts are grouped into a roadmap list and an unsupported list, which decide each issue's
 * issueType. Records accumulate in call order for the life of the object and are read back with
 * getUnSupportedFeatureInfo; checkUnsupportedParagraphListProps can instead merge into a record
 * added earlier for the same id.
 */
package com.zoho.writer.lib.conversion.util;

import com.microsoft.schemas.office.word.CTWrap;
import com.microsoft.schemas.office.word.STWrapType;
import com.microsoft.schemas.vml.CTShape;
import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.ConvertUtil;
import com.zoho.writer.lib.conversion.poi.utils.PoiConversionConstants;
import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;
import com.zoho.writer.lib.conversion.poi.utils.PoiUtil;
import com.zoho.writer.lib.conversion.poi.zimport.ZWImage;
import com.zoho.writer.lib.conversion.poi.zimport.ZWShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.json.JSONArray;
import org.json.JSONObject;
import org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTAnchor;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTInline;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTPosH;
import org.openxmlformats.schemas.drawingml.x2006.wordprocessingDrawing.CTPosV;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSpacing;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STSectionMark;

public class ConversionUnsupportedFeatureInfo {
	
	private PoiSettings poiSettings = null;

	public ConversionUnsupportedFeatureInfo (PoiSettings psetting){
		this.poiSettings = psetting;
	}
	
	
	private static final Logger LOGGER = Logger.getLogger(ConversionUnsupportedFeatureInfo.class.getName());

	/**
	 * Shared output of every check. Each element is a record whose props array holds issue objects
	 * with an issue key and, when the text is in one of the two lists, an issueType key.
	 */
	public JSONArray unsupportedInfo = new JSONArray();
	/**
	 * Feature names written as featureName; IMAGE, SHAPE and TEXTBOX also serve as the context
	 * prefix of wrap and positioning issue texts.
	 */
	public static final String IMAGE = "Image";
	public static final String SHAPE = "Shape";
	public static final String TEXTBOX = "Textbox";
	public static final String PARAGRAPH = "Paragraph";
	public static final String TABLE = "Table";
	public static final String RUN =  "Run";
	public static final String LIST = "List";
	public static final String GROUP_SHAPE = "Group Shape";
	public static final String SECTION = "Section";

	/**
	 * Keys of a record and of each issue object inside its props array.
	 */
	public static final String UNSUPPORTED_PROPS = "props"; 
	public static final String ISSUE = "issue"; 
	public static final String ISSUE_TYPE = "issueType"; 
	public static final String FEATURE_NAME = "featureName";
	
	/**
	 * Values of issueType; an issue whose text is in neither list gets no issueType key at all.
	 */
	public static final String ROAD_MAP = "In Roadmap";
	public static final String UNSUPPORTED = "Unsupported";
	
	/**
	 * Builds context-prefixed issue texts, and the alias strings below pick a constant through
	 * valueOf. Only the matching override returns text: wrap answers getContextualWrapIssue and
	 * positioning answers getContextualPositionIssue, while the crossed calls fall through to the
	 * base methods and return null.
	 */
	public enum IMAGE_SHAPE_TEXTBOX{
		/**
		 * Example: wrap.getContextualWrapIssue("Image") gives "Image wrap", which is listed in
		 * ROAD_MAP_ISSUES.
		 */
		wrap("wrap"){
			public String getContextualWrapIssue(String context) {
				return context+" "+this.getIssueSufix();
			}
		},
		positioning("positioning"){
			public String getContextualPositionIssue(String context) {
				return context+" "+this.getIssueSufix();
			}	
		};
		
		private String issueSufix;
		
		private IMAGE_SHAPE_TEXTBOX(String issue) {
			this.issueSufix = issue;
		}
		
		public String getIssueSufix() {
			return issueSufix;
		}
		
		/**
		 * Default for the constant that does not override it; a null text matches neither
		 * classification list in constructUnsupportedFeatureJSON.
		 */
		public String getContextualWrapIssue(String context) {
			return null;
		}
		
		public String getContextualPositionIssue(String context) {
			return null;
		}
	}
	
	/**
	 * Issue texts classed as In Roadmap. The six built entries are Image, Shape and Textbox each
	 * followed by wrap or positioning, so they match texts the enum produces for those contexts.
	 * Constants named here are declared further down, and their values are still used because they
	 * are constant String expressions, which Java inlines.
	 */
	public static final List<String> ROAD_MAP_ISSUES = new ArrayList<String>(11) {{
	    add(IMAGE_SHAPE_TEXTBOX.wrap.getContextualWrapIssue(IMAGE));
	    add(IMAGE_SHAPE_TEXTBOX.positioning.getContextualPositionIssue(IMAGE));
	    add(IMAGE_SHAPE_TEXTBOX.wrap.getContextualWrapIssue(SHAPE));
	    add(IMAGE_SHAPE_TEXTBOX.positioning.getContextualPositionIssue(SHAPE));
	    add(IMAGE_SHAPE_TEXTBOX.wrap.getContextualWrapIssue(TEXTBOX));
	    add(IMAGE_SHAPE_TEXTBOX.positioning.getContextualPositionIssue(TEXTBOX));
	    add(AUTO_SPACE_AFTER);
	    add(AUTO_SPACE_BEFORE);
	    add(UNDERLINE_FOR_TAB);
	    add(WEB_FONT_FAMILY);
	    add(GROUP_SHAPE_TO_IMAGE);
	}};
	
	/**
	 * Issue texts classed as Unsupported; consulted only when a text is not in ROAD_MAP_ISSUES.
	 */
	public static final List<String> UNSUPPORTED_ISSUES = new ArrayList<String>(9) {{
	    add(FLOWCHART);
	    add(FREEFORM);
	    add(GRAPHIC);
	    add(CALLOUT);
	    add(FLOATING_TABLE);
	    add(ODD_PAGE_SECTION);
		add(ODD_PAGE_SECTION );
	    add(SUPPRESS_LINE_NUMBERS);
	    add(LIST_WINDINGS_SYMBOL);
	}};
	
	/**
	 * Aliases whose values must equal an enum constant name, because they are passed to
	 * IMAGE_SHAPE_TEXTBOX.valueOf, which throws IllegalArgumentException for any other string. The
	 * position and alignment aliases share one value, so both produce the same text, e.g. "Shape
	 * positioning".
	 */
	public static final String WRAP_THROUGH = "wrap";
	public static final String WRAP_TIGHT = "wrap";
	public static final String WRAP_TOP_AND_BOTTOM = "wrap";
	public static final String VERTICAL_POSITION = "positioning";
	public static final String HORIZONTAL_POSITION = "positioning";
	public static final String VERTICAL_ALIGNMENT = "positioning";
	public static final String HORIZONTAL_ALIGNMENT = "positioning";
	
	
	/**
	 * Equals the text positioning.getContextualPositionIssue(IMAGE) produces, so
	 * constructUnsupportedFeatureJSON classes it In Roadmap.
	 */
	public static final String LAYOUT_INSIDE_TABLE_CELL = "Image positioning";
	
	/**
	 * Maps a wrap name to the wrap alias; the keys match names returned by
	 * getShapeAndTextBoxWrapType. Square has no entry, so square wrapping raises no wrap issue and
	 * is the only case the placement checks examine.
	 */
	public static final HashMap<String, String> IMAGE_UNSUPPORTED_WRAPTYPE_MAP = new HashMap<String, String> ()
	{{ 
		put("tight", WRAP_TIGHT);
		put("through", WRAP_THROUGH);
		put("top and bottom", WRAP_TOP_AND_BOTTOM);
	}};
	
	/**
	 * Added when an image's description marks it as converted from a group shape; it is on the
	 * roadmap list.
	 */
	public static final String GROUP_SHAPE_TO_IMAGE = "Grouped shapes";
	
	public static final String FREEFORM = "Custom shape";
	public static final String CALLOUT = "Call out (shape)";
	public static final String FLOWCHART = "FlowChart";
	public static final String GRAPHIC = "Graphic";
	/**
	 * Each entry is searched for as a substring of a VML shape's type, so one type string can
	 * raise several issues.
	 */
	public static final List<String> UNSUPPORTED_SHAPE_TYPES = new ArrayList<String>(){{
		add(FLOWCHART);
		add(FREEFORM);
		add(GRAPHIC);
		add(CALLOUT);
	}};
	
	/**
	 * In neither classification list, so an issue with this text would carry no issueType.
	 */
	public static final String Z_INDEX = "Overlap with Other Images/Shapes";
	
	public static final String MARGIN_PLACED = "Margins affecting Positioning";
	public static final String AUTO_SPACE_BEFORE = "Auto-space (before paragraph)";
	public static final String AUTO_SPACE_AFTER = "Auto-space (after paragraph)";
	public static final String IGNORE_LIST_CASE = "Ignore List Props Case";
	public static final String SUPPRESS_LINE_NUMBERS = "Line numbering";
	public static final String SUPPRESS_AUTO_HYPENS = "Hyphernation control";
	public static final String LIST_WINDINGS_SYMBOL = "Wingdings symbols (in list)";
	public static final String UNDERLINE_FOR_TAB = "Tab underlines";
	public static final String WEB_FONT_FAMILY = "System fonts";
	
	public static final String FLOATING_TABLE = "Floating table";
	public static final String TABLE_AUTO_WIDTH = "Table resize (fit to content)";
	public static final String TABLE_CELL_SPACING = "Cell spacing";
	
	/**
	 * Same text as SUPPRESS_LINE_NUMBERS, so the section check's issue is classed Unsupported; the
	 * odd and even page texts are likewise identical.
	 */
	public static final String LINE_NUMBERS = "Line numbering";
	public static final String ODD_PAGE_SECTION = "Section break (odd/even pages)";
	public static final String EVEN_PAGE_SECTION = "Section break (odd/even pages)";
	
  
	/**
	 * Appends one record to the shared array; an exception here is logged at WARNING rather than
	 * thrown, so the calling check carries on.
	 */
	public void setUnSupportedFeatureInfo(JSONObject unsupportedFeatureJSON) {
        try {
			unsupportedInfo.put(unsupportedFeatureJSON);
        } catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in adding updating UnsupportedInfo Json for Value::{0}.Exception::{1}",new Object[] {unsupportedFeatureJSON, e});
        }
    }
  
  /* Will return the unSupportedJSONArray */
  public JSONArray getUnSupportedFeatureInfo() {
    // Returns the field itself rather than a copy, so edits through it, such as the merge in
    // checkUnsupportedParagraphListProps, change the collected records.
    return unsupportedInfo;
  }
  
  /**
   * Flags a section whose properties contain a line-numbering element; the element's presence
   * alone counts, whatever its attributes. Any exception, for example from a null sectPr, is
   * logged and no record is added.
   */
  public void checkUnsupportedSection(CTSectPr sectPr, int id) {
	  try {
		  
		  JSONArray unsupportedFeaturesArray = new JSONArray();
		  JSONObject unsupportedFeatureJSON = new JSONObject();
		  
		  // The section type falls back to next page when no type element exists.
		  STSectionMark.Enum sectionType = (sectPr.getType()!=null)?sectPr.getType().getVal():STSectionMark.NEXT_PAGE;
		  
		  // checking line numbering here..
		  if(sectPr.isSetLnNumType()) {
			  // "Line numbering" is in UNSUPPORTED_ISSUES, so this issue gets issueType
			  // Unsupported.
			  JSONObject issueJSON = constructUnsupportedFeatureJSON(LINE_NUMBERS);
			  unsupportedFeaturesArray.put(issueJSON);
		  }
		  
		  // A record is added only when something was found, so sections without issues leave
		  // nothing in the array.
		  if(unsupportedFeaturesArray.length()>0) {
			  unsupportedFeatureJSON.put(FEATURE_NAME, SECTION);
			  unsupportedFeatureJSON.put("imp_id", id);
			  unsupportedFeatureJSON.put(UNSUPPORTED_PROPS, unsupportedFeaturesArray);
				
		      setUnSupportedFeatureInfo(unsupportedFeatureJSON);
		  }
	  }catch(Exception e) {
		  LOGGER.log(Level.WARNING, "Exception in checking UnSupported Section Props. Exception::", e);
	  }
  }
	  
  /**
   * Classes an issue text by list membership, checking the roadmap list first; a text in neither
   * list yields an object with only the issue key. Example: "Image wrap" gives In Roadmap and
   * "Floating table" gives Unsupported.
   */
  private JSONObject constructUnsupportedFeatureJSON(String issue) {
	  JSONObject issueJSON = new JSONObject();
	  try {
		  issueJSON.put(ISSUE, issue);
		  if(ROAD_MAP_ISSUES.contains(issue)) {
			  issueJSON.put(ISSUE_TYPE, ROAD_MAP);
		  } else if(UNSUPPORTED_ISSUES.contains(issue)) {
			  issueJSON.put(ISSUE_TYPE, UNSUPPORTED);
		  }
	  }catch(Exception e) {
		  LOGGER.log(Level.WARNING, "Exception in constructing issueJSON for issue::{0}.Exception::{1}",new Object[] {issue, e});
	  }
	return issueJSON;
	  
  }
  
  /**
   * Checks a list level's format JSON for a Wingdings font. It attaches the issue to an earlier
   * record with the same imp_id when one exists, and otherwise adds a new Paragraph record, so
   * merging happens only if the paragraph's own record was added before this call.
   */
  public void checkUnsupportedParagraphListProps(int paraFormatId, JSONObject listPpr) {
	  try {
		  JSONArray unsupportedFeaturesArray = new JSONArray();
		  JSONObject unsupportedFeatureJSON = new JSONObject();
		  
		  // If textFormat is present but is not an object, optJSONObject returns null and the
		  // resulting exception is caught below, adding nothing.
		  if(listPpr.has("textFormat")) {
			  JSONObject listLevelRunFormat = listPpr.optJSONObject("textFormat");
			  String fontFamily = listLevelRunFormat.optString("ff");
			  // Substring match, so any family containing Wingdings, e.g. Wingdings 2, is flagged;
			  // optString yields an empty string, not null, when ff is absent.
			  if(fontFamily!=null && fontFamily.contains("Wingdings")) {
				  JSONObject issueJSON = constructUnsupportedFeatureJSON(LIST_WINDINGS_SYMBOL);
				  unsupportedFeaturesArray.put(issueJSON);
			  }
		  }
		  
		  // adding existing list props with new ones...
		  JSONArray unsupportedInfo = getUnSupportedFeatureInfo();
		  // Scans every collected record in order; the first match on imp_id wins whatever its
		  // featureName, and a record without imp_id reads as 0 through optInt.
		  for(int i=0; i< unsupportedInfo.length(); i++) {
			  JSONObject unsupportedIssue = (JSONObject)unsupportedInfo.get(i);
			  int id = unsupportedIssue.optInt("imp_id");
			  
			  if(id == paraFormatId && unsupportedFeaturesArray.length()>0) {
				  JSONArray unsupportedProps = unsupportedIssue.optJSONArray(UNSUPPORTED_PROPS);
				  // Moves the found issue into the existing props array and removes it here, so
				  // the step below sees an empty array and adds no second record. Moving only
				  // index 0 covers everything, because at most one issue is built above.
				  unsupportedProps.put(unsupportedFeaturesArray.opt(0));
				  unsupportedFeaturesArray.remove(0);
				  break;
			  }
		  }
		 
		  if(unsupportedFeaturesArray.length()>0) {
			  unsupportedFeatureJSON.put(FEATURE_NAME, PARAGRAPH);
		  	  unsupportedFeatureJSON.put("imp_id", paraFormatId);
		  	  unsupportedFeatureJSON.put(UNSUPPORTED_PROPS, unsupportedFeaturesArray);
		  	  setUnSupportedFeatureInfo(unsupportedFeatureJSON);
		  }
	  }catch(Exception e) {
		  LOGGER.log(Level.WARNING, "Exception in checking UnSupported Paragraph List Props.Exception::", e);
	  }
  }
  
  /**
   * Examines a VML shape, labelled Textbox when PoiUtil recognises it as a text box and Shape
   * otherwise; the label is both the featureName and the prefix of the wrap and positioning texts.
   * The checks run in order: unsupported shape type, wrap type, then horizontal and vertical
   * placement. A null shape adds nothing.
   */
  public void checkUnsupportedShapeProps(CTShape shape, int id) {
	  try {
		  
		  JSONArray unsupportedFeaturesArray = new JSONArray();
		  JSONObject unsupportedFeatureJSON = new JSONObject();
		  String context = SHAPE;
		  
		  if(shape!=null) {
			  
			  if(PoiUtil.isTextBoxShape(shape)) {
				  context = TEXTBOX;
				  unsupportedFeatureJSON.put(FEATURE_NAME, TEXTBOX);
			  } else {
				  unsupportedFeatureJSON.put(FEATURE_NAME, SHAPE);
			  }
			  
			  unsupportedFeatureJSON.put("imp_id", id);
			  
			  // adding unsupported shape types
			  String shapeId = shape.getId();
			  String shapeType = ZWShape.getShapeType(shapeId);
			  
			  // Types beginning with this prefix are skipped; any other type is compared with each
			  // unsupported type name by substring, so a type containing both FlowChart and
			  // Graphic adds two Unsupported issues.
			  if(!shapeType.startsWith("#_x0000_t")) {
				  UNSUPPORTED_SHAPE_TYPES.forEach(type->{
					  if(shapeType.contains(type)){
						  JSONObject issueJSON1 = constructUnsupportedFeatureJSON(type);
						  unsupportedFeaturesArray.put(issueJSON1);
					  }
				  });  
			  }
			  
			  // adding unsupported wrapType style props
			  String styles = shape.getStyle();
			  // The placement checks read the position and mso-position keys from this parsed
			  // style.
			  JSONObject shapeStyleJson = ConvertUtil.parseJson(styles);
			  List<CTWrap> wrapList = shape.getWrapList();
			  
			  // Wrap and placement are checked only when the shape has at least one wrap element.
			  if(wrapList.size()>0) {
				  long z_index = shapeStyleJson.optLong("z-index", 1);
				  String align = this.getShapeAndTextBoxWrapType(wrapList, z_index);
				  
				  // Tight, through and top-and-bottom wrapping each add an issue such as "Textbox
				  // wrap". align is then reset to square so that the placement checks, which act
				  // only on square, still run.
				  if(IMAGE_UNSUPPORTED_WRAPTYPE_MAP.containsKey(align)) {
					  String unsupportedAlignText = IMAGE_UNSUPPORTED_WRAPTYPE_MAP.get(align);
					  JSONObject issueJSON =   constructUnsupportedFeatureJSON(IMAGE_SHAPE_TEXTBOX.valueOf(unsupportedAlignText).getContextualWrapIssue(context));
					  unsupportedFeaturesArray.put(issueJSON);
					  align = "square";
				  }
				  
				  getUnsupportedShapeAndTextBoxHorizontalPosition(align, shapeStyleJson, unsupportedFeaturesArray, context);
				  getUnsupportedShapeAndTextBoxVerticalPosition(align, shapeStyleJson, unsupportedFeaturesArray, context);
			  }
			  
			  if(unsupportedFeaturesArray.length()>0) {
				  unsupportedFeatureJSON.put(UNSUPPORTED_PROPS, unsupportedFeaturesArray);
				  setUnSupportedFeatureInfo(unsupportedFeatureJSON);
			  }
		  }
	  } catch(Exception e) {
		  LOGGER.log(Level.WARNING, "Exception in checking UnSupported Shape Props.Exception::", e);
	  }
  }
  
  /**
   * Adds a positioning issue for an absolutely positioned, square-wrapped shape whose horizontal
   * reference is not column, or whose explicit horizontal alignment is something other than
   * absolute, left or right. A reference value not found in ConversionConstants.POSITIONH_MAP
   * counts as column. Example: position absolute with mso-position-horizontal center and no
   * relative key gives "Shape positioning".
   */
  private void getUnsupportedShapeAndTextBoxHorizontalPosition(String align, JSONObject shapeStyleJson, JSONArray unsupportedFeatureArray, String context) {
    if (shapeStyleJson.optString("position").equals("absolute")) {
      boolean isSquareWrapType = align.equals("square") ? true : false;
      String relativeFrom = ConversionConstants.POSITIONH_MAP.getOrDefault(shapeStyleJson.optString("mso-position-horizontal-relative"), "column");
      String alignType = shapeStyleJson.optString("mso-position-horizontal");
      if (isSquareWrapType) {
        if (!relativeFrom.equals("column")) {
           JSONObject issueJSON = constructUnsupportedFeatureJSON(IMAGE_SHAPE_TEXTBOX.valueOf(HORIZONTAL_POSITION).getContextualPositionIssue(context));
           unsupportedFeatureArray.put(issueJSON);
        } else if (shapeStyleJson.has("mso-position-horizontal") && !alignType.equals("absolute") && !alignType.equals("right") && !alignType.equals("left")) {
           JSONObject issueJSON = constructUnsupportedFeatureJSON(IMAGE_SHAPE_TEXTBOX.valueOf(HORIZONTAL_ALIGNMENT).getContextualPositionIssue(context));
           unsupportedFeatureArray.put(issueJSON);
        }
      }
    }
  }
  
  /**
   * Vertical counterpart. The reference defaults to paragraph when it is not found in
   * ConversionConstants.POSITIONV_MAP, and any explicit mso-position-vertical other than absolute
   * is flagged, with no left or right exception. Both branches give the same text, e.g. "Textbox
   * positioning".
   */
  private void getUnsupportedShapeAndTextBoxVerticalPosition(String align, JSONObject shapeStyleJson, JSONArray unsupportedFeatureArray, String context) {
    if (shapeStyleJson.optString("position").equals("absolute")) {
      boolean isSquareWrapType = align.equals("square") ? true : false;
      String relativeFrom = ConversionConstants.POSITIONV_MAP.getOrDefault(shapeStyleJson.optString("mso-position-vertical-relative"), "paragraph");
      String alignType = shapeStyleJson.optString("mso-position-vertical");
      if (isSquareWrapType) {
        if (!relativeFrom.equals("paragraph")) {
           JSONObject issueJSON = constructUnsupportedFeatureJSON(IMAGE_SHAPE_TEXTBOX.valueOf(VERTICAL_POSITION).getContextualPositionIssue(context));
           unsupportedFeatureArray.put(issueJSON);
        } else if (shapeStyleJson.has("mso-position-vertical") && !alignType.equals("absolute")) {
           JSONObject issueJSON = constructUnsupportedFeatureJSON(IMAGE_SHAPE_TEXTBOX.valueOf(VERTICAL_ALIGNMENT).getContextualPositionIssue(context));
           unsupportedFeatureArray.put(issueJSON);
        }
      }
    }
  }
  
  /**
   * Returns the name of the last recognised wrap type in the list, or an empty string when no
   * element is square, tight, through or top-and-bottom. An empty result matches neither the wrap
   * map nor square, so no wrap or placement issue follows.
   */
  private String getShapeAndTextBoxWrapType(List<CTWrap> wrapList, long z_index) {
	  String align = "";
	  for(CTWrap wrap : wrapList) {
		  STWrapType.Enum type = wrap.getType();
		  
		  if(type == STWrapType.SQUARE) {
			  align = "square";
			  continue;
		  } else if(type == STWrapType.TIGHT) {
			  align = "tight";
			  continue;
		  }else if(type == STWrapType.THROUGH) {
			  align = "through";
			  continue;
		  }else if(type == STWrapType.TOP_AND_BOTTOM) {
			  align = "top and bottom";
			  continue;
		  }
	  }
	  return align;
  }
  
  /**
   * Accepts a floating anchor or an inline drawing object; any other type adds no issues. Anchors
   * get the wrap and placement checks plus the group-shape marker check, while inline images get
   * only the marker check. An exception from any step, including the public placement helpers, is
   * logged and drops the whole image record.
   */
  public void checkUnsupportedImageProps(Object imageObj, int featureId) {
    
	  try {
		  JSONArray unsupportedFeaturesArray = new JSONArray();
		  JSONObject unsupportedFeatureJSON = new JSONObject();
		  boolean isGroupShapedImage = false;
		  
		  // adding unsupported wrapType style props
		  if(imageObj instanceof CTAnchor) {
			  CTAnchor anchor = (CTAnchor)imageObj;
			  String align = ZWImage.getImageWraptype(anchor);
			  
			  // Same wrap handling as for shapes, with the fixed context Image: tight wrapping
			  // adds "Image wrap" and align becomes square.
			  if(IMAGE_UNSUPPORTED_WRAPTYPE_MAP.containsKey(align)) {
				  String unsupportedAlignText = IMAGE_UNSUPPORTED_WRAPTYPE_MAP.get(align);
				  JSONObject issueJSON =   constructUnsupportedFeatureJSON(IMAGE_SHAPE_TEXTBOX.valueOf(unsupportedAlignText).getContextualWrapIssue(IMAGE));
				  unsupportedFeaturesArray.put(issueJSON);
				  align = "square";
			  }
			  
			  // checking whether the image was created from a group shape
			  isGroupShapedImage = isImageOriginallyGroupShape(anchor.getDocPr());			  
			  
			  // Called for every anchor, but each helper acts only when align is square.
			  getUnSupporetdImageHorizontalPosition(anchor, align, unsupportedFeaturesArray);
			  getUnSupportedImageVerticalPosition(anchor, align, unsupportedFeaturesArray);
		  } else if(imageObj instanceof CTInline) {
			  CTInline inline = (CTInline)imageObj;

			  // checking whether the image was created from a group shape
			  isGroupShapedImage = isImageOriginallyGroupShape(inline.getDocPr());
		  }
		  
		  if(isGroupShapedImage) {
			  JSONObject issueJSON = constructUnsupportedFeatureJSON(GROUP_SHAPE_TO_IMAGE);
			  unsupportedFeaturesArray.put(issueJSON);
		  }
		  
		  if(unsupportedFeaturesArray.length()>0) {
			  unsupportedFeatureJSON.put(FEATURE_NAME, IMAGE);
			  unsupportedFeatureJSON.put("imp_id", featureId);
			  unsupportedFeatureJSON.put(UNSUPPORTED_PROPS, unsupportedFeaturesArray);
			  setUnSupportedFeatureInfo(unsupportedFeatureJSON);
		  }
	  }catch(Exception e) {
		  LOGGER.log(Level.WARNING, "Exception in checking UnSupported Props for Image. Exception::", e);
	  }
  }
  
  /**
   * True only when the drawing's description is exactly Group Shape To Image; a missing docPr or
   * description gives false.
   */
  private boolean isImageOriginallyGroupShape(CTNonVisualDrawingProps docPr) {
	  if(docPr!=null && docPr.isSetDescr()) {
		  String description = docPr.getDescr();
		  return description.equals("Group Shape To Image");
	  }
	  return false;
  }
  
  
  /**
   * Flags automatic spacing after and before a paragraph when the attribute is set and
   * PoiUtil.getBooleanVal reads it as true. Each adds its own roadmap issue, so one paragraph can
   * carry two, and a paragraph without properties or spacing adds nothing.
   */
  public void checkUnsupportedParaProps(CTP ctParagraph, int featureId) {
	  try {
	  	  JSONArray unsupportedFeaturesArray = new JSONArray();
		  JSONObject unsupportedFeatureJSON = new JSONObject();
		  
		  CTPPr paraProp = ctParagraph.getPPr();
		  if(paraProp!=null && paraProp.isSetSpacing()) {
			  CTSpacing spacing = paraProp.getSpacing();
			  if(spacing.isSetAfterAutospacing() && PoiUtil.getBooleanVal(spacing.xgetAfterAutospacing())) {
				  JSONObject issueJSON = constructUnsupportedFeatureJSON(AUTO_SPACE_AFTER);
				  unsupportedFeaturesArray.put(issueJSON);
			  }
			  if(spacing.isSetBeforeAutospacing() && PoiUtil.getBooleanVal(spacing.xgetBeforeAutospacing())) {
				  JSONObject issueJSON = constructUnsupportedFeatureJSON(AUTO_SPACE_BEFORE);
				  unsupportedFeaturesArray.put(issueJSON);
			  }
		  }
		  
		  if(unsupportedFeaturesArray.length()>0) {
			  unsupportedFeatureJSON.put(FEATURE_NAME, PARAGRAPH);
			  unsupportedFeatureJSON.put("imp_id", featureId);
			  unsupportedFeatureJSON.put(UNSUPPORTED_PROPS, unsupportedFeaturesArray);
			  setUnSupportedFeatureInfo(unsupportedFeatureJSON);
		  }
	  }catch(Exception e) {
		  LOGGER.log(Level.WARNING, "Exception in checking UnSupported Props for Paragraph. Exception::",e);
	  }
  }
  
  /**
   * Treats a table as floating when its positioning properties set any X or Y offset or its named
   * position, and adds the Unsupported issue "Floating table". Without a tblPr element, getTblPr
   * returns null and the resulting exception is caught and logged.
   */
  public void checkUnsupportedTableProps(XWPFTable table, int featureId) {
	  try {
		  JSONArray unsupportedFeaturesArray = new JSONArray();
		  JSONObject unsupportedFeatureJSON = new JSONObject();
		  
		  CTTblPr tablePr = table.getCTTbl().getTblPr();
		  if(tablePr.isSetTblpPr()) {
			  CTTblPPr tableParaProps = tablePr.getTblpPr();
			  // checking for floating table props here...
			  if(tableParaProps.isSetTblpX() || tableParaProps.isSetTblpXSpec() || tableParaProps.isSetTblpY() || tableParaProps.isSetTblpYSpec()) {
				  JSONObject issueJSON = constructUnsupportedFeatureJSON(FLOATING_TABLE);
				  unsupportedFeaturesArray.put(issueJSON);
			  }
		  }
		  
		  if(unsupportedFeaturesArray.length()>0) {
			  unsupportedFeatureJSON.put(FEATURE_NAME, TABLE);
			  unsupportedFeatureJSON.put("imp_id", featureId);
			  unsupportedFeatureJSON.put(UNSUPPORTED_PROPS, unsupportedFeaturesArray);
			  setUnSupportedFeatureInfo(unsupportedFeatureJSON);
		  }
	  }catch(Exception e) {
		  LOGGER.log(Level.WARNING, "Exception in checking UnSupported Table Props. Exception::", e);
	  }
  }
  
  /**
   * Acts only when align is square. A vertical reference other than paragraph is flagged, and with
   * a paragraph reference any set align value is flagged, both as "Image positioning". There is no
   * try block here, so an exception, for example from a reference missing from
   * PoiConversionConstants.POSITIONV_MAP, reaches the caller.
   */
  public void getUnSupportedImageVerticalPosition(CTAnchor anchor, String align,
			JSONArray unsupportedFeatureArray) {
	    boolean isSquareWrapType = align.equals("square") ? true : false;
	    CTPosV positionV = anchor.getPositionV();
	    String relativeFrom = PoiConversionConstants.POSITIONV_MAP.get(positionV.getRelativeFrom());
	    if(isSquareWrapType) {
	      if(!relativeFrom.equals("paragraph")) {
	    	  String issue = IMAGE_SHAPE_TEXTBOX.valueOf(VERTICAL_POSITION).getContextualPositionIssue(IMAGE);
	    	  JSONObject issueJSON = constructUnsupportedFeatureJSON(issue);
	    	  unsupportedFeatureArray.put(issueJSON);
	      } else if(positionV.isSetAlign()) {
	        positionV.getAlign().toString();
	        String issue = IMAGE_SHAPE_TEXTBOX.valueOf(VERTICAL_POSITION).getContextualPositionIssue(IMAGE);
	        JSONObject issueJSON = constructUnsupportedFeatureJSON(issue);
	        unsupportedFeatureArray.put(issueJSON);
	      }
	    }
	  }
  
  /**
   * Horizontal counterpart: a reference other than column is flagged, and with a column reference
   * a set align value is flagged unless its schema string is left or right. Example: a column
   * reference with align center gives "Image positioning".
   */
  public void getUnSupporetdImageHorizontalPosition(CTAnchor anchor, String align,
			JSONArray unsupportedFeatureArray) {
	    boolean isSquareWrapType = align.equals("square") ? true : false;
	    CTPosH positionH = anchor.getPositionH();
	    String relativeFrom = PoiConversionConstants.POSITIONH_MAP.get(positionH.getRelativeFrom());
	    if(isSquareWrapType) {
	      if(!relativeFrom.equals("column")) {
	        String issue = IMAGE_SHAPE_TEXTBOX.valueOf(HORIZONTAL_POSITION).getContextualPositionIssue(IMAGE);
	    	JSONObject issueJSON = constructUnsupportedFeatureJSON(issue);
	        unsupportedFeatureArray.put(issueJSON);
	      } else if(positionH.isSetAlign()) {
	        String alignValue = positionH.getAlign().toString();
	        if(!alignValue.equals("right") && !alignValue.equals("left")) {
	          String issue = IMAGE_SHAPE_TEXTBOX.valueOf(HORIZONTAL_ALIGNMENT).getContextualPositionIssue(IMAGE);
	          JSONObject issueJSON = constructUnsupportedFeatureJSON(issue);
	          unsupportedFeatureArray.put(issueJSON);
	        }
	      }
	    }
	  }
  
  
  /**
   * Follows the record layout of the other checks, with featureName Group Shape and the given
   * imp_id.
   */
  public void checkUnsupportedGroupShapeProps(int id) {
	  try {
		  JSONArray unsupportedFeatureArray = new JSONArray();
		  JSONObject unsupportedFeatureJSON = new JSONObject();
		  
		  if(unsupportedFeatureArray.length()>0) {
			  unsupportedFeatureJSON.put(FEATURE_NAME, GROUP_SHAPE);
			  unsupportedFeatureJSON.put("imp_id", id);
			  unsupportedFeatureJSON.put(UNSUPPORTED_PROPS, unsupportedFeatureArray);
			  setUnSupportedFeatureInfo(unsupportedFeatureJSON);
		  }
	  }catch(Exception e) {
		  LOGGER.log(Level.WARNING, "Exception in checking UnSupported Props for Group Shape.Exception::", e);
	  }
  }

}

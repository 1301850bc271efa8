/*
 * Keeps every paragraph setting in one JSONObject, styles, under short keys such as "al", "ml" or
 * "tps", and both constructors set "type" to "paragraph". Setters write into that object, and
 * getters read it back with a default of 0, false or null when the key is absent. Indents are
 * stored as text with an "in" suffix and spacing with a "pt" suffix, which the getters strip
 * before parsing. Tabs, list data, shading and borders use helper state kept beside the map: a tab
 * array and a reusable tab template, a list object, and Shading and BorderCollections objects that
 * are created on first use. getParaStyle hands out the live map, so callers see and change the
 * same object the setters fill.
 */
package com.zoho.writer.conversion.sdk;

import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTCnf;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTextAlignment;

/** Class used for getting and setting Paragraph properties  */
public class ParaProperties {
  /**
   * Single store for all settings. getParaStyle returns this same object and setParaStyle replaces
   * it, so every setter writes into whatever object is current.
   */
  private JSONObject styles = new JSONObject();

  /**
   * Template reused by addTab for every tab. Each call overwrites its keys and stores a copy, so
   * the stored entries never share this object.
   */
  private JSONObject tabStyle = null;

  /**
   * Kept as the same array that addTab and setTab place under "tps", so later additions show up in
   * styles without another put. removeAllTabs swaps in a fresh array.
   */
  private JSONArray tabs = new JSONArray();

  private BorderCollections border = null;

  private Shading shading = null;

  /**
   * Shared by setListLevel and setListId, so both keys build up in one object, which is stored as
   * "ls_data".
   */
  JSONObject list = null;

  private static final Logger LOGGER = Logger.getLogger(ParaProperties.class.getName());

  public ParaProperties() {
    try {
      this.styles.put("type", "paragraph");
    } catch (Exception e) {}
  }

  /**
   * The given object is used, not copied, so its "type" is overwritten and later setters change
   * the caller's object. Null falls back to the empty map.
   */
  public ParaProperties(JSONObject val) {
    try {
      if (val != null) {
        this.styles = val;
        this.styles.put("type", "paragraph");
      } else {
        this.styles.put("type", "paragraph");
      }
    } catch (Exception e) {}
  }

  /**
   * org.json rejects NaN and infinite doubles with a JSONException. Here that exception is logged,
   * and any earlier "fli" stays in place.
   */
  public void setFLIValue(double val) {
    try {
      this.styles.put("fli", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setting FLI Value :::: ", e);
    }
  }

  /**
   * optDouble yields NaN when the stored value is not numeric, for example a non-numeric string
   * loaded through the constructor.
   */
  public double getFLIValue() {
    if (this.styles.has("fli")) {
      return this.styles.optDouble("fli");
    }
    return 0;
  }

  /**
   * The enum's numeric value is stored, not the enum itself. A null argument throws instead of
   * leaving the key unset.
   */
  public void setAlignment(BuilderConstants.PARAGRAPH_ALIGNMENT val) {
    if (val != null) {
      try {
        this.styles.put("al", val.getValue());
      } catch (Exception ex) {}
    } else {
      throw new ArithmeticException("alignment value cannot be null");
    }
  }

  /**
   * optInt returns 0 for a value it cannot convert, the same result as an absent key.
   */
  public int getParaAlignment() {
    if (this.styles.has("al")) {
      int val = 0;
      try {
        val = this.styles.optInt("al");
      } catch (Exception ex) {}
      return val;
    }
    return 0;
  }

  public void setTextAlignment(STTextAlignment.Enum val) {
    try {
      this.styles.put("ts_al", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setting text alignment :::: ", e);
    }
  }

  /**
   * setTextAlignment stores the enum object as-is, so the cast works for values set there. A
   * string value from parsed JSON fails the cast; that failure is swallowed and the method returns
   * null.
   */
  public STTextAlignment.Enum getTextAlignment() {
    STTextAlignment.Enum val = null;
    try {
      if (this.styles.has("ts_al")) {
        val = (STTextAlignment.Enum) this.styles.get("ts_al");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setParaStyleFormat(BuilderConstants.STYLE_FORMAT val) {
    if (val != null) {
      try {
        this.styles.put("ps_type", val.getString());
      } catch (Exception e) {
        LOGGER.log(Level.INFO, "Error in setting text alignment :::: ", e);
      }
    } else {
      throw new NullPointerException("Para Style Format value cannot be null");
    }
  }

  public String getParaStyleFormat() {
    if (this.styles.has("ps_type")) {
      return this.styles.optString("ps_type");
    }
    return null;
  }

  public void setHeadingStyle(int val) {
    try {
      this.styles.put("hd", val);
    } catch (Exception e) {
      throw new ArithmeticException("Heading Style value is not possible");
    }
  }

  public int getHeadingStyle() {
    if (this.styles.has("hd")) {
      return this.styles.optInt("hd");
    }
    return 0;
  }

  /**
   * Stored as text with an inch suffix: 1.5 becomes "1.5in" and 2 becomes "2.0in". getLeftIndent
   * reverses this.
   */
  public void setLeftIndent(double val) {
    try {
      this.styles.put("ml", val + "in");
    } catch (Exception e) {
      try {
        this.styles.put("ml", "0in");
      } catch (Exception ex) {}
      LOGGER.log(Level.INFO, "Error in setLeftIndent :::: ", e);
    }
  }

  /**
   * Strips "in" and parses, so "1.5in" gives 1.5. A value written with another unit, such as
   * "12pt", makes parseDouble throw NumberFormatException, which is not caught here.
   */
  public double getLeftIndent() {
    if (this.styles.has("ml")) {
      return Double.parseDouble(this.styles.optString("ml").replace("in", ""));
    }

    return 0;
  }

  public void setFirstLineIndent(double val) {
    try {
      this.styles.put("ti", val + "in");
    } catch (Exception e) {
      try {
        this.styles.put("ti", "0in");
      } catch (Exception ex) {}

      LOGGER.log(Level.INFO, "Error in setFirstLineIndent :::: ", e);
    }
  }

  public double getFirstLineIndent() {
    if (this.styles.has("ti")) {
      return Double.parseDouble(this.styles.optString("ti").replace("in", ""));
    }
    return 0;
  }

  public void setLeftPadding(double val) {
    try {
      this.styles.put("pl", val + "in");
    } catch (Exception e) {
      try {
        this.styles.put("pl", val + "in");
      } catch (Exception ex) {}

      LOGGER.log(Level.INFO, "Error in setLeftPadding :::: ", e);
    }
  }

  public double getLeftPadding() {
    if (this.styles.has("pl")) {
      return Double.parseDouble(this.styles.optString("pl").replace("in", ""));
    }
    return 0;
  }

  public void setRightIndent(double val) {
    try {
      this.styles.put("mr", val + "in");
    } catch (Exception e) {
      try {
        this.styles.put("mr", "0in");
      } catch (Exception ex) {}

      LOGGER.log(Level.INFO, "Error in setRightIndent :::: ", e);
    }
  }

  public double getRightIndent() {
    if (this.styles.has("mr")) {
      return Double.parseDouble(this.styles.optString("mr").replace("in", ""));
    }
    return 0;
  }

  /**
   * Stored as a plain number, unlike the indents. A NaN or infinite value makes put throw, and the
   * fallback then stores 0.
   */
  public void setLineSpacing(double val) {
    try {
      this.styles.put("ls", val);
    } catch (Exception e) {
      try {
        this.styles.put("ls", 0);
      } catch (Exception ex) {}

      LOGGER.log(Level.INFO, "Error in setLineSpacing :::: ", e);
    }
  }

  public double getLineSpacing() {
    if (this.styles.has("ls")) {
      return this.styles.optDouble("ls");
    }
    return 0;
  }

  /**
   * setLeftToRight and setRightToLeft share the "dir" key, so the later call wins.
   * getTextDirection returns null until either one is called.
   */
  public void setLeftToRight() {
    try {
      this.styles.put("dir", "ltr");
    } catch (Exception e) {}
  }

  public void setRightToLeft() {
    try {
      this.styles.put("dir", "rtl");
    } catch (Exception e) {}
  }

  public String getTextDirection() {
    if (this.styles.has("dir")) {
      return this.styles.optString("dir");
    }
    return null;
  }

  /**
   * Stored in points with a "pt" suffix, so 6 becomes "6.0pt". The getter strips the suffix before
   * parsing.
   */
  public void setParaSpacingBefore(double val) {
    try {
      this.styles.put("sb", val + "pt");
    } catch (Exception e) {
      try {
        this.styles.put("sb", "0pt");
      } catch (Exception ex) {}

      LOGGER.log(Level.INFO, "Error in setParaSpacingBefore :::: ", e);
    }
  }

  public double getParaSpacingBefore() {
    if (this.styles.has("sb")) {
      return Double.parseDouble(this.styles.optString("sb").replace("pt", ""));
    }
    return 0;
  }

  public void setParaSpacingAfter(double val) {
    try {
      this.styles.put("sa", val + "pt");
    } catch (Exception e) {
      try {
        this.styles.put("sa", "0pt");
      } catch (Exception ex) {}

      LOGGER.log(Level.INFO, "Error in setParaSpacingAfter :::: ", e);
    }
  }

  public double getParaSpacingAfter() {
    if (this.styles.has("sa")) {
      return Double.parseDouble(this.styles.optString("sa").replace("pt", ""));
    }
    return 0;
  }

  /**
   * Stored as a Boolean. The getter's optBoolean also accepts the strings "true" and "false" and
   * treats anything else as false.
   */
  public void setPageBreakBefore(boolean val) {
    try {
      this.styles.put("en_pb", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setting text alignment :::: ", e);
    }
  }

  public boolean getPageBreakBefore() {
    if (this.styles.has("en_pb")) {
      return this.styles.optBoolean("en_pb");
    }
    return false;
  }

  public void setKeepLinesTogether(boolean val) {
    try {
      this.styles.put("en_bl", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setting text alignment :::: ", e);
    }
  }

  public boolean getKeepLinesTogether() {
    if (this.styles.has("en_bl")) {
      return this.styles.optBoolean("en_bl");
    }
    return false;
  }

  public void setKeepWithNext(boolean val) {
    try {
      this.styles.put("en_kn", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setting text alignment :::: ", e);
    }
  }

  public boolean getKeepWithNext() {
    if (this.styles.has("en_kn")) {
      return this.styles.optBoolean("en_kn");
    }
    return false;
  }

  public void setWidowControl(boolean val) {
    try {
      this.styles.put("en_wo", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setting text alignment :::: ", e);
    }
  }

  public boolean getWidowControl() {
    if (this.styles.has("en_wo")) {
      return this.styles.optBoolean("en_wo");
    }
    return false;
  }

  /**
   * The BigInteger object is stored as-is. getOutline casts it back and returns null if the value
   * has another type, such as an Integer from parsed JSON.
   */
  public void setOutline(BigInteger val) {
    try {
      this.styles.put("ps_ol", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setOutline :::: ", e);
    }
  }

  public BigInteger getOutline() {
    BigInteger val = null;
    try {
      if (this.styles.has("ps_ol")) {
        val = (BigInteger) this.styles.get("ps_ol");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setTextStyle(JSONObject val) {
    try {
      this.styles.put("ts", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setTextStyle :::: ", e);
    }
  }

  public JSONObject getTextStyle(JSONObject val) {
    if (this.styles.has("ts")) {
      return this.styles.optJSONObject("ts");
    }
    return null;
  }

  /**
   * Returns the live array that is also stored under "tps", so changes to it alter the paragraph's
   * tabs.
   */
  public JSONArray getTabs() {
    return this.tabs;
  }

  /**
   * Each tab gets an id equal to the number of tabs before it, so three calls give ids "0", "1"
   * and "2". The point is stored in inches, so 0.5 becomes "0.5in". A null leader or alignment
   * throws inside the try; the exception is logged and no tab is added.
   */
  public void addTab(BuilderConstants.TAB_LEADER leader, BuilderConstants.TAB_ALIGNMENT alignment, double point) {
    try {
      // setTab can leave tabs null, so the array is recreated before use.
      if (this.tabs == null) {
        this.tabs = new JSONArray();
      }
      if (this.tabStyle == null) {
        this.tabStyle = new JSONObject();
      }

      if (leader != null) {
        this.tabStyle.put("leader", leader.getValue());
      } else {
        throw new NullPointerException("tab leader value cannot be null");
      }

      if (alignment != null) {
        this.tabStyle.put("align", alignment.getValue());
      } else {
        throw new NullPointerException("tab alignment value cannot be null");
      }

      this.tabStyle.put("point", point + "in");
      this.tabStyle.put("id", this.tabs.length() + "");
      // Round-tripping through toString stores an independent copy, so the next call's changes to
      // tabStyle leave earlier entries untouched.
      this.tabs.put(new JSONObject(this.tabStyle.toString()));
      // Putting the array again restores "tps" after removeAllTabs has removed it.
      this.styles.put("tps", this.tabs);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in addTab :::: ", e);
    }
  }

  /**
   * The given array becomes the backing array. org.json's put with a null value removes "tps", and
   * addTab then starts a new array.
   */
  public void setTab(JSONArray val) {
    try {
      this.tabs = val;
      this.styles.put("tps", this.tabs);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setTab :::: ", e);
    }
  }

  /**
   * The "tps" key is removed and the tabs array is replaced with an empty one, so a later addTab
   * starts again from id "0".
   */
  public void removeAllTabs() {
    this.tabs = new JSONArray();
    if (this.styles.has("tps")) {
      this.styles.remove("tps");
    }
  }

  /**
   * Created once, over the styles object that is current at the first call. Call setParaStyle
   * before this if shading should go into the replacement object, because a later replacement does
   * not reach the cached Shading.
   */
  public Shading getShading() {
    if (this.shading == null) {
      this.shading = new Shading(this.styles);
    }

    return this.shading;
  }

  /**
   * The enum's string form is stored. Null throws instead of clearing the key.
   */
  public void setLineRule(BuilderConstants.LINE_RULE val) {
    if (val != null) {
      try {
        this.styles.put("lineRule", val.getString());
      } catch (Exception ex) {}
    } else {
      throw new NullPointerException("Line Rule value cannot be null");
    }
  }

  public String getLineRule() {
    if (this.styles.has("lineRule")) {
      return this.styles.optString("lineRule");
    }
    return null;
  }

  /**
   * Every call stores the border's JSON under "borders" again, so after removeParaBorder a later
   * getBorder puts the same borders back.
   */
  public BorderCollections getBorder() {
    if (this.border == null) {
      this.border = new BorderCollections();
    }
    try {
      this.styles.put("borders", this.border.getBorderJSON());
    } catch (Exception ex) {}

    return this.border;
  }

  public void removeParaBorder() {
    if (this.styles.has("borders")) {
      this.styles.remove("borders");
    }
  }

  /**
   * Stored as a plain number under "sbl", not as a "pt" string. The matching after-value uses the
   * key "spaceAfterLines".
   */
  public void setBeforeLines(double val) {
    try {
      this.styles.put("sbl", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setBeforeLines :::: ", e);
    }
  }

  public double getBeforeLines() {
    double val = 0;
    if (this.styles.has("sbl")) {
      val = this.styles.optDouble("sbl");
    }
    return val;
  }

  public void setAfterLines(double val) {
    try {
      this.styles.put("spaceAfterLines", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setAfterLines :::: ", e);
    }
  }

  public double getAfterLines() {
    if (this.styles.has("spaceAfterLines")) {
      return this.styles.optDouble("spaceAfterLines");
    }
    return 0;
  }

  public void setKinsoku(CTOnOff val) {
    try {
      this.styles.put("ps_kinsoku", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setKinsoku :::: ", e);
    }
  }

  /**
   * Returns the object stored by setKinsoku, or null when the key is absent or holds another type.
   * The other CTOnOff getters follow the same rule.
   */
  public CTOnOff getKinsoku() {
    CTOnOff val = null;
    try {
      if (this.styles.has("ps_kinsoku")) {
        val = (CTOnOff) this.styles.get("ps_kinsoku");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setCnfStyle(CTCnf val) {
    try {
      this.styles.put("ps_cnfStyl", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setCnfStyle :::: ", e);
    }
  }

  public CTCnf getCnfStyle() {
    CTCnf val = null;
    try {
      if (this.styles.has("ps_cnfStyl")) {
        val = (CTCnf) this.styles.get("ps_cnfStyl");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setContextualSpacing(boolean val) {
    try {
      this.styles.put("isContextualSpacing", val);
    } catch (Exception ex) {}
  }

  /**
   * Reads "l" from the "ls_data" object. A missing "l" gives 0, and so does a missing "ls_data".
   */
  public int getListLevel() {
    if (this.styles.has("ls_data")) {
      JSONObject list = this.styles.optJSONObject("ls_data");
      return list.optInt("l");
    }
    return 0;
  }

  public JSONObject getListData() {
    if (this.styles.has("ls_data")) {
      return this.styles.optJSONObject("ls_data");
    }
    return null;
  }

  public boolean getContextualSpacing() {
    if (this.styles.has("isContextualSpacing")) {
      return this.styles.optBoolean("isContextualSpacing");
    }
    return false;
  }

  public void setMirrorIndents(CTOnOff val) {
    try {
      this.styles.put("mirror_indent", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setMirrorIndents :::: ", e);
    }
  }

  public CTOnOff getMirrorIndents() {
    CTOnOff val = null;
    try {
      if (this.styles.has("mirror_indent")) {
        val = (CTOnOff) this.styles.get("mirror_indent");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setTopLinePunct(CTOnOff val) {
    try {
      this.styles.put("ps_topLinePunt", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setTopLinePunct :::: ", e);
    }
  }

  public CTOnOff getTopLinePunct() {
    CTOnOff val = null;
    try {
      if (this.styles.has("ps_topLinePunt")) {
        val = (CTOnOff) this.styles.get("ps_topLinePunt");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setWordWrap(CTOnOff val) {
    try {
      this.styles.put("ps_wordwrap", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setWordWrap :::: ", e);
    }
  }

  public CTOnOff getWordWrap() {
    CTOnOff val = null;
    try {
      if (this.styles.has("ps_wordwrap")) {
        val = (CTOnOff) this.styles.get("ps_wordwrap");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setPatStyle(STShd.Enum patStyle) {
    try {
      this.styles.put("ps_patstyle", patStyle);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setPatStyle :::: ", e);
    }
  }

  public STShd.Enum getpatStyle() {
    STShd.Enum val = null;
    try {
      if (this.styles.has("ps_patstyle")) {
        val = (STShd.Enum) this.styles.get("ps_patstyle");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setPatColor(Object val) {
    try {
      this.styles.put("ps_patcolor", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setPatColor :::: ", e);
    }
  }

  public Object getPatColor() {
    Object val = null;
    try {
      if (this.styles.has("ps_patcolor")) {
        val = this.styles.get("ps_patcolor");
      }
    } catch (Exception ex) {}
    return val;
  }

  public void setAutoSpaceBefore(boolean val) {
    try {
      this.styles.put("AUTOSB", val);
    } catch (Exception ex) {}
  }

  public boolean getAutoSpaceBefore() {
    if (this.styles.has("AUTOSB")) {
      return this.styles.optBoolean("AUTOSB");
    }
    return false;
  }

  public void setAutoSpaceAfter(boolean val) {
    try {
      this.styles.put("AUTOSA", val);
    } catch (Exception ex) {}
  }

  public boolean getAutoSpaceAfter() {
    if (this.styles.has("AUTOSA")) {
      return this.styles.optBoolean("AUTOSA");
    }
    return false;
  }

  public void setSuppressAutoHyphens(boolean val) {
    try {
      this.styles.put("supressAutoHyphens", val);
    } catch (Exception ex) {}
  }

  public boolean getSuppressAutoHyphens() {
    if (this.styles.has("supressAutoHyphens")) {
      return this.styles.optBoolean("supressAutoHyphens");
    }
    return false;
  }

  public void setSuppressLineNumbers(boolean val) {
    try {
      this.styles.put("supressLineNumbers", val);
    } catch (Exception ex) {}
  }

  public boolean getSuppressLineNumbers() {
    if (this.styles.has("supressLineNumbers")) {
      return this.styles.optBoolean("supressLineNumbers");
    }
    return false;
  }

  public void setSuppressOverlap(boolean val) {
    try {
      this.styles.put("supressOverLap", val);
    } catch (Exception ex) {}
  }

  public boolean getSuppressOverlap() {
    if (this.styles.has("supressOverLap")) {
      return this.styles.optBoolean("supressOverLap");
    }
    return false;
  }

  /**
   * Marks the paragraph's style format as LIST before storing the list object, so every list
   * setter also sets "ps_type".
   */
  private void setListData(JSONObject val) {
    try {
      this.setParaStyleFormat(BuilderConstants.STYLE_FORMAT.LIST);
      this.styles.put("ls_data", val);
    } catch (Exception e) {
      LOGGER.log(Level.INFO, "Error in setListData :::: ", e);
    }
  }

  /**
   * Mutates the shared list object, so an id set earlier is kept: setListId(3) followed by
   * setListLevel(1) stores {"id":3,"l":1}.
   */
  public void setListLevel(int l) {
    try {
      if (list == null) {
        list = new JSONObject();
      }
      list.put("l", l);
      this.setListData(list);
    } catch (Exception ex) {}
  }

  public void setListId(int id) {
    try {
      if (list == null) {
        list = new JSONObject();
      }
      list.put("id", id);
      this.setListData(list);
    } catch (Exception ex) {}
  }

  /**
   * Replaces the whole map without adding "type". The tab array, list object, Shading and border
   * fields are not reset and keep referring to their earlier state.
   */
  public void setParaStyle(JSONObject val) {
    this.styles = val;
  }

  /**
   * Returns the live map, not a copy.
   */
  public JSONObject getParaStyle() {
    return this.styles;
  }
}

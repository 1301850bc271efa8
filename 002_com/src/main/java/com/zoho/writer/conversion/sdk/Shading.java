package com.zoho.writer.conversion.sdk;

import com.zoho.writer.lib.constants.ConversionConstants;

import fr.opensagres.poi.xwpf.converter.core.Color;

import org.json.JSONObject;

/**
 *  Class used for setting shading type and theme values 
 *
 */
public class Shading {
  /**
   * This is the owner's styles object, not a copy; every setter writes "bgc" straight into it.
   */
  private JSONObject styles = null;

  private String themeName = null;

  private int shadeVal = 0;

  private int tintVal = 0;

  /**
   * Reflects only colors set through this instance; a "bgc" already in styles is never read back,
   * so a new instance starts out as not a theme color.
   */
  private String colorStr = "";

  public Shading(JSONObject styles) {
    this.styles = styles;
  }

  public void setBackGroundThemeName(BuilderConstants.THEME_COLOR theme) {
    if (theme != null) {
      this.colorStr = theme.getString();

      try {
        this.styles.put("bgc", this.colorStr);
      } catch (Exception ex) {}
    } else {
      throw new ArithmeticException("ThemeName value cannot be null");
    }
  }

  /**
   *  Set the background color for shading
   * @param color
   */
  public void setBackGroundColor(Color color) {
    this.colorStr = convertToRGBStr(color);
    try {
      this.styles.put("bgc", this.colorStr);
    } catch (Exception ex) {}
  }

  /**
   * remove the background shading
   */
  public void removeBackGroundColor() {
    // colorStr is left as it was, so a later setTint or setShade writes "bgc" again.
    if (this.styles.has("bgc")) {
      this.styles.remove("bgc");
    }
  }

  /**
   *    Get the theme name if the background color refers to one, else null
   * @return
   */
  public String getThemeName() {
    // This getter also writes: it reapplies the current tint or shade, and that rewrites "bgc".
    // Returns null for non-theme colors.
    if (this.isThemeColor()) {
      this.themeName = this.colorStr;

      if (this.isThemeTint()) {
        this.setTint(this.getTintValue());
      } else if (this.isThemeShade()) {
        this.setShade(this.getShadeValue());
      }
    }
    return this.themeName;
  }

  /**
   * To verify whether the background color refers any theme name
   * @return
   */
  public boolean isThemeColor() {
    if (this.colorStr.startsWith("zw")
        || ConversionConstants.IMPORT_EXPORT.THEMESNAMELIST.indexOf(this.colorStr) != -1
        || this.colorStr.startsWith("#accent") || this.colorStr.startsWith("#dark") || this.colorStr.startsWith("#light")) {
      return true;
    }

    return false;
  }

  /**
   * Checks Shade color is applied or not to the theme name
   * @return
   */
  public boolean isThemeShade() {
    return this.colorStr.indexOf("*") == -1 ? false : true;
  }

  /**
   * Returns the shade value, if it available
   * @return
   */
  public int getShadeValue() {
    if (this.isThemeColor()) {
      if (this.colorStr.indexOf("*") != -1) {
        // Everything after "*" must be an integer: a suffix "*25" gives 25. Without a marker the
        // last parsed value is returned, 0 at first.
        this.shadeVal = Integer.parseInt(this.colorStr.substring(this.colorStr.indexOf("*") + 1));
      }
    }
    return this.shadeVal;
  }

  /**
   * Returned the tint value, if it available
   */
  public int getTintValue() {
    if (this.isThemeColor()) {
      if (this.colorStr.indexOf("/") != -1) {
        this.tintVal = Integer.parseInt(this.colorStr.substring(this.colorStr.indexOf("/") + 1));
      }
    }
    return this.tintVal;
  }

  /**
   * Checks the tint color is applied or not to the theme name
   * @return
   */
  public boolean isThemeTint() {
    return this.colorStr.indexOf("/") != -1 ? true : false;
  }

  /**
   * set the tint value to lighten the color of theme name
   * @param val
   */
  public void setTint(int val) {
    // Clamped to 0..100, so 150 is stored as 100.
    if (val < 0) {
      val = 0;
    } else if (val > 100) {
      val = 100;
    }

    // Non-theme colors such as "rgb(...)" are left unchanged.
    if (this.isThemeColor()) {
      if (this.isThemeTint()) {
        this.colorStr = this.colorStr.substring(0, this.colorStr.indexOf("/") + 1) + val;
      } else if (this.isThemeShade()) {
        // Tint and shade are exclusive; an existing "*N" shade is replaced by "/val".
        this.colorStr = this.colorStr.replace(("*" + getShadeValue()), ("/" + val));
      } else {
        this.colorStr = this.colorStr = this.colorStr + "/" + val;
      }

      this.themeName = this.colorStr;

      try {
        this.styles.put("bgc", this.colorStr);
      } catch (Exception ex) {}
    }
  }

  /**
   * set the shading to darken the color of theme name
   * @param val
   */
  public void setShade(int val) {
    if (val < 0) {
      val = 0;
    } else if (val > 100) {
      val = 100;
    }

    if (this.isThemeColor()) {
      if (this.isThemeShade()) {
        this.colorStr = this.colorStr.substring(0, this.colorStr.indexOf("*") + 1) + val;
      } else if (this.isThemeTint()) {
        // An existing "/N" tint is replaced by "*val", keeping a single modifier.
        this.colorStr = this.colorStr.replace(("/" + getTintValue()), ("*" + val));
      } else {
        this.colorStr = this.colorStr = this.colorStr + "*" + val;
      }

      this.themeName = this.colorStr;

      try {
        this.styles.put("bgc", this.colorStr);
      } catch (Exception ex) {}
    }
  }

  /**
   * Convert color into String
   * @param color
   * @return
   */
  protected static String convertToRGBStr(Color color) {
    // A null color throws. Alpha is kept on its 0..255 scale: (255,0,0,255) gives "rgb(255,0,0)",
    // and (255,0,0,128) gives "rgba(255,0,0,128)".
    String val = null;
    if (color.getAlpha() == 255) {
      val = ("rgb(" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + ")");
    } else {
      val = ("rgba(" + color.getRed() + "," + color.getGreen() + "," + color.getBlue() + "," + color.getAlpha() + ")");
    }
    return val;
  }

  protected String getColorString() {
    if (isThemeColor()) {
      return getThemeName();
    }
    return colorStr;
  }
}

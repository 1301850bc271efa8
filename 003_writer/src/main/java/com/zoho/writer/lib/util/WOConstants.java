/*
 * Holds shared, mutable static settings for static asset hosts, version tokens and Google Drive
 * watch subscription keys. The host and version fields start with defaults but are not final, so
 * any code can reassign them at runtime, while the static_*_url and *_cdn_staticserver fields
 * start as null.
 */
package com.zoho.writer.lib.util;

import java.util.Properties;

public class WOConstants
{
  public static String jscript_VERSION = "Feb_26_2024";
  public static String commonfiles_STATIC_VERSION = "v5_2_11";

  public static String img_staticserver = "img.static.example";
  public static String js_staticserver = "js.static.example";
  public static String css_staticserver = "css.static.example";
  public static String media_staticserver = "media.static.example";
  public static String fonts_staticserver = "fonts.static.example";
  public static String webfonts_staticserver = "webfonts.static.example";
  /**
   * writerInfoProperty is the only instance field, so each WOConstants object carries its own
   * Properties, which starts as null.
   */
  public Properties writerInfoProperty = null;
  /**
   * These three final strings are fixed key names for a watch subscription's ID, resource ID and
   * expiry.
   */
  public static final String GADGET_GDRIVE_WATCH_SUBSCRIPTION_ID = "SubscriptionId";

  public static final String GADGET_GDRIVE_WATCH_SUBSCRIPTION_RID = "ResourceId";

  public static final String GADGET_GDRIVE_WATCH_SUBSCRIPTION_EXPIRY = "Expiry";
  public static String static_service_foldername = "writer3";
  public static String cdn_staticserver = "static.cdn.example";
  public static String static_cdn_url;
  public static String static_javascript_url;
  public static String static_image_url;

  public static String static_style_url;
  public static String static_webfonts_url;

  public static String static_media_url;
  public static String js_cdn_staticserver;
  public static String css_cdn_staticserver;
  public static String img_cdn_staticserver;
}

/*
 * Holds shared constants: a script version label, static-resource host names for each resource
 * type, CDN URL fields, and key names for a watch subscription's id, resource id and expiry. Only
 * the final fields are fixed; the other static fields can be reassigned at runtime.
 */
package com.zoho.writer.lib.util;

import java.util.Properties;

public class WOConstants {

	

	public static final String JSCRIPT_VERSION="Jan_29_2026";
	public static String commonfiles_STATIC_VERSION="v5_2_11";
	public static String img_staticserver="img.staticserver.example";
	public static String js_staticserver="js.staticserver.example";
	public static String css_staticserver="css.staticserver.example";
	public static String media_staticserver="media.staticserver.example";
	public static String fonts_staticserver="fonts.staticserver.example";
	public static String webfonts_staticserver="webfonts.staticserver.example";
	public static String static_service_foldername = "writer3";
	public static String cdn_staticserver = "static.cdnserver.example";
	public static String cdn_staticserver_china = "static.cdnserver-cn.example";
	/**
	 * These URL fields, and their China counterparts below, have no initializer and so are null
	 * until assigned.
	 */
	public static String static_cdn_url;
	public static String static_javascript_url;
	public static String static_image_url;
	public static String static_style_url;
	public static String static_webfonts_url;
	public static String static_media_url;
	public static String js_cdn_staticserver;
	public static String css_cdn_staticserver;
	public static String img_cdn_staticserver;
	/**
	 * This is the only instance field; each WOConstants object carries its own Properties, which
	 * is null until set.
	 */
	public Properties writerInfoProperty = null;
	public static String static_cdn_url_china;
	public static String js_cdn_staticserver_china;
	public static String css_cdn_staticserver_china;
	public static String img_cdn_staticserver_china;

	public static final String GADGET_GDRIVE_WATCH_SUBSCRIPTION_ID="SubscriptionId";
	public static final String GADGET_GDRIVE_WATCH_SUBSCRIPTION_RID="ResourceId";
	public static final String GADGET_GDRIVE_WATCH_SUBSCRIPTION_EXPIRY="Expiry";

}

package com.zoho.writer.lib.conversion.poi.zimport;

public class ZWNodeType
{
	public static final char PARAGRAPH='\n';
	public static final char TABLE='\u0010';
	public static final char ROW='\u0012';
	public static final char CELL='\u001C';
	public static final char TABLE_END='\u0011';
	public static final char FIELD_START='\u000E';
	public static final char FIELD_END='\u000F';
	public static final char SECTION='\u0003';
	public static final char IMAGE='\u0013';
	public static final char HORIZONTAL_RULE='\r';
	public static final char TOC='\uEEFE';
	public static final char FOOTNOTE = 35;
}

/*
 * Wraps an Aspose Table as a ZWNode, holding the table as both node and descendant with the
 * document type in start. The character, node format and section format methods return null, and
 * getHeaderRowCount returns zero for any table.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.Table;

@SuppressWarnings("unused") public class ZWTable extends ZWNode {
	private static final Logger LOGGER = Logger.getLogger(ZWTable.class.getName());
	
	public ZWTable(Table node, int documentType){
		super();
		this.node = node;
		this.descendant = node;
		this.start = documentType;
	}
	
	@Override
	public String getNodeChar(){
		return null;
	}

	@Override
	public JSONObject getNodeFormat(){
		return null;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}
	
	int getHeaderRowCount(Table table) {
		return 0;
	}
}

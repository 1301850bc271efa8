/*
 * Holds a rectangle's field data on top of ZWRect's position and size: a type, value, label,
 * option list, extra JSON info and a signer flag, defaulting to "Tx", single spaces, empty
 * collections and false.
 */
package com.zoho.writer.lib.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZWFillableRect extends ZWRect {
	private String type = "Tx";
	private String value = " ";
	private String label = " ";
	private List<String> options = new ArrayList<String>();
	private JSONObject additionalInfo = new JSONObject();
	private boolean isZWSignerField=false;

	public ZWFillableRect() {
		super();
		this.setPoints(new ZWPoint());
		this.setDimensions(new ZWSize());
	}

	public ZWFillableRect(ZWPoint points,ZWSize dimensions,String type,String value,String label) {
		super();
		this.setPoints(points);
		this.setDimensions(dimensions);
		this.type = type;
		this.value = value;
		this.label = label;
	}

	/**
	 * Compares position rather than testing overlap: with equal bottoms (top plus height) it
	 * returns whether this left is at or before the other's, otherwise whether this top is
	 * smaller; tops 10 and 12 with heights 5 and 3 both reach 15, so the lefts decide.
	 */
	public boolean isIntersectWith(ZWFillableRect aRect) {
		if (this.getPoints().getTop() + this.getDimensions().getHeight() 
				== aRect.getPoints().getTop() + aRect.getDimensions().getHeight()) {
			return this.getPoints().getLeft() <= aRect.getPoints().getLeft();
		}
		return this.getPoints().getTop() < aRect.getPoints().getTop();
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public List<String> getOptions() {
		return options;
	}

	/**
	 * Appends each entry to the existing list instead of replacing it, so duplicates and earlier
	 * options are kept.
	 */
	public void setOptions(List<String> options) {
		for(String obj : options) {
			this.options.add(obj);
		}
		
	}
	/**
	 * Copies through a string round trip, so later changes to the argument don't reach this field.
	 */
	public void setAdditionalInfo(JSONObject additionalInfo){
			this.additionalInfo = new JSONObject(additionalInfo.toString());
	}
	public JSONObject getAdditionalInfo(){
		return this.additionalInfo;
	}
	public void setIsZWSignerField(boolean isZWSignerField){
		this.isZWSignerField = isZWSignerField;
	}
	public boolean isZWSignerField(){
		return this.isZWSignerField;
	}

}

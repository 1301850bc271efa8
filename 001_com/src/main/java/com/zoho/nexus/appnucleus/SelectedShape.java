/*
 * Mirrors a native selection record reached through cppHandle, holding one ShapeObjectsDetails, an
 * array of parent ShapeObjectsDetails and an array of ZConnectorData. Each member is itself a
 * native object. The single detail crosses as one wrapped object. Each array crosses through a
 * helper, parentDetails or ZConnectorDatas, using nxJavaArrayToCPPObject in one direction and
 * nxCPPObjectToJavaArray in the other. WrapJObjectToCpp rebuilds a native record from the public
 * fields, and NXPopulateCPPToJObject copies the three members back, optionally freeing the native
 * record.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapespainter.ShapeObjectsDetails;
import com.zoho.nexus.shapespainter.parentDetails;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SelectedShape   {
    private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public ShapeObjectsDetails selectedShapeDetail;
	/**
	 * Parent details as a Java array; null when native code returns no list.
	 */
	public ShapeObjectsDetails[] parentShapeDetails;
	public ZConnectorData[] connector;

	public SelectedShape(NXDatatype datatype) {
			this.cppHandle = datatype.getcppHandle();
	}

	public SelectedShape(NXType nxtype) {
		this._nxtype = nxtype;
	}
	 
	public SelectedShape(){
		this.cppHandle = init_SelectedShape();
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	 
	private native long init_SelectedShape();
	
	/**
	 * Returns null for a zero pointer; otherwise it wraps the pointer in a new ShapeObjectsDetails
	 * and populates it with delete set to true before returning it.
	 */
	public ShapeObjectsDetails getselectedShapeDetail() {
		long _selectedShapeDetail = native_getselectedShapeDetail(cppHandle);
		if(_selectedShapeDetail == 0) {
			return null;
		} else {
			NXDatatype nxselectedShapeDetail = new NXDatatype(_selectedShapeDetail);
			ShapeObjectsDetails getnxselectedShapeDetail = new ShapeObjectsDetails(nxselectedShapeDetail);
			getnxselectedShapeDetail.NXPopulateCPPToJObject(true);
			return getnxselectedShapeDetail;
		}
	}
	
	private native long native_getselectedShapeDetail(long cppHandle);
	
	/**
	 * The native list pointer is wrapped in a parentDetails helper and converted with
	 * nxCPPObjectToJavaArray(true); a zero pointer gives null, not an empty array.
	 */
	public ShapeObjectsDetails[] getparentShapeDetails() {
		long _parentShapeDetails = native_getparentShapeDetails(cppHandle);
		if(_parentShapeDetails == 0) {
			return null;
		} else {
			NXDatatype nxparentShapeDetails = new NXDatatype(_parentShapeDetails);
			parentDetails getnxparentShapeDetails = new parentDetails(nxparentShapeDetails);
			return getnxparentShapeDetails.nxCPPObjectToJavaArray(true);
		}
	}
	
	private native long native_getparentShapeDetails(long cppHandle);
	
	public ZConnectorData[] getconnector() {
		long _connector = native_getconnector(cppHandle);
		if(_connector == 0) {
			return null;
		} else {
			NXDatatype nxconnector = new NXDatatype(_connector);
			ZConnectorDatas getnxconnector = new ZConnectorDatas(nxconnector);
			return getnxconnector.nxCPPObjectToJavaArray(true);
		}
	}
	
	private native long native_getconnector(long cppHandle);
	
	/**
	 * Wraps the caller's object into native memory through its WrapJObjectToCpp before reading its
	 * handle; a null argument sends 0.
	 */
	public void setselectedShapeDetail(ShapeObjectsDetails __selectedShapeDetail) {
		long __selectedShapeDetailV = 0;
		if(__selectedShapeDetail != null) {
			__selectedShapeDetail.WrapJObjectToCpp();
			__selectedShapeDetailV = __selectedShapeDetail.getcppHandle();
		}

		native_setselectedShapeDetail(cppHandle,__selectedShapeDetailV);
	}
	
	private native void native_setselectedShapeDetail(long cppHandle,long _selectedShapeDetail);
	
	/**
	 * A fresh parentDetails helper is built on every call and filled from the Java array, and
	 * native code receives that helper's handle; a null argument sends 0.
	 */
	public void setparentShapeDetails(ShapeObjectsDetails[] __parentShapeDetails) {
		long __parentShapeDetailsV = 0;
		if(__parentShapeDetails != null) {
			parentDetails __parentShapeDetailsVjs = new parentDetails();
			__parentShapeDetailsVjs.nxJavaArrayToCPPObject(__parentShapeDetails);
			__parentShapeDetailsV = __parentShapeDetailsVjs.getcppHandle();
		}

		native_setparentShapeDetails(cppHandle,__parentShapeDetailsV);
	}
	
	private native void native_setparentShapeDetails(long cppHandle,long _parentShapeDetails);
	
	public void setconnector(ZConnectorData[] __connector) {
		long __connectorV = 0;
		if(__connector != null) {
			ZConnectorDatas __connectorVjs = new ZConnectorDatas();
			__connectorVjs.nxJavaArrayToCPPObject(__connector);
			__connectorV = __connectorVjs.getcppHandle();
		}

		native_setconnector(cppHandle,__connectorV);
	}
	
	private native void native_setconnector(long cppHandle,long _connector);
	
	public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;

		cppHandle = init_SelectedShape();

		// Each null member is skipped, so the new native record keeps whatever init_SelectedShape
		// gave that member.
		if(this.selectedShapeDetail != null){
			setselectedShapeDetail(this.selectedShapeDetail);
		}
		if(this.parentShapeDetails != null){
			setparentShapeDetails(this.parentShapeDetails);
		}
		if(this.connector != null){
			setconnector(this.connector);
		}

	}

	/**
	 * Pulls the single detail and both arrays while the handle is valid, frees the native record
	 * only when delete is true, then zeroes the handle and marks the instance VALUE.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{

		this.selectedShapeDetail = getselectedShapeDetail();
		this.parentShapeDetails = getparentShapeDetails();
		this.connector = getconnector();
		if(delete){
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	
}

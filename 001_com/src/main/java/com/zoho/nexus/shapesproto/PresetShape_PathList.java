/*
 * Wraps a native path list that holds two optional nested messages, fill and stroke, both of type
 * PresetShape_PathList_PathFill. Access goes through native methods on cppHandle, and nested
 * objects are exchanged as addresses, with 0 meaning absent. WrapJObjectToCpp builds a native
 * object from the public fields, wrapping each non-null child first. NXPopulateCPPToJObject copies
 * present children back and zeroes cppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetShape_PathList extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native object by its address and mirrors it into Message.
	 */
	public PresetShape_PathList(NXDatatype data_native) {
		cppHandle = data_native.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	/**
	 * Leaves cppHandle at 0, so no native call should be made before WrapJObjectToCpp.
	 */
	public PresetShape_PathList(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public PresetShape_PathList() {
		cppHandle = init_PresetShape_PathList();
		super.setcppHandle(cppHandle);
	}
	
	private native long init_PresetShape_PathList();
	/**
	 * A native result of 0 becomes null; the stroke getter follows the same rule.
	 */
	public PresetShape_PathList_PathFill getfill() { 
		long _native = native_getfill(cppHandle);
		if(_native == 0) return null;
		NXDatatype data = new NXDatatype(_native);
		return new PresetShape_PathList_PathFill(data);
	}
		
	private native long native_getfill(long hdl);
	public PresetShape_PathList_PathFill getstroke() { 
		long _native = native_getstroke(cppHandle);
		if(_native == 0) return null;
		NXDatatype data = new NXDatatype(_native);
		return new PresetShape_PathList_PathFill(data);
	}
		
	private native long native_getstroke(long hdl);
	/**
	 * A null argument is sent as address 0; setstroke does the same.
	 */
	public void setfill(PresetShape_PathList_PathFill data) {
		long hdl = 0;
		if(data != null) {
			hdl = data.getcppHandle();
		}
		native_setfill(cppHandle, hdl);
		}
	private native void native_setfill(long hdl, long data);public void setstroke(PresetShape_PathList_PathFill data) {
		long hdl = 0;
		if(data != null) {
			hdl = data.getcppHandle();
		}
		native_setstroke(cppHandle, hdl);
		}
	private native void native_setstroke(long hdl, long data);public PresetShape_PathList_PathFill fill ;
	public PresetShape_PathList_PathFill stroke ;

	public void CopyFrom(PresetShape_PathList from_) {
		long hdl = 0;
		if (from_ != null)
			hdl = from_.getcppHandle();
		native_CopyFrom(cppHandle, hdl);
	}

	private native void native_CopyFrom(long hdl, long from_);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long hdl);

	public boolean has_fill() {
		return native_has_fill(cppHandle);
	}

	private native boolean native_has_fill(long cppHandle);
	public boolean has_stroke() {
		return native_has_stroke(cppHandle);
	}

	private native boolean native_has_stroke(long cppHandle);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long hdl);
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PresetShape_PathList();
		// The child is wrapped before it is attached, so setfill receives a live native handle
		// instead of 0.
		if(fill != null) {
			fill.WrapJObjectToCpp();
			setfill(fill);
		}
		if(stroke != null) {
			stroke.WrapJObjectToCpp();
			setstroke(stroke);
		}
	}
	/**
	 * Each child is read only when its has_ check reports it present, so an absent fill or stroke
	 * keeps its previous Java value. Children are populated with false so that only this object's
	 * delete is called when delete_cpp is set.
	 */
	public void NXPopulateCPPToJObject(boolean delete_cpp) {
		if(has_fill()) {
			fill = getfill();
			fill.NXPopulateCPPToJObject(false);
		}
		if(has_stroke()) {
			stroke = getstroke();
			stroke.NXPopulateCPPToJObject(false);
		}
		if (delete_cpp) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
		}
}

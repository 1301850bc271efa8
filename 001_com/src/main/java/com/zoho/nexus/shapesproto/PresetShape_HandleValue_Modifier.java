/*
 * Wraps a native modifier made of a type, an origin and a float multiplier. Type and origin cross
 * the native boundary as ints and are translated by each enum's getEnumFromOrdinal and getOrdinal.
 * WrapJObjectToCpp allocates a native object and writes the public fields into it.
 * NXPopulateCPPToJObject reads them back and zeroes cppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PresetShape_HandleValue_Modifier extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native object by its address and mirrors it into Message.
	 */
	public PresetShape_HandleValue_Modifier(NXDatatype data_native) {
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
	
	public PresetShape_HandleValue_Modifier(NXType nxtype) {
		this._nxtype = nxtype;
	}

	public PresetShape_HandleValue_Modifier() {
		cppHandle = init_PresetShape_HandleValue_Modifier();
		super.setcppHandle(cppHandle);
	}
	
	private native long init_PresetShape_HandleValue_Modifier();
	/**
	 * The native int is matched against each constant's native value, not its Java position; an
	 * int matching no constant produces null.
	 */
	public PresetShape_HandleValue_Modifier_ModifierType gettype() {
		return PresetShape_HandleValue_Modifier_ModifierType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	
	private native int native_gettype(long data);
	/**
	 * Translated the same way as the type, so an unmatched native int also yields null here.
	 */
	public PresetShape_HandleValue_Modifier_Origin getorigin() {
		return PresetShape_HandleValue_Modifier_Origin.getEnumFromOrdinal(native_getorigin(cppHandle));
	}
	
	private native int native_getorigin(long data);
	public float getmultiplier() { 
		return native_getmultiplier(cppHandle);
		
	}
	
	private native float native_getmultiplier(long data);
	/**
	 * data must not be null, since getOrdinal() is called on it.
	 */
	public void settype(PresetShape_HandleValue_Modifier_ModifierType data) {
		native_settype(cppHandle, data.getOrdinal());
		}
	/**
	 * Like settype, this calls getOrdinal on its argument, so data must not be null.
	 */
	private native void native_settype(long hdl, int data);public void setorigin(PresetShape_HandleValue_Modifier_Origin data) {
		native_setorigin(cppHandle, data.getOrdinal());
		}
	private native void native_setorigin(long hdl, int data);public void setmultiplier(float data) {
		native_setmultiplier(cppHandle, data);
		}
	private native void native_setmultiplier(long hdl, float data);public PresetShape_HandleValue_Modifier_ModifierType type ;
	public PresetShape_HandleValue_Modifier_Origin origin ;
	public float multiplier ;

	public void CopyFrom(PresetShape_HandleValue_Modifier from_) {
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

	public boolean has_type() {
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);
	public boolean has_origin() {
		return native_has_origin(cppHandle);
	}

	private native boolean native_has_origin(long cppHandle);
	public boolean has_multiplier() {
		return native_has_multiplier(cppHandle);
	}

	private native boolean native_has_multiplier(long cppHandle);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long hdl);
	/**
	 * type and origin are set only when non-null because their setters dereference the argument; a
	 * null enum leaves that native field unset. multiplier is always written, so its default
	 * becomes 0.0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PresetShape_HandleValue_Modifier();
		if(type != null) {
			settype(type);
		}
		if(origin != null) {
			setorigin(origin);
		}
		setmultiplier(multiplier);
	}
	/**
	 * type or origin can come back null when the native int matches no constant. All reads happen
	 * before the optional delete.
	 */
	public void NXPopulateCPPToJObject(boolean delete_cpp) {
		type = gettype();
		origin = getorigin();
		multiplier = getmultiplier();
		if (delete_cpp) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
		}
}

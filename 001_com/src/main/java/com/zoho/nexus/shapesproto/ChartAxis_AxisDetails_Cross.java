/*
 * Wraps the native message that says where an axis is crossed: a crossing type and a float value.
 * Like the other axis wrappers, it can be backed by a native handle or exist only as public
 * fields. WrapJObjectToCpp sends the public fields into a newly allocated native message, and
 * NXPopulateCPPToJObject reads them back, optionally deletes the native message, and zeroes the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

//////////////////////////////////////////
////////// ChartAxis_AxisDetails_Cross //////////
//////////////////////////////////////////
public class ChartAxis_AxisDetails_Cross extends Message {

    private long    cppHandle;

	private NXType _nxtype = NXType.PTR;

	public ChartAxis_AxisDetails_Cross_CrossType type;
	/**
	 * Primitive float, so it defaults to 0 and is always sent by WrapJObjectToCpp.
	 */
	public float value;

    ////////// Wraps an existing native handle //////////
    public ChartAxis_AxisDetails_Cross(NXDatatype nxDatatype){
        this.cppHandle = nxDatatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

	////////// Constructor taking an NXType //////////
	public ChartAxis_AxisDetails_Cross(NXType type){
		this._nxtype = type;
    }
    
    ////////// Constructor for singular message //////////
    public ChartAxis_AxisDetails_Cross(){
        this.cppHandle = init_ChartAxis_AxisDetails_Cross();
        super.setcppHandle(this.cppHandle);
    }
	
	@Override
    public long getcppHandle(){
        return this.cppHandle;
    }
    
	@Override
	public void setcppHandle(long _cppHandle){
        super.setcppHandle(_cppHandle);
		this.cppHandle = _cppHandle;
	}

	//////////////////////////////////////////
	//////////  Methods //////////
	//////////////////////////////////////////

	private native long init_ChartAxis_AxisDetails_Cross();

	////////// Accessors //////////
	public ChartAxis_AxisDetails_Cross_CrossType gettype(){
		// The native int is matched against each CrossType's getOrdinal(); if none matches, the
		// result is null.
		int nativeOutput = this.native_gettype(this.cppHandle);
		ChartAxis_AxisDetails_Cross_CrossType out = ChartAxis_AxisDetails_Cross_CrossType.getEnumFromOrdinal(nativeOutput);
		return out;
	}
	private native int native_gettype(long cppHandle);

	public float getvalue(){
		// Returned as given, with no has_value check.
		float out = this.native_getvalue(this.cppHandle);
		return out;
	}
	private native float native_getvalue(long cppHandle);

	////////// Mutators //////////
	public void settype(ChartAxis_AxisDetails_Cross_CrossType type){
		// Precondition: type must not be null, since ordinal() is called on it.
		int nativeinput = type.ordinal();
		this.native_settype(this.cppHandle, nativeinput );
	}
	private native void native_settype(long cppHandle, int type);

	public void setvalue(float value){
		// The float is passed through unchanged.
		this.native_setvalue(this.cppHandle, value );
	}
	private native void native_setvalue(long cppHandle, float value);

	////////// Copy Methods //////////
	public void CopyFrom(ChartAxis_AxisDetails_Cross message){
		long nativeinput = 0;
		if ( message != null )
			nativeinput = message.getcppHandle();
		this.native_CopyFrom(this.cppHandle, nativeinput );
	}
	private native void native_CopyFrom(long cppHandle, long messageHandle);

	public void Clear(){
		this.native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);

	////////// has Methods //////////
	public boolean has_type(){
		boolean out = this.native_has_type(this.cppHandle);
		return out;
	}
	private native boolean native_has_type(long cppHandle);

	public boolean has_value(){
		boolean out = this.native_has_value(this.cppHandle);
		return out;
	}
	private native boolean native_has_value(long cppHandle);

	////////// Delete Method //////////
	@Override
	public void delete(){
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_ChartAxis_AxisDetails_Cross();
		if ( type != null )
		this.settype( type );
		// The float has no null state, so it is always sent, while type is skipped when null.
		this.setvalue( value );

	}

	public void NXPopulateCPPToJObject(boolean zkDeleteCppFlag){
		// Both fields are read unconditionally, so type may become null when the native int
		// matches no constant.
		this.type = this.gettype();
		this.value = this.getvalue();

		// Deletion happens before zeroing, so it still targets the native message. After that the
		// object is value-only with handle 0.
		if ( zkDeleteCppFlag )
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}


}

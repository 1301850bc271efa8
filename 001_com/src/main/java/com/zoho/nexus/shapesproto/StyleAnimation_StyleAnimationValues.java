/*
 * Wraps a native message that pairs a property type with an optional animation configuration
 * child, and is used as the element of StyleAnimation's values array. Accessors forward cppHandle
 * to native methods. WrapJObjectToCpp creates native storage and pushes propType and a wrapped
 * config into it. NXPopulateCPPToJObject reads them back into the public fields, optionally
 * deletes the native message, and sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StyleAnimation_StyleAnimationValues extends Message {

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public StyleAnimation_StyleAnimationValues(NXDatatype type) {
		super();
		cppHandle = type.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public StyleAnimation_StyleAnimationValues(NXType type) {
		_nxtype = type;
	}
	public StyleAnimation_StyleAnimationValues() {
		super();
		cppHandle = init_StyleAnimation_StyleAnimationValues();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle() {
		return cppHandle;
	}
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_StyleAnimation_StyleAnimationValues();
	/**
	 * Pairs with setpropType, which sends getOrdinal(): the native code comes back here and is
	 * mapped through getEnumFromOrdinal, which gives null if nothing matches.
	 */
	public StyleAnimation_StyleAnimationProp getpropType() {
		return StyleAnimation_StyleAnimationProp.getEnumFromOrdinal(native_getpropType(cppHandle));
   }
    private native int native_getpropType(long cppHandle);
    public StyleAnimation_StyleAnimationValues_AnimationConfiguration getconfig() {
		long config = native_getconfig(cppHandle);
		// A zero handle means no config is set, which is returned as null.
		if(config == 0) return null;
		NXDatatype nxdatatype = new NXDatatype(config);
		return new StyleAnimation_StyleAnimationValues_AnimationConfiguration(nxdatatype);
     }
    private native long native_getconfig(long cppHandle);

	public void setpropType(StyleAnimation_StyleAnimationProp propType) {
		// propType must be non-null, because getOrdinal() is called on it directly.
		native_setpropType(cppHandle, propType.getOrdinal());
	}
	private native void native_setpropType(long cppHandle, int set_value);
	public void setconfig(StyleAnimation_StyleAnimationValues_AnimationConfiguration config) {
		long handle = 0;
		// A null config is sent as handle 0.
		if(config != null) handle = config.getcppHandle();
		native_setconfig(cppHandle, handle);
	}
	private native void native_setconfig(long cppHandle, long handle);
	public void CopyFrom(StyleAnimation_StyleAnimationValues from) {
		long handle = 0;
		if(from != null) handle = from.getcppHandle();
		 native_CopyFrom(cppHandle, handle);
	} 
	private native void native_CopyFrom(long cppHandle, long from);
	public void Clear() {native_Clear(cppHandle);}
	private native void native_Clear(long cppHandle);

	public boolean has_proptype() {
		return native_has_proptype(cppHandle);
	}
	private native boolean native_has_proptype(long cppHandle);
	public boolean has_config() {
		return native_has_config(cppHandle);
	}
	private native boolean native_has_config(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_StyleAnimation_StyleAnimationValues();
        // propType is set in the fresh native message only when it is non-null.
        if(propType != null) {
		 setpropType(propType );
        }		 
        if(config != null) {
		 // config is wrapped first, so getcppHandle returns a live handle for setconfig.
		 config.WrapJObjectToCpp();
		 setconfig(config);
        }		
	}

	public void NXPopulateCPPToJObject(boolean bDeleteCppData) {
		// propType is read without a presence check, while config is read only when has_config is
		// true.
		propType = getpropType(); 
		if(has_config()) {
		config = getconfig(); 
		config.NXPopulateCPPToJObject(false);
	}		
		if (bDeleteCppData) delete();
		_nxtype = NXType.VALUE;
		// A zero handle leaves only the Java fields valid until WrapJObjectToCpp allocates again.
		cppHandle = 0;
	}

	
	public StyleAnimation_StyleAnimationProp propType ;
	public StyleAnimation_StyleAnimationValues_AnimationConfiguration config ;
	

	
}

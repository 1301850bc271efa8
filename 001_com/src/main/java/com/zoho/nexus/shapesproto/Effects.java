/*
 * Mirrors a native message with two single nested parts and a repeated list of the shadow type.
 * Single parts cross the native boundary by handle, with 0 meaning absent. The list goes through
 * protobuf_array_Effects_Shadow, a wrapper that converts between a native list and a Java array.
 * WrapJObjectToCpp builds a native object from the public fields, and NXPopulateCPPToJObject reads
 * it back and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Effects extends Message {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public Effects_Reflection reflection; 
    public Effects_Shadow shadow; 
    /**
     * Java-side list used only by wrap/populate; getshadows and setshadows work with the array
     * wrapper type instead of this array.
     */
    public Effects_Shadow[] shadows; 

	public Effects(NXDatatype obj) {_nxtype = NXType.PTR; cppHandle = obj.getcppHandle(); super.setcppHandle(cppHandle);}
	/**
	 * Leaves cppHandle at 0 until WrapJObjectToCpp allocates.
	 */
	public Effects(NXType datatype) {_nxtype = datatype; }
	public Effects() { cppHandle = init_Effects(); super.setcppHandle(cppHandle); }
    @Override
    public long getcppHandle() { return cppHandle; }
	@Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }
	private native long init_Effects();
	public Effects_Reflection getreflection() { long nativeValue = native_getreflection(cppHandle); if (nativeValue == 0) return null; return new Effects_Reflection(new NXDatatype(nativeValue)); }
	private native long native_getreflection(long cppHandle);
	public Effects_Shadow getshadow() { long nativeValue = native_getshadow(cppHandle); if (nativeValue == 0) return null; return new Effects_Shadow(new NXDatatype(nativeValue)); }
	private native long native_getshadow(long cppHandle);
	/**
	 * Returns a wrapper around the native list handle, or null when that handle is 0.
	 */
	public protobuf_array_Effects_Shadow getshadows() { long nativeValue = native_getshadows(cppHandle); if (nativeValue == 0) return null; return new protobuf_array_Effects_Shadow(new NXDatatype(nativeValue)); }
	private native long native_getshadows(long cppHandle);
    public void setreflection(Effects_Reflection value) { long reflectionHandle = 0; if (value != null) reflectionHandle = value.getcppHandle(); native_setreflection(cppHandle,reflectionHandle); }
	private native void native_setreflection(long cppHandle,long reflectionHandle);
	public void setshadow(Effects_Shadow value) { long shadowHandle = 0; if (value != null) shadowHandle = value.getcppHandle(); native_setshadow(cppHandle,shadowHandle); }
	private native void native_setshadow(long cppHandle,long shadowHandle);
	/**
	 * A null argument is sent as handle 0.
	 */
	public void setshadows(protobuf_array_Effects_Shadow value) { long shadowsHandle = 0; if (value != null) shadowsHandle = value.getcppHandle(); native_setshadows(cppHandle,shadowsHandle); }
	private native void native_setshadows(long cppHandle,long shadowsHandle);
	public void CopyFrom(Effects value) { long value_cppHandle = 0; if (value != null) value_cppHandle = value.getcppHandle(); native_CopyFrom(cppHandle,value_cppHandle); }
	private native void native_CopyFrom(long cppHandle,long value_cppHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
	public boolean has_reflection() { return native_has_reflection(cppHandle); }
	private native boolean native_has_reflection(long cppHandle);
	public boolean has_shadow() { return native_has_shadow(cppHandle); }
	private native boolean native_has_shadow(long cppHandle);
	@Override
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
    /**
     * Single parts are wrapped one by one, and the list is converted as a whole; null fields are
     * skipped and stay unset.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_Effects();
        if (reflection != null) {
            reflection.WrapJObjectToCpp();
            setreflection(reflection);
        }
        if (shadow != null) {
            shadow.WrapJObjectToCpp();
            setshadow(shadow);
        }
        if (shadows != null) {
            // A fresh native array wrapper receives the Java array, and its handle is then stored
            // in this object.
            protobuf_array_Effects_Shadow obj = new protobuf_array_Effects_Shadow();
            obj.nxJavaArrayToCPPObject(shadows);
            setshadows(obj);
        }
    } 
    public void NXPopulateCPPToJObject(boolean nativedelete) {
        // Single parts are read only when their has_ check is true, so an unset part keeps its old
        // field value.
        if (has_reflection()) {
            reflection = getreflection();
            reflection.NXPopulateCPPToJObject(false);
        }
        if (has_shadow()) {
            shadow = getshadow();
            shadow.NXPopulateCPPToJObject(false);
        }
        // The list is read without a has_ check and converted with false, the same flag the nested
        // populate calls get.
        shadows = getshadows().nxCPPObjectToJavaArray(false);
        // Deletion follows all the reads because each read needs the live handle.
        if (nativedelete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}

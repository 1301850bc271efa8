/*
 * Mirrors a native message with a boolean flag and a string. Native getters and setters on
 * cppHandle access the values, WrapJObjectToCpp builds a native copy from the public fields, and
 * NXPopulateCPPToJObject reads the values back and drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class EditorCompatible extends Message {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public boolean htmlbox; 
    /**
     * Plain copy used by wrap/populate; getcontent reads the native value instead.
     */
    public String content; 

	public EditorCompatible(NXDatatype obj) {_nxtype = NXType.PTR; cppHandle = obj.getcppHandle(); super.setcppHandle(cppHandle);}
	public EditorCompatible(NXType datatype) {_nxtype = datatype; }
	public EditorCompatible() { cppHandle = init_EditorCompatible(); super.setcppHandle(cppHandle); }
    @Override
    public long getcppHandle() { return cppHandle; }
	@Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }
	private native long init_EditorCompatible();
	public boolean gethtmlbox() { return native_gethtmlbox(cppHandle); }
	private native boolean native_gethtmlbox(long cppHandle);
	/**
	 * The string crosses the native boundary as a value, not as a handle.
	 */
	public String getcontent() { return native_getcontent(cppHandle); }
	private native String native_getcontent(long cppHandle);
    public void sethtmlbox(boolean value) { native_sethtmlbox(cppHandle,value); }
	private native void native_sethtmlbox(long cppHandle,boolean value);
	public void setcontent(String value) { native_setcontent(cppHandle,value); }
	private native void native_setcontent(long cppHandle,String value);
	/**
	 * A null value is passed as handle 0.
	 */
	public void CopyFrom(EditorCompatible value) { long value_cppHandle = 0; if (value != null) value_cppHandle = value.getcppHandle(); native_CopyFrom(cppHandle,value_cppHandle); }
	private native void native_CopyFrom(long cppHandle,long value_cppHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
	public boolean has_htmlbox() { return native_has_htmlbox(cppHandle); }
	private native boolean native_has_htmlbox(long cppHandle);
	public boolean has_content() { return native_has_content(cppHandle); }
	private native boolean native_has_content(long cppHandle);
	@Override
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_EditorCompatible();
        // The boolean is always written, but content is written only when non-null, so a null
        // field leaves the native string unset.
        sethtmlbox( htmlbox);
        if (content != null) {
            setcontent(content);
        }
    } 
    public void NXPopulateCPPToJObject(boolean nativedelete) {
        // Both values are read without has_ checks, so an unset content comes back as whatever
        // native_getcontent returns.
        htmlbox = gethtmlbox();
        content = getcontent();
        // Deletion follows the reads because they use the live handle.
        if (nativedelete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}

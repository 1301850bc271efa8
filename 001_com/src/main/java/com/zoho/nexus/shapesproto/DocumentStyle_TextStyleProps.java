/*
 * Mirrors a native message with three optional nested parts, each reached through a native handle
 * kept in cppHandle. Getters wrap a nonzero returned handle in a new Java object and return null
 * for 0, and setters send 0 for a null argument. WrapJObjectToCpp builds a new native object from
 * the public fields, wrapping each nested part first. NXPopulateCPPToJObject copies the native
 * values back into the fields and then drops the handle. The handle-based methods pass cppHandle
 * to native code, so they only make sense while a handle is held.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentStyle_TextStyleProps extends Message {
    /**
     * Address of the native object; it is 0 after NXPopulateCPPToJObject runs and when the object
     * is built from an NXType.
     */
    private long cppHandle;
    /**
     * PTR while this object fronts a native object, VALUE once its data lives only in the public
     * fields.
     */
    private NXType _nxtype = NXType.PTR;
    /**
     * Plain Java copies used only by the wrap/populate pair; the getters and setters work on the
     * native object instead, so the two can differ.
     */
    public TextBoxProps textboxProps; 
    public ParaStyle paraStyle; 
    public PortionProps props; 

	/**
	 * Adopts an existing native handle without allocating, and also registers it with the
	 * superclass.
	 */
	public DocumentStyle_TextStyleProps(NXDatatype obj) {_nxtype = NXType.PTR; cppHandle = obj.getcppHandle(); super.setcppHandle(cppHandle);}
	/**
	 * Leaves cppHandle at 0, so only the public fields are usable until WrapJObjectToCpp allocates
	 * a native object.
	 */
	public DocumentStyle_TextStyleProps(NXType datatype) {_nxtype = datatype; }
	public DocumentStyle_TextStyleProps() { cppHandle = init_DocumentStyle_TextStyleProps(); super.setcppHandle(cppHandle); }
    @Override
    public long getcppHandle() { return cppHandle; }
	@Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }
	private native long init_DocumentStyle_TextStyleProps();
	/**
	 * A 0 handle means the part is absent and gives null; otherwise the returned wrapper holds the
	 * same native handle.
	 */
	public TextBoxProps gettextboxProps() { long nativeValue = native_gettextboxProps(cppHandle); if (nativeValue == 0) return null; return new TextBoxProps(new NXDatatype(nativeValue)); }
	private native long native_gettextboxProps(long cppHandle);
	public ParaStyle getparaStyle() { long nativeValue = native_getparaStyle(cppHandle); if (nativeValue == 0) return null; return new ParaStyle(new NXDatatype(nativeValue)); }
	private native long native_getparaStyle(long cppHandle);
	public PortionProps getprops() { long nativeValue = native_getprops(cppHandle); if (nativeValue == 0) return null; return new PortionProps(new NXDatatype(nativeValue)); }
	private native long native_getprops(long cppHandle);
    public void settextboxProps(TextBoxProps value) { long textboxPropsHandle = 0; if (value != null) textboxPropsHandle = value.getcppHandle(); native_settextboxProps(cppHandle,textboxPropsHandle); }
	private native void native_settextboxProps(long cppHandle,long textboxPropsHandle);
	public void setparaStyle(ParaStyle value) { long paraStyleHandle = 0; if (value != null) paraStyleHandle = value.getcppHandle(); native_setparaStyle(cppHandle,paraStyleHandle); }
	private native void native_setparaStyle(long cppHandle,long paraStyleHandle);
	public void setprops(PortionProps value) { long propsHandle = 0; if (value != null) propsHandle = value.getcppHandle(); native_setprops(cppHandle,propsHandle); }
	private native void native_setprops(long cppHandle,long propsHandle);
	/**
	 * Copies from value's native object; a null value is passed as handle 0.
	 */
	public void CopyFrom(DocumentStyle_TextStyleProps value) { long value_cppHandle = 0; if (value != null) value_cppHandle = value.getcppHandle(); native_CopyFrom(cppHandle,value_cppHandle); }
	private native void native_CopyFrom(long cppHandle,long value_cppHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
	public boolean has_textboxprops() { return native_has_textboxprops(cppHandle); }
	private native boolean native_has_textboxprops(long cppHandle);
	public boolean has_parastyle() { return native_has_parastyle(cppHandle); }
	private native boolean native_has_parastyle(long cppHandle);
	public boolean has_props() { return native_has_props(cppHandle); }
	private native boolean native_has_props(long cppHandle);
	@Override
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
    /**
     * Each non-null nested part gets its own native object before its handle is stored; null
     * fields are skipped and leave that part unset.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_DocumentStyle_TextStyleProps();
        if (textboxProps != null) {
            textboxProps.WrapJObjectToCpp();
            settextboxProps(textboxProps);
        }
        if (paraStyle != null) {
            paraStyle.WrapJObjectToCpp();
            setparaStyle(paraStyle);
        }
        if (props != null) {
            props.WrapJObjectToCpp();
            setprops(props);
        }
    } 
    /**
     * A part is read only when its has_ check is true, so an unset part keeps its old field value.
     * Children are populated with false so they do not delete themselves; only a true argument
     * deletes this native object.
     */
    public void NXPopulateCPPToJObject(boolean nativedelete) {
        if (has_textboxprops()) {
            textboxProps = gettextboxProps();
            textboxProps.NXPopulateCPPToJObject(false);
        }
        if (has_parastyle()) {
            paraStyle = getparaStyle();
            paraStyle.NXPopulateCPPToJObject(false);
        }
        if (has_props()) {
            props = getprops();
            props.NXPopulateCPPToJObject(false);
        }
        if (nativedelete) {
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}

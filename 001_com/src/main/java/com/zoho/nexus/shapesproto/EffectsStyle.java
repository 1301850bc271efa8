/*
 * Mirrors a native style message made of four nested parts: an Effects group, two Blur parts in
 * separate slots, and an ElementCategory from the common package. Each part crosses the native
 * boundary by handle, with 0 meaning absent in both directions. WrapJObjectToCpp builds the native
 * tree from the public fields, child first, and through Effects it also wraps the reflection,
 * shadow and shadow list. NXPopulateCPPToJObject reads the tree back before it releases this
 * handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ElementCategory;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class EffectsStyle extends Message {
    private long cppHandle;
    /**
     * PTR while backed by a native object, VALUE after population moves the data into the fields.
     */
    private NXType _nxtype = NXType.PTR;
    public Effects effects; 
    /**
     * layerBlur and maskedBlur share the Blur type but are separate slots, each with its own
     * native accessors and has_ check.
     */
    public Blur layerBlur; 
    public Blur maskedBlur; 
    /**
     * Comes from the common package but is handled exactly like the local nested types.
     */
    public ElementCategory category; 

	public EffectsStyle(NXDatatype obj) {_nxtype = NXType.PTR; cppHandle = obj.getcppHandle(); super.setcppHandle(cppHandle);}
	/**
	 * Leaves cppHandle at 0, so only the public fields are usable until wrapping.
	 */
	public EffectsStyle(NXType datatype) {_nxtype = datatype; }
	public EffectsStyle() { cppHandle = init_EffectsStyle(); super.setcppHandle(cppHandle); }
    @Override
    public long getcppHandle() { return cppHandle; }
	@Override
    public void setcppHandle(long cppHandle) { super.setcppHandle(cppHandle); this.cppHandle = cppHandle; }
	private native long init_EffectsStyle();
	/**
	 * Null for a 0 handle; otherwise a new wrapper holding the native child handle.
	 */
	public Effects geteffects() { long nativeValue = native_geteffects(cppHandle); if (nativeValue == 0) return null; return new Effects(new NXDatatype(nativeValue)); }
	private native long native_geteffects(long cppHandle);
	public Blur getlayerBlur() { long nativeValue = native_getlayerBlur(cppHandle); if (nativeValue == 0) return null; return new Blur(new NXDatatype(nativeValue)); }
	private native long native_getlayerBlur(long cppHandle);
	public Blur getmaskedBlur() { long nativeValue = native_getmaskedBlur(cppHandle); if (nativeValue == 0) return null; return new Blur(new NXDatatype(nativeValue)); }
	private native long native_getmaskedBlur(long cppHandle);
	public ElementCategory getcategory() { long nativeValue = native_getcategory(cppHandle); if (nativeValue == 0) return null; return new ElementCategory(new NXDatatype(nativeValue)); }
	private native long native_getcategory(long cppHandle);
    /**
     * A null argument is sent as handle 0, as in every setter here.
     */
    public void seteffects(Effects value) { long effectsHandle = 0; if (value != null) effectsHandle = value.getcppHandle(); native_seteffects(cppHandle,effectsHandle); }
	private native void native_seteffects(long cppHandle,long effectsHandle);
	public void setlayerBlur(Blur value) { long layerBlurHandle = 0; if (value != null) layerBlurHandle = value.getcppHandle(); native_setlayerBlur(cppHandle,layerBlurHandle); }
	private native void native_setlayerBlur(long cppHandle,long layerBlurHandle);
	public void setmaskedBlur(Blur value) { long maskedBlurHandle = 0; if (value != null) maskedBlurHandle = value.getcppHandle(); native_setmaskedBlur(cppHandle,maskedBlurHandle); }
	private native void native_setmaskedBlur(long cppHandle,long maskedBlurHandle);
	public void setcategory(ElementCategory value) { long categoryHandle = 0; if (value != null) categoryHandle = value.getcppHandle(); native_setcategory(cppHandle,categoryHandle); }
	private native void native_setcategory(long cppHandle,long categoryHandle);
	/**
	 * Copies from value's native object; a null value is passed as handle 0.
	 */
	public void CopyFrom(EffectsStyle value) { long value_cppHandle = 0; if (value != null) value_cppHandle = value.getcppHandle(); native_CopyFrom(cppHandle,value_cppHandle); }
	private native void native_CopyFrom(long cppHandle,long value_cppHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
	public boolean has_effects() { return native_has_effects(cppHandle); }
	private native boolean native_has_effects(long cppHandle);
	public boolean has_layerblur() { return native_has_layerblur(cppHandle); }
	private native boolean native_has_layerblur(long cppHandle);
	public boolean has_maskedblur() { return native_has_maskedblur(cppHandle); }
	private native boolean native_has_maskedblur(long cppHandle);
	public boolean has_category() { return native_has_category(cppHandle); }
	private native boolean native_has_category(long cppHandle);
	@Override
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
    /**
     * Each non-null part gets its own native object before its handle is stored, and null parts
     * are skipped. For effects this runs Effects.WrapJObjectToCpp, which wraps its reflection,
     * shadow and shadow list in turn.
     */
    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;
        cppHandle = init_EffectsStyle();
        if (effects != null) {
            effects.WrapJObjectToCpp();
            seteffects(effects);
        }
        if (layerBlur != null) {
            layerBlur.WrapJObjectToCpp();
            setlayerBlur(layerBlur);
        }
        if (maskedBlur != null) {
            maskedBlur.WrapJObjectToCpp();
            setmaskedBlur(maskedBlur);
        }
        if (category != null) {
            category.WrapJObjectToCpp();
            setcategory(category);
        }
    } 
    /**
     * A part is read only when its has_ check is true, so an absent part keeps its current field
     * value and does not become null. For example, if only has_layerblur() is true, layerBlur is
     * refreshed while effects, maskedBlur and category keep what they held.
     */
    public void NXPopulateCPPToJObject(boolean nativedelete) {
        if (has_effects()) {
            effects = geteffects();
            effects.NXPopulateCPPToJObject(false);
        }
        if (has_layerblur()) {
            layerBlur = getlayerBlur();
            layerBlur.NXPopulateCPPToJObject(false);
        }
        if (has_maskedblur()) {
            maskedBlur = getmaskedBlur();
            maskedBlur.NXPopulateCPPToJObject(false);
        }
        if (has_category()) {
            category = getcategory();
            category.NXPopulateCPPToJObject(false);
        }
        // Children were populated with false, so at most this object's native delete is requested,
        // and only when nativedelete is true.
        if (nativedelete) {
            delete();
        }
        // Once this handle is zeroed, handle-based methods pass 0 to native code.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}

package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.CommonField_UseParentProps;
import com.zoho.nexus.commonproto.EffectsField_ShadowType;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * This message describes the shadow of a shape.
 */
public class Effects_Shadow extends Message {

	/**
	 * Handle of the native shadow. It is 0 after NXPopulateCPPToJObject and, for the NXType
	 * constructor, until WrapJObjectToCpp allocates one.
	 */
	private long cppHandle;
	/**
	 * PTR while the data lives behind cppHandle, VALUE once NXPopulateCPPToJObject has moved it
	 * into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Initializes an instance of Effects_Shadow and get its cppHandle in which cppHandle is of type datatype. 
	 */
	public Effects_Shadow(NXDatatype datatype) {
		super();
		// Wraps an existing handle without calling init_Effects_Shadow.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Effects_Shadow(NXType type) {
		// No native object is created and cppHandle stays 0, so native accessors must wait for
		// WrapJObjectToCpp.
		_nxtype = type;
	}

	/**
	 * Initializes an instance of Effects_Shadow and wraps this instance to the corresponding
	 * cpp instance.
	 */
	public Effects_Shadow() {
		super();
		// Allocates a new native shadow.
		cppHandle = init_Effects_Shadow();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		// getcppHandle reads only this field, so it must be set together with the base class copy.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_Effects_Shadow();

	/**
	 * This property describes the type of the shadow.
	 */
	public EffectsField_ShadowType type;

	public EffectsField_ShadowType gettype() {
		// The native int goes through EffectsField_ShadowType.getEnumFromOrdinal, so the native
		// numbering has to match that enum's declaration order.
		return EffectsField_ShadowType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long handle);

	/**
	 * This property specifies the color of the shadow.
	 */
	public Color color;

	public Color getcolor() {
		long obj = native_getcolor(cppHandle);
		// A 0 handle gives null. Any other handle is wrapped in a new Color without allocating;
		// getdistance, getscale, getskew and getblur follow the same rule.
		if (obj == 0) return null;
		NXDatatype ref = new NXDatatype(obj);
		return new Color(ref);
	}
	private native long native_getcolor(long handle);

	/**
	 * This property specifies the distance between the shadow and the shape.
	 */
	public Effects_Distance distance;

	public Effects_Distance getdistance() {
		long obj = native_getdistance(cppHandle);
		if (obj == 0) return null;
		NXDatatype ref = new NXDatatype(obj);
		return new Effects_Distance(ref);
	}
	private native long native_getdistance(long handle);

	/**
	 * This property specifies the scale of the shadow.
	 */
	public Scale scale;

	public Scale getscale() {
		long obj = native_getscale(cppHandle);
		if (obj == 0) return null;
		NXDatatype ref = new NXDatatype(obj);
		return new Scale(ref);
	}
	private native long native_getscale(long handle);

	/**
	 * This property specifies the preset of the shadow.
	 */
	public PresetProps preset;

	public PresetProps getpreset() {
		return PresetProps.getEnumFromOrdinal(native_getpreset(cppHandle));
	}
	private native int native_getpreset(long handle);

	/**
	 * This property specifies the shadow skew property. It describes how the shadow is skewed along the horizontal and vertical axes.
	 */
	public Effects_Skew skew;

	public Effects_Skew getskew() {
		long obj = native_getskew(cppHandle);
		if (obj == 0) return null;
		NXDatatype ref = new NXDatatype(obj);
		return new Effects_Skew(ref);
	}
	private native long native_getskew(long handle);

	/**
	 * This property specifies the shadow blur property.
	 */
	public Effects_ShadowBlur blur;

	public Effects_ShadowBlur getblur() {
		long obj = native_getblur(cppHandle);
		if (obj == 0) return null;
		NXDatatype ref = new NXDatatype(obj);
		return new Effects_ShadowBlur(ref);
	}
	private native long native_getblur(long handle);

	/**
	 * This property specifies whether the parent's properties are used for the shadow.
	 */
	public CommonField_UseParentProps useParentProps;

	public CommonField_UseParentProps getuseParentProps() {
		return CommonField_UseParentProps.getEnumFromOrdinal(native_getuseParentProps(cppHandle));
	}
	private native int native_getuseParentProps(long handle);

	/**
	 * Contains whether the effect is hidden.
	 */
	public boolean hidden;

	public boolean gethidden() {
		return native_gethidden(cppHandle);
	}
	private native boolean native_gethidden(long handle);

	/**
	 * This property describes the type of the shadow.
	 * 						@param value  Reference object to EffectsField_ShadowType.
	 */
	public void settype(EffectsField_ShadowType value) {
		 // Sends the ordinal, which ties the stored value to constant order. A null type throws
		 // NullPointerException, while null object arguments become handle 0.
		 native_settype(cppHandle, value.ordinal());
	}
	private native void native_settype(long handle, int value);

	/**
	 * This property specifies the color of the shadow.
	 * 						@param value  Reference object to class.
	 */
	public void setcolor(Color value) {
		long cpp_value;
		// A null color is sent as handle 0.
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setcolor(cppHandle, cpp_value);
	}
	private native void native_setcolor(long handle, long value);

	/**
	 * This property specifies the distance between the shadow and the shape.
	 * 						@param value  Reference object to class.
	 */
	public void setdistance(Effects_Distance value) {
		long cpp_value;
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setdistance(cppHandle, cpp_value);
	}
	private native void native_setdistance(long handle, long value);

	/**
	 * This property specifies the scale of the shadow.
	 * 						@param value  Reference object to class.
	 */
	public void setscale(Scale value) {
		long cpp_value;
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setscale(cppHandle, cpp_value);
	}
	private native void native_setscale(long handle, long value);

	/**
	 * This property specifies the preset of the shadow.
	 * 						@param value  Reference object to PresetProps.
	 */
	public void setpreset(PresetProps value) {
		 native_setpreset(cppHandle, value.ordinal());
	}
	private native void native_setpreset(long handle, int value);

	/**
	 * This property specifies the shadow skew property. It describes how the shadow is skewed along the horizontal and vertical axes.
	 * 						@param value  Reference object to class.
	 */
	public void setskew(Effects_Skew value) {
		long cpp_value;
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setskew(cppHandle, cpp_value);
	}
	private native void native_setskew(long handle, long value);

	/**
	 * This property specifies the shadow blur property.
	 * 						@param value  Reference object to class.
	 */
	public void setblur(Effects_ShadowBlur value) {
		long cpp_value;
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setblur(cppHandle, cpp_value);
	}
	private native void native_setblur(long handle, long value);

	/**
	 * This property specifies whether the parent's properties are used for the shadow.
	 * 						@param value  Reference object to CommonField_UseParentProps.
	 */
	public void setuseParentProps(CommonField_UseParentProps value) {
		 native_setuseParentProps(cppHandle, value.ordinal());
	}
	private native void native_setuseParentProps(long handle, int value);

	/**
	 * Contains whether the effect is hidden.
	 * 						@param value  Reference object to boolean.
	 */
	public void sethidden(boolean value) {
		 native_sethidden(cppHandle, value);
	}
	private native void native_sethidden(long handle, boolean value);

	/**
	 * This is a method to copy the values of another instance.
	 */
	public void CopyFrom(Effects_Shadow from) {
		long cpp_from;
		// A null source is sent as handle 0.
		if (from != null) cpp_from = from.getcppHandle(); else {cpp_from=0;}
		 native_CopyFrom(cppHandle, cpp_from);
	}
	private native void native_CopyFrom(long handle, long from);

	/**
	 * This is a method to clear/reset all the properties as null.
	 */
	public void Clear() {
		 native_Clear(cppHandle);
	}
	private native void native_Clear(long handle);


	/**
	 * This is a method to check whether the field "type" is set or not.
	 */
	public boolean has_type() {
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long handle);

	/**
	 * This is a method to check whether the field "color" is set or not.
	 */
	public boolean has_color() {
		return native_has_color(cppHandle);
	}
	private native boolean native_has_color(long handle);

	/**
	 * This is a method to check whether the field "distance" is set or not.
	 */
	public boolean has_distance() {
		return native_has_distance(cppHandle);
	}
	private native boolean native_has_distance(long handle);

	/**
	 * This is a method to check whether the field "scale" is set or not.
	 */
	public boolean has_scale() {
		return native_has_scale(cppHandle);
	}
	private native boolean native_has_scale(long handle);

	/**
	 * This is a method to check whether the field "preset" is set or not.
	 */
	public boolean has_preset() {
		return native_has_preset(cppHandle);
	}
	private native boolean native_has_preset(long handle);

	/**
	 * This is a method to check whether the field "skew" is set or not.
	 */
	public boolean has_skew() {
		return native_has_skew(cppHandle);
	}
	private native boolean native_has_skew(long handle);

	/**
	 * This is a method to check whether the field "blur" is set or not.
	 */
	public boolean has_blur() {
		return native_has_blur(cppHandle);
	}
	private native boolean native_has_blur(long handle);

	/**
	 * This is a method to check whether the field "useParentProps" is set or not.
	 */
	public boolean has_useparentprops() {
		return native_has_useparentprops(cppHandle);
	}
	private native boolean native_has_useparentprops(long handle);

	/**
	 * This is a method to check whether the field "hidden" is set or not.
	 */
	public boolean has_hidden() {
		return native_has_hidden(cppHandle);
	}
	private native boolean native_has_hidden(long handle);

	/**
	 * This is a method to delete the underlying cpp object.
	 */
	@Override
	public void delete() {
		 // cppHandle is not changed here; only NXPopulateCPPToJObject resets it afterwards.
		 native_delete(cppHandle);
	}
	private native void native_delete(long handle);
	/**
	 * Builds a fresh native shadow from the public fields. Children are wrapped before their
	 * setter so a live handle is passed. Null objects and enums are skipped, and hidden is always
	 * written.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Effects_Shadow();
		
		if (type != null) {settype(type);} 
		if (color != null) {color.WrapJObjectToCpp(); setcolor(color);} 
		if (distance != null) {distance.WrapJObjectToCpp(); setdistance(distance);} 
		if (scale != null) {scale.WrapJObjectToCpp(); setscale(scale);} 
		if (preset != null) {setpreset(preset);} 
		if (skew != null) {skew.WrapJObjectToCpp(); setskew(skew);} 
		if (blur != null) {blur.WrapJObjectToCpp(); setblur(blur);} 
		if (useParentProps != null) {setuseParentProps(useParentProps);} 
		sethidden(hidden);
	}
	/**
	 * Moves native state into the public fields. type, preset, useParentProps and hidden are
	 * always read. color, distance, scale, skew and blur are read only when set, and otherwise
	 * keep their previous Java values. Children get false so they never delete; only this object's
	 * handle is freed, and only when freememoryflag is true.
	 */
	public void NXPopulateCPPToJObject(boolean freememoryflag) {
		
		type = gettype();
		if (has_color()) {
			color = getcolor();
			color.NXPopulateCPPToJObject(false);
		}
		if (has_distance()) {
			distance = getdistance();
			distance.NXPopulateCPPToJObject(false);
		}
		if (has_scale()) {
			scale = getscale();
			scale.NXPopulateCPPToJObject(false);
		}
		preset = getpreset();
		if (has_skew()) {
			skew = getskew();
			skew.NXPopulateCPPToJObject(false);
		}
		if (has_blur()) {
			blur = getblur();
			blur.NXPopulateCPPToJObject(false);
		}
		useParentProps = getuseParentProps();
		hidden = gethidden();
		// Deletes before zeroing, because delete uses cppHandle.
		if (freememoryflag) delete();
		_nxtype = NXType.VALUE;
		cppHandle=0;
	}

}

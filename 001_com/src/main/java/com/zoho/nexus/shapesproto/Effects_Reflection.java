package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.CommonField_UseParentProps;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * This message describes the reflection effect for a shape. This effect
 * consists of reflection spread range (pos) and alpha (alpha).
 */
public class Effects_Reflection extends Message {

	/**
	 * Handle of the native object that every getter and setter passes on. It is 0 after
	 * NXPopulateCPPToJObject. For an instance built with the NXType constructor it stays 0 until
	 * WrapJObjectToCpp runs.
	 */
	private long cppHandle;
	/**
	 * Starts as PTR. WrapJObjectToCpp sets it back to PTR, and NXPopulateCPPToJObject sets VALUE
	 * once the data lives in the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Initializes an instance of Effects_Reflection and get its cppHandle in which cppHandle is of type datatype. 
	 */
	public Effects_Reflection(NXDatatype datatype) {
		super();
		// Adopts an existing handle instead of allocating one, so no init call is made here.
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public Effects_Reflection(NXType type) {
		// Allocates nothing and leaves cppHandle at 0. Fill the public fields and call
		// WrapJObjectToCpp before using any native accessor.
		_nxtype = type;
	}

	/**
	 * Initializes an instance of Effects_Reflection and wraps this instance to the corresponding
	 * cpp instance.
	 */
	public Effects_Reflection() {
		super();
		// Allocates a new native object for this wrapper.
		cppHandle = init_Effects_Reflection();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		// Both copies must be updated, because getcppHandle reads only this class's field while
		// the base class keeps its own.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}
	
	private native long init_Effects_Reflection();

	/**
	 * This property specifies the range of opacity spread of the reflection.
	 */
	public Effects_Reflection_Range alpha;

	public Effects_Reflection_Range getalpha() {
		long obj = native_getalpha(cppHandle);
		// A 0 handle means there is no alpha and gives null. Otherwise a new wrapper is built
		// around the returned handle without allocating.
		if (obj == 0) return null;
		NXDatatype ref = new NXDatatype(obj);
		return new Effects_Reflection_Range(ref);
	}
	private native long native_getalpha(long handle);

	/**
	 * This property specifies the range of fading effects.
	 */
	public Effects_Reflection_Range pos;

	public Effects_Reflection_Range getpos() {
		long obj = native_getpos(cppHandle);
		if (obj == 0) return null;
		NXDatatype ref = new NXDatatype(obj);
		return new Effects_Reflection_Range(ref);
	}
	private native long native_getpos(long handle);

	/**
	 * This property specifies the distance between the effect and the shape.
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
	 * This property specifies the scale of the reflected image.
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
	 * This property specifies the preset of the effect.
	 */
	public PresetProps preset;

	public PresetProps getpreset() {
		// The native int is mapped back through PresetProps.getEnumFromOrdinal, so the native
		// numbering must follow the declaration order of PresetProps.
		return PresetProps.getEnumFromOrdinal(native_getpreset(cppHandle));
	}
	private native int native_getpreset(long handle);

	/**
	 * This property specifies whether the parent's properties are used for the effect.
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
	 * This property specifies the range of opacity spread of the reflection.
	 * 						@param value  Reference object to class.
	 */
	public void setalpha(Effects_Reflection_Range value) {
		long cpp_value;
		// A null range is sent to native code as handle 0.
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setalpha(cppHandle, cpp_value);
	}
	private native void native_setalpha(long handle, long value);

	/**
	 * This property specifies the range of fading effects.
	 * 						@param value  Reference object to class.
	 */
	public void setpos(Effects_Reflection_Range value) {
		long cpp_value;
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setpos(cppHandle, cpp_value);
	}
	private native void native_setpos(long handle, long value);

	/**
	 * This property specifies the distance between the effect and the shape.
	 * 						@param value  Reference object to class.
	 */
	public void setdistance(Effects_Distance value) {
		long cpp_value;
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setdistance(cppHandle, cpp_value);
	}
	private native void native_setdistance(long handle, long value);

	/**
	 * This property specifies the scale of the reflected image.
	 * 						@param value  Reference object to class.
	 */
	public void setscale(Scale value) {
		long cpp_value;
		if (value != null) cpp_value = value.getcppHandle(); else {cpp_value=0;}
		 native_setscale(cppHandle, cpp_value);
	}
	private native void native_setscale(long handle, long value);

	/**
	 * This property specifies the preset of the effect.
	 * 						@param value  Reference object to PresetProps.
	 */
	public void setpreset(PresetProps value) {
		 // Sends the enum's ordinal, so reordering the PresetProps constants changes the stored
		 // value. A null argument throws NullPointerException here, unlike the object setters.
		 native_setpreset(cppHandle, value.ordinal());
	}
	private native void native_setpreset(long handle, int value);

	/**
	 * This property specifies whether the parent's properties are used for the effect.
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
	public void CopyFrom(Effects_Reflection from) {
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
	 * This is a method to check whether the field "alpha" is set or not.
	 */
	public boolean has_alpha() {
		return native_has_alpha(cppHandle);
	}
	private native boolean native_has_alpha(long handle);

	/**
	 * This is a method to check whether the field "pos" is set or not.
	 */
	public boolean has_pos() {
		return native_has_pos(cppHandle);
	}
	private native boolean native_has_pos(long handle);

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
		 // Passes cppHandle as it is and does not zero it; NXPopulateCPPToJObject does that after
		 // calling this.
		 native_delete(cppHandle);
	}
	private native void native_delete(long handle);
	/**
	 * Builds a new native object from the public fields. Each child is wrapped first so its handle
	 * is set before it reaches the setter. Null object and enum fields are skipped, while hidden,
	 * being a primitive, is always written.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Effects_Reflection();
		
		if (alpha != null) {alpha.WrapJObjectToCpp(); setalpha(alpha);} 
		if (pos != null) {pos.WrapJObjectToCpp(); setpos(pos);} 
		if (distance != null) {distance.WrapJObjectToCpp(); setdistance(distance);} 
		if (scale != null) {scale.WrapJObjectToCpp(); setscale(scale);} 
		if (preset != null) {setpreset(preset);} 
		if (useParentProps != null) {setuseParentProps(useParentProps);} 
		sethidden(hidden);
	}
	/**
	 * Copies native state into the public fields and then detaches. Object fields are read only
	 * when has_X reports them set, and otherwise keep their earlier Java values; preset,
	 * useParentProps and hidden are always read. Children are populated with false so they never
	 * delete; only this object's handle is freed, and only when freememoryflag is true.
	 */
	public void NXPopulateCPPToJObject(boolean freememoryflag) {
		
		if (has_alpha()) {
			alpha = getalpha();
			alpha.NXPopulateCPPToJObject(false);
		}
		if (has_pos()) {
			pos = getpos();
			pos.NXPopulateCPPToJObject(false);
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
		useParentProps = getuseParentProps();
		hidden = gethidden();
		// delete has to run before cppHandle is zeroed, because it passes cppHandle to native
		// code.
		if (freememoryflag) delete();
		_nxtype = NXType.VALUE;
		cppHandle=0;
	}

}

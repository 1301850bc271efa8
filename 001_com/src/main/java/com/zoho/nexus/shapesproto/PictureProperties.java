/*
 * Java view of the native picture-adjustment record: luminance, colour mode, colour change, a
 * preset, alpha, rotation, horizontal and vertical flips, an HSL tweak, and highlight, shadow and
 * exposure levels. Each getter, setter and has_ method forwards to a native method using
 * cppHandle; nested messages cross as handles and the preset as an int. WrapJObjectToCpp allocates
 * a new native object and writes the public fields into it, wrapping nested messages first.
 * NXPopulateCPPToJObject reads the values back, recursing into the nested messages that are
 * present, may delete the native object, and always zeroes the handle, leaving the data only in
 * the public fields.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureProperties extends Message {
	/**
	 * Handle of the native record; zero for value-only instances and after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while backed by native data, VALUE once the data lives only in the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Java-side copies of every native field; only the two conversion methods read or write them.
	 */
	public PictureProperties_Luminance luminance;
	public PictureProperties_ColorMode colorMode;
	public PictureProperties_ColorChange colorChange;
	public PresetProps preset;
	public float alpha;
	public int rotate;
	public boolean fliph;
	public boolean flipv;
	public HSLTweak hsl;
	public float highlight;
	public float shadow;
	public float exposure;

	/**
	 * Wraps an existing native object by handle, without allocating.
	 */
	public PictureProperties(NXDatatype nxDatatype) {

		cppHandle = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Value-only instance: cppHandle stays zero until WrapJObjectToCpp.
	 */
	public PictureProperties(NXType nxType) {
		
		_nxtype = nxType;
	}
	
	/**
	 * Allocates a new native object and registers its handle with Message as well.
	 */
	public PictureProperties() {
		
		cppHandle = init_PictureProperties();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {

		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_PictureProperties();

	/**
	 * Returns null for a zero native handle, otherwise a fresh wrapper over the same native child,
	 * so two calls give two distinct Java objects that share native data.
	 */
	public com.zoho.nexus.shapesproto.PictureProperties_Luminance getluminance() {

		long ret = native_getluminance(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.PictureProperties_Luminance data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.PictureProperties_Luminance(nXDatatype);
		return data;
	}

	private native long native_getluminance(long cppHandle);

	public com.zoho.nexus.shapesproto.PictureProperties_ColorMode getcolorMode() {

		long ret = native_getcolorMode(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.PictureProperties_ColorMode data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.PictureProperties_ColorMode(nXDatatype);
		return data;
	}

	private native long native_getcolorMode(long cppHandle);

	public com.zoho.nexus.shapesproto.PictureProperties_ColorChange getcolorChange() {

		long ret = native_getcolorChange(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.PictureProperties_ColorChange data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.PictureProperties_ColorChange(nXDatatype);
		return data;
	}

	private native long native_getcolorChange(long cppHandle);

	/**
	 * Converts the native int through PresetProps.getEnumFromOrdinal.
	 */
	public com.zoho.nexus.shapesproto.PresetProps getpreset() {

		return PresetProps.getEnumFromOrdinal(native_getpreset(cppHandle));
	}

	private native int native_getpreset(long cppHandle);

	public float getalpha() {

		return native_getalpha(cppHandle);
	}

	private native float native_getalpha(long cppHandle);

	/**
	 * rotate crosses as a plain int; no range is applied to it in this Java code.
	 */
	public int getrotate() {

		return native_getrotate(cppHandle);
	}

	private native int native_getrotate(long cppHandle);

	public boolean getfliph() {

		return native_getfliph(cppHandle);
	}

	private native boolean native_getfliph(long cppHandle);

	public boolean getflipv() {

		return native_getflipv(cppHandle);
	}

	private native boolean native_getflipv(long cppHandle);

	public com.zoho.nexus.shapesproto.HSLTweak gethsl() {

		long ret = native_gethsl(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.HSLTweak data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.HSLTweak(nXDatatype);
		return data;
	}

	private native long native_gethsl(long cppHandle);

	public float gethighlight() {

		return native_gethighlight(cppHandle);
	}

	private native float native_gethighlight(long cppHandle);

	public float getshadow() {

		return native_getshadow(cppHandle);
	}

	private native float native_getshadow(long cppHandle);

	public float getexposure() {

		return native_getexposure(cppHandle);
	}

	private native float native_getexposure(long cppHandle);

	/**
	 * null is sent as handle zero, so the native side receives no child object.
	 */
	public void setluminance(com.zoho.nexus.shapesproto.PictureProperties_Luminance data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_setluminance(cppHandle, ptr);
	}

	private native void native_setluminance(long cppHandle, long nXDatatype_ptr);

	public void setcolorMode(com.zoho.nexus.shapesproto.PictureProperties_ColorMode data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_setcolorMode(cppHandle, ptr);
	}

	private native void native_setcolorMode(long cppHandle, long nXDatatype_ptr);

	public void setcolorChange(com.zoho.nexus.shapesproto.PictureProperties_ColorChange data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_setcolorChange(cppHandle, ptr);
	}

	private native void native_setcolorChange(long cppHandle, long nXDatatype_ptr);

	/**
	 * Sends data.ordinal(), the constant's position in the PresetProps declaration. A null
	 * argument throws NullPointerException, which WrapJObjectToCpp avoids by checking first.
	 */
	public void setpreset(com.zoho.nexus.shapesproto.PresetProps data) {

		native_setpreset(cppHandle, data.ordinal());
	}

	private native void native_setpreset(long cppHandle, int data);

	public void setalpha(float data) {

		native_setalpha(cppHandle, data);
	}

	private native void native_setalpha(long cppHandle, float data);

	public void setrotate(int data) {

		native_setrotate(cppHandle, data);
	}

	private native void native_setrotate(long cppHandle, int data);

	public void setfliph(boolean data) {

		native_setfliph(cppHandle, data);
	}

	private native void native_setfliph(long cppHandle, boolean data);

	public void setflipv(boolean data) {

		native_setflipv(cppHandle, data);
	}

	private native void native_setflipv(long cppHandle, boolean data);

	public void sethsl(com.zoho.nexus.shapesproto.HSLTweak data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_sethsl(cppHandle, ptr);
	}

	private native void native_sethsl(long cppHandle, long nXDatatype_ptr);

	public void sethighlight(float data) {

		native_sethighlight(cppHandle, data);
	}

	private native void native_sethighlight(long cppHandle, float data);

	public void setshadow(float data) {

		native_setshadow(cppHandle, data);
	}

	private native void native_setshadow(long cppHandle, float data);

	public void setexposure(float data) {

		native_setexposure(cppHandle, data);
	}

	private native void native_setexposure(long cppHandle, float data);

	/**
	 * Copies from the other object's native handle, or passes zero when objectToCopy is null.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.PictureProperties objectToCopy) {

		long ptr = 0;
		if (objectToCopy != null){
			ptr = objectToCopy.getcppHandle();
		}
		native_CopyFrom(cppHandle, ptr);
	}

	private native void native_CopyFrom(long cppHandle, long nXDatatype_ptr);

	public void Clear() {

		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	/**
	 * has_ methods report whether a native field is set. NXPopulateCPPToJObject consults them only
	 * for luminance, colorMode, colorChange and hsl.
	 */
	public boolean has_luminance() {

		return native_has_luminance(cppHandle);
	}

	private native boolean native_has_luminance(long cppHandle);

	public boolean has_colormode() {

		return native_has_colormode(cppHandle);
	}

	private native boolean native_has_colormode(long cppHandle);

	public boolean has_colorchange() {

		return native_has_colorchange(cppHandle);
	}

	private native boolean native_has_colorchange(long cppHandle);

	public boolean has_preset() {

		return native_has_preset(cppHandle);
	}

	private native boolean native_has_preset(long cppHandle);

	public boolean has_alpha() {

		return native_has_alpha(cppHandle);
	}

	private native boolean native_has_alpha(long cppHandle);

	public boolean has_rotate() {

		return native_has_rotate(cppHandle);
	}

	private native boolean native_has_rotate(long cppHandle);

	public boolean has_fliph() {

		return native_has_fliph(cppHandle);
	}

	private native boolean native_has_fliph(long cppHandle);

	public boolean has_flipv() {

		return native_has_flipv(cppHandle);
	}

	private native boolean native_has_flipv(long cppHandle);

	public boolean has_hsl() {

		return native_has_hsl(cppHandle);
	}

	private native boolean native_has_hsl(long cppHandle);

	public boolean has_highlight() {

		return native_has_highlight(cppHandle);
	}

	private native boolean native_has_highlight(long cppHandle);

	public boolean has_shadow() {

		return native_has_shadow(cppHandle);
	}

	private native boolean native_has_shadow(long cppHandle);

	public boolean has_exposure() {

		return native_has_exposure(cppHandle);
	}

	private native boolean native_has_exposure(long cppHandle);

	/**
	 * Frees through native_delete using the current handle, but leaves cppHandle and _nxtype
	 * unchanged.
	 */
	public void delete() {

		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Nested messages are wrapped before their setters, so each setter gets a non-zero handle;
	 * preset is skipped when null. Every primitive field is written to the new native object, even
	 * when it is 0 or false.
	 */
	public void WrapJObjectToCpp() {
		
		_nxtype = NXType.PTR;
		this.cppHandle = init_PictureProperties();
		if (luminance != null) {
			
			luminance.WrapJObjectToCpp();
			setluminance(luminance);
		}
		if (colorMode != null) {
			
			colorMode.WrapJObjectToCpp();
			setcolorMode(colorMode);
		}
		if (colorChange != null) {
			
			colorChange.WrapJObjectToCpp();
			setcolorChange(colorChange);
		}
		if (preset != null) {
			
			setpreset(preset);
		}
		setalpha(alpha);
		setrotate(rotate);
		setfliph(fliph);
		setflipv(flipv);
		if (hsl != null) {
			
			hsl.WrapJObjectToCpp();
			sethsl(hsl);
		}
		sethighlight(highlight);
		setshadow(shadow);
		setexposure(exposure);
	}
	
	/**
	 * preset and the primitive fields are read unconditionally. The four nested messages are
	 * replaced only when their has_ check is true, so an absent one keeps its previous Java value.
	 * Children are populated with false, so the delete flag frees only this native object, and
	 * that happens before the handle is zeroed.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		
		if (has_luminance()) {
			
			luminance = getluminance();
			luminance.NXPopulateCPPToJObject(false);
		}
		if (has_colormode()) {
			
			colorMode = getcolorMode();
			colorMode.NXPopulateCPPToJObject(false);
		}
		if (has_colorchange()) {
			
			colorChange = getcolorChange();
			colorChange.NXPopulateCPPToJObject(false);
		}
		preset = getpreset();
		alpha = getalpha();
		rotate = getrotate();
		fliph = getfliph();
		flipv = getflipv();
		if (has_hsl()) {
			
			hsl = gethsl();
			hsl.NXPopulateCPPToJObject(false);
		}
		highlight = gethighlight();
		shadow = getshadow();
		exposure = getexposure();
		if (delete) {
			delete();
		}
		// Marks the object as value-only. From here the accessors work on handle zero, so
		// WrapJObjectToCpp must run before they are used again.
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}

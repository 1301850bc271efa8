/*
 * Mirrors a native character style: font, size, underline and strike line types, baseline,
 * capitalization variant, spacing and an element category. In pointer mode every accessor forwards
 * to native code with cppHandle. In value mode the public fields hold the data. WrapJObjectToCpp
 * builds a native object from the fields, recursing into Font and ElementCategory first.
 * NXPopulateCPPToJObject fills the fields from native data, optionally deletes the native object,
 * and switches to value mode with handle 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ElementCategory;
import com.zoho.nexus.commonproto.PortionField_FontVariant;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CharacterStyle extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Font font;
	public float size;
	public LineType underline;
	public LineType strike;
	public float baseline;
	public PortionField_FontVariant cap;
	public float space;
	public ElementCategory category;

	/**
	 * Shares the native object held by obj instead of copying it.
	 */
	public CharacterStyle(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Value-mode constructor; no native allocation happens, so accessors must not be used until
	 * WrapJObjectToCpp runs.
	 */
	public CharacterStyle(NXType _type) {
		_nxtype = _type;
	}

	public CharacterStyle() {
		cppHandle = init_CharacterStyle();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}

	@Override
	public void setcppHandle(long _cppHandle) {
		super.setcppHandle(_cppHandle);
		cppHandle = _cppHandle;
	}

	private native long init_CharacterStyle();

	/**
	 * Returns null for a native result of 0; otherwise it returns a new Font wrapper over the same
	 * native object.
	 */
	public Font getfont() {
		long r = native_getfont(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype font = new NXDatatype(r);
		return new Font(font);
	}

	private native long native_getfont(long cppHandle);

	public float getsize() {
		return native_getsize(cppHandle);
	}

	private native float native_getsize(long cppHandle);

	public LineType getunderline() {
		return LineType.getEnumFromOrdinal(
				native_getunderline(cppHandle));
	}

	private native int native_getunderline(long cppHandle);

	public LineType getstrike() {
		return LineType.getEnumFromOrdinal(
				native_getstrike(cppHandle));
	}

	private native int native_getstrike(long cppHandle);

	public float getbaseline() {
		return native_getbaseline(cppHandle);
	}

	private native float native_getbaseline(long cppHandle);

	public PortionField_FontVariant getcap() {
		return PortionField_FontVariant.getEnumFromOrdinal(
				native_getcap(cppHandle));
	}

	private native int native_getcap(long cppHandle);

	public float getspace() {
		return native_getspace(cppHandle);
	}

	private native float native_getspace(long cppHandle);

	public ElementCategory getcategory() {
		long r = native_getcategory(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype category = new NXDatatype(r);
		return new ElementCategory(category);
	}

	private native long native_getcategory(long cppHandle);

	/**
	 * A null font is passed as handle 0.
	 */
	public void setfont(Font _font) {
		long _font_handle = 0;
		if (_font != null)
			_font_handle = _font.getcppHandle();

		native_setfont(cppHandle, _font_handle);
	}

	private native void native_setfont(long cppHandle, long _font);

	public void setsize(float _size) {
		native_setsize(cppHandle, _size);
	}

	private native void native_setsize(long cppHandle, float _size);

	/**
	 * A null _underline throws NullPointerException here, so WrapJObjectToCpp calls this only for
	 * non-null fields.
	 */
	public void setunderline(LineType _underline) {
		native_setunderline(cppHandle, _underline.ordinal());
	}

	private native void native_setunderline(long cppHandle, int _underline);

	public void setstrike(LineType _strike) {
		native_setstrike(cppHandle, _strike.ordinal());
	}

	private native void native_setstrike(long cppHandle, int _strike);

	public void setbaseline(float _baseline) {
		native_setbaseline(cppHandle, _baseline);
	}

	private native void native_setbaseline(long cppHandle, float _baseline);

	public void setcap(PortionField_FontVariant _cap) {
		native_setcap(cppHandle, _cap.ordinal());
	}

	private native void native_setcap(long cppHandle, int _cap);

	public void setspace(float _space) {
		native_setspace(cppHandle, _space);
	}

	private native void native_setspace(long cppHandle, float _space);

	public void setcategory(ElementCategory _category) {
		long _category_handle = 0;
		if (_category != null)
			_category_handle = _category.getcppHandle();

		native_setcategory(cppHandle, _category_handle);
	}

	private native void native_setcategory(long cppHandle, long _category);

	public void CopyFrom(CharacterStyle _new) {
		long _new_handle = 0;
		if (_new != null)
			_new_handle = _new.getcppHandle();

		native_CopyFrom(cppHandle, _new_handle);
	}

	private native void native_CopyFrom(long cppHandle, long _new);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_font() {
		return native_has_font(cppHandle);
	}

	private native boolean native_has_font(long cppHandle);

	public boolean has_size() {
		return native_has_size(cppHandle);
	}

	private native boolean native_has_size(long cppHandle);

	public boolean has_underline() {
		return native_has_underline(cppHandle);
	}

	private native boolean native_has_underline(long cppHandle);

	public boolean has_strike() {
		return native_has_strike(cppHandle);
	}

	private native boolean native_has_strike(long cppHandle);

	public boolean has_baseline() {
		return native_has_baseline(cppHandle);
	}

	private native boolean native_has_baseline(long cppHandle);

	public boolean has_cap() {
		return native_has_cap(cppHandle);
	}

	private native boolean native_has_cap(long cppHandle);

	public boolean has_space() {
		return native_has_space(cppHandle);
	}

	private native boolean native_has_space(long cppHandle);

	public boolean has_category() {
		return native_has_category(cppHandle);
	}

	private native boolean native_has_category(long cppHandle);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Nested objects are wrapped before their setter runs, because the setter sends the child's
	 * cppHandle, which is 0 until the child is wrapped.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_CharacterStyle();

		if (font != null) {
			font.WrapJObjectToCpp();
			setfont(font);
		}

		// Float fields have no null state, so they are always sent. An unset size therefore
		// reaches native code as 0.0, unlike null object and enum fields, which are skipped.
		setsize(size);

		if (underline != null) {
			setunderline(underline);
		}

		if (strike != null) {
			setstrike(strike);
		}

		setbaseline(baseline);

		if (cap != null) {
			setcap(cap);
		}

		setspace(space);

		if (category != null) {
			category.WrapJObjectToCpp();
			setcategory(category);
		}
	}

	/**
	 * Font and category are fetched only when has_ reports them, so an absent one leaves the field
	 * unchanged rather than null. Floats and enums are read every time.
	 */
	public void NXPopulateCPPToJObject(boolean toBeDeleted) {
		if (has_font()) {
			font = getfont();
			font.NXPopulateCPPToJObject(false);
		}

		// getunderline, getstrike and getcap can yield null when the native number matches no
		// constant.
		size = getsize();
		underline = getunderline();
		strike = getstrike();
		baseline = getbaseline();
		cap = getcap();
		space = getspace();
		if (has_category()) {
			category = getcategory();
			category.NXPopulateCPPToJObject(false);
		}

		// Deletion uses cppHandle, so it has to happen before the handle is cleared below.
		if (toBeDeleted) {
			delete();
		}

		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}

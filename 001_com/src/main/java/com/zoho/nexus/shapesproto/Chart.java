/*
 * Mirrors a native chart record. It holds a chart object, color map, text body, properties, style,
 * a style number, a picture, a layout and a data field id string. While in pointer mode, each
 * getter or setter makes a native call with cppHandle. Object getters wrap non-zero results in new
 * Java wrappers that share native memory. WrapJObjectToCpp turns the public field tree into native
 * objects, children first. NXPopulateCPPToJObject reverses this: it populates each present child,
 * reads the scalars, optionally deletes the native chart, and leaves the object in value mode.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Chart extends Message {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public Chart_ChartObj obj;
	public ColorMap colorMap;
	public TextBody textBody;
	public Properties props;
	public ChartStyle style;
	public int styleNumber;
	public PictureValue picture;
	public ChartLayout layout;
	public String datafieldId;

	/**
	 * Adopts obj's native handle; both wrappers then operate on one native chart.
	 */
	public Chart(NXDatatype obj) {
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, giving a plain Java value that gets a native object only through
	 * WrapJObjectToCpp.
	 */
	public Chart(NXType _type) {
		_nxtype = _type;
	}

	public Chart() {
		cppHandle = init_Chart();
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

	private native long init_Chart();

	/**
	 * A 0 result means no chart object; a non-zero handle becomes a new Chart_ChartObj wrapper
	 * without copying native data.
	 */
	public Chart_ChartObj getobj() {
		long r = native_getobj(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype Obj = new NXDatatype(r);
		return new Chart_ChartObj(Obj);
	}

	private native long native_getobj(long cppHandle);

	public ColorMap getcolorMap() {
		long r = native_getcolorMap(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype colormap = new NXDatatype(r);
		return new ColorMap(colormap);
	}

	private native long native_getcolorMap(long cppHandle);

	public TextBody gettextBody() {
		long r = native_gettextBody(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype textbody = new NXDatatype(r);
		return new TextBody(textbody);
	}

	private native long native_gettextBody(long cppHandle);

	public Properties getprops() {
		long r = native_getprops(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype props = new NXDatatype(r);
		return new Properties(props);
	}

	private native long native_getprops(long cppHandle);

	public ChartStyle getstyle() {
		long r = native_getstyle(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype style = new NXDatatype(r);
		return new ChartStyle(style);
	}

	private native long native_getstyle(long cppHandle);

	public int getstyleNumber() {
		return native_getstyleNumber(cppHandle);
	}

	private native int native_getstyleNumber(long cppHandle);

	public PictureValue getpicture() {
		long r = native_getpicture(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype picture = new NXDatatype(r);
		return new PictureValue(picture);
	}

	private native long native_getpicture(long cppHandle);

	public ChartLayout getlayout() {
		long r = native_getlayout(cppHandle);
		if (r == 0) {
			return null;
		}
		NXDatatype layout = new NXDatatype(r);
		return new ChartLayout(layout);
	}

	private native long native_getlayout(long cppHandle);

	/**
	 * The string comes straight from native code; no null or empty check is applied here.
	 */
	public String getdatafieldId() {
		return native_getdatafieldId(cppHandle);
	}

	private native String native_getdatafieldId(long cppHandle);

	/**
	 * Sends handle 0 when _obj is null, otherwise the child's current handle, so the child must
	 * already be in pointer mode.
	 */
	public void setobj(Chart_ChartObj _obj) {
		long _obj_handle = 0;
		if (_obj != null)
			_obj_handle = _obj.getcppHandle();

		native_setobj(cppHandle, _obj_handle);
	}

	private native void native_setobj(long cppHandle, long _obj);

	public void setcolorMap(ColorMap _colorMap) {
		long _colorMap_handle = 0;
		if (_colorMap != null)
			_colorMap_handle = _colorMap.getcppHandle();

		native_setcolorMap(cppHandle, _colorMap_handle);
	}

	private native void native_setcolorMap(long cppHandle, long _colorMap);

	public void settextBody(TextBody _textBody) {
		long _textBody_handle = 0;
		if (_textBody != null)
			_textBody_handle = _textBody.getcppHandle();

		native_settextBody(cppHandle, _textBody_handle);
	}

	private native void native_settextBody(long cppHandle, long _textBody);

	public void setprops(Properties _props) {
		long _props_handle = 0;
		if (_props != null)
			_props_handle = _props.getcppHandle();

		native_setprops(cppHandle, _props_handle);
	}

	private native void native_setprops(long cppHandle, long _props);

	public void setstyle(ChartStyle _style) {
		long _style_handle = 0;
		if (_style != null)
			_style_handle = _style.getcppHandle();

		native_setstyle(cppHandle, _style_handle);
	}

	private native void native_setstyle(long cppHandle, long _style);

	public void setstyleNumber(int _styleNumber) {
		native_setstyleNumber(cppHandle, _styleNumber);
	}

	private native void native_setstyleNumber(long cppHandle,
			int _styleNumber);

	public void setpicture(PictureValue _picture) {
		long _picture_handle = 0;
		if (_picture != null)
			_picture_handle = _picture.getcppHandle();

		native_setpicture(cppHandle, _picture_handle);
	}

	private native void native_setpicture(long cppHandle, long _picture);

	public void setlayout(ChartLayout _layout) {
		long _layout_handle = 0;
		if (_layout != null)
			_layout_handle = _layout.getcppHandle();

		native_setlayout(cppHandle, _layout_handle);
	}

	private native void native_setlayout(long cppHandle, long _layout);

	/**
	 * The String is passed through as is, including null.
	 */
	public void setdatafieldId(String _datafieldId) {
		native_setdatafieldId(cppHandle, _datafieldId);
	}

	private native void native_setdatafieldId(long cppHandle,
			String _datafieldId);

	/**
	 * Passes the source chart's handle, or 0 for null, to the native copy.
	 */
	public void CopyFrom(Chart _new) {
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

	public boolean has_obj() {
		return native_has_obj(cppHandle);
	}

	private native boolean native_has_obj(long cppHandle);

	public boolean has_colormap() {
		return native_has_colormap(cppHandle);
	}

	private native boolean native_has_colormap(long cppHandle);

	public boolean has_textbody() {
		return native_has_textbody(cppHandle);
	}

	private native boolean native_has_textbody(long cppHandle);

	public boolean has_props() {
		return native_has_props(cppHandle);
	}

	private native boolean native_has_props(long cppHandle);

	public boolean has_style() {
		return native_has_style(cppHandle);
	}

	private native boolean native_has_style(long cppHandle);

	public boolean has_stylenumber() {
		return native_has_stylenumber(cppHandle);
	}

	private native boolean native_has_stylenumber(long cppHandle);

	public boolean has_picture() {
		return native_has_picture(cppHandle);
	}

	private native boolean native_has_picture(long cppHandle);

	public boolean has_layout() {
		return native_has_layout(cppHandle);
	}

	private native boolean native_has_layout(long cppHandle);

	public boolean has_datafieldid() {
		return native_has_datafieldid(cppHandle);
	}

	private native boolean native_has_datafieldid(long cppHandle);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Allocates a new native chart, then for each non-null object field wraps that child first and
	 * attaches its handle. Reversing the order would attach handle 0, because unwrapped children
	 * have cppHandle 0.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_Chart();

		if (obj != null) {
			obj.WrapJObjectToCpp();
			setobj(obj);
		}

		if (colorMap != null) {
			colorMap.WrapJObjectToCpp();
			setcolorMap(colorMap);
		}

		if (textBody != null) {
			textBody.WrapJObjectToCpp();
			settextBody(textBody);
		}

		if (props != null) {
			props.WrapJObjectToCpp();
			setprops(props);
		}

		if (style != null) {
			style.WrapJObjectToCpp();
			setstyle(style);
		}

		// styleNumber is an int with no absent state, so 0 is sent when it was never assigned.
		setstyleNumber(styleNumber);

		if (picture != null) {
			picture.WrapJObjectToCpp();
			setpicture(picture);
		}

		if (layout != null) {
			layout.WrapJObjectToCpp();
			setlayout(layout);
		}

		// Only a non-null datafieldId is sent to native code.
		if (datafieldId != null) {
			setdatafieldId(datafieldId);
		}
	}

	/**
	 * Object fields are pulled only when their has_ check is true. Each child is populated with
	 * false, so the children do not delete native objects themselves.
	 */
	public void NXPopulateCPPToJObject(boolean toBeDeleted) {
		if (has_obj()) {
			obj = getobj();
			obj.NXPopulateCPPToJObject(false);
		}

		if (has_colormap()) {
			colorMap = getcolorMap();
			colorMap.NXPopulateCPPToJObject(false);
		}

		if (has_textbody()) {
			textBody = gettextBody();
			textBody.NXPopulateCPPToJObject(false);
		}

		if (has_props()) {
			props = getprops();
			props.NXPopulateCPPToJObject(false);
		}

		if (has_style()) {
			style = getstyle();
			style.NXPopulateCPPToJObject(false);
		}

		// Read without a has_ check, so an unset native value lands here as whatever native code
		// returns.
		styleNumber = getstyleNumber();
		if (has_picture()) {
			picture = getpicture();
			picture.NXPopulateCPPToJObject(false);
		}

		if (has_layout()) {
			layout = getlayout();
			layout.NXPopulateCPPToJObject(false);
		}

		// Assigned even if native code returns null, unlike the object fields, which keep their
		// old value when absent.
		datafieldId = getdatafieldId();
		// Runs while cppHandle is still valid; the handle is zeroed immediately afterwards, so
		// later accessor calls pass 0.
		if (toBeDeleted) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}

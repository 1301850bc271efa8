/*
 * Mirrors a custom value message in native memory: an id string, a type, and up to five nested
 * values (picture, rich text, hyperlink, colour and UI element). Getters and setters pass
 * cppHandle to native methods. Nested values come back as new wrappers around returned handles and
 * go in as their handles. WrapJObjectToCpp allocates a native object and writes the public fields
 * into it, recursing into each non-null child. NXPopulateCPPToJObject reads the native data back
 * into the fields, recursing into the children that the has_ checks report, and then clears the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CustomValue extends Message {
	/**
	 * Address of the native message; it is 0 for NXType-built objects until WrapJObjectToCpp runs,
	 * and 0 again after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while the data lives behind cppHandle, VALUE after it has been copied into the public
	 * fields.
	 */
	private NXType _nxtype = NXType.PTR;
	public PictureValue picture;
	public TextBody richText;
	public HyperLink hyperlink;
	public Color color;
	public CustomValue_UIElementValue uiElement;
	public String id;
	public CustomValue_CustomValueType type;

	public CustomValue(NXDatatype nxObj) {
		cppHandle = nxObj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0, so only the public fields are usable until WrapJObjectToCpp allocates
	 * a native object.
	 */
	public CustomValue(NXType n)
	{
		_nxtype = n;
	}

	public CustomValue() {
		cppHandle = init_CustomValue();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Keeps the superclass handle and this class's handle equal.
	 */
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_CustomValue();

	public String getid() {
		return native_getid(cppHandle);
	}

	private native String native_getid(long cppHandle);

	/**
	 * A native result of 0 means the child is absent and gives null; any other handle is put
	 * inside a new TextBody. The other object getters follow the same rule.
	 */
	public TextBody getrichText() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_getrichText(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new TextBody(retObj);
	}

	private native long native_getrichText(long cppHandle);

	public PictureValue getpicture() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_getpicture(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new PictureValue(retObj);
	}

	private native long native_getpicture(long cppHandle);

	public HyperLink gethyperlink() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_gethyperlink(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new HyperLink(retObj);
	}

	private native long native_gethyperlink(long cppHandle);

	public Color getcolor() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_getcolor(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new Color(retObj);
	}

	private native long native_getcolor(long cppHandle);

	public CustomValue_UIElementValue getuiElement() {
		long ret_cppHandle = 0;
		ret_cppHandle = native_getuiElement(cppHandle);
		if (ret_cppHandle == 0L) {
			return null;
		}
		NXDatatype retObj = new NXDatatype(ret_cppHandle);
		return new CustomValue_UIElementValue(retObj);
	}

	private native long native_getuiElement(long cppHandle);

	public CustomValue_CustomValueType gettype() {
		return CustomValue_CustomValueType.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	private native int native_gettype(long cppHandle);

	/**
	 * WrapJObjectToCpp calls this only when the id field is non-null.
	 */
	public void setid(String id) {
		native_setid(cppHandle, id);
	}

	private native void native_setid(long cppHandle, String id);

	/**
	 * A null child is sent as handle 0; each object setter below does the same.
	 */
	public void setrichText(TextBody richText) {
		long richText_cppHandle = 0;
		if (richText != null) {
			richText_cppHandle = richText.getcppHandle();
		}
		native_setrichText(cppHandle, richText_cppHandle);
	}

	private native void native_setrichText(long cppHandle, long richText);

	public void setpicture(PictureValue picture) {
		long picture_cppHandle = 0;
		if (picture != null) {
			picture_cppHandle = picture.getcppHandle();
		}
		native_setpicture(cppHandle, picture_cppHandle);
	}

	private native void native_setpicture(long cppHandle, long picture);

	public void sethyperlink(HyperLink hyperlink) {
		long hyperlink_cppHandle = 0;
		if (hyperlink != null) {
			hyperlink_cppHandle = hyperlink.getcppHandle();
		}
		native_sethyperlink(cppHandle, hyperlink_cppHandle);
	}

	private native void native_sethyperlink(long cppHandle, long hyperlink);

	public void setcolor(Color color) {
		long color_cppHandle = 0;
		if (color != null) {
			color_cppHandle = color.getcppHandle();
		}
		native_setcolor(cppHandle, color_cppHandle);
	}

	private native void native_setcolor(long cppHandle, long color);

	public void setuiElement(CustomValue_UIElementValue uiElement) {
		long uiElement_cppHandle = 0;
		if (uiElement != null) {
			uiElement_cppHandle = uiElement.getcppHandle();
		}
		native_setuiElement(cppHandle, uiElement_cppHandle);
	}

	private native void native_setuiElement(long cppHandle, long uiElement);

	/**
	 * Sends type.ordinal(), the declaration position; a null type throws NullPointerException, so
	 * WrapJObjectToCpp checks the field first.
	 */
	public void settype(CustomValue_CustomValueType type) {
		native_settype(cppHandle, type.ordinal());
	}

	private native void native_settype(long cppHandle, int type);

	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(CustomValue from) {
		long from_cppHandle = 0;
		if (from != null) {
			from_cppHandle = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, from_cppHandle);
	}

	private native void native_CopyFrom(long cppHandle, long from);

	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_id() {
		return native_has_id(cppHandle);
	}

	private native boolean native_has_id(long cppHandle);

	public boolean has_richtext() {
		return native_has_richtext(cppHandle);
	}

	private native boolean native_has_richtext(long cppHandle);

	public boolean has_picture() {
		return native_has_picture(cppHandle);
	}

	private native boolean native_has_picture(long cppHandle);

	public boolean has_hyperlink() {
		return native_has_hyperlink(cppHandle);
	}

	private native boolean native_has_hyperlink(long cppHandle);

	public boolean has_color() {
		return native_has_color(cppHandle);
	}

	private native boolean native_has_color(long cppHandle);

	public boolean has_uielement() {
		return native_has_uielement(cppHandle);
	}

	private native boolean native_has_uielement(long cppHandle);

	public boolean has_type() {
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// The object is allocated before any setter because each one writes through the new
		// cppHandle.
		cppHandle = init_CustomValue();
		if (id != null) {
			setid(id);
		}
		if (type != null) {
			settype(type);
		}
		if (richText != null) {
			// Each child is converted to native form before it is attached, so the setter receives
			// a non-zero handle.
			richText.WrapJObjectToCpp();
			setrichText(richText);
		}
		if (picture != null) {
			picture.WrapJObjectToCpp();
			setpicture(picture);
		}
		if (hyperlink != null) {
			hyperlink.WrapJObjectToCpp();
			sethyperlink(hyperlink);
		}
		if (color != null) {
			color.WrapJObjectToCpp();
			setcolor(color);
		}
		if (uiElement != null) {
			uiElement.WrapJObjectToCpp();
			setuiElement(uiElement);
		}
	}
	public void NXPopulateCPPToJObject(boolean delete) {
		// id and type are read with no presence check; gettype returns null when the native value
		// matches no constant.
		id = getid();
		type = gettype();
		// Children are read only when present, so an absent child leaves its field unchanged
		// rather than setting it to null.
		if (has_richtext()) {
			richText = getrichText();
			// Passing false keeps the child's native data alive; only this object's delete below
			// frees anything.
			richText.NXPopulateCPPToJObject(false);
		}
		if (has_picture()) {
			picture = getpicture();
			picture.NXPopulateCPPToJObject(false);
		}
		if (has_hyperlink()) {
			hyperlink = gethyperlink();
			hyperlink.NXPopulateCPPToJObject(false);
		}
		if (has_color()) {
			color = getcolor();
			color.NXPopulateCPPToJObject(false);
		}
		if (has_uielement()) {
			uiElement = getuiElement();
			uiElement.NXPopulateCPPToJObject(false);
		}
		// delete must run before cppHandle is cleared because it frees through that handle.
		if (delete) {
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}

/*
 * Wraps a native font message: a FontRef enum, two FontFamily messages (fontFamily and symbol), a
 * list of FontStyle entries and an embedded font id. Accessors pass the handle to native methods,
 * and message-valued fields use handle 0 to mean absent. WrapJObjectToCpp copies the public fields
 * into a newly allocated native object. NXPopulateCPPToJObject reads the fields back, can delete
 * the native object, and then sets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.FontFamily;
import com.zoho.nexus.commonproto.FontStyle;
import com.zoho.nexus.commonproto.protobuf_array_FontStyle;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Font extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Wraps an existing native object; no allocation.
	 */
	public Font(NXDatatype arg)
	{
		cppHandle = arg.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * No native object is allocated, so cppHandle stays 0 until it is assigned.
	 */
	public Font(NXType nxtype)
	{
		_nxtype = nxtype;
	}

	public Font()
	{
		cppHandle = init_Font();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long arg)
	{
		super.setcppHandle(arg);
		cppHandle = arg;
	}

	private native long init_Font();

	/**
	 * Maps the native int back through FontRef.getEnumFromOrdinal, the counterpart of the
	 * getOrdinal call in setref.
	 */
	public FontRef getref()
	{
		return FontRef.getEnumFromOrdinal(native_getref(cppHandle));
	}

	private native int native_getref(long __cppHandle);

	/**
	 * A 0 handle yields null; otherwise the handle is wrapped in a new FontFamily.
	 */
	public FontFamily getfontFamily()
	{
		long __cppHandle = native_getfontFamily(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new FontFamily(__nxt);
	}

	private native long native_getfontFamily(long __cppHandle);

	/**
	 * Uses the same FontFamily type as fontFamily but reads its own native field.
	 */
	public FontFamily getsymbol()
	{
		long __cppHandle = native_getsymbol(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new FontFamily(__nxt);
	}

	private native long native_getsymbol(long __cppHandle);

	/**
	 * Returns null for handle 0, else a wrapper over the native style list.
	 */
	public protobuf_array_FontStyle getstyles()
	{
		long __cppHandle = native_getstyles(cppHandle);
		if(__cppHandle==0)
		{
			return null;
		}

		NXDatatype __nxt = new NXDatatype(__cppHandle);
		return new protobuf_array_FontStyle(__nxt);
	}

	private native long native_getstyles(long __cppHandle);

	public String getembeddedFontId()
	{
		return native_getembeddedFontId(cppHandle);
	}

	private native String native_getembeddedFontId(long __cppHandle);

	/**
	 * Calls getOrdinal() on arg, so a null arg throws NullPointerException.
	 */
	public void setref(FontRef arg)
	{
		native_setref(cppHandle, arg.getOrdinal());
	}

	private native void native_setref(long __cppHandle, int arg);

	/**
	 * A null family is sent as handle 0, which the getters read as absent.
	 */
	public void setfontFamily(FontFamily arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setfontFamily(cppHandle, __cppHandle);
	}

	private native void native_setfontFamily(long __cppHandle, long arg);

	public void setsymbol(FontFamily arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setsymbol(cppHandle, __cppHandle);
	}

	private native void native_setsymbol(long __cppHandle, long arg);

	public void setstyles(protobuf_array_FontStyle arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_setstyles(cppHandle, __cppHandle);
	}

	private native void native_setstyles(long __cppHandle, long arg);

	/**
	 * The string is passed through without a null check.
	 */
	public void setembeddedFontId(String arg)
	{
		native_setembeddedFontId(cppHandle, arg);
	}

	private native void native_setembeddedFontId(long __cppHandle, String arg);

	public void CopyFrom(Font arg)
	{
		long __cppHandle = (arg != null) ? arg.getcppHandle() : 0;
		native_CopyFrom(cppHandle, __cppHandle);
	}

	private native void native_CopyFrom(long __cppHandle, long arg);

	public void Clear()
	{
		native_Clear(cppHandle);
	}

	private native void native_Clear(long __cppHandle);

	/**
	 * Presence checks cover ref, fontFamily, symbol and embeddedFontId; styles has none.
	 */
	public boolean has_ref()
	{
		return native_has_ref(cppHandle);
	}

	private native boolean native_has_ref(long __cppHandle);

	public boolean has_fontfamily()
	{
		return native_has_fontfamily(cppHandle);
	}

	private native boolean native_has_fontfamily(long __cppHandle);

	public boolean has_symbol()
	{
		return native_has_symbol(cppHandle);
	}

	private native boolean native_has_symbol(long __cppHandle);

	public boolean has_embeddedfontid()
	{
		return native_has_embeddedfontid(cppHandle);
	}

	private native boolean native_has_embeddedfontid(long __cppHandle);

	/**
	 * Frees the native object but keeps cppHandle unchanged.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long __cppHandle);

	/**
	 * Java-side copy of the font; null object fields are skipped by WrapJObjectToCpp.
	 */
	public FontRef ref;
	public FontFamily fontFamily;
	public FontFamily symbol;
	public FontStyle[] styles;
	public String embeddedFontId;

	/**
	 * Allocates a fresh native object each call, replacing the handle, then writes each non-null
	 * field.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_Font();

		// The null check matters here because setref would throw on a null ref.
		if(ref != null)
		{
			setref(ref);
		}
		if(fontFamily != null)
		{
			// Each nested family is wrapped first, so the setter has a live handle to pass.
			fontFamily.WrapJObjectToCpp();
			setfontFamily(fontFamily);
		}
		if(symbol != null)
		{
			symbol.WrapJObjectToCpp();
			setsymbol(symbol);
		}
		if(styles != null)
		{
			// A temporary native array is built from the Java styles and handed over by handle.
			protobuf_array_FontStyle tmp_styles = new protobuf_array_FontStyle();
			tmp_styles.nxJavaArrayToCPPObject(styles);
			setstyles(tmp_styles);
		}
		if(embeddedFontId != null)
		{
			setembeddedFontId(embeddedFontId);
		}
	}

	/**
	 * ref, styles and embeddedFontId are read unconditionally; the two families are fetched only
	 * when their has_ check is true, otherwise they keep their earlier Java values.
	 */
	public void NXPopulateCPPToJObject(boolean isDeleted)
	{
		ref = getref();
		if(has_fontfamily())
		{
			fontFamily = getfontFamily();
			fontFamily.NXPopulateCPPToJObject(false);
		}
		if(has_symbol())
		{
			symbol = getsymbol();
			symbol.NXPopulateCPPToJObject(false);
		}
		// Styles are converted with false, leaving the native elements in place.
		styles = getstyles().nxCPPObjectToJavaArray(false);
		embeddedFontId = getembeddedFontId();

		// Deletion comes after every read, since the reads need the native object.
		if(isDeleted)
		{
			delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}

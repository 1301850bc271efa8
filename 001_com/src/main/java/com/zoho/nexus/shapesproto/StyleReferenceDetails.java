/*
 * Wraps a native record that combines a referStyle value with two optional nested records: a
 * StyleReference and a StyleReferenceDetails_UseLocalStyle, all reached through cppHandle. The
 * nested getters return new wrappers that share the nested handles, and the setters pass those
 * handles to native code, with 0 for null. WrapJObjectToCpp turns the public fields into a fresh
 * native record, wrapping nested objects first. NXPopulateCPPToJObject reads the record back,
 * enters a nested record only when its has_ check is true, and then drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StyleReferenceDetails extends Message
{
	public StyleReferenceDetails(NXDatatype nxobject)
	{
		// Shares the handle held by nxobject and gives it to Message as well.
		this.cppHandle = nxobject.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public StyleReferenceDetails(NXType ptr)
	{
		// Sets only the type tag and leaves cppHandle at 0.
		_nxtype = ptr;
	}

	public StyleReferenceDetails()
	{
		// Creates a new native record and stores its handle in both places.
		this.cppHandle = init_StyleReferenceDetails();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle)
	{
		// Keeps the base Message handle equal to the local field.
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_StyleReferenceDetails();

	public StyleReferenceDetails_ReferStyleFrom getreferStyle()
	{
		// A native value that matches no constant gives null.
		return StyleReferenceDetails_ReferStyleFrom.getEnumFromOrdinal(native_getreferStyle(this.cppHandle));
	}

	private native int native_getreferStyle(long cppHandle);

	public StyleReference getdocStyle()
	{
		// Handle 0 means the nested record is absent and gives null; otherwise the wrapper shares
		// the nested handle.
		long cppHandle = native_getdocStyle(this.cppHandle);
		if (cppHandle == 0) return null;
		NXDatatype nxobject = new NXDatatype(cppHandle);
		return new StyleReference(nxobject);
	}

	private native long native_getdocStyle(long cppHandle);

	public StyleReferenceDetails_UseLocalStyle getlocalStyle()
	{
		// Follows the same rule as getdocStyle: 0 gives null, and any other value gives a wrapper
		// that shares the handle.
		long cppHandle = native_getlocalStyle(this.cppHandle);
		if (cppHandle == 0) return null;
		NXDatatype nxobject = new NXDatatype(cppHandle);
		return new StyleReferenceDetails_UseLocalStyle(nxobject);
	}

	private native long native_getlocalStyle(long cppHandle);

	public void setreferStyle(StyleReferenceDetails_ReferStyleFrom referStyle)
	{
		// A null referStyle throws NullPointerException at ordinal(), so WrapJObjectToCpp checks
		// for null first.
		native_setreferStyle(this.cppHandle, referStyle.ordinal());
	}

	private native void native_setreferStyle(long cppHandle, int referStyle);

	public void setdocStyle(StyleReference docStyle)
	{
		// A null docStyle is sent as handle 0.
		long cppref = 0L;

		if (docStyle != null)
		{
			cppref = docStyle.getcppHandle();
		}

		native_setdocStyle(this.cppHandle, cppref);
	}

	private native void native_setdocStyle(long cppHandle, long cppref);

	public void setlocalStyle(StyleReferenceDetails_UseLocalStyle localStyle)
	{
		// A null localStyle is sent as handle 0.
		long cppref = 0L;

		if (localStyle != null)
		{
			cppref = localStyle.getcppHandle();
		}

		native_setlocalStyle(this.cppHandle, cppref);
	}

	private native void native_setlocalStyle(long cppHandle, long cppref);

	public void CopyFrom(StyleReferenceDetails from)
	{
		// A null source is sent as handle 0.
		long cppref = 0L;

		if (from != null)
		{
			cppref = from.getcppHandle();
		}

		native_CopyFrom(this.cppHandle, cppref);
	}

	private native void native_CopyFrom(long cppHandle, long cppref);

	public void Clear()
	{
		native_Clear(this.cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_referstyle()
	{
		return native_has_referstyle(this.cppHandle);
	}

	private native boolean native_has_referstyle(long cppHandle);

	public boolean has_docstyle()
	{
		return native_has_docstyle(this.cppHandle);
	}

	private native boolean native_has_docstyle(long cppHandle);

	public boolean has_localstyle()
	{
		return native_has_localstyle(this.cppHandle);
	}

	private native boolean native_has_localstyle(long cppHandle);

	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cppHandle);

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public StyleReferenceDetails_ReferStyleFrom referStyle;
	public StyleReference docStyle;
	public StyleReferenceDetails_UseLocalStyle localStyle;

	/**
	 * Replaces cppHandle with a new native record and then writes each non-null field into it.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_StyleReferenceDetails();

		if (referStyle != null)
		{
			setreferStyle(referStyle);
		}

		if (docStyle != null)
		{
			// Each nested object gets its own native record before its setter reads the handle;
			// without this, a nested object built from fields would pass handle 0.
			docStyle.WrapJObjectToCpp();
			setdocStyle(docStyle);
		}

		if (localStyle != null)
		{
			localStyle.WrapJObjectToCpp();
			setlocalStyle(localStyle);
		}
	}

	public void NXPopulateCPPToJObject(boolean isDelete)
	{
		this.referStyle =  getreferStyle() ;
		// A nested record is read only when present; an absent one leaves the field unchanged.
		if(has_docstyle())
		{
			this.docStyle =  getdocStyle() ;
			// Passing false keeps the nested wrapper from calling delete on its own handle.
			this.docStyle.NXPopulateCPPToJObject(false);
		}
		if(has_localstyle())
		{
			this.localStyle =  getlocalStyle() ;
			this.localStyle.NXPopulateCPPToJObject(false);
		}
		// The delete comes after all reads and before cppHandle is cleared, since delete uses the
		// current handle.
		if(isDelete)
		{
			this.delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}

/*
 * Mirrors a native font record holding an id, a type enum and two nested messages, linked and
 * nonLinked. Scalar accessors forward cppHandle to native methods, the enum crosses as an int, and
 * nested messages cross as handles wrapped in new Java objects. WrapJObjectToCpp recurses: each
 * nested object is wrapped into its own native object first and then attached by handle.
 * NXPopulateCPPToJObject recurses the other way, but only into nested messages the native side
 * reports as present, and it never deletes the nested native objects itself.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class EmbeddedFont extends Message
{
	public EmbeddedFont(NXDatatype nxdata)
	{
		this.cppHandle = nxdata.getcppHandle();
		this.setcppHandle(this.cppHandle);
	}

	public EmbeddedFont(NXType nxtype)
	{
		this._nxtype = nxtype;
	}

	public EmbeddedFont()
	{
		this.cppHandle = init_EmbeddedFont();
		this.setcppHandle(this.cppHandle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_EmbeddedFont();
	public String id;
	/**
	 * Java copies for the conversion methods; population leaves linked or nonLinked unchanged when
	 * has_linked or has_nonlinked is false.
	 */
	public EmbeddedFont_EmbeddedFontType type;
	public EmbeddedFont_LinkedEmbed linked;
	public EmbeddedFont_NonLinkedEmbed nonLinked;

	public String getid()
	{
		return native_getid(this.cppHandle);
	}

	private native String native_getid( long cppHandle );
		
	/**
	 * The native int is mapped back through getEnumFromOrdinal, which returns null when no
	 * constant carries that code.
	 */
	public EmbeddedFont_EmbeddedFontType gettype()
	{
		return EmbeddedFont_EmbeddedFontType.getEnumFromOrdinal(native_gettype(this.cppHandle));
	}

	private native int native_gettype( long cppHandle );
		
	/**
	 * A zero native handle yields null; otherwise each call returns a new wrapper around the
	 * returned handle.
	 */
	public EmbeddedFont_LinkedEmbed getlinked()
	{
		long cppObj = native_getlinked(this.cppHandle);
		if(cppObj == 0)
		{
			return null;
		}
		NXDatatype nxdata = new NXDatatype(cppObj);
		return new EmbeddedFont_LinkedEmbed(nxdata);
	}

	private native long native_getlinked( long cppHandle );
		
	public EmbeddedFont_NonLinkedEmbed getnonLinked()
	{
		long cppObj = native_getnonLinked(this.cppHandle);
		if(cppObj == 0)
		{
			return null;
		}
		NXDatatype nxdata = new NXDatatype(cppObj);
		return new EmbeddedFont_NonLinkedEmbed(nxdata);
	}

	private native long native_getnonLinked( long cppHandle );
		
	public void setid(String val)
	{
		native_setid(this.cppHandle, val);
	}

	private native void native_setid( long cppHandle, String val );
	
	/**
	 * Sends val.ordinal(), the position in declaration order (0 for UNKNOWN_EMBEDDEDFONT, 1 for
	 * LINKED, 2 for NON_LINKED), and dereferences val, so a null argument throws.
	 */
	public void settype(EmbeddedFont_EmbeddedFontType val)
	{
		native_settype(this.cppHandle, val.ordinal());
	}

	private native void native_settype( long cppHandle, int val );
	
	/**
	 * A null value is passed on as handle 0.
	 */
	public void setlinked(EmbeddedFont_LinkedEmbed val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		native_setlinked(this.cppHandle, valHandle);
	}

	private native void native_setlinked( long cppHandle, long valHandle );
	
	public void setnonLinked(EmbeddedFont_NonLinkedEmbed val)
	{
		long valHandle = 0;
		if(val != null)
		{
			valHandle = val.getcppHandle();
		}
		native_setnonLinked(this.cppHandle, valHandle);
	}

	private native void native_setnonLinked( long cppHandle, long valHandle );
	

	public void CopyFrom(EmbeddedFont other) 
	{
		long otherHandle = 0;
		if(other != null)
		{
			otherHandle = other.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, otherHandle);
	}

	private native void native_CopyFrom(long cppHandle, long otherHandle);
	
	public void Clear()
	{
		native_Clear(this.cppHandle);
	}
	
	private native void native_Clear(long cppHandle);

	public boolean has_id()
	{
		return native_has_id(this.cppHandle);
	}

	private native boolean native_has_id( long cppHandle );
	
	public boolean has_type()
	{
		return native_has_type(this.cppHandle);
	}

	private native boolean native_has_type( long cppHandle );
	
	public boolean has_linked()
	{
		return native_has_linked(this.cppHandle);
	}

	private native boolean native_has_linked( long cppHandle );
	
	public boolean has_nonlinked()
	{
		return native_has_nonlinked(this.cppHandle);
	}

	private native boolean native_has_nonlinked( long cppHandle );
	
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);

	private long cppHandle;
	
	//Conversion from Java to Native(CPP)
	public void WrapJObjectToCpp() 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = init_EmbeddedFont(); //returns the cpp pointer as a java long
		
		if(this.id != null)
		{
			this.setid(this.id); 			
		}
		// The null check is needed because settype calls val.ordinal().
		if(this.type != null)
		{
			this.settype(this.type); 			
		}
		// The nested object gets its own native object before its handle is passed to setlinked;
		// without that step its current handle, possibly 0, would be attached.
		if(this.linked != null)
		{
			this.linked.WrapJObjectToCpp();
			this.setlinked(this.linked); 
		}
		if(this.nonLinked != null)
		{
			this.nonLinked.WrapJObjectToCpp();
			this.setnonLinked(this.nonLinked); 
		}
	}

	//To populate with CPPValues into JavaObject
	public void NXPopulateCPPToJObject(boolean del) 
	{
		this.id = this.getid();
		this.type = this.gettype();
			// Only submessages the native side reports as present are fetched; false keeps the
			// nested native object alive while its values are copied out.
			if(has_linked())
		{
			this.linked = this.getlinked();
			this.linked.NXPopulateCPPToJObject(false);
		}
		if(has_nonlinked())
		{
			this.nonLinked = this.getnonLinked();
			this.nonLinked.NXPopulateCPPToJObject(false);
		}
			
		// Only this object's native side is deleted here; the nested wrappers have already had
		// their handles zeroed by their own population.
		if(del)
		{
			this.delete();	//Call user defined delete. 
		}
		
		this._nxtype=NXType.VALUE;		
		this.cppHandle = 0;
	}		
	 private NXType _nxtype = NXType.PTR;
}
// end of class definition

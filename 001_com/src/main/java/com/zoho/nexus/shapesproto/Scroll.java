/*
 * Wraps a native scroll-settings message holding a scroll direction enum, vertical and horizontal
 * scroll-bar messages, an autohide flag and a scroll position. Each accessor forwards cppHandle to
 * a native method: message-typed fields pass child handles, with 0 meaning absent, and enum fields
 * pass integers. WrapJObjectToCpp builds a new native object from the public fields, wrapping
 * nested messages first. NXPopulateCPPToJObject reads native state back into those fields,
 * recursing into children that are present, then optionally deletes the native object and zeroes
 * the handle.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Position;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Scroll extends Message 
{
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	public Scroll_ScrollDirection direction;
	public Scroll_ScrollBar verticalScrollBar;
	public Scroll_ScrollBar horizontalScrollBar;
	public boolean autohide;
	public Position scrollPos;
	public Scroll(NXDatatype value)
	{
		// Shares an existing native object rather than creating one; this lets child getters hand
		// back wrappers over sub-message handles.
		cppHandle=value.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public Scroll(NXType nxtype)
	{
		// Only the type tag is set, and cppHandle stays 0 until WrapJObjectToCpp allocates.
		this._nxtype=nxtype;
	}
	
	public Scroll()
	{
		cppHandle=init_Scroll();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * returning the cppHandle of this class.
	 */
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	/**
	 * setting cpphandle of this class to java side.
	 */
	public void setcppHandle(long cppHandle)
	{
		// Both the base class and the local field are updated, since every accessor here reads the
		// local cppHandle.
		super.setcppHandle(cppHandle);
		this.cppHandle=cppHandle;
	}
	
	private native long init_Scroll();
	public Scroll_ScrollDirection getdirection()
	{
		int nxValType=native_getdirection(cppHandle);
		// Returns null if the native integer matches no Scroll_ScrollDirection constant.
		return Scroll_ScrollDirection.getEnumFromOrdinal(nxValType);
	}
	private native int native_getdirection(long cppHandle);
	
	public Scroll_ScrollBar getverticalScrollBar()
	{
		long cppHandle_child=native_getverticalScrollBar(cppHandle);
		// Zero means no vertical bar is set. A nonzero handle gets a fresh wrapper on every call,
		// all sharing the same native object.
		if(cppHandle_child==0)
			return null;
		else
		{
			NXDatatype value1=new NXDatatype(cppHandle_child);
			return new Scroll_ScrollBar(value1);
		}
	}
	private native long native_getverticalScrollBar(long cppHandle);
	
	public Scroll_ScrollBar gethorizontalScrollBar()
	{
		long cppHandle_child=native_gethorizontalScrollBar(cppHandle);
		if(cppHandle_child==0)
			return null;
		else
		{
			NXDatatype value1=new NXDatatype(cppHandle_child);
			return new Scroll_ScrollBar(value1);
		}
	}
	private native long native_gethorizontalScrollBar(long cppHandle);
	
	public boolean getautohide()
	{
		return native_getautohide(cppHandle);
	}
	private native boolean native_getautohide(long cppHandle);
	
	public Position getscrollPos()
	{
		long cppHandle_child=native_getscrollPos(cppHandle);
		// Same zero-means-null rule, wrapping the handle as a Position.
		if(cppHandle_child==0)
			return null;
		else
		{
			NXDatatype value1=new NXDatatype(cppHandle_child);
			return new Position(value1);
		}
	}
	private native long native_getscrollPos(long cppHandle);
	
	public void setdirection(Scroll_ScrollDirection value)
	{
		// Sends value.ordinal(), the declaration index, so VERTICAL sends 2; a null argument
		// throws NullPointerException.
		native_setdirection(cppHandle, value.ordinal());
	}
	private native void native_setdirection(long cppHandle, int value);
	
	public void setverticalScrollBar(Scroll_ScrollBar value)
	{
		long cppHandle_child=0;
		// A null bar is sent as handle 0.
		if(value!=null)
			cppHandle_child=value.getcppHandle();
		native_setverticalScrollBar(cppHandle, cppHandle_child);
	}
	private native void native_setverticalScrollBar(long cppHandle, long value);
	
	public void sethorizontalScrollBar(Scroll_ScrollBar value)
	{
		long cppHandle_child=0;
		if(value!=null)
			cppHandle_child=value.getcppHandle();
		native_sethorizontalScrollBar(cppHandle, cppHandle_child);
	}
	private native void native_sethorizontalScrollBar(long cppHandle, long value);
	
	public void setautohide(boolean value)
	{
		native_setautohide(cppHandle, value);
	}
	private native void native_setautohide(long cppHandle, boolean value);
	
	public void setscrollPos(Position value)
	{
		long cppHandle_child=0;
		if(value!=null)
			cppHandle_child=value.getcppHandle();
		native_setscrollPos(cppHandle, cppHandle_child);
	}
	private native void native_setscrollPos(long cppHandle, long value);
	
	public void CopyFrom(Scroll from_value)
	{
		long cppHandle_child=0;
		// A null source reaches native code as handle 0.
		if(from_value!=null)
			cppHandle_child=from_value.getcppHandle();
		native_CopyFrom(cppHandle, cppHandle_child);
	}
	private native void native_CopyFrom(long cpphandle, long from_cppHandle);
	
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);
	
	public boolean has_direction()
	{
		return native_has_direction(cppHandle);
	}
	private native boolean native_has_direction(long cppHandle); 
	
	public boolean has_verticalscrollbar()
	{
		return native_has_verticalscrollbar(cppHandle);
	}
	private native boolean native_has_verticalscrollbar(long cppHandle); 
	
	public boolean has_horizontalscrollbar()
	{
		return native_has_horizontalscrollbar(cppHandle);
	}
	private native boolean native_has_horizontalscrollbar(long cppHandle); 
	
	public boolean has_autohide()
	{
		return native_has_autohide(cppHandle);
	}
	private native boolean native_has_autohide(long cppHandle); 
	
	public boolean has_scrollpos()
	{
		return native_has_scrollpos(cppHandle);
	}
	private native boolean native_has_scrollpos(long cppHandle); 
	
	public void delete()
	{
		native_delete(cppHandle);
		
	}
	private native void native_delete(long cppHandle);
	
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// A new native object is allocated on each call, and fields are then written into it in
		// declaration order.
		cppHandle=init_Scroll();
		
		if(this.direction!=null){
			this.setdirection(direction);
		}
		
		if(this.verticalScrollBar!=null)
		{
			// Wrapping first gives the child its own native handle; without this step
			// setverticalScrollBar would send 0.
			this.verticalScrollBar.WrapJObjectToCpp();
			this.setverticalScrollBar(verticalScrollBar);
		}
		
		if(this.horizontalScrollBar!=null)
		{
			this.horizontalScrollBar.WrapJObjectToCpp();
			this.sethorizontalScrollBar(horizontalScrollBar);
		}
		
		// autohide is a primitive, so it is always written, including the default false.
		this.setautohide(autohide);

		if(this.scrollPos!=null)
		{
			// Position must also be wrapped before its handle is read by setscrollPos.
			this.scrollPos.WrapJObjectToCpp();
			this.setscrollPos(scrollPos);
		}

	}
	
	public void NXPopulateCPPToJObject(boolean flag)
	{
		// direction is read without a has_direction check and may come back null.
		this.direction=this.getdirection();
		// Children are read only when present, so an absent bar leaves the existing Java field
		// unchanged.
		if(this.has_verticalscrollbar())
		{
			verticalScrollBar=this.getverticalScrollBar();
			// With false, the child does not delete its own handle; only this call's flag can
			// delete, and it deletes only this object's handle.
			verticalScrollBar.NXPopulateCPPToJObject(false);
		}
		
		if(this.has_horizontalscrollbar())
		{
			horizontalScrollBar=this.gethorizontalScrollBar();
			horizontalScrollBar.NXPopulateCPPToJObject(false);
		}
		
		// Read unconditionally, so an unset native flag still overwrites the Java field.
		this.autohide=this.getautohide();
		if(this.has_scrollpos())
		{
			scrollPos=this.getscrollPos();
			scrollPos.NXPopulateCPPToJObject(false);
		}
		// delete runs after every read, so all accessors above use the handle before it is
		// released.
		if(flag)
		this.delete();
		
		// The object becomes a Java value, and later accessor calls would pass handle 0 to native
		// code.
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
}

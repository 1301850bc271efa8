/*
 * Mirrors a native video-media message that holds a format enum and a nested Dimension, forwarding
 * each accessor to a native method keyed by a long handle. A constructor either allocates a native
 * object, adopts a handle from an NXDatatype, or only records an NXType and leaves the handle at
 * 0. WrapJObjectToCpp copies the public fields into a new native object. NXPopulateCPPToJObject
 * reads them back, optionally deletes the native object and sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MediaProperties_VideoMedia extends Message{

	private long cppHandle;
	private NXType _nxtype= NXType.PTR;

	

	public MediaProperties_VideoMedia_VideoFormat format;

	public Dimension dim;

	public MediaProperties_VideoMedia(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle);
	}

	public MediaProperties_VideoMedia(NXType _otype)
	{
		_nxtype = _otype;
	}

	public MediaProperties_VideoMedia()
	{
		this.cppHandle = this.init_MediaProperties_VideoMedia();
		super.setcppHandle(this.cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	
	@Override
	public void setcppHandle(long _phandle)
	{
		super.setcppHandle(_phandle);
		cppHandle = _phandle;
	}

	

	private native long init_MediaProperties_VideoMedia();

	
	
	/**
	 * The native call returns the enum's native number, and getEnumFromOrdinal maps it back to a
	 * constant; a number with no matching constant yields null.
	 */
	public MediaProperties_VideoMedia_VideoFormat getformat()
	{
		
			return MediaProperties_VideoMedia_VideoFormat.getEnumFromOrdinal(this.native_getformat(this.cppHandle));
	}
	private native int native_getformat(long cppHandle);
	
	/**
	 * A zero handle means there is no dimension and yields null; any other handle is wrapped in a
	 * new Dimension through an NXDatatype.
	 */
	public Dimension getdim()
	{
		long cppDimHandle = this.native_getdim(this.cppHandle);
		if(cppDimHandle == 0L){
			return null;
		}
		Dimension dim = null;
		{
			NXDatatype datatype = new NXDatatype(cppDimHandle);
			dim = new Dimension(datatype);
		}
				return dim;
	}
	private native long native_getdim(long cppHandle);
	
	/**
	 * Sends the native number from getOrdinal, which the enum's static block loads; a null val
	 * throws NullPointerException.
	 */
	public void setformat(MediaProperties_VideoMedia_VideoFormat val) 
	{
				this.native_setformat(this.cppHandle,val.getOrdinal());
	}
	private native void native_setformat(long cppHandle,int val);
	
	public void setdim(Dimension val) 
	{
				long valcppHandle =0L;
		if(null != val)
		{
			valcppHandle = val.getcppHandle();
		}
		this.native_setdim(this.cppHandle,valcppHandle);
	}
	private native void native_setdim(long cppHandle,long valcppHandle);
	
	public void CopyFrom(MediaProperties_VideoMedia val)
	{
				long valHandle =0L;
		if(null != val)
		{
			valHandle = val.getcppHandle();
		}
		this.native_CopyFrom(this.cppHandle,valHandle);
		
	}
	private native void native_CopyFrom(long cppHandle,long valHandle);
	
	public void Clear()
	{
		this.native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);
	public boolean has_format()
	{
		 return this.native_has_format(this.cppHandle);
	}
	private native boolean native_has_format(long cppHandle);
	public boolean has_dim()
	{
		 return this.native_has_dim(this.cppHandle);
	}
	private native boolean native_has_dim(long cppHandle);
	@Override
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = this.init_MediaProperties_VideoMedia();
		if(null != this.format)
		{
			this.setformat(this.format);
		}
		if(null != this.dim)
		{
			// The Dimension needs its own native object before setdim reads its handle.
			this.dim.WrapJObjectToCpp();
			this.setdim(this.dim);
		}
			}
	/**
	 * format is read with no presence check, while dim is read only if has_dim is true, because
	 * getdim returns null for an absent dimension and the nested populate call would then throw.
	 */
	public void NXPopulateCPPToJObject(boolean deleteCppObjects)
	{
		{
					this.format  = this.getformat();

		}
		if(this.has_dim()){
			this.dim  = this.getdim();
		this.dim.NXPopulateCPPToJObject(false);
		}
			if(deleteCppObjects)
		{
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle=0L;
	}
}

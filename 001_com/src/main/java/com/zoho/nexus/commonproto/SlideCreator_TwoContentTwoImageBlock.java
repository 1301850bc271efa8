/*
 * Wraps a native message holding two content-image blocks, firstContentImage and
 * secondContentImage, behind the handle __nxhandle. The public fields hold a Java copy that the
 * native accessors never update. WrapJObjectToCpp and NXPopulateCPPToJObject move the children
 * between the two sides, recursing into each SlideCreator_ContentImageBlock.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TwoContentTwoImageBlock extends Message
{
	private long __nxhandle;
	/**
	 * Set to NXType.PTR while native-backed and to NXType.VALUE after NXPopulateCPPToJObject.
	 */
	private NXType _nxtype = NXType.PTR;
	public SlideCreator_ContentImageBlock firstContentImage;
	public SlideCreator_ContentImageBlock secondContentImage;
	public SlideCreator_TwoContentTwoImageBlock(NXDatatype datatype)
	{
		__nxhandle = datatype.getcppHandle();
		super.setcppHandle(__nxhandle);
	}
	/**
	 * Only records the type; the handle stays 0L.
	 */
	public SlideCreator_TwoContentTwoImageBlock(NXType type)
	{
		_nxtype=type;
	}
	public SlideCreator_TwoContentTwoImageBlock()
	{

		__nxhandle = init_SlideCreator_TwoContentTwoImageBlock();
		super.setcppHandle(__nxhandle);
	}
	public long getcppHandle()
	{
		return __nxhandle;
	}
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		__nxhandle = handle;
	}
	private native long init_SlideCreator_TwoContentTwoImageBlock();
	/**
	 * Returns null for a 0L child handle; otherwise builds a SlideCreator_ContentImageBlock that
	 * adopts that handle through NXDatatype.
	 */
	public SlideCreator_ContentImageBlock getfirstContentImage()
	{
		long childHandle = native_getfirstContentImage(__nxhandle);
		if(childHandle==0L)
			return null;
		NXDatatype obj = new NXDatatype(childHandle);
		return new com.zoho.nexus.commonproto.SlideCreator_ContentImageBlock(obj);
	}
	private native long native_getfirstContentImage(long handle);
	public SlideCreator_ContentImageBlock getsecondContentImage()
	{
		long childHandle = native_getsecondContentImage(__nxhandle);
		if(childHandle==0L)
			return null;
		NXDatatype obj = new NXDatatype(childHandle);
		return new com.zoho.nexus.commonproto.SlideCreator_ContentImageBlock(obj);
	}
	private native long native_getsecondContentImage(long handle);
	/**
	 * A null value becomes 0L before the native call.
	 */
	public void setfirstContentImage(SlideCreator_ContentImageBlock value)
	{
		long valueHandle = 0L;
		if(value!=null)
			valueHandle=value.getcppHandle();
		native_setfirstContentImage(__nxhandle,valueHandle);
	}
	private native void native_setfirstContentImage(long handle,long valueHandle);
	public void setsecondContentImage(SlideCreator_ContentImageBlock value)
	{
		long valueHandle = 0L;
		if(value!=null)
			valueHandle=value.getcppHandle();
		native_setsecondContentImage(__nxhandle,valueHandle);
	}
	private native void native_setsecondContentImage(long handle,long valueHandle);
	/**
	 * A null other is also sent as 0L.
	 */
	public void CopyFrom(SlideCreator_TwoContentTwoImageBlock other)
	{
		long otherHandle = 0L;
		if(other!=null)
			otherHandle=other.getcppHandle();
		native_CopyFrom(__nxhandle,otherHandle);
	}
	private native void native_CopyFrom(long handle,long otherHandle);
	public void Clear()
	{
		native_Clear(__nxhandle);
	}
	private native void native_Clear(long handle);
	public boolean has_firstcontentimage()
	{
		return native_has_firstcontentimage(__nxhandle);
	}
	private native boolean native_has_firstcontentimage(long handle);
	public boolean has_secondcontentimage()
	{
		return native_has_secondcontentimage(__nxhandle);
	}
	private native boolean native_has_secondcontentimage(long handle);
	public void delete()
	{
		native_delete(__nxhandle);
	}
	private native void native_delete(long handle);
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// A new native object replaces the handle, and the old one is not deleted here; the
		// setters below depend on this order.
		__nxhandle=init_SlideCreator_TwoContentTwoImageBlock();
		if(this.firstContentImage!=null)
		{
			// Wrapping comes before setting, so the child's handle is read only after it exists.
			firstContentImage.WrapJObjectToCpp();
			setfirstContentImage(firstContentImage);
		}
		if(this.secondContentImage!=null)
		{
			secondContentImage.WrapJObjectToCpp();
			setsecondContentImage(secondContentImage);
		}
	}
	/**
	 * Only children reported present are copied into fields, each populated with false so it keeps
	 * its own native object.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		if(has_firstcontentimage()==true)
		{
			firstContentImage=getfirstContentImage();
			firstContentImage.NXPopulateCPPToJObject(false);
		}
		if(has_secondcontentimage()==true)
		{
			secondContentImage=getsecondContentImage();
			secondContentImage.NXPopulateCPPToJObject(false);
		}
		if(delete)
		{
			delete();
		}
		// Zeroing the handle ends native backing until WrapJObjectToCpp runs again.
		_nxtype=NXType.VALUE;
		__nxhandle=0L;
	}
}

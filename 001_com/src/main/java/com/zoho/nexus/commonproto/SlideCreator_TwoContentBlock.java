/*
 * Wraps a native message holding two content blocks, firstContent and secondContent, through the
 * handle __nxhandle. The public fields mirror those children for Java use. Accessors work on the
 * native side through the handle. WrapJObjectToCpp pushes the fields into a fresh native object,
 * and NXPopulateCPPToJObject pulls present children back into the fields.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TwoContentBlock extends Message
{
	/**
	 * Zero when no native object is attached.
	 */
	private long __nxhandle;
	private NXType _nxtype = NXType.PTR;
	public SlideCreator_ContentBlock firstContent;
	public SlideCreator_ContentBlock secondContent;
	public SlideCreator_TwoContentBlock(NXDatatype datatype)
	{
		__nxhandle = datatype.getcppHandle();
		super.setcppHandle(__nxhandle);
	}
	/**
	 * Leaves __nxhandle at 0L and skips the base class handle, so only WrapJObjectToCpp gives this
	 * object native state.
	 */
	public SlideCreator_TwoContentBlock(NXType type)
	{
		_nxtype=type;
	}
	public SlideCreator_TwoContentBlock()
	{

		__nxhandle = init_SlideCreator_TwoContentBlock();
		super.setcppHandle(__nxhandle);
	}
	public long getcppHandle()
	{
		return __nxhandle;
	}
	/**
	 * Updates the base class and the local copy together, so the two cannot drift apart.
	 */
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		__nxhandle = handle;
	}
	private native long init_SlideCreator_TwoContentBlock();
	/**
	 * A 0L child handle yields null; otherwise a new SlideCreator_ContentBlock wraps the same
	 * handle.
	 */
	public SlideCreator_ContentBlock getfirstContent()
	{
		long childHandle = native_getfirstContent(__nxhandle);
		if(childHandle==0L)
			return null;
		NXDatatype obj = new NXDatatype(childHandle);
		return new com.zoho.nexus.commonproto.SlideCreator_ContentBlock(obj);
	}
	private native long native_getfirstContent(long handle);
	public SlideCreator_ContentBlock getsecondContent()
	{
		long childHandle = native_getsecondContent(__nxhandle);
		if(childHandle==0L)
			return null;
		NXDatatype obj = new NXDatatype(childHandle);
		return new com.zoho.nexus.commonproto.SlideCreator_ContentBlock(obj);
	}
	private native long native_getsecondContent(long handle);
	/**
	 * Null is sent as 0L to the native setter.
	 */
	public void setfirstContent(SlideCreator_ContentBlock value)
	{
		long valueHandle = 0L;
		if(value!=null)
			valueHandle=value.getcppHandle();
		native_setfirstContent(__nxhandle,valueHandle);
	}
	private native void native_setfirstContent(long handle,long valueHandle);
	public void setsecondContent(SlideCreator_ContentBlock value)
	{
		long valueHandle = 0L;
		if(value!=null)
			valueHandle=value.getcppHandle();
		native_setsecondContent(__nxhandle,valueHandle);
	}
	private native void native_setsecondContent(long handle,long valueHandle);
	public void CopyFrom(SlideCreator_TwoContentBlock other)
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
	public boolean has_firstcontent()
	{
		return native_has_firstcontent(__nxhandle);
	}
	private native boolean native_has_firstcontent(long handle);
	public boolean has_secondcontent()
	{
		return native_has_secondcontent(__nxhandle);
	}
	private native boolean native_has_secondcontent(long handle);
	public void delete()
	{
		native_delete(__nxhandle);
	}
	private native void native_delete(long handle);
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// The new handle must be assigned first, because both setters pass __nxhandle.
		__nxhandle=init_SlideCreator_TwoContentBlock();
		if(this.firstContent!=null)
		{
			// The child is wrapped before the setter reads its handle.
			firstContent.WrapJObjectToCpp();
			setfirstContent(firstContent);
		}
		if(this.secondContent!=null)
		{
			secondContent.WrapJObjectToCpp();
			setsecondContent(secondContent);
		}
	}
	/**
	 * Absent children leave their fields unchanged; present ones are populated with false so they
	 * do not delete themselves.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		if(has_firstcontent()==true)
		{
			firstContent=getfirstContent();
			firstContent.NXPopulateCPPToJObject(false);
		}
		if(has_secondcontent()==true)
		{
			secondContent=getsecondContent();
			secondContent.NXPopulateCPPToJObject(false);
		}
		// Runs after both getters, which need the live handle.
		if(delete)
		{
			delete();
		}
		_nxtype=NXType.VALUE;
		__nxhandle=0L;
	}
}

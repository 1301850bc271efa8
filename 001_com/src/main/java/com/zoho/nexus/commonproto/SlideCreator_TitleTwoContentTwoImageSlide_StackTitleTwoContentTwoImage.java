/*
 * Wraps a native message made of a title block, a two-content-two-image block and stack options,
 * addressed through __nxhandle. The three public fields are a Java-side copy that native calls
 * never update. WrapJObjectToCpp moves field values into a new native object depth first, and
 * NXPopulateCPPToJObject moves present native children into the fields and then lets go of the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage extends Message
{
	private long __nxhandle;
	private NXType _nxtype = NXType.PTR;
	public SlideCreator_TitleBlock titleBlock;
	public SlideCreator_TwoContentTwoImageBlock twoContentTwoImageBlock;
	public SlideCreator_StackOptions options;
	/**
	 * Adopts an existing native object, for example one a parent's getter returned, rather than
	 * creating one.
	 */
	public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(NXDatatype datatype)
	{
		__nxhandle = datatype.getcppHandle();
		super.setcppHandle(__nxhandle);
	}
	public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage(NXType type)
	{
		_nxtype=type;
	}
	/**
	 * Creates a new native object and registers its handle with the base class as well as the
	 * local field.
	 */
	public SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage()
	{

		__nxhandle = init_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage();
		super.setcppHandle(__nxhandle);
	}
	/**
	 * Returns the local field, which setcppHandle keeps equal to the value given to the base
	 * class.
	 */
	public long getcppHandle()
	{
		return __nxhandle;
	}
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		__nxhandle = handle;
	}
	private native long init_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage();
	public SlideCreator_TitleBlock gettitleBlock()
	{
		long childHandle = native_gettitleBlock(__nxhandle);
		if(childHandle==0L)
			return null;
		NXDatatype obj = new NXDatatype(childHandle);
		return new com.zoho.nexus.commonproto.SlideCreator_TitleBlock(obj);
	}
	private native long native_gettitleBlock(long handle);
	public SlideCreator_TwoContentTwoImageBlock gettwoContentTwoImageBlock()
	{
		long childHandle = native_gettwoContentTwoImageBlock(__nxhandle);
		if(childHandle==0L)
			return null;
		NXDatatype obj = new NXDatatype(childHandle);
		return new com.zoho.nexus.commonproto.SlideCreator_TwoContentTwoImageBlock(obj);
	}
	private native long native_gettwoContentTwoImageBlock(long handle);
	/**
	 * Returns null when the native side reports handle 0L; otherwise wraps the handle as
	 * SlideCreator_StackOptions, the stack counterpart of the split options.
	 */
	public SlideCreator_StackOptions getoptions()
	{
		long childHandle = native_getoptions(__nxhandle);
		if(childHandle==0L)
			return null;
		NXDatatype obj = new NXDatatype(childHandle);
		return new com.zoho.nexus.commonproto.SlideCreator_StackOptions(obj);
	}
	private native long native_getoptions(long handle);
	public void settitleBlock(SlideCreator_TitleBlock value)
	{
		long valueHandle = 0L;
		if(value!=null)
			valueHandle=value.getcppHandle();
		native_settitleBlock(__nxhandle,valueHandle);
	}
	private native void native_settitleBlock(long handle,long valueHandle);
	public void settwoContentTwoImageBlock(SlideCreator_TwoContentTwoImageBlock value)
	{
		long valueHandle = 0L;
		if(value!=null)
			valueHandle=value.getcppHandle();
		native_settwoContentTwoImageBlock(__nxhandle,valueHandle);
	}
	private native void native_settwoContentTwoImageBlock(long handle,long valueHandle);
	/**
	 * Passing null clears the link by sending 0L in place of a handle.
	 */
	public void setoptions(SlideCreator_StackOptions value)
	{
		long valueHandle = 0L;
		if(value!=null)
			valueHandle=value.getcppHandle();
		native_setoptions(__nxhandle,valueHandle);
	}
	private native void native_setoptions(long handle,long valueHandle);
	/**
	 * A null other is sent as 0L; the copy itself happens natively.
	 */
	public void CopyFrom(SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage other)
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
	public boolean has_titleblock()
	{
		return native_has_titleblock(__nxhandle);
	}
	private native boolean native_has_titleblock(long handle);
	public boolean has_twocontenttwoimageblock()
	{
		return native_has_twocontenttwoimageblock(__nxhandle);
	}
	private native boolean native_has_twocontenttwoimageblock(long handle);
	public boolean has_options()
	{
		return native_has_options(__nxhandle);
	}
	private native boolean native_has_options(long handle);
	public void delete()
	{
		native_delete(__nxhandle);
	}
	private native void native_delete(long handle);
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		// The old handle is overwritten, not deleted, and the new one must be in place before the
		// setters below use it.
		__nxhandle=init_SlideCreator_TitleTwoContentTwoImageSlide_StackTitleTwoContentTwoImage();
		if(this.titleBlock!=null)
		{
			titleBlock.WrapJObjectToCpp();
			settitleBlock(titleBlock);
		}
		if(this.twoContentTwoImageBlock!=null)
		{
			twoContentTwoImageBlock.WrapJObjectToCpp();
			settwoContentTwoImageBlock(twoContentTwoImageBlock);
		}
		// Each child is wrapped before being set, so its handle is current when the parent reads
		// it.
		if(this.options!=null)
		{
			options.WrapJObjectToCpp();
			setoptions(options);
		}
	}
	/**
	 * Children are filled recursively with false, leaving any deletion to this call's own flag.
	 */
	public void NXPopulateCPPToJObject(boolean delete)
	{
		if(has_titleblock()==true)
		{
			titleBlock=gettitleBlock();
			titleBlock.NXPopulateCPPToJObject(false);
		}
		if(has_twocontenttwoimageblock()==true)
		{
			twoContentTwoImageBlock=gettwoContentTwoImageBlock();
			twoContentTwoImageBlock.NXPopulateCPPToJObject(false);
		}
		if(has_options()==true)
		{
			options=getoptions();
			options.NXPopulateCPPToJObject(false);
		}
		if(delete)
		{
			delete();
		}
		// The handle is zeroed whether or not delete ran.
		_nxtype=NXType.VALUE;
		__nxhandle=0L;
	}
}

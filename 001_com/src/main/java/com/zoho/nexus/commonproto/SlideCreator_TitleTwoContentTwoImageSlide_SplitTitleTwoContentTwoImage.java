/*
 * Keeps a native message holding a title block, a two-content-two-image block and split options
 * behind the long handle __nxhandle. The three public fields hold a plain Java copy of the same
 * children. Getters, setters, has_ checks, CopyFrom, Clear and delete each pass __nxhandle to a
 * native method and leave the public fields alone. WrapJObjectToCpp builds native state from the
 * fields, and NXPopulateCPPToJObject copies it back into them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage extends Message
{
	/**
	 * Handle that every native call below receives; it is 0L after NXPopulateCPPToJObject and
	 * after the NXType constructor.
	 */
	private long __nxhandle;
	private NXType _nxtype = NXType.PTR;
	public SlideCreator_TitleBlock titleBlock;
	public SlideCreator_TwoContentTwoImageBlock twoContentTwoImageBlock;
	public SlideCreator_SplitOptions options;
	public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(NXDatatype datatype)
	{
		__nxhandle = datatype.getcppHandle();
		super.setcppHandle(__nxhandle);
	}
	/**
	 * Records only the type, so no native object exists and __nxhandle stays 0L until
	 * WrapJObjectToCpp assigns one.
	 */
	public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage(NXType type)
	{
		_nxtype=type;
	}
	public SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage()
	{

		__nxhandle = init_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage();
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
	private native long init_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage();
	/**
	 * A zero child handle gives null; any other handle, say H, is wrapped in an NXDatatype and
	 * adopted by the SlideCreator_TitleBlock constructor.
	 */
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
	public SlideCreator_SplitOptions getoptions()
	{
		long childHandle = native_getoptions(__nxhandle);
		if(childHandle==0L)
			return null;
		NXDatatype obj = new NXDatatype(childHandle);
		return new com.zoho.nexus.commonproto.SlideCreator_SplitOptions(obj);
	}
	private native long native_getoptions(long handle);
	/**
	 * A null value is sent as 0L, so settitleBlock(null) reaches the native setter instead of
	 * failing in Java.
	 */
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
	public void setoptions(SlideCreator_SplitOptions value)
	{
		long valueHandle = 0L;
		if(value!=null)
			valueHandle=value.getcppHandle();
		native_setoptions(__nxhandle,valueHandle);
	}
	private native void native_setoptions(long handle,long valueHandle);
	public void CopyFrom(SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage other)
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
	/**
	 * Replaces __nxhandle with a newly initialised native object before any setter runs, because
	 * each setter passes __nxhandle.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype=NXType.PTR;
		__nxhandle=init_SlideCreator_TitleTwoContentTwoImageSlide_SplitTitleTwoContentTwoImage();
		if(this.titleBlock!=null)
		{
			// Wrapping the child first gives it a native handle, which the setter on the next line
			// reads through getcppHandle.
			titleBlock.WrapJObjectToCpp();
			settitleBlock(titleBlock);
		}
		if(this.twoContentTwoImageBlock!=null)
		{
			twoContentTwoImageBlock.WrapJObjectToCpp();
			settwoContentTwoImageBlock(twoContentTwoImageBlock);
		}
		if(this.options!=null)
		{
			options.WrapJObjectToCpp();
			setoptions(options);
		}
	}
	/**
	 * Only children the has_ checks report present are fetched, so an absent child leaves its
	 * field as it was; children get false so they do not delete themselves.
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
		// Deletion waits until every getter has run, because they all need the live handle.
		if(delete)
		{
			delete();
		}
		// From here on the data lives only in the public fields, and native-backed methods pass 0L
		// until WrapJObjectToCpp runs again.
		_nxtype=NXType.VALUE;
		__nxhandle=0L;
	}
}

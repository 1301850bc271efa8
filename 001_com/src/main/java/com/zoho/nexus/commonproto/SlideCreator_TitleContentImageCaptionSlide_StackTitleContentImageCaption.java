/*
 * Lets Java code read and write a native StackTitleContentImageCaption object, with three
 * children: a title block, a content-image-caption block and stack options. The getters, setters,
 * has_ checks, CopyFrom, Clear and delete each pass cppHandle to a matching native method.
 * WrapJObjectToCpp pushes the public fields into a newly allocated native object.
 * NXPopulateCPPToJObject does the reverse: it copies the children that are present back into those
 * fields and then detaches the wrapper by zeroing cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Wrapper class for SlideCreator::TitleContentImageCaptionSlide::StackTitleContentImageCaption in C++.
 */
public class SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption extends Message
{
	/**
	 * Address of the native object that every call here operates on. Zero means none is attached:
	 * the NXType constructor leaves it at 0, and NXPopulateCPPToJObject resets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing, so cppHandle stays 0. The intended order is to fill the public fields
	 * first and then call WrapJObjectToCpp.
	 */
	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption()
	{

		cppHandle = init_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cHandle)
	{
		super.setcppHandle(cHandle);
		this.cppHandle = cHandle;
	}


	/* Internal functions for native methods */
	private native long init_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption();

	
	/**
	 * Every call builds a fresh wrapper around the child's native handle and caches nothing. A 0
	 * from native becomes null, so callers must check before using the result.
	 */
	public SlideCreator_TitleBlock gettitleBlock()
	{
		long cVal = native_gettitleBlock(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_TitleBlock val = new SlideCreator_TitleBlock(d);
		return val;
	}
	private native long native_gettitleBlock(long cHandle); 

	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock getcontentImageCaption()
	{
		long cVal = native_getcontentImageCaption(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock val = new SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(d);
		return val;
	}
	private native long native_getcontentImageCaption(long cHandle); 

	public SlideCreator_StackOptions getoptions()
	{
		long cVal = native_getoptions(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_StackOptions val = new SlideCreator_StackOptions(d);
		return val;
	}
	private native long native_getoptions(long cHandle); 

	

	/**
	 * A null argument is sent to native as handle 0.
	 */
	public void settitleBlock(SlideCreator_TitleBlock arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_settitleBlock(cppHandle, cppArg);
	}
	private native void native_settitleBlock(long cHandle, long argcHandle); 

	public void setcontentImageCaption(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setcontentImageCaption(cppHandle, cppArg);
	}
	private native void native_setcontentImageCaption(long cHandle, long argcHandle); 

	public void setoptions(SlideCreator_StackOptions arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setoptions(cppHandle, cppArg);
	}
	private native void native_setoptions(long cHandle, long argcHandle); 

	
	public void CopyFrom(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_CopyFrom(cppHandle, cppArg);
	}
	private native void native_CopyFrom(long cHandle, long argcHandle);

	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cHandle);

	public boolean has_titleblock()
	{
		return native_has_titleblock(this.cppHandle);
	}
	private native boolean native_has_titleblock(long cHandle); 

	public boolean has_contentimagecaption()
	{
		return native_has_contentimagecaption(this.cppHandle);
	}
	private native boolean native_has_contentimagecaption(long cHandle); 

	public boolean has_options()
	{
		return native_has_options(this.cppHandle);
	}
	private native boolean native_has_options(long cHandle); 


	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cHandle); 

	
	/**
	 * Allocates a new native object even if one is already held. Each non-null child is wrapped
	 * before its setter runs, because the setter reads the child's cppHandle, which is 0 until the
	 * child is wrapped. Example: with only options set, init runs, options gets its own native
	 * object, and setoptions links it; titleBlock and contentImageCaption stay as init left them.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption();
		/* Call setters */
		if (titleBlock != null)
		{
		 	titleBlock.WrapJObjectToCpp();
		 	settitleBlock(titleBlock);
		}
		if (contentImageCaption != null)
		{
		 	contentImageCaption.WrapJObjectToCpp();
		 	setcontentImageCaption(contentImageCaption);
		}
		if (options != null)
		{
		 	options.WrapJObjectToCpp();
		 	setoptions(options);
		}
	}
	
	/* CPP is populated into JObject. The native object is deleted when deleteCpp is true.
	   Then cpp Handle is set to 0. */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		/* Call getters */
		if(has_titleblock())
		{
			// Children are populated with false, so the children's NXPopulateCPPToJObject does not
			// call delete. Only this object's delete runs, and only when deleteCpp is true.
			titleBlock = gettitleBlock();
			titleBlock.NXPopulateCPPToJObject(false);
		}
		if(has_contentimagecaption())
		{
			contentImageCaption = getcontentImageCaption();
			contentImageCaption.NXPopulateCPPToJObject(false);
		}
		if(has_options())
		{
			options = getoptions();
			options.NXPopulateCPPToJObject(false);
		}
		if (deleteCpp)
		{
			delete();
		}
				
		// Runs whether or not deleteCpp was true. With false, the native object stays alive, but
		// this wrapper no longer refers to it.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	public SlideCreator_TitleBlock titleBlock;
	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock contentImageCaption;
	public SlideCreator_StackOptions options;
}

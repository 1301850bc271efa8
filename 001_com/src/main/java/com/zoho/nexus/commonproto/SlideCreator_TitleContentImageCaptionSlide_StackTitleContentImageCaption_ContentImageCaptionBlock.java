/*
 * Wraps a native ContentImageCaptionBlock with three children: an image caption block, a content
 * block and inner split options. It follows the same two-way flow as its parent stack type. Native
 * accessors work through cppHandle while the wrapper is attached. WrapJObjectToCpp builds native
 * state from the public fields, and NXPopulateCPPToJObject copies that state back and then drops
 * the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Wrapper class for SlideCreator::TitleContentImageCaptionSlide::StackTitleContentImageCaption::ContentImageCaptionBlock in C++.
 */
public class SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock extends Message
{
	private long cppHandle;
	/**
	 * PTR while the data sits behind cppHandle. It becomes VALUE once NXPopulateCPPToJObject has
	 * moved the data into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts an existing native object, such as one returned by a parent's getcontentImageCaption,
	 * without allocating a new one.
	 */
	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock()
	{

		cppHandle = init_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}

	/**
	 * Updates the base Message copy and the local copy together. getcppHandle and every native
	 * call here read only the local field.
	 */
	@Override
	public void setcppHandle(long cHandle)
	{
		super.setcppHandle(cHandle);
		this.cppHandle = cHandle;
	}


	/* Internal functions for native methods */
	private native long init_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock();

	
	/**
	 * Returns null when native reports handle 0. Otherwise it returns a new wrapper around the
	 * child's handle.
	 */
	public SlideCreator_ImageCaptionBlock getimageCaption()
	{
		long cVal = native_getimageCaption(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_ImageCaptionBlock val = new SlideCreator_ImageCaptionBlock(d);
		return val;
	}
	private native long native_getimageCaption(long cHandle); 

	public SlideCreator_ContentBlock getcontent()
	{
		long cVal = native_getcontent(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_ContentBlock val = new SlideCreator_ContentBlock(d);
		return val;
	}
	private native long native_getcontent(long cHandle); 

	public SlideCreator_SplitOptions getinnerSplitOptions()
	{
		long cVal = native_getinnerSplitOptions(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_SplitOptions val = new SlideCreator_SplitOptions(d);
		return val;
	}
	private native long native_getinnerSplitOptions(long cHandle); 

	

	public void setimageCaption(SlideCreator_ImageCaptionBlock arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setimageCaption(cppHandle, cppArg);
	}
	private native void native_setimageCaption(long cHandle, long argcHandle); 

	public void setcontent(SlideCreator_ContentBlock arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setcontent(cppHandle, cppArg);
	}
	private native void native_setcontent(long cHandle, long argcHandle); 

	public void setinnerSplitOptions(SlideCreator_SplitOptions arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setinnerSplitOptions(cppHandle, cppArg);
	}
	private native void native_setinnerSplitOptions(long cHandle, long argcHandle); 

	
	/**
	 * Sends the source's handle, or 0 for null. A source that has been through
	 * NXPopulateCPPToJObject has handle 0, so its public fields are not what gets copied.
	 */
	public void CopyFrom(SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock arg)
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

	/**
	 * NXPopulateCPPToJObject uses these checks to skip absent children instead of fetching them.
	 */
	public boolean has_imagecaption()
	{
		return native_has_imagecaption(this.cppHandle);
	}
	private native boolean native_has_imagecaption(long cHandle); 

	public boolean has_content()
	{
		return native_has_content(this.cppHandle);
	}
	private native boolean native_has_content(long cHandle); 

	public boolean has_innersplitoptions()
	{
		return native_has_innersplitoptions(this.cppHandle);
	}
	private native boolean native_has_innersplitoptions(long cHandle); 


	/**
	 * Releases through the current handle but does not reset cppHandle. NXPopulateCPPToJObject
	 * zeroes the handle after calling this.
	 */
	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cHandle); 

	
	/**
	 * Example: with imageCaption and content set and innerSplitOptions null, the code allocates
	 * this object, wraps and sets imageCaption, then wraps and sets content. It never calls
	 * setinnerSplitOptions.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleContentImageCaptionSlide_StackTitleContentImageCaption_ContentImageCaptionBlock();
		/* Call setters */
		if (imageCaption != null)
		{
		 	imageCaption.WrapJObjectToCpp();
		 	setimageCaption(imageCaption);
		}
		if (content != null)
		{
		 	content.WrapJObjectToCpp();
		 	setcontent(content);
		}
		if (innerSplitOptions != null)
		{
		 	innerSplitOptions.WrapJObjectToCpp();
		 	setinnerSplitOptions(innerSplitOptions);
		}
	}
	
	/* CPP is populated into JObject. The native object is deleted when deleteCpp is true.
	   Then cpp Handle is set to 0. */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		/* Call getters */
		if(has_imagecaption())
		{
			// A child whose has_ check is false is not touched, so its field keeps any Java value
			// it already had.
			imageCaption = getimageCaption();
			imageCaption.NXPopulateCPPToJObject(false);
		}
		if(has_content())
		{
			content = getcontent();
			content.NXPopulateCPPToJObject(false);
		}
		if(has_innersplitoptions())
		{
			innerSplitOptions = getinnerSplitOptions();
			innerSplitOptions.NXPopulateCPPToJObject(false);
		}
		if (deleteCpp)
		{
			delete();
		}
				
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	/**
	 * Java-side copies of the children. Editing them has no native effect until WrapJObjectToCpp
	 * runs.
	 */
	public SlideCreator_ImageCaptionBlock imageCaption;
	public SlideCreator_ContentBlock content;
	public SlideCreator_SplitOptions innerSplitOptions;
}

/*
 * Wraps a native StackTitleContent with three children: a title block, a content block and stack
 * options. Accessors call native code through cppHandle. WrapJObjectToCpp turns the public fields
 * into a new native object, wrapping each non-null child before linking it. NXPopulateCPPToJObject
 * reads the present children back into the fields, optionally deletes this native object, and
 * leaves the wrapper detached with handle 0 and type VALUE.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Wrapper class for SlideCreator::TitleContentSlide::StackTitleContent in C++.
 */
public class SlideCreator_TitleContentSlide_StackTitleContent extends Message
{
	/**
	 * Zero means no native object is attached. Getters would then pass 0 to native.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public SlideCreator_TitleContentSlide_StackTitleContent(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at 0 and only records nxtype. It is meant for objects built from public
	 * fields and wrapped later.
	 */
	public SlideCreator_TitleContentSlide_StackTitleContent(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public SlideCreator_TitleContentSlide_StackTitleContent()
	{

		cppHandle = init_SlideCreator_TitleContentSlide_StackTitleContent();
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
	private native long init_SlideCreator_TitleContentSlide_StackTitleContent();

	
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

	public SlideCreator_ContentBlock getcontentBlock()
	{
		long cVal = native_getcontentBlock(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_ContentBlock val = new SlideCreator_ContentBlock(d);
		return val;
	}
	private native long native_getcontentBlock(long cHandle); 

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
	 * Passes the child's current handle, or 0 for null. A child built only from fields must be
	 * wrapped first, or it contributes 0.
	 */
	public void settitleBlock(SlideCreator_TitleBlock arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_settitleBlock(cppHandle, cppArg);
	}
	private native void native_settitleBlock(long cHandle, long argcHandle); 

	public void setcontentBlock(SlideCreator_ContentBlock arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setcontentBlock(cppHandle, cppArg);
	}
	private native void native_setcontentBlock(long cHandle, long argcHandle); 

	public void setoptions(SlideCreator_StackOptions arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setoptions(cppHandle, cppArg);
	}
	private native void native_setoptions(long cHandle, long argcHandle); 

	
	public void CopyFrom(SlideCreator_TitleContentSlide_StackTitleContent arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_CopyFrom(cppHandle, cppArg);
	}
	private native void native_CopyFrom(long cHandle, long argcHandle);

	/**
	 * Affects only native state. The public fields keep their values, so a later WrapJObjectToCpp
	 * would push them again.
	 */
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

	public boolean has_contentblock()
	{
		return native_has_contentblock(this.cppHandle);
	}
	private native boolean native_has_contentblock(long cHandle); 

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
	 * Example: with titleBlock and options set and contentBlock null, the code allocates this
	 * object, wraps and sets titleBlock, skips contentBlock, then wraps and sets options.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleContentSlide_StackTitleContent();
		/* Call setters */
		if (titleBlock != null)
		{
		 	titleBlock.WrapJObjectToCpp();
		 	settitleBlock(titleBlock);
		}
		if (contentBlock != null)
		{
		 	contentBlock.WrapJObjectToCpp();
		 	setcontentBlock(contentBlock);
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
			// Fetched through a fresh wrapper, then populated with false, so that wrapper's
			// NXPopulateCPPToJObject does not call delete. A child whose has_ check is false keeps
			// its previous field value.
			titleBlock = gettitleBlock();
			titleBlock.NXPopulateCPPToJObject(false);
		}
		if(has_contentblock())
		{
			contentBlock = getcontentBlock();
			contentBlock.NXPopulateCPPToJObject(false);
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
				
		// Both assignments run even when deleteCpp is false. The native object then stays alive,
		// but this wrapper no longer refers to it.
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	public SlideCreator_TitleBlock titleBlock;
	public SlideCreator_ContentBlock contentBlock;
	public SlideCreator_StackOptions options;
}

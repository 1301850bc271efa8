/*
 * Wraps a native TitleContentSlide whose only child is a StackTitleContent. Java code can work
 * with it through the handle-based getstack/setstack pair, or through the public stack field.
 * WrapJObjectToCpp and NXPopulateCPPToJObject move the data between the field and native memory.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Wrapper class for SlideCreator::TitleContentSlide in C++.
 */
public class SlideCreator_TitleContentSlide extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public SlideCreator_TitleContentSlide(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public SlideCreator_TitleContentSlide(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	/**
	 * Allocates a native object through init_ and stores its handle in both this class and the
	 * base.
	 */
	public SlideCreator_TitleContentSlide()
	{

		cppHandle = init_SlideCreator_TitleContentSlide();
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
	private native long init_SlideCreator_TitleContentSlide();

	
	/**
	 * Yields null when no native child handle comes back, and a new wrapper each time otherwise.
	 */
	public SlideCreator_TitleContentSlide_StackTitleContent getstack()
	{
		long cVal = native_getstack(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_TitleContentSlide_StackTitleContent val = new SlideCreator_TitleContentSlide_StackTitleContent(d);
		return val;
	}
	private native long native_getstack(long cHandle); 

	

	public void setstack(SlideCreator_TitleContentSlide_StackTitleContent arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setstack(cppHandle, cppArg);
	}
	private native void native_setstack(long cHandle, long argcHandle); 

	
	public void CopyFrom(SlideCreator_TitleContentSlide arg)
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

	public boolean has_stack()
	{
		return native_has_stack(this.cppHandle);
	}
	private native boolean native_has_stack(long cHandle); 


	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cHandle); 

	
	/**
	 * stack is wrapped before setstack, so setstack receives the child's new handle rather than 0.
	 * If stack is null, only the empty native slide is created.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleContentSlide();
		/* Call setters */
		if (stack != null)
		{
		 	stack.WrapJObjectToCpp();
		 	setstack(stack);
		}
	}
	
	/* CPP is populated into JObject. The native object is deleted when deleteCpp is true.
	   Then cpp Handle is set to 0. */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		/* Call getters */
		if(has_stack())
		{
			// stack is populated with false, so its native object is not deleted separately. Only
			// this slide's delete runs, and only when deleteCpp is true. cppHandle is zeroed
			// afterwards in both cases.
			stack = getstack();
			stack.NXPopulateCPPToJObject(false);
		}
		if (deleteCpp)
		{
			delete();
		}
				
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	public SlideCreator_TitleContentSlide_StackTitleContent stack;
}

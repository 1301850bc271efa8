/*
 * Wraps a native TitleFourContent that can hold two children: a stack form (StackFourContent) and
 * a split form (SplitFourContent). Each child has its own getter, setter, has_ check and public
 * field. WrapJObjectToCpp pushes whichever fields are non-null into a freshly allocated native
 * object. NXPopulateCPPToJObject pulls back whichever children native reports as present, then
 * zeroes cppHandle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

/**
 * Wrapper class for SlideCreator::TitleFourContent in C++.
 */
public class SlideCreator_TitleFourContent extends Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public SlideCreator_TitleFourContent(NXDatatype nxd)
	{
		cppHandle = nxd.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public SlideCreator_TitleFourContent(NXType nxtype)
	{
		_nxtype = nxtype;
	}
	public SlideCreator_TitleFourContent()
	{

		cppHandle = init_SlideCreator_TitleFourContent();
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
	private native long init_SlideCreator_TitleFourContent();

	
	/**
	 * Builds a new wrapper around the native stack child on each call. It returns null when the
	 * native handle is 0.
	 */
	public SlideCreator_TitleFourContent_StackFourContent getstack()
	{
		long cVal = native_getstack(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_TitleFourContent_StackFourContent val = new SlideCreator_TitleFourContent_StackFourContent(d);
		return val;
	}
	private native long native_getstack(long cHandle); 

	public SlideCreator_TitleFourContent_SplitFourContent getsplit()
	{
		long cVal = native_getsplit(this.cppHandle);
		if (cVal == 0)
		{
			return null;
		}
		NXDatatype d = new NXDatatype(cVal);
		SlideCreator_TitleFourContent_SplitFourContent val = new SlideCreator_TitleFourContent_SplitFourContent(d);
		return val;
	}
	private native long native_getsplit(long cHandle); 

	

	/**
	 * A null argument reaches native as handle 0.
	 */
	public void setstack(SlideCreator_TitleFourContent_StackFourContent arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setstack(cppHandle, cppArg);
	}
	private native void native_setstack(long cHandle, long argcHandle); 

	public void setsplit(SlideCreator_TitleFourContent_SplitFourContent arg)
	{
		long cppArg = 0;
		if(arg != null)
			cppArg = arg.getcppHandle();
		native_setsplit(cppHandle, cppArg);
	}
	private native void native_setsplit(long cHandle, long argcHandle); 

	
	public void CopyFrom(SlideCreator_TitleFourContent arg)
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

	public boolean has_split()
	{
		return native_has_split(this.cppHandle);
	}
	private native boolean native_has_split(long cHandle); 


	@Override
	public void delete()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long cHandle); 

	
	/**
	 * stack is handled before split, and each child is wrapped before its setter runs so that the
	 * setter receives a nonzero handle. Example: with only split set, the code allocates this
	 * object, skips stack, then wraps split and calls setsplit.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		cppHandle = init_SlideCreator_TitleFourContent();
		/* Call setters */
		if (stack != null)
		{
		 	stack.WrapJObjectToCpp();
		 	setstack(stack);
		}
		if (split != null)
		{
		 	split.WrapJObjectToCpp();
		 	setsplit(split);
		}
	}
	
	/* CPP is populated into JObject. The native object is deleted when deleteCpp is true.
	   Then cpp Handle is set to 0. */
	public void NXPopulateCPPToJObject(boolean deleteCpp)
	{
		/* Call getters */
		if(has_stack())
		{
			// The stack and split checks are independent: a child that is absent natively leaves
			// its field unchanged.
			stack = getstack();
			stack.NXPopulateCPPToJObject(false);
		}
		if(has_split())
		{
			split = getsplit();
			split.NXPopulateCPPToJObject(false);
		}
		if (deleteCpp)
		{
			delete();
		}
				
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
	/**
	 * Java-side copies of the two children. WrapJObjectToCpp reads them and NXPopulateCPPToJObject
	 * writes them.
	 */
	public SlideCreator_TitleFourContent_StackFourContent stack;
	public SlideCreator_TitleFourContent_SplitFourContent split;
}

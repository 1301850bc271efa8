/*
 * Wraps a native message object whose only field is a nested DisplayAnimation, reached through a
 * long handle. The getter and setter work on the native object directly. WrapJObjectToCpp and
 * NXPopulateCPPToJObject convert between that native object and the public `anim` field, recursing
 * into the child with the same two calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimateThyself_TextCycle extends Message{

	/**
	 * Handle of the native object; the constructors and setcppHandle also store it in the Message
	 * base, and it is set to 0 after NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Java-side copy of the nested animation, used by the two conversion methods.
	 */
	public DisplayAnimation anim;
	
	public AnimateThyself_TextCycle(NXDatatype dt)
	{
		cppHandle  = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	public AnimateThyself_TextCycle(NXType nt)
	{
		_nxtype = nt;
	}
	
	public AnimateThyself_TextCycle()
	{
		cppHandle = init_AnimateThyself_TextCycle();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	public void setcppHandle(long val)
	{
		super.setcppHandle(val);
		cppHandle = val;
	}
	
	private native long init_AnimateThyself_TextCycle();
	/**
	 * Returns null when the native side gives handle 0; otherwise a fresh wrapper over the native
	 * child.
	 */
	public DisplayAnimation getanim()
	{
		long var_cpp_handle = native_getanim(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		DisplayAnimation ret = new DisplayAnimation(dt);
		return ret;
	}
	private native long native_getanim(long local_cpp_handle);
	public void setanim(DisplayAnimation entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setanim(cppHandle , langdata_cpp_handle);
	}
	private native void native_setanim(long local_cpp_handle , long langdata_cpp_handle);
	public void CopyFrom(AnimateThyself_TextCycle entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_CopyFrom(cppHandle ,  langdata_cpp_handle);
	}
	private native void native_CopyFrom( long local_cpp_handle ,  long langdata_cpp_handle);
	public void Clear()
	{
		native_Clear(cppHandle );
	}	
	private native void native_Clear( long local_cpp_handle );
	public boolean has_anim()
	{
	    return native_has_anim(cppHandle);
	}
	private native boolean native_has_anim( long local_cpp_handle );
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete( long local_cpp_handle);
	

	
	/**
	 * The child is wrapped first so that it has a native handle before setanim passes that handle
	 * to this object; a null `anim` leaves the native field unset.
	 */
	public void WrapJObjectToCpp()
	{			
		 _nxtype = NXType.PTR;
		 this.cppHandle = this.init_AnimateThyself_TextCycle();
		
		if(this.anim != null)
		{
			this.anim.WrapJObjectToCpp();
			this.setanim(this.anim);
		}
	}
	
	public void NXPopulateCPPToJObject(boolean _bDeleteCPPHandle)
	{
		// The child is read only when present, so when it is absent `anim` keeps any earlier
		// value. The child is populated with false, so only this object's handle goes to delete
		// below.
		if(this.has_anim())
		{
			this.anim = this.getanim();
			this.anim.NXPopulateCPPToJObject(false);
		}
		
		if(_bDeleteCPPHandle){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
	
 	

}

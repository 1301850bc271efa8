/*
 * Wraps a native message object that holds a list of floats and a float duration, reached through
 * a long handle that every native method receives. While the object is in PTR mode, the getters
 * and setters read and write the native object directly. WrapJObjectToCpp builds a fresh native
 * object from the public fields `values` and `duration`. NXPopulateCPPToJObject does the reverse:
 * it copies the native state into those fields, can delete the native object, then sets the handle
 * to 0 and marks the object as VALUE.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_float;

public class AnimateThyself_ModifierCycle extends Message{

	/**
	 * Native handle for this wrapper; the constructors and setcppHandle also store it in the
	 * Message base. A value of 0 means no native object is attached, as after
	 * NXPopulateCPPToJObject.
	 */
	private long cppHandle;
	/**
	 * PTR while the wrapper is backed by a native object, VALUE once its state lives only in the
	 * public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Java-side copies of the native fields, filled by NXPopulateCPPToJObject and read by
	 * WrapJObjectToCpp.
	 */
	public float[] values;
	public float duration;
	
	/**
	 * Attaches to an existing native object whose handle `dt` carries; no new native object is
	 * created here.
	 */
	public AnimateThyself_ModifierCycle(NXDatatype dt)
	{
		cppHandle  = dt.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Creates no native object, so the handle stays 0 until WrapJObjectToCpp is called.
	 */
	public AnimateThyself_ModifierCycle(NXType nt)
	{
		_nxtype = nt;
	}
	
	public AnimateThyself_ModifierCycle()
	{
		cppHandle = init_AnimateThyself_ModifierCycle();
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
	
	private native long init_AnimateThyself_ModifierCycle();
	/**
	 * A native result of 0 gives null; otherwise each call returns a new wrapper over the same
	 * native list.
	 */
	public RepeatedField_float getvalues()
	{
		long var_cpp_handle = native_getvalues(cppHandle);
		if(var_cpp_handle == 0L)
		{
			return null;
		}
		NXDatatype dt =  new NXDatatype(var_cpp_handle);
		RepeatedField_float ret = new RepeatedField_float(dt);
		return ret;
	}
	private native long native_getvalues(long local_cpp_handle);
	public float getduration()
	{
		return (float)native_getduration(cppHandle);
	}
	private native float native_getduration(long local_cpp_handle);
	/**
	 * A null entry sends handle 0 to the native setter.
	 */
	public void setvalues(RepeatedField_float entry)
	{
		long langdata_cpp_handle = 0L;
		if(entry != null)
			langdata_cpp_handle = entry.getcppHandle();
		native_setvalues(cppHandle , langdata_cpp_handle);
	}
	private native void native_setvalues(long local_cpp_handle , long langdata_cpp_handle);
	public void setduration(float var)
	{
		native_setduration(cppHandle ,  var);
	}
	private native void native_setduration( long local_cpp_handle ,  float var);
	public void CopyFrom(AnimateThyself_ModifierCycle entry)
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
	public boolean has_duration()
	{
	    return native_has_duration(cppHandle);
	}
	private native boolean native_has_duration( long local_cpp_handle );
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete( long local_cpp_handle);
	

	
	/**
	 * Allocates a new native object and copies the public fields into it, so the fields must be
	 * filled first. `duration` is always written, even when it is 0.
	 */
	public void WrapJObjectToCpp()
	{			
		 _nxtype = NXType.PTR;
		 this.cppHandle = this.init_AnimateThyself_ModifierCycle();
	
		RepeatedField_float repValues;
		
		// When `values` is null the list is not set, and the native list keeps whatever init
		// produced.
		if (values != null) {
			repValues = new RepeatedField_float();
			repValues.nxJavaArrayToCPPObject(this.values);
			setvalues(repValues);
		}
		this.setduration(this.duration);
	}
	
	public void NXPopulateCPPToJObject(boolean _bDeleteCPPHandle)
	{
		// Both reads go through cppHandle, so they must run before delete and before the handle is
		// set to 0 below.
		this.values = this.getvalues().nxCPPObjectToJavaArray(false);
		this.duration = this.getduration();
		
		
		if(_bDeleteCPPHandle){
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0L;
	}
	
 	

}

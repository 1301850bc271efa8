/*
 * Wraps a native array of Animation_ShapeAnimation elements, reached through the long handle in
 * cppHandle, and forwards each operation to a private native method along with that handle.
 * Elements cross the boundary as handles. On reads, a nonzero returned handle is wrapped in a new
 * element object and 0 becomes null. On writes, the element's handle is passed, or 0 for a null
 * element. The AsValue variants add a conversion call on the element, NXPopulateCPPToJObject on
 * read and WrapJObjectToCpp on write, and the two bulk converters build on them to move whole Java
 * arrays in and out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_ShapeAnimation 
{ 
	/**
	 * The handle passed to every native call here; it stays 0 when the NXType constructor is used.
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the native array already behind obj by copying its handle; no new native array is
	 * created.
	 */
	public protobuf_array_Animation_ShapeAnimation(NXDatatype obj)
	{cppHandle = obj.getcppHandle();}
	/**
	 * Sets only the type tag, so cppHandle stays 0 and native calls receive 0 until setcppHandle
	 * assigns a handle.
	 */
	public protobuf_array_Animation_ShapeAnimation(NXType nxtype)
	{_nxtype=nxtype;}

	public protobuf_array_Animation_ShapeAnimation()
	{cppHandle = init_protobuf_array_Animation_ShapeAnimation();}

	/**
	 * Builds a temporary native array by pushing each element of from_arr as a value, then passes
	 * that array's handle to the one-argument native init; a null from_arr sends 0 instead.
	 */
	public protobuf_array_Animation_ShapeAnimation(Animation_ShapeAnimation[] from_arr)
	{
		long temp_array_jni_handle = 0;
		if(from_arr!=null) {
			protobuf_array_Animation_ShapeAnimation from_converter = new protobuf_array_Animation_ShapeAnimation();
			from_converter.nxJavaArrayToCPPObject(from_arr);
			temp_array_jni_handle = from_converter.getcppHandle();
		}
		cppHandle =init_protobuf_array_Animation_ShapeAnimation(temp_array_jni_handle);
	}

	/**
	* @Get JNI Handle
	*/
	public long getcppHandle(){ 
		return cppHandle;
	}
	/**
	* @Set JNI HANDLE
	*/
	public void setcppHandle(long obj)
	{cppHandle = obj;}
	private native long init_protobuf_array_Animation_ShapeAnimation();
	private native long init_protobuf_array_Animation_ShapeAnimation(long cpparr);
	public int getlength()
	{return native_getlength(cppHandle);}
	private native int native_getlength(long j_prot_arr);
	/**
	 * A 0 handle from native_at becomes null; otherwise the handle is wrapped without calling
	 * NXPopulateCPPToJObject.
	 */
	public Animation_ShapeAnimation at(int idx)
	 {
		long otobj =  native_at(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation _NXCustomDataType = new Animation_ShapeAnimation(to_obj);
			return _NXCustomDataType;
		}
	}
	private native long native_at(long j_prot_arr,int index);

	public Animation_ShapeAnimation get(int idx)
	 {
		long otobj =  native_get(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation _NXCustomDataType = new Animation_ShapeAnimation(to_obj);
			return _NXCustomDataType;
		}
	}
	private native long native_get(long j_prot_arr,int index);

	/**
	 * Unlike at and get, the new element runs NXPopulateCPPToJObject(true) before it is returned.
	 */
	public Animation_ShapeAnimation getAsValue(int idx)
	 {
		long otobj =  native_getAsValue(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation _NXCustomDataType = new Animation_ShapeAnimation(to_obj);
			_NXCustomDataType.NXPopulateCPPToJObject(true);
			return _NXCustomDataType;
		}
	}
	private native long native_getAsValue(long j_prot_arr,int index);

	/**
	 * A null value is sent to native as handle 0 rather than rejected.
	 */
	public void push(int indx, Animation_ShapeAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			_value = value.getcppHandle();
		}
		native_push(cppHandle,indx,_value);
	}
	private native void native_push(long j_prot_arr, int index, long value);

	public void push(Animation_ShapeAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			_value = value.getcppHandle();
		}
		native_push(cppHandle,_value);
	}
	private native void native_push(long j_prot_arr, long value);

	/**
	 * WrapJObjectToCpp is called before the handle is read, so the handle sent is the one the
	 * element holds after that call.
	 */
	public void pushAsValue(Animation_ShapeAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			value.WrapJObjectToCpp();
			_value = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,_value);
	}
	private native void native_pushAsValue(long j_prot_arr, long value);

	public void pushAsValue(int indx, Animation_ShapeAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			value.WrapJObjectToCpp();
			_value = value.getcppHandle();
		}
		native_pushAsValue(cppHandle,indx,_value);
	}
	private native void native_pushAsValue(long j_prot_arr, int index, long value);

	public int indexOf(Animation_ShapeAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			_value = value.getcppHandle();
		}
		return native_indexOf(cppHandle,_value);
	}
	private native int native_indexOf(long j_prot_arr,long value);

	public void erase(int startindx ,int endindx)
	{native_erase(cppHandle,startindx,endindx);}
	private native void native_erase(long j_prot_arr, int startindx, int endindx);

	public void CopyFrom(protobuf_array_Animation_ShapeAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			_value = value.getcppHandle();
		}
		native_CopyFrom(cppHandle,_value);
	}
	private native void native_CopyFrom(long j_prot_arr, long value);

	public void clear()
	{native_clear(cppHandle);}
	private native void native_clear(long j_prot_arr);

	public void replace(int indx, Animation_ShapeAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			_value = value.getcppHandle();
		}
		native_replace(cppHandle,indx,_value);
	}
	private native void native_replace(long j_prot_arr, int index, long value);

	/**
	 * A 0 result from native_splice yields null, not an empty array; otherwise the removed
	 * elements are read out and the temporary native array is deleted.
	 */
	public Animation_ShapeAnimation[] splice(int deletefrom ,int deletecount)
	{
		long retarr= native_splice(cppHandle,deletefrom,deletecount);
		if (retarr==0) 
		{
			return null;
		}
		else
		{
			NXDatatype to_obj = new NXDatatype(retarr);
			protobuf_array_Animation_ShapeAnimation nxop = new protobuf_array_Animation_ShapeAnimation(to_obj);
			return nxop.nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long j_prot_arr, int deletefrom, int deletecount);

	public void delete()
	{native_delete(cppHandle);}
	private native void native_delete(long j_prot_arr);

	/**
	 * The array is sized from one length read, and each slot is filled through getAsValue, so a
	 * slot whose native read returns 0 stays null.
	 */
	public Animation_ShapeAnimation[] nxCPPObjectToJavaArray(boolean should_remove)
	{
		int obj_size = getlength();
		Animation_ShapeAnimation[] nxret = new Animation_ShapeAnimation[obj_size];
		for (int i = 0; i < getlength(); i++) {
			nxret[i] = getAsValue(i); 
		}

		// After delete the handle is zeroed, so later calls through this wrapper pass 0 instead of
		// the released handle.
		if(should_remove){
			delete();
			cppHandle = 0;
		}
		return nxret;
	}
	/**
	 * Appends the elements in order through pushAsValue; a null val throws NullPointerException at
	 * val.length, while null entries are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(Animation_ShapeAnimation[] val)
	{
		for (int i=0;i<val.length;i++) { 
			pushAsValue(val[i]);
		}
	}
}

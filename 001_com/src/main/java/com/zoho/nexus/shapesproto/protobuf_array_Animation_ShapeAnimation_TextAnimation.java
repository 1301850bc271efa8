/*
 * Holds a native array of Animation_ShapeAnimation_TextAnimation elements through the handle in
 * cppHandle, and each public method hands that handle to a matching private native call. Java
 * element objects are built around handles returned from native code, and a 0 handle maps to null.
 * Element handles, or 0 for null, are sent back the other way. The AsValue reads and writes also
 * call NXPopulateCPPToJObject or WrapJObjectToCpp on the element. The array constructor, splice
 * and the two converter methods rely on these calls to move whole Java arrays across.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_ShapeAnimation_TextAnimation 
{ 
	/**
	 * Native array handle; 0 when built from an NXType, and set to 0 again after a removing
	 * conversion.
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Reuses the native array behind obj by taking its handle, without allocating.
	 */
	public protobuf_array_Animation_ShapeAnimation_TextAnimation(NXDatatype obj)
	{cppHandle = obj.getcppHandle();}
	/**
	 * Records the type tag only; every native call made before setcppHandle receives handle 0.
	 */
	public protobuf_array_Animation_ShapeAnimation_TextAnimation(NXType nxtype)
	{_nxtype=nxtype;}

	public protobuf_array_Animation_ShapeAnimation_TextAnimation()
	{cppHandle = init_protobuf_array_Animation_ShapeAnimation_TextAnimation();}

	/**
	 * Fills a throwaway wrapper from from_arr through pushAsValue and gives its handle to the
	 * one-argument native init; for a null from_arr the init gets 0.
	 */
	public protobuf_array_Animation_ShapeAnimation_TextAnimation(Animation_ShapeAnimation_TextAnimation[] from_arr)
	{
		long temp_array_jni_handle = 0;
		if(from_arr!=null) {
			protobuf_array_Animation_ShapeAnimation_TextAnimation from_converter = new protobuf_array_Animation_ShapeAnimation_TextAnimation();
			from_converter.nxJavaArrayToCPPObject(from_arr);
			temp_array_jni_handle = from_converter.getcppHandle();
		}
		cppHandle =init_protobuf_array_Animation_ShapeAnimation_TextAnimation(temp_array_jni_handle);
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
	private native long init_protobuf_array_Animation_ShapeAnimation_TextAnimation();
	private native long init_protobuf_array_Animation_ShapeAnimation_TextAnimation(long cpparr);
	public int getlength()
	{return native_getlength(cppHandle);}
	private native int native_getlength(long j_prot_arr);
	/**
	 * Returns null when native_at gives 0, otherwise a wrapper around the handle with no
	 * NXPopulateCPPToJObject step.
	 */
	public Animation_ShapeAnimation_TextAnimation at(int idx)
	 {
		long otobj =  native_at(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation_TextAnimation _NXCustomDataType = new Animation_ShapeAnimation_TextAnimation(to_obj);
			return _NXCustomDataType;
		}
	}
	private native long native_at(long j_prot_arr,int index);

	/**
	 * Same shape as at, but through native_get.
	 */
	public Animation_ShapeAnimation_TextAnimation get(int idx)
	 {
		long otobj =  native_get(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation_TextAnimation _NXCustomDataType = new Animation_ShapeAnimation_TextAnimation(to_obj);
			return _NXCustomDataType;
		}
	}
	private native long native_get(long j_prot_arr,int index);

	/**
	 * Runs NXPopulateCPPToJObject(true) on the new wrapper, which at and get do not do.
	 */
	public Animation_ShapeAnimation_TextAnimation getAsValue(int idx)
	 {
		long otobj =  native_getAsValue(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation_TextAnimation _NXCustomDataType = new Animation_ShapeAnimation_TextAnimation(to_obj);
			_NXCustomDataType.NXPopulateCPPToJObject(true);
			return _NXCustomDataType;
		}
	}
	private native long native_getAsValue(long j_prot_arr,int index);

	/**
	 * A null value reaches native as handle 0; replace and indexOf map null the same way.
	 */
	public void push(int indx, Animation_ShapeAnimation_TextAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			_value = value.getcppHandle();
		}
		native_push(cppHandle,indx,_value);
	}
	private native void native_push(long j_prot_arr, int index, long value);

	public void push(Animation_ShapeAnimation_TextAnimation value)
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
	 * WrapJObjectToCpp must run before getcppHandle here, since the handle sent is read after that
	 * call.
	 */
	public void pushAsValue(Animation_ShapeAnimation_TextAnimation value)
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

	public void pushAsValue(int indx, Animation_ShapeAnimation_TextAnimation value)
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

	public int indexOf(Animation_ShapeAnimation_TextAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			_value = value.getcppHandle();
		}
		return native_indexOf(cppHandle,_value);
	}
	private native int native_indexOf(long j_prot_arr,long value);

	/**
	 * Passes both bounds to native_erase as given; the Java side does no range check.
	 */
	public void erase(int startindx ,int endindx)
	{native_erase(cppHandle,startindx,endindx);}
	private native void native_erase(long j_prot_arr, int startindx, int endindx);

	/**
	 * A null source is sent as handle 0 rather than rejected.
	 */
	public void CopyFrom(protobuf_array_Animation_ShapeAnimation_TextAnimation value)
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

	public void replace(int indx, Animation_ShapeAnimation_TextAnimation value)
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
	 * Null comes back when native_splice returns 0; otherwise the removed elements are copied out
	 * as values and their temporary native array is deleted.
	 */
	public Animation_ShapeAnimation_TextAnimation[] splice(int deletefrom ,int deletecount)
	{
		long retarr= native_splice(cppHandle,deletefrom,deletecount);
		if (retarr==0) 
		{
			return null;
		}
		else
		{
			NXDatatype to_obj = new NXDatatype(retarr);
			protobuf_array_Animation_ShapeAnimation_TextAnimation nxop = new protobuf_array_Animation_ShapeAnimation_TextAnimation(to_obj);
			return nxop.nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long j_prot_arr, int deletefrom, int deletecount);

	public void delete()
	{native_delete(cppHandle);}
	private native void native_delete(long j_prot_arr);

	/**
	 * Sizes the result from one length read, then fills each slot by getAsValue, leaving null
	 * wherever the native read returns 0.
	 */
	public Animation_ShapeAnimation_TextAnimation[] nxCPPObjectToJavaArray(boolean should_remove)
	{
		int obj_size = getlength();
		Animation_ShapeAnimation_TextAnimation[] nxret = new Animation_ShapeAnimation_TextAnimation[obj_size];
		for (int i = 0; i < getlength(); i++) {
			nxret[i] = getAsValue(i); 
		}

		// Clearing cppHandle after delete makes later calls through this wrapper send 0 rather
		// than the freed handle.
		if(should_remove){
			delete();
			cppHandle = 0;
		}
		return nxret;
	}
	/**
	 * Pushes each entry of val in order as a value; a null val throws NullPointerException and a
	 * null entry is sent as 0.
	 */
	public void nxJavaArrayToCPPObject(Animation_ShapeAnimation_TextAnimation[] val)
	{
		for (int i=0;i<val.length;i++) { 
			pushAsValue(val[i]);
		}
	}
}

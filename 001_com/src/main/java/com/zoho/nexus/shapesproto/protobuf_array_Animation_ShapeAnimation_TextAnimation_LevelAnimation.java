/*
 * Exposes a native array of Animation_ShapeAnimation_TextAnimation_LevelAnimation elements to Java
 * by keeping its handle in cppHandle and passing that handle into a private native method for each
 * operation. Results that are element handles are wrapped in new element objects, and 0 becomes
 * null. Arguments that are elements are reduced to their handles, with null sent as 0. The AsValue
 * variants call NXPopulateCPPToJObject on elements read out and WrapJObjectToCpp on elements
 * written in. splice, the array constructor and the two converter methods compose these calls to
 * copy whole Java arrays in either direction.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation 
{ 
	/**
	 * Handle of the native array; it is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	public int length;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Wraps an existing native array by copying the handle from obj; nothing new is allocated.
	 */
	public protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation(NXDatatype obj)
	{cppHandle = obj.getcppHandle();}
	/**
	 * Stores the type tag but no handle, so native calls see 0 until setcppHandle supplies one.
	 */
	public protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation(NXType nxtype)
	{_nxtype=nxtype;}

	public protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation()
	{cppHandle = init_protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation();}

	/**
	 * Copies from_arr into a temporary native array element by element through pushAsValue, then
	 * builds this array from that handle with the one-argument init; a null from_arr makes the
	 * init receive 0.
	 */
	public protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation(Animation_ShapeAnimation_TextAnimation_LevelAnimation[] from_arr)
	{
		long temp_array_jni_handle = 0;
		if(from_arr!=null) {
			protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation from_converter = new protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation();
			from_converter.nxJavaArrayToCPPObject(from_arr);
			temp_array_jni_handle = from_converter.getcppHandle();
		}
		cppHandle =init_protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation(temp_array_jni_handle);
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
	private native long init_protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation();
	private native long init_protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation(long cpparr);
	public int getlength()
	{return native_getlength(cppHandle);}
	private native int native_getlength(long j_prot_arr);
	/**
	 * A 0 from native_at gives null; a nonzero handle is wrapped without NXPopulateCPPToJObject.
	 */
	public Animation_ShapeAnimation_TextAnimation_LevelAnimation at(int idx)
	 {
		long otobj =  native_at(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation_TextAnimation_LevelAnimation _NXCustomDataType = new Animation_ShapeAnimation_TextAnimation_LevelAnimation(to_obj);
			return _NXCustomDataType;
		}
	}
	private native long native_at(long j_prot_arr,int index);

	/**
	 * Follows the path of at through native_get instead.
	 */
	public Animation_ShapeAnimation_TextAnimation_LevelAnimation get(int idx)
	 {
		long otobj =  native_get(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation_TextAnimation_LevelAnimation _NXCustomDataType = new Animation_ShapeAnimation_TextAnimation_LevelAnimation(to_obj);
			return _NXCustomDataType;
		}
	}
	private native long native_get(long j_prot_arr,int index);

	/**
	 * The only element read that calls NXPopulateCPPToJObject(true) on the wrapper before
	 * returning it.
	 */
	public Animation_ShapeAnimation_TextAnimation_LevelAnimation getAsValue(int idx)
	 {
		long otobj =  native_getAsValue(cppHandle,idx);
		if( otobj == 0){
			return null;
		}else{
			NXDatatype to_obj = new NXDatatype(otobj);
			Animation_ShapeAnimation_TextAnimation_LevelAnimation _NXCustomDataType = new Animation_ShapeAnimation_TextAnimation_LevelAnimation(to_obj);
			_NXCustomDataType.NXPopulateCPPToJObject(true);
			return _NXCustomDataType;
		}
	}
	private native long native_getAsValue(long j_prot_arr,int index);

	/**
	 * Inserts through native_push with the given index; a null value is sent as handle 0.
	 */
	public void push(int indx, Animation_ShapeAnimation_TextAnimation_LevelAnimation value)
	{
		long _value = 0;
		if (value!=null)
		{
			_value = value.getcppHandle();
		}
		native_push(cppHandle,indx,_value);
	}
	private native void native_push(long j_prot_arr, int index, long value);

	public void push(Animation_ShapeAnimation_TextAnimation_LevelAnimation value)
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
	 * Calls WrapJObjectToCpp before reading the handle, so the handle sent is the element's handle
	 * after that call; null is sent as 0.
	 */
	public void pushAsValue(Animation_ShapeAnimation_TextAnimation_LevelAnimation value)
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

	/**
	 * Indexed form of pushAsValue with the same order of calls: WrapJObjectToCpp first, then the
	 * handle read.
	 */
	public void pushAsValue(int indx, Animation_ShapeAnimation_TextAnimation_LevelAnimation value)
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

	/**
	 * Searches by handle, so the element is found only if native code matches its handle; null
	 * searches for 0.
	 */
	public int indexOf(Animation_ShapeAnimation_TextAnimation_LevelAnimation value)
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
	 * Both bounds go to native_erase unchanged; no range check happens in Java.
	 */
	public void erase(int startindx ,int endindx)
	{native_erase(cppHandle,startindx,endindx);}
	private native void native_erase(long j_prot_arr, int startindx, int endindx);

	/**
	 * Passes the source array's handle, or 0 for a null source, to native_CopyFrom.
	 */
	public void CopyFrom(protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation value)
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

	public void replace(int indx, Animation_ShapeAnimation_TextAnimation_LevelAnimation value)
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
	 * Returns null when native_splice gives 0; otherwise the removed elements are copied out
	 * through getAsValue and the temporary native array is deleted.
	 */
	public Animation_ShapeAnimation_TextAnimation_LevelAnimation[] splice(int deletefrom ,int deletecount)
	{
		long retarr= native_splice(cppHandle,deletefrom,deletecount);
		if (retarr==0) 
		{
			return null;
		}
		else
		{
			NXDatatype to_obj = new NXDatatype(retarr);
			protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation nxop = new protobuf_array_Animation_ShapeAnimation_TextAnimation_LevelAnimation(to_obj);
			return nxop.nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice(long j_prot_arr, int deletefrom, int deletecount);

	/**
	 * Releases the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it
	 * itself.
	 */
	public void delete()
	{native_delete(cppHandle);}
	private native void native_delete(long j_prot_arr);

	/**
	 * Allocates the result from one length read and fills slots through getAsValue, so any slot
	 * whose native read gives 0 stays null.
	 */
	public Animation_ShapeAnimation_TextAnimation_LevelAnimation[] nxCPPObjectToJavaArray(boolean should_remove)
	{
		int obj_size = getlength();
		Animation_ShapeAnimation_TextAnimation_LevelAnimation[] nxret = new Animation_ShapeAnimation_TextAnimation_LevelAnimation[obj_size];
		for (int i = 0; i < getlength(); i++) {
			nxret[i] = getAsValue(i); 
		}

		// Zeroing the handle after delete means later calls on this wrapper send 0, not the
		// released handle.
		if(should_remove){
			delete();
			cppHandle = 0;
		}
		return nxret;
	}
	/**
	 * Appends entries in order through pushAsValue; a null val throws NullPointerException and a
	 * null entry is sent as 0.
	 */
	public void nxJavaArrayToCPPObject(Animation_ShapeAnimation_TextAnimation_LevelAnimation[] val)
	{
		for (int i=0;i<val.length;i++) { 
			pushAsValue(val[i]);
		}
	}
}

/*
 * Wraps a native array of TextBoxProps_BaseSetting_MinMaxValue elements that is reachable only
 * through the long cppHandle. Every read or edit forwards that handle to a private native method.
 * Elements cross the boundary in one of two ways. The by-handle methods (at, get, push, replace,
 * indexOf) exchange raw element handles. The as-value methods copy contents: getAsValue loads the
 * native fields into the Java object, and pushAsValue first calls WrapJObjectToCpp on the input.
 * splice and nxCPPObjectToJavaArray turn a native array into a Java array, and the array
 * constructor goes the other way through nxJavaArrayToCPPObject.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_BaseSetting_MinMaxValue

{
	/**
	 * Starts as NXType.PTR and is replaced only by the NXType constructor.
	 */
	private NXType _nxtype=NXType.PTR ; 
	public int length;
	/**
	 * Holds 0 until a constructor or setcppHandle supplies a handle, and is reset to 0 after
	 * nxCPPObjectToJavaArray(true) frees the array.
	 */
	private long cppHandle;



	/**
	 * Adopts an existing native handle instead of allocating a new array.
	 */
	public protobuf_array_TextBoxProps_BaseSetting_MinMaxValue(NXDatatype nxdata )
	{
		this.cppHandle=nxdata.getcppHandle();
	}
	/**
	 * Records the type only, leaving cppHandle at 0; setcppHandle must supply a handle before any
	 * native-backed method is called.
	 */
	public protobuf_array_TextBoxProps_BaseSetting_MinMaxValue(NXType type)
	{
		this._nxtype=type;
	}
	public protobuf_array_TextBoxProps_BaseSetting_MinMaxValue()
	{
		this.cppHandle=init_protobuf_array_TextBoxProps_BaseSetting_MinMaxValue();
	}
	public protobuf_array_TextBoxProps_BaseSetting_MinMaxValue( TextBoxProps_BaseSetting_MinMaxValue[] values)
	{
		// Build a temporary native array from the Java values and initialise from its handle
		long javacontent=0;
		// A null values array skips the temporary and passes 0 to the native initialiser.
		if(values!=null)
		{
			protobuf_array_TextBoxProps_BaseSetting_MinMaxValue array=new protobuf_array_TextBoxProps_BaseSetting_MinMaxValue();
			array.nxJavaArrayToCPPObject(values);
			// For two values, the temporary holds two elements pushed as values, and its handle is
			// what init receives.
			javacontent=array.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_TextBoxProps_BaseSetting_MinMaxValue(javacontent);
	}
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	public void setcppHandle(long ptr)
	{
		this.cppHandle=ptr;
	}
	native private long init_protobuf_array_TextBoxProps_BaseSetting_MinMaxValue(long contents);
	native private long init_protobuf_array_TextBoxProps_BaseSetting_MinMaxValue();




	public int getlength()
	{
		// Reads the length natively on each call; the public length field is not updated here.
		return native_getlength(cppHandle);
	}
	native private  int native_getlength(long handle );
	public  TextBoxProps_BaseSetting_MinMaxValue at(int n)
	{
		// A 0 handle becomes null; otherwise the wrapper is built without NXPopulateCPPToJObject,
		// unlike getAsValue.
		long handle=native_at(cppHandle,n);
		if(handle==0)
			return null;
		return new TextBoxProps_BaseSetting_MinMaxValue(new NXDatatype(handle));
	}
	native private long native_at(long cppHandle, int n);
	public  TextBoxProps_BaseSetting_MinMaxValue  get(int n)
	{
		long handle=native_get(cppHandle,n);
		if(handle==0)
			return null;
		return   new TextBoxProps_BaseSetting_MinMaxValue(new NXDatatype(handle));
	}
	native private long native_get(long cppHandle, int n);
	public  TextBoxProps_BaseSetting_MinMaxValue  getAsValue(int n)
	{
		long handle=native_getAsValue(cppHandle,n);
		if(handle==0)
			return null;
		TextBoxProps_BaseSetting_MinMaxValue ret= new TextBoxProps_BaseSetting_MinMaxValue(new NXDatatype(handle));
		// Loads the native fields into the new Java object so the caller gets a filled-in value.
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	native private long native_getAsValue(long cppHandle, int n);


	public void push(int index,TextBoxProps_BaseSetting_MinMaxValue protinput )
	{
		long handle=0;
		// A null element is sent to native code as handle 0.
		if(protinput!=null)
			handle=protinput.getcppHandle();
		native_push(cppHandle,index, handle );
	}
	native private void native_push( long cppHandle1,int index, long cppHandle2);
	public void push(TextBoxProps_BaseSetting_MinMaxValue protinput )
	{
		long handle=0;
		if(protinput!=null)
			handle=protinput.getcppHandle();
		native_push(cppHandle,handle);
	}
	native private void  native_push( long cppHandle1, long cppHandle2);
	public void pushAsValue(TextBoxProps_BaseSetting_MinMaxValue protinput )
	{
		long handle=0;
		// WrapJObjectToCpp runs before getcppHandle, so the handle passed on is the one after the
		// Java object's state has been wrapped.
		if(protinput!=null)
		{protinput.WrapJObjectToCpp();handle=protinput.getcppHandle();}
		native_pushAsValue(cppHandle,handle);
	}
	native private void  native_pushAsValue( long cppHandle1, long cppHandle2);
	public void pushAsValue(int index,TextBoxProps_BaseSetting_MinMaxValue protinput )
	{
		long handle=0;
		if(protinput!=null)
		{protinput.WrapJObjectToCpp();handle=protinput.getcppHandle();}
		native_pushAsValue(cppHandle,index,handle);
	}
	native private void  native_pushAsValue( long cppHandle1, int index,long cppHandle2);


	public  int  indexOf(TextBoxProps_BaseSetting_MinMaxValue protinput )
	{
		long handle=0;
		if(protinput!=null)
			handle=protinput.getcppHandle();
		return native_indexOf(cppHandle, handle);
	}
	native private int native_indexOf( long cppHandle1, long cppHandle2);


	public void erase(int index1,int index2)
	{

		// Both indices are forwarded unchanged; native code decides what range they denote.
		native_erase(cppHandle,index1, index2);
	}
	native private void native_erase(long cppHandle1,int index1,int index2);

	public  void CopyFrom(protobuf_array_TextBoxProps_BaseSetting_MinMaxValue protbox)
	{
		long handle=0;
		if(protbox!=null)
			handle=protbox.getcppHandle();
		// A null source is passed as handle 0.
		native_CopyFrom(cppHandle,handle);
	}
	native private void   native_CopyFrom(long cppHandle1, long handle);
	public void clear()
	{
		native_clear(cppHandle);
	}
	native private void native_clear(long cppHand);
	public void  replace(int index,TextBoxProps_BaseSetting_MinMaxValue protobox)
	{
		long handle=0;
		if(protobox!=null)
			handle=protobox.getcppHandle();
		native_replace(cppHandle,index,handle);
	}
	native private void native_replace(long cppHandle1,int index,long protobox);
	public  TextBoxProps_BaseSetting_MinMaxValue[] splice(int index1,int index2)
	{
		long handle= native_splice(cppHandle,index1,index2);
		// A 0 result from native_splice yields null, not an empty array.
		if(handle==0)
			return null;


		protobuf_array_TextBoxProps_BaseSetting_MinMaxValue ret= new protobuf_array_TextBoxProps_BaseSetting_MinMaxValue (new NXDatatype(handle));
		// Passing true frees the temporary native array and zeroes its handle once every element
		// is copied out.
		TextBoxProps_BaseSetting_MinMaxValue[] retarr=ret.nxCPPObjectToJavaArray(true);
		return retarr;

	}
	native private long native_splice(long cppHandle,int index1,int index2);
	public void  delete()
	{
		// Leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes it after deleting.
		native_delete(cppHandle);
	}
	native private void native_delete(long cppHandle);
	// Copies every element out as a value; optionally frees the native array afterwards
	public  TextBoxProps_BaseSetting_MinMaxValue [] nxCPPObjectToJavaArray( boolean sourcecppremove  ) 
	{ 
		TextBoxProps_BaseSetting_MinMaxValue [] vecarray=new TextBoxProps_BaseSetting_MinMaxValue [ getlength() ];
		// The loop calls getlength() again on each pass; a length of 3 gives getAsValue(0), (1)
		// and (2).
		for (int i=0;i<getlength();i++)
		{
			vecarray[i]=getAsValue(i);
		} 
		if(sourcecppremove)
		{delete();this.cppHandle =0;}
		return vecarray;
	}
	public void nxJavaArrayToCPPObject( TextBoxProps_BaseSetting_MinMaxValue [] carray)

	{ 
		// carray must be non-null; elements are appended in order, and a null element is pushed as
		// handle 0.
		for (int i=0;i<carray.length;i++){
			pushAsValue(carray[i]);
		}
	}


}

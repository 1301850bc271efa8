/*
 * Wraps a native array of TextBoxProps_ParaSpacingProps elements held behind the long cppHandle,
 * and every operation forwards that handle to a matching private native method. Reads and writes
 * come in two forms. The by-handle form (at, get, push, replace, indexOf) passes element handles
 * directly. The as-value form copies contents: getAsValue calls NXPopulateCPPToJObject, and
 * pushAsValue calls WrapJObjectToCpp on the input before its handle is taken. splice and
 * nxCPPObjectToJavaArray turn native arrays into Java arrays, while the array constructor fills a
 * temporary native array through nxJavaArrayToCPPObject.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_ParaSpacingProps

{
	/**
	 * Set to NXType.PTR unless the NXType constructor supplies a type.
	 */
	private NXType _nxtype=NXType.PTR ; 
	public int length;
	/**
	 * Stays 0 until assigned, and is reset to 0 by nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;



	/**
	 * Reuses nxdata's native handle; nothing new is allocated.
	 */
	public protobuf_array_TextBoxProps_ParaSpacingProps(NXDatatype nxdata )
	{
		this.cppHandle=nxdata.getcppHandle();
	}
	/**
	 * cppHandle remains 0 here; setcppHandle must be called before native-backed methods.
	 */
	public protobuf_array_TextBoxProps_ParaSpacingProps(NXType type)
	{
		this._nxtype=type;
	}
	public protobuf_array_TextBoxProps_ParaSpacingProps()
	{
		this.cppHandle=init_protobuf_array_TextBoxProps_ParaSpacingProps();
	}
	public protobuf_array_TextBoxProps_ParaSpacingProps( TextBoxProps_ParaSpacingProps[] values)
	{
		// Build a temporary native array from the Java values and initialise from its handle
		long javacontent=0;
		// A null values array means 0 is passed to the native initialiser.
		if(values!=null)
		{
			protobuf_array_TextBoxProps_ParaSpacingProps array=new protobuf_array_TextBoxProps_ParaSpacingProps();
			array.nxJavaArrayToCPPObject(values);
			// For three values, the temporary receives three pushAsValue calls and its handle
			// seeds the new array.
			javacontent=array.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_TextBoxProps_ParaSpacingProps(javacontent);
	}
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	public void setcppHandle(long ptr)
	{
		this.cppHandle=ptr;
	}
	native private long init_protobuf_array_TextBoxProps_ParaSpacingProps(long contents);
	native private long init_protobuf_array_TextBoxProps_ParaSpacingProps();




	public int getlength()
	{
		// Each call asks native code for the length; the public length field is left as is.
		return native_getlength(cppHandle);
	}
	native private  int native_getlength(long handle );
	public  TextBoxProps_ParaSpacingProps at(int n)
	{
		// Returns null for a 0 handle; fields of the wrapper are not loaded from native code.
		long handle=native_at(cppHandle,n);
		if(handle==0)
			return null;
		return new TextBoxProps_ParaSpacingProps(new NXDatatype(handle));
	}
	native private long native_at(long cppHandle, int n);
	public  TextBoxProps_ParaSpacingProps  get(int n)
	{
		long handle=native_get(cppHandle,n);
		if(handle==0)
			return null;
		return   new TextBoxProps_ParaSpacingProps(new NXDatatype(handle));
	}
	native private long native_get(long cppHandle, int n);
	public  TextBoxProps_ParaSpacingProps  getAsValue(int n)
	{
		long handle=native_getAsValue(cppHandle,n);
		if(handle==0)
			return null;
		TextBoxProps_ParaSpacingProps ret= new TextBoxProps_ParaSpacingProps(new NXDatatype(handle));
		// Loads native field values into the Java object before returning it.
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	native private long native_getAsValue(long cppHandle, int n);


	public void push(int index,TextBoxProps_ParaSpacingProps protinput )
	{
		long handle=0;
		// A null element is passed on as handle 0.
		if(protinput!=null)
			handle=protinput.getcppHandle();
		native_push(cppHandle,index, handle );
	}
	native private void native_push( long cppHandle1,int index, long cppHandle2);
	public void push(TextBoxProps_ParaSpacingProps protinput )
	{
		long handle=0;
		if(protinput!=null)
			handle=protinput.getcppHandle();
		native_push(cppHandle,handle);
	}
	native private void  native_push( long cppHandle1, long cppHandle2);
	public void pushAsValue(TextBoxProps_ParaSpacingProps protinput )
	{
		long handle=0;
		// WrapJObjectToCpp is called first, so the handle read next is the one after wrapping.
		if(protinput!=null)
		{protinput.WrapJObjectToCpp();handle=protinput.getcppHandle();}
		native_pushAsValue(cppHandle,handle);
	}
	native private void  native_pushAsValue( long cppHandle1, long cppHandle2);
	public void pushAsValue(int index,TextBoxProps_ParaSpacingProps protinput )
	{
		long handle=0;
		if(protinput!=null)
		{protinput.WrapJObjectToCpp();handle=protinput.getcppHandle();}
		native_pushAsValue(cppHandle,index,handle);
	}
	native private void  native_pushAsValue( long cppHandle1, int index,long cppHandle2);


	public  int  indexOf(TextBoxProps_ParaSpacingProps protinput )
	{
		long handle=0;
		if(protinput!=null)
			handle=protinput.getcppHandle();
		return native_indexOf(cppHandle, handle);
	}
	native private int native_indexOf( long cppHandle1, long cppHandle2);


	public void erase(int index1,int index2)
	{

		// Index semantics are left to native code; both values pass through unchanged.
		native_erase(cppHandle,index1, index2);
	}
	native private void native_erase(long cppHandle1,int index1,int index2);

	public  void CopyFrom(protobuf_array_TextBoxProps_ParaSpacingProps protbox)
	{
		long handle=0;
		// A null source is sent as handle 0.
		if(protbox!=null)
			handle=protbox.getcppHandle();
		native_CopyFrom(cppHandle,handle);
	}
	native private void   native_CopyFrom(long cppHandle1, long handle);
	public void clear()
	{
		native_clear(cppHandle);
	}
	native private void native_clear(long cppHand);
	public void  replace(int index,TextBoxProps_ParaSpacingProps protobox)
	{
		long handle=0;
		if(protobox!=null)
			handle=protobox.getcppHandle();
		native_replace(cppHandle,index,handle);
	}
	native private void native_replace(long cppHandle1,int index,long protobox);
	public  TextBoxProps_ParaSpacingProps[] splice(int index1,int index2)
	{
		long handle= native_splice(cppHandle,index1,index2);
		// A 0 handle makes splice return null instead of an empty array.
		if(handle==0)
			return null;


		protobuf_array_TextBoxProps_ParaSpacingProps ret= new protobuf_array_TextBoxProps_ParaSpacingProps (new NXDatatype(handle));
		// true frees the spliced native array once its elements are copied out as values.
		TextBoxProps_ParaSpacingProps[] retarr=ret.nxCPPObjectToJavaArray(true);
		return retarr;

	}
	native private long native_splice(long cppHandle,int index1,int index2);
	public void  delete()
	{
		// cppHandle keeps its old value after this native delete.
		native_delete(cppHandle);
	}
	native private void native_delete(long cppHandle);
	// Copies every element out as a value; optionally frees the native array afterwards
	public  TextBoxProps_ParaSpacingProps [] nxCPPObjectToJavaArray( boolean sourcecppremove  ) 
	{ 
		TextBoxProps_ParaSpacingProps [] vecarray=new TextBoxProps_ParaSpacingProps [ getlength() ];
		// getlength() runs on every pass; with length 2, getAsValue(0) and getAsValue(1) fill the
		// array.
		for (int i=0;i<getlength();i++)
		{
			vecarray[i]=getAsValue(i);
		} 
		if(sourcecppremove)
		{delete();this.cppHandle =0;}
		return vecarray;
	}
	public void nxJavaArrayToCPPObject( TextBoxProps_ParaSpacingProps [] carray)

	{ 
		// A null carray is not handled; each element is appended in order, with null entries
		// pushed as handle 0.
		for (int i=0;i<carray.length;i++){
			pushAsValue(carray[i]);
		}
	}


}

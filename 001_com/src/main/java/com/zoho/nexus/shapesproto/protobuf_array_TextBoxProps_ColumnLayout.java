/*
 * Wraps a native array of TextBoxProps_ColumnLayout elements, addressed through the long cppHandle
 * and modified only by native calls that receive it. Elements move either as handles (at, get,
 * push, replace, indexOf) or as values. getAsValue populates a Java copy from native fields, and
 * pushAsValue first runs WrapJObjectToCpp on its input. splice and nxCPPObjectToJavaArray copy
 * native contents into a Java array. The array constructor builds a temporary native array with
 * nxJavaArrayToCPPObject and hands its handle to the native initialiser.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_ColumnLayout

{
	/**
	 * Defaults to NXType.PTR; only the NXType constructor sets another value.
	 */
	private NXType _nxtype=NXType.PTR ; 
	public int length;
	/**
	 * Holds 0 until set, and again after nxCPPObjectToJavaArray(true) frees the native array.
	 */
	private long cppHandle;



	/**
	 * Wraps the handle carried by nxdata rather than allocating.
	 */
	public protobuf_array_TextBoxProps_ColumnLayout(NXDatatype nxdata )
	{
		this.cppHandle=nxdata.getcppHandle();
	}
	/**
	 * No native allocation occurs, so cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_TextBoxProps_ColumnLayout(NXType type)
	{
		this._nxtype=type;
	}
	public protobuf_array_TextBoxProps_ColumnLayout()
	{
		this.cppHandle=init_protobuf_array_TextBoxProps_ColumnLayout();
	}
	public protobuf_array_TextBoxProps_ColumnLayout( TextBoxProps_ColumnLayout[] values)
	{
		// Build a temporary native array from the Java values and initialise from its handle
		long javacontent=0;
		// With null values no temporary is made and 0 goes to the initialiser.
		if(values!=null)
		{
			protobuf_array_TextBoxProps_ColumnLayout array=new protobuf_array_TextBoxProps_ColumnLayout();
			array.nxJavaArrayToCPPObject(values);
			// The temporary's handle, holding each value pushed in order, is what init receives.
			javacontent=array.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_TextBoxProps_ColumnLayout(javacontent);
	}
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	public void setcppHandle(long ptr)
	{
		this.cppHandle=ptr;
	}
	native private long init_protobuf_array_TextBoxProps_ColumnLayout(long contents);
	native private long init_protobuf_array_TextBoxProps_ColumnLayout();




	public int getlength()
	{
		// Length always comes from native code; the public length field is not consulted.
		return native_getlength(cppHandle);
	}
	native private  int native_getlength(long handle );
	public  TextBoxProps_ColumnLayout at(int n)
	{
		// A 0 handle means null; the returned wrapper's fields are not populated from native code.
		long handle=native_at(cppHandle,n);
		if(handle==0)
			return null;
		return new TextBoxProps_ColumnLayout(new NXDatatype(handle));
	}
	native private long native_at(long cppHandle, int n);
	public  TextBoxProps_ColumnLayout  get(int n)
	{
		long handle=native_get(cppHandle,n);
		if(handle==0)
			return null;
		return   new TextBoxProps_ColumnLayout(new NXDatatype(handle));
	}
	native private long native_get(long cppHandle, int n);
	public  TextBoxProps_ColumnLayout  getAsValue(int n)
	{
		long handle=native_getAsValue(cppHandle,n);
		if(handle==0)
			return null;
		TextBoxProps_ColumnLayout ret= new TextBoxProps_ColumnLayout(new NXDatatype(handle));
		// Populating from the native object is what separates this from get.
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	native private long native_getAsValue(long cppHandle, int n);


	public void push(int index,TextBoxProps_ColumnLayout protinput )
	{
		long handle=0;
		// A null input is sent as handle 0.
		if(protinput!=null)
			handle=protinput.getcppHandle();
		native_push(cppHandle,index, handle );
	}
	native private void native_push( long cppHandle1,int index, long cppHandle2);
	public void push(TextBoxProps_ColumnLayout protinput )
	{
		long handle=0;
		if(protinput!=null)
			handle=protinput.getcppHandle();
		native_push(cppHandle,handle);
	}
	native private void  native_push( long cppHandle1, long cppHandle2);
	public void pushAsValue(TextBoxProps_ColumnLayout protinput )
	{
		long handle=0;
		// The input is wrapped to its native form before its handle is read and pushed.
		if(protinput!=null)
		{protinput.WrapJObjectToCpp();handle=protinput.getcppHandle();}
		native_pushAsValue(cppHandle,handle);
	}
	native private void  native_pushAsValue( long cppHandle1, long cppHandle2);
	public void pushAsValue(int index,TextBoxProps_ColumnLayout protinput )
	{
		long handle=0;
		if(protinput!=null)
		{protinput.WrapJObjectToCpp();handle=protinput.getcppHandle();}
		native_pushAsValue(cppHandle,index,handle);
	}
	native private void  native_pushAsValue( long cppHandle1, int index,long cppHandle2);


	public  int  indexOf(TextBoxProps_ColumnLayout protinput )
	{
		long handle=0;
		if(protinput!=null)
			handle=protinput.getcppHandle();
		return native_indexOf(cppHandle, handle);
	}
	native private int native_indexOf( long cppHandle1, long cppHandle2);


	public void erase(int index1,int index2)
	{

		// The two indices go straight to native code, which alone interprets them.
		native_erase(cppHandle,index1, index2);
	}
	native private void native_erase(long cppHandle1,int index1,int index2);

	public  void CopyFrom(protobuf_array_TextBoxProps_ColumnLayout protbox)
	{
		long handle=0;
		// A null source becomes handle 0.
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
	public void  replace(int index,TextBoxProps_ColumnLayout protobox)
	{
		long handle=0;
		if(protobox!=null)
			handle=protobox.getcppHandle();
		native_replace(cppHandle,index,handle);
	}
	native private void native_replace(long cppHandle1,int index,long protobox);
	public  TextBoxProps_ColumnLayout[] splice(int index1,int index2)
	{
		long handle= native_splice(cppHandle,index1,index2);
		// A 0 handle from native_splice gives null instead of an empty array.
		if(handle==0)
			return null;


		protobuf_array_TextBoxProps_ColumnLayout ret= new protobuf_array_TextBoxProps_ColumnLayout (new NXDatatype(handle));
		// With true, the spliced native array is freed after its elements are copied into the Java
		// array.
		TextBoxProps_ColumnLayout[] retarr=ret.nxCPPObjectToJavaArray(true);
		return retarr;

	}
	native private long native_splice(long cppHandle,int index1,int index2);
	public void  delete()
	{
		// Frees through native code but does not reset cppHandle.
		native_delete(cppHandle);
	}
	native private void native_delete(long cppHandle);
	// Copies every element out as a value; optionally frees the native array afterwards
	public  TextBoxProps_ColumnLayout [] nxCPPObjectToJavaArray( boolean sourcecppremove  ) 
	{ 
		TextBoxProps_ColumnLayout [] vecarray=new TextBoxProps_ColumnLayout [ getlength() ];
		// getlength() is re-evaluated each iteration; a length of 2 fills indices 0 and 1 via
		// getAsValue.
		for (int i=0;i<getlength();i++)
		{
			vecarray[i]=getAsValue(i);
		} 
		if(sourcecppremove)
		{delete();this.cppHandle =0;}
		return vecarray;
	}
	public void nxJavaArrayToCPPObject( TextBoxProps_ColumnLayout [] carray)

	{ 
		// carray must not be null; each entry, null ones as handle 0, is appended with
		// pushAsValue.
		for (int i=0;i<carray.length;i++){
			pushAsValue(carray[i]);
		}
	}


}

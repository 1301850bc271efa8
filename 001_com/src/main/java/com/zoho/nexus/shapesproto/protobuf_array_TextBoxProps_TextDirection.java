/*
 * Wraps a native array of TextBoxProps_TextDirection enum values, exchanging elements as int
 * ordinals. Writes send protinput.ordinal(), and reads map the returned int back through
 * getEnumFromOrdinal. Apart from that, it follows the element-array wrappers: cppHandle addresses
 * the native array, splice and nxCPPObjectToJavaArray copy it into a Java array, and the array
 * constructor fills a temporary native array before initialising from its handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextBoxProps_TextDirection

{
	/**
	 * Stays NXType.PTR unless the NXType constructor overrides it.
	 */
	private NXType _nxtype=NXType.PTR ; 
	public int length;
	/**
	 * 0 until assigned, and reset to 0 after nxCPPObjectToJavaArray(true) deletes the array.
	 */
	private long cppHandle;

	public protobuf_array_TextBoxProps_TextDirection(NXDatatype nxdata )
	{
		// Takes over the native handle carried by nxdata.
		this.cppHandle=nxdata.getcppHandle();
	}
	public protobuf_array_TextBoxProps_TextDirection(NXType type)
	{
		// No native array is allocated, so cppHandle is 0 until setcppHandle.
		this._nxtype=type;
	}
	public protobuf_array_TextBoxProps_TextDirection()
	{
		this.cppHandle=init_protobuf_array_TextBoxProps_TextDirection();
	}
	public protobuf_array_TextBoxProps_TextDirection( TextBoxProps_TextDirection[] values)
	{
		// Build a temporary native array from the Java values and initialise from its handle
		long javacontent=0;
		// Null values skip the temporary and 0 reaches the initialiser.
		if(values!=null)
		{
			protobuf_array_TextBoxProps_TextDirection array=new protobuf_array_TextBoxProps_TextDirection();
			array.nxJavaArrayToCPPObject(values);
			// The temporary holds each value's ordinal, appended in order.
			javacontent=array.getcppHandle();
		}
		this.cppHandle=init_protobuf_array_TextBoxProps_TextDirection(javacontent);
	}
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	public void setcppHandle(long ptr)
	{
		this.cppHandle=ptr;
	}
	native private long init_protobuf_array_TextBoxProps_TextDirection(long contents);
	native private long init_protobuf_array_TextBoxProps_TextDirection();




	public int getlength()
	{
		// Length is queried natively each time; the length field is not used.
		return native_getlength(cppHandle);
	}
	native private  int native_getlength(long handle );
	public  TextBoxProps_TextDirection at(int n)
	{
		// Native code returns an int ordinal, which is converted back to the enum constant.
		return TextBoxProps_TextDirection.getEnumFromOrdinal(native_at(cppHandle,n));
	}
	native private int native_at(long cppHandle, int n);
	public  TextBoxProps_TextDirection  get(int n)
	{
		return TextBoxProps_TextDirection.getEnumFromOrdinal(native_get(cppHandle,n));
	}
	native private int native_get(long cppHandle, int n);

	public void push(int index,TextBoxProps_TextDirection protinput )
	{

		// protinput must be non-null: ordinal() on null throws NullPointerException, and there is
		// no 0 fallback as in the element arrays.
		native_push(cppHandle,index, protinput.ordinal() );
	}
	native private void native_push( long cppHandle1,int index, int cppHandle2);
	public void push(TextBoxProps_TextDirection protinput )
	{

		native_push(cppHandle,protinput.ordinal() );
	}
	native private void  native_push( long cppHandle1, int cppHandle2);
	public void pushAsValue(TextBoxProps_TextDirection protinput )
	{

		// Like push, this sends only the ordinal; any difference between the two lies in native
		// code.
		native_pushAsValue(cppHandle,protinput.ordinal() );
	}
	native private void  native_pushAsValue( long cppHandle1, int cppHandle2);
	public void pushAsValue(int index,TextBoxProps_TextDirection protinput )
	{

		native_pushAsValue(cppHandle,index, protinput.ordinal() );
	}
	native private void  native_pushAsValue( long cppHandle1, int index,int cppHandle2);


	public  int  indexOf(TextBoxProps_TextDirection protinput )
	{

		// Lookup is by ordinal, so a null argument throws rather than searching.
		return native_indexOf(cppHandle, protinput.ordinal());
	}
	native private int native_indexOf( long cppHandle1, int value);


	public void erase(int index1,int index2)
	{

		// Both indices are passed through as given.
		native_erase(cppHandle,index1, index2);
	}
	native private void native_erase(long cppHandle1,int index1,int index2);

	public  void CopyFrom(protobuf_array_TextBoxProps_TextDirection protbox)
	{
		long handle=0;
		// A null source array is passed as handle 0.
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
	public void  replace(int index,TextBoxProps_TextDirection protobox)
	{

		// A null replacement throws NullPointerException on ordinal().
		native_replace(cppHandle,index,protobox.ordinal());
	}
	native private void native_replace(long cppHandle1,int index,int protobox);

	public  TextBoxProps_TextDirection[] splice(int index1,int index2)
	{
		long handle= native_splice(cppHandle,index1,index2);
		// A 0 handle returns null rather than an empty array.
		if(handle==0)
			return null;

		protobuf_array_TextBoxProps_TextDirection ret= new protobuf_array_TextBoxProps_TextDirection (new NXDatatype(handle));
		// true frees the spliced native array after its values are read.
		TextBoxProps_TextDirection[] retarr=ret.nxCPPObjectToJavaArray(true);
		return retarr;

	}
	native private long native_splice(long cppHandle,int index1,int index2);
	public void  delete()
	{
		// Does not clear cppHandle.
		native_delete(cppHandle);
	}
	native private void native_delete(long cppHandle);
	// Copies every element out; optionally frees the native array afterwards
	public  TextBoxProps_TextDirection[] nxCPPObjectToJavaArray( boolean sourcecppremove  ) 
	{ 
		TextBoxProps_TextDirection [] vecarray=new TextBoxProps_TextDirection [ getlength() ];
		// Uses get, since enum values need no population; getlength() is re-read each pass.
		for (int i=0;i<getlength();i++)
		{
			vecarray[i]=get(i);
		} 
		if(sourcecppremove)
		{delete();this.cppHandle =0;}
		return vecarray;
	}
	public void nxJavaArrayToCPPObject( TextBoxProps_TextDirection [] carray)

	{ 
		// carray and each of its entries must be non-null, because pushAsValue calls ordinal() on
		// every element.
		for (int i=0;i<carray.length;i++){
			pushAsValue(carray[i]);
		}
	}


}

/*
 * Wraps a native array of DisplayAnimation_Shred elements behind the long handle cppHandle, and
 * each public method passes that handle to a matching native method. Elements move in two ways:
 * push, at, get, replace and indexOf pass bare element handles, while pushAsValue and getAsValue
 * also run WrapJObjectToCpp or NXPopulateCPPToJObject on the element. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray use those value calls to move whole Java arrays in and out.
 */
package com.zoho.nexus.shapesproto;

public class protobuf_array_DisplayAnimation_Shred {

	/**
	 * Native address of the array; nxCPPObjectToJavaArray resets it to 0 after deleting.
	 */
	private long cppHandle;


	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;






 public int length;

	public protobuf_array_DisplayAnimation_Shred(nexus.support.NXDatatype obj )
	{
		  this.cppHandle = obj.getcppHandle();
	}
	/**
	 * Only records the type; no native array is created, so cppHandle stays 0 until setcppHandle
	 * is called.
	 */
	public protobuf_array_DisplayAnimation_Shred(nexus.support.NXType type )
	{
		  this._nxtype = type;

	}
	public protobuf_array_DisplayAnimation_Shred()
	{
		cppHandle = init_protobuf_array_DisplayAnimation_Shred();
	}
	/**
	 * For non-null values, a scratch array is filled by pushing each element by value, and its
	 * handle goes to the native init; two elements give a scratch array of length two. A null
	 * array passes handle 0.
	 */
	public protobuf_array_DisplayAnimation_Shred(com.zoho.nexus.shapesproto.DisplayAnimation_Shred[] values)
	{
		long temphandle = 0;
		protobuf_array_DisplayAnimation_Shred temp = null;

		if( values != null )
		{
			temp = new protobuf_array_DisplayAnimation_Shred();
			temp.nxJavaArrayToCPPObject(values);
			temphandle = temp.getcppHandle();
		}
		cppHandle = init_protobuf_array_DisplayAnimation_Shred( temphandle );
	}
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long hand) {
		this.cppHandle = hand;
	}
	private native long init_protobuf_array_DisplayAnimation_Shred();
	private native long init_protobuf_array_DisplayAnimation_Shred(long temphandle);
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long cppHandle);
	/**
	 * A zero handle becomes null; otherwise the wrapper only holds the handle and, unlike
	 * getAsValue, is not run through NXPopulateCPPToJObject.
	 */
	public com.zoho.nexus.shapesproto.DisplayAnimation_Shred at(int index)
	{
		long temp = native_at(cppHandle,index);
		if( temp == 0 )
			return null;
		else {
		nexus.support.NXDatatype t = new nexus.support.NXDatatype(temp);
		return new com.zoho.nexus.shapesproto.DisplayAnimation_Shred(t);
		 }

	}
	private native long native_at(long cppHandle,int index);
	public com.zoho.nexus.shapesproto.DisplayAnimation_Shred get(int index)
	{
		long temp = native_get(cppHandle,index);
		if( temp == 0 )
			return null;
		else {
		nexus.support.NXDatatype t = new nexus.support.NXDatatype(temp);
		return new com.zoho.nexus.shapesproto.DisplayAnimation_Shred(t);
		 }

	}
	private native long native_get(long cppHandle,int index);
	 public com.zoho.nexus.shapesproto.DisplayAnimation_Shred getAsValue(int index){
		com.zoho.nexus.shapesproto.DisplayAnimation_Shred ret;
		long temp = native_getAsValue(cppHandle,index);
		if( temp == 0 )
			return null;
		else {
		nexus.support.NXDatatype t = new nexus.support.NXDatatype(temp);
		ret= new com.zoho.nexus.shapesproto.DisplayAnimation_Shred(t);
		ret.NXPopulateCPPToJObject(true);
		return ret;
		 }

	}
	private native long native_getAsValue(long cppHandle,int index);
	/**
	 * A null value is sent as handle 0, and the element's handle goes over without the
	 * WrapJObjectToCpp step that pushAsValue adds.
	 */
	public void push(int index, com.zoho.nexus.shapesproto.DisplayAnimation_Shred value)
	{
		long temp = 0;
		if( value != null )
		temp = value.getcppHandle();
		 native_push(cppHandle,index,temp);
	}
	private native void native_push(long cppHandle,int index, long value);
	public void push(com.zoho.nexus.shapesproto.DisplayAnimation_Shred value)
	{
		long temp = 0;
		if( value != null )
		temp = value.getcppHandle();
		 native_push(cppHandle,temp);
	}
	private native void native_push(long cppHandle, long value);
	public void pushAsValue(com.zoho.nexus.shapesproto.DisplayAnimation_Shred value)
	{
		long temp = 0;
		if( value != null )
			{
			value.WrapJObjectToCpp();
			temp = value.getcppHandle();
		}
		 native_pushAsValue(cppHandle,temp);
	}
	private native void native_pushAsValue(long cppHandle, long value);
	public void pushAsValue(int index, com.zoho.nexus.shapesproto.DisplayAnimation_Shred value)
	{
		long temp = 0;
		if( value != null )
			{
			value.WrapJObjectToCpp();
			temp = value.getcppHandle();
		}
		 native_pushAsValue(cppHandle,index,temp);
	}
	private native void native_pushAsValue(long cppHandle,int index,long value);
	public int indexOf(com.zoho.nexus.shapesproto.DisplayAnimation_Shred value)
	{
		long temp = 0;
		if( value != null )
		temp = value.getcppHandle();
		return native_indexOf(cppHandle,temp);
	}
	private native int native_indexOf(long cppHandle, long value);
	public void erase( int offset, int length)
	{
		native_erase(cppHandle,offset,length);
	}
	private native void native_erase(long cppHandle ,int offset,int length);
	public void CopyFrom(com.zoho.nexus.shapesproto.protobuf_array_DisplayAnimation_Shred val)
	{
		long temp = 0;
		if( val != null )
		temp = val.getcppHandle();
		 native_CopyFrom(cppHandle, temp);
	}
	private native void native_CopyFrom(long cppHandle,long val);
	public void clear()
	{
		 native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);
	public void replace(int index,com.zoho.nexus.shapesproto.DisplayAnimation_Shred val)
	{
		long temp = 0;
		if( val != null )
		temp = val.getcppHandle();
		native_replace(cppHandle,index,temp);
	}
	private native void native_replace(long cppHandle, int index, long val);
	/**
	 * A zero result yields null. Otherwise the handle is wrapped in a scratch array, each element
	 * is read by value, and the scratch native array is then deleted, so the caller gets only Java
	 * objects.
	 */
	public com.zoho.nexus.shapesproto.DisplayAnimation_Shred[] splice(int start, int offset)
	{
		long temp = native_splice(cppHandle,start,offset);
		if( temp == 0 ) return null;
		nexus.support.NXDatatype t = new nexus.support.NXDatatype(temp);
		protobuf_array_DisplayAnimation_Shred ret= new protobuf_array_DisplayAnimation_Shred(t);
		return ret.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle,int start,int offset);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	 /**
	  * Sizes the result from getlength and fills slot i from getAsValue(i); three native elements
	  * give slots 0 to 2, and a slot is null where native returns handle 0. With delete true,
	  * cppHandle is zeroed afterwards so later calls pass 0 instead of the deleted handle.
	  */
	 public DisplayAnimation_Shred[] nxCPPObjectToJavaArray(boolean delete){
		 DisplayAnimation_Shred[] jobarray= new DisplayAnimation_Shred[getlength()];
		 for(int i=0;i < getlength();i++){
			jobarray[i]=getAsValue(i);
		 }

	   if(delete){
		delete();
		this.cppHandle=0;
		}

	return jobarray;
	}
	/**
	 * Appends each entry by value in array order; a null entry goes as handle 0, and a null
	 * jobarray throws NullPointerException.
	 */
	public void nxJavaArrayToCPPObject( DisplayAnimation_Shred[] jobarray){

		for(int i=0;i < jobarray.length;i++){
		  pushAsValue(jobarray[i]);
		}
	}

}

/*
 * Wraps a native list of ParaStyle_ListStyle_BulletData objects behind the long cppHandle,
 * exchanging each element as the handle of its own native object, with 0 standing for null in both
 * directions. get and at wrap a returned handle as is, while getAsValue also populates the Java
 * object through NXPopulateCPPToJObject(true). The pushAsValue overloads prepare the element with
 * WrapJObjectToCpp before sending its handle, and the push overloads do not. Whole arrays move in
 * through the array constructor and out through nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData
{
/**
 * Takes over the handle from the NXDatatype; no native list is created here.
 */
public protobuf_array_ParaStyle_ListStyle_BulletData(NXDatatype datatypeObj) {  cppHandle = datatypeObj.getcppHandle();  } 	private long cppHandle;    private NXType _nxtype = NXType.PTR;

	/**
	 * Stores the type tag and leaves cppHandle at 0.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData(NXType actual_type)
	{
		_nxtype = actual_type;
	}	
	public  protobuf_array_ParaStyle_ListStyle_BulletData()
	{
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData();
	}

	/**
	 * The temporary list is filled with pushAsValue and its handle handed to the one-argument
	 * init; a null array sends 0 instead.
	 */
	public  protobuf_array_ParaStyle_ListStyle_BulletData(ParaStyle_ListStyle_BulletData[] objects)
	{
		long objPtr = 0;

		if(objects != null )
		{
			protobuf_array_ParaStyle_ListStyle_BulletData arrObj = new protobuf_array_ParaStyle_ListStyle_BulletData();
			arrObj.nxJavaArrayToCPPObject( objects);
			objPtr = arrObj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData(objPtr);
	}


	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long v) { cppHandle = v; }
	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData();
	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData(long cppHandle);

	public int length;
	public int getlength() { return native_getlength(cppHandle); }
	private native int native_getlength(long ptr);

	// method at
	public  ParaStyle_ListStyle_BulletData at( int index ) {    long retVal=native_at(cppHandle,index);        if(retVal==0) {return null;}  NXDatatype retObj;retObj =new NXDatatype(retVal);return new ParaStyle_ListStyle_BulletData(retObj);}
	 private native long native_at( long ptr,int index);

	// method get
	public  ParaStyle_ListStyle_BulletData get( int index ) {    long retVal=native_get(cppHandle,index);        if(retVal==0) {return null;}  NXDatatype retObj;retObj =new NXDatatype(retVal);return new ParaStyle_ListStyle_BulletData(retObj);}
	 private native long native_get( long ptr,int index);	
	/**
	 * Same lookup as get plus NXPopulateCPPToJObject(true), so the returned wrapper is filled from
	 * native data; 0 from native code returns null.
	 */
	public  ParaStyle_ListStyle_BulletData getAsValue( int index ) {   long cppRetVal=native_getAsValue(cppHandle,index);if(cppRetVal==0){return null;}  NXDatatype retObj;retObj =new NXDatatype(cppRetVal);ParaStyle_ListStyle_BulletData javaRetVal=new ParaStyle_ListStyle_BulletData(retObj);javaRetVal.NXPopulateCPPToJObject(true);return javaRetVal;}
	 private native long native_getAsValue( long ptr,int index);
	/**
	 * Inserts at index using the element's existing handle as is, or 0 for null, without
	 * WrapJObjectToCpp.
	 */
	public  void push( int index,ParaStyle_ListStyle_BulletData object) {  native_push(cppHandle,index,object!=null?object.getcppHandle():0);}
    private native void native_push(long ptr,int index,long object);

	 // method push
	public  void push(ParaStyle_ListStyle_BulletData object) { native_push(cppHandle,object!=null?object.getcppHandle():0);}
    private native void native_push(long ptr,long object);

	 // method pushAsValue
	public  void pushAsValue(ParaStyle_ListStyle_BulletData object) { if(object!=null) object.WrapJObjectToCpp();native_pushAsValue(cppHandle,(object==null)?0:object.getcppHandle());}
    /**
     * The element is passed through WrapJObjectToCpp before getcppHandle is read, so the handle
     * sent is the one present after that call.
     */
    private native void native_pushAsValue(long ptr,long object);

	 // method pushAsValue
	public  void pushAsValue( int index,ParaStyle_ListStyle_BulletData object) { if(object!=null) object.WrapJObjectToCpp();native_pushAsValue(cppHandle,index,(object==null)?0:object.getcppHandle());}
    private native void native_pushAsValue(long ptr,int index,long object);


	 // method indexOf
	public  int indexOf(ParaStyle_ListStyle_BulletData object) { return native_indexOf(cppHandle,object!=null?object.getcppHandle():0);}
	 /**
	  * indexOf searches with the element's handle, sending 0 when it is null.
	  */
	 private native int native_indexOf(long ptr,long object);

    // method erase
	public  void erase(int ptr, int count){ native_erase(cppHandle,ptr,count);}
	/**
	 * The first argument, named ptr, reaches native code as the start position.
	 */
	private native void native_erase(long ptr,int start,int count);
    // method CopyFrom
	public  void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData other){ native_CopyFrom(cppHandle,other!=null?other.getcppHandle():0);}	
	private native void native_CopyFrom(long ptr,long other);
	// method clear
	public  void clear() { native_clear(cppHandle);}
	 private native void native_clear(long ptr);

	// method replace
	public  void replace( int index,ParaStyle_ListStyle_BulletData object) {  native_replace(cppHandle,index,object!=null?object.getcppHandle():0);}
    private native void native_replace(long ptr,int index,long object);
	

	   // method splice
	public  ParaStyle_ListStyle_BulletData[] splice( int start, int count) {   long retVal=native_splice(cppHandle,start,count);if(retVal==0){return null;} NXDatatype retObj;retObj =new NXDatatype(retVal); return new protobuf_array_ParaStyle_ListStyle_BulletData(retObj).nxCPPObjectToJavaArray(true);}
    /**
     * A non-zero handle is wrapped and converted with isRemove true, so the caller gets a Java
     * array and that native list is deleted; 0 yields null.
     */
    private native long native_splice(long ptr,int start,int count);

	
	 public void delete(){ native_delete(cppHandle);}
	 private native void native_delete(long  cppHandle);
	 /**
	  * Builds the array from getAsValue so each element is populated; with isRemove true the list
	  * is then deleted and cppHandle set to 0, e.g. two elements give a length-2 array and a zero
	  * handle.
	  */
	 public ParaStyle_ListStyle_BulletData[] nxCPPObjectToJavaArray(boolean isRemove)
	{
		ParaStyle_ListStyle_BulletData Arr[] = new ParaStyle_ListStyle_BulletData[getlength()];

		// getlength() is a native call repeated on each pass rather than a stored size.
		for ( int i = 0; i < getlength(); i++ )
		{
			Arr[i] = getAsValue(i);
		}
		if(isRemove)
		{
			delete();
			cppHandle = 0;
		}
		return Arr;
	}


	/**
	 * Elements are appended in order through pushAsValue; a null array throws NullPointerException
	 * on objects.length.
	 */
	public void nxJavaArrayToCPPObject( ParaStyle_ListStyle_BulletData[] objects )
	{
		for ( int i = 0; i < objects.length; i++ )
		{
			pushAsValue(objects[i]);
		}
	}
}

/*
 * Wraps a native list of ParaStyle_ListStyle_BulletData_BulletType enum values behind the long
 * cppHandle. Values go to native code as ordinal() and come back as ints turned into enums by
 * getEnumFromOrdinal, so the ordinals on both sides must describe the same enum order. Java arrays
 * are loaded through the array constructor, which fills a temporary list with pushAsValue, and
 * read back through nxCPPObjectToJavaArray, which can delete the native list afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle_BulletData_BulletType
{
/**
 * Reuses the NXDatatype's native object as this list's handle.
 */
public protobuf_array_ParaStyle_ListStyle_BulletData_BulletType(NXDatatype datatypeObj) {  cppHandle = datatypeObj.getcppHandle();  } 	private long cppHandle;    private NXType _nxtype = NXType.PTR;

	/**
	 * Only the type tag is set; cppHandle keeps its default 0.
	 */
	public protobuf_array_ParaStyle_ListStyle_BulletData_BulletType(NXType actual_type)
	{
		_nxtype = actual_type;
	}	
	public  protobuf_array_ParaStyle_ListStyle_BulletData_BulletType()
	{
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_BulletType();
	}

	/**
	 * With a null array objPtr remains 0 and init gets 0; otherwise the values are pushed into a
	 * temporary list first and its handle is used.
	 */
	public  protobuf_array_ParaStyle_ListStyle_BulletData_BulletType(ParaStyle_ListStyle_BulletData_BulletType[] objects)
	{
		long objPtr = 0;

		if(objects != null )
		{
			protobuf_array_ParaStyle_ListStyle_BulletData_BulletType arrObj = new protobuf_array_ParaStyle_ListStyle_BulletData_BulletType();
			arrObj.nxJavaArrayToCPPObject( objects);
			objPtr = arrObj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_ListStyle_BulletData_BulletType(objPtr);
	}


	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long v) { cppHandle = v; }
	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_BulletType();
	private native long init_protobuf_array_ParaStyle_ListStyle_BulletData_BulletType(long cppHandle);

	public int length;
	public int getlength() { return native_getlength(cppHandle); }
	private native int native_getlength(long ptr);

	// method at
	public  ParaStyle_ListStyle_BulletData_BulletType at( int index ) { return ParaStyle_ListStyle_BulletData_BulletType.getEnumFromOrdinal(native_at(cppHandle,index));}
	 private native int native_at( long ptr,int index);

	// method get
	public  ParaStyle_ListStyle_BulletData_BulletType get( int index ) { return ParaStyle_ListStyle_BulletData_BulletType.getEnumFromOrdinal(native_get(cppHandle,index));}
	 private native int native_get( long ptr,int index);	
	
	/**
	 * ordinal() is called on the argument, so a null enum throws NullPointerException here and in
	 * the other push, pushAsValue, indexOf and replace methods.
	 */
	public  void push( int index,ParaStyle_ListStyle_BulletData_BulletType object) {  native_push(cppHandle,index,object.ordinal());}
    private native void native_push(long ptr,int index,int object);

	 // method push
	public  void push(ParaStyle_ListStyle_BulletData_BulletType object) { native_push(cppHandle,object.ordinal());}
    private native void native_push(long ptr,int object);

	 // method pushAsValue
	public  void pushAsValue(ParaStyle_ListStyle_BulletData_BulletType object) { native_pushAsValue(cppHandle,object.ordinal());}
    private native void native_pushAsValue(long ptr,int object);

	 // method pushAsValue
	public  void pushAsValue( int index,ParaStyle_ListStyle_BulletData_BulletType object) {  native_pushAsValue(cppHandle,index,object.ordinal());}
    private native void native_pushAsValue(long ptr,int index,int object);


	 // method indexOf
	public  int indexOf(ParaStyle_ListStyle_BulletData_BulletType object) { return native_indexOf(cppHandle,object.ordinal());}
	 private native int native_indexOf(long ptr,int object);

    // method erase
	public  void erase(int ptr, int count){ native_erase(cppHandle,ptr,count);}
	/**
	 * erase sends its first argument, named ptr, as the start position together with count.
	 */
	private native void native_erase(long ptr,int start,int count);
    // method CopyFrom
	public  void CopyFrom(protobuf_array_ParaStyle_ListStyle_BulletData_BulletType other){ native_CopyFrom(cppHandle,other!=null?other.getcppHandle():0);}	
	/**
	 * A null other is passed as handle 0.
	 */
	private native void native_CopyFrom(long ptr,long other);
	// method clear
	public  void clear() { native_clear(cppHandle);}
	 private native void native_clear(long ptr);

	// method replace
	public  void replace( int index,ParaStyle_ListStyle_BulletData_BulletType object) {  native_replace(cppHandle,index,object.ordinal());}
    private native void native_replace(long ptr,int index,int object);
	

	   // method splice
	public  ParaStyle_ListStyle_BulletData_BulletType[] splice( int start, int count) {   long retVal=native_splice(cppHandle,start,count);if(retVal==0){return null;} NXDatatype retObj;retObj =new NXDatatype(retVal); return new protobuf_array_ParaStyle_ListStyle_BulletData_BulletType(retObj).nxCPPObjectToJavaArray(true);}
    /**
     * The returned list is converted with isRemove true and deleted after copying; a 0 handle
     * gives null instead of an empty array.
     */
    private native long native_splice(long ptr,int start,int count);

	
	 public void delete(){ native_delete(cppHandle);}
	 private native void native_delete(long  cppHandle);
	 /**
	  * Reads each slot with get; isRemove true then deletes the list and sets cppHandle to 0, so
	  * four values yield a length-4 array and a zero handle.
	  */
	 public ParaStyle_ListStyle_BulletData_BulletType[] nxCPPObjectToJavaArray(boolean isRemove)
	{
		ParaStyle_ListStyle_BulletData_BulletType Arr[] = new ParaStyle_ListStyle_BulletData_BulletType[getlength()];

		// The loop bound calls getlength() through native code on every pass.
		for ( int i = 0; i < getlength(); i++ )
		{
			Arr[i] = get(i);
		}
		if(isRemove)
		{
			delete();
			cppHandle = 0;
		}
		return Arr;
	}


	/**
	 * objects.length is read without a null check, and values are appended in array order.
	 */
	public void nxJavaArrayToCPPObject( ParaStyle_ListStyle_BulletData_BulletType[] objects )
	{
		for ( int i = 0; i < objects.length; i++ )
		{
			pushAsValue(objects[i]);
		}
	}
}

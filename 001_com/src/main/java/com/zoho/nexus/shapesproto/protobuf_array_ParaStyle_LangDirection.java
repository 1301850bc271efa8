/*
 * Wraps a native list of ParaStyle_LangDirection enum values behind the long cppHandle, which
 * every native method receives as its first argument. Enums cross the boundary as ints: writes
 * send ordinal() and reads map the returned int back through getEnumFromOrdinal. A Java array
 * enters through the array constructor, which fills a temporary native list with pushAsValue. It
 * leaves through nxCPPObjectToJavaArray, which can also delete the native list.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_LangDirection
{
/**
 * Shares the native object already held by the NXDatatype instead of creating a new list.
 */
public protobuf_array_ParaStyle_LangDirection(NXDatatype datatypeObj) {  cppHandle = datatypeObj.getcppHandle();  } 	private long cppHandle;    private NXType _nxtype = NXType.PTR;

	/**
	 * Sets only the type tag; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_ParaStyle_LangDirection(NXType actual_type)
	{
		_nxtype = actual_type;
	}	
	public  protobuf_array_ParaStyle_LangDirection()
	{
		cppHandle = init_protobuf_array_ParaStyle_LangDirection();
	}

	/**
	 * For a null array objPtr stays 0 and the one-argument init receives 0; otherwise the elements
	 * go into a temporary list whose handle is passed instead.
	 */
	public  protobuf_array_ParaStyle_LangDirection(ParaStyle_LangDirection[] objects)
	{
		long objPtr = 0;

		if(objects != null )
		{
			protobuf_array_ParaStyle_LangDirection arrObj = new protobuf_array_ParaStyle_LangDirection();
			arrObj.nxJavaArrayToCPPObject( objects);
			objPtr = arrObj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_LangDirection(objPtr);
	}


	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long v) { cppHandle = v; }
	private native long init_protobuf_array_ParaStyle_LangDirection();
	private native long init_protobuf_array_ParaStyle_LangDirection(long cppHandle);

	public int length;
	public int getlength() { return native_getlength(cppHandle); }
	private native int native_getlength(long ptr);

	// method at
	public  ParaStyle_LangDirection at( int index ) { return ParaStyle_LangDirection.getEnumFromOrdinal(native_at(cppHandle,index));}
	 private native int native_at( long ptr,int index);

	// method get
	public  ParaStyle_LangDirection get( int index ) { return ParaStyle_LangDirection.getEnumFromOrdinal(native_get(cppHandle,index));}
	 private native int native_get( long ptr,int index);	
	
	/**
	 * Elements are sent as ordinal(), so a null enum throws NullPointerException before native
	 * code runs; the same holds for the other push, pushAsValue, indexOf and replace methods.
	 */
	public  void push( int index,ParaStyle_LangDirection object) {  native_push(cppHandle,index,object.ordinal());}
    private native void native_push(long ptr,int index,int object);

	 // method push
	public  void push(ParaStyle_LangDirection object) { native_push(cppHandle,object.ordinal());}
    private native void native_push(long ptr,int object);

	 // method pushAsValue
	public  void pushAsValue(ParaStyle_LangDirection object) { native_pushAsValue(cppHandle,object.ordinal());}
    private native void native_pushAsValue(long ptr,int object);

	 // method pushAsValue
	public  void pushAsValue( int index,ParaStyle_LangDirection object) {  native_pushAsValue(cppHandle,index,object.ordinal());}
    private native void native_pushAsValue(long ptr,int index,int object);


	 // method indexOf
	public  int indexOf(ParaStyle_LangDirection object) { return native_indexOf(cppHandle,object.ordinal());}
	 private native int native_indexOf(long ptr,int object);

    // method erase
	public  void erase(int ptr, int count){ native_erase(cppHandle,ptr,count);}
	/**
	 * erase forwards its first argument, named ptr, as the start position, with count as the
	 * number of elements.
	 */
	private native void native_erase(long ptr,int start,int count);
    // method CopyFrom
	public  void CopyFrom(protobuf_array_ParaStyle_LangDirection other){ native_CopyFrom(cppHandle,other!=null?other.getcppHandle():0);}	
	private native void native_CopyFrom(long ptr,long other);
	// method clear
	public  void clear() { native_clear(cppHandle);}
	 private native void native_clear(long ptr);

	// method replace
	public  void replace( int index,ParaStyle_LangDirection object) {  native_replace(cppHandle,index,object.ordinal());}
    private native void native_replace(long ptr,int index,int object);
	

	   // method splice
	public  ParaStyle_LangDirection[] splice( int start, int count) {   long retVal=native_splice(cppHandle,start,count);if(retVal==0){return null;} NXDatatype retObj;retObj =new NXDatatype(retVal); return new protobuf_array_ParaStyle_LangDirection(retObj).nxCPPObjectToJavaArray(true);}
    /**
     * splice converts the returned list with isRemove true, so that native list is deleted once
     * copied; a 0 handle gives null, not an empty array.
     */
    private native long native_splice(long ptr,int start,int count);

	
	 public void delete(){ native_delete(cppHandle);}
	 private native void native_delete(long  cppHandle);
	 /**
	  * With isRemove true the list is deleted after copying and cppHandle becomes 0, so a
	  * three-element list yields a length-3 array and a wrapper holding 0.
	  */
	 public ParaStyle_LangDirection[] nxCPPObjectToJavaArray(boolean isRemove)
	{
		ParaStyle_LangDirection Arr[] = new ParaStyle_LangDirection[getlength()];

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
	 * objects.length is read directly, so a null array throws NullPointerException; elements are
	 * appended in array order.
	 */
	public void nxJavaArrayToCPPObject( ParaStyle_LangDirection[] objects )
	{
		for ( int i = 0; i < objects.length; i++ )
		{
			pushAsValue(objects[i]);
		}
	}
}

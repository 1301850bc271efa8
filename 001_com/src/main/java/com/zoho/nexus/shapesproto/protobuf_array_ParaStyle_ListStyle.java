/*
 * Wraps a native list of ParaStyle_ListStyle objects behind the long cppHandle, where each element
 * crosses the boundary as the handle of its own native object and null travels as 0. Reads wrap a
 * returned handle in a new ParaStyle_ListStyle, or return null for 0, and getAsValue also calls
 * NXPopulateCPPToJObject(true) on that wrapper. Writes by value call WrapJObjectToCpp on the
 * element before its handle is read. Java arrays enter through the array constructor and leave
 * through nxCPPObjectToJavaArray, which can delete the native list.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ParaStyle_ListStyle
{
/**
 * Adopts the native object held by the NXDatatype, so both refer to the same list.
 */
public protobuf_array_ParaStyle_ListStyle(NXDatatype datatypeObj) {  cppHandle = datatypeObj.getcppHandle();  } 	private long cppHandle;    private NXType _nxtype = NXType.PTR;

	/**
	 * Sets only the type tag; cppHandle stays 0 unless setcppHandle is called later.
	 */
	public protobuf_array_ParaStyle_ListStyle(NXType actual_type)
	{
		_nxtype = actual_type;
	}	
	public  protobuf_array_ParaStyle_ListStyle()
	{
		cppHandle = init_protobuf_array_ParaStyle_ListStyle();
	}

	/**
	 * A null array leaves objPtr at 0 for the one-argument init; a non-null one is first copied
	 * element by element into a temporary list via pushAsValue.
	 */
	public  protobuf_array_ParaStyle_ListStyle(ParaStyle_ListStyle[] objects)
	{
		long objPtr = 0;

		if(objects != null )
		{
			protobuf_array_ParaStyle_ListStyle arrObj = new protobuf_array_ParaStyle_ListStyle();
			arrObj.nxJavaArrayToCPPObject( objects);
			objPtr = arrObj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ParaStyle_ListStyle(objPtr);
	}


	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long v) { cppHandle = v; }
	private native long init_protobuf_array_ParaStyle_ListStyle();
	private native long init_protobuf_array_ParaStyle_ListStyle(long cppHandle);

	public int length;
	public int getlength() { return native_getlength(cppHandle); }
	private native int native_getlength(long ptr);

	// method at
	public  ParaStyle_ListStyle at( int index ) {    long retVal=native_at(cppHandle,index);        if(retVal==0) {return null;}  NXDatatype retObj;retObj =new NXDatatype(retVal);return new ParaStyle_ListStyle(retObj);}
	 private native long native_at( long ptr,int index);

	// method get
	public  ParaStyle_ListStyle get( int index ) {    long retVal=native_get(cppHandle,index);        if(retVal==0) {return null;}  NXDatatype retObj;retObj =new NXDatatype(retVal);return new ParaStyle_ListStyle(retObj);}
	 private native long native_get( long ptr,int index);	
	/**
	 * Differs from get only in calling NXPopulateCPPToJObject(true) on the wrapper before
	 * returning it; a 0 handle still yields null.
	 */
	public  ParaStyle_ListStyle getAsValue( int index ) {   long cppRetVal=native_getAsValue(cppHandle,index);if(cppRetVal==0){return null;}  NXDatatype retObj;retObj =new NXDatatype(cppRetVal);ParaStyle_ListStyle javaRetVal=new ParaStyle_ListStyle(retObj);javaRetVal.NXPopulateCPPToJObject(true);return javaRetVal;}
	 private native long native_getAsValue( long ptr,int index);
	/**
	 * Unlike pushAsValue, the push overloads pass the element's current handle without calling
	 * WrapJObjectToCpp first.
	 */
	public  void push( int index,ParaStyle_ListStyle object) {  native_push(cppHandle,index,object!=null?object.getcppHandle():0);}
    private native void native_push(long ptr,int index,long object);

	 // method push
	public  void push(ParaStyle_ListStyle object) { native_push(cppHandle,object!=null?object.getcppHandle():0);}
    private native void native_push(long ptr,long object);

	 // method pushAsValue
	public  void pushAsValue(ParaStyle_ListStyle object) { if(object!=null) object.WrapJObjectToCpp();native_pushAsValue(cppHandle,(object==null)?0:object.getcppHandle());}
    /**
     * pushAsValue runs WrapJObjectToCpp before reading getcppHandle, so whatever handle that call
     * leaves on the element is the one passed; a null element goes as 0.
     */
    private native void native_pushAsValue(long ptr,long object);

	 // method pushAsValue
	public  void pushAsValue( int index,ParaStyle_ListStyle object) { if(object!=null) object.WrapJObjectToCpp();native_pushAsValue(cppHandle,index,(object==null)?0:object.getcppHandle());}
    private native void native_pushAsValue(long ptr,int index,long object);


	 // method indexOf
	public  int indexOf(ParaStyle_ListStyle object) { return native_indexOf(cppHandle,object!=null?object.getcppHandle():0);}
	 private native int native_indexOf(long ptr,long object);

    // method erase
	public  void erase(int ptr, int count){ native_erase(cppHandle,ptr,count);}
	private native void native_erase(long ptr,int start,int count);
    // method CopyFrom
	public  void CopyFrom(protobuf_array_ParaStyle_ListStyle other){ native_CopyFrom(cppHandle,other!=null?other.getcppHandle():0);}	
	private native void native_CopyFrom(long ptr,long other);
	// method clear
	public  void clear() { native_clear(cppHandle);}
	 private native void native_clear(long ptr);

	// method replace
	public  void replace( int index,ParaStyle_ListStyle object) {  native_replace(cppHandle,index,object!=null?object.getcppHandle():0);}
    private native void native_replace(long ptr,int index,long object);
	

	   // method splice
	public  ParaStyle_ListStyle[] splice( int start, int count) {   long retVal=native_splice(cppHandle,start,count);if(retVal==0){return null;} NXDatatype retObj;retObj =new NXDatatype(retVal); return new protobuf_array_ParaStyle_ListStyle(retObj).nxCPPObjectToJavaArray(true);}
    /**
     * splice converts the returned list with isRemove true, giving populated Java objects and
     * deleting that native list; a 0 handle gives null.
     */
    private native long native_splice(long ptr,int start,int count);

	
	 public void delete(){ native_delete(cppHandle);}
	 private native void native_delete(long  cppHandle);
	 /**
	  * Elements come from getAsValue, so a slot whose native handle is 0 stays null; isRemove true
	  * deletes the list and zeroes cppHandle.
	  */
	 public ParaStyle_ListStyle[] nxCPPObjectToJavaArray(boolean isRemove)
	{
		ParaStyle_ListStyle Arr[] = new ParaStyle_ListStyle[getlength()];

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
	 * A null array throws NullPointerException on objects.length; null elements are passed on as
	 * handle 0.
	 */
	public void nxJavaArrayToCPPObject( ParaStyle_ListStyle[] objects )
	{
		for ( int i = 0; i < objects.length; i++ )
		{
			pushAsValue(objects[i]);
		}
	}
}

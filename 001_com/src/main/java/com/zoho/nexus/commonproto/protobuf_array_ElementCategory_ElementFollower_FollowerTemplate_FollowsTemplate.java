/*
 * Wraps a native array of ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate
 * objects, held as a long handle. Every array operation is forwarded to a private native method
 * together with that handle. Elements cross the boundary as handles: push, replace and indexOf
 * pass the child's current handle (0 for null), while pushAsValue first calls the child's
 * WrapJObjectToCpp. Reads wrap a returned element pointer in an NXDatatype and a new element
 * object, or return null when the pointer is 0. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray
 * convert between Java arrays and the native array; the latter can delete the native array and
 * zero the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate
{
	/**
	 * Handle passed first to every native call; 0 until a native array is created, and again after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Adopts the handle carried by arr instead of creating a native array, so this wrapper and arr
	 * refer to the same native object.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(NXDatatype arr) {
		cppHandle = arr.getcppHandle();
	}

	/**
	 * Records only the type; no native array is created, so cppHandle keeps its default of 0.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(NXType nxtype){
		this._nxtype = nxtype;
	}

	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate()
	{
		cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate();	
	}

	/**
	 * Fills a temporary native array by appending each element by value, then hands its handle to
	 * the one-argument init; a null jobjArr hands over 0 instead.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate[] jobjArr)
	{
		long otherHandle = 0;
		if(jobjArr != null) {
			protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate javaArray = new protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate();
			javaArray.nxJavaArrayToCPPObject(jobjArr);
			otherHandle = javaArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate( otherHandle );	
	}

	public long getcppHandle() {
    	return cppHandle;
    }

	public void setcppHandle(long handle) {
		cppHandle = handle;
	}

	private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate();
	private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(long otherHandle );

	/**
	 * Asked of native code on every call; the public length field is neither read nor updated
	 * here.
	 */
	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppPtr);

  /**
   * at and get differ only in which native lookup they use; both wrap the pointer without further
   * conversion and return null for a zero pointer.
   */
  public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate at(int index)
   {
  	long childPtr =  native_at( cppHandle, index );
  	if(childPtr == 0)
		return null;
	   else{
  	NXDatatype NXChild = new NXDatatype(childPtr);
  	return new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(NXChild);
	   }
  }
	private native long native_at(long cppPtr,int index);

	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate get(int index)
   {
  	long childPtr = native_get(cppHandle, index );
	if(childPtr == 0)
		return null;
	   else{
	
  	NXDatatype NXChild = new NXDatatype(childPtr);
  	return new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(NXChild);
	   }
  }
	private native long native_get(long cppPtr,int index);
	
	/**
	 * Unlike get, calls NXPopulateCPPToJObject(true) on the new child before returning it;
	 * nxCPPObjectToJavaArray reads every element through this method.
	 */
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate getAsValue(int index)
	{
		long childPtr = native_getAsValue( cppHandle, index );
		if(childPtr == 0)
			return null;
		else
		{
	
			NXDatatype NXChild = new NXDatatype(childPtr);
	
			ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate child = new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(NXChild);
			child.NXPopulateCPPToJObject(true);
			return child;
		}
	}
	
	private native long native_getAsValue(long cppPtr, int index);
	
	/**
	 * Sends the child's existing handle without calling WrapJObjectToCpp, so the child's native
	 * object must already exist; a null child is sent as handle 0.
	 */
	public void push(int index , ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate child )
	{
    long childPtr = 0;
    if(child != null)
      childPtr = child.getcppHandle();
    native_push( cppHandle, index , childPtr);
	}
	private native void native_push(long cppPtr, int index,long childPtr);
	
	public void push(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate child )
	{
    long childPtr = 0;
    if(child != null)
      childPtr = child.getcppHandle();
		native_push(cppHandle, childPtr);
	}
	private native void native_push(long cppPtr,long childPtr);
	
	/**
	 * WrapJObjectToCpp runs before getcppHandle so that the handle read is the one that call
	 * leaves on the child.
	 */
	public void pushAsValue(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate child)
	{
    long childPtr = 0;
    if(child != null) {
			child.WrapJObjectToCpp();
      childPtr = child.getcppHandle();
		}
		native_pushAsValue(cppHandle, childPtr);
	}
	private native void native_pushAsValue(long cppPtr, long childPtr );
	
	public void pushAsValue(int index , ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate child)
	{
    long childPtr = 0;
    if(child != null) {
			child.WrapJObjectToCpp();
      childPtr = child.getcppHandle();
		}
	  native_pushAsValue(cppHandle, index, childPtr );
	}
	private native void native_pushAsValue(long cppPtr, int index, long childPtr );
	
	/**
	 * Matching is by handle, so a child is found through its native pointer; a null child searches
	 * for 0.
	 */
	public int indexOf( ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate child )
   {
  	long childPtr = 0;
  	if(child != null)
		childPtr = child.getcppHandle();
	  return native_indexOf( cppHandle, childPtr );
  }
	private native int native_indexOf( long cppPtr, long childPtr );

	public void erase( int index , int count )
   {
   	native_erase( cppHandle, index , count );
  }
	private native void native_erase( long cppPtr, int index , int count );

	public void CopyFrom( protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate arr) 
	{
		long otherHandle = 0;
		if(arr != null)
			otherHandle = arr.getcppHandle();
		native_CopyFrom( cppHandle, otherHandle );
	}
	private native void native_CopyFrom( long cppPtr, long otherHandle );

	public void clear() 
	{
		native_clear( cppHandle );
	}
	private native void native_clear( long cppPtr );

	public void replace(int index, ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate child )
	{
		long childPtr = 0;
		if(child != null)
			childPtr = child.getcppHandle();
		native_replace( cppHandle, index, childPtr );
	}
	private native void native_replace(long cppPtr,int index, long childPtr );

	/**
	 * A zero pointer from native_splice gives null; otherwise the returned native array is
	 * wrapped, each element is read by value, and that array is deleted through
	 * nxCPPObjectToJavaArray(true).
	 */
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate[] splice(int index, int count) 
	{
		long childPtr = native_splice( cppHandle, index, count );
		if(childPtr == 0)
			return null;
		else
		{
			NXDatatype NXChild = new NXDatatype(childPtr);
			protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate jobjArr = new protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate(NXChild);
			return jobjArr.nxCPPObjectToJavaArray(true);
		}
	}
	private native long native_splice( long cppPtr, int index, int count );

	/**
	 * Only forwards the handle; cppHandle keeps its value, so callers that drop the native array,
	 * such as nxCPPObjectToJavaArray, zero it themselves.
	 */
	public void delete() {
	native_delete( cppHandle );
	}
	private native void native_delete( long cppPtr );
	
	/****************   [START] type conversion methods  ******************/

	/*** 
	*  Wrap the cpp object to java object
	****/
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate[] nxCPPObjectToJavaArray(boolean reset)
	{

		// Sized from getlength before the loop, and getlength is called again on each pass, so the
		// native length must not change during the conversion.
		ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate[]	javaArray =  new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate[this.getlength()];
		for(int index = 0 ;index < this.getlength();index++ )
		{
			javaArray[index] = this.getAsValue(index);
		}

		// Deletion happens only after every element has been read, and zeroing the handle makes
		// later calls on this wrapper pass 0.
		if(reset)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return javaArray;
	}
	/*** 
	* Wrap the  java object to cpp object
	****/
	public void nxJavaArrayToCPPObject(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate[] javaArray)
	{
		// Appends in index order after any elements already present; javaArray must be non-null,
		// and null entries are pushed as handle 0.
		for(int index = 0;index < javaArray.length;index++ )
		{
		this.pushAsValue(javaArray[index]);
		}
	}

	/****************   [End] type conversion methods  ******************/

}

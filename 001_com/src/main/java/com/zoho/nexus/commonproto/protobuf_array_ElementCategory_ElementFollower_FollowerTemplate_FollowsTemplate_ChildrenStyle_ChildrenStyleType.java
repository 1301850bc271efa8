/*
 * Wraps a native array of
 * ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType
 * enum values through a long handle, forwarding each operation to a private native method. Values
 * cross the boundary as ints: writers send child.ordinal(), and readers map the returned int back
 * through getEnumFromOrdinal. The stored numbers therefore follow the enum's declaration order; if
 * the third constant is pushed, 2 is stored, and reordering the constants changes what existing
 * ints read back as. Arrays returned by native_splice come back as handles and are converted to
 * Java arrays through nxCPPObjectToJavaArray, which can delete the native array and clear the
 * handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType
{
	/**
	 * Native array handle passed to every native call; 0 before creation and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Reuses the native object carried by arr, so both wrappers act on one array.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType(NXDatatype arr) {
		cppHandle = arr.getcppHandle();
	}

	/**
	 * Sets only the type; no native array is made and cppHandle stays 0.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType(NXType nxtype){
		this._nxtype = nxtype;
	}

	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType()
	{
		cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType();	
	}

	/**
	 * Appends each enum value to a temporary native array and passes its handle to the
	 * one-argument init; a null jobjArr passes 0.
	 */
	public protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType[] jobjArr)
	{
		long otherHandle = 0;
		if(jobjArr != null) {
			protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType  javaArray = new protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType();
			javaArray.nxJavaArrayToCPPObject(jobjArr);
			otherHandle = javaArray.getcppHandle();
		}
		cppHandle = init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType( otherHandle );	
	}

	public long getcppHandle() {
    	return cppHandle;
    }

	public void setcppHandle(long handle) {
		cppHandle = handle;
	}

	private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType();
	private native long init_protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType(long otherHandle );

	public int getlength() 
	{
		return native_getlength(cppHandle);
	}
	
	private native int native_getlength(long cppPtr);

  /**
   * The native int is decoded with getEnumFromOrdinal; at and get differ only in the native lookup
   * they call.
   */
  public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType at(int index)
   {
  	int type =  native_at( cppHandle, index );
  	return ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType.getEnumFromOrdinal(type);
   }

	private native int native_at(long cppPtr,int index);

	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType get(int index)
  {
  	int type =  native_get(cppHandle,index);
  	return ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType.getEnumFromOrdinal(type);
  }

	private native int native_get(long cppPtr,int index);

	/**
	 * child must be non-null, since ordinal() is called on it; a null child throws
	 * NullPointerException before any native call.
	 */
	public void push(int index, ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType  child)
	{
		native_push( cppHandle,  index , child.ordinal());
	}

	private native void native_push(long cppPtr,int index, int type );

	public void push( ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType child)
	{
		native_push(cppHandle, child.ordinal());
	}

	private native void native_push(long cppPtr, int type );

	/**
	 * Sends the ordinal exactly as push does; both still require a non-null child.
	 */
	public void pushAsValue( ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType child)
	{
		native_pushAsValue(cppHandle, child.ordinal());
	}
	private native void native_pushAsValue(long cppPtr, int type);

	public void pushAsValue(int index, ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType child)
	{
		native_pushAsValue( cppHandle, index, child.ordinal());
	}
	private native void native_pushAsValue(long cppPtr,int index, int type);

	/**
	 * Searches by ordinal, so any element equal to child matches; a null child throws
	 * NullPointerException.
	 */
	public int indexOf(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType  child )
  {
  	return native_indexOf( cppHandle, child.ordinal() );
  }

	private native int native_indexOf( long cppPtr, int type );

	public void erase( int index , int count )
  {
   	native_erase( cppHandle, index , count );
  }

	private native void native_erase( long cppPtr, int index , int count );

	/**
	 * A null arr sends handle 0 to native_CopyFrom.
	 */
	public void CopyFrom( protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType arr) 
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

	/**
	 * Overwrites the value at index with child's ordinal; child must be non-null.
	 */
	public void replace(int index, ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType child)
	{
		native_replace( cppHandle, index, child.ordinal());
	}

	private native void native_replace(long cppPtr,int index, int type );

	/**
	 * Returns null when native_splice gives 0; otherwise the new native array is wrapped,
	 * converted with get, and deleted through nxCPPObjectToJavaArray(true).
	 */
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType[] splice(int index, int count)
	{
		long nativePtr = native_splice( cppHandle, index, count );
		if(nativePtr == 0)
			return null;
		else
		{
			NXDatatype datatype = new NXDatatype(nativePtr);
			protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType arr = new protobuf_array_ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType(datatype);
			return arr.nxCPPObjectToJavaArray(true);
		}
	}

	private native long native_splice( long cppPtr, int index, int count );

	/**
	 * Leaves cppHandle as it is; nxCPPObjectToJavaArray clears it after calling this.
	 */
	public void delete() {
	native_delete( cppHandle );
	}

	private native void native_delete( long cppPtr );
	
	/****************   [START] type conversion methods  ******************/

	/*** 
	*  Wrap the cpp object to java object
	****/
	public ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType[] nxCPPObjectToJavaArray(boolean reset)
	{

		// Uses get rather than a by-value read, since elements are plain ints; getlength is called
		// before the loop and on every pass, so the native length must stay fixed.
		ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType[]	javaArray =  new ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType[this.getlength()];
		for(int index = 0 ;index < this.getlength();index++ )
		{
			javaArray[index] = this.get(index);
		}

		// Deletes only after every value is copied out; the zeroed handle makes later calls on
		// this wrapper pass 0.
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
	public void nxJavaArrayToCPPObject(ElementCategory_ElementFollower_FollowerTemplate_FollowsTemplate_ChildrenStyle_ChildrenStyleType[] javaArray)
	{
		// Appends values in index order after existing ones; javaArray and each entry must be
		// non-null, because pushAsValue calls ordinal().
		for(int index = 0;index < javaArray.length;index++ )
		{
		this.pushAsValue(javaArray[index]);
		}
	}

	/****************   [End] type conversion methods  ******************/
}

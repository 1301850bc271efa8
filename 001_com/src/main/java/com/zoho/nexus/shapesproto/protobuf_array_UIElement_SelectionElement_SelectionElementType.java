/*
 * Wraps a native repeated collection of UIElement_SelectionElement_SelectionElementType enum
 * values behind the long handle in cppHandle; each operation passes that handle to a native
 * method. Values cross the boundary as int ordinals. Writes send value.ordinal(), and reads turn
 * the returned int back into a constant with getEnumFromOrdinal. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole arrays in each direction. splice returns its result through
 * a temporary native array, which is deleted after conversion.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_SelectionElement_SelectionElementType {
	/**
	 * Handle of the native array. It is 0 after the NXType constructor or after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts dt's existing handle without allocating anything.
	 */
	public protobuf_array_UIElement_SelectionElement_SelectionElementType(NXDatatype dt) {
		cppHandle = dt.getcppHandle();
	}

	/**
	 * Sets only the type; cppHandle stays 0 until setcppHandle is called.
	 */
	public protobuf_array_UIElement_SelectionElement_SelectionElementType(NXType _t) {
		_nxtype = _t;
	}

	/**
	 * Allocates an empty native array and stores its handle.
	 */
	public protobuf_array_UIElement_SelectionElement_SelectionElementType() {
		cppHandle = init_protobuf_array_UIElement_SelectionElement_SelectionElementType();
	}

	
	
	/**
	 * Each constant's ordinal is appended to a temporary native array, whose handle then goes to
	 * the init overload. For two constants, tempArr receives two pushAsValue calls. A null arr
	 * sends 0 instead.
	 */
	public protobuf_array_UIElement_SelectionElement_SelectionElementType(UIElement_SelectionElement_SelectionElementType[] arr) {
		long tempArrHandle = 0;

		if (arr != null) {
				protobuf_array_UIElement_SelectionElement_SelectionElementType tempArr = new protobuf_array_UIElement_SelectionElement_SelectionElementType();
			tempArr.nxJavaArrayToCPPObject(arr);
			tempArrHandle = tempArr.getcppHandle();
		}

		cppHandle = init_protobuf_array_UIElement_SelectionElement_SelectionElementType(tempArrHandle);
	}
	

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Overwrites the handle without freeing the array previously referenced.
	 */
	public void setcppHandle(long _h) {
		cppHandle = _h;
	}

	private native long init_protobuf_array_UIElement_SelectionElement_SelectionElementType();

	private native long init_protobuf_array_UIElement_SelectionElement_SelectionElementType(long _obj);
	

public int getlength()
		{
			return native_getlength(cppHandle);
		}

		private native int native_getlength(long cppHandle);
		public int length;

/**
 * The native call returns an ordinal rather than a handle, so there is no 0-means-null case.
 * getEnumFromOrdinal maps the int back to a constant.
 */
public UIElement_SelectionElement_SelectionElementType at(int index)
		{
				
				return UIElement_SelectionElement_SelectionElementType.getEnumFromOrdinal(native_at(cppHandle, index));
				
		}

 private native int native_at(long cppHandle, int index );

		
		
/**
 * Same ordinal-to-constant path as at, but through native_get.
 */
public UIElement_SelectionElement_SelectionElementType get(int index)
		{
				
				return UIElement_SelectionElement_SelectionElementType.getEnumFromOrdinal(native_get(cppHandle, index));
				
		}

 private native int native_get(long cppHandle, int index );

		
		
/**
 * value.ordinal() is read directly, so a null value throws NullPointerException before anything
 * reaches native code.
 */
public void push(int index, UIElement_SelectionElement_SelectionElementType value)
			 
			
		{
			
				
					
					 native_push(cppHandle,index,value.ordinal());
				
		}

		private native void native_push(long cppHandle, int index, int value);

public void push(UIElement_SelectionElement_SelectionElementType value)
			 
			
		{
			
				
					
					 native_push(cppHandle,value.ordinal());
				
		}

		private native void native_push(long cppHandle, int value);

/**
 * Sends only the ordinal and has no WrapJObjectToCpp step; a null value throws
 * NullPointerException.
 */
public void pushAsValue(UIElement_SelectionElement_SelectionElementType value)
		{
			
				
					
					 native_pushAsValue(cppHandle,value.ordinal());
				
		}

		private native void native_pushAsValue(long cppHandle, int value);

		
		
public void pushAsValue(int index, UIElement_SelectionElement_SelectionElementType value)
		{
			
				
					
					 native_pushAsValue(cppHandle,index,value.ordinal());
				
		}

		private native void native_pushAsValue(long cppHandle, int index, int value);

		
/**
 * Searches by ordinal; value must be non-null.
 */
public int indexOf(UIElement_SelectionElement_SelectionElementType value)
		{
					
				return native_indexOf(cppHandle, value.ordinal());
				
		}

		private native int native_indexOf(long cppHandle, int obj);
		
		
public void erase(int begin, int end)
		{
			native_erase(cppHandle, begin, end);
		}

		private native void native_erase(long cppHandle, int begin, int end);

/**
 * The source is identified by its handle, and null sends 0.
 */
public void CopyFrom(protobuf_array_UIElement_SelectionElement_SelectionElementType value)
		{
		
					long tmpObj = 0;
					if (value != null)
					{
							tmpObj = value.getcppHandle();
					}
					 native_CopyFrom(cppHandle,tmpObj);

		}

		private native void native_CopyFrom(long cppHandle, long value);
		
public void clear()
		{
		
					
					 native_clear(cppHandle);

		}

		private native void native_clear(long cppHandle);

		
		
/**
 * Overwrites position i with nex.ordinal(); nex must be non-null.
 */
public void replace(int i, UIElement_SelectionElement_SelectionElementType nex)
		{
					
					 native_replace(cppHandle,i,nex.ordinal());

		}

		private native void native_replace(long cppHandle, int i, int nex);
		

		
/**
 * A 0 handle from native_splice yields null. Otherwise the temporary array is converted with
 * cleanup, so its native memory is deleted before returning.
 */
public UIElement_SelectionElement_SelectionElementType[] splice(int begin, int end)
		{
			long tmpObj = native_splice(cppHandle,begin,end);
			if ( tmpObj == 0)
				return null;
			NXDatatype tmpDt = new NXDatatype(tmpObj);
			protobuf_array_UIElement_SelectionElement_SelectionElementType ret = new protobuf_array_UIElement_SelectionElement_SelectionElementType(tmpDt);
			return ret.nxCPPObjectToJavaArray(true);
		}

		private native long native_splice(long cppHandle, int begin, int end);
		
		
		
/**
 * Frees the native array but leaves cppHandle as it was.
 */
public void delete()
		{
		
					
					 native_delete(cppHandle);

		}

		private native void native_delete(long cppHandle);

	// To Get JavaArray from CPP ProtobufArray
	public UIElement_SelectionElement_SelectionElementType[] nxCPPObjectToJavaArray(boolean bCleanCppContent)
		{
			// Uses get, since each element is a plain ordinal, and re-reads getlength on each loop
			// pass. For a length of 2 holding ordinals 1 and 0, ret gets the constants for 1 and
			// then 0. When bCleanCppContent is true, the native array is then deleted and
			// cppHandle set to 0.
			UIElement_SelectionElement_SelectionElementType[] ret = new UIElement_SelectionElement_SelectionElementType[getlength()];

			for (int i = 0; i < getlength(); i++)
				ret[i] = (UIElement_SelectionElement_SelectionElementType) this.get(i);

			if (bCleanCppContent)
			{
					delete();
			
				cppHandle = 0;
			}
			return ret;
		}

	// To set JavaArray to CPP ProtobufArray
		public void nxJavaArrayToCPPObject(UIElement_SelectionElement_SelectionElementType[] arr)
		{
			// Both arr and every element must be non-null, because arr.length and ordinal() are
			// read.
			for (int i = 0; i < arr.length; i++)
				pushAsValue(arr[i]);
		}



}

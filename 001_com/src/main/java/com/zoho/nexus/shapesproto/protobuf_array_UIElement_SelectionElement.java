/*
 * Wraps a native repeated collection of UIElement_SelectionElement messages, reached through the
 * long handle in cppHandle; every operation passes that handle to a matching native method.
 * Elements cross the boundary in two ways. at, get, push, replace and indexOf only pass element
 * handles. getAsValue and pushAsValue also sync the element object through NXPopulateCPPToJObject
 * or WrapJObjectToCpp. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays
 * in each direction. The latter, like splice, can delete the native array and set the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_SelectionElement {
	/**
	 * Handle of the native array. It is 0 after the NXType constructor, and also after
	 * nxCPPObjectToJavaArray(true) has deleted the native array.
	 */
	private long cppHandle;
	
	/**
	 * Starts as NXType.PTR; in this class only the NXType constructor changes it.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts the handle dt already holds, without allocating a native array.
	 */
	public protobuf_array_UIElement_SelectionElement(NXDatatype dt) {
		cppHandle = dt.getcppHandle();
	}

	/**
	 * Records only the type. cppHandle stays 0 until setcppHandle is called, so native calls made
	 * before that receive 0.
	 */
	public protobuf_array_UIElement_SelectionElement(NXType _t) {
		_nxtype = _t;
	}

	/**
	 * Allocates a fresh native array and keeps its handle.
	 */
	public protobuf_array_UIElement_SelectionElement() {
		cppHandle = init_protobuf_array_UIElement_SelectionElement();
	}

	
	
	/**
	 * Fills a temporary native array first, then passes its handle to the native init overload.
	 * For a two-element arr, tempArr gets two pushAsValue calls before its handle is passed on.
	 * For a null arr, the overload receives 0.
	 */
	public protobuf_array_UIElement_SelectionElement(UIElement_SelectionElement[] arr) {
		long tempArrHandle = 0;

		if (arr != null) {
				protobuf_array_UIElement_SelectionElement tempArr = new protobuf_array_UIElement_SelectionElement();
			tempArr.nxJavaArrayToCPPObject(arr);
			tempArrHandle = tempArr.getcppHandle();
		}

		cppHandle = init_protobuf_array_UIElement_SelectionElement(tempArrHandle);
	}
	

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Replaces the handle without deleting the native array it referred to before.
	 */
	public void setcppHandle(long _h) {
		cppHandle = _h;
	}

	private native long init_protobuf_array_UIElement_SelectionElement();

	private native long init_protobuf_array_UIElement_SelectionElement(long _obj);
	

public int getlength()
		{
			return native_getlength(cppHandle);
		}

		private native int native_getlength(long cppHandle);
		public int length;

/**
 * Returns a wrapper that shares the element's native handle, without populating its Java fields.
 * Returns null when native_at yields 0.
 */
public UIElement_SelectionElement at(int index)
		{
			
				
				long tmpObj = native_at(cppHandle, index);

				if (tmpObj == 0)
					return null;
				NXDatatype tmpDt = new NXDatatype(tmpObj);
				return new UIElement_SelectionElement(tmpDt);
				
		}

 private native long native_at(long cppHandle, int index );

		
		
/**
 * Same handle-sharing lookup as at, but through native_get; a 0 result becomes null.
 */
public UIElement_SelectionElement get(int index)
		{
			
				
				long tmpObj = native_get(cppHandle, index);

				if (tmpObj == 0)
					return null;
				NXDatatype tmpDt = new NXDatatype(tmpObj);
				return new UIElement_SelectionElement(tmpDt);
				

		}

 private native long native_get(long cppHandle, int index );

		
		
/**
 * Unlike get, this calls NXPopulateCPPToJObject(true) on the wrapper before returning it, so the
 * wrapper is filled from the native element. A 0 handle still yields null.
 */
public UIElement_SelectionElement getAsValue(int index)
		{
			
			
				long tmpObj = native_getAsValue(cppHandle, index);

				if (tmpObj == 0)
					return null;
				NXDatatype tmpDt = new NXDatatype(tmpObj);
				UIElement_SelectionElement tmpObjReturn =  new UIElement_SelectionElement(tmpDt);
				tmpObjReturn.NXPopulateCPPToJObject(true);
				return tmpObjReturn;
				
			

		}

 private native long native_getAsValue(long cppHandle, int index );
 

		
		
/**
 * Sends value's current handle, or 0 for null, without calling WrapJObjectToCpp as pushAsValue
 * does.
 */
public void push(int index, UIElement_SelectionElement value)
			

		{
			
				
					long tmpObj = 0;
					if (value != null)
					{
							tmpObj = value.getcppHandle();
					}
					 native_push(cppHandle,index,tmpObj);
				
		}

		private native void native_push(long cppHandle, int index, long value);

public void push(UIElement_SelectionElement value)
			

		{
			
				
					long tmpObj = 0;
					if (value != null)
					{
							tmpObj = value.getcppHandle();
					}
					 native_push(cppHandle,tmpObj);
				
		}

		private native void native_push(long cppHandle, long value);

/**
 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one present after wrapping.
 * Swapping the two lines would send the earlier handle. A null value is sent as 0.
 */
public void pushAsValue(UIElement_SelectionElement value)
		{
			
				long tmpObj = 0;
				if (value != null) {
					value.WrapJObjectToCpp();
					tmpObj = value.getcppHandle();
				}
				native_pushAsValue(cppHandle, tmpObj);
			
		}

		private native void native_pushAsValue(long cppHandle, long value);

		
		
public void pushAsValue(int index, UIElement_SelectionElement value)
		{
			
				long tmpObj = 0;
				if (value != null) {
					value.WrapJObjectToCpp();
					tmpObj = value.getcppHandle();
				}
				native_pushAsValue(cppHandle, index, tmpObj);
			
		}

		private native void native_pushAsValue(long cppHandle, int index, long value);

		
/**
 * Matches by native handle: the native side receives value's handle, or 0 for null, not its Java
 * fields.
 */
public int indexOf(UIElement_SelectionElement value)
		{
			
			
					long tmpObj = 0;
					if (value != null)
						tmpObj = value.getcppHandle();
					
				return native_indexOf(cppHandle, tmpObj);
				

		}

		private native int native_indexOf(long cppHandle, long obj);
		
		
public void erase(int begin, int end)
		{
			native_erase(cppHandle, begin, end);
		}

		private native void native_erase(long cppHandle, int begin, int end);

/**
 * The source array is identified only by its handle; null sends 0.
 */
public void CopyFrom(protobuf_array_UIElement_SelectionElement value)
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

		
		
public void replace(int i, UIElement_SelectionElement nex)
		{
		
					long tmpObj = 0;
					if (nex != null)
						tmpObj = nex.getcppHandle();
					 native_replace(cppHandle,i,tmpObj);

		}

		private native void native_replace(long cppHandle, int i, long nex);
		

		
/**
 * Wraps the returned native handle in a temporary instance. nxCPPObjectToJavaArray(true) converts
 * it and deletes that native array. A 0 handle returns null rather than an empty array.
 */
public UIElement_SelectionElement[] splice(int begin, int end)
		{
			long tmpObj = native_splice(cppHandle,begin,end);
			if ( tmpObj == 0)
				return null;
			NXDatatype tmpDt = new NXDatatype(tmpObj);
			protobuf_array_UIElement_SelectionElement ret = new protobuf_array_UIElement_SelectionElement(tmpDt);
			return ret.nxCPPObjectToJavaArray(true);
		}

		private native long native_splice(long cppHandle, int begin, int end);
		
		
		
/**
 * Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray sets it to 0 after
 * calling this.
 */
public void delete()
		{
		
					
					 native_delete(cppHandle);

		}

		private native void native_delete(long cppHandle);

	// To Get JavaArray from CPP ProtobufArray
	public UIElement_SelectionElement[] nxCPPObjectToJavaArray(boolean bCleanCppContent)
		{
			// Sized from getlength, and the loop re-reads getlength on each pass. With a length of
			// 3, getAsValue fills indexes 0, 1 and 2. Then, when bCleanCppContent is true, the
			// native array is deleted and cppHandle becomes 0.
			UIElement_SelectionElement[] ret = new UIElement_SelectionElement[getlength()];

			for (int i = 0; i < getlength(); i++)
				ret[i] = (UIElement_SelectionElement) this.getAsValue(i);

			if (bCleanCppContent)
			{
					delete();
			
				cppHandle = 0;
			}
			return ret;
		}

	// To set JavaArray to CPP ProtobufArray
		public void nxJavaArrayToCPPObject(UIElement_SelectionElement[] arr)
		{
			// arr must be non-null because arr.length is read. Elements are appended in order
			// through pushAsValue, and null elements go across as handle 0.
			for (int i = 0; i < arr.length; i++)
				pushAsValue(arr[i]);
		}



}

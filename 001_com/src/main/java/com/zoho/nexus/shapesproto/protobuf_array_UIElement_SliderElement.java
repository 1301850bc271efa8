/*
 * Wraps a native repeated collection of UIElement_SliderElement messages, using the long handle in
 * cppHandle for every native call. Handle-only operations (at, get, push, replace, indexOf) share
 * element handles with native code. getAsValue and pushAsValue also sync the element object via
 * NXPopulateCPPToJObject or WrapJObjectToCpp. Whole Java arrays are converted by
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray. The second of these, used by splice, can
 * delete the native array and reset the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_SliderElement {
	/**
	 * Native array handle. It is 0 after the NXType constructor or once
	 * nxCPPObjectToJavaArray(true) has deleted the array.
	 */
	private long cppHandle;
	
	/**
	 * Defaults to NXType.PTR; in this class only the NXType constructor reassigns it.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Takes over dt's handle without creating a new native array.
	 */
	public protobuf_array_UIElement_SliderElement(NXDatatype dt) {
		cppHandle = dt.getcppHandle();
	}

	/**
	 * Leaves cppHandle at 0, so native calls get 0 until setcppHandle supplies a handle.
	 */
	public protobuf_array_UIElement_SliderElement(NXType _t) {
		_nxtype = _t;
	}

	/**
	 * Creates an empty native array and stores its handle.
	 */
	public protobuf_array_UIElement_SliderElement() {
		cppHandle = init_protobuf_array_UIElement_SliderElement();
	}

	
	
	/**
	 * Builds a temporary native array from arr, then gives its handle to the init overload. With
	 * three sliders, tempArr receives three pushAsValue calls. With a null arr, 0 is passed.
	 */
	public protobuf_array_UIElement_SliderElement(UIElement_SliderElement[] arr) {
		long tempArrHandle = 0;

		if (arr != null) {
				protobuf_array_UIElement_SliderElement tempArr = new protobuf_array_UIElement_SliderElement();
			tempArr.nxJavaArrayToCPPObject(arr);
			tempArrHandle = tempArr.getcppHandle();
		}

		cppHandle = init_protobuf_array_UIElement_SliderElement(tempArrHandle);
	}
	

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Swaps in another handle without deleting the native array referenced before.
	 */
	public void setcppHandle(long _h) {
		cppHandle = _h;
	}

	private native long init_protobuf_array_UIElement_SliderElement();

	private native long init_protobuf_array_UIElement_SliderElement(long _obj);
	

public int getlength()
		{
			return native_getlength(cppHandle);
		}

		private native int native_getlength(long cppHandle);
		public int length;

/**
 * Shares the element's native handle in a new wrapper without filling its Java fields; a 0 result
 * becomes null.
 */
public UIElement_SliderElement at(int index)
		{
			
				
				long tmpObj = native_at(cppHandle, index);

				if (tmpObj == 0)
					return null;
				NXDatatype tmpDt = new NXDatatype(tmpObj);
				return new UIElement_SliderElement(tmpDt);
				
		}

 private native long native_at(long cppHandle, int index );

		
		
/**
 * Same as at, but through native_get; a 0 result yields null.
 */
public UIElement_SliderElement get(int index)
		{
			
				
				long tmpObj = native_get(cppHandle, index);

				if (tmpObj == 0)
					return null;
				NXDatatype tmpDt = new NXDatatype(tmpObj);
				return new UIElement_SliderElement(tmpDt);
				

		}

 private native long native_get(long cppHandle, int index );

		
		
/**
 * Calls NXPopulateCPPToJObject(true) before returning, so the wrapper's fields reflect the native
 * element, unlike get. A 0 handle gives null.
 */
public UIElement_SliderElement getAsValue(int index)
		{
			
			
				long tmpObj = native_getAsValue(cppHandle, index);

				if (tmpObj == 0)
					return null;
				NXDatatype tmpDt = new NXDatatype(tmpObj);
				UIElement_SliderElement tmpObjReturn =  new UIElement_SliderElement(tmpDt);
				tmpObjReturn.NXPopulateCPPToJObject(true);
				return tmpObjReturn;
				
			

		}

 private native long native_getAsValue(long cppHandle, int index );
 

		
		
/**
 * Sends the handle as it currently stands, or 0 for null; WrapJObjectToCpp is not called here.
 */
public void push(int index, UIElement_SliderElement value)
			

		{
			
				
					long tmpObj = 0;
					if (value != null)
					{
							tmpObj = value.getcppHandle();
					}
					 native_push(cppHandle,index,tmpObj);
				
		}

		private native void native_push(long cppHandle, int index, long value);

public void push(UIElement_SliderElement value)
			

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
 * getcppHandle must come after WrapJObjectToCpp, so that the handle sent is the one present after
 * wrapping. Null goes across as 0.
 */
public void pushAsValue(UIElement_SliderElement value)
		{
			
				long tmpObj = 0;
				if (value != null) {
					value.WrapJObjectToCpp();
					tmpObj = value.getcppHandle();
				}
				native_pushAsValue(cppHandle, tmpObj);
			
		}

		private native void native_pushAsValue(long cppHandle, long value);

		
		
public void pushAsValue(int index, UIElement_SliderElement value)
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
 * Compares by native handle, passing 0 for null, not by Java-side field values.
 */
public int indexOf(UIElement_SliderElement value)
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
 * Copies from the array behind value's handle, or passes 0 when value is null.
 */
public void CopyFrom(protobuf_array_UIElement_SliderElement value)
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

		
		
public void replace(int i, UIElement_SliderElement nex)
		{
		
					long tmpObj = 0;
					if (nex != null)
						tmpObj = nex.getcppHandle();
					 native_replace(cppHandle,i,tmpObj);

		}

		private native void native_replace(long cppHandle, int i, long nex);
		

		
/**
 * native_splice returns a handle to a new native array, or 0, which yields null. The array is
 * converted with cleanup, so its native memory is freed before the Java array is returned.
 */
public UIElement_SliderElement[] splice(int begin, int end)
		{
			long tmpObj = native_splice(cppHandle,begin,end);
			if ( tmpObj == 0)
				return null;
			NXDatatype tmpDt = new NXDatatype(tmpObj);
			protobuf_array_UIElement_SliderElement ret = new protobuf_array_UIElement_SliderElement(tmpDt);
			return ret.nxCPPObjectToJavaArray(true);
		}

		private native long native_splice(long cppHandle, int begin, int end);
		
		
		
/**
 * Deletes the native array without zeroing cppHandle; nxCPPObjectToJavaArray does the zeroing
 * itself.
 */
public void delete()
		{
		
					
					 native_delete(cppHandle);

		}

		private native void native_delete(long cppHandle);

	// To Get JavaArray from CPP ProtobufArray
	public UIElement_SliderElement[] nxCPPObjectToJavaArray(boolean bCleanCppContent)
		{
			// Allocated from getlength, which the loop also re-reads on every pass. With a length
			// of 2, getAsValue(0) and getAsValue(1) fill ret. Then, when bCleanCppContent is true,
			// delete runs and cppHandle becomes 0.
			UIElement_SliderElement[] ret = new UIElement_SliderElement[getlength()];

			for (int i = 0; i < getlength(); i++)
				ret[i] = (UIElement_SliderElement) this.getAsValue(i);

			if (bCleanCppContent)
			{
					delete();
			
				cppHandle = 0;
			}
			return ret;
		}

	// To set JavaArray to CPP ProtobufArray
		public void nxJavaArrayToCPPObject(UIElement_SliderElement[] arr)
		{
			// arr must be non-null since its length is read. Each element is appended through
			// pushAsValue in order, and nulls are sent as 0.
			for (int i = 0; i < arr.length; i++)
				pushAsValue(arr[i]);
		}



}

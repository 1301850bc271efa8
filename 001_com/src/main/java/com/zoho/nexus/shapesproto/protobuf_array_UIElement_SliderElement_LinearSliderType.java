/*
 * Wraps a native repeated collection of UIElement_SliderElement_LinearSliderType enum values held
 * behind cppHandle, with every call passing that handle to native code. Constants are exchanged as
 * int ordinals. Writes send value.ordinal(), and reads map the returned int back through
 * getEnumFromOrdinal. Whole-array conversion runs in each direction through nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray. splice uses the latter with cleanup, so its temporary native array
 * is deleted.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_SliderElement_LinearSliderType {
	/**
	 * Native array handle. It is 0 after the NXType constructor or after a cleaning
	 * nxCPPObjectToJavaArray call.
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;

	/**
	 * Reuses the handle held by dt.
	 */
	public protobuf_array_UIElement_SliderElement_LinearSliderType(NXDatatype dt) {
		cppHandle = dt.getcppHandle();
	}

	/**
	 * Only the type is set; cppHandle remains 0.
	 */
	public protobuf_array_UIElement_SliderElement_LinearSliderType(NXType _t) {
		_nxtype = _t;
	}

	/**
	 * Creates an empty native array and keeps its handle.
	 */
	public protobuf_array_UIElement_SliderElement_LinearSliderType() {
		cppHandle = init_protobuf_array_UIElement_SliderElement_LinearSliderType();
	}

	
	
	/**
	 * For two constants, their ordinals are pushed into tempArr, and its handle goes to the init
	 * overload. A null arr sends 0.
	 */
	public protobuf_array_UIElement_SliderElement_LinearSliderType(UIElement_SliderElement_LinearSliderType[] arr) {
		long tempArrHandle = 0;

		if (arr != null) {
				protobuf_array_UIElement_SliderElement_LinearSliderType tempArr = new protobuf_array_UIElement_SliderElement_LinearSliderType();
			tempArr.nxJavaArrayToCPPObject(arr);
			tempArrHandle = tempArr.getcppHandle();
		}

		cppHandle = init_protobuf_array_UIElement_SliderElement_LinearSliderType(tempArrHandle);
	}
	

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long _h) {
		cppHandle = _h;
	}

	private native long init_protobuf_array_UIElement_SliderElement_LinearSliderType();

	private native long init_protobuf_array_UIElement_SliderElement_LinearSliderType(long _obj);
	

public int getlength()
		{
			return native_getlength(cppHandle);
		}

		private native int native_getlength(long cppHandle);
		public int length;

/**
 * The native side returns an ordinal, which getEnumFromOrdinal converts into the constant.
 */
public UIElement_SliderElement_LinearSliderType at(int index)
		{
				
				return UIElement_SliderElement_LinearSliderType.getEnumFromOrdinal(native_at(cppHandle, index));
				
		}

 private native int native_at(long cppHandle, int index );

		
		
/**
 * Same ordinal conversion as at, through native_get.
 */
public UIElement_SliderElement_LinearSliderType get(int index)
		{
				
				return UIElement_SliderElement_LinearSliderType.getEnumFromOrdinal(native_get(cppHandle, index));
				
		}

 private native int native_get(long cppHandle, int index );

		
		
/**
 * value.ordinal() is evaluated first, so a null value throws NullPointerException.
 */
public void push(int index, UIElement_SliderElement_LinearSliderType value)
			 
			
		{
			
				
					
					 native_push(cppHandle,index,value.ordinal());
				
		}

		private native void native_push(long cppHandle, int index, int value);

public void push(UIElement_SliderElement_LinearSliderType value)
			 
			
		{
			
				
					
					 native_push(cppHandle,value.ordinal());
				
		}

		private native void native_push(long cppHandle, int value);

/**
 * Sends the ordinal alone, with no wrapping step; value must be non-null.
 */
public void pushAsValue(UIElement_SliderElement_LinearSliderType value)
		{
			
				
					
					 native_pushAsValue(cppHandle,value.ordinal());
				
		}

		private native void native_pushAsValue(long cppHandle, int value);

		
		
public void pushAsValue(int index, UIElement_SliderElement_LinearSliderType value)
		{
			
				
					
					 native_pushAsValue(cppHandle,index,value.ordinal());
				
		}

		private native void native_pushAsValue(long cppHandle, int index, int value);

		
/**
 * Looks up by ordinal; a null value throws NullPointerException.
 */
public int indexOf(UIElement_SliderElement_LinearSliderType value)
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
 * Identifies the source by handle; null sends 0.
 */
public void CopyFrom(protobuf_array_UIElement_SliderElement_LinearSliderType value)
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
 * Writes nex.ordinal() at position i; nex must be non-null.
 */
public void replace(int i, UIElement_SliderElement_LinearSliderType nex)
		{
					
					 native_replace(cppHandle,i,nex.ordinal());

		}

		private native void native_replace(long cppHandle, int i, int nex);
		

		
/**
 * A 0 handle yields null. Otherwise the temporary native array is converted and deleted before
 * returning.
 */
public UIElement_SliderElement_LinearSliderType[] splice(int begin, int end)
		{
			long tmpObj = native_splice(cppHandle,begin,end);
			if ( tmpObj == 0)
				return null;
			NXDatatype tmpDt = new NXDatatype(tmpObj);
			protobuf_array_UIElement_SliderElement_LinearSliderType ret = new protobuf_array_UIElement_SliderElement_LinearSliderType(tmpDt);
			return ret.nxCPPObjectToJavaArray(true);
		}

		private native long native_splice(long cppHandle, int begin, int end);
		
		
		
/**
 * Frees native memory but keeps cppHandle unchanged.
 */
public void delete()
		{
		
					
					 native_delete(cppHandle);

		}

		private native void native_delete(long cppHandle);

	// To Get JavaArray from CPP ProtobufArray
	public UIElement_SliderElement_LinearSliderType[] nxCPPObjectToJavaArray(boolean bCleanCppContent)
		{
			// Reads each element with get, re-checking getlength on each loop pass. For a length
			// of 3, constants for indexes 0 to 2 fill ret. If bCleanCppContent is true, the native
			// array is then deleted and cppHandle zeroed.
			UIElement_SliderElement_LinearSliderType[] ret = new UIElement_SliderElement_LinearSliderType[getlength()];

			for (int i = 0; i < getlength(); i++)
				ret[i] = (UIElement_SliderElement_LinearSliderType) this.get(i);

			if (bCleanCppContent)
			{
					delete();
			
				cppHandle = 0;
			}
			return ret;
		}

	// To set JavaArray to CPP ProtobufArray
		public void nxJavaArrayToCPPObject(UIElement_SliderElement_LinearSliderType[] arr)
		{
			// arr and each element must be non-null, since arr.length and ordinal() are read.
			for (int i = 0; i < arr.length; i++)
				pushAsValue(arr[i]);
		}



}

/*
 * Wraps a native array of SlideCreator_ThreeContentBlock elements, identified only by the long
 * cppHandle, and forwards each array operation to a private native method that receives that
 * handle. Element arguments are reduced to their own handles, with null mapped to 0, and a 0
 * handle returned from native code becomes a null element. Whole Java arrays move in through
 * nxJavaArrayToCPPObject and out through nxCPPObjectToJavaArray, both working element by element
 * through the by-value push and get methods. Each instance must hold a handle from a constructor
 * or setcppHandle before its other methods are used.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

						public class protobuf_array_SlideCreator_ThreeContentBlock {
							
							public int length;
							/**
							 * Shared by every instance method that reaches native code; it is 0
							 * after the NXType constructor and after nxCPPObjectToJavaArray(true).
							 */
							private long cppHandle;
							private NXType _nxtype = NXType.PTR;
						
						    /**
						     * Takes over an existing native handle rather than allocating one,
						     * which is how splice turns a returned handle into an array object.
						     */
						    public protobuf_array_SlideCreator_ThreeContentBlock(NXDatatype nxdatatype)
						    {
								cppHandle = nxdatatype.getcppHandle();
						    }
						    
						    /**
						     * Only records the given type; cppHandle remains 0 because no native
						     * init is called.
						     */
						    public protobuf_array_SlideCreator_ThreeContentBlock(NXType nxtype)
						    {
								_nxtype = nxtype;
						    }
							
							public protobuf_array_SlideCreator_ThreeContentBlock()
							{
								cppHandle = init_protobuf_array_SlideCreator_ThreeContentBlock();
							}
							
							/**
							 * A null array leads to init with handle 0. Otherwise the elements are
							 * first pushed by value into a scratch wrapper, and that scratch
							 * wrapper's handle is what init receives.
							 */
							public protobuf_array_SlideCreator_ThreeContentBlock(SlideCreator_ThreeContentBlock[] objects)
							{
								long objHandle = 0;
								
								if(objects != null)
								{
									protobuf_array_SlideCreator_ThreeContentBlock protobufArray = new protobuf_array_SlideCreator_ThreeContentBlock();
									protobufArray.nxJavaArrayToCPPObject(objects);
									
									objHandle = protobufArray.getcppHandle();
								}
								
								cppHandle = init_protobuf_array_SlideCreator_ThreeContentBlock(objHandle);
							}
							
							public long getcppHandle() 
							{
								return cppHandle;
							}

							public void setcppHandle(long pcppHandle) 
							{
								cppHandle=pcppHandle;
							}
							
							private native long init_protobuf_array_SlideCreator_ThreeContentBlock();
							
							private native long init_protobuf_array_SlideCreator_ThreeContentBlock(long objHandle);
					
							public int getlength() {
								return native_getlength(cppHandle);
							}
					
							private native int native_getlength(long cppHandle);
							
							
							/**
							 * Returns a wrapper around the element handle without any
							 * NXPopulateCPPToJObject step; a 0 handle gives null.
							 */
							public SlideCreator_ThreeContentBlock at(int index) {
								long native_return = native_at(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_ThreeContentBlock return_value = new SlideCreator_ThreeContentBlock(nxcast);
								return return_value;
							}
					
							private native long native_at(long cppHandle, int index);
							
							
							public SlideCreator_ThreeContentBlock get(int index) {
								long native_return = native_get(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_ThreeContentBlock return_value = new SlideCreator_ThreeContentBlock(nxcast);
								return return_value;
							}
					
							private native long native_get(long cppHandle, int index);
							
							
							/**
							 * Differs from get only in calling NXPopulateCPPToJObject(true) on the
							 * returned wrapper before handing it back.
							 */
							public SlideCreator_ThreeContentBlock getAsValue(int index) {
								long native_return = native_getAsValue(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_ThreeContentBlock return_value = new SlideCreator_ThreeContentBlock(nxcast);
								return_value.NXPopulateCPPToJObject(true);
								return return_value;
							}
									
							private native long native_getAsValue(long cppHandle, int index);
							
							
							/**
							 * Sends the element's handle unchanged, without WrapJObjectToCpp; null
							 * goes across as 0.
							 */
							public void push(int index, SlideCreator_ThreeContentBlock obj) 
								{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();

								}
								native_push(cppHandle, index, obj_handle);
							}
							
							private native void native_push(long cppHandle, int index, long obj_handle);
					
							public void push(SlideCreator_ThreeContentBlock obj) 
							{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();

								}
								native_push(cppHandle, obj_handle);
							}
							
							private native void native_push(long cppHandle, long obj_handle);
							
							public void pushAsValue(SlideCreator_ThreeContentBlock obj) {
								long obj_handle = 0;
								if(obj != null)
								{
									// The handle must be read after WrapJObjectToCpp, because that
									// call runs first and the handle is taken from the element
									// afterwards.
									obj.WrapJObjectToCpp();
									obj_handle = obj.getcppHandle();
						
								}
								native_pushAsValue(cppHandle, obj_handle);
							}
										
							private native void native_pushAsValue(long cppHandle, long obj_handle);
							
							public void pushAsValue(int index, SlideCreator_ThreeContentBlock obj) {
								long obj_handle = 0;
								if(obj != null)
								{
									obj.WrapJObjectToCpp();
									obj_handle = obj.getcppHandle();
						
								}
								native_pushAsValue(cppHandle, index, obj_handle);
							}
										
							private native void native_pushAsValue(long cppHandle, int index, long obj_handle);
										
							
							/**
							 * A null argument is searched for as handle 0; the int result comes
							 * straight from native code.
							 */
							public int indexOf(SlideCreator_ThreeContentBlock obj) 
								{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();
								}
								return native_indexOf(cppHandle, obj_handle);
							}
							
							private native int native_indexOf(long cppHandle, long obj_handle);
											
							/**
							 * Start and end are forwarded unchecked; any range rules are enforced
							 * natively.
							 */
							public void erase(int start, int end) {
								native_erase(cppHandle, start, end);
							}
							
							private native void native_erase(long cppHandle, int start, int end);
							
							
							public void CopyFrom(protobuf_array_SlideCreator_ThreeContentBlock obj) {
								long obj_handle = 0;
								if(obj != null)
									obj_handle = obj.getcppHandle();
								native_CopyFrom(cppHandle, obj_handle);
							}
										
							private native void native_CopyFrom(long cppHandle, long obj_handle);
							
							
							public void clear() {
								native_clear(cppHandle);
							}
							
							private native void native_clear(long cppHandle);
							
							
							public void replace(int index, SlideCreator_ThreeContentBlock obj) 
								{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();

								}
								native_replace(cppHandle, index, obj_handle);
							}
									
							private native void native_replace(long cppHandle, int index, long obj_handle);
							
							/**
							 * A 0 handle from native_splice gives null. Any other handle is
							 * wrapped and converted with isDelete true, so the returned Java array
							 * holds by-value copies and the wrapped native array is handed to
							 * native_delete.
							 */
							public SlideCreator_ThreeContentBlock[] splice(int start, int end) {
								long native_handle = native_splice(cppHandle, start, end);
								if(native_handle == 0)
									return null;
						
								NXDatatype dt = new NXDatatype(native_handle);
						
								protobuf_array_SlideCreator_ThreeContentBlock arr_obj = new protobuf_array_SlideCreator_ThreeContentBlock(dt);
								SlideCreator_ThreeContentBlock[] return_value = arr_obj.nxCPPObjectToJavaArray(true);
								return return_value;
							}
							
							private native long native_splice(long cppHandle, int start, int end);
						    
						    
							public void delete() {
								native_delete(cppHandle);
							}
							
							private native void native_delete(long cppHandle);
							
							
							public SlideCreator_ThreeContentBlock[] nxCPPObjectToJavaArray(boolean isDelete) {
								// Length is taken once for the allocation, and each index from 0
								// up to getlength is filled by getAsValue. A 0 element handle
								// leaves that slot null.
								SlideCreator_ThreeContentBlock[] nxJavaArray = new SlideCreator_ThreeContentBlock[getlength()];
								for (int i=0; i<getlength(); i++) {
									nxJavaArray[i] = (SlideCreator_ThreeContentBlock) getAsValue(i);
								}
								if (isDelete==true) {
									// After native_delete the handle is cleared to 0, so this
									// wrapper no longer passes the deleted handle to native code.
									delete();
									cppHandle=0;
								}
								return nxJavaArray;
							}
							
							/**
							 * Each element is appended in array order by the index-free
							 * pushAsValue. For example, three elements yield three appends in that
							 * order, null elements become handle 0, and a null array throws
							 * NullPointerException.
							 */
							public void nxJavaArrayToCPPObject(SlideCreator_ThreeContentBlock[] nxJavaArray) {
								for (int i=0; i<nxJavaArray.length; i++) {
									pushAsValue(nxJavaArray[i]);
								}
							}
							
							 
						}

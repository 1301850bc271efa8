/*
 * Represents a native array of SlideCreator_ThreeContentThreeImageBlock elements through a single
 * long handle, with each list operation carried out by a private native method taking that handle
 * as its first argument. Elements are passed as their handles (null as 0), and a 0 handle coming
 * back is turned into null. Conversion to and from Java arrays goes element by element:
 * pushAsValue copies each element in, getAsValue copies each one out, and the outward conversion
 * can delete the native array when done. Every method relies on the handle set by a constructor or
 * setcppHandle, the one piece of state they share.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

						public class protobuf_array_SlideCreator_ThreeContentThreeImageBlock {
							
							public int length;
							/**
							 * Handle to the native array; every native accessor here receives it,
							 * and it is set back to 0 after nxCPPObjectToJavaArray deletes the
							 * array.
							 */
							private long cppHandle;
							private NXType _nxtype = NXType.PTR;
						
						    /**
						     * Reuses the handle inside the given NXDatatype instead of allocating,
						     * as splice does with its returned handle.
						     */
						    public protobuf_array_SlideCreator_ThreeContentThreeImageBlock(NXDatatype nxdatatype)
						    {
								cppHandle = nxdatatype.getcppHandle();
						    }
						    
						    /**
						     * Stores only the type and leaves cppHandle at 0, since no native init
						     * runs here.
						     */
						    public protobuf_array_SlideCreator_ThreeContentThreeImageBlock(NXType nxtype)
						    {
								_nxtype = nxtype;
						    }
							
							public protobuf_array_SlideCreator_ThreeContentThreeImageBlock()
							{
								cppHandle = init_protobuf_array_SlideCreator_ThreeContentThreeImageBlock();
							}
							
							/**
							 * Builds the elements in a scratch wrapper from the no-argument
							 * constructor, pushing each by value, then passes that wrapper's
							 * handle to the one-argument init; with a null array, init gets 0.
							 */
							public protobuf_array_SlideCreator_ThreeContentThreeImageBlock(SlideCreator_ThreeContentThreeImageBlock[] objects)
							{
								long objHandle = 0;
								
								if(objects != null)
								{
									protobuf_array_SlideCreator_ThreeContentThreeImageBlock protobufArray = new protobuf_array_SlideCreator_ThreeContentThreeImageBlock();
									protobufArray.nxJavaArrayToCPPObject(objects);
									
									objHandle = protobufArray.getcppHandle();
								}
								
								cppHandle = init_protobuf_array_SlideCreator_ThreeContentThreeImageBlock(objHandle);
							}
							
							public long getcppHandle() 
							{
								return cppHandle;
							}

							public void setcppHandle(long pcppHandle) 
							{
								cppHandle=pcppHandle;
							}
							
							private native long init_protobuf_array_SlideCreator_ThreeContentThreeImageBlock();
							
							private native long init_protobuf_array_SlideCreator_ThreeContentThreeImageBlock(long objHandle);
					
							public int getlength() {
								return native_getlength(cppHandle);
							}
					
							private native int native_getlength(long cppHandle);
							
							
							/**
							 * Wraps the returned handle as an element without
							 * NXPopulateCPPToJObject; if the handle is 0, null is returned
							 * instead.
							 */
							public SlideCreator_ThreeContentThreeImageBlock at(int index) {
								long native_return = native_at(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_ThreeContentThreeImageBlock return_value = new SlideCreator_ThreeContentThreeImageBlock(nxcast);
								return return_value;
							}
					
							private native long native_at(long cppHandle, int index);
							
							
							public SlideCreator_ThreeContentThreeImageBlock get(int index) {
								long native_return = native_get(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_ThreeContentThreeImageBlock return_value = new SlideCreator_ThreeContentThreeImageBlock(nxcast);
								return return_value;
							}
					
							private native long native_get(long cppHandle, int index);
							
							
							/**
							 * Like get, but the wrapped element also gets
							 * NXPopulateCPPToJObject(true) before return; this is the read path
							 * used by nxCPPObjectToJavaArray.
							 */
							public SlideCreator_ThreeContentThreeImageBlock getAsValue(int index) {
								long native_return = native_getAsValue(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_ThreeContentThreeImageBlock return_value = new SlideCreator_ThreeContentThreeImageBlock(nxcast);
								return_value.NXPopulateCPPToJObject(true);
								return return_value;
							}
									
							private native long native_getAsValue(long cppHandle, int index);
							
							
							/**
							 * The element's handle is sent as it stands, without the
							 * WrapJObjectToCpp step the pushAsValue methods take; a null element
							 * becomes handle 0.
							 */
							public void push(int index, SlideCreator_ThreeContentThreeImageBlock obj) 
								{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();

								}
								native_push(cppHandle, index, obj_handle);
							}
							
							private native void native_push(long cppHandle, int index, long obj_handle);
					
							public void push(SlideCreator_ThreeContentThreeImageBlock obj) 
							{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();

								}
								native_push(cppHandle, obj_handle);
							}
							
							private native void native_push(long cppHandle, long obj_handle);
							
							public void pushAsValue(SlideCreator_ThreeContentThreeImageBlock obj) {
								long obj_handle = 0;
								if(obj != null)
								{
									// This call comes first so that the handle read next is the
									// one the element holds after wrapping.
									obj.WrapJObjectToCpp();
									obj_handle = obj.getcppHandle();
						
								}
								native_pushAsValue(cppHandle, obj_handle);
							}
										
							private native void native_pushAsValue(long cppHandle, long obj_handle);
							
							public void pushAsValue(int index, SlideCreator_ThreeContentThreeImageBlock obj) {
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
							 * A null argument is looked up as handle 0, and the native result is
							 * returned unchanged.
							 */
							public int indexOf(SlideCreator_ThreeContentThreeImageBlock obj) 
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
							 * Start and end go to native code as given; no range check happens on
							 * the Java side.
							 */
							public void erase(int start, int end) {
								native_erase(cppHandle, start, end);
							}
							
							private native void native_erase(long cppHandle, int start, int end);
							
							
							/**
							 * Passing null sends handle 0 as the source instead of failing in
							 * Java.
							 */
							public void CopyFrom(protobuf_array_SlideCreator_ThreeContentThreeImageBlock obj) {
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
							
							
							public void replace(int index, SlideCreator_ThreeContentThreeImageBlock obj) 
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
							 * A 0 result gives null. Otherwise the new native array is wrapped,
							 * read out by value through nxCPPObjectToJavaArray(true), and then
							 * passed to native_delete, so only the Java copies remain.
							 */
							public SlideCreator_ThreeContentThreeImageBlock[] splice(int start, int end) {
								long native_handle = native_splice(cppHandle, start, end);
								if(native_handle == 0)
									return null;
						
								NXDatatype dt = new NXDatatype(native_handle);
						
								protobuf_array_SlideCreator_ThreeContentThreeImageBlock arr_obj = new protobuf_array_SlideCreator_ThreeContentThreeImageBlock(dt);
								SlideCreator_ThreeContentThreeImageBlock[] return_value = arr_obj.nxCPPObjectToJavaArray(true);
								return return_value;
							}
							
							private native long native_splice(long cppHandle, int start, int end);
						    
						    
							public void delete() {
								native_delete(cppHandle);
							}
							
							private native void native_delete(long cppHandle);
							
							
							public SlideCreator_ThreeContentThreeImageBlock[] nxCPPObjectToJavaArray(boolean isDelete) {
								// Sized by a single getlength call, and slot i is filled by
								// getAsValue(i). For example, a length of 2 gives slots 0 and 1,
								// and either one stays null if its element handle is 0.
								SlideCreator_ThreeContentThreeImageBlock[] nxJavaArray = new SlideCreator_ThreeContentThreeImageBlock[getlength()];
								for (int i=0; i<getlength(); i++) {
									nxJavaArray[i] = (SlideCreator_ThreeContentThreeImageBlock) getAsValue(i);
								}
								if (isDelete==true) {
									// Clearing the handle right after delete keeps later calls on
									// this wrapper from passing the deleted handle.
									delete();
									cppHandle=0;
								}
								return nxJavaArray;
							}
							
							/**
							 * Elements are appended in order with the index-free pushAsValue, so
							 * two elements give two appends. Null elements are pushed as handle 0,
							 * and a null array fails with NullPointerException when its length is
							 * read.
							 */
							public void nxJavaArrayToCPPObject(SlideCreator_ThreeContentThreeImageBlock[] nxJavaArray) {
								for (int i=0; i<nxJavaArray.length; i++) {
									pushAsValue(nxJavaArray[i]);
								}
							}
							
							 
						}

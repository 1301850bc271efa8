/*
 * Holds a long handle to a native array of SlideCreator_SubtitleBlock elements and sends its array
 * operations to private native methods that take that handle first. Elements cross over as their
 * own handles: a null element is sent as 0, and a returned handle of 0 comes back as null. Java
 * arrays are copied in by pushing each element by value, and copied out by reading each element by
 * value, with the option to delete the native array afterwards. The handle is the only shared
 * state, so a constructor or setcppHandle must supply it before any other call.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

						public class protobuf_array_SlideCreator_SubtitleBlock {
							
							public int length;
							/**
							 * Native array handle given to each native accessor below;
							 * nxCPPObjectToJavaArray resets it to 0 after deleting when asked to.
							 */
							private long cppHandle;
							private NXType _nxtype = NXType.PTR;
						
						    /**
						     * Adopts the handle held by an existing NXDatatype instead of creating
						     * a native array; splice uses this to wrap the handle it gets back.
						     */
						    public protobuf_array_SlideCreator_SubtitleBlock(NXDatatype nxdatatype)
						    {
								cppHandle = nxdatatype.getcppHandle();
						    }
						    
						    /**
						     * Creates no native array, so cppHandle keeps its default 0 unless
						     * setcppHandle later supplies one.
						     */
						    public protobuf_array_SlideCreator_SubtitleBlock(NXType nxtype)
						    {
								_nxtype = nxtype;
						    }
							
							public protobuf_array_SlideCreator_SubtitleBlock()
							{
								cppHandle = init_protobuf_array_SlideCreator_SubtitleBlock();
							}
							
							/**
							 * Builds the contents in a temporary wrapper made by the no-argument
							 * constructor, pushing each element by value, then hands that
							 * wrapper's handle to the one-argument native init; a null array
							 * passes 0 instead.
							 */
							public protobuf_array_SlideCreator_SubtitleBlock(SlideCreator_SubtitleBlock[] objects)
							{
								long objHandle = 0;
								
								if(objects != null)
								{
									protobuf_array_SlideCreator_SubtitleBlock protobufArray = new protobuf_array_SlideCreator_SubtitleBlock();
									protobufArray.nxJavaArrayToCPPObject(objects);
									
									objHandle = protobufArray.getcppHandle();
								}
								
								cppHandle = init_protobuf_array_SlideCreator_SubtitleBlock(objHandle);
							}
							
							public long getcppHandle() 
							{
								return cppHandle;
							}

							public void setcppHandle(long pcppHandle) 
							{
								cppHandle=pcppHandle;
							}
							
							private native long init_protobuf_array_SlideCreator_SubtitleBlock();
							
							private native long init_protobuf_array_SlideCreator_SubtitleBlock(long objHandle);
					
							public int getlength() {
								return native_getlength(cppHandle);
							}
					
							private native int native_getlength(long cppHandle);
							
							
							/**
							 * Unlike getAsValue, this makes no NXPopulateCPPToJObject call on the
							 * wrapped element; a 0 handle yields null.
							 */
							public SlideCreator_SubtitleBlock at(int index) {
								long native_return = native_at(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_SubtitleBlock return_value = new SlideCreator_SubtitleBlock(nxcast);
								return return_value;
							}
					
							private native long native_at(long cppHandle, int index);
							
							
							public SlideCreator_SubtitleBlock get(int index) {
								long native_return = native_get(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_SubtitleBlock return_value = new SlideCreator_SubtitleBlock(nxcast);
								return return_value;
							}
					
							private native long native_get(long cppHandle, int index);
							
							
							/**
							 * Same wrapping as get, followed by NXPopulateCPPToJObject(true) on
							 * the new element; nxCPPObjectToJavaArray reads every slot through
							 * here.
							 */
							public SlideCreator_SubtitleBlock getAsValue(int index) {
								long native_return = native_getAsValue(cppHandle, index);
								if(native_return == 0)
									return null;
								NXDatatype nxcast = new NXDatatype(native_return);
								SlideCreator_SubtitleBlock return_value = new SlideCreator_SubtitleBlock(nxcast);
								return_value.NXPopulateCPPToJObject(true);
								return return_value;
							}
									
							private native long native_getAsValue(long cppHandle, int index);
							
							
							/**
							 * Passes the element's current handle as it is, with no
							 * WrapJObjectToCpp call like the one pushAsValue makes; a null element
							 * is sent as handle 0.
							 */
							public void push(int index, SlideCreator_SubtitleBlock obj) 
								{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();

								}
								native_push(cppHandle, index, obj_handle);
							}
							
							private native void native_push(long cppHandle, int index, long obj_handle);
					
							public void push(SlideCreator_SubtitleBlock obj) 
							{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();

								}
								native_push(cppHandle, obj_handle);
							}
							
							private native void native_push(long cppHandle, long obj_handle);
							
							public void pushAsValue(SlideCreator_SubtitleBlock obj) {
								long obj_handle = 0;
								if(obj != null)
								{
									// WrapJObjectToCpp runs before the handle is read, so the
									// handle sent is the one the element holds after that call.
									obj.WrapJObjectToCpp();
									obj_handle = obj.getcppHandle();
						
								}
								native_pushAsValue(cppHandle, obj_handle);
							}
										
							private native void native_pushAsValue(long cppHandle, long obj_handle);
							
							public void pushAsValue(int index, SlideCreator_SubtitleBlock obj) {
								long obj_handle = 0;
								if(obj != null)
								{
									obj.WrapJObjectToCpp();
									obj_handle = obj.getcppHandle();
						
								}
								native_pushAsValue(cppHandle, index, obj_handle);
							}
										
							private native void native_pushAsValue(long cppHandle, int index, long obj_handle);
										
							
							public int indexOf(SlideCreator_SubtitleBlock obj) 
								{
								long obj_handle = 0;
								if(obj != null)
								{
									obj_handle = obj.getcppHandle();
								}
								return native_indexOf(cppHandle, obj_handle);
							}
							
							private native int native_indexOf(long cppHandle, long obj_handle);
											
							public void erase(int start, int end) {
								native_erase(cppHandle, start, end);
							}
							
							private native void native_erase(long cppHandle, int start, int end);
							
							
							public void CopyFrom(protobuf_array_SlideCreator_SubtitleBlock obj) {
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
							
							
							public void replace(int index, SlideCreator_SubtitleBlock obj) 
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
							 * The native call returns a new array handle, and 0 gives null. That
							 * handle is wrapped in a temporary array object and read out with
							 * isDelete true, so the temporary native array goes to native_delete
							 * once its elements are copied.
							 */
							public SlideCreator_SubtitleBlock[] splice(int start, int end) {
								long native_handle = native_splice(cppHandle, start, end);
								if(native_handle == 0)
									return null;
						
								NXDatatype dt = new NXDatatype(native_handle);
						
								protobuf_array_SlideCreator_SubtitleBlock arr_obj = new protobuf_array_SlideCreator_SubtitleBlock(dt);
								SlideCreator_SubtitleBlock[] return_value = arr_obj.nxCPPObjectToJavaArray(true);
								return return_value;
							}
							
							private native long native_splice(long cppHandle, int start, int end);
						    
						    
							public void delete() {
								native_delete(cppHandle);
							}
							
							private native void native_delete(long cppHandle);
							
							
							public SlideCreator_SubtitleBlock[] nxCPPObjectToJavaArray(boolean isDelete) {
								// The Java array is sized once from getlength, and a slot stays
								// null where getAsValue meets a 0 handle. For example, a length of
								// 3 gives indices 0, 1 and 2, each filled by one getAsValue call.
								SlideCreator_SubtitleBlock[] nxJavaArray = new SlideCreator_SubtitleBlock[getlength()];
								for (int i=0; i<getlength(); i++) {
									nxJavaArray[i] = (SlideCreator_SubtitleBlock) getAsValue(i);
								}
								if (isDelete==true) {
									// Zeroing the handle after delete means later calls on this
									// wrapper pass 0 instead of the deleted handle.
									delete();
									cppHandle=0;
								}
								return nxJavaArray;
							}
							
							/**
							 * Appends each element in order through pushAsValue without an index,
							 * so an array of two elements becomes two appended entries; a null
							 * element is sent as 0, and a null array throws NullPointerException
							 * on its length.
							 */
							public void nxJavaArrayToCPPObject(SlideCreator_SubtitleBlock[] nxJavaArray) {
								for (int i=0; i<nxJavaArray.length; i++) {
									pushAsValue(nxJavaArray[i]);
								}
							}
							
							 
						}

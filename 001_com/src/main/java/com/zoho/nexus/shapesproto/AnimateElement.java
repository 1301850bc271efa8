/*
 * Mirrors a native AnimateElement message through a long handle plus the public Java fields
 * animationDatas and removed. WrapJObjectToCpp writes those fields into a newly allocated native
 * object, and NXPopulateCPPToJObject reads them back and detaches the wrapper from its handle.
 * ownsCpp records whether this wrapper allocated the current handle, which decides whether
 * WrapJObjectToCpp frees it before allocating again.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimateElement extends Message {
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;
		/**
		 * Set true after the no-arg constructor or WrapJObjectToCpp allocates, and cleared by
		 * setcppHandle and delete, so WrapJObjectToCpp frees only handles this wrapper created and
		 * has not yet freed.
		 */
		private boolean ownsCpp;
		
		public AnimationData[] animationDatas;
		public boolean removed;
		
		
		
			public AnimateElement(NXDatatype instance)
			{
				super();
				cppHandle = instance.getcppHandle();
				// The base Message keeps its own copy of the handle; both copies are set together
				// here and in setcppHandle.
				super.setcppHandle(cppHandle);
			}

			public AnimateElement(NXType type)
			{
				super();
				_nxtype = type;
			}

			
			public AnimateElement()
			{
				super();
				cppHandle = init_AnimateElement();
				ownsCpp = true;
				super.setcppHandle(cppHandle);
				
		
			}

			public long getcppHandle()
			{
				return cppHandle;
			}

			public void setcppHandle(long cppHandle)
			{
				super.setcppHandle(cppHandle);
				this.cppHandle = cppHandle;
				ownsCpp = false;
			}
		
			
			private native long init_AnimateElement();

			
			
			public protobuf_array_AnimationData getanimationDatas()
			{
				long cppHandle1 = native_getanimationDatas(cppHandle);
				// A zero handle yields null; a non-zero one is wrapped as is, and
				// NXPopulateCPPToJObject converts it to an array.
				if(cppHandle1 == 0){
					return null;
				}
				NXDatatype temp = null;
				temp = new NXDatatype (cppHandle1);
				protobuf_array_AnimationData result = new protobuf_array_AnimationData(temp);
				return result;
			}
			
			private native long native_getanimationDatas(long handler);
			
			 
			
			public boolean getremoved()
			{
				return native_getremoved(cppHandle);
			}
			
			private native boolean native_getremoved(long handler);
			
			 
			
			public void setanimationDatas(protobuf_array_AnimationData obj)
			{
				long tempCpphandle = 0;
				if(obj != null){
					tempCpphandle = obj.getcppHandle();
				}
				native_setanimationDatas(cppHandle, tempCpphandle);
			}	
			
			private native void native_setanimationDatas(long handler, long obj);
			
			public void setremoved(boolean obj)
			{
				native_setremoved(cppHandle, obj);
			}	
			
			private native void native_setremoved(long handler, boolean obj);
				
			 
			
			public void CopyFrom(AnimateElement from)
			{
				long tempCpphandle = 0;
				if(from != null){
					tempCpphandle = from.getcppHandle();
				}
				native_CopyFrom(cppHandle, tempCpphandle);
			}	
			
				private native void native_CopyFrom(long handler, long from);
				public void Clear()
				{
					native_Clear(cppHandle);
				}

				private native void native_Clear(long handler);


			public boolean has_removed()
			{
			  return native_has_removed(cppHandle);
			}
			  private native boolean native_has_removed(long handler);

			
			@Override
			public void delete()
			{
				native_delete(cppHandle);
				ownsCpp = false;
			}
			
				private native void native_delete(long handler);
			public void WrapJObjectToCpp(){

							this._nxtype = NXType.PTR;
							// Frees the previous native object only if this wrapper allocated it
							// and the handle is non-zero, so repeated calls replace native objects
							// rather than pile them up.
							if(ownsCpp && cppHandle != 0){
								native_delete(cppHandle);
							}
							cppHandle = init_AnimateElement();
							ownsCpp = true;
								
			
									if(animationDatas != null)
									{
										protobuf_array_AnimationData tarr = new protobuf_array_AnimationData();
										tarr.nxJavaArrayToCPPObject(animationDatas);
										setanimationDatas(tarr);
									}
				// Written even when false, since a primitive has no unset Java state.
				setremoved(removed);
			
				 

			}
			public void NXPopulateCPPToJObject(boolean cppFree) {
				this.animationDatas =  getanimationDatas().nxCPPObjectToJavaArray(false);
				this.removed =  getremoved();
			         if (cppFree){
					this.delete();
				}
				// Runs regardless of cppFree; with false, the native object stays alive but this
				// wrapper no longer refers to it.
				cppHandle = 0;
				_nxtype = NXType.VALUE;	
			}

	}

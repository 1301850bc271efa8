/*
 * Mirrors a native message that pairs a shapeId with an animId, reached through a long handle. The
 * string getters and setters call native code directly. WrapJObjectToCpp allocates a new native
 * object and writes any non-null string field into it, and NXPopulateCPPToJObject copies both
 * strings back into the Java fields and drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimateThyself_AnimationOrder extends Message {
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;
		
		/**
		 * Java-side copies that NXPopulateCPPToJObject fills and WrapJObjectToCpp reads; the
		 * getters and setters bypass them.
		 */
		public String shapeId;
		public String animId;
		
			public AnimateThyself_AnimationOrder(NXDatatype instance)
			{
				super();
				cppHandle = instance.getcppHandle();
				super.setcppHandle(cppHandle);
			}

			/**
			 * Allocates nothing, so cppHandle stays 0 until setcppHandle or WrapJObjectToCpp gives
			 * it one.
			 */
			public AnimateThyself_AnimationOrder(NXType type)
			{
				super();
				_nxtype = type;
			}

			
			public AnimateThyself_AnimationOrder()
			{
				super();
				cppHandle = init_AnimateThyself_AnimationOrder();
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
			}
		
			
			private native long init_AnimateThyself_AnimationOrder();

			
			 
			
			public String getshapeId()
			{
				return native_getshapeId(cppHandle);
			}
			
			private native String native_getshapeId(long handler);
			 
			
			public String getanimId()
			{
				return native_getanimId(cppHandle);
			}
			
			private native String native_getanimId(long handler);
			public void setshapeId(String obj)	{
				native_setshapeId(cppHandle, obj);
			}	
			
				private native void native_setshapeId(long handler, String obj);
				
			public void setanimId(String obj)	{
				native_setanimId(cppHandle, obj);
			}	
			
				private native void native_setanimId(long handler, String obj);
				
			 
			
			public void CopyFrom(AnimateThyself_AnimationOrder from)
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


			/**
			 * The presence checks are separate native calls; NXPopulateCPPToJObject reads both
			 * strings without consulting them.
			 */
			public boolean has_shapeid()
			{
			  return native_has_shapeid(cppHandle);
			}
			  private native boolean native_has_shapeid(long handler);

			public boolean has_animid()
			{
			  return native_has_animid(cppHandle);
			}
			  private native boolean native_has_animid(long handler);

			
			@Override
			public void delete()
			{
				native_delete(cppHandle);
			}
			
				private native void native_delete(long handler);
			public void WrapJObjectToCpp(){

							this._nxtype = NXType.PTR;
							// Replaced before the setters run, because they write through
							// cppHandle.
							cppHandle = init_AnimateThyself_AnimationOrder();
								
			
			// A null string is skipped rather than sent to the native setter.
			if (shapeId != null )
			{
				setshapeId(shapeId);
			}
			
			if (animId != null )
			{
				setanimId(animId);
			}
			
				 

			}
			public void NXPopulateCPPToJObject(boolean cppFree) {
			this.shapeId =  getshapeId();
			this.animId =  getanimId();
			         if (cppFree){
					this.delete();
				}
				// Runs whether or not cppFree is set, so the wrapper ends detached and marked
				// VALUE.
				cppHandle = 0;
				_nxtype = NXType.VALUE;	
			}

	}

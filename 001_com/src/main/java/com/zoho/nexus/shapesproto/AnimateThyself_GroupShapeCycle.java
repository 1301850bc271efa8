/*
 * Mirrors a native message holding one optional DisplayAnimation, reached through a long handle.
 * WrapJObjectToCpp builds a new native object and, if anim is set, wraps anim and links its handle
 * in. NXPopulateCPPToJObject reads anim back only when the native side reports it present, then
 * drops the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimateThyself_GroupShapeCycle extends Message {
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;
		
		/**
		 * Java-side copy of the nested animation, read by WrapJObjectToCpp and filled by
		 * NXPopulateCPPToJObject.
		 */
		public DisplayAnimation anim;
		
		
			public AnimateThyself_GroupShapeCycle(NXDatatype instance)
			{
				super();
				cppHandle = instance.getcppHandle();
				super.setcppHandle(cppHandle);
			}

			public AnimateThyself_GroupShapeCycle(NXType type)
			{
				super();
				_nxtype = type;
			}

			
			public AnimateThyself_GroupShapeCycle()
			{
				super();
				cppHandle = init_AnimateThyself_GroupShapeCycle();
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
		
			
			private native long init_AnimateThyself_GroupShapeCycle();

			
			public DisplayAnimation getanim()
			{
				// A zero handle means there is no nested message and yields null; otherwise the
				// wrapper is returned unpopulated.
				long cppHandle1 = native_getanim(cppHandle);
				if(cppHandle1 == 0){
					return null;
				}
				NXDatatype temp = null;
				temp = new NXDatatype (cppHandle1);
				DisplayAnimation result = new DisplayAnimation(temp);
				return result;
			}
			
			private native long native_getanim(long handler);
			public void setanim(DisplayAnimation obj)	{
				// A null argument is sent as handle 0.
				long tempCpphandle = 0;
				if(obj != null){
					tempCpphandle = obj.getcppHandle();
				}
				native_setanim(cppHandle, tempCpphandle);
			}	
			
				private native void native_setanim(long handler, long obj);
				
			 
			
			public void CopyFrom(AnimateThyself_GroupShapeCycle from)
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


			public boolean has_anim()
			{
			  return native_has_anim(cppHandle);
			}
			  private native boolean native_has_anim(long handler);

			
			@Override
			public void delete()
			{
				native_delete(cppHandle);
			}
			
				private native void native_delete(long handler);
			public void WrapJObjectToCpp(){

							this._nxtype = NXType.PTR;
							// Allocated before setanim runs, since setanim writes through
							// cppHandle.
							cppHandle = init_AnimateThyself_GroupShapeCycle();
								
			if(anim != null)
			{
				// Wrapping first gives anim a native handle holding its fields, which setanim then
				// passes across.
				anim.WrapJObjectToCpp();
				setanim(anim);
			}
			   				 

			}
			public void NXPopulateCPPToJObject(boolean cppFree) {
				// When the native side reports no anim, the Java field keeps its earlier value.
				if(has_anim()){
					this.anim =  getanim();
					// Populated with cppFree false; any freeing happens afterwards, and only on
					// this object.
					this.anim.NXPopulateCPPToJObject(false);
			}
			      if (cppFree){
					this.delete();
				}
				// Cleared whether or not delete ran.
				cppHandle = 0;
				_nxtype = NXType.VALUE;	
			}

	}

/*
 * Mirrors a native AnimateThyself animation message through a long handle plus a public Java field
 * for each message field. The getters and setters work directly on the native object.
 * WrapJObjectToCpp copies the Java fields into a freshly allocated native object, and
 * NXPopulateCPPToJObject copies native values back into the fields and drops the handle. Nested
 * messages and repeated fields travel as handles of their own wrappers, which those two methods
 * wrap or populate recursively.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.AnimationField_AnimationStart;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class AnimateThyself extends Message {
		private long cppHandle;
		private NXType _nxtype = NXType.PTR;
		
		/**
		 * Java-side copies of the message fields: NXPopulateCPPToJObject fills them and
		 * WrapJObjectToCpp reads them, while the get and set methods ignore them.
		 */
		public AnimateThyself_AnimateThyselfType type;
		public AnimateThyself_ModifierCycle[] modifiers;
		public AnimateThyself_TextCycle textfield;
		public AnimateThyself_GroupShapeCycle groupshape;
		public AnimationField_AnimationStart start;
		public float delay;
		public float duration;
		public AnimationRepeat repeat;
		public String id;
		public AnimateThyself_AnimationOrder[] animOrder;
		
		
		
			public AnimateThyself(NXDatatype instance)
			{
				super();
				cppHandle = instance.getcppHandle();
				// The base Message keeps its own copy of the handle, which is set here alongside
				// this class's field.
				super.setcppHandle(cppHandle);
			}

			/**
			 * Allocates nothing; cppHandle stays 0 until setcppHandle or WrapJObjectToCpp sets it.
			 */
			public AnimateThyself(NXType type)
			{
				super();
				_nxtype = type;
			}

			
			public AnimateThyself()
			{
				super();
				cppHandle = init_AnimateThyself();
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
		
			
			private native long init_AnimateThyself();

			
			public AnimateThyself_AnimateThyselfType gettype()
			{
				// The native integer is mapped through getEnumFromOrdinal, so a value that matches
				// no constant gives null.
				int idx =native_gettype(cppHandle);
				return AnimateThyself_AnimateThyselfType.getEnumFromOrdinal(idx);
			}
			
			private native int native_gettype(long handler);
			 
			
			public protobuf_array_AnimateThyself_ModifierCycle getmodifiers()
			{
				// A zero handle means null; otherwise the repeated field comes back as a wrapper,
				// which NXPopulateCPPToJObject turns into an array.
				long cppHandle1 = native_getmodifiers(cppHandle);
				if(cppHandle1 == 0){
					return null;
				}
				NXDatatype temp = null;
				temp = new NXDatatype (cppHandle1);
				protobuf_array_AnimateThyself_ModifierCycle result = new protobuf_array_AnimateThyself_ModifierCycle(temp);
				return result;
			}
			
			private native long native_getmodifiers(long handler);
			 
			
			public AnimateThyself_TextCycle gettextfield()
			{
				// Follows the same zero-to-null rule; the returned wrapper is not populated here.
				long cppHandle1 = native_gettextfield(cppHandle);
				if(cppHandle1 == 0){
					return null;
				}
				NXDatatype temp = null;
				temp = new NXDatatype (cppHandle1);
				AnimateThyself_TextCycle result = new AnimateThyself_TextCycle(temp);
				return result;
			}
			
			private native long native_gettextfield(long handler);
			 
			
			public AnimateThyself_GroupShapeCycle getgroupshape()
			{
				long cppHandle1 = native_getgroupshape(cppHandle);
				if(cppHandle1 == 0){
					return null;
				}
				NXDatatype temp = null;
				temp = new NXDatatype (cppHandle1);
				AnimateThyself_GroupShapeCycle result = new AnimateThyself_GroupShapeCycle(temp);
				return result;
			}
			
			private native long native_getgroupshape(long handler);
			 
			
			public AnimationField_AnimationStart getstart()
			{
				int idx =native_getstart(cppHandle);
				return AnimationField_AnimationStart.getEnumFromOrdinal(idx);
			}
			
			private native int native_getstart(long handler);
			 
			
			public float getdelay()
			{
				return native_getdelay(cppHandle);
			}
			
			private native float native_getdelay(long handler);
			 
			
			public float getduration()
			{
				return native_getduration(cppHandle);
			}
			
			private native float native_getduration(long handler);
			 
			
			public AnimationRepeat getrepeat()
			{
				// Follows the same zero-to-null rule as the other message getters.
				long cppHandle1 = native_getrepeat(cppHandle);
				if(cppHandle1 == 0){
					return null;
				}
				NXDatatype temp = null;
				temp = new NXDatatype (cppHandle1);
				AnimationRepeat result = new AnimationRepeat(temp);
				return result;
			}
			
			private native long native_getrepeat(long handler);
			 
			
			public String getid()
			{
				return native_getid(cppHandle);
			}
			
			private native String native_getid(long handler);
			 
			
			public protobuf_array_AnimateThyself_AnimationOrder getanimOrder()
			{
				long cppHandle1 = native_getanimOrder(cppHandle);
				if(cppHandle1 == 0){
					return null;
				}
				NXDatatype temp = null;
				temp = new NXDatatype (cppHandle1);
				protobuf_array_AnimateThyself_AnimationOrder result = new protobuf_array_AnimateThyself_AnimationOrder(temp);
				return result;
			}
			
			private native long native_getanimOrder(long handler);
			 
			
			public void settype(AnimateThyself_AnimateThyselfType obj)
			{
				// Throws NullPointerException for a null obj; WrapJObjectToCpp calls it only when
				// type is non-null.
				native_settype(cppHandle, obj.ordinal());
			}	
			
			private native void native_settype(long handler, int obj);
				
			 
			
			public void setmodifiers(protobuf_array_AnimateThyself_ModifierCycle obj)
			{
				// Only the handle crosses to the native side, and null is sent as 0.
				long tempCpphandle = 0;
				if(obj != null){
					tempCpphandle = obj.getcppHandle();
				}
				native_setmodifiers(cppHandle, tempCpphandle);
			}	
			
			private native void native_setmodifiers(long handler, long obj);
				
			 
			
			public void settextfield(AnimateThyself_TextCycle obj)
			{
				long tempCpphandle = 0;
				if(obj != null){
					tempCpphandle = obj.getcppHandle();
				}
				native_settextfield(cppHandle, tempCpphandle);
			}	
			
			private native void native_settextfield(long handler, long obj);
				
			 
			
			public void setgroupshape(AnimateThyself_GroupShapeCycle obj)
			{
				long tempCpphandle = 0;
				if(obj != null){
					tempCpphandle = obj.getcppHandle();
				}
				native_setgroupshape(cppHandle, tempCpphandle);
			}	
			
			private native void native_setgroupshape(long handler, long obj);
				
			 
			
			public void setstart(AnimationField_AnimationStart obj)
			{
				native_setstart(cppHandle, obj.ordinal());
			}	
			
			private native void native_setstart(long handler, int obj);
				
			public void setdelay(float obj)
			{
				native_setdelay(cppHandle, obj);
			}	
			
			private native void native_setdelay(long handler, float obj);
				
			public void setduration(float obj)
			{
				native_setduration(cppHandle, obj);
			}	
			
			private native void native_setduration(long handler, float obj);
				
			 
			
			public void setrepeat(AnimationRepeat obj)
			{
				long tempCpphandle = 0;
				if(obj != null){
					tempCpphandle = obj.getcppHandle();
				}
				native_setrepeat(cppHandle, tempCpphandle);
			}	
			
			private native void native_setrepeat(long handler, long obj);
				
			public void setid(String obj)
			{
				native_setid(cppHandle, obj);
			}	
			
			private native void native_setid(long handler, String obj);
				
			 
			
			public void setanimOrder(protobuf_array_AnimateThyself_AnimationOrder obj)
			{
				long tempCpphandle = 0;
				if(obj != null){
					tempCpphandle = obj.getcppHandle();
				}
				native_setanimOrder(cppHandle, tempCpphandle);
			}	
			
			private native void native_setanimOrder(long handler, long obj);
				
			 
			
			public void CopyFrom(AnimateThyself from)
			{
				// A null source is sent as handle 0.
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
			 * NXPopulateCPPToJObject checks has_textfield, has_groupshape and has_repeat before
			 * reading those nested messages.
			 */
			public boolean has_type()
			{
			  return native_has_type(cppHandle);
			}
			  private native boolean native_has_type(long handler);

			public boolean has_textfield()
			{
			  return native_has_textfield(cppHandle);
			}
			  private native boolean native_has_textfield(long handler);

			public boolean has_groupshape()
			{
			  return native_has_groupshape(cppHandle);
			}
			  private native boolean native_has_groupshape(long handler);

			public boolean has_start()
			{
			  return native_has_start(cppHandle);
			}
			  private native boolean native_has_start(long handler);

			public boolean has_delay()
			{
			  return native_has_delay(cppHandle);
			}
			  private native boolean native_has_delay(long handler);

			public boolean has_duration()
			{
			  return native_has_duration(cppHandle);
			}
			  private native boolean native_has_duration(long handler);

			public boolean has_repeat()
			{
			  return native_has_repeat(cppHandle);
			}
			  private native boolean native_has_repeat(long handler);

			public boolean has_id()
			{
			  return native_has_id(cppHandle);
			}
			  private native boolean native_has_id(long handler);

			
			@Override
			public void delete()
			{
				// Frees the native object but leaves cppHandle unchanged; NXPopulateCPPToJObject
				// zeroes it after calling this.
				native_delete(cppHandle);
			}
			
				private native void native_delete(long handler);
			public void WrapJObjectToCpp(){

							this._nxtype = NXType.PTR;
							// Replaced before any setter runs, because every setter writes through
							// cppHandle.
							cppHandle = init_AnimateThyself();
								
			// Enum, string and nested-message fields are skipped when null, so no setter is called
			// for them.
			if(type != null)
			{
				settype(type);
			}
			
			if(modifiers != null)
			{
				// A Java array reaches native form through a new array wrapper that
				// nxJavaArrayToCPPObject fills; the wrapper's handle is then handed to the setter.
				protobuf_array_AnimateThyself_ModifierCycle tarr = new protobuf_array_AnimateThyself_ModifierCycle();
				tarr.nxJavaArrayToCPPObject(modifiers);
				setmodifiers(tarr);
			}
			
			if(textfield != null)
			{
				// The nested message is wrapped first so it has a native handle holding its own
				// fields before settextfield passes that handle across.
				textfield.WrapJObjectToCpp();
				settextfield(textfield);
			}
			
			if(groupshape != null)
			{
				groupshape.WrapJObjectToCpp();
				setgroupshape(groupshape);
			}
			if(start != null)
			{
				setstart(start);
			}
			
			// Primitive fields are always written, so 0 is sent when they were never assigned.
			setdelay(delay);
			setduration(duration);
			if(repeat != null)
			{
				// repeat is wrapped the same way as textfield and groupshape before its handle is
				// set.
				repeat.WrapJObjectToCpp();
				setrepeat(repeat);
			}
			
			if (id != null )
			{
				setid(id);
			}
			
			if(animOrder != null)
			{
				protobuf_array_AnimateThyself_AnimationOrder tarr = new protobuf_array_AnimateThyself_AnimationOrder();
				tarr.nxJavaArrayToCPPObject(animOrder);
				setanimOrder(tarr);
			}
			
				 

			}
			public void NXPopulateCPPToJObject(boolean cppFree) {
					this.type =  gettype();
					// Repeated fields are converted with cppFree false; only this object's own
					// delete at the end is tied to cppFree.
					this.modifiers =  getmodifiers().nxCPPObjectToJavaArray(false);
			// Optional nested messages are read only when present; otherwise the Java field keeps
			// whatever it held before.
			if(has_textfield()){
					this.textfield =  gettextfield();
					// The nested populate gets cppFree false, and any requested freeing happens
					// once at the end on this object.
					this.textfield.NXPopulateCPPToJObject(false);
			}
			if(has_groupshape()){
					this.groupshape =  getgroupshape();
					this.groupshape.NXPopulateCPPToJObject(false);
			}
					this.start =  getstart();
					this.delay =  getdelay();
					this.duration =  getduration();
			if(has_repeat()){
					this.repeat =  getrepeat();
					this.repeat.NXPopulateCPPToJObject(false);
			}
					// Unlike the nested messages, id, delay, duration, type and start are read
					// without a presence check.
					this.id =  getid();
					this.animOrder =  getanimOrder().nxCPPObjectToJavaArray(false);
			         if (cppFree){
					this.delete();
				}
				// Runs regardless of cppFree, leaving the wrapper detached and marked VALUE.
				cppHandle = 0;
				_nxtype = NXType.VALUE;	
			}

	}

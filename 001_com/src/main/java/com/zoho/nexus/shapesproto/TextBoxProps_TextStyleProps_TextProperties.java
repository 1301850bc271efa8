/*
 * Wraps a native text-properties record made of three nested messages, fill, stroke and effects,
 * behind a long handle. Each nested field can be read as a new wrapper around the native pointer
 * or set by handle. WrapJObjectToCpp builds a native object and, for each non-null child, wraps
 * the child first and then attaches its handle. NXPopulateCPPToJObject fetches each present child,
 * fills that child's fields, and finally may delete this object and zeroes its handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBoxProps_TextStyleProps_TextProperties extends Message{
	private long cppHandle;
	 private NXType _nxtype=NXType.PTR;
	/**
	 * By-value children, each converted on its own by its WrapJObjectToCpp and
	 * NXPopulateCPPToJObject.
	 */
	public Fill fill;
	public Stroke stroke;
	public Effects effects;
	public TextBoxProps_TextStyleProps_TextProperties(NXDatatype nxdtype){
		cppHandle=nxdtype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public TextBoxProps_TextStyleProps_TextProperties(NXType nxtype){
		this._nxtype=nxtype;
	}
	public TextBoxProps_TextStyleProps_TextProperties() { 
			cppHandle= init_TextBoxProps_TextStyleProps_TextProperties ();
		 super.setcppHandle(cppHandle); 
	}
	public long getcppHandle(){return cppHandle;}
	public void setcppHandle(long handle){ super.setcppHandle(handle); this.cppHandle=handle;}
	private native long init_TextBoxProps_TextStyleProps_TextProperties ();
		/**
		 * Native pointer 0 means no fill and returns null; any other pointer is wrapped without
		 * allocation.
		 */
		public Fill getfill(){long ptr=native_getfill(cppHandle); return ptr==0?null:new Fill(new NXDatatype(ptr)); }
		private native long native_getfill(long cppHandle);
		public Stroke getstroke(){long ptr=native_getstroke(cppHandle); return ptr==0?null:new Stroke(new NXDatatype(ptr)); }
		private native long native_getstroke(long cppHandle);
		public Effects geteffects(){long ptr=native_geteffects(cppHandle); return ptr==0?null:new Effects(new NXDatatype(ptr)); }
		private native long native_geteffects(long cppHandle);
		/**
		 * Only the child's handle crosses to native code; null becomes 0.
		 */
		public void setfill(Fill message){ native_setfill(cppHandle,message!=null? message.getcppHandle():0); }
		private native void native_setfill(long cppHandle,long fillHandle);
		public void setstroke(Stroke message){ native_setstroke(cppHandle,message!=null? message.getcppHandle():0); }
		private native void native_setstroke(long cppHandle,long strokeHandle);
		public void seteffects(Effects message){ native_seteffects(cppHandle,message!=null? message.getcppHandle():0); }
		private native void native_seteffects(long cppHandle,long effectsHandle);
	public void CopyFrom(TextBoxProps_TextStyleProps_TextProperties other) { native_CopyFrom(cppHandle,other!=null? other.getcppHandle():0); }
	private native void native_CopyFrom(long cppHandle,long otherHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
			public boolean has_fill() { return native_has_fill(cppHandle); }
			private native boolean native_has_fill(long cppHandle);
			public boolean has_stroke() { return native_has_stroke(cppHandle); }
			private native boolean native_has_stroke(long cppHandle);
			public boolean has_effects() { return native_has_effects(cppHandle); }
			private native boolean native_has_effects(long cppHandle);
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() 
	{ 
		_nxtype=NXType.PTR;
		// Allocated before the children so the setters below attach them to this new object.
		cppHandle= init_TextBoxProps_TextStyleProps_TextProperties ();
		//JNI_VALUE_MESSAGE_SETTER
		if(fill!=null)	{
			// Gives the child its own native object before its handle is taken; skipped children
			// are not attached at all.
			fill.WrapJObjectToCpp();
			this.setfill(fill);
		}
		//JNI_VALUE_MESSAGE_SETTER
		if(stroke!=null)	{
			stroke.WrapJObjectToCpp();
			this.setstroke(stroke);
		}
		//JNI_VALUE_MESSAGE_SETTER
		if(effects!=null)	{
			effects.WrapJObjectToCpp();
			this.seteffects(effects);
		}
	}
	public void NXPopulateCPPToJObject(boolean autoClearToDestruct) 
	{ 
		//JNI_VALUE_MESSAGE_GETTER
		if(has_fill()){
			fill= this.getfill();
			// false leaves the child's native side undeleted; the child still switches to VALUE
			// with handle 0.
			this.fill.NXPopulateCPPToJObject(false);
		}
		//JNI_VALUE_MESSAGE_GETTER
		if(has_stroke()){
			stroke= this.getstroke();
			this.stroke.NXPopulateCPPToJObject(false);
		}
		//JNI_VALUE_MESSAGE_GETTER
		if(has_effects()){
			effects= this.geteffects();
			this.effects.NXPopulateCPPToJObject(false);
		}
			// Placed after all three nested reads so each runs while this handle is still set.
			if(autoClearToDestruct) delete();
			_nxtype=NXType.VALUE; 
			cppHandle=0;
	}
}

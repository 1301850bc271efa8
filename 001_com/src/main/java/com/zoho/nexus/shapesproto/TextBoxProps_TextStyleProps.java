/*
 * Wraps a native text-style record holding an apply-style enum and two nested messages, text
 * properties and layer properties. Getters hand back new wrappers around nested native pointers;
 * setters pass handles, with 0 for null. WrapJObjectToCpp converts the whole Java tree to native
 * objects, children first, and NXPopulateCPPToJObject walks it back down, filling each nested
 * wrapper's fields before optionally deleting this object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBoxProps_TextStyleProps extends Message{
	private long cppHandle;
	 private NXType _nxtype=NXType.PTR;
	/**
	 * Set to null by NXPopulateCPPToJObject when the native number matches no constant.
	 */
	public TextBoxProps_TextStyleProps_ApplyTextStyle applyStyle;
	public TextBoxProps_TextStyleProps_TextProperties props;
	public TextLayerProperties textLayerProps;
	public TextBoxProps_TextStyleProps(NXDatatype nxdtype){
		cppHandle=nxdtype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public TextBoxProps_TextStyleProps(NXType nxtype){
		this._nxtype=nxtype;
	}
	public TextBoxProps_TextStyleProps() { 
			cppHandle= init_TextBoxProps_TextStyleProps ();
		 super.setcppHandle(cppHandle); 
	}
	public long getcppHandle(){return cppHandle;}
	public void setcppHandle(long handle){ super.setcppHandle(handle); this.cppHandle=handle;}
	private native long init_TextBoxProps_TextStyleProps ();
		public TextBoxProps_TextStyleProps_ApplyTextStyle getapplyStyle(){ int ordinal=native_getapplyStyle(cppHandle); return TextBoxProps_TextStyleProps_ApplyTextStyle.getEnumFromOrdinal(ordinal); }
		private native int native_getapplyStyle(long cppHandle);
		/**
		 * A 0 pointer yields null; otherwise the result wraps the native pointer directly, so it
		 * is not a separate Java-side copy.
		 */
		public TextBoxProps_TextStyleProps_TextProperties getprops(){long ptr=native_getprops(cppHandle); return ptr==0?null:new TextBoxProps_TextStyleProps_TextProperties(new NXDatatype(ptr)); }
		private native long native_getprops(long cppHandle);
		public TextLayerProperties gettextLayerProps(){long ptr=native_gettextLayerProps(cppHandle); return ptr==0?null:new TextLayerProperties(new NXDatatype(ptr)); }
		private native long native_gettextLayerProps(long cppHandle);
		/**
		 * Passes the Java declaration position from ordinal(); a null argument throws
		 * NullPointerException.
		 */
		public void setapplyStyle( final TextBoxProps_TextStyleProps_ApplyTextStyle applyStyle){native_setapplyStyle(cppHandle,applyStyle.ordinal());; }
		private native void native_setapplyStyle(long cppHandle, int applyStyle);
		/**
		 * A null message is sent as handle 0.
		 */
		public void setprops(TextBoxProps_TextStyleProps_TextProperties message){ native_setprops(cppHandle,message!=null? message.getcppHandle():0); }
		private native void native_setprops(long cppHandle,long propsHandle);
		public void settextLayerProps(TextLayerProperties message){ native_settextLayerProps(cppHandle,message!=null? message.getcppHandle():0); }
		private native void native_settextLayerProps(long cppHandle,long textLayerPropsHandle);
	public void CopyFrom(TextBoxProps_TextStyleProps other) { native_CopyFrom(cppHandle,other!=null? other.getcppHandle():0); }
	private native void native_CopyFrom(long cppHandle,long otherHandle);
	public void Clear() { native_Clear(cppHandle); }
	private native void native_Clear(long cppHandle);
			public boolean has_applystyle() { return native_has_applystyle(cppHandle); }
			private native boolean native_has_applystyle(long cppHandle);
			public boolean has_props() { return native_has_props(cppHandle); }
			private native boolean native_has_props(long cppHandle);
			public boolean has_textlayerprops() { return native_has_textlayerprops(cppHandle); }
			private native boolean native_has_textlayerprops(long cppHandle);
	public void delete() { native_delete(cppHandle); }
	private native void native_delete(long cppHandle);
	public void WrapJObjectToCpp() 
	{ 
		_nxtype=NXType.PTR;
		cppHandle= init_TextBoxProps_TextStyleProps ();
		//JNI_SIMPLE_TYPE_VALUE_SETTER
		 	if(applyStyle!=null) { this.setapplyStyle(applyStyle);}
		//JNI_VALUE_MESSAGE_SETTER
		if(props!=null)	{
			// The child is wrapped first so it owns a fresh native object; without this, a child
			// that had been populated would have handle 0 and setprops would send 0.
			props.WrapJObjectToCpp();
			this.setprops(props);
		}
		//JNI_VALUE_MESSAGE_SETTER
		if(textLayerProps!=null)	{
			textLayerProps.WrapJObjectToCpp();
			this.settextLayerProps(textLayerProps);
		}
	}
	public void NXPopulateCPPToJObject(boolean autoClearToDestruct) 
	{ 
		//JNI_SIMPLE_TYPE_VALUE_GETTER
		applyStyle= this.getapplyStyle(); 
		//JNI_VALUE_MESSAGE_GETTER
		if(has_props()){
			props= this.getprops();
			// Passing false keeps the nested populate from calling delete on its handle; it still
			// ends with that wrapper in VALUE mode and a zero handle.
			this.props.NXPopulateCPPToJObject(false);
		}
		//JNI_VALUE_MESSAGE_GETTER
		if(has_textlayerprops()){
			textLayerProps= this.gettextLayerProps();
			this.textLayerProps.NXPopulateCPPToJObject(false);
		}
			// Runs after the nested reads so they all use the handle before it may be deleted and
			// is zeroed.
			if(autoClearToDestruct) delete();
			_nxtype=NXType.VALUE; 
			cppHandle=0;
	}
}

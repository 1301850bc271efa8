/*
 * Mirrors a native text-modification record in Java: a native handle backs typed getters, setters
 * and has-checks, each of which forwards to a native method, while the public fields hold a
 * detached Java copy. WrapJObjectToCpp pushes the fields into a freshly allocated native object.
 * NXPopulateCPPToJObject pulls native values back into the fields and then zeroes the handle, so
 * the two directions are used in turn rather than at once.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ModifiedFollower_ModificationDetails_TextModficationDetails extends Message
{
	private long cppHandle;
	private NXType _nxtype;
  
	public TextBody textBody;
	public boolean textEdited;
	public boolean styleEdited;
	
        /**
         * Adopts the handle held by obj instead of allocating, so this wrapper and obj point at
         * the same native object; the getters rely on this to wrap child handles.
         */
        public ModifiedFollower_ModificationDetails_TextModficationDetails(NXDatatype obj){
		_nxtype = NXType.PTR;
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Sets only the type tag: cppHandle stays 0 and the superclass gets no handle, so
	 * WrapJObjectToCpp is what backs such an instance with a native object.
	 */
	public ModifiedFollower_ModificationDetails_TextModficationDetails(NXType MsgType){
		_nxtype = MsgType;
	}

	public ModifiedFollower_ModificationDetails_TextModficationDetails(){
		_nxtype = NXType.PTR;
		cppHandle = init_ModifiedFollower_ModificationDetails_TextModficationDetails();
		super.setcppHandle(cppHandle);
	}
	
	@Override
	public long getcppHandle()
	{
		return cppHandle;
	}
	
	@Override
        public void setcppHandle(long cppHandle)
	{
		super.setcppHandle(cppHandle);
		this.cppHandle=(long)cppHandle;
	}
	
	private native long init_ModifiedFollower_ModificationDetails_TextModficationDetails();

	/**
	 * A returned handle of 0 means no native body and gives null; any other value is wrapped in a
	 * new TextBody that shares the native body rather than copying it.
	 */
	public TextBody gettextBody() {
		long retVal = native_gettextBody(cppHandle);
		if(retVal == 0)
		{
			return null;
		}
		NXDatatype mp = new NXDatatype(retVal);
		TextBody obj = new TextBody(mp);
		return obj;
	}
	private native long native_gettextBody(long handle);
	public boolean gettextEdited() {
		return native_gettextEdited(cppHandle);
	}
	private native boolean native_gettextEdited(long handle);
	public boolean getstyleEdited() {
		return native_getstyleEdited(cppHandle);
	}
	private native boolean native_getstyleEdited(long handle);
	/**
	 * Null is sent as handle 0; a non-null body needs its own handle already, which is why
	 * WrapJObjectToCpp wraps textBody before passing it here.
	 */
	public void settextBody(TextBody params) {
		long rHandle = 0L;
		if(params != null)
		{
			rHandle = params.getcppHandle();
		}
		native_settextBody(cppHandle,rHandle );
	}
	private native void native_settextBody(long obj,long rHandle );
	public void settextEdited(boolean value) {
		native_settextEdited(cppHandle,value);
	}
	private native void native_settextEdited(long obj,boolean param0);
	public void setstyleEdited(boolean value) {
		native_setstyleEdited(cppHandle,value);
	}
	private native void native_setstyleEdited(long obj,boolean param0);
	
        public void CopyFrom(ModifiedFollower_ModificationDetails_TextModficationDetails copy){
		long rHandle = 0L;
		if(copy != null)
		{
			rHandle = copy.getcppHandle();
		}
		native_CopyFrom(cppHandle,rHandle);
	}
	
	private native void native_CopyFrom(long obj,long rHandle );
	
        public void Clear(){
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long obj);
	
        public boolean has_textbody(){
		return native_has_textbody(cppHandle);
	}
	
	private native boolean native_has_textbody(long obj);	
        public boolean has_textedited(){
		return native_has_textedited(cppHandle);
	}
	
	private native boolean native_has_textedited(long obj);	
        public boolean has_styleedited(){
		return native_has_styleedited(cppHandle);
	}
	
	private native boolean native_has_styleedited(long obj);	
	
	@Override
        public void delete(){
		native_delete(cppHandle);
	}
	
	private native void native_delete(long obj);
	
	/**
	 * Always allocates a new native object, replacing any handle held before; the two booleans
	 * have no null state, so they are always written, false included.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype =NXType.PTR;
		 cppHandle = init_ModifiedFollower_ModificationDetails_TextModficationDetails();
		if(textBody != null){
			textBody.WrapJObjectToCpp();
			settextBody(textBody);
		}
		settextEdited(textEdited);
		setstyleEdited(styleEdited);
	}
	
	/**
	 * All values are read before the optional delete, because the getters need the live handle;
	 * the child is populated with false so it issues no delete of its own, and zeroing the handle
	 * leaves only Java values.
	 */
	public void NXPopulateCPPToJObject( boolean bClear )
	{
		if(this.has_textbody())
		{		
			textBody = this.gettextBody();
			textBody.NXPopulateCPPToJObject(false);
		}
		
		textEdited = this.gettextEdited();
		styleEdited = this.getstyleEdited();
		
		if(bClear)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}

/*
 * Java wrapper around a native message with one nested file-object field, reached through
 * cppHandle. The accessors pass the handle to native methods. WrapJObjectToCpp builds a new native
 * object from the public field, and NXPopulateCPPToJObject reads the native field back into it and
 * then detaches the wrapper.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public class NonVisualProps_EmbedFile_MermaidData extends Message  {
private long cppHandle;
private NXType _nxtype;

public com.zoho.nexus.commonproto.FileObject mermaidFile ;

public NonVisualProps_EmbedFile_MermaidData(nexus.support.NXDatatype _datatype) {
this._nxtype = NXType.PTR;
this.cppHandle = _datatype.getcppHandle();
super.setcppHandle(this.cppHandle);
}


/**
 * No native object is created here, so cppHandle stays 0.
 */
public NonVisualProps_EmbedFile_MermaidData(nexus.support.NXType nxtype) {
this._nxtype=nxtype;
}


public NonVisualProps_EmbedFile_MermaidData() {
this._nxtype = NXType.PTR;
this.cppHandle = init_NonVisualProps_EmbedFile_MermaidData();
super.setcppHandle(this.cppHandle);
}

public long getcppHandle() {
return this.cppHandle;
}

 public void setcppHandle(long l) {
super.setcppHandle(l);
this.cppHandle = l;
}

private native long init_NonVisualProps_EmbedFile_MermaidData();



public com.zoho.nexus.commonproto.FileObject getmermaidFile() {
// A native 0 means the field is absent and gives null; otherwise every call builds a new wrapper.
long var = native_getmermaidFile(this.cppHandle);if(var == 0L) return null;nexus.support.NXDatatype _varObj = new nexus.support.NXDatatype(var);
return new com.zoho.nexus.commonproto.FileObject(_varObj);
}
private native long native_getmermaidFile(long id);


public  void setmermaidFile(com.zoho.nexus.commonproto.FileObject value){
long _handle = 0L;
if(value != null) {
	_handle = value.getcppHandle();
}
 native_setmermaidFile(this.cppHandle, _handle);
}
private native  void native_setmermaidFile(long id, long value);



public  void CopyFrom(NonVisualProps_EmbedFile_MermaidData msg){
long _handle = 0L;
if(msg!=null) {
	_handle = msg.getcppHandle();
}
 native_CopyFrom(this.cppHandle, _handle);
}
private native  void native_CopyFrom(long id, long msg);



public  void Clear(){
 native_Clear(this.cppHandle);
}
private native  void native_Clear(long id);



public boolean has_mermaidfile(){
return native_has_mermaidfile(this.cppHandle);
}
private native boolean native_has_mermaidfile(long id);



public  void delete(){
 native_delete(this.cppHandle);
}
private native  void native_delete(long id);


public void  WrapJObjectToCpp(){
this._nxtype = NXType.PTR;
this.cppHandle = init_NonVisualProps_EmbedFile_MermaidData();
if(mermaidFile != null) {
// The child must be wrapped before setmermaidFile reads its handle.
mermaidFile.WrapJObjectToCpp();
setmermaidFile(mermaidFile);
}
}


public void  NXPopulateCPPToJObject(boolean deleteRef) {
// The has_ check keeps populate from being called on a null result.
if(has_mermaidfile()){
mermaidFile = getmermaidFile();
mermaidFile.NXPopulateCPPToJObject(false);
}
// Delete only after reading, since the read uses cppHandle; the handle is then set to 0.
if(deleteRef){
delete();
}
this._nxtype = NXType.VALUE;
this.cppHandle = 0L;
}
}

/*
 * Wraps a native array of CommonField elements, reached through a long handle, behind positional
 * reads, inserts, erases, copies and splices. Each public method forwards cppHandle and its
 * arguments to a private native method. CommonField arguments are sent as their handles, with 0
 * for null, and returned handles are wrapped back into CommonField objects. nxJavaArrayToCPPObject
 * fills the native array one element at a time, and nxCPPObjectToJavaArray reads it back and can
 * free it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommonField{

         /**
          * Handle passed first to every native call; it is 0 when no constructor allocated one, or
          * after nxCPPObjectToJavaArray(true) has released the array.
          */
         private long cppHandle;
         private NXType _nxtype = NXType.PTR;
         public int length;
         public protobuf_array_CommonField(NXDatatype nxdt)
         {     
                   cppHandle = nxdt.getcppHandle();
         }
         /**
          * Records the type only; cppHandle stays 0 until setcppHandle is called, so native calls
          * made before that receive a 0 handle.
          */
         public protobuf_array_CommonField(NXType nxt)
         {     
                   _nxtype = nxt;
         }

         public protobuf_array_CommonField()
         {     
                   cppHandle = init_protobuf_array_CommonField();
         }

         /**
          * A temporary wrapper gets a fresh native array and appends every element by value, then
          * its handle is passed to the one-argument init. A null jarr sends 0 instead, so the init
          * receives no source array.
          */
         public protobuf_array_CommonField(CommonField[] jarr)
         {    
                  long immh =0;
                  if(jarr!=null)
                  {
                            protobuf_array_CommonField imm = new protobuf_array_CommonField();
                            imm.nxJavaArrayToCPPObject(jarr);
                            immh = imm.getcppHandle();
                  }
                  cppHandle = init_protobuf_array_CommonField(immh);
         }

         public long getcppHandle() {
                   return cppHandle;
         }

         public void setcppHandle(long h) {
                   cppHandle = h;
         }

         private native long init_protobuf_array_CommonField();

         private native long init_protobuf_array_CommonField(long hdl);

         /**
          * Asks native code on every call; nothing is cached on the Java side.
          */
         public int getlength()
         {
                  return native_getlength( cppHandle);
         }

         private native int native_getlength(long hdl);

         /**
          * A 0 element handle becomes null; otherwise the handle is wrapped as is, and unlike
          * getAsValue no NXPopulateCPPToJObject call follows.
          */
         public CommonField at(int pos)
         {
                  long rh = native_at( cppHandle, pos);
                  if(rh == 0)
                           return null;
                  NXDatatype dt = new NXDatatype(rh);
                  CommonField retObj = new CommonField(dt);
                  return (CommonField)retObj;
         }

         private native long native_at(long hdl, int pos);

         public CommonField get(int pos)
         {
                  long rh = native_get( cppHandle, pos);
                  if(rh == 0)
                           return null;
                  NXDatatype dt = new NXDatatype(rh);
                  CommonField retObj = new CommonField(dt);
                  return (CommonField)retObj;
         }

         private native long native_get(long hdl, int pos);

         /**
          * Wraps the handle like get, then calls NXPopulateCPPToJObject(true) before returning;
          * nxCPPObjectToJavaArray reads every element this way.
          */
         public CommonField getAsValue(int pos)
         {
                  long rh = native_getAsValue( cppHandle, pos);
                  if(rh == 0)
                           return null;
                  NXDatatype dt = new NXDatatype(rh);
                  CommonField retObj = new CommonField(dt);
                  retObj.NXPopulateCPPToJObject(true);
                  return (CommonField)retObj;
         }

         private native long native_getAsValue(long hdl, int pos);

         public void push(int pos, CommonField field)
         {
                  long fieldHandle = 0;
                  if(field != null)
                           fieldHandle = field.getcppHandle();
                  native_push( cppHandle, pos, fieldHandle);
         }

         private native void native_push(long hdl, int pos, long item);

         public void push(CommonField field)
         {
                  long fieldHandle = 0;
                  if(field != null)
                           fieldHandle = field.getcppHandle();
                  native_push( cppHandle, fieldHandle);
         }

         private native void native_push(long hdl, long item);

         /**
          * WrapJObjectToCpp runs before the handle is read, so the handle sent is the one present
          * after that call; push and replace skip this step.
          */
         public void pushAsValue(CommonField field)
         {
                  long fieldHandle = 0;
                  if(field != null){
                           field.WrapJObjectToCpp();
                           fieldHandle = field.getcppHandle();
                  }
                  native_pushAsValue( cppHandle, fieldHandle);
         }

         private native void native_pushAsValue(long hdl, long item);

         public void pushAsValue(int pos, CommonField field)
         {
                  long fieldHandle = 0;
                  if(field != null){
                           field.WrapJObjectToCpp();
                           fieldHandle = field.getcppHandle();
                  }
                  native_pushAsValue( cppHandle, pos, fieldHandle);
         }

         private native void native_pushAsValue(long hdl, int pos, long item);

         /**
          * The element is looked up by its handle, so passing null searches for handle 0.
          */
         public int indexOf(CommonField field)
         {
                  long fieldHandle = 0;
                  if(field != null)
                           fieldHandle = field.getcppHandle();
                  return native_indexOf( cppHandle, fieldHandle);
         }

         private native int native_indexOf(long hdl, long item);

         public void erase(int pos, int count)
         {
                  native_erase( cppHandle, pos, count);
         }

         private native void native_erase(long hdl, int pos, int count);

         public void CopyFrom(protobuf_array_CommonField other)
         {
                  long otherHandle = 0;
                  if(other != null)
                           otherHandle = other.getcppHandle();
                  native_CopyFrom( cppHandle, otherHandle);
         }

         private native void native_CopyFrom(long hdl, long other);

         public void clear()
         {
                  native_clear( cppHandle);
         }

         private native void native_clear(long hdl);

         public void replace(int pos, CommonField field)
         {
                  long fieldHandle = 0;
                  if(field != null)
                           fieldHandle = field.getcppHandle();
                  native_replace( cppHandle, pos, fieldHandle);
         }

         private native void native_replace(long hdl, int pos, long item);

         /**
          * native_splice returns the handle of a second native array, or 0, which gives null. That
          * array is converted with releaseRequired true, so it is deleted once it has been read;
          * this wrapper's handle is untouched.
          */
         public CommonField[] splice(int pos, int count)
         {
                  long rh = native_splice( cppHandle, pos, count);
                  if(rh == 0)
                           return null;
                  NXDatatype dt = new NXDatatype(rh);
                  protobuf_array_CommonField retObj = new protobuf_array_CommonField(dt);
                  return (CommonField[])retObj.nxCPPObjectToJavaArray(true);
         }

         private native long native_splice(long hdl, int pos, int count);

         /**
          * Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray sets it
          * to 0 itself.
          */
         public void delete()
         {
                  native_delete( cppHandle);
         }

         private native void native_delete(long hdl);

         /**
          * Example: with a length of 2, elements 0 and 1 are read through getAsValue into a
          * two-slot array, and with a length of 0 an empty array is returned. With releaseRequired
          * true, the native array is then deleted and cppHandle is set to 0.
          */
         public CommonField[] nxCPPObjectToJavaArray( boolean releaseRequired)
         {
                  // The size is read once here, but the loop re-reads getlength on each pass, so
                  // the native array must not change while the loop runs.
                  CommonField[] jarr = new CommonField[getlength()];
                  for( int i=0 ; i<getlength() ; i++)
                           jarr[i] = this.getAsValue(i);

                  if(releaseRequired) { 
                           this.delete();
                           this.cppHandle =   0 ;  
                  }
                  return jarr;
         }

         /**
          * Appends in index order through pushAsValue; null entries go in as handle 0, and a null
          * jarr throws NullPointerException at jarr.length.
          */
         public void nxJavaArrayToCPPObject(CommonField[] jarr)
         {
                  for(int i=0;i<jarr.length;i++)
                           this.pushAsValue(jarr[i]);
         }


}

/*
 * Wraps a native array of CommonField_ValueType values, addressed by a long handle, with
 * positional get, insert, erase, copy and splice operations. Each value crosses into native code
 * as its ordinal() and is restored with CommonField_ValueType.getEnumFromOrdinal. The order of the
 * enum constants therefore fixes what each stored int means. nxJavaArrayToCPPObject builds the
 * native contents from a Java array, and nxCPPObjectToJavaArray reads them back and optionally
 * frees the array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommonField_ValueType{

         /**
          * Handle handed to every native call; 0 means no native array exists for this wrapper,
          * either never allocated or already released.
          */
         private long cppHandle;
         private NXType _nxtype = NXType.PTR;
         public int length;
         public protobuf_array_CommonField_ValueType(NXDatatype nxdt)
         {     
                   cppHandle = nxdt.getcppHandle();
         }
         /**
          * Keeps the given type; cppHandle is left at 0 because nothing is allocated.
          */
         public protobuf_array_CommonField_ValueType(NXType nxt)
         {     
                   _nxtype = nxt;
         }

         public protobuf_array_CommonField_ValueType()
         {     
                   cppHandle = init_protobuf_array_CommonField_ValueType();
         }

         /**
          * The values are loaded into a temporary native array first, and its handle is passed to
          * the one-argument init, or 0 for a null jarr.
          */
         public protobuf_array_CommonField_ValueType(CommonField_ValueType[] jarr)
         {    
                  long immh =0;
                  if(jarr!=null)
                  {
                            protobuf_array_CommonField_ValueType imm = new protobuf_array_CommonField_ValueType();
                            imm.nxJavaArrayToCPPObject(jarr);
                            immh = imm.getcppHandle();
                  }
                  cppHandle = init_protobuf_array_CommonField_ValueType(immh);
         }

         public long getcppHandle() {
                   return cppHandle;
         }

         public void setcppHandle(long h) {
                   cppHandle = h;
         }

         private native long init_protobuf_array_CommonField_ValueType();

         private native long init_protobuf_array_CommonField_ValueType(long hdl);

         public int getlength()
         {
                  return native_getlength( cppHandle);
         }

         private native int native_getlength(long hdl);

         /**
          * The native int is mapped back with getEnumFromOrdinal, with no null or 0 check here.
          */
         public CommonField_ValueType at(int pos)
         {
                  return CommonField_ValueType.getEnumFromOrdinal(native_at( cppHandle, pos));
         }

         private native int native_at(long hdl, int pos);

         public CommonField_ValueType get(int pos)
         {
                  return CommonField_ValueType.getEnumFromOrdinal(native_get( cppHandle, pos));
         }

         private native int native_get(long hdl, int pos);

         /**
          * Calling ordinal() on a null type throws NullPointerException before native_push; the
          * other enum-taking methods fail the same way.
          */
         public void push(int pos, CommonField_ValueType type)
         {
                  int ordinal = type.ordinal();
                  native_push( cppHandle, pos, ordinal);
         }

         private native void native_push(long hdl, int pos, int ordinal);

         public void push(CommonField_ValueType type)
         {
                  int ordinal = type.ordinal();
                  native_push( cppHandle, ordinal);
         }

         private native void native_push(long hdl, int ordinal);

         public void pushAsValue(CommonField_ValueType type)
         {
                  int ordinal = type.ordinal();
                  native_pushAsValue( cppHandle, ordinal);
         }

         private native void native_pushAsValue(long hdl, int ordinal);

         public void pushAsValue(int pos, CommonField_ValueType type)
         {
                  int ordinal = type.ordinal();
                  native_pushAsValue( cppHandle, pos, ordinal);
         }

         private native void native_pushAsValue(long hdl, int pos, int ordinal);

         /**
          * Compares by ordinal, so only the constant's position in the enum matters.
          */
         public int indexOf(CommonField_ValueType type)
         {
                  int ordinal = type.ordinal();
                  return native_indexOf( cppHandle, ordinal);
         }

         private native int native_indexOf(long hdl, int ordinal);

         public void erase(int pos, int count)
         {
                  native_erase( cppHandle, pos, count);
         }

         private native void native_erase(long hdl, int pos, int count);

         /**
          * Null other is passed on as handle 0.
          */
         public void CopyFrom(protobuf_array_CommonField_ValueType other)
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

         public void replace(int pos, CommonField_ValueType type)
         {
                  int ordinal = type.ordinal();
                  native_replace( cppHandle, pos, ordinal);
         }

         private native void native_replace(long hdl, int pos, int ordinal);

         /**
          * native_splice gives the handle of a second native array, or 0, which becomes null. That
          * array is read into Java and then deleted through nxCPPObjectToJavaArray(true).
          */
         public CommonField_ValueType[] splice(int pos, int count)
         {
                  long rh = native_splice( cppHandle, pos, count);
                  if(rh == 0)
                           return null;
                  NXDatatype dt = new NXDatatype(rh);
                  protobuf_array_CommonField_ValueType retObj = new protobuf_array_CommonField_ValueType(dt);
                  return (CommonField_ValueType[])retObj.nxCPPObjectToJavaArray(true);
         }

         private native long native_splice(long hdl, int pos, int count);

         /**
          * Does not reset cppHandle; nxCPPObjectToJavaArray does that after calling this.
          */
         public void delete()
         {
                  native_delete( cppHandle);
         }

         private native void native_delete(long hdl);

         /**
          * Example: a native length of 2 yields get(0) and get(1) in a two-slot array. With
          * releaseRequired true, the native array is deleted and cppHandle is zeroed, keeping the
          * freed handle out of later calls.
          */
         public CommonField_ValueType[] nxCPPObjectToJavaArray( boolean releaseRequired)
         {
                  CommonField_ValueType[] jarr = new CommonField_ValueType[getlength()];
                  for( int i=0 ; i<getlength() ; i++)
                           jarr[i] = this.get(i);

                  if(releaseRequired) { 
                           this.delete();
                           this.cppHandle =   0 ;  
                  }
                  return jarr;
         }

         /**
          * Appends in index order via pushAsValue; a null jarr or null element throws
          * NullPointerException.
          */
         public void nxJavaArrayToCPPObject(CommonField_ValueType[] jarr)
         {
                  for(int i=0;i<jarr.length;i++)
                           this.pushAsValue(jarr[i]);
         }


}

/*
 * Wraps a native array of CommonField_MeasuringUnit values, held by a long handle, with the usual
 * positional read, insert, erase, copy and splice operations. Each value is stored natively as its
 * ordinal() and rebuilt with CommonField_MeasuringUnit.getEnumFromOrdinal when read. The meaning
 * of stored data therefore depends on the order of the enum constants. Java arrays are loaded
 * through nxJavaArrayToCPPObject and read back through nxCPPObjectToJavaArray, which can also free
 * the native array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommonField_MeasuringUnit{

         /**
          * Handle that every native call receives first; 0 means no native array, either because
          * none was allocated or because it was released by nxCPPObjectToJavaArray(true).
          */
         private long cppHandle;
         private NXType _nxtype = NXType.PTR;
         public int length;
         public protobuf_array_CommonField_MeasuringUnit(NXDatatype nxdt)
         {     
                   cppHandle = nxdt.getcppHandle();
         }
         /**
          * Only stores the type; no native array is allocated, so cppHandle remains 0.
          */
         public protobuf_array_CommonField_MeasuringUnit(NXType nxt)
         {     
                   _nxtype = nxt;
         }

         public protobuf_array_CommonField_MeasuringUnit()
         {     
                   cppHandle = init_protobuf_array_CommonField_MeasuringUnit();
         }

         /**
          * Fills a temporary native array through nxJavaArrayToCPPObject, then hands that handle
          * to the one-argument init; for a null jarr the init receives 0.
          */
         public protobuf_array_CommonField_MeasuringUnit(CommonField_MeasuringUnit[] jarr)
         {    
                  long immh =0;
                  if(jarr!=null)
                  {
                            protobuf_array_CommonField_MeasuringUnit imm = new protobuf_array_CommonField_MeasuringUnit();
                            imm.nxJavaArrayToCPPObject(jarr);
                            immh = imm.getcppHandle();
                  }
                  cppHandle = init_protobuf_array_CommonField_MeasuringUnit(immh);
         }

         public long getcppHandle() {
                   return cppHandle;
         }

         public void setcppHandle(long h) {
                   cppHandle = h;
         }

         private native long init_protobuf_array_CommonField_MeasuringUnit();

         private native long init_protobuf_array_CommonField_MeasuringUnit(long hdl);

         /**
          * Queried from native code on each call rather than cached.
          */
         public int getlength()
         {
                  return native_getlength( cppHandle);
         }

         private native int native_getlength(long hdl);

         /**
          * The int from native code is turned back into a constant by getEnumFromOrdinal; there is
          * no null check on this side.
          */
         public CommonField_MeasuringUnit at(int pos)
         {
                  return CommonField_MeasuringUnit.getEnumFromOrdinal(native_at( cppHandle, pos));
         }

         private native int native_at(long hdl, int pos);

         public CommonField_MeasuringUnit get(int pos)
         {
                  return CommonField_MeasuringUnit.getEnumFromOrdinal(native_get( cppHandle, pos));
         }

         private native int native_get(long hdl, int pos);

         /**
          * unit.ordinal() throws NullPointerException for a null unit before native code is
          * reached, as in every enum-taking method here.
          */
         public void push(int pos, CommonField_MeasuringUnit unit)
         {
                  int ordinal = unit.ordinal();
                  native_push( cppHandle, pos, ordinal);
         }

         private native void native_push(long hdl, int pos, int ordinal);

         public void push(CommonField_MeasuringUnit unit)
         {
                  int ordinal = unit.ordinal();
                  native_push( cppHandle, ordinal);
         }

         private native void native_push(long hdl, int ordinal);

         public void pushAsValue(CommonField_MeasuringUnit unit)
         {
                  int ordinal = unit.ordinal();
                  native_pushAsValue( cppHandle, ordinal);
         }

         private native void native_pushAsValue(long hdl, int ordinal);

         public void pushAsValue(int pos, CommonField_MeasuringUnit unit)
         {
                  int ordinal = unit.ordinal();
                  native_pushAsValue( cppHandle, pos, ordinal);
         }

         private native void native_pushAsValue(long hdl, int pos, int ordinal);

         /**
          * Matches by ordinal, so two arrays compare equal only if they share one constant order.
          */
         public int indexOf(CommonField_MeasuringUnit unit)
         {
                  int ordinal = unit.ordinal();
                  return native_indexOf( cppHandle, ordinal);
         }

         private native int native_indexOf(long hdl, int ordinal);

         public void erase(int pos, int count)
         {
                  native_erase( cppHandle, pos, count);
         }

         private native void native_erase(long hdl, int pos, int count);

         /**
          * A null other becomes handle 0 for native code.
          */
         public void CopyFrom(protobuf_array_CommonField_MeasuringUnit other)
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

         public void replace(int pos, CommonField_MeasuringUnit unit)
         {
                  int ordinal = unit.ordinal();
                  native_replace( cppHandle, pos, ordinal);
         }

         private native void native_replace(long hdl, int pos, int ordinal);

         /**
          * A 0 handle from native_splice gives null. Otherwise the returned second array is read
          * and freed in one step by nxCPPObjectToJavaArray(true), while this wrapper keeps its own
          * handle.
          */
         public CommonField_MeasuringUnit[] splice(int pos, int count)
         {
                  long rh = native_splice( cppHandle, pos, count);
                  if(rh == 0)
                           return null;
                  NXDatatype dt = new NXDatatype(rh);
                  protobuf_array_CommonField_MeasuringUnit retObj = new protobuf_array_CommonField_MeasuringUnit(dt);
                  return (CommonField_MeasuringUnit[])retObj.nxCPPObjectToJavaArray(true);
         }

         private native long native_splice(long hdl, int pos, int count);

         /**
          * Leaves cppHandle as it was after freeing; nxCPPObjectToJavaArray zeroes it when it
          * calls this.
          */
         public void delete()
         {
                  native_delete( cppHandle);
         }

         private native void native_delete(long hdl);

         /**
          * Example: a native length of 2 produces a two-slot array holding get(0) and get(1). When
          * releaseRequired is true, the native array is deleted and cppHandle is set to 0
          * afterwards, so later calls pass 0 instead of a freed handle.
          */
         public CommonField_MeasuringUnit[] nxCPPObjectToJavaArray( boolean releaseRequired)
         {
                  CommonField_MeasuringUnit[] jarr = new CommonField_MeasuringUnit[getlength()];
                  for( int i=0 ; i<getlength() ; i++)
                           jarr[i] = this.get(i);

                  if(releaseRequired) { 
                           this.delete();
                           this.cppHandle =   0 ;  
                  }
                  return jarr;
         }

         /**
          * Appends values in order through pushAsValue; a null jarr fails at jarr.length, and a
          * null element fails at ordinal().
          */
         public void nxJavaArrayToCPPObject(CommonField_MeasuringUnit[] jarr)
         {
                  for(int i=0;i<jarr.length;i++)
                           this.pushAsValue(jarr[i]);
         }


}

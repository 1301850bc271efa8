/*
 * Wraps a native array of StringReference_StringCache elements, and every operation passes the
 * stored long cppHandle to a native method along with its own arguments. Elements are passed
 * either by handle or by value. push, replace and indexOf hand over an element's handle, and at
 * and get wrap an address directly. pushAsValue calls WrapJObjectToCpp first, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the result. The whole-array converters build on that by-value
 * pair, and so do the array constructor and splice. A handle must be set by the no-argument, array
 * or NXDatatype constructor or by setcppHandle before native-backed calls are made.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Array template class wrapper for protobuf_array_StringReference_StringCache
public class protobuf_array_StringReference_StringCache{

          public int length;

          /**
           * PTR unless the NXType constructor supplies another value.
           */
          private NXType _nxtype = NXType.PTR;

          /**
           * First argument of every native_ call; 0 after the NXType constructor and after
           * nxCPPObjectToJavaArray(true).
           */
          private long cppHandle;


          /**
           * Reuses def's handle without creating a native array, so both wrappers point to one
           * native object; def must not be null.
           */
          public protobuf_array_StringReference_StringCache(NXDatatype def)
          {
               super();
              long objPtr = 0;
                 objPtr = def.getcppHandle();

              this.cppHandle = objPtr;
          }
          /**
           * Only the element type is set; cppHandle stays 0 until setcppHandle is called.
           */
          public protobuf_array_StringReference_StringCache(NXType type)
          {
               super();
               _nxtype = type;
          }
          /**
           * Also creates the empty temporary that the array constructor fills.
           */
          public protobuf_array_StringReference_StringCache()
          {
               super();
               /* Creates its object in CPP and gets CPP Handle */
               this.cppHandle = init_protobuf_array_StringReference_StringCache();

          }
          /**
           * Uses a temporary wrapper whose native array is filled by nxJavaArrayToCPPObject, then
           * gives that handle to the one-argument init; a null defaultvalue gives 0. Example: a
           * one-element array causes one pushAsValue call before init.
           */
          public protobuf_array_StringReference_StringCache(StringReference_StringCache[] defaultvalue)
          {
               super();
               long nxcppObj = 0;
               if(defaultvalue != null)
               {
                 protobuf_array_StringReference_StringCache nxcpp = new protobuf_array_StringReference_StringCache();
                 nxcpp.nxJavaArrayToCPPObject(defaultvalue);
                 nxcppObj = nxcpp.getcppHandle();
               }           
                     this.cppHandle = init_protobuf_array_StringReference_StringCache(nxcppObj);
          }

          public long getcppHandle()
          {
              return this.cppHandle;
          }

          /**
           * Changes only the Java field; the object behind the previous handle is neither touched
           * nor deleted here.
           */
          public void setcppHandle(long objPtr)
          {
              this.cppHandle = objPtr;
          }

          private native long init_protobuf_array_StringReference_StringCache();

          private native long init_protobuf_array_StringReference_StringCache(long nxvalue);

          /**
           * Goes to native_getlength each time; nothing is cached in Java.
           */
          public int getlength()
          {

              return (int)native_getlength(this.cppHandle);

          }

          private native int native_getlength(long cppHandle);


          /**
           * Wraps the native_at address as is, without populating it, and returns null when that
           * address is 0.
           */
          public StringReference_StringCache at(int index)
          {

                long objAddr = native_at(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference_StringCache nxvalue = new StringReference_StringCache(nxd);
                return nxvalue;

          }

          private native long native_at(long cppHandle,int index);

          /**
           * Same logic as at, using native_get; address 0 gives null.
           */
          public StringReference_StringCache get(int index)
          {

                long objAddr = native_get(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference_StringCache nxvalue = new StringReference_StringCache(nxd);
                return nxvalue;

          }

          private native long native_get(long cppHandle,int index);

          /**
           * Besides wrapping the address, calls NXPopulateCPPToJObject(true) on the wrapper;
           * nxCPPObjectToJavaArray fills every slot this way.
           */
          public StringReference_StringCache getAsValue(int index)
          {

                long objAddr = native_getAsValue(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference_StringCache nxvalue = new StringReference_StringCache(nxd);
                nxvalue.NXPopulateCPPToJObject(true);
                return nxvalue;

          }

          private native long native_getAsValue(long cppHandle,int index);

          /**
           * Uses the value's handle directly, with null sent as 0.
           */
          public void push(int index,StringReference_StringCache value)
          {

                long nxcppValue= 0;
                if(value!=null)
                {
                nxcppValue = value.getcppHandle();
                }
                
              native_push(this.cppHandle,index,nxcppValue);

          }

          private native void native_push(long cppHandle,int index,long nxvalue);

          /**
           * Variant without an index, which goes to the two-argument native_push.
           */
          public void push(StringReference_StringCache value)
          {

                long nxcppValue= 0;
                if(value!=null)
                {
                nxcppValue = value.getcppHandle();
                }
                
              native_push(this.cppHandle,nxcppValue);

          }

          private native void native_push(long cppHandle,long nxvalue);

          /**
           * getcppHandle runs only after WrapJObjectToCpp, so the handle sent reflects that call;
           * null is sent as 0.
           */
          public void pushAsValue(StringReference_StringCache value)
          {

                long nxcppValue= 0;
                if(value!=null)
                {
                value.WrapJObjectToCpp();
                nxcppValue = value.getcppHandle();
                }
                
              native_pushAsValue(this.cppHandle,nxcppValue);

          }

          private native void native_pushAsValue(long cppHandle,long nxvalue);

          /**
           * Indexed by-value insert, with the same wrap-before-read order as the overload above.
           */
          public void pushAsValue(int index,StringReference_StringCache value)
          {

                long nxcppValue= 0;
                if(value!=null)
                {
                value.WrapJObjectToCpp();
                nxcppValue = value.getcppHandle();
                }
                
              native_pushAsValue(this.cppHandle,index,nxcppValue);

          }

          private native void native_pushAsValue(long cppHandle,int index,long nxvalue);

          /**
           * A null argument is searched for as handle 0; the position returned comes from
           * native_indexOf.
           */
          public int indexOf(StringReference_StringCache nxvalue)
          {

                long nxcppValue= 0;
                if(nxvalue!=null)
                {
                nxcppValue = nxvalue.getcppHandle();
                }
                
              return (int)native_indexOf(this.cppHandle,nxcppValue);

          }

          private native int native_indexOf(long cppHandle,long nxvalue);

          public void erase(int startIndex, int endIndex)
          {

                   native_erase(this.cppHandle,startIndex,endIndex);

          }

          private native void native_erase(long cppHandle,int startIndex, int endIndex);

          /**
           * Hands the source wrapper's handle to native_CopyFrom; a null source hands over 0.
           */
          public void CopyFrom(protobuf_array_StringReference_StringCache from)
          {

                long nxcppValue= 0;
                if(from!=null)
                {
                nxcppValue = from.getcppHandle();
                }
                
              native_CopyFrom(this.cppHandle,nxcppValue);

          }

          private native void native_CopyFrom(long cppHandle,long from);

          public void clear()
          {

                   native_clear(this.cppHandle);

          }

          private native void native_clear(long cppHandle);

          /**
           * Writes the value's handle at index without calling WrapJObjectToCpp; null is written
           * as 0.
           */
          public void replace(int index, StringReference_StringCache value)
          {

                long nxcppValue= 0;
                if(value!=null)
                {
                nxcppValue = value.getcppHandle();
                }
                
              native_replace(this.cppHandle,index,nxcppValue);

          }

          private native void native_replace(long cppHandle,int index, long nxvalue);

          /**
           * The address from native_splice is wrapped as an array of this type and converted with
           * deletecpp true, so native_delete is called on it after its elements are read by value.
           * A zero address yields null.
           */
          public StringReference_StringCache[] splice(int index, int count)
          {

                long objAddr = native_splice(this.cppHandle,index,count);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                protobuf_array_StringReference_StringCache nxvalue = new protobuf_array_StringReference_StringCache(nxd);
                return nxvalue.nxCPPObjectToJavaArray(true);

          }

          private native long native_splice(long cppHandle,int index, int count);

          /**
           * Does not touch cppHandle; the caller nxCPPObjectToJavaArray zeroes it after this call.
           */
          public void delete()
          {

              native_delete(this.cppHandle);

          }

          private native void native_delete(long cppHandle);


          /**
           * Makes getlength() slots and fills slot i with getAsValue(i); a slot stays null if its
           * address is 0. Example: length 2 fills slots 0 and 1. When deletecpp is true, the
           * native array is deleted and the handle set to 0, so later calls on this wrapper pass
           * 0.
           */
          public StringReference_StringCache[] nxCPPObjectToJavaArray(boolean deletecpp)
          {
              StringReference_StringCache[] arr= new StringReference_StringCache[getlength()];
              for(int i=0;i<getlength();i++)
              {
                arr[i] = this.getAsValue(i);
              }
              if(deletecpp)
              {
              this.delete();
              this.cppHandle = 0;
              }
              return arr;
          }

          /**
           * Appends the elements in order through the index-free pushAsValue, so null elements go
           * across as handle 0; arr itself must not be null.
           */
          public void nxJavaArrayToCPPObject(StringReference_StringCache[] arr)
          {
              for(int i=0;i<arr.length;i++)
              {
                this.pushAsValue(arr[i]);
              }
          }

          
      
}

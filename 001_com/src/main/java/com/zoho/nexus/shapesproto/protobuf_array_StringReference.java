/*
 * Wraps a native array of StringReference elements that is reached through the long cppHandle, and
 * each operation passes that handle on to a native method. Element operations come in a by-handle
 * form and a by-value form. push, replace and indexOf send an element's current handle, and at and
 * get wrap a raw address. pushAsValue calls WrapJObjectToCpp first, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the wrapper it returns. Whole-array conversion in both
 * directions, the array constructor and splice all go through the by-value pair.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Array template class wrapper for protobuf_array_StringReference
public class protobuf_array_StringReference{

          public int length;

          /**
           * Default PTR; changed only by the NXType constructor.
           */
          private NXType _nxtype = NXType.PTR;

          /**
           * Handed to every native_ method as its first argument; it is 0 after the NXType
           * constructor and after nxCPPObjectToJavaArray(true).
           */
          private long cppHandle;


          /**
           * Shares def's existing handle rather than creating a new native array; def must be
           * non-null.
           */
          public protobuf_array_StringReference(NXDatatype def)
          {
               super();
              long objPtr = 0;
                 objPtr = def.getcppHandle();

              this.cppHandle = objPtr;
          }
          /**
           * Sets the element type only and leaves cppHandle at 0 until setcppHandle is called.
           */
          public protobuf_array_StringReference(NXType type)
          {
               super();
               _nxtype = type;
          }
          /**
           * The array constructor also calls this to get an empty temporary it can fill.
           */
          public protobuf_array_StringReference()
          {
               super();
               /* Creates its object in CPP and gets CPP Handle */
               this.cppHandle = init_protobuf_array_StringReference();

          }
          /**
           * Builds the contents in a temporary wrapper through nxJavaArrayToCPPObject, then passes
           * that wrapper's handle to the one-argument init; a null defaultvalue passes 0. Example:
           * three elements mean three pushAsValue calls before init.
           */
          public protobuf_array_StringReference(StringReference[] defaultvalue)
          {
               super();
               long nxcppObj = 0;
               if(defaultvalue != null)
               {
                 protobuf_array_StringReference nxcpp = new protobuf_array_StringReference();
                 nxcpp.nxJavaArrayToCPPObject(defaultvalue);
                 nxcppObj = nxcpp.getcppHandle();
               }           
                     this.cppHandle = init_protobuf_array_StringReference(nxcppObj);
          }

          public long getcppHandle()
          {
              return this.cppHandle;
          }

          /**
           * Only reassigns the field; the native object behind the old handle is not touched.
           */
          public void setcppHandle(long objPtr)
          {
              this.cppHandle = objPtr;
          }

          private native long init_protobuf_array_StringReference();

          private native long init_protobuf_array_StringReference(long nxvalue);

          /**
           * Each call goes to native_getlength; no count is kept on the Java side.
           */
          public int getlength()
          {

              return (int)native_getlength(this.cppHandle);

          }

          private native int native_getlength(long cppHandle);


          /**
           * Returns null when native_at gives address 0, and otherwise a wrapper on that address
           * that is not populated.
           */
          public StringReference at(int index)
          {

                long objAddr = native_at(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference nxvalue = new StringReference(nxd);
                return nxvalue;

          }

          private native long native_at(long cppHandle,int index);

          /**
           * Mirrors at over native_get, returning null for address 0.
           */
          public StringReference get(int index)
          {

                long objAddr = native_get(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference nxvalue = new StringReference(nxd);
                return nxvalue;

          }

          private native long native_get(long cppHandle,int index);

          /**
           * After wrapping the address, calls NXPopulateCPPToJObject(true) on the wrapper, which
           * at and get skip; this is the accessor nxCPPObjectToJavaArray uses.
           */
          public StringReference getAsValue(int index)
          {

                long objAddr = native_getAsValue(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference nxvalue = new StringReference(nxd);
                nxvalue.NXPopulateCPPToJObject(true);
                return nxvalue;

          }

          private native long native_getAsValue(long cppHandle,int index);

          /**
           * Passes the value's handle as is; null becomes 0.
           */
          public void push(int index,StringReference value)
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
           * Overload without an index, routed to the two-argument native_push.
           */
          public void push(StringReference value)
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
           * The handle is read after WrapJObjectToCpp, so native_pushAsValue sees the element's
           * handle as it stands after that call; a null value is sent as 0.
           */
          public void pushAsValue(StringReference value)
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
           * Same wrap-then-read order as the index-free overload, with the index also passed
           * through.
           */
          public void pushAsValue(int index,StringReference value)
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
           * Null is searched for as handle 0; the returned position is native_indexOf's result.
           */
          public int indexOf(StringReference nxvalue)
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
           * Copies from another wrapper by its handle; a null source is sent as 0.
           */
          public void CopyFrom(protobuf_array_StringReference from)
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
           * Puts the value's own handle at index, with no WrapJObjectToCpp call; null is sent as
           * 0.
           */
          public void replace(int index, StringReference value)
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
           * Treats the address from native_splice as another array of this type and converts it
           * with deletecpp true, so native_delete runs on it after its elements are read out by
           * value. A zero address returns null.
           */
          public StringReference[] splice(int index, int count)
          {

                long objAddr = native_splice(this.cppHandle,index,count);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                protobuf_array_StringReference nxvalue = new protobuf_array_StringReference(nxd);
                return nxvalue.nxCPPObjectToJavaArray(true);

          }

          private native long native_splice(long cppHandle,int index, int count);

          /**
           * Does not reset cppHandle; nxCPPObjectToJavaArray does that itself after this call.
           */
          public void delete()
          {

              native_delete(this.cppHandle);

          }

          private native void native_delete(long cppHandle);


          /**
           * Allocates getlength() slots and fills each through getAsValue, which leaves a slot
           * null if its address is 0. For length 2, slots 0 and 1 are filled. When deletecpp is
           * true, the native array is deleted and cppHandle is set to 0.
           */
          public StringReference[] nxCPPObjectToJavaArray(boolean deletecpp)
          {
              StringReference[] arr= new StringReference[getlength()];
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
           * Uses the index-free pushAsValue for each element in order, so the native array grows
           * at the end by arr.length items; arr must not be null.
           */
          public void nxJavaArrayToCPPObject(StringReference[] arr)
          {
              for(int i=0;i<arr.length;i++)
              {
                this.pushAsValue(arr[i]);
              }
          }

          
      
}

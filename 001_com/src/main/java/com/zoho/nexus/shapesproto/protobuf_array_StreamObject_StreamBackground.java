/*
 * Wraps a native array of StreamObject_StreamBackground elements that sits behind the long
 * cppHandle, and each public operation passes that handle and its arguments to a matching native
 * method. Elements cross the boundary in two ways. By handle, push, replace and indexOf send an
 * element's raw handle, and at and get wrap a raw address. By value, pushAsValue first calls
 * WrapJObjectToCpp on the element, and getAsValue calls NXPopulateCPPToJObject(true) on the
 * wrapper it returns. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray turn whole arrays into
 * those by-value calls, and the array constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Array template class wrapper for protobuf_array_StreamObject_StreamBackground
public class protobuf_array_StreamObject_StreamBackground{

          public int length;

          /**
           * Starts as PTR; only the NXType constructor assigns it.
           */
          private NXType _nxtype = NXType.PTR;

          /**
           * Passed as the first argument to every native_ method; it stays 0 after the NXType
           * constructor, and nxCPPObjectToJavaArray(true) resets it to 0.
           */
          private long cppHandle;


          /**
           * Adopts the handle def already holds instead of creating a native array, so this
           * wrapper and def refer to the same native object; def must not be null.
           */
          public protobuf_array_StreamObject_StreamBackground(NXDatatype def)
          {
               super();
              long objPtr = 0;
                 objPtr = def.getcppHandle();

              this.cppHandle = objPtr;
          }
          /**
           * Records only the element type; cppHandle keeps its default of 0, so setcppHandle has
           * to supply a handle before the native-backed methods are used.
           */
          public protobuf_array_StreamObject_StreamBackground(NXType type)
          {
               super();
               _nxtype = type;
          }
          /**
           * Also used by the array constructor to get an empty temporary array it can fill.
           */
          public protobuf_array_StreamObject_StreamBackground()
          {
               super();
               /* Creates its object in CPP and gets CPP Handle */
               this.cppHandle = init_protobuf_array_StreamObject_StreamBackground();

          }
          /**
           * Fills a temporary wrapper's fresh native array with one pushAsValue per element, then
           * passes that temporary's handle to the one-argument init; a null defaultvalue sends 0
           * instead. Example: a two-element array causes two pushAsValue calls before init runs.
           */
          public protobuf_array_StreamObject_StreamBackground(StreamObject_StreamBackground[] defaultvalue)
          {
               super();
               long nxcppObj = 0;
               if(defaultvalue != null)
               {
                 protobuf_array_StreamObject_StreamBackground nxcpp = new protobuf_array_StreamObject_StreamBackground();
                 nxcpp.nxJavaArrayToCPPObject(defaultvalue);
                 nxcppObj = nxcpp.getcppHandle();
               }           
                     this.cppHandle = init_protobuf_array_StreamObject_StreamBackground(nxcppObj);
          }

          public long getcppHandle()
          {
              return this.cppHandle;
          }

          /**
           * Swaps the handle without calling any native method, so the object the old handle
           * referred to is left as it was.
           */
          public void setcppHandle(long objPtr)
          {
              this.cppHandle = objPtr;
          }

          private native long init_protobuf_array_StreamObject_StreamBackground();

          private native long init_protobuf_array_StreamObject_StreamBackground(long nxvalue);

          /**
           * Queries the native side on every call instead of reading a stored count.
           */
          public int getlength()
          {

              return (int)native_getlength(this.cppHandle);

          }

          private native int native_getlength(long cppHandle);


          /**
           * Wraps whatever address native_at returns for index, or returns null when that address
           * is 0; unlike getAsValue, it does not call NXPopulateCPPToJObject on the wrapper.
           */
          public StreamObject_StreamBackground at(int index)
          {

                long objAddr = native_at(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StreamObject_StreamBackground nxvalue = new StreamObject_StreamBackground(nxd);
                return nxvalue;

          }

          private native long native_at(long cppHandle,int index);

          /**
           * Same steps as at, but backed by native_get; an address of 0 gives null.
           */
          public StreamObject_StreamBackground get(int index)
          {

                long objAddr = native_get(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StreamObject_StreamBackground nxvalue = new StreamObject_StreamBackground(nxd);
                return nxvalue;

          }

          private native long native_get(long cppHandle,int index);

          /**
           * Wraps the address as get does, then calls NXPopulateCPPToJObject(true) on the wrapper
           * before returning it; nxCPPObjectToJavaArray uses this form for every slot.
           */
          public StreamObject_StreamBackground getAsValue(int index)
          {

                long objAddr = native_getAsValue(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StreamObject_StreamBackground nxvalue = new StreamObject_StreamBackground(nxd);
                nxvalue.NXPopulateCPPToJObject(true);
                return nxvalue;

          }

          private native long native_getAsValue(long cppHandle,int index);

          /**
           * Sends the element's own handle with no by-value conversion; a null value goes across
           * as handle 0.
           */
          public void push(int index,StreamObject_StreamBackground value)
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
           * Index-free overload that uses the two-argument native_push; null is sent as 0.
           */
          public void push(StreamObject_StreamBackground value)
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
           * WrapJObjectToCpp runs before the handle is read, so native_pushAsValue receives the
           * handle the element holds after that call; null is sent as 0.
           */
          public void pushAsValue(StreamObject_StreamBackground value)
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
           * Indexed form of the by-value push, with the same wrap-then-read order.
           */
          public void pushAsValue(int index,StreamObject_StreamBackground value)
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
           * A null argument is looked up as handle 0; the result is whatever native_indexOf
           * returns.
           */
          public int indexOf(StreamObject_StreamBackground nxvalue)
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
           * Sends the source wrapper's handle to native_CopyFrom; a null source is sent as 0.
           */
          public void CopyFrom(protobuf_array_StreamObject_StreamBackground from)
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

          public void replace(int index, StreamObject_StreamBackground value)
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
           * The code treats the address from native_splice as an array of this same type. It wraps
           * it through the NXDatatype constructor and converts it with deletecpp true, so that
           * object is passed to native_delete once its elements are copied out. An address of 0
           * gives null.
           */
          public StreamObject_StreamBackground[] splice(int index, int count)
          {

                long objAddr = native_splice(this.cppHandle,index,count);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                protobuf_array_StreamObject_StreamBackground nxvalue = new protobuf_array_StreamObject_StreamBackground(nxd);
                return nxvalue.nxCPPObjectToJavaArray(true);

          }

          private native long native_splice(long cppHandle,int index, int count);

          /**
           * Leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it itself right after this
           * call.
           */
          public void delete()
          {

              native_delete(this.cppHandle);

          }

          private native void native_delete(long cppHandle);


          /**
           * Sizes the result from getlength() and fills slot i with getAsValue(i), so any slot
           * whose native address is 0 stays null. Example: a length of 3 yields slots 0, 1 and 2.
           * With deletecpp true, the native array is deleted and cppHandle becomes 0, so later
           * calls on this wrapper pass 0.
           */
          public StreamObject_StreamBackground[] nxCPPObjectToJavaArray(boolean deletecpp)
          {
              StreamObject_StreamBackground[] arr= new StreamObject_StreamBackground[getlength()];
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
           * Appends the elements in order through the by-value pushAsValue(value) overload; arr
           * itself must not be null, while null elements are sent as handle 0.
           */
          public void nxJavaArrayToCPPObject(StreamObject_StreamBackground[] arr)
          {
              for(int i=0;i<arr.length;i++)
              {
                this.pushAsValue(arr[i]);
              }
          }

          
      
}

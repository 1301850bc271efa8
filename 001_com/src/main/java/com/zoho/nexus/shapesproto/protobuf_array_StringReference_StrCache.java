/*
 * Wraps a native array of StringReference_StrCache elements held behind the long cppHandle, with
 * every operation delegating to a native method that receives that handle. Elements move either by
 * handle or by value. push, replace and indexOf pass an element's handle directly, and at and get
 * wrap raw addresses without further work. pushAsValue calls WrapJObjectToCpp before sending the
 * handle, and getAsValue calls NXPopulateCPPToJObject(true) on the wrapper it returns.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray apply the by-value pair across a whole array,
 * and the array constructor and splice rely on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

//Array template class wrapper for protobuf_array_StringReference_StrCache
public class protobuf_array_StringReference_StrCache{

          public int length;

          /**
           * Initialised to PTR and reassigned only by the NXType constructor.
           */
          private NXType _nxtype = NXType.PTR;

          /**
           * The handle sent as the first argument of every native_ call; it holds 0 after the
           * NXType constructor and after nxCPPObjectToJavaArray(true).
           */
          private long cppHandle;


          /**
           * Takes over def's handle without creating a native array, so both objects address the
           * same native data; def must not be null.
           */
          public protobuf_array_StringReference_StrCache(NXDatatype def)
          {
               super();
              long objPtr = 0;
                 objPtr = def.getcppHandle();

              this.cppHandle = objPtr;
          }
          /**
           * Stores only the element type; the handle stays 0 until setcppHandle provides one.
           */
          public protobuf_array_StringReference_StrCache(NXType type)
          {
               super();
               _nxtype = type;
          }
          /**
           * Also creates the empty temporary that the array constructor fills.
           */
          public protobuf_array_StringReference_StrCache()
          {
               super();
               /* Creates its object in CPP and gets CPP Handle */
               this.cppHandle = init_protobuf_array_StringReference_StrCache();

          }
          /**
           * Fills a temporary native array through nxJavaArrayToCPPObject and hands its handle to
           * the one-argument init; if defaultvalue is null, 0 is handed over instead. Example: an
           * array of four elements means four pushAsValue calls on the temporary first.
           */
          public protobuf_array_StringReference_StrCache(StringReference_StrCache[] defaultvalue)
          {
               super();
               long nxcppObj = 0;
               if(defaultvalue != null)
               {
                 protobuf_array_StringReference_StrCache nxcpp = new protobuf_array_StringReference_StrCache();
                 nxcpp.nxJavaArrayToCPPObject(defaultvalue);
                 nxcppObj = nxcpp.getcppHandle();
               }           
                     this.cppHandle = init_protobuf_array_StringReference_StrCache(nxcppObj);
          }

          public long getcppHandle()
          {
              return this.cppHandle;
          }

          /**
           * Reassigns the handle without any native call, so the old native object is left alone.
           */
          public void setcppHandle(long objPtr)
          {
              this.cppHandle = objPtr;
          }

          private native long init_protobuf_array_StringReference_StrCache();

          private native long init_protobuf_array_StringReference_StrCache(long nxvalue);

          /**
           * Asks native_getlength on each call rather than keeping a count in Java.
           */
          public int getlength()
          {

              return (int)native_getlength(this.cppHandle);

          }

          private native int native_getlength(long cppHandle);


          /**
           * Gives null for address 0; otherwise wraps the address and does not populate the
           * wrapper.
           */
          public StringReference_StrCache at(int index)
          {

                long objAddr = native_at(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference_StrCache nxvalue = new StringReference_StrCache(nxd);
                return nxvalue;

          }

          private native long native_at(long cppHandle,int index);

          /**
           * Works like at but through native_get; address 0 gives null.
           */
          public StringReference_StrCache get(int index)
          {

                long objAddr = native_get(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference_StrCache nxvalue = new StringReference_StrCache(nxd);
                return nxvalue;

          }

          private native long native_get(long cppHandle,int index);

          /**
           * Wraps the address and then calls NXPopulateCPPToJObject(true) on the wrapper;
           * nxCPPObjectToJavaArray reads every slot through this method.
           */
          public StringReference_StrCache getAsValue(int index)
          {

                long objAddr = native_getAsValue(this.cppHandle,index);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                StringReference_StrCache nxvalue = new StringReference_StrCache(nxd);
                nxvalue.NXPopulateCPPToJObject(true);
                return nxvalue;

          }

          private native long native_getAsValue(long cppHandle,int index);

          /**
           * Forwards the value's handle unchanged, with null sent as 0; no WrapJObjectToCpp call
           * is made.
           */
          public void push(int index,StringReference_StrCache value)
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
           * Index-free variant that goes to the two-argument native_push.
           */
          public void push(StringReference_StrCache value)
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
           * Calls WrapJObjectToCpp before getcppHandle, so the handle sent is the one the element
           * holds after wrapping; a null value sends 0.
           */
          public void pushAsValue(StringReference_StrCache value)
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
           * Indexed variant of the by-value push, keeping the same order of wrap, then read, then
           * send.
           */
          public void pushAsValue(int index,StringReference_StrCache value)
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
           * Looks up null as handle 0 and returns native_indexOf's answer unchanged.
           */
          public int indexOf(StringReference_StrCache nxvalue)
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
           * Passes the source's handle to native_CopyFrom; null passes 0.
           */
          public void CopyFrom(protobuf_array_StringReference_StrCache from)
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
           * Stores the value's current handle at index with no WrapJObjectToCpp call; null becomes
           * 0.
           */
          public void replace(int index, StringReference_StrCache value)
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
           * Wraps the address from native_splice as an array of this same type and converts it
           * with deletecpp true, so native_delete is called on it once its elements are copied
           * into the Java array. An address of 0 gives null.
           */
          public StringReference_StrCache[] splice(int index, int count)
          {

                long objAddr = native_splice(this.cppHandle,index,count);
                if(objAddr==0) { return null; }
                NXDatatype nxd = new NXDatatype(objAddr);
          
                protobuf_array_StringReference_StrCache nxvalue = new protobuf_array_StringReference_StrCache(nxd);
                return nxvalue.nxCPPObjectToJavaArray(true);

          }

          private native long native_splice(long cppHandle,int index, int count);

          /**
           * cppHandle keeps its value here; only nxCPPObjectToJavaArray zeroes it after deleting.
           */
          public void delete()
          {

              native_delete(this.cppHandle);

          }

          private native void native_delete(long cppHandle);


          /**
           * Creates an array of getlength() entries and sets entry i from getAsValue(i), leaving
           * an entry null where the address is 0. Example: length 4 fills indices 0 to 3. With
           * deletecpp true, the native array is then deleted and cppHandle becomes 0.
           */
          public StringReference_StrCache[] nxCPPObjectToJavaArray(boolean deletecpp)
          {
              StringReference_StrCache[] arr= new StringReference_StrCache[getlength()];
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
           * Adds each element to the end in order through the by-value pushAsValue(value); a null
           * element is sent as handle 0, but arr must not be null.
           */
          public void nxJavaArrayToCPPObject(StringReference_StrCache[] arr)
          {
              for(int i=0;i<arr.length;i++)
              {
                this.pushAsValue(arr[i]);
              }
          }

          
      
}

/*
 * Wraps a native sequence of WidgetObject_WidgetType enum values behind a long handle, and each
 * public method forwards cppHandle to its private native counterpart. Values go to native as their
 * ordinal ints, and the ints that come back are turned into constants by
 * WidgetObject_WidgetType.getEnumFromOrdinal. Passing a null value to any method that calls
 * ordinal() throws NullPointerException before native is reached; CopyFrom is the one method that
 * sends 0 for a null argument. Java arrays go in through pushAsValue, one ordinal per element, and
 * come out through get, with optional deletion of the native side.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_WidgetObject_WidgetType{
        /**
         * Sent first to every native call; constructors and setcppHandle assign it, and
         * nxCPPObjectToJavaArray(true) resets it to 0.
         */
        private long cppHandle;
        /**
         * PTR unless the NXType constructor overrides it; no method in this class reads it.
         */
        private NXType	_nxtype=NXType.PTR;
        /**
         * Unused here; the element count is always obtained from getlength.
         */
        public int length;

        /**
         * Takes over the handle inside nxinstance with no init call, which is how splice wraps the
         * sequence it receives.
         */
        public protobuf_array_WidgetObject_WidgetType(NXDatatype nxinstance){
            cppHandle = nxinstance.getcppHandle(); 
        }
        /**
         * cppHandle stays 0 here, so native calls pass 0 until setcppHandle is called.
         */
        public protobuf_array_WidgetObject_WidgetType(NXType nxtype){
                _nxtype = nxtype;
        }
        public protobuf_array_WidgetObject_WidgetType(){
            this.cppHandle = init_protobuf_array_WidgetObject_WidgetType();
        }
        /**
         * Fills a temporary wrapper with the ordinals of jrepeated and gives its handle to the
         * one-argument init; a null array gives 0.
         */
        public protobuf_array_WidgetObject_WidgetType(WidgetObject_WidgetType[] jrepeated){
            long repeatedHandle = 0;
            if(jrepeated != null) {
                protobuf_array_WidgetObject_WidgetType repeated = new protobuf_array_WidgetObject_WidgetType();
                repeated.nxJavaArrayToCPPObject(jrepeated);
                repeatedHandle = repeated.getcppHandle();
            }
            this.cppHandle = init_protobuf_array_WidgetObject_WidgetType(repeatedHandle);
        }

        public long getcppHandle()
        {
            return this.cppHandle;
        }
        public void  setcppHandle(long cppHandle)
        {
            this.cppHandle = cppHandle;
        }
    
        private native long init_protobuf_array_WidgetObject_WidgetType();
        private native long init_protobuf_array_WidgetObject_WidgetType(long cobjectHandle);
        // public length member definitions 
           public int     getlength()
           {
                // Read from native on every call, so it reflects changes made through this
                // wrapper.
                return native_getlength(cppHandle );
           }

           private native int     native_getlength(long handle );   
           
        // member function definitions 
          public WidgetObject_WidgetType         at(int index) 
          { 
            // The ordinal returned by native goes straight to getEnumFromOrdinal, so at and get
            // return whatever that method yields for the int.
            return WidgetObject_WidgetType.getEnumFromOrdinal(native_at(cppHandle, index));
          }        
           private native int  native_at(long handle , int index); 
           
          public WidgetObject_WidgetType         get(int index) 
          { 
            return WidgetObject_WidgetType.getEnumFromOrdinal(native_get(cppHandle, index));
          }        
           private native int  native_get(long handle , int index); 
           
           
          public void        push(int  index, WidgetObject_WidgetType object)  
          {                             
            // Only the ordinal crosses to native, for example a constant declared third in the
            // enum is sent as 2; a null object throws NullPointerException here.
            native_push(cppHandle, index, object.ordinal());
          }   
           private native void   native_push(long handle, int  index, int eindex );        
          public void        push(WidgetObject_WidgetType object)  
          {                             
            native_push(cppHandle, object.ordinal());
          }             
           private native void   native_push(long handle,  int eindex  );                 
           
           public void        pushAsValue(WidgetObject_WidgetType object)  
           {                             
             // Sends the ordinal just as push does; enum values need no WrapJObjectToCpp step.
             native_pushAsValue(cppHandle, object.ordinal());
           }            
            private native void   native_pushAsValue(long handle, int eindex);  
            public void        pushAsValue(int index, WidgetObject_WidgetType object)  
            {                             
              native_pushAsValue(cppHandle, index,object.ordinal());
            }             
             private native void   native_pushAsValue(long handle,int index, int eindex);      
             
          public int         indexOf(WidgetObject_WidgetType object)  
          {                             
              // The ordinal is what gets searched for, even though the native parameter is named
              // index.
              return native_indexOf(cppHandle,object.ordinal());
          }             
           private native int   native_indexOf(long handle,int index  );        
           
          public void         erase(int  start, int end)  
          {                              
            // start and end are not checked on the Java side.
            native_erase(cppHandle, start, end);
          }             
           private native void   native_erase(long handle, int  start, int end  );        
           
          public void         CopyFrom(protobuf_array_WidgetObject_WidgetType object)  
          {                             
            long objectHandle = 0;
            // Unlike the element methods, a null source is sent as handle 0 instead of throwing.
            if(object != null) {
                objectHandle = object.getcppHandle();
            }
              native_CopyFrom(cppHandle, objectHandle);
          }        
        
           private native void   native_CopyFrom(long handle, long object);        
           public void         clear()  
          {                              
            native_clear(cppHandle);
          }        
           
           private native void   native_clear(long handle  );        
           public void         replace(int index, WidgetObject_WidgetType object)
           {                             
              native_replace(cppHandle,index, object.ordinal());
           }   
           
           private native void   native_replace(long handle, int index,int eindex);        
           
           public WidgetObject_WidgetType[]         splice(int start, int end)
           {                             
              // A nonzero handle is wrapped and converted with delete set to true, so only the
              // Java array survives; a 0 result returns null, not an empty array.
              long spliceObj = native_splice(cppHandle,start,end);
              if(spliceObj != 0) {
                  NXDatatype nd = new NXDatatype(spliceObj);
                  return  new protobuf_array_WidgetObject_WidgetType(nd).nxCPPObjectToJavaArray(true);                  
              } 
              return null;
           }   
           
           private native long   native_splice(long handle, int start, int end);        
     
           public void         delete()
           {                              
            native_delete(cppHandle );
          }   
           
           private native void   native_delete(long handle  );  
           
           public WidgetObject_WidgetType[] nxCPPObjectToJavaArray(boolean delete){
               // The array is sized once but the loop re-reads getlength on each pass, so the
               // native length must not change meanwhile; entries come from get because enum
               // values need no populate step.
               WidgetObject_WidgetType[] jObject = new WidgetObject_WidgetType[getlength()];
               for (int i = 0; i < this.getlength(); i++) {
                   jObject[i] = get(i);
               }
               if(delete) {
                   // Zeroing after delete means later calls on this wrapper pass 0 instead of the
                   // deleted handle.
                   this.delete();
                   cppHandle = 0;
               } 
               return jObject;
           }  
           
           public void nxJavaArrayToCPPObject(WidgetObject_WidgetType[] jArray) {
               // A null jArray or a null element throws NullPointerException, the element case
               // from ordinal() inside pushAsValue.
               for (int i = 0; i < jArray.length; i++) {
                   pushAsValue(jArray[i]);
               }
           }

}

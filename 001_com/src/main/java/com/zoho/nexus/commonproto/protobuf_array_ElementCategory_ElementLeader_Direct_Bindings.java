/*
 * Wraps a native array of ElementCategory_ElementLeader_Direct_Bindings elements behind one long
 * handle, and each public operation forwards to a private native method that takes that handle
 * first. Elements cross the boundary in two ways. By handle (at, get, push, replace, indexOf), the
 * Java wrapper only carries the element's handle. By value (getAsValue, pushAsValue), an element
 * is passed through WrapJObjectToCpp before being sent, or through NXPopulateCPPToJObject after
 * being fetched. Whole-array conversion, splice and the array constructor are built on the
 * by-value calls. A zero handle means no object both ways: null arguments go out as 0, and a 0
 * result comes back as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementLeader_Direct_Bindings {

    /**
    *  C++ object pointer
    */
    private long cppHandle;

    public protobuf_array_ElementCategory_ElementLeader_Direct_Bindings( NXDatatype nxdatatype )
    {
        // Adopts the handle already held by the given datatype; no native array is created here.
        this.cppHandle = nxdatatype.getcppHandle();
    }

    public protobuf_array_ElementCategory_ElementLeader_Direct_Bindings(NXType ntype)
    {
        // Only records the type; cppHandle stays 0, so native calls made before setcppHandle
        // receive a zero handle.
        this._nxtype = ntype;
    }

    public protobuf_array_ElementCategory_ElementLeader_Direct_Bindings( )
    {
        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_Direct_Bindings( );
    }

    /**
     * Builds the native array in two steps: a temporary array is filled by value with each
     * element, then its handle is handed to the one-argument native init. A null javaArray skips
     * the temporary and passes 0 instead.
     */
    public protobuf_array_ElementCategory_ElementLeader_Direct_Bindings( ElementCategory_ElementLeader_Direct_Bindings[] javaArray )
    {
        long arrayCppObject = 0;

        if ( javaArray != null )
        {
            protobuf_array_ElementCategory_ElementLeader_Direct_Bindings arrayObject = new protobuf_array_ElementCategory_ElementLeader_Direct_Bindings( );
            arrayObject.nxJavaArrayToCPPObject(javaArray);
            arrayCppObject = arrayObject.getcppHandle( );
        }

        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_Direct_Bindings( arrayCppObject );
    }

    public long getcppHandle( )
    {
        return this.cppHandle;
    }


    /**
     * Overwrites the handle without calling delete on whatever the previous one referred to.
     */
    public void setcppHandle( long handle )
    {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_ElementCategory_ElementLeader_Direct_Bindings( );
    private native long init_protobuf_array_ElementCategory_ElementLeader_Direct_Bindings(long arrayCppObject );

    /**
     * Defaults to PTR; only the NXType constructor assigns another value.
     */
    private  NXType _nxtype = NXType.PTR;



    public int length;

    public int getlength( )
    {
        return native_getlength( this.cppHandle );
    }

    private native int native_getlength( long cppHandle );

    /**
     * The wrapper returned holds only the element's handle and NXPopulateCPPToJObject is not
     * called, so its Java-side fields are not filled here. A 0 from native_at becomes null, and
     * out-of-range indexes are left to native_at.
     */
    public ElementCategory_ElementLeader_Direct_Bindings at( int index ) {
        long elementCppObject = native_at( this.cppHandle, index );
        if ( elementCppObject == 0 ) {
            return null;
        }

        /* Forming the Wrapper java object */
        NXDatatype nxdatatype = new NXDatatype(elementCppObject);
        return new ElementCategory_ElementLeader_Direct_Bindings(nxdatatype);
    }

    private native long native_at( long cppHandle, int index );

    public ElementCategory_ElementLeader_Direct_Bindings get( int index ) {
        long elementCppObject = native_get( this.cppHandle, index );
        if ( elementCppObject == 0 ) {
            return null;
        }

        /* Forming the Wrapper java object */
        NXDatatype nxdatatype = new NXDatatype(elementCppObject);
        return new ElementCategory_ElementLeader_Direct_Bindings(nxdatatype);
    }

    private native long native_get( long cppHandle, int index );

    /**
     * Unlike at and get, this fills the new wrapper's Java-side fields with
     * NXPopulateCPPToJObject(true) before returning it. nxCPPObjectToJavaArray relies on this for
     * every slot.
     */
    public ElementCategory_ElementLeader_Direct_Bindings getAsValue( int index )
    {
        long elementCppObject = native_getAsValue( this.cppHandle, index );
        if ( elementCppObject == 0 ) {
            return null;
        }

        NXDatatype nxdatatype = new NXDatatype(elementCppObject);
        ElementCategory_ElementLeader_Direct_Bindings elementObject = new ElementCategory_ElementLeader_Direct_Bindings(nxdatatype);
        elementObject.NXPopulateCPPToJObject(true);
        return elementObject;
    }

    private native long native_getAsValue( long cppHandle , int index );


    /**
     * A null element is sent as handle 0; the element's handle is passed as it stands, with no
     * WrapJObjectToCpp call first.
     */
    public void push( int index, ElementCategory_ElementLeader_Direct_Bindings data )
    {
        long elementCppObject = 0;
        if( data != null )
        {
            elementCppObject = data.getcppHandle( );
        }

        native_push( this.cppHandle, index, elementCppObject );
    }

    private native void native_push( long cppHandle, int index, long elementCppObject );


    public void push( ElementCategory_ElementLeader_Direct_Bindings data ) {
        long elementCppObject = 0;
        if ( data != null ) {
            elementCppObject = data.getcppHandle( );
        }

        native_push( this.cppHandle, elementCppObject );
    }

    private native void native_push( long cppHandle, long elementCppObject );

    public void pushAsValue( ElementCategory_ElementLeader_Direct_Bindings data ) {
        long elementCppObject = 0;
        if ( data != null ) {
            // WrapJObjectToCpp has to run before getcppHandle, so the handle that is read is the
            // one in place after that call.
            data.WrapJObjectToCpp();
            elementCppObject = data.getcppHandle( );
        }

        native_pushAsValue( this.cppHandle, elementCppObject );
    }

    private native void native_pushAsValue( long cppHandle , long elementCppObject);

    public void pushAsValue( int index, ElementCategory_ElementLeader_Direct_Bindings data ) {
        long elementCppObject = 0;
        if ( data != null ) {
            data.WrapJObjectToCpp();
            elementCppObject = data.getcppHandle();
        }

        native_pushAsValue( this.cppHandle, index, elementCppObject );
    }

    private native void native_pushAsValue( long cppHandle, int index, long elementCppObject );

    /**
     * Matches by handle rather than by content, so a null element searches for handle 0.
     */
    public int indexOf( ElementCategory_ElementLeader_Direct_Bindings data )
    {
        long elementcppHandle = 0;

        if (data != null)
        {
           elementcppHandle =  data.getcppHandle();
        }

        return native_indexOf(this.cppHandle,elementcppHandle);

    }
    private native int native_indexOf( long cppHandle, long elementcppHandle );

    public void erase( int index , int size )
    {
        native_erase(this.cppHandle,index,size);
    }

    private native void native_erase(  long cppHandle, int index, int size );

    /**
     * A null source is passed on as handle 0.
     */
    public void CopyFrom( protobuf_array_ElementCategory_ElementLeader_Direct_Bindings data )
    {
        long dataCppHandle = 0;

        if ( data != null )
        {
            dataCppHandle = data.getcppHandle( );
        }

        native_CopyFrom( this.cppHandle, dataCppHandle );
    }
    private native void native_CopyFrom( long thisCppObject , long dataCppObject );

    public void clear()
    {
        native_clear(this.cppHandle);
    }
    private native void native_clear( long thisCppObject );

    public void replace(int index,ElementCategory_ElementLeader_Direct_Bindings data )
    {
        long objectCppHandle =0;

        if ( data != null )
            objectCppHandle =data.getcppHandle();

        native_replace( this.cppHandle, index ,objectCppHandle );

    }

    private native void native_replace(long cppHandle,int index,long objectCppHandle);

    /**
     * native_splice returns a handle to a separate native array for the given index and size. That
     * array is wrapped and converted with dispose set to true, so the caller gets populated Java
     * elements and the intermediate native array is deleted. A 0 handle gives null rather than an
     * empty array.
     */
    public ElementCategory_ElementLeader_Direct_Bindings[] splice( int index, int size)
    {
        long cppArrayObject = native_splice(this.cppHandle,index,size);

        if (cppArrayObject == 0) {
            return null;
        }


        NXDatatype nxdatatype = new NXDatatype(cppArrayObject);
        protobuf_array_ElementCategory_ElementLeader_Direct_Bindings nxArrayObject = new protobuf_array_ElementCategory_ElementLeader_Direct_Bindings( nxdatatype );
        return  nxArrayObject.nxCPPObjectToJavaArray( true );
    }
    private native long native_splice(long cppHandle , int index, int size);

    /*
    * Deletes the Object in C++
    * */
    public void delete()
    {
        // Does not reset cppHandle. Code that keeps the wrapper after this must clear the handle
        // itself, as nxCPPObjectToJavaArray does.
        native_delete(this.cppHandle);
    }
    private native void native_delete( long cppHandle );

    public ElementCategory_ElementLeader_Direct_Bindings[] nxCPPObjectToJavaArray( boolean disposeCppObject ) {
        // The result is sized by one getlength() call, while the loop calls getlength() again on
        // each pass, which is a native call every time. For length 3, slots 0, 1 and 2 each get a
        // populated copy from getAsValue, or null where native returned 0.
        ElementCategory_ElementLeader_Direct_Bindings[] mElementCategory_ElementLeaderDirectBindings = new ElementCategory_ElementLeader_Direct_Bindings[getlength()];
        for ( int i = 0 ; i < getlength(); i++)
        {
            mElementCategory_ElementLeaderDirectBindings[i] = getAsValue(i);
        }

        if ( disposeCppObject )
        {
            // Zeroing the handle after delete makes later calls on this wrapper pass 0 instead of
            // the deleted object's address.
            delete( );
            this.cppHandle = 0;
        }

        return mElementCategory_ElementLeaderDirectBindings;
    }

    /**
     * Pushes each element by value in index order. Null elements go through as handle 0, but a
     * null javaArray throws NullPointerException when javaArray.length is read.
     */
    public  void nxJavaArrayToCPPObject(ElementCategory_ElementLeader_Direct_Bindings[] javaArray )
    {
        for ( int i = 0; i < javaArray.length; i++ )
        {
            pushAsValue( javaArray[ i ] );
        }
    }
}

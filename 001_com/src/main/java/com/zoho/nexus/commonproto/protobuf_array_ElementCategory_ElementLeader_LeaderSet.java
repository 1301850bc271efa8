/*
 * Exposes a native array of ElementCategory_ElementLeader_LeaderSet elements through a long
 * handle, with every operation handed to a private native method along with that handle. By-handle
 * operations (at, get, push, replace, indexOf) pass or wrap element handles only. By-value
 * operations (getAsValue, pushAsValue) additionally call NXPopulateCPPToJObject after fetching or
 * WrapJObjectToCpp before sending. Converting a whole Java array in either direction, splicing and
 * the array constructor all go through the by-value path. Throughout, handle 0 stands for null:
 * null inputs are sent as 0, and a 0 result is returned as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ElementCategory_ElementLeader_LeaderSet {

    /**
    *  C++ object pointer
    */
    private long cppHandle;

    public protobuf_array_ElementCategory_ElementLeader_LeaderSet( NXDatatype nxdatatype )
    {
        // Uses the datatype's existing handle; nothing is allocated on the native side here.
        this.cppHandle = nxdatatype.getcppHandle();
    }

    public protobuf_array_ElementCategory_ElementLeader_LeaderSet(NXType ntype)
    {
        // Records only the type; cppHandle remains 0, so native calls made before setcppHandle
        // receive 0.
        this._nxtype = ntype;
    }

    public protobuf_array_ElementCategory_ElementLeader_LeaderSet( )
    {
        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_LeaderSet( );
    }

    /**
     * Pushes each element by value into a temporary native array, then passes that array's handle
     * to the one-argument init. A null javaArray leads to init(0).
     */
    public protobuf_array_ElementCategory_ElementLeader_LeaderSet( ElementCategory_ElementLeader_LeaderSet[] javaArray )
    {
        long arrayCppObject = 0;

        if ( javaArray != null )
        {
            protobuf_array_ElementCategory_ElementLeader_LeaderSet arrayObject = new protobuf_array_ElementCategory_ElementLeader_LeaderSet( );
            arrayObject.nxJavaArrayToCPPObject( javaArray );
            arrayCppObject = arrayObject.getcppHandle( );
        }

        this.cppHandle = init_protobuf_array_ElementCategory_ElementLeader_LeaderSet( arrayCppObject );
    }

    public long getcppHandle( )
    {
        return this.cppHandle;
    }

    /**
     * Replaces the handle without calling delete on the previous native object.
     */
    public void setcppHandle( long handle )
    {
        this.cppHandle = handle;
    }

    private native long init_protobuf_array_ElementCategory_ElementLeader_LeaderSet( );
    private native long init_protobuf_array_ElementCategory_ElementLeader_LeaderSet(long arrayCppObject );

    /**
     * PTR by default; changed only through the NXType constructor.
     */
    private  NXType _nxtype = NXType.PTR;


    public int length;

    public int getlength( )
    {
        return native_getlength( this.cppHandle );
    }

    private native int native_getlength( long cppHandle );


    /**
     * Returns a handle-only wrapper with Java-side fields not filled, or null when native_at
     * returns 0.
     */
    public ElementCategory_ElementLeader_LeaderSet at( int index ) {
        long elementCppObject = native_at( this.cppHandle, index );
        if ( elementCppObject == 0 ) {
            return null;
        }

        /* Forming the Wrapper java object */

            NXDatatype nxdatatype = new NXDatatype(elementCppObject);
            return new ElementCategory_ElementLeader_LeaderSet(nxdatatype);
    }
    private native long native_at( long cppObject, int index );


    public ElementCategory_ElementLeader_LeaderSet get( int index ) {
        long elementCppObject = native_get( this.cppHandle, index );

        if ( elementCppObject == 0 ) {
            return null;
        }

        /* Forming the Wrapper java object */

            NXDatatype nxdatatype = new NXDatatype(elementCppObject);
            return new ElementCategory_ElementLeader_LeaderSet(nxdatatype);
    }
    private native long native_get( long cppObject, int index );



    /**
     * Fills the returned wrapper's Java-side fields through NXPopulateCPPToJObject(true), which at
     * and get skip. nxCPPObjectToJavaArray uses this for every index.
     */
    public ElementCategory_ElementLeader_LeaderSet getAsValue( int index )
    {
        long elementCppObject = native_getAsValue( this.cppHandle, index );

        if ( elementCppObject == 0 ) {
            return null;
        }

        NXDatatype nxdatatype = new NXDatatype(elementCppObject);
        ElementCategory_ElementLeader_LeaderSet elementObject = new ElementCategory_ElementLeader_LeaderSet(nxdatatype);
        elementObject.NXPopulateCPPToJObject(true);
        return elementObject;
    }
    private native long native_getAsValue( long cppObject, int index );


    /**
     * Sends the element's handle directly, or 0 for null, without calling WrapJObjectToCpp.
     */
    public void push( int index, ElementCategory_ElementLeader_LeaderSet data )
    {
        long elementCppObject = 0;
        if( data != null )
        {
            elementCppObject = data.getcppHandle( );
        }

        native_push( this.cppHandle, index, elementCppObject );
    }

    private native void native_push( long cppObject, int index, long elementCppObject );


    public void push( ElementCategory_ElementLeader_LeaderSet data ) {
        long elementCppObject = 0;
        if ( data != null ) {
            elementCppObject = data.getcppHandle( );
        }

        native_push( this.cppHandle, elementCppObject );
    }
    private native void native_push( long cppObject, long elementCppObject );

    public void pushAsValue(ElementCategory_ElementLeader_LeaderSet data)
    {
        long elementCppObject = 0;
        if ( data != null )
        {
            // WrapJObjectToCpp is called before the handle is read, so the value sent is whatever
            // handle the element holds after that call.
            data.WrapJObjectToCpp();
            elementCppObject = data.getcppHandle( );
        }
        native_pushAsValue( this.cppHandle, elementCppObject );
    }
    private native void native_pushAsValue( long cppObject, long elementCppgetcppHandle );

    public void pushAsValue(int index , ElementCategory_ElementLeader_LeaderSet data)
    {
        long elementCppObject = 0;
        if ( data != null )
        {
            data.WrapJObjectToCpp();
            elementCppObject = data.getcppHandle( );
        }
        native_pushAsValue( this.cppHandle, index, elementCppObject );
    }
    private native void native_pushAsValue( long cppObject, int index, long elementCppObject );



    /**
     * Looks up by handle; a null element is searched for as 0.
     */
    public int indexOf( ElementCategory_ElementLeader_LeaderSet data )
    {
        long elementcppHandle = 0;

        if (data != null)
        {
            elementcppHandle =  data.getcppHandle();
        }

        return native_indexOf(this.cppHandle,elementcppHandle);

    }
    private native int native_indexOf( long cppObject, long elementcppHandle );


    public void erase( int index, int size )
    {
        native_erase( this.cppHandle, index, size );
    }
    private native void native_erase( long cppObject, int index, int size );


    /**
     * A null argument is passed to native_CopyFrom as handle 0.
     */
    public void CopyFrom( protobuf_array_ElementCategory_ElementLeader_LeaderSet data )
    {
        long dataCppObject = 0;
        if ( data != null )
        {
            dataCppObject = data.getcppHandle( );
        }
        native_CopyFrom( this.cppHandle, dataCppObject );
    }
    private native void native_CopyFrom( long cppObject, long dataCppObject );


    public void clear( )
    {
        native_clear( this.cppHandle );
    }
    private native void native_clear( long cppObject );


    public void replace( int index , ElementCategory_ElementLeader_LeaderSet data )
    {
        long dataCppObject = 0;
        if ( data != null )
        {
            dataCppObject = data.getcppHandle( );
        }
        native_replace( this.cppHandle, index, dataCppObject );
    }
    private native void native_replace( long cppObject, int index, long dataCppObject );


    /**
     * Wraps the array handle from native_splice for this index and size, then converts it with
     * dispose set to true. The caller receives populated elements and the intermediate native
     * array is deleted. Handle 0 yields null.
     */
    public ElementCategory_ElementLeader_LeaderSet[] splice( int index , int size )
    {
        long cppArrayObject = native_splice( this.cppHandle, index, size );

        if ( cppArrayObject == 0 ) {
            return null;
        }

        NXDatatype nxdatatype = new NXDatatype(cppArrayObject);
        protobuf_array_ElementCategory_ElementLeader_LeaderSet nxArrayObject = new protobuf_array_ElementCategory_ElementLeader_LeaderSet( nxdatatype );
        return nxArrayObject.nxCPPObjectToJavaArray( true );
    }
    private native long native_splice( long cppObject, int index , int size );


    /*
     * Deletes the Object in C++
     * */
    public void delete()
    {
        // cppHandle is not cleared here; nxCPPObjectToJavaArray sets it to 0 after calling this.
        native_delete(this.cppHandle);
    }
    private native void native_delete( long cppHandle );


    public ElementCategory_ElementLeader_LeaderSet[] nxCPPObjectToJavaArray( boolean disposeCppObject ) {
        // Allocated with one getlength() result, while the loop asks native getlength() again on
        // each pass. Every slot is a populated copy from getAsValue, or null where the native side
        // returned 0.
        ElementCategory_ElementLeader_LeaderSet[] javaArray = new ElementCategory_ElementLeader_LeaderSet[ getlength()];
        for ( int i = 0 ; i < getlength(); i++)
        {
            javaArray[ i ] = getAsValue( i );
        }

        if ( disposeCppObject )
        {
            // Clearing the handle after delete keeps later calls on this wrapper from passing the
            // deleted object's handle.
            delete( );
            this.cppHandle = 0;
        }
        return javaArray;
    }

    /**
     * Each element is pushed by value in index order, with null elements sent as 0. Passing a null
     * javaArray throws NullPointerException at javaArray.length.
     */
    public  void nxJavaArrayToCPPObject( ElementCategory_ElementLeader_LeaderSet[] javaArray )
    {
        for ( int i = 0; i < javaArray.length; i++ )
        {
            pushAsValue( javaArray[ i ] );
        }
    }
}

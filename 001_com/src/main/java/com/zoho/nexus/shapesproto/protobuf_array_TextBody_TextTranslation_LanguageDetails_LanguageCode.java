/*
 * Holds a native array of TextBody_TextTranslation_LanguageDetails_LanguageCode enum constants
 * behind the long handle cppHandle. Constants cross the boundary as ints: outgoing calls send
 * ordinal() and incoming ints are mapped back with getEnumFromOrdinal. Because of this, element
 * arguments are never null-checked, while the CopyFrom source is. splice and the two whole-array
 * conversions move data between the native array and a Java array, as in the object-array
 * wrappers.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode{
	//data members
	@SuppressWarnings("unused")
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Handle passed to every native call; it becomes 0 after a destroying conversion and is 0 for
	 * the NXType constructor.
	 */
	private long cppHandle;
	public long getcppHandle(){ return cppHandle; }
	public void setcppHandle(long _v){ cppHandle = _v; }
	/**
	 * Reuses the handle held by _v instead of creating a native array.
	 */
	public protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(NXDatatype _v){ cppHandle = _v.getcppHandle(); }
	/**
	 * Sets only the type tag and leaves cppHandle at its default 0.
	 */
	public protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(NXType _v){ _nxtype = _v; }

	// instance creation funcions
	public protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(){ cppHandle = init_protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(); }
	private native long init_protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode();
	/**
	 * Fills a temporary array with pushAsValue, which sends each constant's ordinal, then passes
	 * its handle to init(long); a null array passes 0.
	 */
	public protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(TextBody_TextTranslation_LanguageDetails_LanguageCode _nxjoby[]){ long _njhandle_ = 0; if(_nxjoby != null){ protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode _nxjobyWObject = new protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(); _nxjobyWObject.nxJavaArrayToCPPObject(_nxjoby); _njhandle_ = _nxjobyWObject.getcppHandle();}
			cppHandle = init_protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(_njhandle_ );
	}
	private native long init_protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(long _njo);

	// Accesors funcions
	public int getlength(){ return native_getlength(cppHandle); }
	private native int native_getlength(long _njo );
	/**
	 * The native int is turned into a constant by getEnumFromOrdinal, so stored values are treated
	 * as ordinals.
	 */
	public TextBody_TextTranslation_LanguageDetails_LanguageCode at( int i ){ return TextBody_TextTranslation_LanguageDetails_LanguageCode.getEnumFromOrdinal(native_at(cppHandle , i));}
	private native int native_at(long _njo  ,int i );
	public TextBody_TextTranslation_LanguageDetails_LanguageCode get( int i ){ return TextBody_TextTranslation_LanguageDetails_LanguageCode.getEnumFromOrdinal(native_get(cppHandle , i));}
	private native int native_get(long _njo  ,int i );
	/**
	 * The constant is sent as its ordinal, which follows declaration order, so the third declared
	 * constant is sent as 2 and reordering the enum changes what is stored. A null constant throws
	 * NullPointerException before the native call.
	 */
	public void push( int i, TextBody_TextTranslation_LanguageDetails_LanguageCode _nxJoby ){ native_push(cppHandle , i , _nxJoby.ordinal());}
	private native void native_push(long _njo  ,int i , int _njv);
	public void push( TextBody_TextTranslation_LanguageDetails_LanguageCode _nxJoby ){ native_push(cppHandle , _nxJoby.ordinal());}
	private native void native_push(long _njo  ,int _njv);
	/**
	 * At the Java level this matches push; only the native method called differs, and there is no
	 * WrapJObjectToCpp step for enums.
	 */
	public void pushAsValue( TextBody_TextTranslation_LanguageDetails_LanguageCode _nxJoby ){ native_pushAsValue(cppHandle , _nxJoby.ordinal());}
	private native void native_pushAsValue(long _njo  ,int _njv);
	public void pushAsValue( int i, TextBody_TextTranslation_LanguageDetails_LanguageCode _nxJoby ){ native_pushAsValue(cppHandle , i , _nxJoby.ordinal());}
	private native void native_pushAsValue(long _njo  ,int i , int _njv);
	/**
	 * The constant is searched by ordinal, and a null argument throws NullPointerException rather
	 * than searching.
	 */
	public int indexOf( TextBody_TextTranslation_LanguageDetails_LanguageCode _nxJoby ){ return native_indexOf(cppHandle , _nxJoby.ordinal());}
	private native int native_indexOf(long _njo  ,int _njv);
	public void erase( int begin,  int count ){ native_erase(cppHandle , begin , count);}
	private native void native_erase(long _njo  ,int begin , int count);
	/**
	 * The source is the only argument here sent by handle, so a null source becomes 0 instead of
	 * throwing.
	 */
	public void CopyFrom( protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_CopyFrom(cppHandle , _njhandle_);}
	private native void native_CopyFrom(long _njo  ,long _njv);
	public void clear(){ native_clear(cppHandle);}
	private native void native_clear(long _njo);
	/**
	 * The new value is sent as its ordinal, so a null constant throws NullPointerException before
	 * anything changes.
	 */
	public void replace( int i, TextBody_TextTranslation_LanguageDetails_LanguageCode _nxJoby ){ native_replace(cppHandle , i , _nxJoby.ordinal());}
	private native void native_replace(long _njo  ,int i , int _njv);
	/**
	 * The returned handle names a separate array, which is converted and then deleted through
	 * nxCPPObjectToJavaArray(true); a 0 handle gives null.
	 */
	public TextBody_TextTranslation_LanguageDetails_LanguageCode[] splice( int begin,  int erase ){ long _njobyHandle_ = native_splice(cppHandle , begin , erase);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new protobuf_array_TextBody_TextTranslation_LanguageDetails_LanguageCode(_njOby).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long _njo  ,int begin , int erase);
	// delete fn
	public void delete(){ native_delete(cppHandle);}
	private native void native_delete(long _njo);
	// conversion functions object cpp to java
	public TextBody_TextTranslation_LanguageDetails_LanguageCode[] nxCPPObjectToJavaArray(boolean isDestroy){
		// Sized by one getlength call, with the loop bound re-reading it each pass. Slots are
		// filled with get rather than getAsValue, because each element is just an ordinal mapped
		// through getEnumFromOrdinal.
		TextBody_TextTranslation_LanguageDetails_LanguageCode _data[] = new TextBody_TextTranslation_LanguageDetails_LanguageCode[this.getlength()];
		for (int i = 0; i < this.getlength(); i++)
			_data[i] = (TextBody_TextTranslation_LanguageDetails_LanguageCode)this.get(i);
		// Deletion waits until every get call has run on the live handle, and cppHandle is then
		// zeroed because delete leaves it set.
		if(isDestroy) {
			this.delete();
			this.setcppHandle(0);
		}
		return _data;
	}
	// conversion functions object java to cpp
	public void nxJavaArrayToCPPObject(TextBody_TextTranslation_LanguageDetails_LanguageCode[] _data){
		// Both a null _data and a null entry throw NullPointerException, the entry through
		// ordinal() in pushAsValue.
		for (int i = 0; i < _data.length; i++)
			this.pushAsValue( _data[i]);
	}
}

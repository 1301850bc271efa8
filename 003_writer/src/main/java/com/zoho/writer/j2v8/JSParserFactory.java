/*
 * Pool factory that builds each parser by loading the engine script, and releases the parser's V8
 * lock whenever the pool takes it back or discards it.
 */
package com.zoho.writer.j2v8;

import org.apache.commons.pool2.BasePooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;

public class JSParserFactory extends BasePooledObjectFactory<JSParser>
{
	   @Override
	    public JSParser create() throws Exception
	    {
		   return new WriterParser();
	    }

	    @Override
	    public PooledObject<JSParser> wrap(JSParser release) 
	    {
	        return new DefaultPooledObject<>(release);
	    }

	   
	    @Override
	    public void passivateObject(PooledObject<JSParser> p) throws Exception
	    {
	       // Called by the pool on each return, this releases the locker taken in getRuntime so
	       // the next borrowing thread can lock the runtime.
	       p.getObject().releaseRuntime();

	    }
	
	    @Override
	    public boolean validateObject(PooledObject<JSParser> p)
	    {
	         return p.getObject().isValid();
	    }
	     
	    @Override
	    public void destroyObject(PooledObject<JSParser> p) throws Exception {
	    	  p.getObject().releaseRuntime();
	    }
	    
	   
}

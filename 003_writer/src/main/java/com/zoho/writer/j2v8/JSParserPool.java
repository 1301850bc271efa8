/*
 * Commons-pool object pool of parsers that adds only constructors, taking a factory and,
 * optionally, a config with limits such as maximum idle and total.
 */
package com.zoho.writer.j2v8;

import org.apache.commons.pool2.PooledObjectFactory;
import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

public class JSParserPool extends GenericObjectPool<JSParser>
{
	public JSParserPool(PooledObjectFactory<JSParser> factory) {
		super(factory);
	}

	public JSParserPool(PooledObjectFactory<JSParser> factory, GenericObjectPoolConfig config)
	{
		super(factory, config);
	}
}

/*
 * Contract for a pooled JavaScript engine holder: lock and hand out a V8 runtime, release that
 * lock, and report whether it is still usable.
 */
package com.zoho.writer.j2v8;

import com.eclipsesource.v8.NodeJS;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;

public interface JSParser  {
      V8 getRuntime() throws Exception;
      NodeJS getNodeJS() throws Exception;
      V8Object getParser() throws Exception;
      void releaseRuntime() throws Exception;
      boolean isValid();
      void reset();
}

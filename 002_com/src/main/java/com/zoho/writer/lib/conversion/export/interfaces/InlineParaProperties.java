/*
 * Extends paragraph properties with access to a run, a post-processing step and a redeclared
 * setBidi.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

public interface InlineParaProperties extends IParaProperties{
    
    
    public IRunProperties getRun() throws Exception;
    
    public void paraPostProcessing() throws Exception;
    
    @Override
    public void setBidi(boolean isBiDiFont) throws Exception;
    
}

package com.zoho.writer.lib.interfaces.instrumentation;

/**
 * API class for WriterInstrumentationStats.
 */
public interface WriterInstrumentStatsApi
{
    /**
     * Method increments the stat of given key.
     *
     * @param key  Key of the stat to be incremented.
     * @param incr Value to be added to the current stat value.
     */
    void increment(String key, long incr) throws Exception;
}

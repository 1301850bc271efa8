/*
 * Holds a process exit status and its captured log, both set only in the constructor, as built by
 * CommandExecutor; a static table turns known exit statuses into readable messages.
 */
package com.zoho.writer.lib.util;

import java.util.HashMap;
import java.util.Map;

public class CommandResult {

    private int exitStatus = -1;
    private String executionLog = "";
    /**
     * Filled once by the static block and only read afterwards; 101 to 111 are labelled as
     * Puppeteer-Writer outcomes, and 124 to 137 as process outcomes, including the 124 that
     * CommandExecutor sets on timeout.
     */
    private static Map<Integer, String> headlessChromeErrorStatus = new HashMap<>();
    
    static {
        headlessChromeErrorStatus.put(0,"Puppeteer: Process Success Exit.");
        headlessChromeErrorStatus.put(1,"Puppeteer: Process Failure Exit.");

        headlessChromeErrorStatus.put(101,"Puppeteer-Writer: Document Pagination Timeout.");
        headlessChromeErrorStatus.put(102,"Puppeteer-Writer: External URL Load Timeout.");
        headlessChromeErrorStatus.put(103,"Puppeteer-Writer: Proxy Auth failed.");
        headlessChromeErrorStatus.put(104,"Puppeteer-Writer: Content Limit Exceeded.");
        headlessChromeErrorStatus.put(111,"Puppeteer-Writer: Total Cell Content Exceed Limit.");

        headlessChromeErrorStatus.put(124, "Process: Job Timedout.");
        headlessChromeErrorStatus.put(125, "Process: Internal Error.");
        headlessChromeErrorStatus.put(126, "Process: Error executing job.");
        headlessChromeErrorStatus.put(127, "Process: Couldn't find job to execute.");
        
        headlessChromeErrorStatus.put(137, "Process: Issues kill signal");
    }

    public CommandResult(int exitStatus, String executionLog){
        this.exitStatus = exitStatus;
        this.executionLog = executionLog;
    }

    public int getExitStatus(){
        return exitStatus;
    }

    public String getExecutionLog(){
        return executionLog;
    }

    /**
     * A status of -1 yields an empty string, and any status missing from the table yields null, so
     * callers can get either value for an unknown status.
     */
    public String getHeadlessChromeError(){
        String error = "";
        if( exitStatus != -1 ) error = headlessChromeErrorStatus.get(exitStatus);
        return error;
    }

}

/*
 * Runs an external command with stderr merged into stdout, collects its output under a time limit,
 * and reports an exit status together with the captured text. executeCommand starts the process
 * and hands it to readProcessOutAndErrorStream. That method wraps readContentsFromStream, which
 * polls the output stream in 16384-byte reads until the process exits or the deadline passes. If
 * the process is still alive afterwards, it is destroyed, first gently and then forcibly, and the
 * status becomes 124; otherwise the real exit value is used. Exceptions are logged rather than
 * thrown, so the status stays -1 when one occurs before a status is set.
 */
package com.zoho.writer.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CommandExecutor {

    private static Logger logger = Logger.getLogger(CommandExecutor.class.getName());
    /**
     * Status reported when the process outlived the timeout; CommandResult maps 124 to a
     * job-timeout message.
     */
    private static final int PROCESS_TIMEOUT_EXCEEDED = 124;
    
    /**
     * Polls with available() instead of blocking on read, so the deadline is checked between
     * reads; while the process is alive and nothing is buffered, it sleeps 10 ms. Example: a
     * timeout of 30 with SECONDS gives a deadline 30,000,000,000 ns after the start. Any exception
     * stops reading and returns what was collected so far.
     */
    private static String readContentsFromStream(InputStream inputStream, int timeout, TimeUnit timeUnit, Process process) {
        StringBuilder content = new StringBuilder();
        ByteArrayOutputStream rawContent = new ByteArrayOutputStream();
        try {
            long remainingNanos = timeUnit.toNanos(timeout);
            long deadline = System.nanoTime() + remainingNanos;
            logger.log(Level.INFO, " In readContentsFromStream, remainingNanos : {0} deadline : {1}", new Object[]{remainingNanos, deadline});
            
            int bytesAvailable = 0;

            while (( (deadline-System.nanoTime()) > 0) ) {
                bytesAvailable = inputStream.available();

                if(bytesAvailable > 0) {
                    readBytes( inputStream, rawContent);
                } else {
                    if (process.isAlive()){
                        Thread.sleep(10);
                    } else {
                        logger.log(Level.INFO, " In readContentsFromStream, process is not alive {0} remaining time : {1}", new Object[]{process.isAlive(), (deadline-System.nanoTime())});
                        break;
                    }
                }
            }
            
            // After the loop ends, takes one more chunk that may still be buffered after the
            // process exited, so trailing output is kept; this picks up at most 16384 bytes.
            if(inputStream.available() > 0){
                readBytes( inputStream, rawContent);
            }

        } catch (Exception e) {
            logger.log(Level.WARNING, " Exception in reading stream ", e);
        }
        
        // Bytes are decoded once at the end with the platform default charset, so multi-byte
        // characters split across separate reads are decoded whole.
        content.append(rawContent.toString());
        return content.toString();
    }
    
    /**
     * Reads a single chunk of up to 16384 bytes and appends it; end of stream (-1) adds nothing.
     * Errors are logged and swallowed, so the polling loop keeps going.
     */
    private static void readBytes( InputStream inputStream, ByteArrayOutputStream rawContent ) {
        try {
            byte[] data = new byte[16384];
            int nRead = inputStream.read(data, 0, data.length);
            if (nRead != -1) {
                rawContent.write(data, 0, nRead);
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, " Exception in reading stream ", e);
        }
    }

    private static void writeBytes( InputStream inputStream, StringBuilder content ) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            byte[] data = new byte[16384];
            int nRead = inputStream.read(data, 0, data.length);
                
            if (nRead != -1) {
                buffer.write(data, 0, nRead);
                String outStr = String.valueOf(buffer);
                content.append(outStr);
                buffer.reset();
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, " Exception in reading stream ", e);
        } finally {
            try {
                if( buffer != null ) buffer.close();
            } catch (Exception ex) {
                logger.log(Level.WARNING, " Exception in closing stream ", ex);
            }
        }
    }

    /**
     * Only the standard output stream is read, because executeCommand merges stderr into it. The
     * stream is closed here in every case, and the text is prefixed with "Output:" and a newline.
     */
    private static String readProcessOutAndErrorStream(Process process, int timeout, TimeUnit timeUnit) {
        StringBuilder processResult = new StringBuilder();
        InputStream processInputStream = null;

        try {
            processInputStream = process.getInputStream();
            processResult.append("Output:\n").append(readContentsFromStream(processInputStream, timeout, timeUnit, process));
        
        } catch (Exception e) {
            logger.log(Level.WARNING, " Exception in reading stream ", e);
        } finally {
            try {
                if( processInputStream != null ) processInputStream.close();
            } catch (Exception ex) {
                logger.log(Level.WARNING, " Exception in closing stream ", ex);
            }
        }

        return processResult.toString();
    }

    /**
     * Convenience form that drops the log and returns only the status: the process exit value, 124
     * on timeout, or -1 when an exception occurs before a status is set.
     */
    public static int execute(String[] command, int timeout) {
        CommandResult result = executeCommand(command, timeout);
        return result.getExitStatus();
    }

    public static CommandResult executeCommand(String[] command, int timeout) {
        int processExitStatus = -1;
        String processResult = "";
        
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            // Merging stderr into stdout lets one stream carry both outputs, so a single polling
            // reader captures everything the command prints.
            builder.redirectErrorStream(true);
            Process process = builder.start();
            
            if( process != null ){
                // The timeout is taken as seconds here; this call returns either when the process
                // ends or when the deadline passes.
                processResult = CommandExecutor.readProcessOutAndErrorStream(process, timeout, TimeUnit.SECONDS);
                // Still alive at this point means the deadline ended the read; destroy gets a
                // 10-second grace wait, and only then is destroyForcibly used, which waits without
                // limit.
                if (process.isAlive()) {
                    logger.log(Level.INFO, " Harmless: CommandExecution process is alive after given timeout. Going to kill the process manually.");
                    process.destroy();
                    process.waitFor(10, TimeUnit.SECONDS);
                    logger.log(Level.INFO, " Harmless: CommandExecution process is destroyed. Is process alive now: {0}", new Object[]{process.isAlive()});
                    
                    if( process.isAlive() ){
                        process.destroyForcibly().waitFor();
                        logger.log(Level.INFO, " Emergency: CommandExecution process destroyed forcibly. Is process alive now: {0}", new Object[]{process.isAlive()});
                    }

                    processExitStatus = PROCESS_TIMEOUT_EXCEEDED;
                } else {
                    // exitValue is read only after isAlive returned false, since it throws for a
                    // process that is still running.
                    processExitStatus = process.exitValue();
                }
                logger.log(Level.INFO, " CommandExecutionResult:\\n {0}", new Object[]{processResult});
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, " EXCEPTION IN ProcessBuilder ", e);
        }

        return new CommandResult(processExitStatus, processResult);
    }
}

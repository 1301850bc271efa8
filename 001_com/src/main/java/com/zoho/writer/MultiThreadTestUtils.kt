package com.zoho.writer

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

object MultiThreadTestUtils {
    /**
     * Runs the given runnable in multiple threads using a fixed thread pool executor.
     *
     * @param numberOfFixedThreadPools The number of threads in the fixed thread pool.
     * @param numberOfTimes The number of times the runnable should be submitted to be run in separate threads.
     * @param timeoutInMinutes The maximum time to wait for the execution to finish in minutes.
     * @param runnable The runnable to be executed in multiple threads.
     */
    fun runInMultiThread(numberOfFixedThreadPools: Int = 4, numberOfTimes: Int = 100, timeoutInMinutes: Int = 15, runnable: Runnable) {
        val executorService = Executors.newFixedThreadPool(numberOfFixedThreadPools)

        (0..<numberOfTimes).forEach { it ->
            try {
                // An exception thrown by the runnable is kept in the returned Future, which is
                // dropped here, so it is never printed.
                executorService.submit(runnable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        executorService.shutdown()

        try {
            // A false result means the timeout passed. Tasks still running keep going and this
            // method returns anyway.
            if (!executorService.awaitTermination(timeoutInMinutes.toLong(), TimeUnit.MINUTES)) {
                // Timeout
            }
        } catch (ex: Exception) {
            println(ex)
        }
    }

    /**
     * Runs the given method in multiple threads using a fixed thread pool executor.
     *
     * @param numberOfFixedThreadPools The number of threads in the fixed thread pool.
     * @param numberOfTimes The number of times the runnable should be submitted to be run in separate threads.
     * @param timeoutInMinutes The maximum time to wait for the execution to finish in minutes.
     * @param method The method to be executed in multiple threads.
     */
    fun runInMultiThread(numberOfFixedThreadPools: Int = 4, numberOfTimes: Int = 100, timeoutInMinutes: Int = 15, method: () -> Unit) {
        // Wraps the lambda so both overloads share one submission and shutdown path.
        runInMultiThread(numberOfFixedThreadPools, numberOfTimes, timeoutInMinutes, Runnable { method() })
    }

    /**
     * Runs the given `Callable<T>` in multiple threads using a fixed thread pool executor,
     * and retrieves the results from each thread.
     *
     * @param numberOfFixedThreadPools The number of threads to be used in the fixed thread pool.
     * @param numberOfTimes The number of times the `Callable<T>` should be submitted to be run in separate threads.
     * @param timeoutInMinutes The maximum time to wait for all threads to complete in minutes.
     * @param callable The task to be executed in multiple threads.
     * @return A list containing the results of each execution.
     */
    fun <T> runInMultiThreadWithResult(numberOfFixedThreadPools: Int = 4, numberOfTimes: Int = 100, timeoutInMinutes: Int = 15, callable: Callable<T>): List<T?> {
        val executorService = Executors.newFixedThreadPool(numberOfFixedThreadPools)
        val futures = mutableListOf<Future<T>>()

        (0..<numberOfTimes).forEach { it ->
            try {
                val future = executorService.submit(callable)
                futures.add(future)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        executorService.shutdown()
        // The timeout result is ignored. After a timeout, future.get() below blocks until each
        // unfinished task ends.
        executorService.awaitTermination(timeoutInMinutes.toLong(), TimeUnit.MINUTES)

        // Results keep submission order. A task that throws yields null, just like a callable that
        // returns null.
        return futures.map {future ->
            try {
                future.get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Runs the given `Callable<T>` in multiple threads using a fixed thread pool executor, and collects results
     * batch by batch. The method collects results after every batch and retrieves a sample result.
     *
     * @param numberOfFixedThreadPools The number of threads to be used in the fixed thread pool.
     * @param numberOfTimes The number of times the `Callable<T>` should be submitted to be run in separate threads.
     * @param timeoutInMinutes The maximum time to wait for all threads to complete in minutes.
     * @param batchSize The number of tasks to process in each batch.
     * @param callable The task to be executed in multiple threads.
     * @return A sample result from the execution (first non-null result retrieved).
     */
    fun <T> runInMultiThreadWithSampleResult(
        numberOfFixedThreadPools: Int = 4,
        numberOfTimes: Int = 100,
        timeoutInMinutes: Int = 15,
        batchSize: Int = 50,
        callable: Callable<T>
    ): T? {
        val executorService = Executors.newFixedThreadPool(numberOfFixedThreadPools)
        var sampleResult: T? = null
        val totalTasks = numberOfTimes
        var completedTasks = 0

        // batchSize must be positive. Otherwise currentBatchSize is 0, completedTasks never grows,
        // and the loop never ends.
        while (completedTasks < totalTasks) {
            // For example, numberOfTimes 120 with batchSize 50 runs batches of 50, 50 and 20.
            val currentBatchSize = minOf(batchSize, totalTasks - completedTasks)
            val batchFutures = mutableListOf<Future<T>>()

            // Submit current batch of tasks
            repeat(currentBatchSize) {
                try {
                    val future = executorService.submit(callable)
                    batchFutures.add(future)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Collect results for this batch
            batchFutures.forEach { future ->
                try {
                    // get() blocks with no timeout, so each batch finishes before the next is
                    // submitted. The final await then has almost nothing left to bound.
                    val result = future.get()
                    // Keeps the first non-null result in submission order. A null result leaves
                    // the slot open for later tasks.
                    if (sampleResult == null) {
                        sampleResult = result
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Counts submissions, not successes, so failed submits still move the loop toward its
            // end.
            completedTasks += currentBatchSize

            // Clear batch futures to free memory
            batchFutures.clear()
        }
        executorService.shutdown()
        executorService.awaitTermination(timeoutInMinutes.toLong(), TimeUnit.MINUTES)

        return sampleResult
    }
}

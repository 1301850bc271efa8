/*
 * Runs callbacks after a delay on one shared coroutine scope. Each pending job is kept in a
 * lock-guarded map under an unused random id, which clearTimeout uses to cancel it, and a finished
 * job removes its own entry.
 */
package unnamed

import com.zoho.writer.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Async {
    val scope = CoroutineScope(Dispatchers.Unconfined + SupervisorJob())

    fun setTimeout(handler: () -> Unit, timeout: Long = 0, vararg args: Any): Int {
        val job: Job
        val id: Int
        synchronized(jobs) {
            var candidate = Utils.getRandomNumber(5)
            while (jobs.containsKey(candidate)) candidate = Utils.getRandomNumber(5)
            id = candidate
            // Lazy start keeps the job from running, possibly at once on this thread under the
            // lock, before its id is stored in the map.
            job = scope.launch(start = CoroutineStart.LAZY) {
                delay(timeout)
                handler()
                synchronized(jobs) { jobs.remove(id) }
            }
            jobs[id] = job
        }
        job.start()
        return id
    }

    private val jobs = mutableMapOf<Int, Job>()
    fun clearTimeout(id: Int) {
        synchronized(jobs) {
            jobs[id]?.cancel()
            jobs.remove(id)
        }
    }
}

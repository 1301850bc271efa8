package unnamed

import com.zoho.writer.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Async {
    /**
     * SupervisorJob keeps one failing handler from cancelling every other pending timeout.
     */
    val scope = CoroutineScope(Dispatchers.Unconfined + SupervisorJob())

    fun setTimeout(handler: () -> Unit, timeout: Long = 0, vararg args: Any): Int {
        val id = Utils.getRandomNumber(5)
        jobs[id] = scope.launch {
            delay(timeout)
            handler()
            jobs.remove(id)
        }
        return id
    }

    private val jobs = mutableMapOf<Int, Job>()
    /**
     * Cancelling during the delay skips the handler; unknown ids do nothing.
     */
    fun clearTimeout(id: Int) {
        jobs[id]?.cancel()
        jobs.remove(id)
    }
}

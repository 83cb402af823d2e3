// Stands in for the Task completion listener of Task.await(): resumes the coroutine with the task's outcome.
package x1

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class h<T>(private val continuation: CancellableContinuation<T>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        when {
            exception != null -> continuation.resumeWithException(exception)
            task.isCanceled -> continuation.cancel()
            else -> continuation.resume(task.result)
        }
    }
}

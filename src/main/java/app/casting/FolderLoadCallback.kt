/*
 * Adapts two-argument callbacks. Cases 0 and 1 receive folder names and folder details and send
 * the details to FolderDedupeTask on the main thread. Any other case is a fold step that counts
 * context elements and checks each one against the collecting context of a ScopeChildJob owner.
 * The owner's type therefore depends on caseIndex: PhotoAlbumFragment for 0 and 1, ScopeChildJob
 * otherwise.
 */
package app.casting

import android.os.Handler
import android.os.Looper
import app.collections.BaseTask
import core.EmptyResult
import coroutinecontext.ContextElement
import coroutines.BaseJob
import coroutines.CoroutineJob
import coroutines.JobKeyHolder
import coroutines.ParentHandle
import flows.ScopeChildJob
import app.functions.BinaryFunction
import scoped.ScopedCoroutine
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.imageFolder

class FolderLoadCallback(
    val owner: Any,
    val caseIndex: Int
) : BaseTask(2), BinaryFunction<Any?, Any?, Any?> {

    /**
     * Only folderDetails is passed on. Case 0 posts to a main-looper Handler, while the other case
     * uses runOnUiThread on the fragment's context, which must therefore be a PhotoGallery.
     */
    fun onFoldersLoaded(foldersName: ArrayList<String>, folderDetails: ArrayList<imageFolder>) {
        when (caseIndex) {
            0 -> {
                Handler(Looper.getMainLooper()).post(
                    FolderDedupeTask(folderDetails, owner as PhotoAlbumFragment, 0)
                )
            }
            else -> {
                val fragment = owner as PhotoAlbumFragment
                (fragment.context as PhotoGallery).runOnUiThread(FolderDedupeTask(folderDetails, fragment, 1))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Cases 0 and 1 return EmptyResult. An argument that is not an ArrayList throws
        // ClassCastException at the casts.
        return when (caseIndex) {
            0 -> {
                val foldersName = arg1 as ArrayList<String>
                val folderDetails = arg2 as ArrayList<imageFolder>
                onFoldersLoaded(foldersName, folderDetails)
                EmptyResult
            }
            1 -> {
                val foldersName = arg1 as ArrayList<String>
                val folderDetails = arg2 as ArrayList<imageFolder>
                onFoldersLoaded(foldersName, folderDetails)
                EmptyResult
            }
            else -> {
                // Counts context elements and checks that emissions come from the collecting job
                val count = (arg1 as Number).toInt()
                val element = arg2 as ContextElement
                val key = element.key
                // Looks up the collecting context's element under the same key, which may be null.
                val outerChildJobOrNull = (owner as ScopeChildJob).collectContext.get(key)
                if (key === JobKeyHolder.key) {
                    val parent = outerChildJobOrNull as CoroutineJob?
                    var probe: CoroutineJob? = element as CoroutineJob
                    // Walk up through scoped coroutines until the expected job is reached
                    while (true) {
                        if (probe == null) {
                            probe = null
                            break
                        }
                        // The walk stops at the expected job, at the first job that is not a
                        // ScopedCoroutine, or at the top when a job has no parent handle.
                        if (probe === parent) break
                        if (probe !is ScopedCoroutine) break
                        val jobSupport = probe as BaseJob
                        val childJob = BaseJob.parentHandleUpdater.get(jobSupport) as ParentHandle?
                        probe = if (childJob != null) childJob.parent else null
                    }
                    // Throws IllegalStateException when the walk ended anywhere but the collecting
                    // job. A null parent passes only if the walk reached null.
                    check(probe === parent) {
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $probe, expected child of $parent.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // A job element counts only when the collecting context has a job. With count
                    // 2 and a parent the step yields 3; without one it stays 2.
                    if (parent != null) {
                        count + 1
                    } else {
                        count
                    }
                } else {
                    // Other elements must be the identical instance found in the collecting
                    // context. Any mismatch yields Int.MIN_VALUE instead of a count.
                    if (element !== outerChildJobOrNull) Int.MIN_VALUE else count + 1
                }
            }
        }
    }
}

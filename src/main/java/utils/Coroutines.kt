/*
 * Launches work on the main dispatcher in a new scope that no owner holds, and returns its Job.
 */
package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Coroutines {
    fun main(work: suspend () -> Unit) = CoroutineScope(Dispatchers.Main).launch { work() }
}

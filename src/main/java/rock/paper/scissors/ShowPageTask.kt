/*
 * Shows one page by putting its title in the owner's text view, then giving its items to the list
 * adapter.
 */
package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowPageTask(private val owner: PageView,private val adapter: PageAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        owner.textView.text = adapter.content.title
        val listAdapter = adapter.adapter
        val items = adapter.content.items
        // Only the item submission is moved to the main dispatcher; the title above is set on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            listAdapter.submitItems(items)
        }
    }


}

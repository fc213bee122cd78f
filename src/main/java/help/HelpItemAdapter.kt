/*
 * Fills a RecyclerView with one platform simple_list_item_1 row per HelpItem, showing the item's
 * title.
 */
package help

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows each help item's title in a list row. */
class HelpItemAdapter(val context: Context, val items: Array<HelpItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    /**
     * The cast holds because the root of simple_list_item_1 is a TextView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder.itemView as TextView).setText(items[position].title)

    override fun getItemCount() = items.size
}

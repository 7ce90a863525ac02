/*
 * Builds a vertical list in code and fills it from the manager's contentList. This screen is
 * passed to the adapter both as context and as its drag listener.
 */
package it.obvara.tgcom.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.obvara.tgcom.manager.ReadLaterManager
import it.obvara.tgcom.ui.adapter.readlater.ReadLaterAdapter
import it.obvara.tgcom.ui.adapter.readlater.swipe.DragListener
import it.obvara.tgcom.ui.model.bigdata.ReadLaterEvent

// The read-later list kept by ReadLaterManager.
class ReadLaterActivity : BaseActivity(), DragListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        setContentView(recyclerView)
        // The manager's list is handed to the adapter once, at creation.
        recyclerView.adapter = ReadLaterAdapter(this, ReadLaterManager.getInstance().contentList, this)
    }

    override fun onStartDrag(id: Int, event: ReadLaterEvent) {
    }
}

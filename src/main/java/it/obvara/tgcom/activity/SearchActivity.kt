/*
 * Shows search results in a vertical list. page is the only state tying requests to results:
 * onDataReady replaces the list when page is 1 and appends otherwise.
 */
package it.obvara.tgcom.activity

import android.app.SearchManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.obvara.tgcom.ui.model.SearchResultRecord
import it.obvara.tgcom.service.search.SearchService
import it.obvara.tgcom.service.search.SearchServiceListener
import it.obvara.tgcom.ui.adapter.SearchAdapter

// Search results of the query the intent carries, one page at a time; the adapter asks for the
// next page when the list reaches its end.
class SearchActivity : BaseActivity(), SearchServiceListener {

    private lateinit var adapter: SearchAdapter
    private var query: String = ""
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recyclerView = RecyclerView(this)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        setContentView(recyclerView)
        adapter = SearchAdapter(this, recyclerView, layoutManager)
        recyclerView.adapter = adapter
        // A missing query becomes an empty string and is still searched.
        query = intent.getStringExtra(SearchManager.QUERY) ?: ""
        SearchService(this).execute(query, page)
    }

    fun performNextPageSearch() {
        // page grows before the request goes out. For example, a second call sets page to 3, so
        // the results that arrive for it are appended.
        page++
        SearchService(this).execute(query, page)
    }

    override fun onDataReady(result: List<SearchResultRecord>) {
        if (page == 1) adapter.setResultRecordList(result) else adapter.addResultRecordList(result)
    }

    override fun onDataError(errorCode: Int) {
    }
}

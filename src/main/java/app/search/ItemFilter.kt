/*
 * Filters the rows or items behind one of several adapters against a typed query, picking the
 * behavior by the integer kind fixed when the filter is built. Android's Filter runs
 * performFiltering on a worker thread and passes its FilterResults to publishResults on the UI
 * thread, so matching happens there and the adapter is only touched in publishResults. Kind 0 gets
 * a Cursor through the o3_2 source and swaps it in. Every other kind copies the matching entries
 * of the adapter's full list into a new list, stores it as the adapter's displayed list and calls
 * notifyDataSetChanged.
 */
package app.search

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Filter

import androidx.recyclerview.widget.RecyclerView

import app.adapters.FolderAdapter
import app.adapters.TrackListAdapter
import app.cast.control.FolderPictureAdapter

import java.util.ArrayList
import java.util.Locale

import k.o3_2

import od.h_2

import app.search.b_2
import app.search.c_2

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.imageFolder
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer

/**
 * The primary constructor is private, so kind comes only from the two secondary constructors; each
 * when branch casts source to the class its kind expects, so a mismatched kind and source throws
 * ClassCastException on first use.
 */
class ItemFilter private constructor(val kind: Int, val source: Any) : Filter() {

    /**
     * A c_2 source always gets kind 0, the cursor branch.
     */
    constructor(source: c_2) : this(0, source)
    /**
     * The caller picks kind: 1 pairs with TrackListAdapter, 2 or 3 with FolderAdapter, 4 and every
     * value not matched above with FolderPictureAdapter.
     */
    constructor(source: RecyclerView.Adapter<*>, kind: Int) : this(kind, source)

    /**
     * Only kind 0 turns a result into text through the source; the other kinds keep the Filter
     * default.
     */
    override fun convertResultToString(o: Any?): CharSequence {
        return when (kind) {
            0 -> {
                val cur = o as Cursor
                (source as o3_2).c(cur)
            }
            else -> super.convertResultToString(o)
        }
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        when (kind) {
            0 -> {
                val adapter = source as o3_2
                // For kind 0 a null constraint becomes an empty query.
                val query = constraint?.toString() ?: ""

                val cursor = run {
                    // If either visibility check fails, no query is made and the results come out
                    // empty.
                    val viewVisible = adapter.l.visibility == View.VISIBLE && adapter.l.windowVisibility == View.VISIBLE
                    if (!viewVisible) return@run null

                    try {
                        // A null from adapter.g also leads to empty results.
                        val cursor = adapter.g(adapter.m, query) ?: return@run null
                        // We trigger the read
                        cursor.count
                        cursor
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        null
                    }
                }

                val results = FilterResults()
                // The count is the cursor's row count, so a cursor with 12 rows gives a count of
                // 12.
                if (cursor != null) {
                    results.count = cursor.count
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }
                return results
            }
            1 -> {
                val query2 = constraint.toString()
                val filteredList = ArrayList<Track>()
                // An empty query copies the whole list, so clearing the search brings back every
                // track.
                if (query2.isEmpty()) {
                    filteredList.addAll((source as TrackListAdapter).tracks)
                } else {
                    for (track in (source as TrackListAdapter).tracks) {
                        // Each field is lowercased with the default locale and the query with
                        // Locale.ROOT, and both go to h_2.g0 with false; a null title or artist
                        // fails through the == true check, and a track is kept if either field
                        // passes.
                        if (track.title?.lowercase(Locale.getDefault())?.let { h_2.g0(it, query2.lowercase(Locale.ROOT), false) } == true ||
                            track.artist?.lowercase(Locale.getDefault())?.let { h_2.g0(it, query2.lowercase(Locale.ROOT), false) } == true) {
                            filteredList.add(track)
                        }
                    }
                }
                // Only values is set here; count keeps its default.
                val results = FilterResults()
                results.values = filteredList
                return results
            }
            2 -> {
                val query2 = constraint.toString()
                val filteredList = ArrayList<Track>()
                if (query2.isEmpty()) {
                    filteredList.addAll((source as FolderAdapter).items)
                } else {
                    for (folder in (source as FolderAdapter).items) {
                        // Album, folder name and song count as text are tried in turn, and a
                        // folder is added once when any of them passes.
                        if (folder.album?.lowercase(Locale.getDefault())?.let { h_2.g0(it, query2.lowercase(Locale.ROOT), false) } == true ||
                            folder.folderName?.lowercase(Locale.getDefault())?.let { h_2.g0(it, query2.lowercase(Locale.ROOT), false) } == true ||
                            folder.numberOfSongs?.toString()?.lowercase(Locale.getDefault())?.let { h_2.g0(it, query2.lowercase(Locale.ROOT), false) } == true) {
                            filteredList.add(folder)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }
            3 -> {
                val query2 = constraint.toString()
                val filteredList = ArrayList<Track>()
                if (query2.isEmpty()) {
                    filteredList.addAll((source as FolderAdapter).items)
                } else {
                    for (folder in (source as FolderAdapter).items) {
                        // Kind 3 tests artist and song count; numberOfSongs goes straight through
                        // toString, so a count of 25 is tested as "25".
                        if (folder.artist?.lowercase(Locale.getDefault())?.let { h_2.g0(it, query2.lowercase(Locale.ROOT), false) } == true ||
                            h_2.g0(folder.numberOfSongs.toString().lowercase(Locale.getDefault()), query2.lowercase(Locale.ROOT), false)) {
                            filteredList.add(folder)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }
            4 -> {
                val query2 = constraint.toString()
                val filteredList = ArrayList<imageFolder>()
                if (query2.isEmpty()) {
                    filteredList.addAll((source as FolderPictureAdapter).list)
                } else {
                    for (folder in (source as FolderPictureAdapter).list) {
                        // Picture folders are tested by folder name and picture count, neither
                        // going through a null check.
                        if (h_2.g0(folder.folderName.lowercase(Locale.getDefault()), query2.lowercase(Locale.ROOT), false) ||
                            h_2.g0(folder.numberOfPics.toString().lowercase(Locale.getDefault()), query2.lowercase(Locale.ROOT), false)) {
                            filteredList.add(folder)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }
            else -> {
                val query2 = constraint.toString()
                val filteredList = ArrayList<pictureFacer>()
                if (query2.isEmpty()) {
                    filteredList.addAll((source as FolderPictureAdapter).list)
                } else {
                    for (folder in (source as FolderPictureAdapter).list) {
                        // Single pictures are tested by name and by path.
                        if (h_2.g0(folder.picturName.lowercase(Locale.getDefault()), query2.lowercase(Locale.ROOT), false) ||
                            h_2.g0(folder.picturePath.lowercase(Locale.getDefault()), query2.lowercase(Locale.ROOT), false)) {
                            filteredList.add(folder)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }
        }
    }

    /**
     * Runs on the UI thread with the results built by performFiltering.
     */
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when (kind) {
            0 -> {
                val adapter = source as c_2
                val oldCursor = (adapter as b_2).c
                // The cursor is replaced only when the new one is non-null and a different object
                // from the one b_2 holds in c; an empty result leaves the old cursor in place.
                if (results?.values != null && results.values != oldCursor) {
                    val newCursor = results.values as Cursor
                    (adapter as o3_2).b(newCursor)
                }
            }
            // performFiltering always sets values for this kind, which !! relies on; tracks stays
            // the full list, so each new filter starts from every track.
            1 -> {
                (source as TrackListAdapter).displayedTracks = (results?.values as List<Track>?)!!
                (source as TrackListAdapter).notifyDataSetChanged()
            }
            // Kinds 2 and 3 write to the same displayed list and differ only in which fields they
            // test.
            2 -> {
                (source as FolderAdapter).displayedItems = (results?.values as List<Track>?)!!
                (source as FolderAdapter).notifyDataSetChanged()
            }
            3 -> {
                (source as FolderAdapter).displayedItems = (results?.values as List<Track>?)!!
                (source as FolderAdapter).notifyDataSetChanged()
            }
            // Only items is replaced; list stays whole for the next round of filtering.
            4 -> {
                (source as FolderPictureAdapter).items = results?.values as ArrayList<imageFolder>
                (source as FolderPictureAdapter).notifyDataSetChanged()
            }
            else -> {
                (source as FolderPictureAdapter).items = results?.values as List<pictureFacer>?
                (source as FolderPictureAdapter).notifyDataSetChanged()
            }
        }
    }
}

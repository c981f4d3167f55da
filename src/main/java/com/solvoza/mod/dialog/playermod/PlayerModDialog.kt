package com.solvoza.mod.dialog.playermod

import android.graphics.Color
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvoza.mod.core.db.AppDatabase
import com.solvoza.mod.core.playermod.PlayerModService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rock.paper.scissors.BaseDialog
import rock.paper.scissors.DownloadFinished
import rock.paper.scissors.DownloadProgress
import rock.paper.scissors.DownloadStarted
import rock.paper.scissors.DownloadTask
import rock.paper.scissors.ApiClient
import rock.paper.scissors.PluginUtils
import rock.paper.scissors.HostContext
import rock.paper.scissors.LoadingDialog
import rock.paper.scissors.LoadingIndicatorView
import rock.paper.scissors.PlayerModDownloads
import rock.paper.scissors.PageQueued
import rock.paper.scissors.PlanState
import rock.paper.scissors.PlayerModDownloadEntity
import rock.paper.scissors.PlayerModFileView
import rock.paper.scissors.ProgressDotsCoroutine
import rock.paper.scissors.Unzipping
import rock.paper.scissors.download
import rock.paper.scissors.remove

/**
 * The player-mod dialog that a sub-menu-player-mod row opens for its game: the service's
 * categories, each followed by its mods. A tap on a mod downloads it, or removes it once installed.
 */
class PlayerModDialog(host: HostContext, private val gameId: String) : BaseDialog(host) {
    /** Category and Mod items, in list order. */
    val rows = ArrayList<Any>()
    /** The recorded mods, by id. */
    val recorded = HashMap<String, PlayerModDownloadEntity>()
    /** What each running download last said, by mod id. */
    val states = HashMap<String, String>()
    /**
     * The status line shows the loading, empty or error text. It is hidden after a load that
     * returned rows.
     */
    val status = TextView(host)
    private val adapter = RowAdapter()
    /**
     * rows, recorded and states are touched only from coroutines on this main-thread scope, so
     * they take no lock.
     */
    private var scope: CoroutineScope = MainScope()

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        initView()
    }

    private fun initView() {
        val root = LinearLayout(host)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val title = TextView(host)
        title.text = "玩家模组"
        title.textSize = 16f
        title.setTextColor(Color.parseColor("#FF333333"))
        title.setPadding(ApiClient.dpToPx(host, 16f), ApiClient.dpToPx(host, 12f), 0, ApiClient.dpToPx(host, 12f))
        root.addView(title)
        status.setPadding(ApiClient.dpToPx(host, 16f), 0, 0, 0)
        status.setTextColor(Color.parseColor("#FF999999"))
        root.addView(status)
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root, ViewGroup.LayoutParams(ApiClient.dpToPx(host, 340f), ApiClient.dpToPx(host, 420f)))
    }

    override fun onStart() {
        super.onStart()
        // A new scope on every start, because the one cancelled in onStop accepts no more
        // launches.
        scope = MainScope()
        scope.launch { load() }
        // A mod finished, failed or was removed: read the records again.
        scope.launch { PlayerModDownloads.sharedFlow.collect { readRecords() } }
    }

    override fun onStop() {
        super.onStop()
        // This stops loading, record watching and following. Running downloads stay in
        // PlayerModDownloads.cache, and load follows them again on the next start.
        scope.cancel()
    }

    private suspend fun load() {
        status.text = "加载中…"
        try {
            val items = withContext(Dispatchers.IO) {
                // Each category is followed by its own mods: one categories request plus one per
                // category. Two categories with 3 and 1 mods give 6 rows, [C1, m, m, m, C2, m].
                // Any failing request fails the whole load.
                PlayerModService.categories(gameId).flatMap { listOf(it) + PlayerModService.mods(gameId, it.id) }
            }
            // rows are replaced only after every request succeeded, so a failure keeps the
            // previous list.
            rows.clear()
            rows.addAll(items)
            readRecords()
            status.text = if (items.isEmpty()) "暂无模组" else ""
            status.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            status.text = "加载失败: ${e.message}"
        }
        // The cache is copied under its lock, so launching below does not hold the lock.
        val running = synchronized(PlayerModDownloads.cache) { PlayerModDownloads.cache.values.toList() }
        // This runs even after a failed load, so downloads in progress are still followed.
        running.forEach { follow(it as DownloadTask) }
    }

    private suspend fun readRecords() {
        // The DAO is called on IO because Room rejects main-thread queries by default.
        val all = withContext(Dispatchers.IO) { AppDatabase.instance.downloadDao.all }
        recorded.clear()
        // Clearing before refilling drops records that were removed.
        all.forEach { recorded[it.id] = it }
        adapter.notifyDataSetChanged()
    }

    private fun onModClick(mod: PlayerModService.Mod) {
        val entity = recorded[mod.id]
        // A snapshot taken at the tap. A tap while the mod is downloading does nothing.
        val running = synchronized(PlayerModDownloads.cache) { PlayerModDownloads.cache.containsKey(mod.id) }
        scope.launch {
            when {
                running -> Unit
                // Only an INSTALLED record is removed. A record in any other state falls through
                // to a new download.
                entity != null && entity.planState == PlanState.INSTALLED -> entity.remove()
                else -> follow(mod.download())
            }
        }
    }

    private fun follow(task: DownloadTask) {
        scope.launch {
            // While the mod unzips, a loading card counts its dots (ProgressDotsCoroutine).
            var unzipping: LoadingDialog? = null
            var dots: Job? = null
            try {
                task.events.collect { event ->
                    when (event) {
                        is PageQueued -> states[task.key] = "等待下载"
                        is DownloadStarted -> states[task.key] = "开始下载"
                        is DownloadProgress -> states[task.key] =
                            "下载中 ${if (event.total > 0) event.bytes * 100 / event.total else 0}%"
                        is Unzipping -> if (unzipping == null) {
                            val card = LoadingDialog(host)
                            card.show()
                            dots = scope.launch(block = ProgressDotsCoroutine(card.holder.value as LoadingIndicatorView))
                            unzipping = card
                        }
                        is DownloadFinished -> {
                            dots?.cancel()
                            unzipping?.dismiss()
                            unzipping = null
                            // Success clears the text, so subtitle falls back to the record.
                            // Failure keeps a retry text until the next tap downloads again.
                            if (event.success) states.remove(task.key) else states[task.key] = "下载失败，点击重试"
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            } finally {
                // Also closes the card when the scope is cancelled while unzipping.
                dots?.cancel()
                unzipping?.dismiss()
            }
        }
    }

    /** The second line of a mod's row. */
    fun subtitle(mod: PlayerModService.Mod): String {
        // A running download's text wins over the stored record.
        states[mod.id]?.let { return it }
        val entity = recorded[mod.id]
        // Any recorded state other than INSTALLED shows the same in-progress text.
        return when {
            entity == null -> "${mod.gameVersion} · ${Formatter.formatShortFileSize(host, mod.size)} · 点击下载"
            entity.planState == PlanState.INSTALLED -> "已安装 ${Formatter.formatShortFileSize(host, entity.totalUncompressedSize)} · 点击移除"
            else -> "解压中"
        }
    }

    private class Holder(view: View, val row: PlayerModFileView?) : RecyclerView.ViewHolder(view)

    private inner class RowAdapter : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = rows.size

        /**
         * Type 0 is a category header and type 1 is a mod; onCreateViewHolder branches on these
         * values.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is PlayerModService.Category) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            if (viewType == 0) {
                val header = TextView(host)
                header.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                header.setBackgroundColor(Color.parseColor("#FFF5F5F5"))
                header.setTextColor(Color.parseColor("#FF666666"))
                header.setPadding(ApiClient.dpToPx(host, 16f), ApiClient.dpToPx(host, 6f), 0, ApiClient.dpToPx(host, 6f))
                // A header has no PlayerModFileView, so row is null. onBindViewHolder reads row
                // only for mods.
                return Holder(header, null)
            }
            val row = PlayerModFileView(host)
            return Holder(row.secondStatementOrRoot as View, row)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = rows[position]
            if (item is PlayerModService.Category) {
                (holder.itemView as TextView).text = item.name
                return
            }
            val mod = item as PlayerModService.Mod
            val row = holder.row!!
            (row.insertAdapterOrTitle as TextView).text = mod.name
            (row.firstWriteAdapterOrSubtitle as TextView).text = subtitle(mod)
            // The listener is set on every bind because holders are recycled across mods.
            holder.itemView.setOnClickListener { onModClick(mod) }
        }
    }
}

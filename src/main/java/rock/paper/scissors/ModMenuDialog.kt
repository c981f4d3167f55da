package rock.paper.scissors

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvoza.mod.core.moduiconfig.ModUiConfig
import com.solvoza.mod.core.moduiconfig.ModuleConfig
import com.solvoza.mod.dialog.playermod.PlayerModDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The mod menu over the game: the main menu's title and rows, from the config that
 * ModUiConfigStore publishes. Its sub-menu pages (MenuDialog) share its bindings, and it fills
 * them. Each row action goes to native through MenuConfigLambda, the game-save rows' states to
 * ArchiveActionHandler; the player-mod rows' taps go through modEvents to the player-mod dialog.
 */
class ModMenuDialog(hostContext: HostContext) : OverlayDialog(hostContext) {
  @JvmField
  val bindings = MenuBindings()

  @JvmField
  val modEvents = Channel<ModuleConfig>(Channel.CONFLATED)

  /** The menu's work lives as long as the dialog is shown. */
  private val scope = MainScope()

  @JvmField
  val menuModel = ModMenuModel(scope)

  @JvmField
  var adapter: MenuItemsAdapter? = null

  /**
   * The view host is made on first use, by showLayout or getBinding.
   */
  private val binding = lazy(ViewHostFactory(hostContext, 3))

  /**
   * The running sub-menu fill; a new request cancels it, so only the latest page is filled.
   */
  private var filling: Job? = null

  init {
    // The item events go to native; the states that the action step gives are kept in stateFlow.
    scope.launch {
      suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        MenuEventFlowLambda(menuModel.publicFlow as Flow<Any?>, null)
          .invoke(StateUpdateAction(menuModel.stateFlow as MutableStateFlow<Any?>), continuation)
      }
    }
    // Saves and loads: ArchiveActionHandler shows their progress and results from the states that
    // the action step gives; once one ends, the game-save rows show their slots anew.
    scope.launch {
      val archive = ArchiveActionHandler(host)
      menuModel.stateFlow.collect { state ->
        archive.emit(state)
        if (state is GameSaveEndAction) {
          // Every open menu page of this host is refreshed, not just this dialog.
          for (dialog in AppContextHolder.getDialogManager().filterItemsByContext(host)) {
            (dialog as? ModMenuDialog)?.adapter?.notifyDataSetChanged()
            (dialog as? MenuDialog)?.adapter?.notifyDataSetChanged()
          }
        }
      }
    }
    // A player-mod row opens the player-mod dialog for its game.
    scope.launch {
      for (item in modEvents) {
        PlayerModDialog(host, (item as ModUiConfig.SubMenuPlayerModItem).gameId).show()
      }
    }
    // Each sub-menu page asks once; it is then kept filled with the sub-menu of the code shown.
    scope.launch {
      for (request in bindings.sink) {
        filling?.cancel()
        // The fill follows both the config and the code, so a change to either refills the open
        // page. A code with no sub-menu in the config leaves the page as it is.
        filling = scope.launch {
          combine(AppContextHolder.getModUiConfigStore().configState, bindings.menuCode) { config, code ->
            (config as ModUiConfig?)?.subMenus?.firstOrNull { it.code == code }
          }.filterNotNull().collect { menu ->
            request.host.title.text = menu.title
            request.dialog.adapter?.setItems(menu.items)
          }
        }
      }
    }
  }

  override fun getBinding(): OverlayBindingBase = binding.value as ViewHost

  override fun showLayout() {
    attachDragListener()
    val viewHost = binding.value as ViewHost
    // The main menu is the first page: nothing to go back to.
    viewHost.backButton.visibility = View.GONE
    viewHost.minimizeButton.setOnClickListener(DialogOpenClickListener(viewHost, 2))
    // false marks the main menu, whose items are sorted with KindComparator 3.
    val itemsAdapter = MenuItemsAdapter(host, false, WindowHolder(window), MenuItemAction(this, viewHost))
    adapter = itemsAdapter
    val list = viewHost.content
    list.layoutManager = LinearLayoutManager(host)
    list.itemAnimator = null
    list.isVerticalScrollBarEnabled = false
    list.adapter = itemsAdapter
    // A null config is skipped, and collecting stops when the scope is cancelled on dismiss.
    scope.launch {
      AppContextHolder.getModUiConfigStore().configState.filterNotNull().collect(MenuTitleBinder(this@ModMenuDialog, viewHost))
    }
  }

  /** Showing the menu closes its sub-menu page, if one is open. */
  override fun show() {
    for (dialog in AppContextHolder.getDialogManager().filterItemsByContext(host)) {
      if (dialog is MenuDialog) {
        dialog.dismiss()
      }
    }
    super.show()
  }

  override fun dismiss() {
    // The dialog closes first, then its work is cancelled; after this, nothing launched in scope
    // runs.
    super.dismiss()
    scope.cancel()
  }
}

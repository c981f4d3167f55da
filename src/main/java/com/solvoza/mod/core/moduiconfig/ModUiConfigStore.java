package com.solvoza.mod.core.moduiconfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.StateUpdateAction;

// Holds the mod UI config state and replaces menu items in it by id
public final class ModUiConfigStore {
   public final MutableStateFlow configState = StateFlowKt.MutableStateFlow(null);

   /**
    * This wraps the same flow, so its writes and replaceItem's compareAndSet contend for one
    * value.
    */
   public final StateUpdateAction updateAction = new StateUpdateAction(configState);

   public final MutableStateFlow uiConfig = StateFlowKt.MutableStateFlow(null);

   public final MutableStateFlow pendingConfig = StateFlowKt.MutableStateFlow(null);

   public ModUiConfigStore() {
      // Starts the initial load in the background, so configState stays null until it completes
      // and replaceItem returns false meanwhile.
      BuildersKt.launch(AppContextHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModUiConfigMergeCoroutine(this, null));
   }

   /**
    * Replaces the first item with a matching id, searching the main menu before the submenus in
    * order. Returns false if no config is loaded, no item matches, or another writer changed the
    * state first, since compareAndSet fails then and no retry is made.
    */
   public final boolean replaceItem(ModuleConfig newItem) {
      Intrinsics.checkNotNullParameter(newItem, "newItem");
      MutableStateFlow state = this.configState;
      // The state is read once, and every copy below derives from this value.
      ModUiConfig current = (ModUiConfig)state.getValue();
      if (current == null) {
         return false;
      }

      ModUiConfig.Menu mainMenu = current.mainMenu;
      int index;
      // Leaving this block by break keeps the found position; falling through marks "not found" as
      // -1.
      findInMainMenu: {
         if (mainMenu != null) {
            List items = mainMenu.items;
            if (items != null) {
               index = 0;
               // Ids are compared as ints, and the first match wins. A later item with the same id
               // is left unchanged.
               for (ModuleConfig item : (List<ModuleConfig>)items) {
                  if (item.getId() == newItem.getId()) {
                     break findInMainMenu;
                  }
                  index++;
               }
            }
         }
         index = -1;
      }

      // Submenus are searched only when the main menu has no match, so a main-menu item takes
      // priority.
      if (index < 0) {
         List subMenus = current.subMenus;
         if (subMenus != null) {
            Iterator iterator = subMenus.iterator();
            int subIndex = 0;
            while (iterator.hasNext()) {
               // The element itself is unused; the submenu is fetched by subIndex.
               iterator.next();
               int nextSubIndex = subIndex + 1;
               // Guards against the counter wrapping past Integer.MAX_VALUE.
               if (subIndex < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               // Lists are copied before editing so the published config is never mutated in
               // place; the compare-and-set needs the old value unchanged.
               ArrayList updatedSubs = new ArrayList(subMenus);
               ArrayList updatedItems = new ArrayList(((ModUiConfig.Menu)updatedSubs.get(subIndex)).items);
               Iterator itemIterator = updatedItems.iterator();
               int itemIndex = 0;
               while (true) {
                  if (!itemIterator.hasNext()) {
                     itemIndex = -1;
                     break;
                  }

                  if (((ModuleConfig)itemIterator.next()).getId() == newItem.getId()) {
                     break;
                  }

                  itemIndex++;
               }

               // No match in this submenu; move on to the next one.
               if (itemIndex < 0) {
                  subIndex = nextSubIndex;
                  continue;
               }

               // Example: with submenus [A, B] and a match at B's item 2, only B gets a new items
               // list. A stays the same object.
               updatedItems.set(itemIndex, newItem);
               ModUiConfig.Menu sub = (ModUiConfig.Menu)updatedSubs.get(subIndex);
               // copy keeps the submenu's code and title and swaps only its items.
               updatedSubs.set(subIndex, sub.copy(sub.code, sub.title, updatedItems));
               // Only the submenu list is replaced.
               return state.compareAndSet(current, current.copy(current.mainMenu, updatedSubs, current.isHiddenMenu));
            }
         }

         return false;
      }

      List items;
      ArrayList updatedItems;
      // Reached only with index found, so mainMenu and its items are non-null here and the else
      // branch is defensive.
      if (mainMenu != null && (items = mainMenu.items) != null) {
         updatedItems = new ArrayList(items);
         // set keeps size and order. Example: [x id 3, y id 7] with a new item of id 7 gives [x,
         // new item].
         updatedItems.set(index, newItem);
      } else {
         updatedItems = null;
      }

      ModUiConfig.Menu updatedMenu = updatedItems != null ? mainMenu.copy(mainMenu.code, mainMenu.title, updatedItems) : null;
      // Only the main menu is replaced.
      return state.compareAndSet(current, current.copy(updatedMenu, current.subMenus, current.isHiddenMenu));
   }
}

package com.solvoza.mod.core.moduiconfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.ListUtils;
import rock.paper.scissors.MutableStateFlow;
import rock.paper.scissors.RuntimeSupport;
import rock.paper.scissors.StateUpdateAction;

// Holds the mod UI config state and replaces menu items in it by id
public final class SwitchItemUpdater {
   public final MutableStateFlow configState = RuntimeSupport.mutableStateFlow(null);

   public final StateUpdateAction updateAction = new StateUpdateAction(configState);

   public final MutableStateFlow uiConfig = RuntimeSupport.mutableStateFlow(null);

   public final MutableStateFlow pendingConfig = RuntimeSupport.mutableStateFlow(null);

   public SwitchItemUpdater() {
      // Starts the initial load in the background, so configState stays null until it completes
      // and replaceItem returns false meanwhile.
      RuntimeSupport.launch(AppContextHolder.INSTANCE, 0, new SwitchItemUpdaterInit(this, null), 3);
   }

   /**
    * Replaces the first item with a matching id, searching the main menu before the submenus in
    * order. Returns false if no config is loaded, no item matches, or another writer changed the
    * state first, since compareAndSet fails then and no retry is made.
    */
   public final boolean replaceItem(ModuleConfig newItem) {
      RuntimeSupport.checkNotNullParameter(newItem, "newItem");
      MutableStateFlow state = this.configState;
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

      // copy$default mask bits mark the fields that keep their current value
      if (index < 0) {
         List subMenus = current.subMenus;
         if (subMenus != null) {
            Iterator iterator = subMenus.iterator();
            int subIndex = 0;
            while (iterator.hasNext()) {
               iterator.next();
               int nextSubIndex = subIndex + 1;
               // Guards against the counter wrapping past Integer.MAX_VALUE.
               if (subIndex < 0) {
                  RuntimeSupport.throwIndexOverflow();
               }

               // Lists are copied before editing so the published config is never mutated in
               // place; the compare-and-set needs the old value unchanged.
               ArrayList updatedSubs = ListUtils.toMutableList(subMenus);
               ArrayList updatedItems = ListUtils.toMutableList(((ModUiConfig.Menu)updatedSubs.get(subIndex)).items);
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

               updatedItems.set(itemIndex, newItem);
               updatedSubs.set(subIndex, ModUiConfig.Menu.withItems((ModUiConfig.Menu)updatedSubs.get(subIndex), updatedItems));
               // Mask 5 keeps fields 0 and 2, so only the submenu list (field 1) is replaced.
               return state.compareAndSet(current, ModUiConfig.copy$default(current, null, updatedSubs, 5));
            }
         }

         return false;
      }

      List items;
      ArrayList updatedItems;
      // Reached only with index found, so mainMenu and its items are non-null here and the else
      // branch is defensive.
      if (mainMenu != null && (items = mainMenu.items) != null) {
         updatedItems = ListUtils.toMutableList(items);
         updatedItems.set(index, newItem);
      } else {
         updatedItems = null;
      }

      ModUiConfig.Menu updatedMenu = updatedItems != null ? ModUiConfig.Menu.withItems(mainMenu, updatedItems) : null;
      // Mask 6 keeps fields 1 and 2, so only the main menu (field 0) is replaced.
      return state.compareAndSet(current, ModUiConfig.copy$default(current, updatedMenu, null, 6));
   }
}

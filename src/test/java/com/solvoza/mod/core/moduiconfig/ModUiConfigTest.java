package com.solvoza.mod.core.moduiconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.function.BooleanSupplier;

import rock.paper.scissors.AppContextHolder;
import stub.nativelib.ShadowPluginNativeBridge;

@RunWith(RobolectricTestRunner.class)
public class ModUiConfigTest {

    /** Runs the main looper until the condition holds; the parse itself runs on the IO threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Posts from the IO threads to the main thread only run when its looper is idled.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static ModUiConfig loaded() throws InterruptedException {
        await(() -> AppContextHolder.getModUiConfigStore().configState.getValue() != null);
        return (ModUiConfig) AppContextHolder.getModUiConfigStore().configState.getValue();
    }

    @After
    public void nativeConfigAsShipped() {
        // Reset after each test, so the next starts from the shipped native config.
        ShadowPluginNativeBridge.use(null);
    }

    @Test
    public void theNativeConfigReachesSwitchItemUpdaterThroughTheStart() throws Exception {
        ModUiConfig config = loaded();

        assertEquals("Mod Menu", config.mainMenu.title);
        List<ModuleConfig> items = config.mainMenu.items;
        // The casts below also check each item's type at its position.
        assertEquals(9, items.size());
        assertTrue(items.get(0) instanceof ModUiConfig.SwitchItem);
        assertEquals(1, ((ModUiConfig.SeekBarItem) items.get(1)).rules.size());
        assertEquals("build 42", ((ModUiConfig.DebugButtonItem) items.get(4)).debugInfo);
        assertEquals(1, ((ModUiConfig.GameSaveItem) items.get(8)).slotId);
        assertEquals("more", config.subMenus.get(0).code);
        assertFalse(config.isHiddenMenu);
    }

    @Test
    public void aMalformedReloadKeepsTheLastGoodConfigAndShowsTheToast() throws Exception {
        ModUiConfig good = loaded();
        JSONObject broken = new JSONObject(ShadowPluginNativeBridge.config().toString());
        // Truncated JSON, so parsing it fails.
        broken.put("modUiConfig", "{\"mainMenu\": {\"code\": ");
        ShadowPluginNativeBridge.use(broken);

        // Advances the main looper's clock five seconds, so delayed work posted on it runs.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        await(() -> "native ModUiConfig.json is malformed.".equals(ShadowToast.getTextOfLatestToast()));

        // The same instance: the failed reload replaced nothing.
        assertSame(good, AppContextHolder.getModUiConfigStore().configState.getValue());
    }

    @Test
    public void aLiveUpdateReplacesOneItemById() throws Exception {
        ModUiConfig before = loaded();
        ModUiConfig.SwitchItem fog = (ModUiConfig.SwitchItem) before.subMenus.get(0).items.get(0);
        // Same id and fields as the first sub-menu item, with the last flag false.
        ModUiConfig.SwitchItem off = new ModUiConfig.SwitchItem(fog.getId(), fog.type, fog.getItemIndex(), fog.code, fog.name, false);

        // True means an item with that id was found and replaced.
        assertTrue(AppContextHolder.getModUiConfigStore().replaceItem(off));

        ModUiConfig after = (ModUiConfig) AppContextHolder.getModUiConfigStore().configState.getValue();
        // The sub-menu now holds just the replacement, in place of the original.
        assertEquals(List.of(off), after.subMenus.get(0).items);
        // Menus without that id are left equal to before.
        assertEquals(before.mainMenu, after.mainMenu);
    }

    @Test
    public void aMergeKeepsTheIncomingMenusWhenTheBaseHasNone() throws Exception {
        ModUiConfig incoming = loaded();
        ModUiConfigStore store = AppContextHolder.getModUiConfigStore();
        ((kotlinx.coroutines.flow.MutableStateFlow<Object>) store.pendingConfig).setValue(new ModUiConfig(null, null, false));
        ((kotlinx.coroutines.flow.MutableStateFlow<Object>) store.uiConfig).setValue(incoming);

        // The merge runs asynchronously, so wait until its result lands.
        await(() -> ((ModUiConfig) store.configState.getValue()).mainMenu != null);
        ModUiConfig merged = (ModUiConfig) store.configState.getValue();
        assertEquals(incoming.mainMenu, merged.mainMenu);
        assertEquals(incoming.subMenus, merged.subMenus);
    }
}

/*
 * Holds a fixed list of named console commands, parsed once from embedded JSON, and exposes it as
 * read-only state flows for observers, along with an enabled flag and a no-match flag. Callers
 * drive it through setEnabled and filterByQuery. Filtering replaces the published list with the
 * entries whose name contains the query. Disabling restores the full list and clears the no-match
 * flag. Both methods write the same three mutable flows, and each observable field is a read-only
 * view of one of them, so collectors see every value either method sets.
 */
package rock.paper.scissors;

import com.solvoza.mod.dialog.instruction.InstructionItem;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * All instances share the one static list; only the per-instance flows differ, so two menus filter
 * independently of each other.
 */
public final class CheatMenu {

    /**
     * Mutable sources behind the three observables; they start as false, false and the full static
     * list.
     */
    public final MutableStateFlow<Boolean> enabledState;
    /**
     * True only after a query matched nothing, which lets a view tell an empty result apart from a
     * list that was never filtered.
     */
    public final MutableStateFlow<Boolean> filterState;
    public final MutableStateFlow<List<InstructionItem>> cheatsState;

    /**
     * Read-only views made with asStateFlow; handing these to collectors means only setEnabled and
     * filterByQuery can change the values.
     */
    public final StateFlow<Boolean> enabledObservable;
    public final StateFlow<Boolean> filterObservable;
    public final StateFlow<List<InstructionItem>> cheatsObservable;
    /**
     * Filled once by the static initializer; every instance starts from and filters against this
     * same list.
     */
    public static final List<InstructionItem> cheats;

    /**
     * Each observable wraps its own mutable flow, so a value set later through setEnabled or
     * filterByQuery reaches the matching observable at once.
     */
    public CheatMenu(CoroutineScope scope)  {
        enabledState = StateFlowKt.MutableStateFlow(false);
        enabledObservable = FlowKt.asStateFlow(enabledState);

        filterState = StateFlowKt.MutableStateFlow(false);
        filterObservable = FlowKt.asStateFlow(filterState);

        // Seeded with the shared static list itself, whereas the reset in setEnabled publishes a
        // new list built from it.
        cheatsState = StateFlowKt.MutableStateFlow(cheats);
        cheatsObservable = FlowKt.asStateFlow(cheatsState);
    }

    /**
     * Publishes the flag first and, on false, restores the full list and clears the no-match flag,
     * so a later enable shows every command whatever the last query was. Enabling leaves the
     * current list and flag as they were.
     */
    public final void setEnabled(boolean enabled) {
        enabledState.setValue(enabled);

        // reset state when not enabled.
        if (!enabled) {
            // StateFlow skips values equal to the current one, so if no filter was applied, this
            // element-for-element equal copy causes no new emission.
            cheatsState.setValue(CollectionsKt.toList(cheats));
            filterState.setValue(false);
        }
    }

    /**
     * Matches against the full static list, never the previous result, so both narrowing and
     * widening a query work. Example: query "Fly" lowercases to "fly" and keeps each entry whose
     * lowercased name contains it. An empty query keeps every entry and sets the no-match flag to
     * false. A null query or a null entry name throws NullPointerException.
     */
    public final void filterByQuery(String query) {
        List<InstructionItem> filteredList = new ArrayList<>();

        for (InstructionItem item : cheats) {
            // Both sides are lowercased with Locale.ROOT so the result does not depend on the
            // device language. The false argument keeps the comparison case-sensitive, which is
            // why both sides are lowercased first.
            if (StringsKt.contains(item.name.toLowerCase(Locale.ROOT), query.toLowerCase(Locale.ROOT), false)) {
                filteredList.add(item);
            }
        }

        // The list is set before the flag, so the flag never reports no matches while the
        // previous, non-empty list is still the current value.
        cheatsState.setValue(filteredList);
        // The no-match view shows while the query leaves no command.
        filterState.setValue(filteredList.isEmpty());
    }

    static {
        // Runs once when the class is loaded, before any instance exists, so the constructor can
        // seed the list flow from it.
        List<InstructionItem> parsed;
        try {
            // The adapter is built for a List of InstructionItem, so each JSON object in the array
            // becomes one item. The cast is unchecked. Because the string is fixed, a parse
            // failure here can only come from the embedded JSON itself.
            parsed = (List<InstructionItem>) MoshiHolder.getMoshi()
                .adapter(Types.newParameterizedType(List.class, InstructionItem.class))
                .fromJson("\n            [{\"name\":\"\u521b\u9020\u8005\u6a21\u5f0f(\u5236\u9020\u4efb\u4f55\u7269\u54c1\u4e0d\u9700\u8981\u6750\u6599\uff09\",\"code\":\"cheat GiveCreativeMode\"},{\"name\":\"\u5f3a\u5236\u9a6f\u670d\u6050\u9f99(\u51c6\u661f\u8981\u5bf9\u51c6\u8981\u9a6f\u670d\u7684\u6050\u9f99\uff09\",\"code\":\"forcetame\"},{\"name\":\"BOSS\u6536\u96c6\u54c1\",\"code\":\"GiveBossltems\"},{\"name\":\"\u7ed9\u76f8\u5e94\u7ea7\u522b\u6b66\u5668\u7684\u5f39\u836f\",\"code\":\"GiveArmorSet 3\"},{\"name\":\"\u6740\u6b7b\u6240\u6709\u6050\u9f99\",\"code\":\"AdminCheat DestroyAllEnemies\"},{\"name\":\"\u53d6\u6d88\u98de\u884c\u6a21\u5f0f\",\"code\":\"AdminCheat Walk\"},{\"name\":\"\u98de\u884c\u6a21\u5f0f\",\"code\":\"AdminCheat Fly\"},{\"name\":\"\u5f3a\u5236\u5236\u670d\u6050\u9f99\",\"code\":\"forcetame\"},{\"name\":\"\u5168\u6cf0\u514b\u7532\u52a0\u5143\u7d20\",\"code\":\"envqa\"},{\"name\":\"\u65e0\u9700\u6750\u6599\u79d2\u9020\",\"code\":\"gcm\"},{\"name\":\"\u5f3a\u8bad\",\"code\":\"givetome\"},{\"name\":\"\u663e\u793a\u5e27\u6570\",\"code\":\"Stat FPS\"},{\"name\":\"\u7a7f\u5899\u6a21\u5f0f\",\"code\":\"AdminCheat Ghost\"},{\"name\":\"\u53d6\u6d88\u9690\u8eab\",\"code\":\"AdminCheat EnemyInvisible False\"},{\"name\":\"\u73a9\u5bb6\u9690\u8eab\",\"code\":\"AdminCheat EnemyInvisible True\"},{\"name\":\"\u89e3\u9501\u5e27\u7387\u4e0a\u9650\uff08120\u5e27\uff09\",\"code\":\"t.maxFPS 120\"},{\"name\":\"\u89e3\u9501\u5e27\u7387\u4e0a\u9650\uff0860\u5e27\uff09\",\"code\":\"t.maxFPS 60\"},{\"name\":\"\u4eba\u7269\u7ecf\u9a8c+1000 (\u53ef\u91cd\u590d\u4f7f\u7528)\",\"code\":\"AdminCheat AddExperience 1000 0 1\"},{\"name\":\"\u4f20\u9001\u67aa\",\"code\":\"GiveCreativeMode\"},{\"name\":\"\u672a\u7ec4\u88c5\u7684\u673a\u7532\",\"code\":\"cheat giveitem \\\"Blueprint'\\/Game\\/Extinction\\/CoreBlueprints\\/Items\\/Saddle\\/PrimalItemArmor_MekBackpack_SiegeCannon.PrimalItemArmor_MekBackpack_SiegeCannon'\\\" 1 100 0\"},{\"name\":\"\u529b\u795e\u673a\u7532\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Extinction\\/Dinos\\/Mek\\/MegaMek_Character_BP.MegaMek_Character_BP\\\" 500 0 0 150\"},{\"name\":\"EXO\u673a\u7532\",\"code\":\"admincheat SpawnDino \\\"Blueprint'\\/Game\\/Genesis2\\/Dinos\\/Exosuit\\/Exosuit_Character_BP.Exosuit_Character_BP\\\" 500 0 0 150\"},{\"name\":\"\u6cf0\u514b\u8fc5\u731b\u9f99\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Raptor\\/BionicRaptor_Character_BP.BionicRaptor_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u6cf0\u514b\u4e09\u89d2\u9f99\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Trike\\/BionicTrike_Character_BP.BionicTrike_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u6cf0\u514b\u5251\u9f99\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Stego\\/BionicStego_Character_BP.BionicStego_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u6cf0\u514b\u526f\u6809\u9f99\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Para\\/BionicPara_Character_BP.BionicPara_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u6cf0\u514b\u98ce\u795e\u7ffc\u9f99\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Quetzalcoatlus\\/BionicQuetz_Character_BP.BionicQuetz_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u6cf0\u514b\u9738\u738b\u9f99\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Rex\\/BionicRex_Character_BP.BionicRex_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u6cf0\u514b\u5357\u65b9\u5de8\u517d\u9f99\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Giganotosaurus\\/BionicGigant_Character_BP.BionicGigant_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u8d1d\u62c9\u53ec\u5524\u7684\u5c0f\u8702\",\"code\":\"cheat SpawnDino \\\"Blueprint'\\/Game\\/Fjordur\\/Dinos\\/Beyla\\/BeylaMinion_Character_BP.BeylaMinion_Character_BP'\\\" 500 0 0 1\"},{\"name\":\"\u8d1d\u62c9 \u5de8\u8702 \u4e16\u754cBOSS \u7ef4\u4eac\",\"code\":\"cheat SpawnDino \\\"Blueprint'\\/Game\\/Fjordur\\/Dinos\\/Beyla\\/Beyla_Character_BP.Beyla_Character_BP'\\\" 500 0 0 1\"},{\"name\":\"\u7cbe\u82f1\u6b7b\u4ea1\u87e5\u866b\",\"code\":\"admincheat SpawnDino \\\"Blueprint'\\/Game\\/ScorchedEarth\\/Dinos\\/Deathworm\\/MegaDeathworm_Character_BP.MegaDeathworm_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u82ac\u91cc\u5c14\u5de8\u72fc BOSS \u7ef4\u4eac\",\"code\":\"cheat SpawnDino \\\"Blueprint'\\/Game\\/Fjordur\\/Boss\\/Fenrir_Character_BP_Boss_Hard.Fenrir_Character_BP_Boss_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u6050\u745e\u738b BOSS \u5931\u843d\",\"code\":\"cheat SpawnDino \\\"Blueprint'\\/Game\\/LostIsland\\/Boss\\/BossDinopithecus_Character_BP_Hard.BossDinopithecus_Character_BP_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u6c34\u54c1\u98de\u9f99\u5973\u7687 BOSS \u6c34\u54c1\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Mods\\/CrystalIsles\\/Assets\\/Dinos\\/CIBoss\\/CrystalWyvern_Character_BP_Boss_Hard.CrystalWyvern_Character_BP_Boss_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u8150\u5316\u4e3b\u5bb0 BOSS \u521b\u4e16\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Genesis\\/Dinos\\/VRMainBoss\\/VRMainBoss_Character_Hard.VRMainBoss_Character_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u83ab\u5fb7\u5c14 BOSS \u521b\u4e16\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Genesis\\/Dinos\\/EelBoss\\/EelBoss_Character_BP_Hard.EelBoss_Character_BP_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u541b\u738b\u6cf0\u5766 BOSS \u706d\u7edd\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Extinction\\/Dinos\\/KingKaiju\\/KingKaiju_Character_BP_Alpha.KingKaiju_Character_BP_Alpha'\\\" 500 0 0 150\"},{\"name\":\"\u51b0\u539f\u6cf0\u5766\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Extinction\\/Dinos\\/IceKaiju\\/IceKaiju_Character_BP.IceKaiju_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u68ee\u6797\u6cf0\u5766\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Extinction\\/Dinos\\/ForestKaiju\\/ForestKaiju_Character_BP.ForestKaiju_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u6c99\u6f20\u6cf0\u5766\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Extinction\\/Dinos\\/DesertKaiju\\/DesertKaiju_Character_BP.DesertKaiju_Character_BP'\\\" 500 0 0 150\"},{\"name\":\"\u7f57\u514b\u97e6\u5c14 BOSS \u7578\u53d8\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/Aberration\\/Boss\\/Rockwell\\/Rockwell_Character_BP_Hard.Rockwell_Character_BP_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u72ee\u874e BOSS \u7126\u571f\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/ScorchedEarth\\/Dinos\\/Manticore\\/Manticore_Character_BP_Hard.Manticore_Character_BP_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u76d1\u5bdf\u8005 BOSS\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/EndGame\\/Dinos\\/Endboss\\/EndBoss_Character_Hard.EndBoss_Character_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u55b7\u706b\u9f99 BOSS\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Dragon\\/Dragon_Character_BP_Boss_Hard.Dragon_Character_BP_Boss_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u91d1\u521a BOSS\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Gorilla\\/Gorilla_Character_BP_Hard.Gorilla_Character_BP_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u80b2\u6bcd\u8718\u86db BOSS\",\"code\":\"cheat spawndino \\\"Blueprint'\\/Game\\/PrimalEarth\\/Dinos\\/Spider-Large\\/SpiderL_Character_BP_Hard.SpiderL_Character_BP_Hard'\\\" 500 0 0 150\"},{\"name\":\"\u5f00\u542f\u4f5c\u5f0a\\/\u7ba1\u7406\u6743\u9650\uff0c\u5efa\u8bae\u8fdb\u5165\u4f18\u5148...\",\"code\":\"enablecheats\"},{\"name\":\"\u5355\u673a\u5237\u94a5\u5319\u4ee3\u7801\",\"code\":\"cheat gfi key 99999 1 0\"},{\"name\":\"\u5c06\u76ee\u6807\uff08\u9f99\u3001\u5efa\u7b51\u7b49\uff09\u6539\u4e3a\u6211\u65b9\u7684\",\"code\":\"GiveToMe\"},{\"name\":\"\u6210\u4e3a\u90e8\u843d\u957f\",\"code\":\"MakeTribeFounder\"},{\"name\":\"\u6536\u7f16\u90e8\u843d\",\"code\":\"TakeTribe 0\"},{\"name\":\"\u5f3a\u52a0\u90e8\u843d\",\"code\":\"ForceJoinTribe 0\"},{\"name\":\"\u54c8\u8482 \u53cc\u72fc1\u4e16\u754cBOSS \u7ef4\u4eac\",\"code\":\"cheat SpawnDino \\\"Blueprint'\\/Game\\/Fjordur\\/Dinos\\/HatiSkoll\\/Fenrir_Character_BP_MiniBoss_Hati.Fenrir_Character_BP_MiniBoss_Hati'\\\" 500 0 0 1\"},{\"name\":\"\u65af\u5766\u6bd4\u7ea6\u6069\u53ec\u5524\u7684\u5c0f\u718a\",\"code\":\"cheat SpawnDino \\\"Blueprint'\\/Game\\/Fjordur\\/Dinos\\/Steinbjorn\\/Direbear_Character_BP_SteinbjornMinion.Direbear_Character_BP_SteinbjornMinion'\\\" 500 0 0 1\"},{\"name\":\"\u65af\u5766\u6bd4\u7ea6\u6069 \u51b0\u718a \u4e16\u754cBOSS \u7ef4\u4eac\",\"code\":\"cheat SpawnDino \\\"Blueprint'\\/Game\\/Fjordur\\/Dinos\\/Steinbjorn\\/Steinbjorn_Character_BP.Steinbjorn_Character_BP'\\\" 500 0 0 1\"},{\"name\":\"\u4f24\u5bb3\u663e\u793a\",\"code\":\"ToggleDamageNumbers\"},{\"name\":\"\u51bb\u7ed3\uff08\u6682\u505c\uff09\u6574\u4e2a\u6e38\u620f\u548c\u65f6\u95f4[\u5f00\u542f\\/\u5173\u95ed]\",\"code\":\"SetGlobalPause [true\\/false]\"}]\n        ");
        } catch (IOException e) {
            // Wrapping lets the checked exception leave the static initializer, where it surfaces
            // as ExceptionInInitializerError and leaves the class unusable for the rest of the
            // run.
            throw new UncheckedIOException(e);
        }

        // a JSON null falls back to an empty list
        cheats = parsed == null ? CollectionsKt.emptyList() : parsed;
    }
}

package rock.paper.scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.solvoza.mod.dialog.instruction.InstructionItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stub.game.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class InstructionDialogTest {
    private GameActivity activity;
    private InstructionDialog dialog;

    @Before
    public void openTheListOverTheGame() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        dialog = new InstructionDialog(new HostContext(activity));
        dialog.show();
        // Robolectric runs posted main-looper work only when idled, so the dialog's views and list
        // are ready only after this.
        idle();
    }

    @Test
    public void theListHasAllTheBuiltInCommands() {
        // 58 is the whole built-in list. The first and last codes pin its order, so adding or
        // reordering commands changes these three assertions.
        assertEquals(58, dialog.adapter.getItemCount());
        assertEquals("cheat GiveCreativeMode", ((InstructionItem) dialog.adapter.items.get(0)).code);
        assertEquals("SetGlobalPause [true/false]", ((InstructionItem) dialog.adapter.items.get(57)).code);
    }

    @Test
    public void aQueryInAnyCaseFiltersByName() {
        // Upper case and mixed case give the same 16 rows, so the match ignores case. Every kept
        // row's name contains the lowercased query.
        search("BOSS");
        assertEquals(16, dialog.adapter.getItemCount());
        for (Object item : dialog.adapter.items) {
            assertTrue(((InstructionItem) item).name.toLowerCase(Locale.ROOT).contains("boss"));
        }
        search("Boss");
        assertEquals(16, dialog.adapter.getItemCount());
    }

    @Test
    public void aQueryThatMatchesNothingShowsTheNoMatchViewUntilOneMatches() {
        search("xyzzy");
        assertEquals(0, dialog.adapter.getItemCount());
        assertEquals(View.VISIBLE, dialog.binding.noMatchView.getVisibility());
        assertEquals(View.GONE, dialog.binding.commandList.getVisibility());

        // The search row stays open after a miss, so typing again is enough. The no-match view and
        // the list swap back as soon as one row matches.
        dialog.binding.searchInput.setText("boss");
        idle();
        assertEquals(16, dialog.adapter.getItemCount());
        assertEquals(View.GONE, dialog.binding.noMatchView.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.commandList.getVisibility());
    }

    @Test
    public void cancellingTheSearchRestoresTheList() {
        search("xyzzy");
        dialog.binding.cancelButton.performClick();
        idle();
        assertEquals(58, dialog.adapter.getItemCount());
        assertEquals("", dialog.binding.searchInput.getText().toString());
        assertEquals(View.GONE, dialog.binding.searchRow.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.titleRow.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.commandList.getVisibility());
    }

    @Test
    public void aTapCopiesThatRowsCode() {
        search("exo");
        InstructionItem row = (InstructionItem) dialog.adapter.items.get(0);
        // This gives null for a row that is not laid out; search() idles, so the first row is
        // bound by now.
        ItemHolder holder = (ItemHolder) dialog.binding.commandList.findViewHolderForAdapterPosition(0);
        holder.views.clickArea.performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(row.code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast is the row's name followed by a fixed suffix.
        assertEquals(row.name + " 指令已复制", ShadowToast.getTextOfLatestToast());
    }

    private void search(String query) {
        // The input is used only after the search row is shown, which is checked before any text
        // is typed.
        dialog.binding.searchButton.performClick();
        idle();
        assertEquals(View.VISIBLE, dialog.binding.searchRow.getVisibility());
        dialog.binding.searchInput.setText(query);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

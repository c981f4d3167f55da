package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The command list that the "指令" floating icon opens: the game's built-in commands, a search
 * field that filters them by name, and rows that copy their command when tapped. menu holds the
 * state; while the dialog is attached, its collectors keep the views and the rows in step with it.
 */
public final class InstructionDialog extends BaseDialog {
    /** Read by DialogDismissListener only so that this class is loaded; it carries no value. */
    public static int type;

    public final CheatMenu menu;
    public final InstructionAdapter adapter;
    public final InstructionDialogViews binding;
    /**
     * Holds one job per collector launched on attach. They are cancelled and cleared on detach, so
     * reopening the dialog does not stack collectors.
     */
    public final ArrayList<Job> jobs = new ArrayList<>();

    public InstructionDialog(HostContext host) {
        super(host);
        menu = new CheatMenu(AppContextHolder.scope);
        // Closing the list brings the command icon's panel back, then it shrinks again.
        setOnDismissListener(new DialogDismissListener(this, 1));
        adapter = new InstructionAdapter(host, new ArrayList());
        binding = new InstructionDialogViews(host);
        binding.commandList.setLayoutManager(new LinearLayoutManager(host));
        binding.commandList.setAdapter(adapter);

        binding.searchButton.setOnClickListener(v -> {
            // Turning search on shows the search row through the index 0 collector, and focus
            // moves to the field.
            menu.setEnabled(true);
            binding.searchInput.requestFocus();
        });
        // Cancelling clears the field and leaves search, which restores the whole list.
        binding.cancelButton.setOnClickListener(v -> {
            binding.searchInput.setText("");
            menu.setEnabled(false);
        });
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the list, including the clear done by cancel.
                menu.filterByQuery(s.toString());
            }
        });

        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window size is fixed in dp: at density 2.0 it is 640 by 840 pixels.
        window.setLayout(InstructionItemViews.dp(host, 320f), InstructionItemViews.dp(host, 420f));
    }

    public final InstructionDialogViews getBinding() {
        return binding;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The rows start as the current list; then index 0 follows the search state, index 1 the
        // filter state and index 2 the filtered list.
        launch(new AdapterListUpdater(adapter, menu.cheatsObservable.getValue(), null));
        launch(new ForwardSuspendLambda(this, null));
        launch(new InstructionFilterLambda(this, null));
        launch((scope, completion) -> menu.cheatsObservable.collect(new InstructionDialogCollector(this, 2), (Continuation) completion));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the collectors from touching the views of a detached dialog.
        for (Job job : jobs) {
            job.cancel(null);
        }
        jobs.clear();
    }

    private void launch(Function2<Object, Object, Object> block) {
        // Each job is recorded so that onDetachedFromWindow can cancel it.
        jobs.add(BuildersKt.launch(AppContextHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block));
    }
}

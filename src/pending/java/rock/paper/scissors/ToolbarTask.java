package rock.paper.scissors;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable
{
    public final Toolbar toolbar;
    public final int kind;

    public ToolbarTask(Toolbar toolbar, int kind)
    {
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public void run()
    {
        // Kind 0 runs the first toolbar action; every other value collapses the expanded action
        // view.
        switch (kind)
        {
            case 0:
                toolbar.o0OOooo000oOOO0O00ooooOoOOO0oo();
                break;
            default: // collapse the expanded action view, if any
                // Both references are checked because either may be null when no action view is
                // expanded.
                if (toolbar.o00OOo0OOoOO0oO0oOooO00oo00ooo != null && toolbar.o00OOo0OOoOO0oO0oOooO00oo00ooo.o0oo0OoO00oO00O0OOOO0OoOOoooOO != null)
                    toolbar.o00OOo0OOoOO0oO0oOooO00oo00ooo.o0oo0OoO00oO00O0OOOO0OoOOoooOO.collapseActionView();
                break;
        }
    }
}

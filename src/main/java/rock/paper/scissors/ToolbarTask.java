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
        // Kind 0 shows the overflow menu; every other value collapses the expanded action view.
        switch (kind)
        {
            case 0:
                toolbar.showOverflowMenu();
                break;
            default: // collapse the expanded action view, if any
                // The toolbar does nothing here when no action view is expanded.
                toolbar.collapseActionView();
                break;
        }
    }
}

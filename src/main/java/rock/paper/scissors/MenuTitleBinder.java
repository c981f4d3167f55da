/*
 * Collects ModUiConfig values from a flow and, for each one that has a main menu, shows the menu
 * title and hands its items to the owning dialog's adapter; configs without a main menu change
 * nothing.
 */
package rock.paper.scissors;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class MenuTitleBinder implements FlowCollector
{
	public final ViewHost	titleView;
	
	public final ModMenuDialog	owner;

	public MenuTitleBinder( ModMenuDialog owner, ViewHost viewHost )
	{
		this.titleView	= viewHost;
		this.owner		= owner;
	}

	@Override
	public final Object emit( Object data, Continuation continuation )
	{
		ModUiConfig.Menu menu = ((ModUiConfig) data).mainMenu;
		if ( menu != null )
		{
			titleView.title.setText( menu.title );
			MenuItemsAdapter adapter	= owner.adapter;
			// Fails with an uninitialized-property error if the dialog has not set its adapter
			// yet.
			if ( adapter == null ) Intrinsics.throwUninitializedPropertyAccessException( "adapter" );

			adapter.setItems( menu.items );
		}
		return Unit.INSTANCE;
	}
}

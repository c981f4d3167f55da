package rock.paper.scissors;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

public final class MenuTitleBinder implements ValueCollector
{
	public final TitleHolder	titleView;
	
	public final PopupDialogA	owner;

	public MenuTitleBinder( PopupDialogA dialog, TitleHolder tv )
	{
		this.titleView	= tv;
		this.owner		= dialog;
	}

	@Override
	public final Object invoke( Object data, Notifier notifier )
	{
		ModUiConfig.Menu menu = ((ModUiConfig) data).mainMenu;
		// A config without mainMenu leaves both title and items untouched.
		if ( menu != null )
		{
			titleView.textView.setText( menu.title );
			MenuAdapter adapter	= owner.adapter;
			// The title is already set when a missing adapter throws.
			if ( adapter == null ) RuntimeChecks.throwUninitialized( "adapter" );

			adapter.setItems( menu.items );
		}
		return UnitValue.INSTANCE;
	}
}

package rock.paper.scissors;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import java.util.Objects;

public final class Emitter extends CoroutineBlock implements SuspendFunctionWithArgs
{
	public final int id;

	public Object data;

	public Emitter( int id, Notifier notifier )
	{
		super( 3, notifier );

		this.id = id;
	}

	@Override
	public final Object invoke( Object object1, Object object2, Object object3 )
	{
		Object result = UnitValue.INSTANCE;
		// Each call builds a fresh Emitter with the same id, hands it the second argument, and
		// runs it once with the unit value.
		switch ( id )
		{
			case 0:
				ModUiConfig modConfig				= (ModUiConfig) object1;
				HostContext hostContext				= (HostContext) object2;
				Notifier notifier					= (Notifier) object3;
		
				Emitter emitter						= new Emitter( 0, notifier );
					   emitter.data					= hostContext;
				Object invoked						= emitter.invokeSuspend( result );
		
				return invoked;
			default:
				ValueCollector collector			= (ValueCollector) object1;
				Throwable throwable					= ( Throwable ) object2;
				Notifier notifier2					= (Notifier) object3;
		
				Emitter emitter2					= new Emitter( 1, notifier2 );
					   emitter2.data				= throwable;
				Object invoked2						= emitter2.invokeSuspend( result );
		
				return invoked2;
		}
	}

	@Override
	public final Object invokeSuspend( Object object )
	{
		Object result = UnitValue.INSTANCE;
		switch ( id )
		{
			case 0:
				// A failure passed in is rethrown before data is read.
				RuntimeChecks.rethrowFailure( object );
				// Id 0 yields the stored HostContext; every other id yields the unit value.
				result		= ( HostContext ) data;
				break;
			default:
				RuntimeChecks.rethrowFailure( object );
				Objects.toString( (Throwable) data );
				break;
		}
		return result;
	}
}

package rock.paper.scissors;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A suspend lambda of three arguments. Id 0 takes a config and a host context; any other id takes
 * a collector and a throwable.
 */
public final class FlowStepLambda extends SuspendLambda implements Function3<Object, Object, Object, Object>
{
	public final int id;

	public Object data;

	public FlowStepLambda( int id, Continuation notifier )
	{
		super( 3, notifier );

		this.id = id;
	}

	@Override
	public final Object invoke( Object object1, Object object2, Object object3 )
	{
		Object result = Unit.INSTANCE;
		// Each call builds a fresh FlowStepLambda with the same id, hands it the second argument, and
		// runs it once with the unit value.
		switch ( id )
		{
			// object1 must be a ModUiConfig, or the cast throws; only the host context reaches the
			// step.
			case 0:
				ModUiConfig modConfig				= (ModUiConfig) object1;
				HostContext hostContext				= (HostContext) object2;
				Continuation notifier					= (Continuation) object3;
		
				FlowStepLambda step						= new FlowStepLambda( 0, notifier );
					   step.data					= hostContext;
				Object invoked						= step.invokeSuspend( result );
		
				return invoked;
			// Any id but 0 expects a FlowCollector and a Throwable, and the new step always gets
			// id 1.
			default:
				FlowCollector collector			= (FlowCollector) object1;
				Throwable throwable					= ( Throwable ) object2;
				Continuation notifier2					= (Continuation) object3;
		
				FlowStepLambda step2					= new FlowStepLambda( 1, notifier2 );
					   step2.data				= throwable;
				Object invoked2						= step2.invokeSuspend( result );
		
				return invoked2;
		}
	}

	@Override
	public final Object invokeSuspend( Object object )
	{
		Object result = Unit.INSTANCE;
		switch ( id )
		{
			case 0:
				// A failure passed in is rethrown before data is read.
				CoroutineRuntime.throwOnFailure( object );
				// Id 0 yields the stored HostContext; every other id yields the unit value.
				result		= ( HostContext ) data;
				break;
			default:
				CoroutineRuntime.throwOnFailure( object );
				Objects.toString( (Throwable) data );
				break;
		}
		return result;
	}
}

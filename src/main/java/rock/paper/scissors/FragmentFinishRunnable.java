/*
 * Runs one action chosen by type; for any type other than 0 or 1 it casts data to FragmentHost and
 * marks it finished.
 */
package rock.paper.scissors;

public final class FragmentFinishRunnable implements Runnable
{
	public final int type;
	public final Object data;

	public FragmentFinishRunnable( int type, Object data )
	{
		this.type = type;
		this.data = data;
	}

	@Override
	public final void run()
	{
		switch( type )
		{
			case 0:
				NullChecks.validate(this.data);
				throw null;
			case 1:
				NullChecks.validate(this.data);
				throw null;
			default:
				((FragmentHost) this.data).setFinished( true );
				break;
		}
	}
}

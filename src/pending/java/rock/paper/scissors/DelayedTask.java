package rock.paper.scissors;

public final class DelayedTask extends BaseTask
{
	public final TaskAction	task;
	public final TaskOwner	owner;

	public DelayedTask( TaskOwner owner, long delay, TaskRunner task )
	{
		super( delay );
		this.owner		= owner;
		this.task		= task;
	}

	/**
	 * The cast holds because the constructor only accepts a TaskRunner.
	 */
	@Override
	public final void run()
	{
		( (TaskRunner) task ).execute( owner );
	}

	@Override
	public final String toString()
	{
		return super.toString() + task;
	}
}

package rock.paper.scissors;

public final class TaskNode extends BaseNode
{
	/**
	 * Adds nothing to BaseNode; the argument goes straight to its constructor.
	 */
	public TaskNode( TaskNode task )
	{
		super( task );
	}
}

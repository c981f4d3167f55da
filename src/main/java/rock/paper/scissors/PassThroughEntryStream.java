package rock.paper.scissors;

/**
 * Its only constructor needs another PassThroughEntryStream, which it passes to ZipEntryStream.
 */
public final class PassThroughEntryStream extends ZipEntryStream
{
	/**
	 * Adds nothing to ZipEntryStream; the argument goes straight to its constructor.
	 */
	public PassThroughEntryStream( PassThroughEntryStream source )
	{
		super( source );
	}
}

/*
 * Drives a FrameHandler on behalf of a StreamConnection and, in every outcome, closes that
 * connection with codes matching how reading ended, then releases the handler.
 */
package rock.paper.scissors;

import java.io.IOException;

import kotlin.Unit;
import okhttp3.internal.http2.ErrorCode;
import rock.paper.scissors.FrameHandler.ResourceOwner;

public final class FrameReaderTask implements ResourceOwner
{
	public final FrameHandler handler;
	public final StreamConnection connection;

	public FrameReaderTask( StreamConnection connection, FrameHandler frameHandler )
	{
		this.connection = connection;
		this.handler = frameHandler;
	}

	@Override
	public final Object call()
	{
		ErrorCode code, errorCode;

		IOException failure = null;

        // These defaults remain only if something other than an IOException escapes the try, so
        // close still receives codes.
        code = ErrorCode.INTERNAL_ERROR;
        errorCode = ErrorCode.INTERNAL_ERROR;

		FrameHandler frameHandler = this.handler;
		StreamConnection streamConnection = this.connection;

		// reads frames until none are left, then closes the connection with the resulting codes
		try
		{
			frameHandler.start( this );

			while ( frameHandler.nextFrame( false, this ) );
        	code = ErrorCode.NO_ERROR;

			// A clean end passes NO_ERROR and CANCEL; an IOException instead passes PROTOCOL_ERROR
			// for both, along with the exception.
			errorCode = ErrorCode.CANCEL;
		}
		catch ( IOException exception )
		{
			failure = exception;
			errorCode = ErrorCode.PROTOCOL_ERROR;
			code = errorCode;
		}
		finally
		{
        	streamConnection.close( code, errorCode, failure );

			Releaser.release( frameHandler );
		}
		return Unit.INSTANCE;
	}
}

/*
 * Reads an InputStream to its end and returns the whole content as one String, decoding with the
 * platform default charset.
 */
package rock.paper.scissors;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamReader
{
	public final InputStream stream;

	public StreamReader( InputStream stream )
	{
		this.stream = stream;
	}

	public final String readAll() throws IOException
	{
		InputStreamReader inputStreamReader		= new InputStreamReader( stream );

		BufferedReader		bufferedReader		= new BufferedReader( inputStreamReader );

		try
		{
			StringBuilder	stringBuilder		= new StringBuilder();
			// Each read appends up to 8192 chars.
			char[]			buffer				= new char[ 8192 ];
			int				read;

			// Read as characters, not lines, so line terminators stay in the text.
			while ( ( read = bufferedReader.read( buffer ) ) != -1 )
				stringBuilder.append( buffer, 0, read );

			return stringBuilder.toString();
		}
		finally
		{
			// Closing the buffered reader also closes the wrapped stream, even when reading fails.
			bufferedReader.close();
		}
	}
}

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
		// No charset is given, so the platform default decodes the bytes.
		InputStreamReader inputStreamReader		= new InputStreamReader( stream );

		BufferedReader		bufferedReader		= new BufferedReader( inputStreamReader );

		try
		{
			StringBuilder	stringBuilder		= new StringBuilder();
			String			nextLine;

			while ( ( nextLine = bufferedReader.readLine() ) != null )
				stringBuilder.append( nextLine );

			return stringBuilder.toString();
		}
		finally
		{
			// Closing the reader also closes the wrapped stream.
			bufferedReader.close();
		}
	}
}

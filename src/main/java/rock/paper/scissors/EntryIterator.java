/*
 * Walks the entries of a SqliteStatementPool by position, with one object serving as both the
 * iterator and the Map.Entry that next returns. The row index picks the entry; map.get with column
 * 0 gives the key and column 1 the value. Entry methods work only between a next call and the
 * following remove, and the same object changes contents on each advance, so callers cannot keep
 * an entry.
 */
package rock.paper.scissors;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator, Map.Entry
{
	// variables ----------------------------------------------------------------

	public final SqliteStatementPool	map;
	/**
	 * Current position, starting at -1 so the first next moves to 0.
	 */
	public int							index;
	/**
	 * Highest position to visit, fixed from the size at construction: size 3 gives 2, and an empty
	 * pool gives -1 so hasNext is false at once.
	 */
	public int							last;
	public boolean						valid;

	public EntryIterator( SqliteStatementPool map )
	{
		this.map	= map;
		valid		= false;
		last		= map.getSize() -1;
		index		= -1;
	}

	// Map.Entry and Iterator methods -------------------------------------------

	@Override
	public final boolean equals( Object object )
	{
		if ( !valid )
			throw new IllegalStateException(
				"This container does not support retaining Map.Entry objects" );

		if ( !( object instanceof Map.Entry ) )
			return false;

		Map.Entry<Object,Object> entry = (Map.Entry)object;

		Object k1 = entry.getKey();
		Object k2 = map.get( index, 0 );
		if ( k1 == k2 || ( k1 != null && k1.equals( k2 ) ) )
		{
			Object v1 = entry.getValue();
			Object v2 = map.get( index, 1 );
			return v1 ==
				v2 || ( v1 != null && v1.equals( v2 ) );
		}
		return false;
	}

	@Override
	public final Object getKey()
	{
		if ( !valid )
			throw new IllegalStateException(
				"This container does not support retaining Map.Entry objects" );
		return map.get( index, 0 );
	}

	@Override
	public final Object getValue()
	{
		if ( !valid )
			throw new IllegalStateException(
				"This container does not support retaining Map.Entry objects" );
		return map.get( index, 1 );
	}

	@Override
	public final boolean hasNext()
	{
		return index < last;
	}

	@Override
	public final int hashCode()
	{
		if ( !valid )
			throw new IllegalStateException(
				"This container does not support retaining Map.Entry objects" );
		Object k1 = map.get( index, 0 );
		Object k2 = map.get( index, 1 );
		// Combines key and value hashes by XOR, with null counting as 0, as Map.Entry requires.
		return ( ( k1 == null ) ? 0 : k1.hashCode() ) ^
			( ( k2 == null ) ? 0 : k2.hashCode() );
	}

	@Override
	public final Object next()
	{
		if ( !hasNext() ) throw new NoSuchElementException();
		index++;
		valid = true;
		return this;
	}

	@Override
	public final void remove()
	{
		if ( !valid ) throw new IllegalStateException();

		map.clearBinding( index );
		// Stepping back makes the next call land on the same position again, and last drops by one
		// so the end stays in step with the smaller pool.
		index--;
		last--;
		valid = false;
	}

	@Override
	public final Object setValue( Object object )
	{
		if ( !valid )
			throw new IllegalStateException(
				"This container does not support retaining Map.Entry objects" );
		return map.getAt( index, object );
	}

	@Override
	public final String toString()
	{
		return getKey() + "=" + getValue();
	}
}

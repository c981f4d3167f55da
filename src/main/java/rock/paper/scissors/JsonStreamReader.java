package rock.paper.scissors;

/**
 * Reads a JSON document. peek gives the kind of the next token as its number plus one: 1 begin
 * array, 2 end array, 3 begin object, 4 end object, 5 name, 6 string, 7 number, 8 boolean,
 * 9 null, 10 end of document.
 */
public abstract class JsonStreamReader {
    /**
     * JsonSourceReader's version takes the kind from one peeked byte.
     */
    public abstract int peek();
}

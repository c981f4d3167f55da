package rock.paper.scissors;

public abstract class ItemTypeResolver {
    public static final StatementSource moshiHolder = new StatementSource(ClientFactory.instanceSeventeen);

    /**
     * Throws a null-check failure naming the getter if the holder yields null.
     */
    public static Moshi getMoshi() {
        Object value = moshiHolder.get();
        Intrinsics.checkNotNullExpressionValue(value, "<get-moshi>(...)");
        return (Moshi) value;
    }
}

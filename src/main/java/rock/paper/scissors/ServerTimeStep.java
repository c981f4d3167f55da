package rock.paper.scissors;

import org.json.JSONObject;

/**
 * Kind 2 reads the server time (epoch milliseconds, "time") from the time server's answer; kind 3
 * records a fetched time as the clock base.
 */
public final class ServerTimeStep implements ValueMapper, ValueConsumer {
    public final int kind;

    public ServerTimeStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return new JSONObject(((RawResponse) value).body()).getLong("time");
    }

    @Override
    public void accept(Object value) {
        new UnifiedTaskHandler(1).accept(value);
    }
}

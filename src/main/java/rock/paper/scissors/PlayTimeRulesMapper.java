package rock.paper.scissors;

import org.json.JSONObject;

/** Kind 0 decodes the fetched play-time body into JSON; kind 1 reads the rules from that JSON. */
public final class PlayTimeRulesMapper implements ValueMapper {
    public final int kind;

    public PlayTimeRulesMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Exception {
        if (kind == 0) {
            // The body is Base64 text: taken as UTF-8 bytes, decoded, then read back as UTF-8
            // JSON.
            return new JSONObject(new String(PluginUtils.transform(((String) value).getBytes("UTF-8")), "UTF-8"));
        }
        // Any kind other than 0 takes this branch and expects a JSONObject.
        return TimeRules.fromJson((JSONObject) value);
    }
}

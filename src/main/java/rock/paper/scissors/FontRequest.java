package rock.paper.scissors;

/**
 * A downloadable font asked of a font provider: the provider's authority and package, and the
 * query that names the font.
 */
public final class FontRequest {
    public final android.provider.FontRequest request;

    public FontRequest(String providerAuthority, String providerPackage, String query) {
        this.request = new android.provider.FontRequest(providerAuthority, providerPackage, query);
    }
}

package rock.paper.scissors;

public enum Abi {
    /**
     * abiName holds the Android ABI identifier string.
     */
    ARMEABI_V7A("armeabi-v7a"),
    ARM64_V8A("arm64-v8a");

    /** The application binary interface value. */
    public final String abiName;

    private Abi(final String abiName) {
        this.abiName = abiName;
    }
}

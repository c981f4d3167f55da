package rock.paper.scissors;

/** The device clock, for when the server time can't be had. */
public final class DeviceClockStep extends LoadStep {
    @Override
    public LoadResult compute() {
        // Wall-clock time in milliseconds, which the user can change on the device.
        return new LoadResult(System.currentTimeMillis());
    }
}

package rock.paper.scissors;

/** What VerificationCallback reports through. */
public final class VerificationController {
    /**
     * Every report from verification goes through this logger.
     */
    public final SlsLogReporter logger;

    public VerificationController(SlsLogReporter logger) {
        this.logger = logger;
    }
}

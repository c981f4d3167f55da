package rock.paper.scissors;

/** The common parent of the plug-in's notification builders. */
public class BaseNotificationBuilder {
}

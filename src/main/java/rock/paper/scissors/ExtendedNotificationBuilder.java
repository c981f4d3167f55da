/*
 * Declares a final subclass of BaseNotificationBuilder with no members of its own.
 */
package rock.paper.scissors;

public final class ExtendedNotificationBuilder extends BaseNotificationBuilder {

}

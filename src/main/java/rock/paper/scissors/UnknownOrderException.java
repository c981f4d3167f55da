package rock.paper.scissors;

import kotlin.NoWhenBranchMatchedException;

/** A walk order other than the two known ones. */
public final class UnknownOrderException extends NoWhenBranchMatchedException {
}

/*
 * Pairs a result value with a CancelCallback to run on cancellation, as an immutable value type
 * whose equality, hash and text form all cover both fields.
 */
package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {

    public final Object result;
    
    public final CancelCallback onCancellation;

    public CompletedWithCancellation(Object result, CancelCallback onCancellation) {
        super();
        this.result = result;
        this.onCancellation = onCancellation;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CompletedWithCancellation))
            return false;
        CompletedWithCancellation that = (CompletedWithCancellation) other;
        // Intrinsics.areEqual uses equals and treats two nulls as equal, so a null result matches
        // only another null result.
        if (!Intrinsics.areEqual(this.result, that.result))
            return false;
        if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation))
            return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        Object result = this.result;
        // Combines the two hashes with multiplier 31. A null result counts as 0, so the hash is
        // then just the callback's hash.
        return (result == null ? 0 : result.hashCode()) * 31 + this.onCancellation.hashCode();
    }
    
    @Override
    public final String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }
}

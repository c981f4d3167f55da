/*
 * Orders versions by major number, then by minor number. Label and suffix play no part in the
 * comparison.
 */
package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;

public final class VersionInfo implements Comparable {
    public final int major;
    public final int minor;
    public final String label;
    public final String suffix;

    public VersionInfo(int major, int minor, String label, String suffix) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.suffix = suffix;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionInfo other = (VersionInfo) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        int majorDiff = this.major - other.major;
        // For example, 3.0 against 2.9 gives 1 from the majors, and 2.5 against 2.3 gives 2 from
        // the minors.
        return majorDiff == 0 ? this.minor - other.minor : majorDiff;
    }
}

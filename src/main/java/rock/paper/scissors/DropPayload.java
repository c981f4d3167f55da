/*
 * Gives read access to a ClipData, int flags, int source and a ContentInfo.
 */
package rock.paper.scissors;

import android.content.ClipData;
import android.view.ContentInfo;

public interface DropPayload {
    ClipData getClipData();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}

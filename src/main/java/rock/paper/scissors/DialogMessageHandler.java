/*
 * Handles messages in one of two modes chosen by the constructor. Mode 0 holds a dialog weakly,
 * turns button messages into listener clicks and turns message 1 into a dismiss. Mode 1 keeps a
 * service's client messenger map and broadcasts messages to clients.
 */
package rock.paper.scissors;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class DialogMessageHandler extends Handler {
    public final int mode;
    public final Object target;

    public DialogMessageHandler(DialogInterface dialogInterface) {
        super();
        this.mode = 0;
        // A weak reference lets the dialog be collected while messages are still queued; get()
        // then returns null and the listener receives null.
        this.target = new WeakReference(dialogInterface);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                int what = message.what;
                // A DialogInterface button id is forwarded to the click listener with that id.
                if (what != DialogInterface.BUTTON_NEUTRAL && what != DialogInterface.BUTTON_NEGATIVE && what != DialogInterface.BUTTON_POSITIVE) {
                    // Button ids are negative, so 1 cannot collide with them; for this code obj
                    // must be the dialog itself.
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
                ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                return;
            default:
                switch (message.what) {
                    // arg1 is the client key and replyTo the messenger used to reach that client.
                    case 0:
                        ((MessengerServerService) this.target).mClientMap.put(message.arg1, message.replyTo);
                        return;
                    case 1:
                        ((MessengerServerService) this.target).mClientMap.remove(Integer.valueOf(message.arg1));
                        return;
                    case 2:
                        int ignored = MessengerServerService.MSG_SEND_TO_ALL_CLIENTS;
                        ((MessengerServerService) this.target).sendMsg2Client(message);
                        // After broadcasting, an optional MESSENGER_UTILS string in the data
                        // selects a registry entry; missing data or key ends handling.
                        BaseBundle data = message.getData();
                        if (data != null) {
                            String string = data.getString("MESSENGER_UTILS");
                            if (string != null) {
                                NullChecks.map(ClientRegistry.entries.get(string));
                                return;
                            }
                            return;
                        }
                        return;
                    // Unknown codes fall through to the default Handler behaviour.
                    default:
                        super.handleMessage(message);
                        return;
                }
        }
    }

    public DialogMessageHandler(MessengerServerService service) {
        super();
        this.mode = 1;
        this.target = service;
    }
}

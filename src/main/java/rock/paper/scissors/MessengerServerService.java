package rock.paper.scissors;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.concurrent.ConcurrentHashMap;

/** The server side of a messenger channel: the client messengers by key, and sending to all of them. */
public class MessengerServerService {
    /** The message code that is sent on to every client. */
    public static final int MSG_SEND_TO_ALL_CLIENTS = 2;

    /**
     * ConcurrentHashMap lets clients join or leave during a send; the loop sees the map as it is
     * then and does not fail.
     */
    public final ConcurrentHashMap<Integer, Messenger> mClientMap = new ConcurrentHashMap<>();

    /** Sends a copy of the message to every registered client; a client that is gone is skipped. */
    public void sendMsg2Client(Message message) {
        // Each send needs its own Message, so every client gets a fresh copy of one private copy,
        // and the caller's message is not sent.
        Message copy = Message.obtain(message);
        for (Messenger client : mClientMap.values()) {
            try {
                client.send(Message.obtain(copy));
            } catch (RemoteException ignored) {
                // the client's process has died
            }
        }
        // The private copy is recycled once every client has been sent its own.
        copy.recycle();
    }
}

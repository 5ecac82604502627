/*
 * Delivers one chunk of received data to a listener, in a way chosen by the owner's state. While
 * StreamController.isDone reports false, the chunk is wrapped in a DefaultProgressEvent and passed
 * on. Otherwise chunks are written to a ProgressiveSession stored on the owner. That session is
 * created on first use and handed to the listener at that point. A failure while writing closes
 * the session.
 */
package unnamed;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.Iu4e28L;

public class ProgressEventTask implements Runnable {
    public final StreamController owner;
    public final int eventId;
    public final ByteArray buffer;
    public final int progress;
    public final Iu4e28L listener;

    public ProgressEventTask(StreamController owner, int eventId, ByteArray buffer, int progress, Iu4e28L listener) {
        this.owner = owner;
        this.eventId = eventId;
        this.buffer = buffer;
        this.progress = progress;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!StreamController.isDone(this.owner)) {
            DefaultProgressEvent progressEvent = new DefaultProgressEvent(this.eventId, this.buffer.getDataLength(), this.progress, this.buffer.getBuffer());

            try {
                this.listener.丨lL(progressEvent);
            } catch (RemoteException e) {
                // Remote errors from the listener are ignored, so a failed delivery drops only
                // this chunk.
                ;
            }

        } else {
            try {
                //如果会话为空的话，结果封装为流
                if (StreamController.getSession(this.owner) == null) {
                    // The session is stored on the owner before it is started and written to.
                    // Later tasks for the same owner therefore see it and take the write-only
                    // branch.
                    StreamController.setSession(this.owner, new ProgressiveSession());
                    StreamController.getSession(this.owner).start(StreamController.getStreamId(this.owner), this.progress);
                    StreamController.getSession(this.owner).write(this.buffer);
                    this.listener.I丨iL(StreamController.getSession(this.owner));
                } else {
                    StreamController.getSession(this.owner).write(this.buffer);
                }

            } catch (Exception exception) {
                if (StreamController.getSession(this.owner) != null) {
                    try {
                        StreamController.getSession(this.owner).close();
                    } catch (RemoteException closeException) {
                        ;
                    }
                }

            }
        }
    }
}

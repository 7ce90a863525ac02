/*
 * Runnable that delivers one RolloutsState to one RolloutsStateSubscriber when it runs, so the
 * notice can be handed to an executor. Both branches of the switch call onRolloutsStateChanged
 * with the same state, so the type code does not change the result.
 */
package rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateTask implements Runnable {
    public final int type;
    public final RolloutsState state;
    public final RolloutsStateSubscriber subscriber;

    public RolloutsStateTask(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int type) {
        this.type = type;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
            default:
                this.subscriber.onRolloutsStateChanged(this.state);
                return;
        }
    }
}

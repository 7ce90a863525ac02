package it.mediaset.lab.player.kit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.internal.CastStateEvent;

/**
 * Forwards the received items to a {@link BehaviorSubject}; as a {@link Function} it returns a
 * filtered view of that subject.
 */
@SuppressWarnings("rawtypes") // it is a Function and a Consumer at the same time
public final class SubjectForwarder2 implements Consumer, Function {
    /**
     * The subject receives every accepted item and becomes the source that apply filters.
     */
    public final BehaviorSubject subject;
    public final int mode;

    public SubjectForwarder2(BehaviorSubject subject, int mode) {
        this.subject = subject;
        this.mode = mode;
    }

    @Override
    public Object apply(Object o) {
        // the incoming item is ignored, the wrapped subject is filtered instead
        return subject.filter(new DispatchFunction(1));
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0:
                // The cast picks the expected item type for each mode. Any unlisted mode expects
                // an Integer.
                subject.onNext((Long) o);
                break;
            case 1:
                subject.onNext((LiveFeedInfo) o);
                break;
            case 3:
                subject.onNext((Boolean) o);
                break;
            case 4:
                subject.onNext((CastStateEvent) o);
                break;
            default:
                subject.onNext((Integer) o);
        }
    }
}

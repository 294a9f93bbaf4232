/*
 * Process-wide event bus over an RxJava PublishSubject, created eagerly; post pushes to the
 * current subscribers, and getBus is what they subscribe to.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** The app's event bus: what is posted goes to every subscriber. */
public class RXEventBusUtils {
    private static final RXEventBusUtils instance = new RXEventBusUtils();
    /**
     * A PublishSubject delivers only events posted after a subscription starts.
     */
    private final PublishSubject<Object> bus = PublishSubject.create();

    public static RXEventBusUtils getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> getBus() {
        return bus;
    }
}

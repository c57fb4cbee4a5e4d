package rxbus.ecaray.com.rxbuslib.rxbus;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Stand-in for the maker's event bus library (rxbuslib): one app-wide bus. {@link #post} sends an
 * event with its tag through an RxJava subject to whoever subscribes to it.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
        bus.onNext(new TagEvent(tag, event));
    }

    /** An event as it travels on the bus. */
    public static class TagEvent {
        public final String tag;
        public final Object event;

        TagEvent(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }
}

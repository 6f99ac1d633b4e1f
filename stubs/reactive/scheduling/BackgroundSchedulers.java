// Stand-in for the reactive helpers: background work on rx's io scheduler.
package reactive.scheduling;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class BackgroundSchedulers {
    public static Scheduler background() {
        return Schedulers.io();
    }
}

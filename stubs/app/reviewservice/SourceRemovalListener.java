// Stand-in for Play Core's call clean-up: once a call's task completes, its source leaves the
// connector's pending calls and the connector counts one call fewer.
package app.reviewservice;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SourceRemovalListener implements OnCompleteListener {
    private final ServiceConnector connector;
    private final TaskCompletionSource source;

    public SourceRemovalListener(ServiceConnector connector, TaskCompletionSource source) {
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
        connector.connectionCount.decrementAndGet();
    }
}

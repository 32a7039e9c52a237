// Stand-in for Play Core's review service connection: keeps the pending calls and the number of
// calls made on it; requests run on the main looper.
package app.reviewservice;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.t_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource<?>> pendingSources = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final t_2 logger;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnector(t_2 logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }
}

// Stand-in for xUtils3: a fixed pool of daemon threads running download tasks.
package org.xutils.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PriorityExecutor implements Executor {
    private final ExecutorService pool;

    public PriorityExecutor(int poolSize, boolean fifo) {
        pool = Executors.newFixedThreadPool(poolSize, r -> {
            Thread t = new Thread(r, "xutils-download");
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}

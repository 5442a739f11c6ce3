/*
 * Process-wide registry of cleanup actions that a web page adds or removes while it runs.
 */
package app.lib.common.utils.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页运行中占用的资源（下载等），网页关闭时一起释放
 */
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();
    private final List<Runnable> releases = new ArrayList<>();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * 网页关闭时要执行的释放动作
     */
    public synchronized void add(Runnable release) {
        releases.add(release);
    }

    public synchronized void remove(Runnable release) {
        releases.remove(release);
    }

    public void release() {
        List<Runnable> pending;
        synchronized (this) {
            // The list is copied and cleared under the lock, and the actions run outside it. So
            // each action runs once, actions added meanwhile wait for the next release, and if one
            // throws, the rest of this batch are skipped.
            pending = new ArrayList<>(releases);
            releases.clear();
        }
        for (Runnable release : pending) {
            release.run();
        }
    }
}

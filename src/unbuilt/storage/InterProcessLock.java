/*
 * Pairs a lock file with an in-process lock shared by every instance for the same file path. The
 * static map hands out one ReentrantLock per absolute lock-file path, so instances built with the
 * same name and directory contend on the same lock. close() closes any open file channel and then
 * releases that shared lock.
 */
package storage;

import androidx.activity.h_2;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class InterProcessLock {

    /**
     * Keyed by absolute lock-file path; entries are only added, never removed.
     */
    public static final Map<String, Lock> LOCKS;
    public final Lock threadLock;
    public FileChannel channel;
    public final File lockFile;
    public final boolean useThreadLock;

    // Initialization
    static {
        LOCKS = new HashMap<>();
    }

    // Constructors
    public InterProcessLock(final String name, final File lockFileDir, final boolean useThreadLock) {

        final Map<String, Lock> locks;
        String absolutePath;
        Lock lock;

        this.lockFile = new File(lockFileDir, h_2.a(name, ".lck"));
        absolutePath = this.lockFile.getAbsolutePath();
        locks = LOCKS;
        // Lookup and insert run under the map's monitor, so two threads cannot create separate
        // locks for one path.
        synchronized (locks) {
            lock = locks.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(absolutePath, lock);
            }
        }
        this.threadLock = lock;
        this.useThreadLock = useThreadLock;
    }

    /**
     * <p>Closes the file channel, if any, and releases the thread lock.</p>
     */
    public void close() {

        final FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            try {
                // A failure to close is ignored, so the thread lock below is still released.
                fileChannel.close();
            } catch (final IOException ignored) {
            }
        }
        // ReentrantLock.unlock throws IllegalMonitorStateException if the calling thread does not
        // hold the lock.
        this.threadLock.unlock();
    }
}

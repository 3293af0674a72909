package oracle.olap.app.util;

import javax.swing.SwingUtilities;

/**
 * Runs a long task off the event thread: construct() does the work on a thread of its own,
 * then finished() runs on the event thread. get() waits for the value construct() returned.
 * Subclasses implement construct() and may override finished().
 */
public abstract class SwingWorker {

    private Object value;
    private Thread thread;
    /**
     * Guarded by this object's lock, like value; get() waits until setValue sets it.
     */
    private boolean done;

    public SwingWorker() {
        final Runnable doFinished = new Runnable() {
            public void run() {
                finished();
            }
        };
        Runnable doConstruct = new Runnable() {
            public void run() {
                Object result = null;
                try {
                    result = construct();
                } finally {
                    // A task that throws still lets get() return, with null.
                    setValue(result);
                    // Cleared under the lock, so start() or interrupt() after the work ends finds
                    // no thread and does nothing.
                    synchronized (SwingWorker.this) {
                        thread = null;
                    }
                }
                // Queued only when construct() returns normally; an exception from construct()
                // leaves run() after the finally block and finished() never runs.
                SwingUtilities.invokeLater(doFinished);
            }
        };
        // Named after the subclass so the thread shows which task it runs; it is created here but
        // only started by start().
        thread = new Thread(doConstruct, getClass().getName());
    }

    /** The work, run on the worker's thread; its result is the value get() gives. */
    public abstract Object construct();

    /** Runs on the event thread once construct() returned. */
    public void finished() {
    }

    /** Starts the worker's thread. */
    public void start() {
        Thread t;
        synchronized (this) {
            // Read under the lock and started outside it, so the lock is not held while the thread
            // starts.
            t = thread;
        }
        if (t != null)
            t.start();
    }

    /** Interrupts the worker's thread, if it still runs. */
    public void interrupt() {
        Thread t;
        synchronized (this) {
            t = thread;
        }
        if (t != null)
            t.interrupt();
    }

    /**
     * Waits for construct() to return and gives its value; gives null when the calling thread is
     * interrupted while it waits.
     */
    public synchronized Object get() {
        while (!done) {
            try {
                wait();
            } catch (InterruptedException e) {
                // wait() cleared the interrupt flag; setting it again lets the caller still see
                // the interrupt.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return value;
    }

    private synchronized void setValue(Object x) {
        value = x;
        done = true;
        notifyAll();
    }
}

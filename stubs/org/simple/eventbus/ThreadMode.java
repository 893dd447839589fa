// Stand-in for AndroidEventBus (org.simple:androideventbus), which no registry serves: ThreadMode.
package org.simple.eventbus;

/**
 * The thread a {@link Subscriber} method is called on. MAIN: the main thread (through the main
 * Looper when the event is posted from another thread).
 */
public enum ThreadMode {
    MAIN
}

// Stand-in for Flurry Analytics' internal module registry (obfuscated r8.k6_2), which the registry does
// not serve: SoundApp gives each module its default (a..l, n, o, p .j(...)), turns off the location
// report of module a (k, d(v_2)), sets module f's switch l and starts module i (h()).
package r8;

import java.util.Map;

public final class k6_2 {

    private static k6_2 instance;

    public final Module a = new Module();
    public final Module b = new Module();
    public final Module c = new Module();
    public final Module d = new Module();
    public final Module e = new Module();
    public final Module f = new Module();
    public final Module g = new Module();
    public final Module h = new Module();
    public final Module i = new Module();
    public final Module j = new Module();
    public final Module k = new Module();
    public final Module l = new Module();
    public final Module n = new Module();
    public final Module o = new Module();
    public final Module p = new Module();

    private k6_2() {
    }

    /** The registry, or null until s2_2.a() has created it. */
    public static synchronized k6_2 a() {
        return instance;
    }

    static synchronized void start() {
        if (instance == null) {
            instance = new k6_2();
        }
    }

    /** One module: holds its default data, runs tasks handed to it, and has two switches. */
    public static final class Module {

        /** The module's data, given by j(...). */
        public Object value;

        /** Whether the module reports its data (module a: location). */
        public boolean k = true;

        /** A switch SoundApp turns on for module f. */
        public boolean l;

        /** Set by h(). */
        public boolean started;

        /** Keeps the given default as the module's data. */
        public void j(Object value) {
            this.value = value;
        }

        /** Runs a task for this module on the calling thread. */
        public void d(Runnable task) {
            task.run();
        }

        /** Starts the module. */
        public void h() {
            started = true;
        }

        /** Drops the data the module holds. */
        void clear() {
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            }
        }
    }
}

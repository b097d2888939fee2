// Stand-in for Flurry Analytics' internal module defaults (obfuscated r8.a5_2), which the registry does
// not serve: SoundApp creates the shared instance p and hands its fields a..o to the modules of k6_2.
package r8;

import java.util.HashMap;
import java.util.Map;

public final class a5_2 {

    /** The shared instance; SoundApp creates it under the class lock. */
    public static a5_2 p;

    /** One empty data store per module. */
    public final Map<String, Object> a = new HashMap<>();
    public final Map<String, Object> b = new HashMap<>();
    public final Map<String, Object> c = new HashMap<>();
    public final Map<String, Object> d = new HashMap<>();
    public final Map<String, Object> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();
    public final Map<String, Object> h = new HashMap<>();
    public final Map<String, Object> i = new HashMap<>();
    public final Map<String, Object> j = new HashMap<>();
    public final Map<String, Object> k = new HashMap<>();
    public final Map<String, Object> l = new HashMap<>();
    public final Map<String, Object> m = new HashMap<>();
    public final Map<String, Object> n = new HashMap<>();
    public final Map<String, Object> o = new HashMap<>();

    public a5_2() {
    }
}

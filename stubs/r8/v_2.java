// Stand-in for Flurry Analytics' internal location-report task (obfuscated r8.v_2), which the registry
// does not serve: SoundApp builds v_2(locationModule) after setting its k to false and hands it to
// locationModule.d(...).
package r8;

public final class v_2 implements Runnable {

    private final k6_2.Module module;

    public v_2(k6_2.Module module) {
        this.module = module;
    }

    /** Applies the module's report switch: with reporting off, the module's data is dropped. */
    @Override
    public void run() {
        if (!module.k) {
            module.clear();
        }
    }
}

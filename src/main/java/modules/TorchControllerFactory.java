package modules;

import android.os.Build;

import app.flash.Camera2Torch;
import app.flash.LegacyCameraTorch;
import app.flash.TorchController;
import dagger.internal.Factory;

/**
 * Provides the torch: CameraManager.setTorchMode from API 23 (Camera2Torch), the old Camera API
 * with a torch flash mode before that (LegacyCameraTorch).
 */
public final class TorchControllerFactory implements Factory<TorchController> {

    @Override
    public TorchController get() {
        return provideTorchController();
    }

    public static TorchControllerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TorchController provideTorchController() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new Camera2Torch() : new LegacyCameraTorch();
    }

    public static final class InstanceHolder {
        public static final TorchControllerFactory INSTANCE = new TorchControllerFactory();
    }
}

package com.google.android.mosey;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.moseyservice.DeviceMoseyService;
import com.google.android.moseyservice.IMoseyService;
import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import unnamed.ApiFacade;
import unnamed.Backends;

/**
 * Starts the app in its host: Robolectric creates MoseyHiltApplication, the manifest's application, and
 * runs its onCreate; the device's mosey system service (the stand-in) is registered and the boot broadcast
 * is delivered to the manifest's receiver; what the app logs is printed. Run with
 * {@code mvn -q test -Dtest=AppStart} (it is not part of the test suite, whose tests get a plain
 * Application: see robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoseyHiltApplication.class)
public final class AppStart {
    static {
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() throws Exception {
        MoseyHiltApplication app = (MoseyHiltApplication) RuntimeEnvironment.getApplication();
        System.out.println("AppStart: " + app.getClass().getName() + " started; startup components initialized (their map consumed): "
                + (app.componentManager.components == null) + "; logging backend: " + Backends.factory.get());

        ShadowServiceManager.addBinderService(DeviceMoseyService.NAME, IMoseyService.class,
                new DeviceMoseyService(2, true));
        ShadowServiceManager.setServiceDeclaredOrNot(DeviceMoseyService.NAME, true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        int state = app.getPackageManager().getComponentEnabledSetting(
                new ComponentName(app, "com.google.android.mosey.ExternalSharingService"));
        System.out.println("AppStart: after boot, ExternalSharingService enabled setting = " + state);

        // The hosts: Google Play services starts ExternalSharingService (it registers its provider); the lite
        // sharing app binds ExternalSharingServiceLite.
        ExternalSharingService service = Robolectric.buildService(ExternalSharingService.class).create().get();
        System.out.println("AppStart: ExternalSharingService created; providers registered with the host: "
                + ApiFacade.registeredProviders().size());
        ExternalSharingServiceLite lite = Robolectric.buildService(ExternalSharingServiceLite.class).create().get();
        IBinder binder = lite.onBind(new Intent("com.google.android.gms.nearby.sharing.EXTERNAL_PROVIDER"));
        System.out.println("AppStart: ExternalSharingServiceLite bound: " + binder);
        shadowOf(Looper.getMainLooper()).idle();

        // What `dumpsys activity service` prints of each service.
        PrintWriter out = new PrintWriter(System.out, true);
        service.dump(FileDescriptor.out, out, new String[0]);
        lite.dump(FileDescriptor.out, out, new String[0]);

        // A lite host that advertises and discovers sends a file to itself, and accepts it.
        SendEndToEndTest send = new SendEndToEndTest();
        File[] files = send.sendAccepted("appstart.bin", 64 << 10);
        System.out.println("AppStart: sent " + files[0] + " to itself; received " + files[1] + ", same bytes: "
                + Arrays.equals(Files.readAllBytes(files[0].toPath()), Files.readAllBytes(files[1].toPath())));
        send.clearProcessState();
    }
}

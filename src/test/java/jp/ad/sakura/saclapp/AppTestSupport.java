package jp.ad.sakura.saclapp;

import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import apistub.ApiStubServer;
import jp.ad.sakura.saclapp.activity.BarcodeCaptureActivity;
import jp.ad.sakura.saclapp.device.AppDriver;
import jp.ad.sakura.saclapp.model.ApiEnvs;

/**
 * Runs each test against its own API stand-in on 127.0.0.1, with the app started as the device
 * starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ApiStubServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiStubServer.start(new File("stubs/apistub/api-data.json"));
        System.setProperty(ApiEnvs.API_ORIGIN_PROPERTY, api.origin());
    }

    @After
    public void stopApi() {
        api.stop();
        System.clearProperty(ApiEnvs.API_ORIGIN_PROPERTY);
        System.clearProperty("saclapp.camera");
    }

    /** Starts the app and agrees to the terms, which leaves account settings open. */
    protected static AppDriver agreedApp() throws Exception {
        AppDriver app = AppDriver.launch();
        app.tap("agree_button");
        return app;
    }

    /** Shows the camera the QR code stubs/apistub/qr-NAME.png from account settings, and waits. */
    protected static void scan(AppDriver app, String name) throws Exception {
        System.setProperty("saclapp.camera", new File("stubs/apistub/qr-" + name + ".png").getAbsolutePath());
        app.tap("fab");
        app.waitIdle();
        assertFalse(app.top() instanceof BarcodeCaptureActivity);
    }

    /** The app with these keys registered, the last one selected, back on account settings. */
    protected static AppDriver registeredApp(String... names) throws Exception {
        AppDriver app = agreedApp();
        for (String name : names) {
            scan(app, name);
        }
        return app;
    }
}

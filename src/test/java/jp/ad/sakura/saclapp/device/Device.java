package jp.ad.sakura.saclapp.device;

import android.app.QueuedWork;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import java.io.InputStreamReader;
import java.net.URLClassLoader;

import apistub.ApiStubServer;

/**
 * The start: runs the API stand-in on a free port of 127.0.0.1, then the app under Robolectric as
 * a device would, reading one command a line on standard input and printing the screen after each:
 * tap &lt;text or id&gt;, type &lt;id&gt; &lt;text&gt;, back, menu &lt;id&gt;, wait, shot &lt;file.png&gt;,
 * camera &lt;file.png&gt;, quit.
 */
public class Device {
    public static void main(String[] args) throws Exception {
        // exec:java loads classes child-first, so javax.xml.* would come from android-all and clash
        // with the JDK's XML parsers (Simple XML reading the news feeds). Run from a plain loader.
        ClassLoader loader = Device.class.getClassLoader();
        if (loader instanceof URLClassLoader && loader.getClass() != URLClassLoader.class) {
            ClassLoader plain = new URLClassLoader(((URLClassLoader) loader).getURLs(), ClassLoader.getPlatformClassLoader());
            Thread.currentThread().setContextClassLoader(plain);
            plain.loadClass(Device.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
            return;
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // What the app and the runtime log goes to a file, so that the screen stays readable.
        new File("target").mkdirs();
        System.setErr(new PrintStream(new FileOutputStream("target/device.log"), true));
        ApiStubServer server = ApiStubServer.start(new File("stubs/apistub/api-data.json"));
        System.setProperty("saclapp.api.origin", server.origin());
        Result result = new JUnitCore().run(Session.class);
        server.stop();
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        /** The app's data (database, preferences, files) that the device keeps between starts. */
        private static final Path KEPT = Paths.get("target", "device-data");

        @Test
        public void run() throws Exception {
            Path data = RuntimeEnvironment.getApplication().getDataDir().toPath();
            copy(KEPT, data);
            AppDriver driver = AppDriver.launch();
            System.out.print(driver.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                System.out.println("> " + line.trim());
                try {
                    System.out.print(driver.command(line));
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
                System.out.flush();
            }
            QueuedWork.waitToFinish();
            copy(data, KEPT);
        }

        private static void copy(Path from, Path to) throws IOException {
            if (!Files.isDirectory(from)) {
                return;
            }
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = to.resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(target);
                    } else {
                        Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}

package tk.cynetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in on the stand-in server, loaded from plugin.yml as the start does. */
public class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path config() {
        return folder.getRoot().toPath().resolve("plugins/HyReports/config.yml");
    }

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StandInServer.out = new PrintStream(bytes, true, "UTF-8");
        StandInServer.start(folder.getRoot());
        for (String line : lines) {
            StandInServer.run(line);
        }
        return bytes.toString("UTF-8");
    }

    @Test
    public void firstStartWritesTheDefaultsAndLaterStartsKeepTheConfig() throws Exception {
        assertTrue(run().contains("[console] §a[HyReports] - Killaura\n[console] §a[HyReports] Plugin loaded"));
        assertTrue(Files.readString(config()).contains("  Killaura:\n    Enable: true\n    Item: 145\n"));
        String speed = "Menu:\n  Slot: 9\n  Name: '&8Menu'\nHacks:\n  Speed:\n    Enable: true\n    Item: 399\n    Name: Speed\n    Slot: 0\n";
        Files.writeString(config(), speed);
        String out = run();
        assertTrue(out.contains("[HyReports] - Speed") && !out.contains("Killaura"));
        assertEquals(speed, Files.readString(config()));
    }
}

/*
 * Drives the whole plug-in through StandInServer with typed lines and checks what is printed and
 * what lands in the report store. Each test gets a fresh temporary folder, so the plug-in starts
 * as on a first run unless writeHacks has first put HACKS where it reads its config. start comes
 * before any run: it points the server's output at the buffer and enables the plug-in, and each
 * run then returns and clears what was printed since.
 */
package tk.cynetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in on the stand-in server, loaded from plugin.yml as the start does. */
public class ServerTest {
    /**
     * 145, 399 and 331 are the Material ids of ANVIL, NETHER_STAR and REDSTONE; the tests expect
     * the disabled Fly to be left out of the menu and a click on Misnamed, shown as Other, to
     * store nothing.
     */
    private static final String HACKS = "Menu:\n  Slot: 9\n  Name: '&8Report'\nHacks:\n"
            + "  Killaura:\n    Enable: true\n    Item: 145\n    Name: '&cKillaura'\n    Slot: 3\n"
            + "  Speed:\n    Enable: true\n    Item: 399\n    Name: Speed\n    Slot: 4\n"
            + "  Fly:\n    Enable: false\n    Item: 399\n    Name: Fly\n    Slot: 5\n"
            + "  Misnamed:\n    Enable: true\n    Item: 331\n    Name: Other\n    Slot: 6\n";
    /** Bob is reported twice for Killaura, Carl once for Speed; then Bob leaves. */
    private static final String[] REPORTS = {"join Alice", "join Bob", "join Carl", "join Admin hyreports.admin",
        "Alice /report Bob", "click Alice 3", "Carl /report Bob", "click Carl 3", "Alice /report Carl", "click Alice 4", "quit Bob"};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    private Path config() {
        return folder.getRoot().toPath().resolve("plugins/HyReports/config.yml");
    }

    private void writeHacks() throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), HACKS);
    }

    private String start(String... lines) throws Exception {
        // Set before start because the plug-in already prints its load messages while it is being
        // enabled.
        StandInServer.out = new PrintStream(bytes, true, "UTF-8");
        StandInServer.start(folder.getRoot());
        return run(lines);
    }

    /** Runs the lines and gives what was printed since the last call. */
    private String run(String... lines) throws Exception {
        for (String line : lines) {
            StandInServer.run(line);
        }
        String out = bytes.toString("UTF-8");
        bytes.reset();
        return out;
    }

    @Test
    public void firstStartWritesTheDefaultsAndLaterStartsKeepTheConfig() throws Exception {
        assertTrue(start().contains("[console] §a[HyReports] - Killaura\n[console] §a[HyReports] Plugin loaded"));
        assertTrue(Files.readString(config()).contains("  Killaura:\n    Enable: true\n    Item: 145\n"));
        writeHacks();
        assertTrue(start().contains("[HyReports] - Speed"));
        // The file is exactly what writeHacks wrote, so a start with an existing config leaves it
        // untouched.
        assertEquals(HACKS, Files.readString(config()));
    }

    @Test
    public void aReportTellsStaffAndIsStoredUnderTheReportedPlayer() throws Exception {
        String out = start("join Alice", "join Bob", "join Staff hyreports.notify", "Alice /report Bob", "click Alice 3");
        // No config was written, so the default title PlayerReport is used; the null is the item's
        // lore.
        assertTrue(out.contains("[Alice] opens §8PlayerReport (9 slots)\n  3: ANVIL §cKillaura null\n"));
        // Only the player with hyreports.notify is told, and the reporter's menu closes while the
        // click is handled, before the click is reported as cancelled.
        assertTrue(out.endsWith("[Staff] §cBob §7was reported by §aAlice §7for §bKillaura\n"
                + "[Alice] closes §8PlayerReport\n[Alice] click 3 cancelled\n"));
        assertEquals(List.of("Bob:Killaura:1"), HyReports.getReportsUtils().reports);
    }

    @Test
    public void reportRefusesBadNamesAndIgnoresClicksOffTheHacks() throws Exception {
        writeHacks();
        start("join Alice", "join Bob");
        String usage = "[Alice] \n[Alice]  §8> §3/Reports §7<name>\n[Alice] \n";
        // The console gets no output, a missing or extra name gives the help block, reporting
        // oneself is refused whatever the case, and an offline name makes the command return
        // false, so the usage from plugin.yml is sent.
        assertEquals(usage + usage + "[Alice]  §8> §cYou can't report yourself!\n[Alice] /report <name>\n",
                run("console /report Bob", "Alice /report", "Alice /report Bob Carl", "Alice /report alice", "Alice /report Zed"));
        String out = run("Alice /report Bob", "click Alice 0", "click Alice 6");
        // The &8 in the configured name shows as §8, Fly is missing, and a click on an empty slot
        // stays uncancelled.
        assertTrue(out.startsWith("[Alice] opens §8Report (9 slots)\n  3: ANVIL §cKillaura null\n"
                + "  4: NETHER_STAR Speed null\n  6: REDSTONE Other null\n[Alice] click 0 not cancelled\n"));
        // The click on Other is cancelled, but the menu stays open and no report is stored.
        assertTrue(out.contains("[Alice] click 6 cancelled\n[Alice] has open"));
        assertEquals(List.of(), HyReports.getReportsUtils().reports);
    }

    @Test
    public void hyreportsListsAndShowsEachReportWithItsCount() throws Exception {
        writeHacks();
        start(REPORTS);
        // Alice lacks hyreports.admin, so she is refused and sent the usage; the console gets
        // nothing, and the two Admin lines between them print the help block and the usage.
        assertEquals("[Alice] §8[§3HyReports§8] §cYou don't have permission\n[Alice] /hyreports [menu|list]\n"
                + "[Admin] \n[Admin]  §8> §3/HyReports menu\n[Admin]  §8> §3/HyReports list\n[Admin] \n"
                + "[Admin] /hyreports [menu|list]\n",
                run("Alice /hyreports", "console /hyreports list", "Admin /hyreports", "Admin /hyreports other"));
        // One line per stored report, each with its player's count for that reason, so Bob's two
        // Killaura reports give two equal lines, and they stay listed after Bob quits.
        assertTrue(run("Admin /hyreports list").contains("[Admin] §7> §3Bob §b- §3Killaura §b- §32\n"
                + "[Admin] §7> §3Bob §b- §3Killaura §b- §32\n[Admin] §7> §3Carl §b- §3Speed §b- §31\n"));
        String bob = "NETHER_STAR §o§7Bob [, §7Reason: §cKillaura, §7ReportCount: §c2, ]\n";
        assertEquals("[Admin] opens §cReports List (9 slots)\n  0: " + bob + "  1: " + bob
                + "  2: NETHER_STAR §o§7Carl [, §7Reason: §cSpeed, §7ReportCount: §c1, ]\n  8: REDSTONE §cClose null\n",
                run("Admin /hyreports menu"));
        for (int i = 0; i < 9; i++) {
            HyReports.getReportsUtils().addReport(Bukkit.getPlayer("Alice"), "Speed");
        }
        // The menu grows in rows of 9: 3 reports give 9 slots, 12 give 18 and 46 give 54, with Bob
        // still in slot 0.
        assertTrue(run("Admin /hyreports menu").contains("(18 slots)\n"));
        for (int i = 0; i < 34; i++) {
            HyReports.getReportsUtils().addReport(Bukkit.getPlayer("Alice"), "Speed");
        }
        assertTrue(run("Admin /hyreports menu").contains("(54 slots)\n  0: NETHER_STAR §o§7Bob"));
    }

    @Test
    public void aClickInTheReportsMenuClearsAReportOrCloses() throws Exception {
        writeHacks();
        start(REPORTS);
        run("Admin /hyreports menu");
        String out = run("click Admin 7", "click Admin 0");
        assertTrue(out.startsWith("[Admin] click 7 not cancelled\n[Admin] has open §cReports List (9 slots)\n  0: NETHER_STAR §o§7Bob"));
        // Bob's two items are equal stacks, so clicking slot 0 empties both slots and clears both
        // his reports, leaving Carl in slot 2 with the menu still open.
        assertTrue(out.endsWith("[Admin] click 0 cancelled\n[Admin] has open §cReports List (9 slots)\n"
                + "  2: NETHER_STAR §o§7Carl [, §7Reason: §cSpeed, §7ReportCount: §c1, ]\n  8: REDSTONE §cClose null\n"));
        assertEquals(List.of("Carl:Speed:1"), HyReports.getReportsUtils().reports);
        assertEquals("[Admin] closes §cReports List\n[Admin] click 8 cancelled\n", run("click Admin 8"));
    }
}

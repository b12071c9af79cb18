/*
 * Tests the report store on its own, starting from four reports filed in this order: Bob Killaura,
 * Bob Speed, Carl Killaura, Bob Killaura. The expected lists show each entry as name, reason and
 * that player's report count at filing.
 */
package tk.cynetix;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.Test;

import tk.cynetix.util.ReportsUtils;

/** The report store's numbering and counts. */
public class ReportsUtilsTest {
    private final ReportsUtils store = new ReportsUtils();
    private final Player bob = new Player("Bob", List.of());
    private final Player carl = new Player("Carl", List.of());

    /**
     * JUnit 4 builds a new instance for every test, so each test starts from the same four
     * reports.
     */
    public ReportsUtilsTest() {
        store.addReport(bob, "Killaura");
        store.addReport(bob, "Speed");
        store.addReport(carl, "Killaura");
        store.addReport(bob, "Killaura");
    }

    @Test
    public void entriesAreNumberedInTheirPlayersCountAndCountedPerReasonIgnoringCase() {
        // Bob's third report is numbered 3 while Carl's first is 1, so the number follows the
        // player, not the reason.
        assertEquals(List.of("Bob:Killaura:1", "Bob:Speed:2", "Carl:Killaura:1", "Bob:Killaura:3"), store.reports);
        assertEquals(3, (int) store.getReportsCount(bob));
        assertEquals(2, (int) store.getReportsCountForHacks(bob, "killaura"));
    }

    @Test
    public void clearingAReasonLeavesTheOtherReasonsAndPlayers() {
        store.addReport(new Player("JimBob", List.of()), "Killaura");
        store.removeReportsForHacks(bob, "killaura");
        // JimBob, whose name contains Bob, keeps his report.
        assertEquals(List.of("Bob:Speed:2", "Carl:Killaura:1", "JimBob:Killaura:1"), store.reports);
        assertEquals(1, (int) store.getReportsCount(bob));
    }

    @Test
    public void removeReportRemovesTheLastReportAndKeepsTheCountWhenItIsAnotherReason() {
        // Together the two calls remove just one entry, Bob:Killaura:3, the last one, so Bob's
        // count drops to 2.
        store.RemoveReport(bob, "Speed");
        store.RemoveReport(bob, "Killaura");
        assertEquals(List.of("Bob:Killaura:1", "Bob:Speed:2", "Carl:Killaura:1"), store.reports);
        assertEquals(2, (int) store.getReportsCount(bob));
    }

    @Test
    public void removeAllReportsRemovesOnlyThatPlayers() {
        store.RemoveAllReports(bob);
        assertEquals(List.of("Carl:Killaura:1"), store.reports);
        assertEquals(0, (int) store.getReportsCount(bob));
    }
}

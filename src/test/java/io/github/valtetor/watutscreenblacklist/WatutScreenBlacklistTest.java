/*
 * Drives the mod end to end: each play call feeds its lines to the game's main loop as standard
 * input and returns all that it printed. Tests compare that text with the expected chat, widget
 * and error lines, then check the TOML file in the temporary game dir. Every play call is a new
 * main run, so the calls in one test share only the game dir.
 */
package io.github.valtetor.watutscreenblacklist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Starts the stand-in game as the README does, in a temporary game dir, and types at it.
class WatutScreenBlacklistTest {
    private static final String ADD = "/watutblacklist add ";
    private static final String CHAT = "open net.minecraft.client.gui.screens.ChatScreen";
    private static final String INVENTORY = "open net.minecraft.client.gui.screens.inventory.InventoryScreen";

    @TempDir
    Path gameDir;

    /**
     * Main reads one input per line until the stream ends; System.out is put back even if main
     * throws, but System.in keeps the spent stream.
     */
    private String play(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    private Path configFile() throws Exception {
        return Files.createDirectories(gameDir.resolve("config")).resolve("watut_screen_blacklist-client.toml");
    }

    private String config() throws Exception {
        return Files.readString(configFile());
    }

    @Test
    void loadCreatesTheConfigFileAndRegistersTheCommand() throws Exception {
        assertEquals("[chat] Blacklist is empty.\n", play("/watutblacklist list"));
        assertTrue(config().contains("#If true, prints opened screen name to identify it.\nprintScreenName = false"));
        assertTrue(config().contains("screensBlacklist = []"));
    }

    @Test
    void printScreenFlipsTheLoadedValueAndSaves() throws Exception {
        // The non-string 3 makes the list load as empty, as the list output shows; printScreenName
        // starts true, so one toggle gives OFF and saves false.
        Files.writeString(configFile(), "printScreenName = true\nscreensBlacklist = [\"a.B\", 3]\n");
        assertEquals("[chat] printScreen is now OFF\n[chat] Blacklist is empty.\n", play("/watutblacklist printScreen", "/watutblacklist list"));
        assertTrue(config().contains("printScreenName = false"));
    }

    @Test
    void listShowsButtonsByStateAndQuotesNamesWithSpaces() throws Exception {
        // a.B lies in the listed package a, so it gets a green unblock package; a has no dot, so
        // it gets no package button; my x.Y lies in the unlisted my x, so it gets a red block
        // package, and names with spaces are quoted.
        assertTrue(play(ADD + "a.B", ADD + "a", ADD + "my x.Y", "/watutblacklist list").endsWith("[chat] Blacklisted screens:\n[chat] a.B [unblock]{GREEN,"
                + " click /watutblacklist remove a.B, hover Click to remove screen} [unblock package]{GREEN, click /watutblacklist remove a, hover Click to"
                + " remove package}\n[chat] a [unblock]{GREEN, click /watutblacklist remove a, hover Click to remove screen}\n[chat] my x.Y [unblock]{GREEN,"
                + " click /watutblacklist remove \"my x.Y\", hover Click to remove screen} [block package]{RED, click /watutblacklist add \"my x\", hover"
                + " Click to add package}\n"));
        assertEquals("\"say \\\"hi\\\"\"", ClientCommands.escapeForCommand("say \"hi\""));
    }

    @Test
    void addStoresANameOnceAndNeedsOne() throws Exception {
        // The repeated add still answers Added, but the file keeps one a.B; add without a name
        // ends in main's [error] line.
        assertTrue(play(ADD + "a.B", ADD + "a.B", "/watutblacklist add").startsWith("[chat] Added: a.B\n[chat] Added: a.B\n[error] "));
        assertTrue(config().contains("screensBlacklist = [\"a.B\"]"));
    }

    @Test
    void removeTakesTheFirstMatchAndAnswersEitherWay() throws Exception {
        Files.writeString(configFile(), "screensBlacklist = [\"a.B\", \"c.D\", \"a.B\"]\n");
        assertEquals("[chat] Removed: a.B\n[chat] Removed: x.Y\n", play("/watutblacklist remove a.B", "/watutblacklist remove x.Y"));
        assertTrue(config().contains("screensBlacklist = [\"c.D\", \"a.B\"]"));
    }

    @Test
    void configScreenSavesFieldAndToggleOnDoneAndReopensParent() throws Exception {
        play(ADD + "a.B");
        // click 150 60 lands in the EditBox at 100,50 200x20, and the saved list keeps only a.B
        // and c.D from the typed text, dropping blanks and spaces; click 150 190 hits the toggle
        // at 100,185 and click 200 220 hits Done at 150,210, after which ChatScreen is current
        // again.
        String out = play(CHAT, "config", "render", "click 150 60", "type , c.D , ,", "click 150 190", "click 200 220", "tick");
        assertTrue(out.startsWith("text 200,10: Watut Screen Blacklist\ntext 200,35: Screen class names or packages, separated by commas\n"
                + "CycleButton 100,185 200x20: Print screen names: OFF\nButton 150,210 100x20: Done\nEditBox 100,50 200x20: a.B\n"));
        assertTrue(out.endsWith("[watut] status sent: ChatScreen\n"));
        assertTrue(config().contains("printScreenName = true"));
        assertTrue(config().contains("screensBlacklist = [\"a.B\", \"c.D\"]"));
    }

    @Test
    void listedPackageCancelsTheTickButNotInASubPackage() throws Exception {
        // ChatScreen's package is listed, so its tick prints nothing after the first tick's none;
        // InventoryScreen, in the sub-package inventory, is reported. The leading screens ends the
        // Added line.
        String out = play(ADD + "net.minecraft.client.gui.screens", "tick", CHAT, "tick", INVENTORY, "tick");
        assertTrue(out.endsWith("screens\n[watut] status sent: none\n[watut] status sent: InventoryScreen\n"));
    }

    @Test
    void screenNameIsPrintedOncePerChangeWhileBlockingStillApplies() throws Exception {
        // ChatScreen stays blocked and its name prints once; the two InventoryScreen objects share
        // a name and print once between them, giving two prints.
        String out = play("/watutblacklist printScreen", ADD + "net.minecraft.client.gui.screens.ChatScreen", CHAT, "tick 3", INVENTORY, "tick", INVENTORY, "tick");
        assertTrue(out.contains("[chat] [Watut Screen Blacklist] Current screen name: net.minecraft.client.gui.screens.ChatScreen [unblock]{GREEN,"
                + " click /watutblacklist remove net.minecraft.client.gui.screens.ChatScreen, hover Click to remove screen} [block package]{RED,"
                + " click /watutblacklist add net.minecraft.client.gui.screens, hover Click to add package}\n[chat] [Watut"));
        assertEquals(2, out.split("Current screen name").length - 1);
    }
}

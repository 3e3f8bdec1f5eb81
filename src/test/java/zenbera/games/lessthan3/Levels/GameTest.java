/*
 * Tests the game window and its navigation on the JavaFX thread through FxTest's fx, get and
 * waitFor. Opening the window is checked for its title, size and fixed size, and the start-screen
 * overlay for being removed by a click or a key press. Game.startUp is set before each level 0 is
 * opened because it decides whether the overlay is built. The win and death message buttons are
 * checked to go to the next level, retry and go to start. Closing the window is tested in a second
 * JVM, because the program is expected to end there with exit code 0.
 */
package zenbera.games.lessthan3.Levels;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.junit.jupiter.api.Test;

import zenbera.games.lessthan3.Game;
import zenbera.games.lessthan3.Main;

/**
 * The window, the start screen, the message buttons and closing
 */
class GameTest extends FxTest {

    /**
     * Finds the overlay by its style class, so the result becomes null once the overlay leaves the
     * scene; the waits below depend on that.
     */
    private static Node overlay() {
        return Game.STAGE.getScene().lookup(".startup");
    }

    @Test
    void startOpensTheStartScreenAndAClickFadesItsOverlay() throws Exception {
        // Must be true before start so the start screen is built with its overlay; the test later
        // expects the click to reset it.
        Game.startUp = true;
        fx(() -> new Main().start(new Stage()));
        assertEquals("Slidey Bopp • Start", get(() -> Game.STAGE.getTitle()));
        assertEquals(1000, get(() -> Game.STAGE.getWidth()));
        assertEquals(700, get(() -> Game.STAGE.getHeight()));
        assertFalse(get(() -> Game.STAGE.isResizable()));
        assertTrue(waitFor(() -> ((Pane) overlay()).getBackground() != null, 2000), "the overlay has a dark background");

        fx(() -> click(overlay()));
        // The overlay is expected to be gone within 1.5 s and startUp cleared, so reopening level
        // 0 shows no overlay.
        assertTrue(waitFor(() -> overlay() == null, 1500));
        assertFalse(Game.startUp);
        openLevel(0);
        assertNull(get(GameTest::overlay), "coming back shows no overlay");
    }

    @Test
    void aKeyFadesTheOverlayToo() throws Exception {
        Game.startUp = true;
        openLevel(0);
        // The key event goes to a start-screen button, not to the overlay itself, and still
        // removes the overlay.
        fx(() -> Game.STAGE.getScene().lookup(".button").fireEvent(
                new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.A, false, false, false, false)));
        assertTrue(waitFor(() -> overlay() == null, 1500));
    }

    @Test
    void aStartScreenButtonOpensItsLevel() throws Exception {
        // False so no overlay covers the buttons and the click reaches the button.
        Game.startUp = false;
        openLevel(0);
        fx(() -> click(Game.STAGE.getScene().getRoot().lookupAll(".button").stream()
                .filter(b -> ((Button) b).getText().equals("Level 3: Slidey at the Carneval")).findFirst().get()));
        assertEquals("Slidey Bopp • Level #3 • Slidey at the Carneval", get(() -> Game.STAGE.getTitle()));
    }

    @Test
    void messageButtonsGoToTheNextLevelRetryAndGoToStart() throws Exception {
        Game.startUp = false;
        openLevel(4);
        // The tick is cancelled first, so the running level cannot bop Slidey or change state
        // while the win is forced.
        fx(() -> { Game.LEVEL.tick.cancel(); Game.LEVEL.stopWorld(MessageType.WIN); });
        fx(() -> click(Game.LEVEL.buttonNext));
        assertEquals("Slidey Bopp • Level #5 • Slidey's Midlife-Crisis", get(() -> Game.STAGE.getTitle()));

        // Kept on purpose: Game.LEVEL is replaced by Retry, but this old level's buttons are still
        // clicked afterwards.
        Level died = get(() -> Game.LEVEL);
        fx(() -> { died.tick.cancel(); died.stopWorld(MessageType.DEATH); });
        fx(() -> click(died.buttonRetry));
        // Retry is expected to build a new Level object for the same id 5, with a live Slidey and
        // no message pane.
        assertNotSame(died, Game.LEVEL);
        assertEquals(5, get(() -> Game.LEVEL.levelId));
        assertTrue(get(() -> Game.LEVEL.slidey.isAlive() && Game.LEVEL.messagePane == null));
        fx(() -> Game.LEVEL.tick.cancel());

        // The old level's go-to-start button still works although that level is no longer current.
        fx(() -> click(died.buttonGoToStart));
        assertEquals("Slidey Bopp • Start", get(() -> Game.STAGE.getTitle()));
        assertNull(get(GameTest::overlay));
    }

    /** run in a JVM of its own by the test below, since closing ends the program */
    public static void main(String[] args) {
        // This runs in a fresh JVM, so the toolkit has to be started here; main never waits for
        // it.
        Platform.startup(() -> {
            try {
                new Main().start(new Stage());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // A close request is fired instead of a real close, and the child process is expected
            // to exit with code 0 as a result.
            Game.STAGE.fireEvent(new WindowEvent(Game.STAGE, WindowEvent.WINDOW_CLOSE_REQUEST));
        });
    }

    @Test
    void closingTheWindowEndsTheProgram() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Starts the same Java with the same class path, which runs GameTest.main above.
        Process game = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), GameTest.class.getName())
                .inheritIO().start();
        boolean ended = game.waitFor(30, TimeUnit.SECONDS);
        // Kills a child that hangs. If it never ended, assertTrue fails before exitValue, which
        // would throw on a running process.
        game.destroyForcibly();
        assertTrue(ended);
        assertEquals(0, game.exitValue());
    }
}

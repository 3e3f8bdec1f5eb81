/*
 * Plays levels through simulated mouse drags on slider seekers and checks Slidey's position, the
 * seeker colours, the progress bar, the win and death messages, the stopped obstacles and the
 * clock. The drags use scene coordinates: from the cases below, a slider line starts at scene x 50
 * and reaches about 950. The helpers read nodes through fixed child indexes: the seeker is child 2
 * of a slider group, an obstacle's shape is child 0, and the message pane holds text at 0 and a
 * button box at 1. Tests that need to control collisions cancel the level's tick first.
 */
package zenbera.games.lessthan3.Levels;

import static org.junit.jupiter.api.Assertions.*;

import javafx.application.Platform;
import javafx.geometry.Bounds;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Shape;
import javafx.scene.text.Text;

import org.junit.jupiter.api.Test;

import zenbera.games.lessthan3.Game;

/**
 * Sliding, handing on, winning, getting bopped and the clock
 */
class PlayTest extends FxTest {

    private static Bounds slidey() throws Exception {
        return get(() -> Game.LEVEL.slidey.getBoundsInParent());
    }

    private static Node seeker(int i) {
        return sliderGroup(i).getChildren().get(2);
    }

    /**
     * The clock text is zero-padded to three digits, so one second reads "001".
     */
    private static String clock() throws Exception {
        return get(() -> ((Text) Game.STAGE.getScene().lookup(".timer")).getText());
    }

    /**
     * Child 0 of an obstacle's group is the shape whose fill turns red on a hit.
     */
    private static Shape obstacle(int i) {
        return (Shape) Game.LEVEL.obstacles.get(i).getObstacle().getChildren().get(0);
    }

    /**
     * Waits up to 1 s for the message, then compares its text and the button labels in the order
     * shown.
     */
    private static void assertMessage(String text, String... buttons) throws Exception {
        assertTrue(waitFor(() -> Game.LEVEL.messagePane != null, 1000));
        fx(() -> {
            assertEquals(text, ((Text) Game.LEVEL.messagePane.getChildren().get(0)).getText());
            assertArrayEquals(buttons, ((VBox) Game.LEVEL.messagePane.getChildren().get(1)).getChildren().stream()
                    .map(b -> ((Button) b).getText()).toArray());
        });
    }

    @Test
    void draggingTheSeekerMovesSlideyTheProgressBarAndFadesThePath() throws Exception {
        openLevel(1);
        assertEquals(100, slidey().getCenterX(), 0.5);
        // Scene x 60 is offset 10 from the line start at 50, so the seeker is expected at layout x
        // 10 and the progress bar 10 wide.
        fx(() -> drag(0, 25 + 25 + 10));
        double ahead = slidey().getCenterX();
        assertTrue(ahead > 110, "Slidey moved along the path: " + ahead);
        assertEquals(500, slidey().getCenterY(), 0.5);
        fx(() -> {
            assertEquals(10, seeker(0).getLayoutX());
            assertEquals(10, Game.LEVEL.slider.getProgress().getWidth());
            assertTrue(Game.LEVEL.path.getOpacity() < 1);
        });
        // Dragging back to 55, seeker offset 5, moves Slidey back too.
        fx(() -> drag(0, 25 + 25 + 5));
        assertTrue(slidey().getCenterX() < ahead, "Slidey follows the seeker back");

        openLevel(3);
        double start = slidey().getCenterX();
        // Level 3's slider runs right-to-left. Scene x 945 puts the seeker at offset 895, and the
        // progress is counted from the right end: 950 − 945 = 5.
        fx(() -> drag(0, 25 + 25 + 895));
        assertTrue(slidey().getCenterX() < start, "a right-to-left slider moves Slidey too");
        assertEquals(5, get(() -> Game.LEVEL.slider.getProgress().getWidth()));
    }

    @Test
    void theEndOfASliderHandsOnToTheNextAndTheLastOneWins() throws Exception {
        openLevel(99);
        assertEquals("Slidey Bopp • Level #99 • Slidey's Test", get(() -> Game.STAGE.getTitle()));
        // Scene x 25 lies left of the line start, so slider 0 runs right-to-left and this ends it.
        // The finished seeker turns black and the next one becomes the active red one.
        fx(() -> drag(0, 25));
        fx(() -> {
            assertEquals(Color.BLACK, ((Shape) seeker(0)).getFill());
            assertEquals(Color.RED, ((Shape) seeker(1)).getFill());
            assertEquals(Color.BLACK, ((Shape) seeker(2)).getFill());
        });
        // Scene x 975 is past the right end, so slider 1 ends with Slidey at (200, 400) and slider
        // 2 becomes active.
        fx(() -> drag(1, 25 + 950));
        assertEquals(200, slidey().getCenterX(), 0.5);
        assertEquals(400, slidey().getCenterY(), 0.5);
        assertEquals(Color.RED, get(() -> ((Shape) seeker(2)).getFill()));

        // Ending the last slider gives the win message with the next-level and start buttons.
        fx(() -> drag(2, 25));
        assertMessage("Yay! You did it!", "Go to next level", "Go to start");
    }

    @Test
    void reachingTheEndOfTheOnlySliderWins() throws Exception {
        openLevel(98);
        assertEquals("Slidey Bopp • Level #98 • Slidey's Day Off", get(() -> Game.STAGE.getTitle()));
        // Taken before the win, so the obstacle's position can be compared once the world has
        // stopped.
        Shape bouncer = get(() -> obstacle(0));
        fx(() -> drag(0, 25 + 950));
        assertMessage("Yay! You did it!", "Go to next level", "Go to start");
        // On a win, the first child of the message pane's parent group is filled green-yellow.
        assertEquals(Color.GREENYELLOW, get(() -> ((Shape) ((Group) Game.LEVEL.messagePane.getParent()).getChildren().get(0)).getFill()));
        double x = get(bouncer::getTranslateX);
        String time = clock();
        // Sleeping over a second, longer than one clock step, would expose a clock or obstacle
        // still running.
        Thread.sleep(1100);
        assertEquals(x, get(bouncer::getTranslateX), "the obstacles stopped");
        assertEquals(time, clock(), "the clock stopped");
    }

    @Test
    void anObstacleBopsSlideyWhileItIsDragged() throws Exception {
        openLevel(3);
        // With the tick cancelled, only the drag's own collision check can bop Slidey.
        fx(() -> Game.LEVEL.tick.cancel());
        fx(() -> {
            // Moves one pixel at a time so each position is checked, and stops at the first bop.
            for (int x = 949; x > 800 && Game.LEVEL.slidey.isAlive(); x--) drag(0, x);
        });
        assertFalse(get(() -> Game.LEVEL.slidey.isAlive()), "bopped on the way by the Fader at 320, 50");
        assertEquals(Color.RED, get(() -> Game.LEVEL.slidey.getFill()));
        assertEquals(Color.RED, get(() -> obstacle(6).getFill()));
        assertMessage("Get bopped!", "Retry", "Go to start");
    }

    @Test
    void theGameTickBopsSlideyStandingStill() throws Exception {
        openLevel(3);
        // An array lets the listener write from inside the lambda, and &= keeps false once any
        // fill change happens off the JavaFX thread.
        boolean[] onFxThread = {true};
        fx(() -> {
            Game.LEVEL.slidey.fillProperty().addListener(o -> onFxThread[0] &= Platform.isFxApplicationThread());
            Bounds s = Game.LEVEL.slidey.getBoundsInParent();
            // Moves obstacle 6 onto Slidey without any drag, so only the running tick can find the
            // hit.
            obstacle(6).setTranslateX(s.getCenterX() - 345);
            obstacle(6).setTranslateY(s.getCenterY() - 75);
        });
        assertMessage("Get bopped!", "Retry", "Go to start");
        assertEquals(Color.RED, get(() -> Game.LEVEL.slidey.getFill()));
        assertEquals(Color.RED, get(() -> obstacle(6).getFill()));
        assertTrue(onFxThread[0], "the tick checks on the JavaFX thread");
        Shape bouncer = get(() -> obstacle(0));
        double y = get(bouncer::getTranslateY);
        // 300 ms is enough for a moving bouncer to show motion.
        Thread.sleep(300);
        assertEquals(y, get(bouncer::getTranslateY), "the obstacles stopped");
    }

    @Test
    void theClockCountsSecondsUntilADeath() throws Exception {
        openLevel(1);
        assertEquals("000", clock());
        assertTrue(waitFor(() -> ((Text) Game.STAGE.getScene().lookup(".timer")).getText().equals("001"), 1500));
        // stopWorld is called without cancelling the tick, and the test expects the clock to
        // freeze at "001" anyway.
        fx(() -> Game.LEVEL.stopWorld(MessageType.DEATH));
        Thread.sleep(1100);
        assertEquals("001", clock());
    }
}

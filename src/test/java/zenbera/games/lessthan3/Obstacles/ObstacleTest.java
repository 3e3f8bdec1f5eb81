/*
 * Tests single obstacles outside any level. A Bouncer is sampled to cross between its two points,
 * a Fader's collision is checked against its opacity, and a Follower is checked for drawing its
 * shape, hitting a new Slidey and ending its timer thread on pause. Each obstacle is built on the
 * JavaFX thread through get, while play and pause are called from either thread.
 */
package zenbera.games.lessthan3.Obstacles;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.Callable;

import javafx.geometry.Bounds;
import javafx.scene.Node;

import org.junit.jupiter.api.Test;

import zenbera.games.lessthan3.Controls.Slidey;
import zenbera.games.lessthan3.Levels.FxTest;

/**
 * Bouncers travel back and forth, Faders hit only while they are there, a Follower stops on pause
 */
class ObstacleTest extends FxTest {

    @Test
    void aBouncerTravelsBackAndForthBetweenItsTwoPoints() throws Exception {
        Bouncer bouncer = get(() -> new Bouncer(100, 100, 300, 100, 1));
        Node hexagon = bouncer.getObstacle().getChildren().get(0);
        // Called from the test thread, unlike the Fader below.
        bouncer.play();
        assertTrue(waitFor(() -> hexagon.getBoundsInParent().getCenterY() == 100, 1000));
        double max = 100, back = 300;
        // Samples every 20 ms for 2.2 s. y must stay 100 and x within the two points, and back
        // records the smallest x after passing 290, which shows the bouncer turned round.
        for (long end = System.currentTimeMillis() + 2200; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Bounds b = get(hexagon::getBoundsInParent);
            assertEquals(100, b.getCenterY(), 0.5);
            assertTrue(b.getCenterX() > 99 && b.getCenterX() < 301);
            max = Math.max(max, b.getCenterX());
            if (max > 290) back = Math.min(back, b.getCenterX());
        }
        bouncer.pause();
        assertTrue(max > 290 && back < 110, "reached " + max + ", came back to " + back);
    }

    @Test
    void aFaderHitsSlideyOnlyWhileItIsThere() throws Exception {
        Fader fader = get(() -> new Fader(0, 0, 300, 50));
        Node ball = fader.getObstacle().getChildren().get(0);
        // A fresh Slidey is built on the JavaFX thread and becomes the fader's target.
        fader.setTarget(get(Slidey::new));
        fx(fader::play);
        // Collision is expected to follow opacity: false at 0, true again at 1.
        assertTrue(waitFor(() -> ball.getOpacity() == 0, 1000));
        assertFalse(get(fader::collision), "faded out");
        assertTrue(waitFor(() -> ball.getOpacity() == 1, 1000));
        assertTrue(get(fader::collision), "faded back in");
        fx(fader::pause);
    }

    @Test
    void aFollowerIsDrawnHitsSlideyAndItsTimerStopsOnPause() throws Exception {
        Follower follower = get(() -> new Follower(0, 0, 1));
        follower.setTarget(get(Slidey::new));
        assertTrue(follower.getObstacle().getChildren().contains(follower.shape));
        // A new Slidey is expected to count as hit at once.
        assertTrue(get(follower::collision));
        // Looks for any thread named like a java.util.Timer thread in the whole JVM, so another
        // running Timer would also match.
        Callable<Boolean> timerRuns = () -> Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getName().startsWith("Timer-"));
        follower.play();
        assertTrue(timerRuns.call());
        follower.pause();
        // Waits because the timer thread may need a moment to end after pause.
        assertTrue(waitFor(() -> !timerRuns.call(), 1000));
    }
}

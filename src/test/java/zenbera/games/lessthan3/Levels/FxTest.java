package zenbera.games.lessthan3.Levels;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import zenbera.games.lessthan3.Game;
import zenbera.games.lessthan3.Main;

/**
 * Starts the JavaFX toolkit once and runs the game's code on its thread
 */
public abstract class FxTest {

    /**
     * JUnit runs this before each test class, but the toolkit and the game window exist once per
     * JVM and are shared by every class that extends this one.
     */
    @BeforeAll
    static void startToolkit() throws Exception {
        try {
            // Platform.startup throws IllegalStateException when the toolkit is already running,
            // which is the case for every test class after the first.
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
        }
        // Without this, hiding the last window would end the toolkit, and later runLater calls
        // would never run, so get would time out.
        Platform.setImplicitExit(false);
        // Only the first class builds the game window. Later classes reuse Game.STAGE.
        if (Game.STAGE == null) fx(() -> new Main().start(new Stage()));
    }

    /** a level left alive must not bop the levels of later tests */
    @AfterEach
    void stopTick() throws Exception {
        fx(() -> { if (Game.LEVEL.tick != null) Game.LEVEL.tick.cancel(); });
    }

    public interface FxAction { void run() throws Exception; }

    public static void fx(FxAction action) throws Exception {
        get(() -> { action.run(); return null; });
    }

    /**
     * Blocks the calling thread until call has run on the JavaFX thread. Calling it from that
     * thread deadlocks until the 5 second timeout, so the helpers used inside fx blocks never call
     * get.
     */
    public static <T> T get(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(5, TimeUnit.SECONDS);
    }

    /** polls on the JavaFX thread until the condition holds, false after millis */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked at least once, even with millis 0. The wait can overrun by one
        // poll plus 10 ms.
        while (!get(condition)) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(10);
        }
        return true;
    }

    public static void mouse(Node node, EventType<MouseEvent> type, double sceneX, double sceneY) {
        // The event is fired straight at node, with no hit test. Its x and screen x are both
        // sceneX. It must be called on the JavaFX thread.
        Event.fireEvent(node, new MouseEvent(type, sceneX, sceneY, sceneX, sceneY, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, false, false, true, null));
    }

    public static void click(Node node) {
        mouse(node, MouseEvent.MOUSE_CLICKED, 0, 0);
    }

    /** the i-th slider's group in the level's world, in the order the level adds them */
    static Group sliderGroup(int i) {
        // Only Groups laid out below y 0 count as sliders, in child order.
        return (Group) Game.LEVEL.world.getChildren().filtered(n -> n instanceof Group && n.getLayoutY() > 0).get(i);
    }

    /** drags the i-th slider's seeker as a mouse would, to a scene x on the slider's line */
    static void drag(int i, double sceneX) {
        Group group = sliderGroup(i);
        // The seeker is the group's third child. The event's y is 25 below the group's top.
        mouse(group.getChildren().get(2), MouseEvent.MOUSE_DRAGGED, sceneX, group.getLayoutY() + 25);
    }

    static void openLevel(int levelId) throws Exception {
        fx(() -> Game.setScene(levelId));
    }
}

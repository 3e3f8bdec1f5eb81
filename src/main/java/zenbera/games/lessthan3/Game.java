/*
 * Holds window constants and shared static state for the stage, level and current scene. Main must
 * assign STAGE before setScene or initStage, because both dereference it. setScene builds a Scenes
 * for a level id, shows it and retitles the window; resetScene rebuilds the scene without changing
 * the title.
 */
package zenbera.games.lessthan3;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import zenbera.games.lessthan3.Levels.Level;
import zenbera.games.lessthan3.Levels.LevelDetails;
import zenbera.games.lessthan3.Levels.Scenes;

public class Game {
    public static int WIDTH = 1000;
    public static int HEIGHT = 700;
    public static String GAME_NAME = "Slidey Bopp";
    public static int SLIDER_HORIZONTAL_LENGTH = 950;
    public static int SLIDER_HORIZONTAL_HEIGHT = 50;
    public static int SLIDER_SEEKER_SIZE = 50;

    public static Stage STAGE;
    public static Level LEVEL;
    public static Scenes SCENE;

    public static boolean MUSIC = false;
    public static boolean startUp = true;

    public static String getTitle(LevelDetails details) {
        // Id 0 gets the start-screen title instead of a level number and name.
        if(details.getId() == 0) {
            return String.format("%s • Start",GAME_NAME);
        }
        return String.format("%s • Level #%d • %s",GAME_NAME,details.getId(), details.getName());
    }

    /**
     * Options and configuration for the whole window
     */
    public static void initStage() {
        // The size is set after show, and the window is then fixed at 1000 by 700.
        STAGE.show();
        STAGE.setWidth(Game.WIDTH);
        STAGE.setHeight(Game.HEIGHT);
        STAGE.setResizable(false);
        STAGE.setOnCloseRequest(new EventHandler<WindowEvent>() {
            public void handle(WindowEvent e) {
                // Closing the window ends both the JavaFX runtime and the JVM.
                Platform.exit();
                System.exit(0);
        }});
    }

    public static void setScene(int levelId) {
        SCENE = new Scenes(levelId);
        STAGE.setScene(SCENE.getScene());
        STAGE.setTitle(getTitle(SCENE.getDetails()));
    }

    public static void resetScene(int levelId) {
        SCENE = new Scenes(levelId);
        STAGE.setScene(SCENE.getScene());
    }
}

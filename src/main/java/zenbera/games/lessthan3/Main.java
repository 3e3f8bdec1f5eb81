package zenbera.games.lessthan3;

import javafx.application.Application;
import javafx.stage.Stage;

public class Main extends Application {
    @Override
    public void start(Stage primaryStage) throws Exception {
        Game.STAGE = primaryStage; // Keep hold of the stage object so scenes and title can be changed later
        // The start screen (id 0) is set first, so the stage appears with content already in
        // place.
        Game.setScene(0);
        Game.initStage();
    }
    public static void main(String[] args) {
        launch(args);
    }
}

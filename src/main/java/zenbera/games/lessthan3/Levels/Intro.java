/*
 * Builds the level-select menu, where each of five buttons switches the game to scene 1 through 5
 * through Game.setScene. While Game.startUp is set, a full-size start overlay is laid over the
 * menu and fades out over one second on a click or key press. When the fade ends the overlay is
 * removed and the flag cleared, so later Intro instances skip it. The menu has no slider or path,
 * so both slider hooks are empty.
 */
package zenbera.games.lessthan3.Levels;

import javafx.animation.FadeTransition;
import javafx.scene.control.Button;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.Text;
import javafx.util.Duration;

import zenbera.games.lessthan3.Controls.CustomSlider;
import zenbera.games.lessthan3.Game;

public class Intro extends Level {

    public Intro() {
        super("Intro", 0);

        world.getStyleClass().add("intro");

        VBox buttons = new VBox(10);
        buttons.setLayoutX(80);
        buttons.setLayoutY(200);

        Button button1 = new Button("Level 1: Slidey's Day Off");
        Button button2 = new Button("Level 2: Slidey Goes to Work");
        Button button3 = new Button("Level 3: Slidey at the Carneval");
        Button button4 = new Button("Level 4: Slidey in the Park");
        Button button5 = new Button("Level 5: Slidey's Midlife-Crisis");

        buttons.getChildren().addAll(button1,button2,button3,button4,button5);
        addChild(buttons);
        
        // Added after the buttons so the overlay is drawn above them.
        if(Game.startUp) {
        	setUpStartScreen();
        }
        
        button1.setOnMouseClicked(event -> Game.setScene(1));
        button2.setOnMouseClicked(event -> Game.setScene(2));
        button3.setOnMouseClicked(event -> Game.setScene(3));
        button4.setOnMouseClicked(event -> Game.setScene(4));
        button5.setOnMouseClicked(event -> Game.setScene(5));
    }
    
    private void setUpStartScreen() {
    	Pane startScreen = new Pane();
    	startScreen.setMinSize(Game.WIDTH, Game.HEIGHT);
    	startScreen.setLayoutX(0);
    	startScreen.setLayoutY(0);
    	startScreen.getStyleClass().add("startup");
    	
    	Text text = new Text("Click to continue...");
    	text.setFill(Color.WHITE);
    	text.setFont(Font.font("Verdana", 30));
    	text.setX(300);
    	text.setY(30);
    	
    	startScreen.getChildren().add(text);
    	
    	addChild(startScreen);
    	
    	FadeTransition ft = new FadeTransition(Duration.millis(1000), startScreen);
        ft.setFromValue(1.0);
        ft.setToValue(0.0);
        // Once the fade ends the overlay leaves the world pane and startUp goes false, leaving the
        // menu on its own.
        ft.setOnFinished(event -> {removeChild(startScreen); Game.startUp = false;});
        
        startScreen.setOnMouseClicked(event -> ft.play());
        // Key presses are caught on the level node rather than the overlay, so the keyboard can
        // start the same fade.
        setOnKeyPressed(event -> ft.play());
    }

    @Override
    protected CustomSlider getSlider() {
        return null;
    }

    @Override
    protected void attachToNextSlider() {
    }
}

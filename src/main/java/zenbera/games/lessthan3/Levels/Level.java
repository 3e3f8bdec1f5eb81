/*
 * Shared base for playable levels, where a full-size world pane holds Slidey, its route, the
 * obstacles, a seconds counter and sliders whose seeker drag jumps a PathTransition to move
 * Slidey. Collisions are checked every 200 ms by a daemon timer and on every change of the
 * transition's time, and a hit ends the level with the death overlay. Reaching a slider's end
 * either hands over to the next route through attachToNextSlider or ends the level with the win
 * overlay. Subclasses set the message texts and create slidey, slider and path or paths before
 * building the transition, and must add the timer pane before initTimer.
 */
package zenbera.games.lessthan3.Levels;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javafx.animation.Animation;
import javafx.animation.Interpolator;
import javafx.animation.KeyFrame;
import javafx.animation.PathTransition;
import javafx.animation.Timeline;
import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Path;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.util.Duration;

import zenbera.games.lessthan3.Controls.CustomSlider;
import zenbera.games.lessthan3.Controls.Paths;
import zenbera.games.lessthan3.Controls.Slidey;
import zenbera.games.lessthan3.Game;
import zenbera.games.lessthan3.Obstacles.Obstacle;

public abstract class Level extends Parent{

    /**
     * Passed to Paths to load this level's route geometry, and to Game.resetScene by the Retry
     * button.
     */
    protected int levelId;
    private String name;
    private int secondsOnLevel;

    /**
     * Every node added through addChild goes here; the constructor sizes it to the whole game
     * area.
     */
    protected Pane world = new Pane();
    protected int nextLevel;
    private Paths levelPaths;

    protected CustomSlider slider;
    protected Slidey slidey;
    protected Group slideyGroup = new Group();
    private String deathText;
    private String winningText;
    protected VBox messagePane;
    private Timeline clock;
    private Text timer;
    /**
     * Count shown in the timer text; after 999 the next tick shows 1000 and the one after that
     * wraps to 1.
     */
    private int seconds = 0;

    protected List<Obstacle> obstacles = new ArrayList<>();
    protected Group obstacleGroup = new Group();

    /**
     * A level sets either path for a single route or paths for several; setPathFading and
     * hasMorePaths branch on which one is set.
     */
    protected Path path;
    protected List<Path> paths;
    protected int pathIterator = 0;

    protected PathTransition transition;

    /**
     * Zero turns path fading off; larger values make the route fade more slowly as the seeker
     * moves.
     */
    protected double fadingPercentage = 0.0;

    protected Timer tick;
    protected TimerTask tickTask;

    protected Button buttonGoToStart = new Button("Go to start");
    protected Button buttonRetry = new Button("Retry");
    protected Button buttonNext = new Button("Go to next level");

    /**
     * Set by the first getMessagePane call so later end events add no second overlay.
     */
    protected boolean end = false;

    public Level(String name, int id) {
        this.name = name;
        this.levelId = id;

        world.setMinSize(Game.WIDTH, Game.HEIGHT);
        world.setLayoutX(0);
        world.setLayoutY(0);

        getChildren().add(world);
        slideyGroup.getChildren().clear();
        obstacleGroup.getChildren().clear();
    }

    protected abstract CustomSlider getSlider();

    protected Slidey getSlidey() {
        return new Slidey();
    }

    protected void setNextLevel(int next) {
        this.nextLevel = next;
    }

    protected int getNextLevel() {
        return nextLevel;
    }
    
    /**
     * Handlers read getNextLevel and levelId only when clicked, so setNextLevel may run before or
     * after this.
     */
    protected void setButtons() {
        buttonGoToStart.setOnMouseClicked(event -> Game.setScene(0));
        buttonNext.setOnMouseClicked(event -> Game.setScene(getNextLevel()));
        buttonRetry.setOnMouseClicked(event -> Game.resetScene(this.levelId));
    }

    protected Path getPath(Integer levelId) {
        levelPaths = new Paths(levelId);
        return levelPaths.getPath();
    }

    protected List<Path> getPaths(Integer levelId) {
        levelPaths = new Paths(levelId);
        return levelPaths.getPaths();
    }
    
	/**
	 * Runs at once and then every 200 ms on a daemon thread, which does not keep the JVM alive.
	 * The check goes to the FX thread through runLater because it reads and changes scene-graph
	 * nodes, and slidey must already be set.
	 */
	protected void startTick() {
		tick = new Timer("GameTick", true);
		tickTask = new TimerTask() {
			
			@Override
			public void run() {
				Platform.runLater(() -> {
					if (slidey.isAlive()) {
						checkCollision();
					}
				});
			}
		};
		tick.scheduleAtFixedRate(tickTask, 0, 200);
	}

	protected void stopTick() {
		tick.cancel();
		tick.purge();
		tickTask.cancel();
	}

    
    /**
     * Must be called before the overlay is built, as getMessagePane reads these texts.
     */
    protected void setMessageText(MessageType messageType, String text) {
    	switch(messageType) {
	    	case WIN:
	    		winningText = text;
	    		break;
	    	case DEATH:
	    		deathText = text;
	    		break;
    	}
    }

    /**
     * Builds the end overlay: a half-transparent full-screen rectangle, green-yellow for a win and
     * dark red for a death, under the message and its buttons. The buttons are the level's shared
     * fields, so they keep the handlers from setButtons. Returns null on every call after the
     * first, because end stays true.
     */
    protected Group getMessagePane(MessageType messageType) {
    	if(!end) {
    		end = true;
    		Group group = new Group();
    		
    		Rectangle background = new Rectangle(0, 0, Game.WIDTH, Game.HEIGHT);
            background.setOpacity(0.5);
            
            messagePane = new VBox();
            messagePane.setLayoutX(0);
            messagePane.setLayoutY(0);
            messagePane.setMinSize(Game.WIDTH, Game.HEIGHT);
            messagePane.setAlignment(Pos.CENTER);
            messagePane.setSpacing(10);

            Text messageText = new Text();
            VBox buttonPane = new VBox();
            buttonPane.setSpacing(10);
            buttonPane.setAlignment(Pos.CENTER);

            switch (messageType) {
                case WIN: {
                    background.setFill(Color.GREENYELLOW);
                    messageText.setText(winningText);
                    messageText.setTextAlignment(TextAlignment.CENTER);
                    
                    buttonPane.getChildren().add(buttonNext);

                    buttonPane.getChildren().add(buttonGoToStart);

                    break;
                }
                case DEATH: {
                    background.setFill(Color.DARKRED);
                    messageText.setText(deathText);
                    
                    buttonPane.getChildren().add(buttonRetry);

                    buttonPane.getChildren().add(buttonGoToStart);

                    break;
                }
            }

            messageText.setFont(Font.font("Verdana", 120));
            messagePane.getChildren().add(messageText);
            messagePane.getChildren().add(buttonPane);

            
            group.getChildren().addAll(background, messagePane);

            return group;
        }
        return null;
    }

    protected void stopObstacles() {
        for (Obstacle obs : obstacles) {
            obs.pause();
        }
    }

    /**
     * The clock stops on the calling thread straight away, so initTimer must have run first;
     * pausing obstacles and showing the overlay are queued on the FX thread.
     */
    public void stopWorld(MessageType messageType) {
        stopTimer();
        Platform.runLater(() -> {
            stopObstacles();
            displayMessage(messageType);
        });

    }

    /**
     * Duration in seconds equals the slider's travel length, since drag handlers jump to a time in
     * seconds taken from the seeker's pixel position. Play, pause and jumpTo(0) park the node at
     * the route start without letting it run. Node may be null and set later, as the listener
     * checks the level's slidey field on every drag jump.
     */
    protected PathTransition getTransition(Path transitionPath, CustomSlider slider, Slidey node) {
        PathTransition transition = new PathTransition();
        transition.setDuration(Duration.seconds(slider.getTravelLength()));
        transition.setPath(transitionPath);
        transition.setNode(node);
        transition.setInterpolator(Interpolator.LINEAR);
        transition.setOrientation(PathTransition.OrientationType.ORTHOGONAL_TO_TANGENT);
        transition.setAutoReverse(false);
        transition.play();
        transition.pause();
        transition.jumpTo(Duration.seconds(0));
        transition.currentTimeProperty().addListener((ObservableValue<? extends Duration> observable,
                                                         Duration oldValue, Duration newValue) -> {
            if (slidey.isAlive()) {
                checkCollision();
            }
        });
        return transition;
    }

	/**
	 * On a hit Slidey is marked dead, which stops later checks from both the tick and the
	 * transition listener, and the tick stops before the level in Game.LEVEL ends with the death
	 * overlay. The loop goes on after a hit, and the end flag keeps any second hit to one overlay.
	 */
	protected void checkCollision() {

		for (Obstacle obstacle : obstacles) {
			try {
				if (obstacle != null) {
					if (obstacle.collision()) {
						slidey.setAlive(false);
						obstacle.setFill(Color.RED);
						System.out.println("literally dead.");
						stopTick();
						Game.LEVEL.stopWorld(MessageType.DEATH);
					}
				}
			} catch (NullPointerException e) {
				System.out.println("nulls!!!!");
			}
		}
	}

    protected void addChild(Node child) {
        world.getChildren().add(child);
    }

    protected void removeChild(Node child) {
        world.getChildren().remove(child);
    }

    protected void displayMessage(MessageType messageType) {
        Group group = getMessagePane(messageType);
        if (group != null) {
            addChild(group);
        }
    }
    
    /**
     * Creates the timer text that initTimer updates; a full-size HBox aligned top right puts the
     * counter in that corner.
     */
    protected HBox getTimerPane() {
    	timer = new Text("000");
        timer.setFont(Font.font("Verdana", 40));
        timer.getStyleClass().add("timer");
    	
    	HBox timerPane = new HBox();
    	timerPane.getStyleClass().add("timerPane");
        timerPane.setLayoutX(0);
        timerPane.setLayoutY(0);
        timerPane.setAlignment(Pos.TOP_RIGHT);
        
        timerPane.setMinSize(Game.WIDTH, Game.HEIGHT);
        timerPane.getChildren().add(timer);
        
        return timerPane;
    }
    
    protected void initTimer() {
        clock = new Timeline(new KeyFrame(Duration.seconds(1), event -> {
        	if (seconds > 999) seconds = 0;
        	
            ++seconds;
            // Pads to three digits, so 7 shows as 007 and 42 as 042.
            timer.setText(seconds < 10 ? "00" + seconds : seconds < 100 ? "0" + seconds : "" + seconds);
        }));
        clock.setCycleCount(Animation.INDEFINITE);
        clock.play();
    }
    
    /**
     * Binds a seeker that travels right to left: position is kept in 0..seekMax, transition time
     * is seekMax minus position so the left end finishes the route, and reaching 0 calls
     * setWinScreen. x, seekerSize, max and the fallback position are read once, at binding time.
     */
    protected void setSliderHorizontalToLeft(CustomSlider slider, PathTransition pt) {
        Node seeker = slider.getSeeker();
        int x = slider.getX();
        int seekerSize = slider.getSeekerSize();
        
        int max = slider.getMax();
        int pos = slider.getPosition();
        
        seeker.setOnMouseDragged(new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent event) {
                if (slidey.isAlive() && slider.isEnabled()) {
                	slidey.setMoving(true);

                    // Centers the seeker under the pointer, with seekerSize / 2 as integer
                    // division; with x 230 and seekerSize 40, a pointer at scene x 300 gives 50.
                    double seekX = event.getSceneX() - x - seekerSize / 2;
                    int seekMax = max - seekerSize;
                    double position = pos;
                    
                	if (seekX >= 0 && seekX <= seekMax)
                        position = seekX;

                    else if (seekX < 0)
                        position = 0;

                    else if (seekX > seekMax)
                        position = seekMax;
                	
                    slider.setPosition ((int)position);
                    setPathFading(position, seekMax, true);
                    
                    if (position <= 0) setWinScreen();

                    pt.jumpTo(Duration.seconds(seekMax - position));
                }
            }
        });
        seeker.setOnMouseReleased(new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				slidey.setMoving(false);
			}
		});
    };
    
    /**
     * Mirror of the left-moving binding: time equals the slider position, so the right end at
     * seekMax finishes the route and calls setWinScreen.
     */
    protected void setSliderHorizontalToRight(CustomSlider slider, PathTransition pt) {
    	Node seeker = slider.getSeeker();
        int x = slider.getX();
        int seekerSize = slider.getSeekerSize();

        int max = slider.getMax();
        int pos = slider.getPosition();
    	seeker.setOnMouseDragged(new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent event) {
                if (slidey.isAlive() && slider.isEnabled()) {
                	slidey.setMoving(true);
                	
                    double seekX = event.getSceneX() - x - seekerSize/2;
                    
                    double position = pos;
					int seekMax = max - seekerSize;
					
                    if (seekX >= 0 && seekX <= seekMax) 
                        position = seekX;

                    else if (seekX < 0) 
                        position = 0;

                    else if (seekX > seekMax) 
                        position = seekMax;
                    
                    slider.setPosition ((int)position);
                	setPathFading(position, seekMax, false);
                        
                    if (position >= seekMax) setWinScreen();

                    pt.jumpTo(Duration.seconds(position));
                }
            }
        });
    	
    	seeker.setOnMouseReleased(new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				slidey.setMoving(false);
			}
		});
    }
    
    /**
     * Each of n routes gets a 1/n slice of the opacity range, from 1 - i/n down to 1 - (i+1)/n for
     * route i, and the value goes to every path. With one path and fadingPercentage 1.5, halfway
     * gives 1 - 0.5/1.5, about 0.67; with two paths, 1.25 and i 0, the first route's end gives 0.2
     * * 0.5 + 0.5 = 0.6.
     */
    private void setPathFading(double position, int seekMax, boolean inverted) {
    	if(fadingPercentage > 0) {
            double correctionStart = 1 - ((double)pathIterator / (path != null ? 1 : paths.size()));
            double correctionEnd = 1 - ((double)(pathIterator+1) / (path != null ? 1 : paths.size()));

            double percentage = position / seekMax;
            if (inverted) percentage = 1 - (position / seekMax);
            
            double opacity = 1 - (percentage / fadingPercentage);
			
			double correctedOpacity;
            if (fadingPercentage <= 1-correctionStart) correctedOpacity = 0;
            else correctedOpacity = opacity*(correctionStart-correctionEnd)+correctionEnd;

			if (path != null) path.setOpacity(correctedOpacity);
            else paths.forEach(p -> p.setOpacity(correctedOpacity));
        }
    }
    
    /**
     * Slidey is marked dead right away, before the queued overlay appears, so further drags and
     * collision checks stop.
     */
    protected void setWinScreen() {
    	 if (hasMorePaths()) attachToNextSlider();
         else {
             Game.LEVEL.stopWorld(MessageType.WIN);
             slidey.setAlive(false);
         }
     }

    /**
     * With two paths and pathIterator 0 this is true, and once the iterator reaches 1 it is false;
     * a single-path level leaves paths null and gets false.
     */
    protected boolean hasMorePaths() {
        if (paths != null) {
            return paths.size() - 1 > pathIterator;
        }
        return false;
    }

    protected abstract void attachToNextSlider();

    protected boolean isEnd() {
        return end;
    }
    
    protected void setEnd(boolean end) {
        this.end = end;
    }
    
    private void stopTimer() {
        clock.stop();
    }

    public String getName() {
        return name;
    }

    public int getLevelId() {
    	return levelId;
    }
    public void resetTime() {secondsOnLevel = 0;}
    public LevelDetails getDetails(){ return new LevelDetails(this.name, this.levelId); }
}

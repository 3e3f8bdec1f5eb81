/*
 * Builds the last numbered level, where slidey crosses three paths in turn, each driven by its own
 * slider and PathTransition, while Bouncers and Faders animate with slidey as their target. Only
 * the first slider and transition act on slidey at the start. Each call to attachToNextSlider
 * disables the current slider and enables the next one. It also attaches slidey to the next
 * transition, moving from the first pair to the second and then to the third.
 */
package zenbera.games.lessthan3.Levels;

import java.util.Arrays;

import javafx.animation.PathTransition;
import javafx.util.Duration;

import zenbera.games.lessthan3.Controls.CustomSlider;
import zenbera.games.lessthan3.Controls.Direction;
import zenbera.games.lessthan3.Obstacles.Bouncer;
import zenbera.games.lessthan3.Obstacles.Fader;
import zenbera.games.lessthan3.Obstacles.Obstacle;

public class Level5 extends Level {
	private CustomSlider slider2;
	/**
	 * Third slider; it is enabled only by the second hand-off.
	 */
	private CustomSlider slider3;
	private PathTransition transition2;
	/**
	 * Transitions 2 and 3 start without a node and get slidey only when their turn comes.
	 */
	private PathTransition transition3;
	
	public Level5() {
		super("Slidey's Midlife-Crisis", 5);
		setMessageText(MessageType.DEATH, "Get bopped!");
		setMessageText(MessageType.WIN, "Yay! it\nwas critical!");
		world.getStyleClass().add("crisis");
		// Next level 0 is the id that Scenes maps to the intro.
		setNextLevel(0);

		// set Slidey, Slider, Path and PathTransition
		slidey = getSlidey();
		slider = getSlider();// the slider must be added after slidey, so it appears on top
		slider2 = getSlider2();
		slider3 = getSlider3();
		slider2.setEnabled(false);
		slider3.setEnabled(false);
		// getPaths must return at least three paths, since indexes 0 to 2 are read below.
		paths = getPaths(levelId);
		transition = getTransition(paths.get(0), slider, slidey);
		transition2 = getTransition(paths.get(1), slider2, null);
		transition3 = getTransition(paths.get(2), slider3, null);
		fadingPercentage = 0.7;

		// apply transition and slider
		setSliderHorizontalToLeft(slider, transition);
		setSliderHorizontalToRight(slider2, transition2);
		setSliderHorizontalToLeft(slider3, transition3);

		// add elements to slideyGroup
		slideyGroup.getChildren().add(slidey);
		slideyGroup.getChildren().addAll(paths);
		
		// set Obstacles for this level
		obstacles.addAll(Arrays.asList(
				new Bouncer(750, 640, 960, 460, 3, 0),
				new Bouncer(750, 430, 960, 290, 3, 0),
				new Bouncer(720, 70, 960, 235, 4, 2),
				new Bouncer(50, 160, 220, 350, 4, 1),
				new Bouncer(50, 290, 220, 510, 4, 3),
				new Bouncer(50, 490, 200, 390, 2, 1),
				new Fader(300, 50, 2200, 300),
				new Fader(420, 230, 2400, 300),
				new Fader(500, 600, 2600, 300),
				new Fader(750, 230, 3000, 300)
			));
		
		for(Obstacle obstacle : obstacles) {
			obstacle.play();/* play the animation */
			obstacle.setTarget(slidey);
			obstacleGroup.getChildren().add(obstacle.getObstacle());
		}

		addChild(getTimerPane());

		initTimer();
		addChild(slideyGroup);
		addChild(obstacleGroup);
		addChild(slider.getSliderGroup());
		addChild(slider2.getSliderGroup());
		addChild(slider3.getSliderGroup());

		// start looping
		startTick();
		setButtons();
	}

	@Override
	protected CustomSlider getSlider() {	
		return new CustomSlider(160, 130, 640, Direction.HorizontalToLeft);
	}
	
	protected CustomSlider getSlider2() {
		return new CustomSlider(160, 520, 640, Direction.HorizontalToRight);
	}
	
	protected CustomSlider getSlider3() {
		return new CustomSlider(250, 340, 350, Direction.HorizontalToLeft);
	}

	@Override
	protected void attachToNextSlider() {
		
		// Calls beyond the second reach default and change nothing, so slidey stays on the third
		// path.
		pathIterator++;
		switch (pathIterator) {
			case 1 :
				slider.setEnabled(false);
				slider2.setEnabled(true);
				transition2.setNode(slidey);
				transition2.play();
				transition2.pause();
				transition2.jumpTo(Duration.seconds(0.0));
				break;
			// Mirrors case 1 one step further on. The order matters: slider2 is disabled before
			// slider3 is enabled, so only one slider is enabled at a time.
			case 2 :
				slider2.setEnabled(false);
				slider3.setEnabled(true);
				transition3.setNode(slidey);
				// Pausing right after play lets jumpTo(0) place slidey at the start of the third
				// path without the transition running by itself.
				transition3.play();
				transition3.pause();
				transition3.jumpTo(Duration.seconds(0.0));
				break;
			default :
				break;
		}
	}
}

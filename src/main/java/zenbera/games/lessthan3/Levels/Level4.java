/*
 * Builds level 4, where slidey crosses two paths in turn, each driven by its own slider and
 * PathTransition, while eight Bouncers animate with slidey as their target. Only the first slider
 * and transition act on slidey at the start. attachToNextSlider later moves slidey onto the second
 * pair.
 */
package zenbera.games.lessthan3.Levels;

import java.util.Arrays;

import javafx.animation.PathTransition;
import javafx.util.Duration;

import zenbera.games.lessthan3.Controls.CustomSlider;
import zenbera.games.lessthan3.Controls.Direction;
import zenbera.games.lessthan3.Obstacles.Bouncer;
import zenbera.games.lessthan3.Obstacles.Obstacle;

public class Level4 extends Level {
	/**
	 * Second slider; it stays disabled until attachToNextSlider hands slidey over to it.
	 */
	private CustomSlider slider2;
	/**
	 * Built with a null node, so it cannot move slidey before the hand-off.
	 */
	private PathTransition transition2;
	
	public Level4() {
		super("Slidey in the Park", 4);
		setMessageText(MessageType.DEATH, "Get bopped!");
		setMessageText(MessageType.WIN, "Yay! Got\nhome safely!");
		world.getStyleClass().add("park");
		setNextLevel(5);

		// set Slidey, Slider, Path and PathTransition
		slidey = getSlidey();
		slider = getSlider();// the slider must be added after slidey, so it appears on top
		slider2 = getSlider2();
		slider2.setEnabled(false);
		// getPaths must return at least two paths here, because indexes 0 and 1 are read just
		// below.
		paths = getPaths(levelId);
		transition = getTransition(paths.get(0), slider, slidey);
		transition2 = getTransition(paths.get(1), slider2, null);
		fadingPercentage = 0.85;

		// apply transition and slider
		setSliderHorizontalToLeft(slider, transition);
		setSliderHorizontalToRight(slider2, transition2);

		// add elements to slideyGroup
		slideyGroup.getChildren().add(slidey);
		slideyGroup.getChildren().addAll(paths);
		
		// set Obstacles for this level
		obstacles.addAll(Arrays.asList(
				new Bouncer(50, 275, 950, 275, 6, 3),
				new Bouncer(50, 325, 950, 325, 6, 4),
				new Bouncer(50, 375, 950, 375, 6, 5),
				new Bouncer(50, 425, 950, 425, 6, 6),
				new Bouncer(50, 475, 950, 475, 6, 7),
				new Bouncer(50, 525, 950, 525, 6, 8),
				new Bouncer(700, 100, 700, 650, 3, 0),
				new Bouncer(800, 100, 800, 650, 3, 3)
			));

		// Runs after slidey is assigned, so every obstacle gets a non-null target.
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

		// start looping
		startTick();
		setButtons();
	}

	@Override
	protected CustomSlider getSlider() {	
		return new CustomSlider(25, 50, 450, Direction.HorizontalToLeft);
	}
	
	protected CustomSlider getSlider2() {
		return new CustomSlider(525, 50, 450, Direction.HorizontalToRight);
	}

	@Override
	protected void attachToNextSlider() {
		// Case 1 is the move from the first slider to the second; any later call reaches default
		// and changes nothing.
		pathIterator++;
		switch (pathIterator) {
			case 1 :
				slider.setEnabled(false);
				slider2.setEnabled(true);
				transition2.setNode(slidey);
				// play then pause leaves the transition paused, so jumpTo(0) places slidey at the
				// start of the second path instead of letting it run on its own.
				transition2.play();
				transition2.pause();
				transition2.jumpTo(Duration.seconds(0.0));
				break;
			default :
				break;
		}
	}
}

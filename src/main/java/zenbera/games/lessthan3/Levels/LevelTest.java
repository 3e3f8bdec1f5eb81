/*
 * Builds the level that Scenes creates for id 99. It uses the same three-slider chain as level 5,
 * with the same hand-off in attachToNextSlider. fadingPercentage is never assigned, so it keeps
 * whatever value Level gives it.
 */
package zenbera.games.lessthan3.Levels;

import javafx.animation.PathTransition;
import javafx.util.Duration;

import zenbera.games.lessthan3.Controls.CustomSlider;
import zenbera.games.lessthan3.Controls.Direction;
import zenbera.games.lessthan3.Game;

/**
 * LevelTest.java
 * Test level with three consecutive sliders and no obstacles
 */
public class LevelTest extends Level {
	private CustomSlider slider2;
	private CustomSlider slider3;
	private PathTransition transition2;
	private PathTransition transition3;
	
	public LevelTest() {
		super("Slidey's Test", 99);
		setMessageText(MessageType.DEATH, "Get bopped!");
		setMessageText(MessageType.WIN, "Yay! You did it!");
		world.getStyleClass().add("world");
		// 0 is the intro id in Scenes.
		setNextLevel(0);

		// set Slidey, Slider, Path and PathTransition
		slidey = getSlidey();
		slider = getSlider();// the slider must be added after slidey, so it appears on top
		slider2 = getSlider2();
		slider3 = getSlider3();
		slider2.setEnabled(false);
		slider3.setEnabled(false);
		paths = getPaths(levelId);
		transition = getTransition(paths.get(0), slider, slidey);
		transition2 = getTransition(paths.get(1), slider2, null);
		// Index 2 is read, so getPaths(99) must supply at least three paths.
		transition3 = getTransition(paths.get(2), slider3, null);

		// apply transition and slider
		setSliderHorizontalToLeft(slider, transition);
		setSliderHorizontalToRight(slider2, transition2);
		setSliderHorizontalToLeft(slider3, transition3);

		// add elements to slideyGroup
		slideyGroup.getChildren().add(slidey);
		// With no obstacles, obstacleGroup is never added to the level.
		slideyGroup.getChildren().addAll(paths);

		addChild(getTimerPane());

		initTimer();
		addChild(slideyGroup);
		addChild(slider.getSliderGroup());
		addChild(slider2.getSliderGroup());
		addChild(slider3.getSliderGroup());

		// start looping
		startTick();
		setButtons();
	}

	@Override
	protected CustomSlider getSlider() {	
		return new CustomSlider(
				25,
				600,
				Game.SLIDER_HORIZONTAL_LENGTH,
				Direction.HorizontalToLeft);
	}

	protected CustomSlider getSlider2() {
		return new CustomSlider(
				25,
				100,
				Game.SLIDER_HORIZONTAL_LENGTH,
				Direction.HorizontalToRight);
	}
	
	protected CustomSlider getSlider3() {
		return new CustomSlider(
				25,
				200,
				400,
				Direction.HorizontalToLeft);
	}

	@Override
	protected void attachToNextSlider() {
		
		// Case 1 hands slidey to slider2 and case 2 to slider3; later calls do nothing.
		pathIterator++;
		switch (pathIterator) {
			case 1 :
				slider.setEnabled(false);
				slider2.setEnabled(true);
				transition2.setNode(slidey);
				// play then pause leaves the transition paused, so jumpTo(0) puts slidey at the
				// start of the new path.
				transition2.play();
				transition2.pause();
				transition2.jumpTo(Duration.seconds(0.0));
				break;
			case 2 :
				slider2.setEnabled(false);
				slider3.setEnabled(true);
				transition3.setNode(slidey);
				transition3.play();
				transition3.pause();
				transition3.jumpTo(Duration.seconds(0.0));
				break;
			default :
				break;
		}
	}
}

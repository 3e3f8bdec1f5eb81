package zenbera.games.lessthan3.Levels;

import java.util.Arrays;

import zenbera.games.lessthan3.Controls.CustomSlider;
import zenbera.games.lessthan3.Controls.Direction;
import zenbera.games.lessthan3.Game;
import zenbera.games.lessthan3.Obstacles.Bouncer;
import zenbera.games.lessthan3.Obstacles.Obstacle;

public class LevelFadingPaths extends Level {

	public LevelFadingPaths() {
		super("Slidey's Day Off", 98);
		setMessageText(MessageType.DEATH, "Get bopped!");
		setMessageText(MessageType.WIN, "Yay! You did it!");
		world.getStyleClass().add("world");
		setNextLevel(0);

		// set Slidey, Slider, Path and PathTransition
		slidey = getSlidey();
		slider = getSlider();// the slider must be added after slidey, so it appears on top
		path = getPath(levelId);
		transition = getTransition(path, slider, slidey);
		fadingPercentage = 1.5;

		// apply transition and slider
		setSliderHorizontalToRight(slider, transition);

		// add elements to slideyGroup
		slideyGroup.getChildren().addAll(slidey, path);
		
		// set Obstacles for this level
		obstacles.addAll(Arrays.asList(
				new Bouncer(850, 450, 950, 550, 2, 0)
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
				Direction.HorizontalToRight);
	}

	@Override
	protected void attachToNextSlider() {
		// No Switch-Statement here, cause the level has only one slider		
	}
}

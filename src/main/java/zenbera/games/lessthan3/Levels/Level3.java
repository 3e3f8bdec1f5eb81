package zenbera.games.lessthan3.Levels;

import java.util.Arrays;

import zenbera.games.lessthan3.Controls.CustomSlider;
import zenbera.games.lessthan3.Controls.Direction;
import zenbera.games.lessthan3.Game;
import zenbera.games.lessthan3.Obstacles.Bouncer;
import zenbera.games.lessthan3.Obstacles.Fader;
import zenbera.games.lessthan3.Obstacles.Obstacle;

public class Level3 extends Level {

	public Level3() {
		super("Slidey at the Carneval", 3);
		setMessageText(MessageType.DEATH, "Get bopped!");
		setMessageText(MessageType.WIN, "Yay! Survived\nthe slaughter!");
		world.getStyleClass().add("carneval");
		setNextLevel(4);

		// set Slidey, Slider, Path and PathTransition
		slidey = getSlidey();
		slider = getSlider();// the slider must be added after slidey, so it appears on top
		path = getPath(levelId);
		transition = getTransition(path, slider, slidey);
		fadingPercentage = 1.0;

		// apply transition and slider
		setSliderHorizontalToLeft(slider, transition);

		// add elements to slideyGroup
		slideyGroup.getChildren().addAll(slidey, path);
		
		// set Obstacles for this level
		obstacles.addAll(Arrays.asList(
				new Bouncer(100, 140, 450, 460, 3, 0),
				new Bouncer(200, 500, 300, 130, 2, 0),
				new Bouncer(50, 310, 450, 380, 3, 1),
				new Bouncer(600, 100, 780, 360, 2, 1),
				new Bouncer(537, 355, 970, 230, 3, 2),
				new Bouncer(720, 350, 700, 500, 1, 0),				
				new Fader(320, 50, 1800, 300),
				new Fader(420, 135, 2400, 300),
				new Fader(840, 320, 1600, 300)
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
				Direction.HorizontalToLeft);
	}

	@Override
	protected void attachToNextSlider() {
		// No Switch-Statement here, cause the level has only one slider		
	}
}

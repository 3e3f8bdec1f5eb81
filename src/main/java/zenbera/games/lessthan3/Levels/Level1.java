/*
 * Level 1 has one route, travelled by dragging a single horizontal slider to the right past ten
 * Bouncer obstacles, with level 2 as the next scene.
 */
package zenbera.games.lessthan3.Levels;

import java.util.Arrays;

import zenbera.games.lessthan3.Controls.CustomSlider;
import zenbera.games.lessthan3.Controls.Direction;
import zenbera.games.lessthan3.Game;
import zenbera.games.lessthan3.Obstacles.Bouncer;
import zenbera.games.lessthan3.Obstacles.Obstacle;

public class Level1 extends Level {
	
	public Level1() {
		super("Slidey's Day Off", 1);
		setMessageText(MessageType.DEATH,"Get bopped!");
		setMessageText(MessageType.WIN,"Yay! You did it!");
		world.getStyleClass().add("world");
		setNextLevel(2);

		// Slidey and the slider must exist before getTransition and setSliderHorizontalToRight,
		// which hold on to them.
		slidey = getSlidey();
		slider = getSlider();
		path = getPath(levelId);
		transition = getTransition(path, slider, slidey);
		// At the end of the drag the route still shows at 1 - 1/1.5, about a third opacity.
		fadingPercentage = 1.5;
		setSliderHorizontalToRight(slider, transition);
		
		slideyGroup.getChildren().addAll(slidey, path);
		
		obstacles.addAll(Arrays.asList(
                new Bouncer(850, 450, 950, 550, 2, 0),
                new Bouncer(850, 350, 950, 250, 2, 2),
                new Bouncer(600, 225, 600, 375, 4, 0),
                new Bouncer(450, 225, 450, 375, 3, 1),
                new Bouncer(300, 225, 300, 375, 2, 2),
                new Bouncer(50, 50, 150, 150, 2, 1),
                new Bouncer(200, 400, 200, 550, 3, 2),
                new Bouncer(250, 400, 250, 550, 3, 1),
                new Bouncer(600, 25, 600, 150, 4, 1),
                new Bouncer(650, 25, 650, 150, 4, 0)
        ));
		
		for (Obstacle obstacle : obstacles) {
			obstacle.play();
			obstacle.setTarget(slidey);
			obstacleGroup.getChildren().add(obstacle.getObstacle());
		}
		
		// The timer pane comes before initTimer, which writes its text, and startTick runs last,
		// once slidey is set.
		addChild(getTimerPane());
		initTimer();
		addChild(slideyGroup);
		addChild(obstacleGroup);
		addChild(slider.getSliderGroup());
		startTick();
		
		setButtons();
	}

	@Override
    protected CustomSlider getSlider() {
		return new CustomSlider(25, 600, Game.SLIDER_HORIZONTAL_LENGTH, Direction.HorizontalToRight);
    }
	
    @Override
    protected void attachToNextSlider() {
    }
}

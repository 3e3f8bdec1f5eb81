/*
 * Level 2 has two routes, where the first slider moves Slidey right to left along the first path.
 * Reaching that end switches control to the second slider, which moves Slidey left to right along
 * the second path to win. Bouncer and Fader obstacles line the way, and level 3 is the next scene.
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

public class Level2 extends Level {
	
	private CustomSlider slider2;
    private PathTransition transition2;

	
	public Level2() {
		super("Slidey Goes to Work", 2);
		setMessageText(MessageType.DEATH,"Get bopped!");
		setMessageText(MessageType.WIN,"Yay! It's\ntime to work!");
		world.getStyleClass().add("pink_leaves");
		setNextLevel(3);

		slidey = getSlidey();
		slider = getSlider();
		slider2 = getSlider2();
		// Disabled so its drag does nothing until the first route is done.
		slider2.setEnabled(false);
		paths = getPaths(levelId);
		transition = getTransition(paths.get(0), slider, slidey);
		// Built with no node; attachToNextSlider hands Slidey to it later.
		transition2 = getTransition(paths.get(1), slider2, null);
		// Both paths fade together: the first route takes opacity from 1 to 0.6, the second from
		// 0.5 to 0.1.
		fadingPercentage = 1.25;
		setSliderHorizontalToLeft(slider, transition);
		setSliderHorizontalToRight(slider2, transition2);
		
		slideyGroup.getChildren().add(slidey);
		slideyGroup.getChildren().addAll(paths);
		
        obstacles.addAll(Arrays.asList(
                new Bouncer		(40,40,160,160,2,0),
                new Fader		(350,40,3000,300),
                new Bouncer		(640,40,960,200,3,3),
                new Bouncer		(800,280,850,660,3,0),
                new Fader		(660,310, 1800,300),
                new Bouncer		(250,280,540,490,3,2),
                new Fader		(110,290, 2600,300),
                new Bouncer		(40,440,280,660,4,4),
                new Fader		(530,600, 2300,300)
            )
        );
		
		for (Obstacle obstacle : obstacles) {
			obstacle.play();
			obstacle.setTarget(slidey);
			obstacleGroup.getChildren().add(obstacle.getObstacle());
		}

		addChild(getTimerPane());
		initTimer();
		addChild(slideyGroup);
		addChild(obstacleGroup);

		addChild(slider.getSliderGroup());
		addChild(slider2.getSliderGroup());
		startTick();
		
		setButtons();
	} 
	
	@Override
    protected CustomSlider getSlider() {
        return new CustomSlider(230, 180, 530, Direction.HorizontalToLeft);
    }

    protected CustomSlider getSlider2() {
        return new CustomSlider(230, 500, 530, Direction.HorizontalToRight);
    }
    
    @Override
    protected void attachToNextSlider() {
        // Advances first, so finishing route 0 lands on case 1.
        pathIterator++;
        switch (pathIterator) {
            case 1:
                slider.setEnabled(false);
                slider2.setEnabled(true);
                // The first transition still holds Slidey, but with its slider disabled it is no
                // longer driven; play, pause and jumpTo(0) then park Slidey at the start of the
                // second route.
                transition2.setNode(slidey);
                transition2.play();
                transition2.pause();
                transition2.jumpTo(Duration.seconds(0));
                break;
        }
    }
}

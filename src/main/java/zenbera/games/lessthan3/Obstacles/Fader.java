/*
 * Shows a deep-pink circle that waits, fades out, waits and fades back in, over and over, and
 * swaps the inherited shape field so collision() tests the circle only while it is present. The
 * constructor builds two rectangles, four timed steps in milliseconds and a looping
 * SequentialTransition of them. play and pause drive that sequence.
 */
package zenbera.games.lessthan3.Obstacles;

import javafx.animation.Animation;
import javafx.animation.FadeTransition;
import javafx.animation.PauseTransition;
import javafx.animation.SequentialTransition;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.util.Duration;

public class Fader extends Obstacle{
    
    private int pause, duration;
    private Rectangle shapeOn, shapeOff;
    private FadeTransition ftIn, ftOut;
    private PauseTransition ptIn, ptOut;
    private SequentialTransition sequence;
    
    public Fader(int x, int y, int pause, int duration){
        this.pause = pause;
        this.duration = duration;       
        // shapeOff is zero-sized and never added to the group; it is only assigned to shape while
        // the circle is faded out.
        shapeOff = new Rectangle(0, 0, 0, 0);
        shapeOn = new Rectangle(x, y, 50, 50);
        shapeOn.setFill(Color.DEEPPINK);
        shapeOff.setFill(Color.DEEPPINK);
        shapeOn.setArcWidth(50); //makes the rectangle look like a ball
        shapeOn.setArcHeight(50);
        shape = shapeOn;     
        
        ptOut = new PauseTransition(Duration.millis(pause));
        ptIn = new PauseTransition(Duration.millis(pause));
        ftOut = new FadeTransition(Duration.millis(duration));
        ftOut.setFromValue(1);
        ftOut.setToValue(0);
        ftIn = new FadeTransition(Duration.millis(duration));
        ftIn.setFromValue(0.1);
        ftIn.setToValue(1);
        
        ptOut.setOnFinished((event) -> {
            this.shape = this.shapeOn;
        });
        ptIn.setOnFinished((event) -> {
            this.shape = this.shapeOn;
        });
        // After fading out, shape becomes shapeOff; ptIn's handler restores shapeOn, so collisions
        // resume during the fade-in, which starts at 0.1 opacity.
        ftOut.setOnFinished((event) -> {
            this.shape = this.shapeOff;
        });
         ftIn.setOnFinished((event) -> {
            this.shape = this.shapeOn;
        });
         
        // shape is still shapeOn here, so it is the node whose opacity both fades change.
        sequence = new SequentialTransition(shape,ptOut,ftOut,ptIn,ftIn);
        sequence.setCycleCount(Animation.INDEFINITE);
        
        group.getChildren().add(shape);
    }
    
    @Override
    public void play() {
        sequence.play();
    }

    @Override
    public void pause() {
        sequence.pause();
    }   
}

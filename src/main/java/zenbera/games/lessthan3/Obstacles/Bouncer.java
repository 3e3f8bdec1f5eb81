/*
 * Moves a lime-green hexagon back and forth along a straight line between two points, easing at
 * each end, with no end to the loop. Both constructors store the endpoints, the one-way time in
 * seconds and an optional start offset, then call setupBouncer. setupBouncer builds the shape, the
 * track and the PathTransition linking them, and adds shape and track to the inherited group. play
 * and pause forward to the transition.
 */
package zenbera.games.lessthan3.Obstacles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.animation.Animation;
import javafx.animation.Interpolator;
import javafx.animation.PathTransition;
import javafx.application.Platform;
import javafx.scene.paint.Color;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.PathElement;
import javafx.scene.shape.Polygon;
import javafx.util.Duration;

public class Bouncer extends Obstacle {
    private int width = 50;
    private int height = 50;
    /**
     * Only startAt has an initializer, so the five-argument constructor leaves it at 0 and the
     * bouncer begins at the start point.
     */
    private int startX, startY, endX, endY, duration, startAt = 0;
 
    private Path path = new Path();
    private PathTransition transition = new PathTransition();

    public Bouncer(int startX, int startY, int endX, int endY, int duration) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.duration = duration;
        setupBouncer(); 
    }
    
     public Bouncer(int startX, int startY, int endX, int endY, int duration, int startAt){
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.duration = duration;
        this.startAt = startAt;
        setupBouncer(); 
    }

    public void setupBouncer() {
        //Create a hexagon fitting in a 50 x 50 box
        Polygon poly = new Polygon();
        poly.getPoints().addAll(new Double[]{
            0.0, 25.0,
            13.0, 50.0,
            37.0, 50.0,
            50.0, 25.0,
            37.0, 0.0,
            13.0, 0.0});
        
        // Assigning the inherited shape field makes collision() and setFill() act on this hexagon.
        shape = poly;
        shape.setFill(Color.LIMEGREEN);
        
        //Create a path that goes between two points (x, y)
        List<PathElement> elements = new ArrayList<>(Arrays.asList(
                new MoveTo(startX, startY),
                new LineTo(endX, endY)
        ));
        
        // Simple set up of Path Transition object to allow object to bounce 
        path.getElements().addAll(elements);
        path.setStrokeWidth(0);
        transition.setDuration(Duration.seconds(duration));
        transition.setPath(path);
        transition.setNode(shape);
        transition.setInterpolator(Interpolator.EASE_BOTH);
        transition.setOrientation(PathTransition.OrientationType.ORTHOGONAL_TO_TANGENT);
        // With auto-reverse each cycle is one trip: with duration 3 the hexagon reaches the end at
        // 3 s and is back at the start at 6 s.
        transition.setAutoReverse(true);
        transition.setCycleCount(Animation.INDEFINITE);
        // Seeks before playing, so with duration 4 and startAt 2 the hexagon starts midway along
        // the line.
        transition.jumpTo(Duration.seconds(startAt));
        
        group.getChildren().addAll(shape, path);
    }

    @Override
    public void play() {
        // Runs on the JavaFX application thread via runLater, whatever thread calls play.
        Platform.runLater(() -> {
            transition.play();
        });
    }

    @Override
    public void pause() {
        Platform.runLater(() -> {
            transition.pause();
        });
    }
}

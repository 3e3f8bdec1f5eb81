package zenbera.games.lessthan3.Obstacles;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Shape;

import zenbera.games.lessthan3.Controls.Slidey;

public abstract class Obstacle {
    protected Group group = new Group();
    /**
     * Subclasses must assign this in their constructor; collision() and setFill() both use it.
     */
    protected Shape shape;
    protected Slidey target;
    private Shape intersect;
    
    /**
     * Returns the obstacle group which in most cases will contain only a 
     * shape, but for some may contain a path as well.
     * 
     * @return group containing the obstacle and paths, etc to animate obs.
     * 
     */
    public Group getObstacle(){
        return group;
    }
    
    public void setTarget(Slidey s){
        this.target = s;
    }
    
    public abstract void play();
    public abstract void pause();
    
    /**
     * Uses the Shape.intersect method to detect if the obstacle collides
     * with the slidey object
     * @return true if the obstacle and the target overlap
     */
    public boolean collision(){
       // setTarget must be called first, because collision() reads target.
       intersect = Shape.intersect(shape, target);
       // An empty intersection has bounds of width -1, so any other width means the shapes
       // overlap.
       return intersect.getBoundsInLocal().getWidth() != -1;
    }
    
    public void setFill(Color color){
        shape.setFill(color);
    }
}

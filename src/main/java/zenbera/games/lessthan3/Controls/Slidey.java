/*
 * A 50-by-50 blue rounded square at (20,20) that carries alive and moving flags; marking it not
 * alive turns it red.
 */
package zenbera.games.lessthan3.Controls;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class Slidey extends Rectangle {
    private boolean alive = true;
    private boolean moving = false;

    public Slidey(){
        this.setX(20);
        this.setY(20);
        this.setFill(Color.BLUE);
        this.setStroke(Color.BLACK);
        this.setStrokeWidth(1);
        this.setWidth(50);
        this.setHeight(50);
        this.setArcWidth(10);
        this.setArcHeight(10);
    }

    public boolean isAlive() {
        return this.alive;
    }
    public void setAlive(boolean alive) {
        // Setting alive back to true does not restore the blue fill.
        if(!alive){this.setFill(Color.RED);};
            this.alive = alive;
    }

    public void setMoving(boolean isMoving) {
        this.moving = isMoving;
    }
    public boolean isMoving(){return this.moving;}
}

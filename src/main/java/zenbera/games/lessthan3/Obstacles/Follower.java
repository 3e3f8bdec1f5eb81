/*
 * Places a 50 x 50 rectangle at its start point and, while playing, logs the target's position
 * from a background timer.
 */
package zenbera.games.lessthan3.Obstacles;

import java.util.Timer;
import java.util.TimerTask;

import javafx.scene.shape.Rectangle;

public class Follower extends Obstacle {
    private int width = 50;
    private int height = 50;
    private int startX, startY, speed;
    private Timer timer;
    private TimerTask task;

    public Follower(int startX, int startY, int speed) {
        this.startX = startX;
        this.startY = startY;
        this.speed = speed;
        shape = new Rectangle(startX, startY, width, height);
        group.getChildren().add(shape);
    }

    @Override
    public void play() {
        // A new daemon Timer is made on each play, since a cancelled Timer cannot be reused; being
        // a daemon, it won't keep the JVM alive.
        timer = new Timer(true);
        task = new TimerTask() {
            @Override
            public void run() {
                System.out.println(target.getX() + ", " + target.getY());
            }
        };
        // Runs at once, then every 33 ms (about 30 times a second); setTarget must be called
        // first.
        timer.scheduleAtFixedRate(task, 0, 33);
    }

    public void start(){
    }
    
    @Override
    public void pause() {
        timer.cancel();
    }
}

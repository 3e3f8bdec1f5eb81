/*
 * Draws a horizontal slider as three rectangles in a Group placed at (x, y): a white track, a grey
 * progress bar and a red square seeker. setPosition moves the seeker and resizes the progress bar.
 * For HorizontalToRight the bar fills from the left; for HorizontalToLeft it fills from the right
 * end. While the slider is disabled, setPosition does nothing. setEnabled switches the seeker's
 * colour, cursor and style class between an active look and a disabled look. The getters expose
 * the group and its nodes so they can be added to a scene.
 */
package zenbera.games.lessthan3.Controls;

import javafx.scene.Cursor;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import zenbera.games.lessthan3.Game;

public class CustomSlider {
    private int x;
    private int y;
    private int length;
    /**
     * With a length of 950 and a seeker of 50, this is 900.
     */
    private int travelLength;
    private int    min = 0;
    private int    max;
    private Direction direction;
    private int    seekerSize = Game.SLIDER_SEEKER_SIZE;
    /**
     * For HorizontalToLeft this holds length minus the value passed to setPosition, so getPosition
     * returns that mirrored value rather than the input.
     */
    private int    position   = 0;
    private Rectangle track;
    private Rectangle seeker;
    private Rectangle progress;
    private Group sliderGroup;
    private boolean enabled = true;

    public CustomSlider(int x, int y, int length, Direction direction) {
        this.x = x;
        this.y = y;
        this.length = length;
        this.direction = direction;
        this.max = length;
        this.travelLength = length-this.seekerSize; // Allows the seeker to align to the end of the track, without running off it.

        // The track and the progress bar share the horizontal height constant, while the seeker is
        // a square of seekerSize.
        this.track = new Rectangle(0, 0, this.length, Game.SLIDER_HORIZONTAL_HEIGHT);
        switch(direction) {
            case HorizontalToRight:
                this.seeker   = new Rectangle(0, 0, this.seekerSize, this.seekerSize);
                this.progress = new Rectangle(0, 0, 0, Game.SLIDER_HORIZONTAL_HEIGHT);
                break;
            case HorizontalToLeft:
                // The reversed slider starts with its seeker at the right end, at x = 950 - 50 =
                // 900 for length 950. Its empty progress bar is anchored at the track's right
                // edge.
                this.seeker   = new Rectangle(this.length - Game.SLIDER_SEEKER_SIZE, 0, this.seekerSize,this.seekerSize);
                this.progress = new Rectangle(this.length,0,0,Game.SLIDER_HORIZONTAL_HEIGHT);
                break;
            case VerticalToBottom:
                break;
            case VerticalToTop:
                break;
        }
        this.track.setFill(Color.WHITE);
        this.track.setStroke(Color.BLACK);
        this.track.getStyleClass().add("track");
        this.seeker.setFill(Color.RED);
        this.seeker.setStroke(Color.BLACK);
        this.seeker.getStyleClass().add("seeker-active");
        this.seeker.setCursor(Cursor.OPEN_HAND);
        this.progress.setFill(Color.GRAY);
        this.progress.getStyleClass().add("progress");

        this.sliderGroup = new Group();
        this.sliderGroup.setLayoutX(x);
        this.sliderGroup.setLayoutY(y);
        // Child order sets drawing order: the track is at the back, progress is drawn over it, and
        // the seeker is on top so it stays visible over the fill.
        this.sliderGroup.getChildren().addAll(this.track, this.progress, this.seeker);
    }

    public Group getSliderGroup() {
        return this.sliderGroup;
    }
    public Node getSeeker() {
        return this.seeker;
    }
    public Rectangle getProgress() {
        return this.progress;
    }
    public int getSeekerSize() {
        return this.seekerSize;
    }
    public int getPosition(){ return this.position; }
    /**
     * Both branches move nodes through layoutX, so each rectangle's own x stays as the base
     * offset.
     */
    public void setPosition(Integer pos) {
        if(this.enabled) {
            switch (this.direction) {
                // The seeker's left edge lands at pos and the bar widens to meet it, so pos 300
                // fills 0 to 300.
                case HorizontalToRight:
                    this.position = pos;
                    this.seeker.setLayoutX(this.position);
                    this.progress.setWidth(this.position);
                    break;
                case HorizontalToLeft:
                    // For length 950, seeker 50 and pos 450: position becomes 500 and the seeker
                    // shifts by -450, so it spans 450 to 500. The progress bar shifts from 950 to
                    // 500 with width 450, filling from the seeker's right edge to the track end.
                    this.position = this.length - pos;
                    this.seeker.setLayoutX(-this.position + this.seekerSize);
                    this.progress.setLayoutX(-this.position + this.seekerSize);
                    this.progress.setWidth(this.position - this.seekerSize);
                    break;
            }
        }
    }
    public int getX(){ return this.x; }
    public int getY(){ return this.y; }
    public int getLength(){ return this.length; }
    public int getTravelLength() {
        return this.travelLength;
    }
    public int getMax(){ return this.max; }
    public boolean isEnabled() {
        return this.enabled;
    }
    /**
     * The flag also gates setPosition, so while disabled the seeker stays where it was.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if(enabled) {
            this.seeker.setFill(Color.RED);
            this.seeker.setCursor(Cursor.OPEN_HAND);
            this.seeker.getStyleClass().add("seeker-active");
            this.seeker.getStyleClass().remove("seeker-disabled");
        } else {
            this.seeker.setFill(Color.BLACK);
            this.seeker.setCursor(Cursor.DEFAULT);
            this.seeker.getStyleClass().remove("seeker-active");
            this.seeker.getStyleClass().add("seeker-disabled");
        }
    }
}

/*
 * Builds cubic curve segments that round a corner: the first control point sits on the start
 * coordinates, and the second comes either from a corner direction or from explicit values.
 */
package zenbera.games.lessthan3.Controls;

import javafx.scene.shape.CubicCurveTo;

public class CurveTo extends CubicCurveTo {
    public CurveTo(int startX, int startY, int endX, int endY, CornerTo corner) {
        // JavaFX takes both control points before the end point, so start becomes control point
        // one and the zero pair is overwritten below. For example, (850,500)→(900,450) with
        // UpRight gives control two at (900,500).
        super (startX, startY,0,0, endX, endY);
        // pick the second control point from the corner direction
        switch (corner) {
            case DownRight:
            case UpLeft:
                setControlX2(startX);
                setControlY2(endY);
                break;
            case UpRight:
            case DownLeft:
                setControlX2(endX);
                setControlY2(startY);
                break;
        }
    }

    public CurveTo(int startX, int startY, int endX, int endY, int controlX, int controlY) {
        super(startX,startY,controlX,controlY,endX,endY);
    }
}

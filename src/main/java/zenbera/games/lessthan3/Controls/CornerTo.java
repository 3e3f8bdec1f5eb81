/*
 * Lists the four corner directions that CurveTo uses to place its second control point.
 */
package zenbera.games.lessthan3.Controls;

public enum CornerTo {
    UpLeft,
    UpRight,
    DownLeft,
    DownRight
}

package zenbera.games.lessthan3.Controls;

/**
 * Which way a CustomSlider's progress grows along its track.
 */
public enum Direction {
    // Horizontal sliders
    HorizontalToRight,
    HorizontalToLeft,
    // Vertical sliders
    VerticalToTop,
    VerticalToBottom
}

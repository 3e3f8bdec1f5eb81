package zenbera.games.lessthan3.Levels;

/**
 * MessageType.java
 * defines the possible types used for displaying on screen messages after winning or losing a level
 */
public enum MessageType {
	WIN, DEATH;
}

package zenbera.games.lessthan3.Levels;

/**
 * LevelDetails.java
 * Name and id of a level, used for communicating between different levels
 */
public class LevelDetails {
	private String name;
	private int id;

	public LevelDetails(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}
}

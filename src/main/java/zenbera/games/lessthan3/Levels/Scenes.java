package zenbera.games.lessthan3.Levels;

import javafx.scene.Scene;

import zenbera.games.lessthan3.Game;

/**
 * Scenes.java
 * Class providing scenes of all available levels
 */
public class Scenes {

	/* All levels are initialized from this class based upon its levelId */

	/**
	 * The Scene generated from this level's objects
	 */
	private Scene scene;

	/**
	 * constructor
	 * @param levelId the levelId of the Scene to be created and returned
	 */
	public Scenes(int levelId) {
		switch (levelId) {
			case 0 :
				scene = intro();
				break;
			case 1 :
				scene = level1();
				break;
			case 2 :
				scene = level2();
				break;				
			case 3 :
				scene = level3();
				break;
			case 4 :
				scene = level4();
				break;
			case 5 :
				scene = level5();
				break;
			case 98 :
				scene = level98();
				break;
			case 99 :
				scene = level99();
				break;
			default :
				break;
		}
		
		this.scene.getStylesheets().add("slidey.css");	
	}

	private Scene level1() {
		Level level = new Level1();
		Game.LEVEL = level;
		return new Scene(level, Game.WIDTH, Game.HEIGHT);
	}

	private Scene level2() {
		Level level = new Level2();
		Game.LEVEL = level;
		return new Scene(level, Game.WIDTH, Game.HEIGHT);
	}
	
	private Scene level3() {
		Level level = new Level3();
		Game.LEVEL = level;
		return new Scene(level, Game.WIDTH, Game.HEIGHT);
	}

	private Scene level4() {
		Level level = new Level4();
		Game.LEVEL = level;
		return new Scene(level, Game.WIDTH, Game.HEIGHT);
	}

	private Scene level5() {
		Level level = new Level5();
		Game.LEVEL = level;
		return new Scene(level, Game.WIDTH, Game.HEIGHT);
	}

	private Scene level98() {
		Level level = new LevelFadingPaths();
		Game.LEVEL = level;
		return new Scene(level, Game.WIDTH, Game.HEIGHT);
	}

	private Scene level99() {
		Level level = new LevelTest();
		Game.LEVEL = level;
		return new Scene(level, Game.WIDTH, Game.HEIGHT);
	}

	private Scene intro() {
		Level level = new Intro();
		Game.LEVEL = level;
		return new Scene(level, Game.WIDTH, Game.HEIGHT);
	}

	public Scene getScene() {
		return this.scene;
	}
	
	/**
	 * @return a LevelDetails object used for communicating between different levels
	 */
	public LevelDetails getDetails() {
		return Game.LEVEL.getDetails();
	}
}

/*
 * Builds the JavaFX Path shapes for each level from hard-coded points, using MoveTo, LineTo,
 * CubicCurveTo and CurveTo for rounded corners. The constructor picks the shape by level id.
 * Levels 1, 3 and 98 produce one Path, read through getPath. Levels 2, 4, 5 and 99 produce a list
 * of parts, read through getPaths. In every multi-part level, each part begins with a MoveTo to
 * the point where the previous part ends, so the parts chain into one route.
 */
package zenbera.games.lessthan3.Controls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.scene.shape.CubicCurveTo;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.PathElement;

public class Paths {
    /**
     * For multi-part levels this stays the empty Path created in the constructor, so getPath never
     * returns null.
     */
    private Path  path;
    private List<Path> paths = new ArrayList<Path>(); // some levels may have more than 1 path to follow

    /**
     * Constructor
     * Builds the single path or the list of paths for the given level.
     */
    public Paths(int levelId){
         // Created first because level1 and level3 append to this field and return it rather than
         // making a new Path.
         this.path = new Path();

         // Any other id leaves both the single path and the list empty.
         switch (levelId) {
             case 1:
                 path = level1();
                 break;
             case 2:
                 paths.add(level2(1));
                 paths.add(level2(2));
                 break;
             case 3:
                 path = level3();
                 break;
             case 4:
                 paths.add(level4(1));
                 paths.add(level4(2));
                 break;
             case 5:
                 paths.add(level5(1));
                 paths.add(level5(2));
                 paths.add(level5(3));
                 break;
             case 99:
                 paths.add(level99(1));
                 paths.add(level99(2));
                 paths.add(level99(3));
                 break;
             case 98:
                 path = levelFadingTest();
                 break;
         }
    }

    public Path getPath() {
        return this.path;
    }
    /**
     * For single-path levels this list is empty.
     */
    public List<Path> getPaths() {
        return this.paths;
    }

    /**
     * Snakes across the screen: right along y=500, rounds up to x=900, left along y=300, up the
     * left side, then right along y=100. Each CurveTo starts exactly where the preceding LineTo
     * ends, so corners join without gaps.
     */
    private Path level1() {
        List<PathElement> elements = new ArrayList<PathElement>(Arrays.asList(
            new MoveTo(100, 500),
            new LineTo(850,500),
            new CurveTo(850,500,900,450,CornerTo.UpRight),
            new LineTo(900,350),
            new CurveTo(900,350,850,300, CornerTo.UpLeft),
            new LineTo(150,300),
            new CurveTo(150,300,100,250,CornerTo.DownLeft),
            new LineTo(100,150),
            new CurveTo(100,150,150,100,CornerTo.UpLeft),
            new LineTo(800,100)
            )
        );
        this.path.getElements().addAll(elements);
        return path;
    }

    /**
     * Uses explicit control points rather than corner rounding. The points (290,172) and (570,241)
     * are each reached twice, so the route loops back through them and crosses itself.
     */
    private Path level3() {
        List<PathElement> elements = new ArrayList<PathElement>(Arrays.asList(
            new MoveTo(437,66),
            new LineTo(296,78),
            new CubicCurveTo(266, 96, 260, 145, 290, 172),
            new CubicCurveTo(500, 320, 520, 450, 228, 500),
            new CubicCurveTo(50, 480, 25, 200, 290, 172),
            new CubicCurveTo(439, 126, 497, 162, 570, 241),
            new CubicCurveTo(700, 340, 810, 340, 820, 165),
            new CubicCurveTo(810, 100, 710, 50, 570, 241),
            new CubicCurveTo(500, 340, 600, 470, 740, 480),
            new CubicCurveTo(850, 400, 850, 400, 900, 190),
            new CubicCurveTo(925, 160, 942, 152, 978, 154)
            )
        );
        this.path.getElements().addAll(elements);
        return path;
    }

    /**
     * Part 1 ends at (420,420) and part 2 starts there. A part number other than 1 or 2 returns
     * null, but the constructor only asks for those two.
     */
    private Path level2(int part){
        Path newPath = new Path();

        switch (part){
            case 1:
                List<PathElement> elements_1 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(470, 325),
                    new LineTo(190, 325),
                    new CurveTo(190,325,80   ,250,CornerTo.UpRight),
                    new LineTo(80,120),
                    new CurveTo(80,120,210, 60,CornerTo.UpLeft),
                    new CubicCurveTo(460, 80, 670, 40, 815, 50),
                    new CurveTo(815, 50, 910, 130, CornerTo.DownLeft),
                    new LineTo(900, 260),
                    new CurveTo(900, 260, 790,330, CornerTo.DownRight),
                    new CubicCurveTo(600, 320, 480, 420, 420, 420)
                    )
                );
                newPath.getElements().addAll(elements_1);
                return newPath;
            case 2:
                List<PathElement> elements_2 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(420, 420),
                    new LineTo(190, 430),
                    new CurveTo(190,430, 80,500,CornerTo.DownLeft),
                    new LineTo(90,570),
                    new CurveTo(90,570,200,620,CornerTo.DownRight),
                    new CubicCurveTo(390, 590, 580, 640, 790, 620),
                    new CurveTo(790,620,900,570,CornerTo.UpRight),
                    new LineTo(890, 410)
                    )
                );
                newPath.getElements().addAll(elements_2);
                return newPath;
            default:
                return null;
        }
    }

    /**
     * Part 1 zigzags up and down between y≈200 and y≈600 across x=80 to 520, ending at (520,620).
     * Part 2 starts there and runs in straight lines as a rectangular spiral inward: 940,620 →
     * 940,170 → 600,170 → 600,500 → 800,500 → 800,300 → 700,300.
     */
    private Path level4(int part) {
        Path newPath = new Path();

        switch (part) {
            case 1:
                List<PathElement> elements_1 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(80,420),
                    new LineTo(80,400),
                    new CurveTo(80,400,150,200,CornerTo.UpLeft),
                    new CurveTo(150,200,210,400,CornerTo.DownLeft),
                    new LineTo(210,440),
                    new CurveTo(210,440,270,600,CornerTo.DownRight),
                    new CurveTo(270,600,330,430,CornerTo.UpRight),
                    new LineTo(330,410),
                    new CurveTo(330,410,390,200,CornerTo.DownRight),
                    new CurveTo(390,200,460,410,CornerTo.DownLeft),
                    new CurveTo(460,410,520,620,CornerTo.DownRight)
                    )
                );
                newPath.getElements().addAll(elements_1);
                return newPath;
            case 2:
                List<PathElement> elements_2 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(520,620),
                    new LineTo(940,620),
                    new LineTo(940,170),
                    new LineTo(600,170),
                    new LineTo(600,500),
                    new LineTo(800,500),
                    new LineTo(800,300),
                    new LineTo(700,300)
                    )
                );
                newPath.getElements().addAll(elements_2);
                return newPath;
            default:
                return null;
        }
    }

    /**
     * The three parts hand off at (500,460) and (500,70). Part 1 circles round the right side,
     * part 2 crosses the middle and top, and part 3 runs down the left edge to (75,630).
     */
    private Path level5(int part) {
        Path newPath = new Path();

        switch (part) {
            case 1:
                List<PathElement> elements_1 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(180,630),
                    new LineTo(830,630),
                    new CurveTo(830,630,900,550,CornerTo.UpRight),
                    new CurveTo(900,550,830,460,CornerTo.UpLeft),
                    new CurveTo(830,460,700,370,CornerTo.UpLeft),
                    new CurveTo(700,370,830,270,CornerTo.UpLeft),
                    new CurveTo(830,270,950,370,CornerTo.DownRight),
                    new CurveTo(950,370,830,460,CornerTo.DownRight),
                    new LineTo(500,460)
                    )
                );
                newPath.getElements().addAll(elements_1);
                return newPath;
            case 2:
                List<PathElement> elements_2 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(500,460),
                    new LineTo(220,460),
                    new CurveTo(220,460,150,390,CornerTo.UpRight),
                    new CurveTo(150,390,310,250,CornerTo.UpLeft),
                    new LineTo(800,250),
                    new CurveTo(800,250,930,130,CornerTo.UpRight),
                    new CurveTo(930,130,800,70,CornerTo.UpLeft),
                    new LineTo(500,70)
                    )
                );
                newPath.getElements().addAll(elements_2);
                return newPath;
            case 3:
                List<PathElement> elements_3 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(500,70),
                    new LineTo(160,70),
                    new CurveTo(160,70,75,140,CornerTo.DownLeft),
                    new LineTo(75,630)
                    )
                );
                newPath.getElements().addAll(elements_3);
                return newPath;
            default:
                return null;
        }
    }

    /**
     * Three straight segments chained end to end: (100,500)→(850,500)→(200,400)→(600,200). Each
     * part is built as its own Path.
     */
    private Path level99(int part) {
        Path newPath = new Path();
        switch (part) {
            case 1:
                List<PathElement> tPath1 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(100,500),
                    new LineTo(850,500))
                );
                newPath.getElements().addAll(tPath1);
                return newPath;
            case 2:
                List<PathElement> tPath2 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(850,500),
                    new LineTo(200,400))
                );
                newPath.getElements().addAll(tPath2);
                return newPath;
            case 3:
                List<PathElement> tPath3 = new ArrayList<PathElement>(Arrays.asList(
                    new MoveTo(200,400),
                    new LineTo(600,200))
                );
                newPath.getElements().addAll(tPath3);
                return newPath;
            default:
                return null;
        }
    }

    /**
     * Uses the same elements as level2 part 1, but as a single Path instead of a list entry.
     */
    private Path levelFadingTest(){
        Path newPath = new Path();

        List<PathElement> elements = new ArrayList<PathElement>(Arrays.asList(
            new MoveTo(470, 325),
            new LineTo(190, 325),
            new CurveTo(190,325,80   ,250,CornerTo.UpRight),
            new LineTo(80,120),
            new CurveTo(80,120,210, 60,CornerTo.UpLeft),
            new CubicCurveTo(460, 80, 670, 40, 815, 50),
            new CurveTo(815, 50, 910, 130, CornerTo.DownLeft),
            new LineTo(900, 260),
            new CurveTo(900, 260, 790,330, CornerTo.DownRight),
            new CubicCurveTo(600, 320, 480, 420, 420, 420)
            )
        );
        newPath.getElements().addAll(elements);

        return newPath;
    }

}

/*
 * Defines twelve fixed levels, each a rank from 0 to 10 plus a wide flag, reachable through
 * levels. Each index in levels equals its entry's rank, except that rank 10 appears at both 10 and
 * 11. next moves forward only from non-wide levels and previous moves back only from wide ones.
 * isBefore orders levels by rank and breaks ties by the flag.
 */
package app.level;

/**
 * 数据类型（等级）
 */
public class Level {

    private Level(int n, boolean ul) {

        this.rank = n;
        this.wide = ul;
    }

    /**
     * A non-wide level returns the entry one past its rank: level4 gives level5, and level10 gives
     * level10Alt at index 11. A wide level returns itself.
     */
    public Level next() {

        if (!wide) {
            return Level.levels[rank + 1];
        }
        return this;
    }

    /**
     * A wide level returns the entry one below its rank, or level0 when that entry is itself wide.
     * So level3 gives level2, while level10Alt gives level0 because levels[9] is the wide level9.
     * Non-wide levels return themselves.
     */
    public Level previous() {

        if (wide) {
            Level level = Level.levels[rank - 1];
            if (level.wide) return level0;
            return level;
        }
        return this;
    }

    public boolean isBefore(Level level) {

        // Since && binds before ||, equal ranks count as before only when this level is not wide
        // or is level9. So level10.isBefore(level10Alt) is true and level10Alt.isBefore(level10)
        // is false.
        return rank < level.rank || (!wide || level9 == this) && rank == level.rank;
    }

    public final int rank;

    public final boolean wide;

    public static final Level level0 = new Level(0, false);
    public static final Level level1 = new Level(1, true);
    public static final Level level2 = new Level(2, false);
    public static final Level level3 = new Level(3, true);
    public static final Level level4 = new Level(4, false);
    public static final Level level5 = new Level(5, true);
    public static final Level level6 = new Level(6, false);
    public static final Level level7 = new Level(7, true);
    public static final Level level8 = new Level(8, false);
    public static final Level level9 = new Level(9, true);
    public static final Level level10 = new Level(10, false);
    public static final Level level10Alt = new Level(10, true);

    public static final Level[] levels = {Level.level0, Level.level1, Level.level2,
            Level.level3, Level.level4, Level.level5,
            Level.level6, Level.level7, Level.level8,
            Level.level9, Level.level10, Level.level10Alt};
}

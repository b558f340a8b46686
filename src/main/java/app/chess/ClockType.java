package app.chess;

import java.util.LinkedHashMap;
import java.util.Map;

import dorvebex.games.turnBasedGames.talmenex.R;

/**
 * A time class of online matches, by the estimated length of a match in seconds (min excluded, max
 * included, 0 = no bound). The map keeps the order in which Match.getClockType tries them, and
 * untimed matches fall to the last, noclock.
 */
public class ClockType {
    private static final Map<String, ClockType> clockTypes = new LinkedHashMap<>();

    static {
        add(new ClockType("bullet", 1, 180, R.drawable.time_bullet, R.id.layoutEloBullet, R.id.tvEloBullet));
        add(new ClockType("blitz", 180, 600, R.drawable.time_blitz, R.id.layoutEloBlitz, R.id.tvEloBlitz));
        add(new ClockType("rapid", 600, 1800, R.drawable.time_rapid, R.id.layoutEloRapid, R.id.tvEloRapid));
        add(new ClockType("classic", 1800, 0, R.drawable.time_classic, R.id.layoutEloClassic, R.id.tvEloClassic));
        add(new ClockType("noclock", 0, 0, 0, 0, 0));
    }

    public final int drawableIconRes;
    public final int eloLayoutRes;
    public final int eloTxtRes;
    private final String name;
    private final int minSeconds;
    private final int maxSeconds;

    private ClockType(String name, int minSeconds, int maxSeconds, int drawableIconRes, int eloLayoutRes, int eloTxtRes) {
        this.name = name;
        this.minSeconds = minSeconds;
        this.maxSeconds = maxSeconds;
        this.drawableIconRes = drawableIconRes;
        this.eloLayoutRes = eloLayoutRes;
        this.eloTxtRes = eloTxtRes;
    }

    private static void add(ClockType type) {
        clockTypes.put(type.name, type);
    }

    /**
     * By name.
     */
    public static Map<String, ClockType> getClockTypes() {
        return clockTypes;
    }

    public String getName() {
        return name;
    }

    public int getMinSeconds() {
        return minSeconds;
    }

    public int getMaxSeconds() {
        return maxSeconds;
    }
}

/*
 * Holds one match's state as public fields: its players, the local user's seat, the timer
 * settings, per-player clocks, the result and the move list. The timer fields feed two derived
 * views: getClockType sorts the match into a clock category by its estimated length, and
 * getTimeDescription formats the time control as short text.
 */
package app.chess;

import java.util.ArrayList;
import java.util.Locale;

public class Match {
    public int matchID;
    public ArrayList<User> users;
    public int myUserIdx = -1;// -1 me acting as an observer, 0 = me as player no. 1, ...
    public int timeXMatch = 60 * 15; // Total time per match in seconds, 0 if there is no timer
    public int timeIncrement = 0;// Time increment after every move, in seconds, 0 if there is no increment
    public int winner = -1;
    public MatchResult result = MatchResult.NoResultAvailable;
    public ResultCause resultCause = ResultCause.NoCause;
    /**
     * One entry per user, in seconds; it stays null when the two-argument constructor is used.
     */
    public ArrayList<Float> clocks;

    public enum ResultCause { NoCause, TimeOut, Resignation, DrawByStalemate, DrawByRepetition,  DrawByXMovesRule, DrawByAgreement }
    public enum MatchResult { NoResultAvailable, InProgress, Drawn, Won }
    public ArrayList<String> moves = new ArrayList<>();


    public Match( int matchID, ArrayList<User> users ){
        this.matchID = matchID;
        this.users = users;
    }
    public Match( int matchID, ArrayList<User> users, int timeXMatch, int timeIncrement ){
        this.matchID = matchID;
        this.users = users;
        // Negative settings are clamped to zero, which the rest of the class reads as no timer or
        // no increment.
        this.timeXMatch = Math.max(timeXMatch, 0);
        this.timeIncrement = Math.max(timeIncrement, 0);
        this.clocks = new ArrayList<Float>(users.size());
        for(int i=0; i<users.size(); i++)
            this.clocks.add( (float)timeXMatch );
    }
    public ClockType getClockType(){
        // Estimates game length as the base time plus forty moves' worth of increment, e.g. 180 s
        // with a 2 s increment gives 260. The first type whose bounds hold is returned, and a zero
        // bound counts as unbounded.
        double avg_time = (double)Math.max(timeIncrement, 0) * 40 + timeXMatch;
        for (ClockType type : ClockType.getClockTypes().values() ) {
            if (type.getMinSeconds() != 0 && !(avg_time > type.getMinSeconds()))
                continue;
            if (type.getMaxSeconds() != 0 && !(avg_time <= type.getMaxSeconds()))
                continue;
            return type;
        }
        return null;
    }
    public String getText(){
        return String.valueOf(this.matchID);
    }
    public String getTimeDescription(){
        if( timeXMatch <= 0)
            return "-";
        if( timeIncrement <= 0)
            return String.format(Locale.ENGLISH, "%d'", timeXMatch/60 );
        return String.format(Locale.ENGLISH,"%d' +%ds", timeXMatch/60, timeIncrement );
    }
}

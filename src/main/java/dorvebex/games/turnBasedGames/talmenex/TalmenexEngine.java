/*
 * Bridges the game framework's GameEngine calls to a native engine library that is loaded when the
 * class initializes. The constructor creates the native engine for a variant and level, after
 * which run drives the native engine loop while the framework queries moves. Moves come back from
 * native code as packed longs. commonPostGetMove unpacks them into TalmenexMove objects and
 * expands a single movement that covers both dice into its two possible orders. While the status
 * carries a pending doubling offer, move queries bypass native code and answer the offer in Java.
 */
package dorvebex.games.turnBasedGames.talmenex;

import android.util.Log;

import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.Move;

import java.util.ArrayList;
import java.util.Random;

import app.game.core.GameEngine;

public class TalmenexEngine implements GameEngine
{
	/**
	 * Last level passed to setLevel, already clamped to 0..100 so it fits in a byte.
	 */
	private byte m_nLevel;
	/**
	 * Returns a native result code that checkWinDrawLose maps to an Outcome: 1 win, 2 draw, 3
	 * lose, and anything else none.
	 */
	private native int internalCheckWinDrawLose(boolean hasMoves);
	/**
	 * Returns a packed move in the same format as internalGetMove, decoded by commonPostGetMove; a
	 * negative value yields no move.
	 */
	private native long internalGetBestMoveIfPresent();
	/**
	 * Returns an array whose first entry is read as a count and whose other entries are packed
	 * moves; null means no list.
	 */
	public final native long[] internalComputeMoveList();
    private native void runEngine();
    private native long internalGetMove();

    @Override
    public native void changePlayerToMove();
    @Override
    public native void exits();
    @Override
    public native int getCurrentScore();
    private native void setNativeLevel(int n);
    @Override
    public native void setPause(boolean pause,boolean stop);
    @Override
    public native void setComputing(boolean isComputing,boolean ponder);
    @Override
    public native boolean bestMoveIsBookMove();
    @Override
    public native void setStatus(BaseGameStatus status, int event);
    @Override
    public boolean isDrawAcceptable(int playerIdx)
    {
        // Draw offers are always refused, whatever the player index.
        return false;
    }

    private native void createNativeEngine(int nVariantID,int level, String sBearoffPath);
	public TalmenexEngine(String sBearoffPath)
	{
		// The default engine plays the BackTalmenex variant at level 100, the top of the range
		// setLevel accepts.
		this(TalmenexVariant.BackTalmenex,(short)100,sBearoffPath);
	}

	public TalmenexEngine(TalmenexVariant rule,short level,String sBearoffPath)
	{
		// The native engine must exist before setLevel runs, since setLevel forwards the clamped
		// level to it.
		createNativeEngine(rule.ID(),level, sBearoffPath);
		setLevel(level);
	}

	@Override
	public final int checkWinDrawLose(boolean hasMoves)
	{
		// Translates the native result code into the ordinal of the framework's Outcome enum.
		switch(internalCheckWinDrawLose(hasMoves))
		{
			case 1:
			return GameEngine.Outcome.Win.ordinal();

			case 2:
			return GameEngine.Outcome.Draw.ordinal();

			case 3:
			return GameEngine.Outcome.Lose.ordinal();

			case 0://nothing
			default:
			return GameEngine.Outcome.None.ordinal();
		}
	}

    /*
     * Decodes a move packed by the engine: up to 4 (from, to) byte pairs, lowest byte first,
     * ending at the first pair whose from equals its to.
     * The 2 first dice values of the status are the dice values to play.
     */
    public ArrayList<Move> commonPostGetMove(long move,TalmenexStatus status)
	{
		ArrayList<Move> result=new ArrayList<Move>();
        // A negative value means the engine had no move, so the empty list is returned.
        if( move>=0)
        {
            ArrayList<Byte> from_to = new ArrayList<Byte>();
            // Each 16 bits hold one movement, with from in the low byte and to in the next, so at
            // most 4 movements fit in the long. For example 0x0813 gives from 19 and to 8, then
            // the zero pair 0/0 stops the loop.
            for(int i=0; i<4; i++)
            {
                byte from=(byte) ( move&0xFF);
                move>>=8;
                byte to=(byte) ( move&0xFF);
                move>>=8;
                if(from != to)
                {
                    from_to.add(from);
                    from_to.add(to);
                }
                else
                    break;
            }
            if(!from_to.isEmpty())
            {
                // A single movement whose length equals the dice sum does not say which die was
                // played first, so both intermediate landing cases are produced as separate
                // alternatives.
                if(from_to.size() == 2)
                {
                    int distA= Math.abs(from_to.get(1) - from_to.get(0));
                    if(distA == status.getDice(1) + status.getDice(0))
                    {// convert into the 2 moves from the begin
                        int dir= ((from_to.get(1) - from_to.get(0)) > 0) ? 1 : -1;
                        // With from 19, to 8 and dice 5 and 6, dir is -1 and the loop yields
                        // [19,14,14,8] and [19,13,13,8]; with equal dice the two entries are
                        // identical.
                        for(byte use=0; use<2; use++) {
                            ArrayList<Byte> moveToValidate = new ArrayList<Byte>(from_to);
                            for(int k=0; k<2; k++) {
                                // Inserting the same intermediate case twice at index 1 splits the
                                // pair into (from, mid) and (mid, to).
                                moveToValidate.add(1, (byte)(from_to.get(0) + dir * status.getDice(use)));
                            }
                            result.add(new TalmenexMove(moveToValidate,status.getDice()));
                        }
                        return result;
                    }
                }
                result.add(new TalmenexMove(from_to,status.getDice()));
            }
        }

		return result;
	}

    /**
     * Say which moves are possible
     *
     * @param moveList cleared first, then filled with all possible moves.
     * @return the number of moves given by the engine, or 2 when a doubling offer has to be answered
     */
    @Override
    public final int computeMoveList(ArrayList<Move> moveList,BaseGameStatus iStatus)
    {
        TalmenexStatus status=((TalmenexStatus) iStatus);
        int num=0;
        moveList.clear();
        // A pending offer above 1 leaves only the take and refuse answers, so the engine is not
        // asked.
        if(status!=null && status.getDoublingOfferTo()>1)
        {
            for(int i=0;i<2;i++)
                moveList.add(new TalmenexMove());
            ((TalmenexMove)moveList.get(0)).setAcceptDoublingTo(status.getDoublingOfferTo());
            ((TalmenexMove)moveList.get(1)).setRefuseDoublingLoosing();
            num=2;
        }
        else
        {
            long moves[] = internalComputeMoveList();
            if( moves != null)
            {
                // Entries 1 up to, but not including, index moves[0] are decoded. num counts
                // packed moves, so moveList can hold more entries than num when a movement expands
                // into two orders.
                int nbMoves=(int)moves[0];
                for(int i=1; i<nbMoves; i++)
                {
                    moveList.addAll(commonPostGetMove(moves[i], status));
                    num++;
                }
            }

        }
        return num;
    }

    @Override
    public int getLevel()
    {
        return m_nLevel;
    }

    @Override
    public Move getBestMoveIfPresent(BaseGameStatus iStatus)
    {
        TalmenexStatus status=(TalmenexStatus) iStatus;
        if(status!=null && status.getDoublingOfferTo()>1)
        {
            TalmenexMove result=new TalmenexMove();
            result.setAcceptDoublingTo(status.getDoublingOfferTo());
            return result;
        }
        else
        {
            try
            {
                ArrayList<Move> possible= commonPostGetMove(internalGetBestMoveIfPresent(),status);
                // When a movement expanded into two orders, one is picked at random; an empty list
                // gives null.
                return possible.size() > 0 ? possible.get(new Random().nextInt(possible.size())) : null;
            }
            catch(Exception e)
            {
                // Failures are logged and reported as no best move rather than propagated.
                Log.e(getClass().getSimpleName(),e.getMessage() != null ? e.getMessage() : e.toString());
                return null;
            }
        }
    }

    @Override
    public Move getMove(BaseGameStatus iStatus)
    {
        TalmenexStatus status=(TalmenexStatus) iStatus;
        if(status!=null && status.getDoublingOfferTo()>1)
        {
            TalmenexMove result=new TalmenexMove();
            result.setAcceptDoublingTo(status.getDoublingOfferTo());
            return result;
        }
        else
        {
            try
            {
                ArrayList<Move> possible= commonPostGetMove(internalGetMove(),status);
                return possible.size() > 0 ? possible.get(new Random().nextInt(possible.size())) : null;
            }
            catch(Exception e)
            {
                // Unlike getBestMoveIfPresent, a failure here is rethrown as an Error, so the
                // caller cannot carry on without a move.
                Log.e(getClass().getSimpleName(),e.getMessage());
                throw new Error(e.getMessage());
            }
        }
    }

    @Override
    public void setLevel(int nLevel)
    {
        // Clamps to 0..100 before storing the level and forwarding it to native code, so 150
        // becomes 100 and -3 becomes 0.
        nLevel=Math.max(0,Math.min(100,nLevel));
        m_nLevel=(byte)nLevel;
        setNativeLevel(nLevel);
    }

    @Override
    public void prepareEngine()
    {

    }

    @Override
    public void run()
    {
        try
        {
            // Blocks in native code while the engine runs; Errors from it are logged and rethrown
            // as a new Error with the same message.
            runEngine();
        }
        catch(Error e)
        {
            Log.e(getClass().getSimpleName(),e.getMessage() != null ? e.getMessage() : e.toString());
            throw new Error(e.getMessage() != null ? e.getMessage() : e.toString());
        }
        Log.i("java engine run","exit");
    }

	/**
	 * Loads the native library when the class initializes, before any native method here can be
	 * called.
	 */
	static
	{
		System.loadLibrary("talmenexEngine");
	}
}

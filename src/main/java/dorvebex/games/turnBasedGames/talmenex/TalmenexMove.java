/*
 * Represents one turn as a flat list of board case indices in (from, to) pairs plus the two dice,
 * or else as a doubling offer, take or refusal. setFromString parses the same text form that
 * toStringReplacing writes, such as "5-6: 24/18/13" or "6-6: 24/18(2)", so a move can round-trip
 * through notation. While a player enters a move case by case, isCompatibleToExtendPartial,
 * isCompatibleWithPartial and isSequenceWithPartial are called in that order. Together they check
 * whether the partial input can still become this move, even when its movements are played in
 * another order.
 */
package dorvebex.games.turnBasedGames.talmenex;

import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.Move;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class TalmenexMove extends Move
{
    /**
     * Prefixes that setFromString looks for and toStringReplacing writes for doubling offers and
     * takes.
     */
    public static final String DoubleTo="Double to ";
    public static final String Take="Take ";
    public static final String Pass="Pass";

    /**
     * A value above 1 marks an offer or take at that cube value; 0 means none.
     */
    private int m_offerDoubleTo = 0;
    private int m_acceptDoubleTo = 0;
    private boolean m_refuseDoublingLoosing=false;
	private ArrayList<Byte> m_from_to=new ArrayList<Byte>(2);// pairs of (from, to) cases
    /**
     * Public, but set replaces it with a copy, so an array passed to the constructor is not
     * shared.
     */
    public byte[] m_dice =new byte[]{0,0};

    @Override
	public void clear()
	{
		super.clear();
        m_dice[0]=m_dice[1]=0;
		if(m_from_to!=null)
        {
            m_from_to.clear();
        }
        m_offerDoubleTo=0;
        m_acceptDoubleTo=0;
        m_refuseDoublingLoosing=false;
	}

    @Override
    public void rotate(Object iStatus)
    {
    }

    /**
     * index is a raw index into the flat list, not a movement number, so odd values return
     * destinations.
     */
    public static byte getCaseIdx(ArrayList<Byte> aFromTo,byte index)
    {
        return aFromTo.get(index);
    }



	public TalmenexMove()
	{
		super();
        clear();
	}

    public TalmenexMove(ArrayList<Byte> aFromTo,byte[] aDice)
    {
        super();
        set(aFromTo, aDice);
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // The constructor copies the list and the dice, so the clone shares neither with this
        // move; the pass flag and doubling fields are then copied one by one.
        TalmenexMove res=new TalmenexMove(m_from_to,m_dice);
        res.setPassMove(isPassMove(),null);
        res.setDoublingOfferTo(m_offerDoubleTo);
        res.setAcceptDoublingTo(m_acceptDoubleTo);
        res.setRefuseDoublingLoosing(m_refuseDoublingLoosing);
        return res;
    }

    /**
     * Equality compares the case pairs in order and the doubling fields. Dice and the pass flag
     * are ignored, so "5-6: 24/13" equals "6-5: 24/13".
     */
    public boolean equals(Object what)
    {
        if(what instanceof TalmenexMove)
        {
            TalmenexMove other=((TalmenexMove)what);
            if(other.m_from_to.size()!=m_from_to.size())
                return false;
            for(int i=0;i<m_from_to.size();i++)
            {
                if(!other.m_from_to.get(i).equals(m_from_to.get(i)))
                    return false;
            }
            return m_offerDoubleTo==other.m_offerDoubleTo && m_acceptDoubleTo==other.m_acceptDoubleTo && m_refuseDoublingLoosing==other.m_refuseDoublingLoosing;
        }
        else
        {
            return false;
        }

    }

    public int getAcceptDoublingTo()
    {
        return m_acceptDoubleTo;
    }

    public byte getDice(int i)
    {
        // The index wraps modulo 2, so getDice(3) reads m_dice[1].
        return m_dice[i %2];
    }

	public int getDoublingOfferTo()
	{
		return m_offerDoubleTo;
	}

	public byte getFrom(int i)
	{
        // Takes a movement number, not a raw index, and returns -1 past the end: with 2 movements,
        // getFrom(2) gives -1.
        return (i*2<m_from_to.size()) ? m_from_to.get(i*2) : -1;
	}

    public byte getNumMovements()
    {
        return (byte)(m_from_to.size() /2);
    }

    public byte getTo(int i)
    {
        return  (i*2+1<m_from_to.size()) ? m_from_to.get(i*2+1) : -1;
    }

    //Used when validating a partial move not the 2
    public boolean isCompatibleToExtendPartial(ArrayList<Byte> aFrom_To,int nextCase,TalmenexStatus status) {
        // First accepts nextCase if it is exactly the next element of this move after the matching
        // prefix. Otherwise the extended partial is tested against reordered movements.
        if(startWithPartial(aFrom_To) && getCaseIdx((byte)aFrom_To.size()) == nextCase) {
            // Reached only when the partial is a strictly shorter prefix, which startWithPartial
            // requires, so the index read just before is in range.
            return true;
        }

        // nextCase may be a from or a to, depending on whether the partial has an even or odd
        // number of entries.
        ArrayList<Byte> proposed =new ArrayList<>(aFrom_To);
        proposed.add((byte)nextCase);
        return isCompatibleWithPartial(proposed,status);
    }

    public boolean isCompatibleWithPartial(ArrayList<Byte> aFrom_To, TalmenexStatus status)
    {
        int diceSum=status.getDice(1)+status.getDice(0);
        // Uses the dice from status, not the move's own dice. A single movement spanning the dice
        // sum is tried in both orders before the movement list as stored: 19/8 with dice 5 and 6
        // becomes [19,14,14,8] and [19,13,13,8].
        if(getNumMovements()==1) {
            int distA = Math.abs(m_from_to.get(1) - m_from_to.get(0));
            if(diceSum == distA) {// convert into the 2 moves from the begin
                    int dir = (m_from_to.get(1) > m_from_to.get(0)) ? 1 : -1;
                for(byte use=0; use<2; use++ ) {
                    ArrayList<Byte> moveToValidate = new ArrayList<Byte>();
                    moveToValidate.add(m_from_to.get(0));
                    for(int k=0; k<2; k++) {
                        moveToValidate.add((byte)(m_from_to.get(0) + dir * status.getDice(use)));
                    }
                    moveToValidate.add(m_from_to.get(1));

                    if (isSequenceWithPartial(moveToValidate, aFrom_To, status))
                        return true;
                }
            }
        }
        return isSequenceWithPartial(new ArrayList<>(m_from_to), aFrom_To, status);

    }

    /**
     * Modifies moves in place by moving matched pairs forward, so callers pass a copy. Returns
     * true when every step of partialMoves, in order, matches a not yet used movement of moves and
     * starts from a case that still holds a piece of the player to move.
     */
    public static boolean isSequenceWithPartial(ArrayList<Byte> moves, ArrayList<Byte> partialMoves,TalmenexStatus status)
    {

        // A partial longer than the full move can never match.
        if(partialMoves.size()>moves.size())
            return false;
        int exit=0;

        for(int i=0; i<moves.size();i+=2)
        {
            // Counts the movements that start at case 0 or at NUM_CASES-1.
            exit+= (moves.get(i)==0 || moves.get(i)==TalmenexStatus.NUM_CASES -1) ?1:0;
        }
        // moves from the bar or bearing off have to come first in the partial move
        for(int i=0; exit>0 && i<partialMoves.size(); i+=2,exit--) {

            if(partialMoves.get(i)!=0 && partialMoves.get(i)!= TalmenexStatus.NUM_CASES -1) {
                return false;
            }
        }

        for(int iTo=1; iTo<moves.size();iTo+=2) {
            moves.set(iTo,getCaseIdx(moves,(byte)iTo));
        }
        byte playerCurrent=status.getPlayerToMove();
        // pieces already moved in or out of each case by the partial move
        HashMap<Byte,Integer> moved=new HashMap<Byte,Integer>();

        NEXT_STEP:
        for(int i=0; i<partialMoves.size(); i+=2) {
            byte fromCase=partialMoves.get(i);
            Integer qty=moved.get(fromCase);
            int nMoved=qty != null ? qty : 0;
            // The board count plus the net pieces already moved by earlier steps must be nonzero.
            // With one piece on 19, a second step from 19 sees 1 + -1 = 0 and fails.
            if (status.GetNumPlayerPieces(playerCurrent,fromCase)+nMoved!=0)
            {
                // The search starts at i because the pairs before i are already matched to earlier
                // steps.
                for(int j=i; j<moves.size(); j+=2)
                {
                    byte from=moves.get(j);
                    byte to=moves.get(j+1);
                    if( from == partialMoves.get(i))
                    {
                        int k=i+1;
                        // When the partial already gives the destination, a pair with the same
                        // from but another to is skipped and the search goes on.
                        if(k<partialMoves.size() && to!=partialMoves.get(k)) {
                            continue;
                        }

                        // Moves the matched pair to positions i and i+1, so the full move follows
                        // the partial's order and the next step searches only what remains.
                        if(i!=j)
                        {
                            moves.remove(j+1);
                            moves.remove(j);
                            moves.add(i,from);
                            moves.add(k,to);
                        }

                        // Records the step so later steps see the piece gone from from and present
                        // on to. Matching [19,14,14,8] against partial [19,14,14], case 14 counts
                        // +1 after the first step, so the step from 14 passes even with no piece
                        // on 14 beforehand.
                        Integer qFrom=moved.get(from);
                        moved.put(from,qFrom!=null  ? qFrom-1 : -1);

                        Integer qTo=moved.get(to);
                        moved.put(to,qTo!=null ? qTo+1 : 1);
                        continue NEXT_STEP;
                    }
                }
            }
            // No matching pair, or no piece on the from case, rejects the partial.
            return false;
        }
        return true;

    }

	/**
	 * A doubling offer or answer is always valid; otherwise dice must be set,
	 * the move is a pass or has cases, and all cases are on the board.
	 */
	public boolean isValid()
	{
        if(m_offerDoubleTo>1 || m_acceptDoubleTo >1) {
            return true;
        }

		if(m_dice[0] == 0 || (!isPassMove() && m_from_to.size()==0))
        {
			return false;
        }
		for(int i=0; i<m_from_to.size(); i++)
		{
			if( m_from_to.get(i)<0 || m_from_to.get(i)>=TalmenexStatus.NUM_CASES )
				return false;
		}
		return true;
	}

    /**
     * Copies the list and the dice array, so later changes to the arguments do not reach this
     * move.
     */
    public void set(ArrayList<Byte> aFrom_to, byte[] d) {
        m_from_to=new ArrayList<Byte>(aFrom_to);
        m_dice=d.clone();
    }

    public void setAcceptDoublingTo(int acceptDoublingTo)
    {
        m_acceptDoubleTo =acceptDoublingTo;
    }

	public void setDoublingOfferTo(int offerDoublingTo)
	{
		m_offerDoubleTo=offerDoublingTo;
	}

    @Override
	public boolean setFromNotation(String notation, BaseGameStatus status)
    {
        // For either player, "off" becomes 0 and "bar" becomes 25, as toStringReplacing writes them.
		return setFromString(notation.replace("off", "0").replace("bar", "25"));
    }

    @Override
	public boolean setFromString(String text)
	{
		String[] move;
		clear();
		m_from_to.clear();
        m_dice[1]=m_dice[0] =0;
        m_offerDoubleTo=0;
        m_acceptDoubleTo=0;


        // Doubling texts are recognised anywhere in the string and parsed before any dice.
        // toStringReplacing writes two spaces after the prefix, which trim absorbs.
        if(text.contains(DoubleTo))
        {
            m_offerDoubleTo=Integer.parseInt(text.split(DoubleTo)[1].trim());
            return true;
        }
        else if(text.contains(Take))
        {
            m_acceptDoubleTo=Integer.parseInt(text.split(Take)[1].trim());
            return true;
        }
		// The text before the colon holds the dice and the text after it holds the movements. true
		// is returned only for exactly one colon, so text without one still sets the dice but
		// returns false.
		move=text.trim().split(":");
		if(move.length>=1)
		{
			String sDice=move[0].trim();
            // Only the first and last characters are read, so "5-6" gives dice 5 and 6, and each
            // die must be a single digit.
            m_dice[0]=(byte)Integer.parseInt(sDice.substring(0,1));
            m_dice[1]=(byte)Integer.parseInt(sDice.substring(sDice.length()-1));
		}
		if(move.length==2)
		{
			move[1]=move[1].trim();
            if(move[1].equals(Pass))
            {
                super.setPassMove(true,null);
            }
            else
            {
                // Hit markers are dropped, since they carry no cases.
                move[1]=move[1].replace("*","");
    			String[] movements=move[1].split(" ");
                for(String movement: movements)
                {
                    movement=movement.trim();
                    int num=1;

                    // A "(n)" suffix repeats the movement n times, reading a single digit:
                    // "24/18(2)" gives [24,18,24,18].
                    if(movement.endsWith(")"))
                    {
                        String[] inner=movement.split(Pattern.quote("("));
                        movement=inner[0];
                        num=Integer.parseInt(inner[1].substring(0,1));
                    }
                    // A chain such as "24/18/13" becomes the consecutive pairs [24,18,18,13].
                    String[] cases=movement.split("/");



        			for(int i=0;i<num;i++)
        			{
                        for( int j=1;j<cases.length;j++)
        				{
        					byte from=(byte)Integer.parseInt(cases[j-1].trim());
        					byte to=(byte)Integer.parseInt(cases[j].trim());
        					m_from_to.add(from);
        					m_from_to.add(to);
        				}
                    }

                }

			}
			return true;
		}
		return false;
	}

    @Override
    public void setPassMove(boolean isPass,BaseGameStatus status)
    {
        super.setPassMove(isPass,status);
        // Dice are taken from status when one is given; clone passes null and keeps the dice
        // already copied.
        if(status!=null)
        {
            m_dice=((TalmenexStatus)status).getDice().clone();
        }
    }

	public void setRefuseDoublingLoosing()
	{
        setRefuseDoublingLoosing(true);
	}

    public boolean startWithPartial(ArrayList<Byte> aPartial)
    {
        // Only a strictly shorter list counts as a prefix, so an equal-length partial returns
        // false even when identical.
        if(aPartial.size() >= m_from_to.size())
            return false;
        for(int i=0; i<aPartial.size(); i++) {
            if(!m_from_to.get(i).equals(aPartial.get(i)))
                return false;
        }
        return true;
    }

    @Override
    public String toNotation(Object aStatus)
    {
        // With a non-status argument, bar and off are still written but hits are not marked.
        return toStringReplacing(true,(aStatus instanceof TalmenexStatus)?(TalmenexStatus)aStatus:null);
    }

	@Override
	public String toString()
	{
        return toStringReplacing(false,null);
    }

    public String toStringReplacing(boolean useBarOff,TalmenexStatus status)
    {
        StringBuilder result=new StringBuilder();
        // Doubling fields take precedence over movements; an offer to 2 prints as "Double to  2",
        // with the extra space.
        if(m_offerDoubleTo>1)
        {
            result.append(DoubleTo);
            result.append(" ");
            result.append(m_offerDoubleTo);
        }
        else if(m_acceptDoubleTo >1)
        {
            result.append(Take);
            result.append(" ");
            result.append(m_acceptDoubleTo);
        }
        else
        {
            result.append(m_dice[0]);
            result.append("-");
            result.append(m_dice[1]);
            result.append(":");
            if(isPassMove())
            {
                result.append(" ");
                result.append(Pass);
            }
            else
            {
                byte depPrec=-1;
                byte  arrPrec=-1;
                int numSeq = 1;
                // Consecutive identical pairs are counted into a "(n)" suffix, and a movement
                // starting where the previous one ended is appended as "/arr" to form a chain. So
                // [24,18,18,13] prints "24/18/13" and [24,18,24,18] prints "24/18(2)".
                for(int i=0; i<m_from_to.size(); i+=2)
                {
                    byte dep=m_from_to.get(i);
                    byte arr=m_from_to.get(i+1);
                    boolean differentMove=(depPrec!=dep || arrPrec!=arr);
                    if(!differentMove)
                        ++numSeq;
                    // The count is flushed when a different movement starts or at the last pair,
                    // so a run that ends the move still gets its suffix.
                    if(differentMove || i+1==m_from_to.size()-1)
                    {
                        if(numSeq>1)
                        {
                            result.append("(");
                            result.append(numSeq);
                            result.append(")");
                        }
                        if(differentMove)
                        {
                            // The departure is written unless the movement chains from the
                            // previous one. It is also written when the next pair repeats this
                            // one, so [24,18,18,13,18,13] prints "24/18 18/13(2)" and the count is
                            // never attached to a chain.
                            if(numSeq>1 ||i==0 ||  dep!=arrPrec || (i+3<m_from_to.size() && m_from_to.get(i+2)==dep && m_from_to.get(i+3)==arr))
                            {
                                result.append(" ");
                                if( useBarOff && dep==25)
                                {
                                    result.append("bar");
                                }
                                else
                                {
                                    result.append(dep);
                                }
                            }
                            result.append("/");
                            if(useBarOff && arr==0)
                            {
                                result.append("off");
                            }
                            else
                            {
                                result.append(arr);

                                // A star marks a landing case where the opponent has a piece on
                                // the mirrored case NUM_CASES-1-arr.
                                if(status!=null
                                        && (status.getPiece(1-status.getPlayerToMove(),TalmenexStatus.NUM_CASES -1-arr )>0))
                                {

                                    result.append('*');
                                }
                            }
                            numSeq=1;

                            depPrec=dep;
                            arrPrec=arr;
                        }
                    }
                }
            }
        }

        return result.toString();

    }

    /**
     * Raw index into the flat list, like the static getCaseIdx.
     */
    public byte getCaseIdx(byte index)
    {
        return m_from_to.get(index);
    }

    public void setRefuseDoublingLoosing(boolean val) {
        m_refuseDoublingLoosing=val;
    }
}

/*
 * Holds the state of a two-player dice board game: per-player piece counts over 26 cases, two
 * dice, whose turn it is, and a doubling cube with its value, owner and pending offer. Each
 * player's cases are counted from that player's own side, so case c for one player is case 25-c
 * for the other; index 0 holds borne-off pieces and index 25 the bar. Dice are set by throwDice,
 * setDice or applyMovePrecondition before applyMove, which records an offer, accepts one or moves
 * pieces through moveToken, then passes the turn and clears the dice.
 */
package dorvebex.games.turnBasedGames.talmenex;

import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.Move;
import util.DiceRoller;

import java.util.Arrays;

public class TalmenexStatus extends BaseGameStatus
{
	public static int NUM_CASES = 26;
	
	public byte m_vDice[] = new byte[2];
	/**
	 * Piece counts indexed [player][case], each player counting from its own side.
	 */
	public byte m_pieces[][] = new byte[2][NUM_CASES];
	public int m_doublingCubeValue;
	public byte m_doublingCubeOwner;
	/**
	 * Cube value currently offered, or 0 when no offer is pending.
	 */
	public int m_doublingOfferTo;
	
	public TalmenexStatus()
	{
		m_doublingCubeValue = 1;
		m_doublingCubeOwner = -1;
		m_doublingOfferTo = 0;
		reset();
	}
	
	public TalmenexStatus(TalmenexVariant variant)
	{
		m_doublingCubeValue = 1;
		m_doublingCubeOwner = -1;
		m_doublingOfferTo = 0;
		reset();
	}

	public byte GetNumPlayerPieces(byte player, int nCase) {
		return m_pieces[player][nCase];
	}
	
	@Override
	public void applyMove(Move move) {
		TalmenexMove mov = (TalmenexMove)move;
		if (mov.isValid()) {
			// Cleared first, so an offer lasts only until the next valid move, whether that move
			// accepts it or moves pieces.
			m_doublingOfferTo = 0;
			if (mov.getDoublingOfferTo() > 0) {
				m_doublingOfferTo = mov.getDoublingOfferTo();
				// The cube is assigned to the opponent of the player making the offer.
				m_doublingCubeOwner = (byte) (1 - getPlayerToMove());
			} else if (mov.getAcceptDoublingTo() > 0)
				m_doublingCubeValue = mov.getAcceptDoublingTo();
			else {
				for(int i = 0; i < mov.getNumMovements(); i++) {
					byte from = mov.getFrom(i);
					byte to = mov.getTo(i);
					moveToken(getPlayerToMove(), from, to);
				}
			}
			// Every valid move, offers included, passes the turn, and zeroed dice make diceThrew
			// false until the next roll.
			setPlayerToMove((byte)(1 - getPlayerToMove()));
			setDice(new byte[] { 0, 0 });
		}
	}

	@Override
	public boolean applyMovePrecondition(Move move) {
		TalmenexMove talmenexMove = (TalmenexMove) move;
		// Returns false with no change when the dice already match the move's; otherwise copies
		// them and returns true.
		if (m_vDice[0] == talmenexMove.getDice(0) && m_vDice[1] == talmenexMove.getDice(1))
			return false;
		m_vDice[0] = talmenexMove.getDice(0) ;
		m_vDice[1] = talmenexMove.getDice(1) ;
		return true;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		TalmenexStatus cloned = (TalmenexStatus)super.clone();
		// super.clone is shallow, so without these copies the clone and the original would share
		// dice and board arrays.
		cloned.m_vDice = m_vDice.clone();
		cloned.m_pieces = new byte[2][NUM_CASES];
		for (int i = 0; i < m_pieces.length; i++)
			cloned.m_pieces[i] = m_pieces[i].clone();
		return cloned;
	}

	@Override
	public Move createMove(String strMove) {
		return createMoveFromNotation(strMove);
	}
	
	@Override
	public Move createMoveFromNotation(String strMove) {
		TalmenexMove mov = new TalmenexMove();
		mov.setFromString(strMove);
		return mov;
	}
	
	public boolean diceThrew() {
		return (m_vDice[0] > 0) && (m_vDice[1] > 0);
	}

	public byte[] getDice() { return m_vDice; }
	public byte getDoublingCubeOwner() { return m_doublingCubeOwner; }
	public int getDoublingCubeValue() {
		return m_doublingCubeValue;
	}

	public int getDoublingOfferTo() { return m_doublingOfferTo; }

	public byte getPiece(int player, int position) {
		return m_pieces[player][position];
	}

	@Override
	public int getWinningPoints() {
		// a refused double wins the cube's value as it stands
		if (m_doublingOfferTo > 1)
			return m_doublingCubeValue;
		// single game unless no pieces are borne off
		int wingTalmenexFactor = 1;
		// type gammont (*2) or triple (*3)
		int loser = 0;
		// The loser is the player with fewer borne-off pieces; on a tie player 1 is taken as
		// loser.
		if (m_pieces[0][0] >= m_pieces[1][0])
			loser = 1;
		// no pieces borne off
		if (m_pieces[loser][0] == 0) {
			// pieces on the bar or in the last cases -> triple, else talmenex
			wingTalmenexFactor = 2;
			// j runs from 25 down to 19, covering the bar and cases 19 to 24.
			for(int j = NUM_CASES-1; j > 18; j--)
				if (m_pieces[loser][j] > 0) {
					wingTalmenexFactor = 3;
					break;
				}
		}
						
		// For example, a talmenex with the cube at 4 is worth 8 points.
		return wingTalmenexFactor*m_doublingCubeValue; // winning points
	}

	@Override
	public boolean isReadyForComputingMoves() {
		// Moves can be computed once a double is pending or both dice are nonzero.
		return (getDoublingOfferTo() > 1) || diceThrew();
	}

	public void moveToken(int player, int from, int to) {
		int opponent = 1-player;
		// For example, a move to case 5 meets the opponent's case 20.
		int toOpposite = NUM_CASES-1-to;
		if (m_pieces[player][from] > 0) {
			// A move to case 0 bears the piece off and skips the blocking and hitting checks.
			if (to > 0 && m_pieces[opponent][toOpposite] > 1)
				throw new RuntimeException("try to move to case with >1 opposite pieces");
			m_pieces[player][from]--;
			m_pieces[player][to]++;
			// a single opposite piece is hit and sent to the bar
			if (to > 0 && m_pieces[opponent][toOpposite] > 0) {
				m_pieces[opponent][toOpposite] = 0;
				m_pieces[opponent][NUM_CASES-1]++;
			}
		} else
			throw new RuntimeException("try to move from empty case");
	}

	@Override
	public boolean reset() {
		m_nPlayerToMove = 0;
		m_doublingCubeValue = 1;
		m_doublingCubeOwner = -1;
		m_doublingOfferTo = 0;
		Arrays.fill(m_vDice, (byte)0);
		// Each player gets 15 pieces on the same indices, mirrored on the board because each
		// counts from its own side.
		byte oPositions[] = new byte[] { 24, 13, 8, 6 };
		byte oPieces[] = new byte[] { 2, 5, 3, 5 };
		m_pieces = new byte[2][NUM_CASES];
		for(int i = 0; i < 2; i++) {
			Arrays.fill(m_pieces[i], (byte)0);
			for (int j = 0; j < oPositions.length; j ++)
				m_pieces[i][oPositions[j]] = oPieces[j]; 
		}
		return true;
	}

	public void setDice(byte[] vDice) {
		m_vDice[0] = vDice[0];
		m_vDice[1] = vDice[1];
	}
	
	public void throwDice() {
		throwDice(false);
	}
	
	public byte getDice(int iDie) {
		// The index wraps, so getDice(2) returns die 0 and getDice(3) die 1.
		return m_vDice[iDie % m_vDice.length];
	}
	
	public void throwDice(boolean different){
		// With different set, both dice are redrawn until they differ; otherwise one draw is kept.
		do {
			m_vDice[0] = (byte)DiceRoller.random(1, 6);
			m_vDice[1] = (byte)DiceRoller.random(1, 6);
		} while(different && m_vDice[0] == m_vDice[1]);
	}
}

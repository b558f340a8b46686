/*
 * Keeps a game's moves as a tree of variations with a cursor, m_current, and renders the tree as
 * text or as a NotationGame. Each node links to its parent, first child and next sibling, so
 * alternatives form a chain starting at m_firstSibling, and one sibling per level may carry the
 * current-line mark. Adding a move equal to an existing sibling reuses that node. The root holds
 * no move and only anchors the first moves.
 */
package dorvebex.games.turnBasedGames.gui;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

import app.game.notation.MoveEntry;
import app.game.notation.NotationGame;
import app.game.ui.BaseGameActivity;

public abstract class GameTree {
	
	public class MoveNode {
		public MoveNode m_parent = null;
		public MoveNode m_child = null;
		public MoveNode m_sibling = null;
		public MoveNode m_firstSibling = null;
		public Move m_move = null;
		public boolean m_currentLine = false;

		public MoveNode(Move move) {
			m_firstSibling = this;
			m_move = move;
		}
		
		/**
		 * Adds a move under this node, or returns the existing child with an equal move. With
		 * setCurrentLine the returned node becomes the only marked child; otherwise marks stay as
		 * they were.
		 */
		public MoveNode addChild(Move move, boolean setCurrentLine) {
			MoveNode newNode;

			if (m_child == null) {
				newNode = new MoveNode(move);
				m_child = newNode;
				newNode.m_parent = this;
				newNode.m_currentLine = setCurrentLine;
			}
			else {
				newNode = m_child.addSibling(move);

				if (setCurrentLine) {
					MoveNode node = m_child;
					while (node != null) {
						node.m_currentLine = false;
						node = node.sibling();
					}
					newNode.m_currentLine = true;
				}
			}

			return newNode;
		}

		public MoveNode addSibling(Move move) {
			return m_firstSibling.addSiblingRecursion(move);
		}

		/**
		 * Walks the chain to its end, comparing each node's move with equals, and appends a node
		 * that shares this chain's parent and first sibling.
		 */
		public MoveNode addSiblingRecursion(Move move) {
			if (m_move.equals(move))
				return this;

			if (m_sibling != null)
				return m_sibling.addSiblingRecursion(move);

			m_sibling = new MoveNode(move);
			m_sibling.m_parent = m_parent;
			m_sibling.m_firstSibling = m_firstSibling;

			return m_sibling;
		}

		public MoveNode child() {
			return m_child;
		}
		
		public void clear() {
			m_parent = m_child = m_sibling = null;
			m_move = null;
		}
		
		public void clearChild() {
			m_child = null;
		}
		
		public boolean currentLine() {
			return m_currentLine;
		}

		/**
		 * Returns the marked child, or the first child when none is marked, or null when there are
		 * no children.
		 */
		public MoveNode gotoChild() {
			MoveNode node = child();

			while (node != null) {
				if (node.currentLine())
					return node;

				node = node.sibling();
			}

			return child();
		}

		/**
		 * Indexes children from 0 along the sibling chain and returns null past the end. With
		 * makeCurrentLine only the chosen child stays marked; for example, which 1 of three
		 * children marks the second and unmarks the others.
		 */
		public MoveNode gotoChild(int which, boolean makeCurrentLine) {
			MoveNode node = m_child;
			if (node == null)
				return null;

			int nIndex = 0;
			MoveNode found = null;

			while (node != null) {
				if (makeCurrentLine)
					node.m_currentLine = (nIndex == which);

				if (nIndex == which)
					found = node;

				node = node.sibling();
				nIndex++;
			}

			return found;
		}

		public Move move() {
			return m_move;
		}
		
		public MoveNode sibling() {
			return m_sibling;
		}
	}

	public MoveNode m_current;
	public MoveNode m_root;

	public GameTree() {
		m_root = new MoveNode(null);
		m_current = m_root;
	}
	
	public void clear() {
		m_root.clear();
		m_current = m_root;
	}
	
	private String buildNotation(GameTree.MoveNode root, BaseGameStatus status, int level) {
		String sNotation = "";
		GameTree.MoveNode node = root;

		// Every even level starts a numbered pair: level 0 writes "1. ", level 1 writes no number,
		// level 2 writes "2. ".
		for (; node != null; level++) {
			if ((level % 2) == 0)
				sNotation += (level / 2) + 1 + ". ";

			sNotation += node.move().toNotation(status) + " ";

			// variations are written in parentheses after the move they replace
			if (node.sibling() != null)
				try {
					// A variation is written from a copy of the status, so its moves do not
					// advance the main line's status. Its own recursion also writes the later
					// siblings, nested.
					sNotation += " ( " + buildNotation(node.sibling(), (BaseGameStatus) status.clone(), level) + " ) ";
				} catch (CloneNotSupportedException e) {
				}

			// The status must reach the position after this move before the child is written,
			// since notation can depend on it.
			status.applyMove(node.move());
			node = node.child();
		}
		return sNotation;
	}

	private void buildNotationGame(NotationGame game, GameTree.MoveNode root, BaseGameStatus status, int level) {
		GameTree.MoveNode node = root;

		BaseGameStatus statusTmp = null;
		try {
			// Notation is written from a reset copy, so the passed status is left untouched.
			statusTmp = (BaseGameStatus) status.clone();
			statusTmp.reset();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}

		for (; node != null; level++) {
			ArrayList<String> moves = new ArrayList<String>();

			// follows the current line, or the first move when none is marked
			GameTree.MoveNode itr = node;
			String currentLineMove = null;

			while (itr != null) {
				moves.add((itr.move()).toNotation(statusTmp));

				if (itr.currentLine()) {
					currentLineMove = moves.get(moves.size() - 1);
					// The walk continues from the marked sibling, or from the first sibling when
					// none is marked; if several are marked the last one wins.
					node = itr;
				}

				itr = itr.sibling();
			}

			if (currentLineMove == null)
				currentLineMove = moves.get(0);
			statusTmp.applyMove(node.move());

			// Even levels open a new MoveEntry; odd levels fill ply 1 of that entry. Alternatives
			// are filed under ply level % 2.
			if ((level % 2) == 0)
				game.moves().add(new MoveEntry(currentLineMove, GameController.s_dots));
			else
				game.lastMove().setPly(1, currentLineMove);

			if (moves.size() > 1)
				game.lastMove().setAlternatives(level % 2, moves);

			node = node.child();
		}
	}

	public GameTree.MoveNode current() {
		return m_current;
	}
	
	public GameTree.MoveNode gotoChild(int which, boolean makeCurrentLine) {
		m_current = m_current.gotoChild(which, makeCurrentLine);
		return m_current;
	}
	
	public GameTree.MoveNode gotoParent() {
		GameTree.MoveNode parent = m_current.m_parent;
		if (parent != null)
			m_current = parent;

		return m_current;
	}
	
	public void gotoRoot() {
		m_current = m_root;
	}

	public GameTree.MoveNode gotoSibling(Move move) {
		m_current = m_current.addSibling(move);
		return m_current;
	}

	public boolean hasChild() {
		return m_current.child() != null;
	}

	/**
	 * Follows the marked line from the root and stops once it reaches m_current. If m_current is
	 * off that line the whole marked line is returned; at the root the result is empty.
	 */
	public Vector<Move> movesToCurrent() {
		Vector<Move> moves = new Vector<Move>();
		GameTree.MoveNode root = m_root;

		if (m_current != root) {
			GameTree.MoveNode child = root.child();
			GameTree.MoveNode currentLineChild = child;

			while (child != null) {
				currentLineChild = child;

				while (currentLineChild != null) {
					if (currentLineChild.currentLine())
						break;

					currentLineChild = currentLineChild.sibling();
				}

				// no sibling marked as current line: stay on the first one
				if (currentLineChild == null)
					currentLineChild = child;

				moves.add(currentLineChild.move());

				if (currentLineChild == m_current)
					return moves;

				child = currentLineChild.child();
			}
		}

		return moves;
	}
	
	public abstract void setFromNotation(BaseGameActivity game, String notation, BaseGameStatus status);
	
	/**
	 * Returns null when no move has been made or when the status cannot be cloned; the clone is
	 * what buildNotation advances.
	 */
	public String notation(BaseGameStatus status) {
		if (m_root.child() == null)
			return null;

		BaseGameStatus statusTmp = null;

		try {
			statusTmp = (BaseGameStatus) status.clone();
		} catch (CloneNotSupportedException e) {
			Log.e("Notation", "Status do not implement clone() method!");
			return null;
		}

		GameTree.MoveNode node = m_current;

		String sNotation = buildNotation(m_root.child(), statusTmp, 0);
		m_current = node;

		return sNotation;
	}

	/**
	 * Reuses and clears a given game, or creates one.
	 */
	public NotationGame notationGame(NotationGame game, BaseGameStatus status) {
		if (game == null)
			game = new NotationGame();
		else
			game.clear();

		if (m_root.child() != null)
			buildNotationGame(game, m_root.child(), status, 0);

		return game;
	}

	public void setCurrent(MoveNode current) {
		m_current = current;
	}

	/**
	 * Moves to the parent and discards all of its children, including variations; at the root this
	 * empties the tree.
	 */
	public void undoMove() {
		gotoParent().clearChild();
	}

	public MoveNode gotoChild(Move move, boolean makeCurrentLine) {
		m_current = m_current.addChild(move, makeCurrentLine);
		return m_current;
	}

	public GameTree.MoveNode gotoChild() {
		m_current = m_current.gotoChild();
		return m_current;
	}
}

package dorvebex.games.turnBasedGames.talmenex;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import animation.Interpolator;
import app.bitmap.BitmapUtils;
import app.game.core.GameCallbacks;
import app.game.core.Preferences;
import app.talmenex.TalmenexPreferences;
import app.talmenex.TalmenexGameTree;
import app.game.ui.BaseGameActivity;
import app.game.ui.GameActivity;
import util.DiceRoller;
import util.TouchPoint;

import dorvebex.games.turnBasedGames.gui.GameController;
import dorvebex.games.turnBasedGames.gui.GameMode;
import dorvebex.games.turnBasedGames.gui.BaseGameStatus;
import dorvebex.games.turnBasedGames.gui.BoardView;
import dorvebex.games.turnBasedGames.gui.GameTree;
import dorvebex.games.turnBasedGames.gui.Move;
import dorvebex.games.turnBasedGames.gui.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;

/**
 * Board view for the backgammon-style game. Each player has 26 rectangles in m_rectPoints: index 0
 * is that player's home, 1 to 24 are the points, and 25 is the bar. Point i of one player is drawn
 * in the same rectangle as point 25-i of the other player.
 */
public class TalmenexBoardView extends BoardView{

	/** Custom sound types available in the game **/
	public static enum SoundEffect implements BoardView.SoundType{
		CLOP(0);
		public int resId;
		private SoundEffect(int resId){this.resId = resId; }
		@Override
		public int getResID(){ return this.resId;}
	};// public enum SoundEffect

	/** Keys for storing relevant variables **/
	public final String
 	TALMENEX_LAST_DICE = "TalmenexLastDice",
 	TALMENEX_PARTIAL_MOVE = "TalmenexPartialMove";

	/** Dialog for proposing/accepting doubling cube **/
	public AlertDialog m_dialogPropDoublingCube = null;

	/** Dice outcome received when passing move because no moves is possible */
	public byte[] m_passingMoveDiceOutcome = new byte[2];

	/** Bitmaps representing the doubling cube, by cube value */
	public Hashtable<Integer,Bitmap> m_DoublingCubeBitmaps = new Hashtable<Integer,Bitmap>();

	/** Button "rotate doubling dice" position on the screen */
	public RectF m_useDoublingCubeBtnRect = null;

	/** Button "throw dice" position on the screen */
	public RectF m_throwDiceBtnRect = null;

	/**
	 * \brief Positions (from/to pairs) of the partial move the user is
	 *        currently making
	 */
	public ArrayList<Byte> m_partialMovement = new ArrayList<Byte>();

	/** Flag to signal that we are currently drawing a partial move on the screen */
	public boolean m_isDrawingPartialMove = false;

	/** Flag to signal that we are currently drawing the dice being thrown */
	public boolean m_isDrawingThrowingDice = false;

	/** Whether the players' drawing positions are swapped */
	public boolean m_bSwapDrawingPieces = false;

	/** Size of each case on the board */
	public float m_caseSize;

	/** Bitmap of the board where nothing is drawn on (no dice rolled for instance) */
	public Bitmap m_BoardBmp;

	/** Rectangle positions for every point, for each player */
    public RectF[][] m_rectPoints = new RectF[2][TalmenexStatus.NUM_CASES];

	/** If we shouldn't display advanced drawings for animations **/
	public boolean m_onlyShowBasicBoard = false;

	/** Whether the homes are drawn on the left side of the board */
	public boolean m_homeOnLeft = false;

	/** Whether or not to use doubling cube */
	public final boolean m_useDoublingCube = true;

	/**
	 * The context must also implement GameCallbacks, or the cast fails. This constructor does not
	 * set up the sound manager.
	 */
	public TalmenexBoardView(Context context){
		super(context, (GameCallbacks) context, null, null);

		// finish initializing values
		initAfterConstructor(null);
	}

	public TalmenexBoardView(Context context, GameCallbacks activity, GameController controller, BaseGameStatus initalState, Bundle state){
		super(context, activity, controller, initalState);

		/** Initialize sounds to be used on the game */
		initSoundManager(context, SoundEffect.values());

		// finish initializing values
		initAfterConstructor(state);
	}

	/**
	 * Draws a button and returns the bounds of its text, without the padding. The text is drawn
	 * once to measure it, then the background is drawn over it, then the text is drawn again on
	 * top.
	 */
	private RectF drawButtonToCanvas(Canvas canvas, String text, float x, float y){
    	// draw the button to the canvas
    	Paint textPaint = new Paint();
    	textPaint.setTextAlign(Paint.Align.CENTER);
    	textPaint.setTextSize(m_caseSize * 0.5f);
    	textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    	RectF textBounds = DiceRoller.DrawCenteredText(canvas, text, x, y, textPaint);
    	// Pads the measured text by a quarter case left and right and a third of a case top and
    	// bottom, to form the button shape.
    	textBounds.inset(-m_caseSize/4.0f, -m_caseSize/3.0f);
    	// draw button background
    	textPaint.setColor(0XffCCCCCC);
    	textPaint.setShadowLayer(m_caseSize/8.0f, m_caseSize/8.0f, m_caseSize/8.0f, 0XFF000000);
    	canvas.drawRoundRect(textBounds, m_caseSize/8.0f, m_caseSize/8.0f, textPaint);
    	textPaint.setColor(0XFF000000);
    	textPaint.setShadowLayer(m_caseSize/8.0f, 0, 0, 0xffffffff);
    	// draw button text
    	return DiceRoller.DrawCenteredText(canvas, text, x, y, textPaint);
    }// private RectF drawButtonToCanvas

    private void drawDice2Canvas(Canvas canvas, int playerToUse,
    							 byte[] dice,
    							 int[] alphas, float[] angles)
    {
    	// Doubles show four dice once they have settled. While the dice are being thrown, only two
    	// are ever shown.
    	final int nMaxDices = (m_isDrawingThrowingDice ||
    						   (dice[0] != dice[1])) ? 2 : 4;
    	// When no move has been recorded yet (the opening roll), only two dice are shown, one for
    	// each player.
    	final int nDices = (controller().currentLine().size()!=0)?nMaxDices:2;

    	// use the first dice bitmap as reference for sizes and positions
    	final Bitmap diceCopy = m_gameController.player(playerToUse).piecesBMP[dice[0]];
    	final float spaceBetweenDices = diceCopy.getWidth()*0.2f;
    	float position_y = m_nViewHeight/2.0f-diceCopy.getHeight()/2.0f;
    	// Centres the row of dice between points 3 and 4 of player 0. For example, with 40 px dice
    	// and an 8 px gap, two dice span 88 px, so the row starts 44 px left of that centre.
    	float position_x  = 	(m_rectPoints[0][3].centerX() + // get the rectangle center
    						    m_rectPoints[0][4].centerX())/2.0f-
    						 	(nDices-1)*spaceBetweenDices/2.0f-
    						 	nDices*diceCopy.getWidth()/2.0f;
    	// draw every dice
    	for(int i = 0; i < nDices; i++){
    		// retrieve the right Bitmap piece
    		final Bitmap copy = (controller().currentLine().size()==0)?
	    						((m_bSwapDrawingPieces)?
    							m_gameController.player( 1-i%2).piecesBMP[dice[i%2]]:
    							m_gameController.player(i%2).piecesBMP[dice[i%2]]):
    							m_gameController.player(playerToUse).piecesBMP[dice[i%2]];
    		// horizontal position of this dice
    		float diceX = position_x+i*(spaceBetweenDices+copy.getWidth());
    		Paint pnt = null;
    		// A Paint is created only for dice that are partly transparent. Fully opaque dice are
    		// drawn with a null paint.
    		if(alphas!=null && alphas[i]<255){
    			pnt = new Paint();
    			pnt.setAlpha(alphas[i]);
    		}
    		// draw this dice on canvas at the computed position
    		Matrix matrix = new Matrix();
    		matrix.setTranslate(diceX, position_y); // move this piece to its position
    		// The rotation is applied after the translation and pivots on the die's own centre, so
    		// a die turns in place.
    		if(angles != null){ // rotate this piece if needed
    			matrix.postRotate(angles[i], diceX+copy.getWidth()/2.0f, position_y+copy.getHeight()/2.0f);
    		}
    		canvas.drawBitmap(copy, matrix, pnt);					// draw bitmap to screen
    	}// for(int i = 0; i < nDices; i++)
    }// private void drawDice2Canvas()

    private void drawOnTopOfCanvas(TalmenexStatus status, Canvas canvas){
		// draw/write to the canvas the following
		// 1st) throw dice button
		// 2nd) dices rolled (if status.diceThrew() == true)
		// last) pass turn/moves information
    	if(!m_isDrawingThrowingDice){
        	// Both hit rectangles are cleared at the start of each frame, so onTouch only reacts
        	// to buttons drawn in the latest frame. While dice are being thrown, the previous
        	// rectangles are kept.
        	m_useDoublingCubeBtnRect = null;
        	m_throwDiceBtnRect = null;
        	if(status.diceThrew()){
        		prepareAndDrawStableDice2Canvas(canvas, status);
			} else if(!status.isReadyForComputingMoves() && controller().player(status.getPlayerToMove()).kind == Player.PlayerKind.Human){
        		drawRotateDoublingDiceButtonToCanvas(status, canvas);
        		drawThrowDiceButtonToCanvas(canvas);
        	}
    	}
    	drawPassMoveInformation(status, canvas);
    }// private void drawOnTopOfCanvas()

    /**
     * Animates one token moving from nFrom to nTo. It changes the board it is given: one piece is
     * taken off nFrom and one is added to nTo. Callers therefore pass a clone, and can chain
     * sub-moves on that clone.
     */
    private void drawPartialMove(int nFrom, int nTo, TalmenexStatus board, boolean opponentTokenInterrupting){
    	m_isDrawingPartialMove = true;
		try {
			// When this call is animating a hit, the token that moves belongs to the opponent of
			// the player to move.
			int nTokenNum = (!opponentTokenInterrupting)?board.getPlayerToMove()
															:1-board.getPlayerToMove();

			Bitmap copy = m_gameController.player(nTokenNum).piecesBMP[0];
			int toMirror = TalmenexStatus.NUM_CASES-1-nTo;
			// A hit happens only on a point, not at home (nTo>0), when the opponent has pieces on
			// the mirrored square. Because the nested call passes true, the recursion stops after
			// one level.
			boolean drawOpponentMarkInterrupting = (nTo>0 && !opponentTokenInterrupting &&
									((board.m_pieces[1-nTokenNum][toMirror])>0));

			Bitmap animateMove = Bitmap.createBitmap(m_nViewWidth, m_nViewHeight, Bitmap.Config.ARGB_8888);
			// create canvas to draw into the animateMove Bitmap
			Canvas c = new Canvas(animateMove);
			// The view is copied once with the full position; it is copied again after the moving
			// token is removed.
			copyGUIPosition2Canvas(c, board); // set current boardview to the canvas
			// compute positions where to move the token
			float yFixedPos = m_nViewHeight/2.0f-copy.getHeight()/2.0f;
			float xFrom = m_rectPoints[nTokenNum][nFrom].centerX()
					- copy.getWidth()/2.0f;
			float yFrom = getYToken(board, nTokenNum, nFrom, 0);
			float xTo 	= m_rectPoints[nTokenNum][nTo].centerX()
					- copy.getWidth()/2.0f;
			// The landing height leaves room for the arriving token on top of the stack. When a
			// hit follows, no extra slot is counted.
			float yTo 	= getYToken(board, nTokenNum, nTo, drawOpponentMarkInterrupting?0:1);

			// remove token being touched (so it is not copied to the new canvas)
			if(board.m_pieces[nTokenNum][nFrom] > 0)
				board.m_pieces[nTokenNum][nFrom]--;
			// Redraws the background without the moving token, so the token does not appear both
			// at its origin and in flight.
			copyGUIPosition2Canvas(c, board);

			// setup progress drawing
			float progress, multia, multib, magnification = m_nViewWidth/3.0f;
			float x,y,mag;
			long startTime;
			// The duration is (width/3 + horizontal distance) * 1000 / width ms. For example, with
			// width 900 and a 300 px move it is 666 ms; a move with no horizontal distance still
			// takes about 333 ms.
			long nDrawingTime = (long) ((magnification + Math.abs(xTo-xFrom))*1000.0f/m_nViewWidth);
			startTime = SystemClock.uptimeMillis();

	    	// This loop draws frames as fast as lockCanvas allows and holds the calling thread for
	    	// the whole duration.
	    	while (SystemClock.uptimeMillis()-startTime<nDrawingTime){
	    		progress = (SystemClock.uptimeMillis()-startTime)/(float)nDrawingTime;
				multia = (1.0f - progress);
				multib = progress;
				// x and y is where the piece is located, mag is the magnitude
				x = multia*xFrom+multib*xTo;
				// mag is 3.75*p*(1-p). It is 0 at both ends and peaks at 0.9375 halfway, so the
				// token lifts and grows mid-flight and lands at normal size.
				mag = multib*3.75f*multia;
				y = Interpolator.interpolate(1.0f,mag,yFrom*multia+yTo*multib,mag*yFixedPos);
				// mag  	is to simulate depth  (also to make elastic collision when the animation ends)
				// mag_size is to simulate if something is nearby or not

				// draw the piece
				Canvas glCanvas = null;
				try{
					// lockCanvas can return null when the surface is not available. That frame is
					// then skipped, but the timer keeps running.
					glCanvas = m_oSurfaceHolder.lockCanvas();
					if(glCanvas!=null){
						// The token grows by up to 0.1*width*mag on each side, which is about 9%
						// of its width at the midpoint.
						final float mag_size = 0.1f*copy.getWidth()*mag;
						glCanvas.drawBitmap(animateMove, 0, 0, null);
						final Rect source = null;
						final RectF dest   = new RectF(x-mag_size,y-mag_size,x+copy.getWidth()+mag_size,y+copy.getHeight()+mag_size);
						glCanvas.drawBitmap(copy, source, dest, null);
					}// if(glCanvas!=NULL)
				} finally{
					if (glCanvas != null)
					{	/* Don't leave if an exception is thrown */
						m_oSurfaceHolder.unlockCanvasAndPost(glCanvas);
					}// if(glCanvas!=NULL)
				}// try - finally
	    	}// while (SystemClock.uptimeMillis()-startTime<nDrawingTime)

	    	// add token being moved to its final position
	    	board.m_pieces[nTokenNum][nTo]++;
	    	// make opponents mark dance if there is opponent's mark interrupting this movement
	    	if(drawOpponentMarkInterrupting){
				// Sends the hit opponent token from the mirrored square to index NUM_CASES-1.
				drawPartialMove(toMirror, TalmenexStatus.NUM_CASES-1, board, true);
	    	}// if(drawOpponentMarkInterrupting)

    	} catch (Throwable e) {
    		((BaseGameActivity) getContext()).traceException(e, false);
    		Log.w(TalmenexBoardView.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
    		System.gc(); // clean in case of the out of memory exception
    	} finally {
    		// The flag is cleared even on failure. Otherwise drawPositionToCanvas would keep
    		// skipping the partial-move adjustments.
    		m_isDrawingPartialMove = false;
    	}
    }// private void drawPartialMove()

    /**
     * While the controller reports a passed move, this draws an information panel over the board.
     * Otherwise it clears the saved dice, so a later pass never shows stale numbers.
     */
    private void drawPassMoveInformation(TalmenexStatus board, Canvas canvas){
    	if(m_gameController.isPassMove()){
	   		Paint informationPaint = new Paint();
	   		informationPaint.setTypeface(Typeface.DEFAULT_BOLD);
	   		informationPaint.setStyle(Paint.Style.FILL);
	   		informationPaint.setAntiAlias(true);
	   		informationPaint.setShadowLayer(5, 0, 0, 0XFF000000);
	   		Context context = getContext();
	   		informationPaint.setTextAlign(Paint.Align.CENTER);
	   		// draw rectME rounded rectangle
	   		RectF rectMark = new RectF();
	   		informationPaint.setColor(0XAA005577);
   			// The panel is inset 5% of the board width at the sides and 18.75% of the board width
   			// at the top and bottom.
   			rectMark.left = (int)(m_BoardRect.left   + m_BoardRect.width()*0.05);
   			rectMark.right = (int)(m_BoardRect.right  - m_BoardRect.width()*0.05);
   			rectMark.top = (int)(m_BoardRect.top    + m_BoardRect.width()*0.1875);
   			rectMark.bottom = (int)(m_BoardRect.bottom - m_BoardRect.width()*0.1875);
   			canvas.drawRoundRect(rectMark, m_caseSize, m_caseSize, informationPaint);
   			// draw pass move information (i.e. status) into the rectangle computed
   			Rect bounds = new Rect();
   			ArrayList<String> w = new ArrayList<String>();
   			w.add(context.getString(R.string.passTurn));
   			w.add(context.getString(R.string.playerPassTurn, getPlayer(m_gameController.getPlayerPassingMove()).Name()));
   			w.add(context.getString(R.string.noMoves));
   			// The dice line is shown only when both saved dice are set (above zero).
   			if((m_passingMoveDiceOutcome[0] > 0) &&
   			   (m_passingMoveDiceOutcome[1] > 0)){
   	   			w.add(context.getString(R.string.dice_outcome, m_passingMoveDiceOutcome[0], m_passingMoveDiceOutcome[1]));
   			}
   			// Text shrinks one unit at a time from 64 until it fits 90% of the panel width and its
   			// share of 90% of the height; it never goes below 5. textSize is never raised again,
   			// so after the loop it is small enough for every line.
   			float firstLineTextSize = 64, textSize = 64;
   	   		for(int i = 0; i < w.size(); i++){
   	   			informationPaint.setTextSize(textSize);
   	   			informationPaint.getTextBounds(w.get(i), 0, w.get(i).length(), bounds);
   	   			while(((bounds.width() > rectMark.width()*0.90) ||
   	   				  (bounds.height() > rectMark.height()*0.9f/w.size())) && textSize > 5){
   	   				textSize--;
   	   				informationPaint.setTextSize(textSize);
   	   				informationPaint.getTextBounds(w.get(i), 0, w.get(i).length(), bounds);
   	   			}// while the text does not fit
   	   			// The first line keeps the size it reached on its own, so it can stay larger than
   	   			// the other lines.
   	   			if(i==0){ firstLineTextSize = textSize; }
   	   		}// for(int i = 0; i < w.size(); i++)
   	   		// The offset uses the paint's last text size, which is the smallest size, to lower
   	   		// each baseline by half a line.
   	   		float offset = informationPaint.getTextSize()/2.0f;
   	   		for(int i = 0; i < w.size(); i++){
   	   			if(i==0){ // use another color and make text a little bigger
   	   				informationPaint.setTextSize(firstLineTextSize);
   	   				informationPaint.setColor(0XEEFF1008);
   	   			} else{
   	   				informationPaint.setTextSize(textSize);
   	   				informationPaint.setColor(0XEEDDDD88);
   	   			}
   	   			// Line i is centred at top + height*(2i+1)/(2n). For example, with 4 lines in a
   	   			// 400 px panel, the centres are at 50, 150, 250 and 350.
   	   			canvas.drawText(w.get(i), rectMark.centerX(),
	   	   					 	rectMark.top+rectMark.height()/(w.size()*2.0f)*(i*2+1)+offset,
	   	   					 	informationPaint);
   	   		}// for(int i = 0; i < w.size(); i++)
    	} else{
    		m_passingMoveDiceOutcome[0] = m_passingMoveDiceOutcome[1] = 0;
    	}
    }// private void drawPassMoveInformation()

    private void drawRotateDoublingDiceButtonToCanvas(TalmenexStatus status, Canvas canvas){
    	if(!m_useDoublingCube){ return; }
    	// draw button "use doubling cube" halfway from player 0 side
    	if(status.getDoublingCubeOwner()<0||status.getDoublingCubeOwner()==status.getPlayerToMove()){
    		String text = getContext().getResources().getString(R.string.use_doubling_dice);
        	// The button sits between points 9 and 10 of player 0, on the middle row.
        	final float centerPosButton = (m_rectPoints[0][9].centerX() + m_rectPoints[0][10].centerX())/2.0f;
	    	m_useDoublingCubeBtnRect = drawButtonToCanvas(canvas, text, centerPosButton, m_nViewHeight/2.0f);
	    	// increase drawing rectangle to make it easier for user to touch it
	    	m_useDoublingCubeBtnRect.inset(-m_caseSize/2.0f, -m_caseSize/2.0f);
    	}// if(status.getDoublingCubeOwner<0 ...
    }// private void drawRotateDoublingDiceButtonToCanvas()

    private void drawThrowDiceButtonToCanvas(Canvas canvas){
    	// draw button "throw dice" halfway from player 0 side
    	String text = getContext().getResources().getString(R.string.throw_dice);
    	// The throw button sits between points 3 and 4 of player 0, the same place where the dice
    	// are later drawn.
    	final float centerPosButton = (m_rectPoints[0][3].centerX() + m_rectPoints[0][4].centerX())/2.0f;
    	m_throwDiceBtnRect = drawButtonToCanvas(canvas, text, centerPosButton, m_nViewHeight/2.0f);
    	// increase drawing rectangle to make it easier for user to touch it
    	m_throwDiceBtnRect.inset(-m_caseSize/2.0f, -m_caseSize/2.0f);
    }// private void drawThrowDiceButtonToCanvas()

    /**
     * Returns the top y of the token slot (count + offset) on a point. Home (index 0) uses the
     * thin bitmap 7 and stacks up to 15; points use bitmap 0 and stack up to 5.
     */
    private float getYToken(TalmenexStatus status, int player, int nPosition, int offset){
    	final Bitmap copy = m_gameController.player(player).piecesBMP[(nPosition>0)?0:7];
    	final int nNumPiecesAtRect = Math.min(Math.abs(status.m_pieces[player][nPosition])+offset,
    										  (nPosition>0)?5:15);

    	float yF;
    	// decide the token should be anchored to the bottom/top board side
    	if(m_rectPoints[player][nPosition].centerY() < m_nViewHeight/2.0f)
    		yF = m_rectPoints[player][nPosition].top+(nNumPiecesAtRect-1)*copy.getHeight();
    	else
    		yF = m_rectPoints[player][nPosition].bottom-(nNumPiecesAtRect)*copy.getHeight();
    	return yF;
    }// private float getYToken()

    /**
     * Draws the rolled dice and dims (alpha 96) the ones already used by the complete from/to
     * pairs in m_partialMovement. A pending source with no destination does not count.
     */
    private void prepareAndDrawStableDice2Canvas(Canvas canvas, TalmenexStatus status)
	{
		int nDices = (status.getDice(0) == status.getDice(1))?4:2;
		int[] alphas = new int[]{0XFF, 0XFF, 0XFF, 0XFF};
		ArrayList<Byte> rolledDice = new ArrayList<Byte>();
		for(int i=0;i<nDices;i++){ rolledDice.add(status.getDice(i));}
		boolean rotated = false;
		// move dices bitmaps so they match the rolled dice for the player to move
		if(rolledDice.get(0) > rolledDice.get(1)){
			Collections.swap(rolledDice, 0, 1);
			rotated = true;
		}
		ArrayList<Integer> usedDice = new ArrayList<Integer>();
		// extract dices already used from the completed piece of data m_partialMovement
		for(int i = 0; i < m_partialMovement.size()/2; i++){
			byte from 		   = m_partialMovement.get(i*2+0);
			byte to 		   = m_partialMovement.get(i*2+1);
			// Each complete pair uses a die equal to |to - from|.
			usedDice.add(Integer.valueOf(Math.abs(to-from)));
		}// for(int i = 0; i < m_partialMovement.size()/2; i++)
		// The largest distances are matched first.
		Collections.sort(usedDice, Collections.reverseOrder());
		// mark the already used dices using their weight
		for(int y = 0; y < 2; y++){ 		// try to mark exactly and then try to overkill movement
			for(int i = 0; i < usedDice.size(); i++){
				if(usedDice.get(i) != null){
					int weight = usedDice.get(i).intValue();
					for(int j = 0; j < rolledDice.size(); j++){
						if(alphas[j] == 0XFF && (
							(rolledDice.get(j).intValue() == weight) ||
							(y > 0 && (rolledDice.get(j).intValue() >= weight))
							)){
							alphas[j] = 96;
							usedDice.set(i, null);
							break;
						}
					}// for(int j = 0; j < rolledDice.size(); j++)
				}// if(usedDice.get(i) != null)
			}// for(int i = 0; i < usedDice.size(); i++)
		}// for(int y = 0; y < 2; y++)

		// swap alpha if it is needed
		if(rotated){
			int tmp = alphas[0];
			alphas[0] = alphas[1];
			alphas[1] = tmp;
		}// if(rotated)

		// draw the dices properly
		drawDice2Canvas(canvas, status.getPlayerToMove(), status.getDice(), alphas, null);
	}// private void prepareAndDrawStableDice2Canvas()

    /**
     * Builds a square die image of side fSize. nNumber 1 to 6 draws the usual pip pattern; any
     * other value, such as 0 for the doubling cube, draws no pips. Optional text is drawn centred
     * on top.
     */
    public Bitmap CreateDiceBitmap(float fSize, int dColor, int nNumber, String text){
    	final int lightColor = BitmapUtils.changeLum(dColor, 1.1f);
    	final int darkColor  = BitmapUtils.changeLum(dColor, 0.9f);

    	final int lightColor2 = BitmapUtils.changeLum(dColor, 1.4f);
    	final int darkColor2  = BitmapUtils.changeLum(dColor, 0.6f);

    	Paint bitmapPaint = new Paint();

        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
    	// and pass it to the canvas
    	Bitmap bitmap = Bitmap.createBitmap((int)fSize,(int)fSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float radius = fSize*0.2f;
        // create dice background
        bitmapPaint.setShader(new LinearGradient(0, 0, fSize, fSize, lightColor2, darkColor2, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(0, 0, fSize, fSize, radius, radius, bitmapPaint);
        bitmapPaint.setShader(new LinearGradient(0, 0, fSize, fSize, darkColor, lightColor, Shader.TileMode.CLAMP));
        canvas.drawCircle(fSize/2.0f, fSize/2.0f, fSize*0.48f, bitmapPaint);
        bitmapPaint.reset();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);

        // draw representation for the dice with number 1 to 6
        float radii = fSize/10.0f;
        // Pips are black on light dice and white on dark dice.
        if(BitmapUtils.getLum(dColor) > 0.5f)
        	bitmapPaint.setColor(0XFF000000); 		// use black color
        else
        	bitmapPaint.setColor(0XFFFFFFFF); 		// use white color
        // draw numbers like in a regular dice
        if(nNumber == 1 || nNumber == 3 || nNumber == 5)
    		canvas.drawCircle(fSize/2.0f, fSize/2.0f, radii, bitmapPaint);
        if(nNumber == 2 || nNumber == 3 || nNumber == 4 || nNumber == 5 || nNumber == 6){
        	canvas.drawCircle(fSize/4.0f, fSize/4.0f, radii, bitmapPaint);
        	canvas.drawCircle(fSize*0.75f, fSize*0.75f, radii, bitmapPaint);
        }// if(nNumber == 2 || nNumber == 3 || nNumber == 4 || nNumber == 5 || nNumber == 6)
        if(nNumber == 4 || nNumber == 5 || nNumber == 6){
        	canvas.drawCircle(fSize/4.0f, fSize*0.75f, radii, bitmapPaint);
        	canvas.drawCircle(fSize*0.75f, fSize/4.0f, radii, bitmapPaint);
        }// if(nNumber == 4 || nNumber == 5 || nNumber == 6)
        if(nNumber == 6){
        	canvas.drawCircle(fSize/4.0f, fSize/2.0f, radii, bitmapPaint);
        	canvas.drawCircle(fSize*0.75f, fSize/2.0f, radii, bitmapPaint);
        }// if(nNumber == 6)
        if(text != null){
        	bitmapPaint.setTypeface(Typeface.DEFAULT_BOLD);
			bitmapPaint.setTextAlign(Paint.Align.CENTER);
        	bitmapPaint.setTextSize(fSize/3.0f);
        	DiceRoller.DrawCenteredText(canvas, text, fSize/2.0f, fSize/2.0f, bitmapPaint);
        }// if(text != null)

        return bitmap;
    }// public Bitmap CreateDiceBitmap(float fSize, int dColor, int nNumber, String text)

    public void DoublingCubeOfferReceived(boolean offerReceived) {
        DoublingCubeOfferReceived(offerReceived, 0);
    }// public void DoublingCubeOfferReceived

    /**
     * Returns the index of the first rectangle of this player that contains the touch, or -1. It
     * needs prepareOfflineDraws to have filled every rectangle.
     */
    public byte GetTouchedPosition(TouchPoint tp, int player){
    	// check all the points to see which rectangle the touch point is inside
    	for(int i = 0; i < m_rectPoints[player].length; i++){
        	if(m_rectPoints[player][i].contains(tp.x,tp.y))
        		return (byte)i;
        }
        // not found, no position touched
        return -1;
    }// public byte GetTouchedPosition()

    /**
     * Any pending partial move is discarded, and the current move carries only the acceptance.
     */
    public void acceptedDoublingCube() {
        m_partialMovement.clear();
        getCurrentMove().clear();
        getCurrentMove().setAcceptDoublingTo(talmenexStatus().getDoublingOfferTo());
        controller().applyMove(false);
    }// public void acceptedDoublingCube()

    @Override
    public void applyMoveToGameStatus(BaseGameStatus status){
    	((TalmenexStatus)status).applyMove(getCurrentMove());
    }// applyMoveToGameStatus()

    @Override
    public GameTree createGameTree(){ return new TalmenexGameTree(); }

    public void drawGradientLine(Canvas canvas, float x0, float y0, float x1, float y1,
    							 float width, int c0, int c1, Paint p){
    	// The gradient runs across the line's width, so c0 is one edge and c1 the other. Only
    	// horizontal and vertical lines get a new shader.
    	if(y0 == y1){
    		float wdt = width/2.0f;
    		p.setShader(new LinearGradient(0, y0-wdt, 0, y1+wdt, c0, c1, Shader.TileMode.CLAMP));
    	} else if(x0==x1){
    		float wdt = width/2.0f;
    		p.setShader(new LinearGradient(x0-wdt, 0, x1+wdt, 0, c0, c1, Shader.TileMode.CLAMP));
    	}// if(y0 == y1)
    	canvas.drawLine(x0, y0, x1, y1, p);
    }// public void drawGradientLine(....)

	/**
	 * Animates a move made on the non-human turn, one sub-move at a time, on a clone of the status
	 * so the real status is not changed here.
	 */
	@Override
    public void drawMove(BaseGameStatus status){
		try{
    		if(this.getCurrentMove() == null) return;
    		// drawing partial moves for opponent
    		if(m_gameController.isHumanTurn()) return;
    		TalmenexStatus tmpStatus = ((TalmenexStatus)status.clone());
    		m_partialMovement.clear();
   			// m_partialMovement is filled pair by pair as each sub-move is drawn, so drawing code
   			// that reads it sees the sub-moves animated so far. It is emptied afterwards.
   			for(int i = 0; i < this.getCurrentMove().getNumMovements(); i++){
   				byte from 		   = this.getCurrentMove().getFrom(i);
   				byte to 		   = this.getCurrentMove().getTo(i);
   				m_partialMovement.add(Byte.valueOf(from));
				m_partialMovement.add(Byte.valueOf(to));
   				drawPartialMove(from, to, tmpStatus, false);
   			}// for(int i = 0; i < getCurrentMove().getNumMovements(); i++)
   			m_partialMovement.clear();
        	// vibrate phone 50 miliseconds to notify user a move has been done
    		vibrate(50);
		} catch(Throwable e) {
			((BaseGameActivity) getContext()).traceException(e, false);
			Log.w(TalmenexBoardView.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
			System.gc(); // clean in case of the Out of Memory Exception
		}
    }// public void drawMove(BaseGameStatus status)

    @Override
    public void drawPositionToCanvas(Canvas canvas, BaseGameStatus statusToDraw){
		final TalmenexStatus status = ((TalmenexStatus)statusToDraw);
		// draw the board to the canvas
		if(m_BoardBmp != null){
			Rect rectSource = new Rect(0, 0, m_BoardBmp.getWidth(), m_BoardBmp.getHeight());
			canvas.drawBitmap(m_BoardBmp, rectSource, m_BoardRect, null);
		}// if(m_BoardBmp != null)
		else canvas.drawColor(0XFF888888);

		// The player to move is drawn first, because that pass fills visualEffects for hits, which
		// are then applied when the opponent is drawn.
		ArrayList<Integer> hotSpots = new ArrayList<Integer>();
		int[] 	   visualEffects = new int[TalmenexStatus.NUM_CASES];Arrays.fill(visualEffects, 0);
		Paint   paintOfPieces = new Paint();
    	Bitmap pieceBMP = null;
    	RectF  hotSpotClipRect = null;

		for(int iter = 0; iter<2; iter++){
			int nPlayer = (iter==0)?status.getPlayerToMove():
									1-status.getPlayerToMove();

			for(int i = 0; i < m_rectPoints[nPlayer].length; i++){
				int    nNumTokens = status.getPiece(nPlayer, i);
				final RectF curRect     = m_rectPoints[nPlayer][i];
				// True when the rectangle's centre lies below the middle of the view. Stacks there
				// grow up from the bottom edge, and labels go at the bottom edge.
				final boolean bottom_side  = curRect.centerY()>getHeight()/2.0f;
				boolean bShowHotSpotCircle = false;
				boolean highlightCurrentToken = false;

				paintOfPieces.reset();
				paintOfPieces.setAntiAlias(true);
				paintOfPieces.setDither(true);
				if(nPlayer == status.getPlayerToMove()){
					// show labels for all boards points
					if(i>=1 && i<=24){
						String   pointComment 	  = String.valueOf(i);
						int margin = (int)(m_caseSize/4.0f);
						paintOfPieces.setColor(0XFF000000);
						paintOfPieces.setTextAlign(Paint.Align.CENTER);
						paintOfPieces.setTypeface(Typeface.DEFAULT_BOLD);
						paintOfPieces.setTextSize(margin*1.5f);
						paintOfPieces.setShadowLayer(margin/4.0f, 0, 0, 0xffffffff);
						DiceRoller.DrawCenteredText(canvas, pointComment, curRect.centerX(),
									 (bottom_side)?getHeight()-margin:margin, paintOfPieces);
					}// if(i>=1 && i<=24)

					// if current player is moving, then check for hot spots where to move
					// the selected token to (only with 'available moves' on)
					if(!m_isDrawingThrowingDice && status.isReadyForComputingMoves() && isShowAvailableMoves()){
						// player is moving his pieces, so create hot-spots about different
						// moves player is free to play
						for(int y = 0; y < m_gameController.getMoveList().size(); y++){
							TalmenexMove tTmp = (TalmenexMove)m_gameController.getMoveList().get(y);
							// The first compatible legal move decides. With an even-sized partial
							// move, this point can start a sub-move and its top token gets a
							// circle. With an odd size, it is a destination and is outlined after
							// all pieces are drawn.
							if(tTmp != null && tTmp.isCompatibleToExtendPartial(m_partialMovement, i, status)){
								// a token on this point can start a movement
	    						if(m_partialMovement.size() % 2 == 0){
	    							bShowHotSpotCircle = true;
	    						} // this point is a destination for the selected token
	    						else{
	    							hotSpots.add(Integer.valueOf(i));
	    						}
	    						break;
	    					}// if(tTmp != null)
						}// for(int y = 0; y < m_gameController.getMoveList().size(); y++)
    				}// if(!m_isDrawingThrowingDice && status.isReadyForComputingMoves())

    				// During drawPartialMove, the status being drawn already has these sub-moves
    				// applied, so adjusting again would count them twice.
    				if(!m_isDrawingPartialMove){
    					// check if a token is currently being moved
    					for(int r = 0; r < m_partialMovement.size(); r++){
    						if(m_partialMovement.get(r).byteValue()==((byte)i)){
    							// Even entries are sources. A source followed by a destination has
    							// lost a token. A source that is still the last entry is only
    							// selected, so its top token is highlighted instead.
    							if(r % 2 == 0){	// elimination tile
    								if(r != m_partialMovement.size()-1)
    									nNumTokens--;				// vis-eff not to draw token here
    								else
    									highlightCurrentToken = true; // mark touch point
    							} else{ 		// creation tile
            						// Landing on an opponent's single square: the opponent loses
            						// one token on the mirrored square and gains one at
            						// NUM_CASES-1, and this point then shows just the arriving
            						// token.
            						if(status.getPiece(1-talmenexStatus().getPlayerToMove(), TalmenexStatus.NUM_CASES-1-i) > 0){
                						// displace opponent's token when one of my tokens land on its square
            		        			visualEffects[TalmenexStatus.NUM_CASES-1-i] = -1;
            		        			visualEffects[TalmenexStatus.NUM_CASES-1] = +1;
        								nNumTokens = 0;
            						}
           							nNumTokens++;			// consider including this tile
    							}
    						}
    					}// for(int r = 0; r < m_partialMovement.size(); r++)
    				}// if(!m_isDrawingPartialMove)

				} // if(nPlayer == status.getPlayerToMove())
				if(nPlayer != gameStatus().getPlayerToMove())
					nNumTokens += visualEffects[i];

				if(nNumTokens != 0){
					final Bitmap curPieceBMP = getPlayer(nPlayer).piecesBMP[(i>0)?0:7];
					// When piece bitmaps are missing, m_bToDraw is set and no tokens are drawn on
					// this point.
					if(curPieceBMP==null){
						m_bToDraw = true;
					} else{
						// Under 5 tokens, the step is a fifth of the rectangle height. From 5 up,
						// the stack is squeezed to span 4 bitmap heights; for example, 9 tokens of
						// 40 px step 20 px. Home uses height/15 so that 15 thin tokens fit.
						float size 	   = (nNumTokens<5)?curRect.height()/5 :
											((curPieceBMP.getHeight())*4.0f/(nNumTokens-1));
						if(i==0)
							size = curRect.height()/15.0f;
						float drawnY = 0;
						for(int z = 0; z < nNumTokens; z++){
							drawnY = (bottom_side) 	?curRect.bottom-curPieceBMP.getHeight()-z*size:
																 curRect.top+z*size;
							RectF dst = new RectF(curRect.left, drawnY, curRect.left+curPieceBMP.getWidth(),
															drawnY+curPieceBMP.getHeight());
							// The selected token is not drawn here. It is kept and drawn later,
							// enlarged and on top of everything.
							if(highlightCurrentToken &&
								(z==nNumTokens-1)){
								pieceBMP = curPieceBMP;
								hotSpotClipRect = new RectF(dst);
							}
							else
								canvas.drawBitmap(curPieceBMP, null, dst, null);

							// draw the hot-spot in large tile
							if(z==nNumTokens-1){
								if(!m_onlyShowBasicBoard &&
								   bShowHotSpotCircle){
									paintOfPieces.setColor(0XFF00FF00);
									paintOfPieces.setStyle(Paint.Style.STROKE);
									paintOfPieces.setStrokeWidth(m_caseSize/8.0f);
									paintOfPieces.setAlpha(190);
									canvas.drawCircle(curRect.centerX(), drawnY+curPieceBMP.getHeight()/2.0f,
											  		  curPieceBMP.getWidth()*0.55f, paintOfPieces);
								}// if(bShowHotSpotCircle)
							}// if(z==nNumTokens-1)
						}// for(int z = 0; z < nNumTokens; z++)
						// Stacks of more than 5 on a point show their count over the top token, in
						// a colour that contrasts with the piece. The colour index follows the
						// swapped drawing order.
						if(i>0 && nNumTokens>5){
							paintOfPieces = new Paint();
							if(BitmapUtils.getLum(TalmenexPreferences.pieceColors((BaseGameActivity)getContext())[(m_bSwapDrawingPieces)?1-nPlayer:nPlayer]) >0.5f){
								paintOfPieces.setColor(0XFF000000);
								paintOfPieces.setShadowLayer(curPieceBMP.getHeight()/8.0f, 0, 0, 0xffffffff);
							}
							else{
								paintOfPieces.setColor(0XFFFFFFFF);
								paintOfPieces.setShadowLayer(curPieceBMP.getHeight()/10.0f, 0, 0, 0xff000000);
							}
				    		paintOfPieces.setTextAlign(Paint.Align.CENTER);
				        	paintOfPieces.setTextSize(curPieceBMP.getHeight()*0.6f);
				        	paintOfPieces.setTypeface(Typeface.DEFAULT_BOLD);
				        	drawnY+=curPieceBMP.getHeight()-paintOfPieces.getTextSize()/2.0f;
		    				canvas.drawText(String.valueOf(nNumTokens), curRect.centerX(),drawnY, paintOfPieces);
						}// if(nNumTokens>5)
					}// if(curPieceBMP==null)
				}// if(nNumTokens != 0)
			}// for(int i = 0; i < m_rectPoints[nPlayer].length; i++)
		}// for(int iter = 0; iter<2; iter++)

		// While a doubling offer is pending, only the dialog is shown. The cube, the selected
		// token, the hot spots and the buttons are not drawn. A refusal ends the game and the offer.
		if(status.getDoublingOfferTo() > 1 && !m_gameController.isEndedGame())
			DoublingCubeOfferReceived(true);
		else{ // draw the doubling cube value after a move has ended
			DoublingCubeOfferReceived(false);
			if(m_useDoublingCube){
				final Bitmap doublingCube = getDoublingCubeBmp(status.getDoublingCubeValue());
				float xOffset = m_rectPoints[0][0].centerX()-doublingCube.getWidth()/2.0f;
				// With no owner, the cube sits halfway between both homes. Otherwise it sits
				// between the owner's home and the nearer board edge.
				float yOffset = (status.getDoublingCubeOwner()<0)?(m_rectPoints[0][0].centerY()+m_rectPoints[1][0].centerY())/2.0f - doublingCube.getHeight()/2.0f:
											(m_rectPoints[status.getDoublingCubeOwner()][0].centerY()<m_rectPoints[1-status.getDoublingCubeOwner()][0].centerY())?
														(m_rectPoints[status.getDoublingCubeOwner()][0].top+m_BoardRect.top)/2.0f    - doublingCube.getHeight()/2.0f :
														(m_rectPoints[status.getDoublingCubeOwner()][0].bottom+m_BoardRect.bottom)/2.0f  - doublingCube.getHeight()/2.0f;
				canvas.drawBitmap(doublingCube, xOffset, yOffset, null);
			}// if(m_useDoublingCube)
			if(!m_onlyShowBasicBoard &&
			   pieceBMP != null && hotSpotClipRect != null){
				Paint pieceAnimation = new Paint();
				pieceAnimation.setAlpha(200);
				// The selected token is drawn 0.15 case larger on each side, with a shadow, so it
				// looks lifted.
				hotSpotClipRect.inset(-m_caseSize*0.15f,-m_caseSize*0.15f);
				pieceAnimation.setShadowLayer(m_caseSize*1.5f, 0, 0, 0XFF000000);
				canvas.drawBitmap(pieceBMP, null, hotSpotClipRect, pieceAnimation);
			}// if(!m_onlyShowBasicBoard  && ...
			// mark the destinations available for the selected token
			if(!m_isDrawingThrowingDice){
				for(Integer hs : hotSpots){
					RectF curRect     = m_rectPoints[talmenexStatus().getPlayerToMove()][hs.intValue()];
					final boolean bottom_side  = curRect.centerY()>getHeight()/2.0f;
					paintOfPieces.setColor(0XFF00FF00);
					paintOfPieces.setAlpha(190);
					paintOfPieces.setStyle(Paint.Style.STROKE);
					paintOfPieces.setStrokeWidth(m_caseSize/8.0f);
					// Indices outside 1 to 24 (home or bar) get a rounded rectangle; points get a
					// triangle 10% wider.
					if(hs < 1 || hs > 24){
						canvas.drawRoundRect(curRect, curRect.width()*0.2f, curRect.width()*0.2f, paintOfPieces);
					}// if(hs.intValue()  <1 || hs.intValue() > 24)
					else
						drawTriangle(canvas, m_rectPoints[talmenexStatus().getPlayerToMove()][hs.intValue()], bottom_side, paintOfPieces, 1.1f);
				}// for(Integer)
			}// if(!m_isDrawingThrowingDice)

			drawOnTopOfCanvas(status, canvas);
		}// if(status.getDoublingOfferTo>1)
    }// void drawPositionToCanvas()

    public void drawTriangle(Canvas canvas, RectF curRect, boolean bottom_side,
    						 Paint paintOfPieces, float factorMultiplier){
		// A positive factor widens the base by (factor-1)*min(width,height) on each side. For
		// example, a 40x200 rectangle at 1.1 gains 4 px per side. A factor of 0 or less uses the
		// exact rectangle.
		float multiplier = (factorMultiplier>0)?(curRect.width()<curRect.height())?curRect.width()*factorMultiplier-curRect.width():
																			   curRect.height()*factorMultiplier-curRect.height():
			    							 0;
    	PointF[] pnts = new PointF[]{ new PointF(), new PointF(), new PointF()};
    	// The base lies on the edge where tokens stack, and the apex points toward the middle of
    	// the board.
    	if(bottom_side){
    		pnts[0].set(curRect.left-multiplier,  curRect.bottom);
    	    pnts[1].set(curRect.right+multiplier, curRect.bottom);
    		pnts[2].set(curRect.centerX(), curRect.top);
    	}// if(bottom_side)
   		else{
   			pnts[0].set(curRect.left-multiplier,  curRect.top);
   			pnts[1].set(curRect.right+multiplier, curRect.top);
    		pnts[2].set(curRect.centerX(), curRect.bottom);
    	}// if(bottom_side)

   		Path triangle = new Path();
   		triangle.setFillType(Path.FillType.EVEN_ODD);
		triangle.moveTo(pnts[0].x, pnts[0].y);
		triangle.lineTo(pnts[1].x, pnts[1].y);
		triangle.lineTo(pnts[2].x, pnts[2].y);
		triangle.lineTo(pnts[0].x, pnts[0].y);
		triangle.close();
		canvas.drawPath(triangle, paintOfPieces);
    }// public void drawTriangle(Canvas canvas, RectF curRect, boolean bottom_side)

    public TalmenexStatus talmenexStatus(){ return (TalmenexStatus)gameStatus(); }

    public Bitmap getDoublingCubeBmp(int nDoublingCubeVal){
    	// Cube images are built on first use and cached per value. Values of 1 or less show 64.
    	if(!m_DoublingCubeBitmaps.containsKey(nDoublingCubeVal)){
    		Bitmap newBmp = CreateDiceBitmap(m_caseSize*1.2f, 0XFFCCCCCC,0, String.valueOf((nDoublingCubeVal>1)?nDoublingCubeVal:64));
    		m_DoublingCubeBitmaps.put(Integer.valueOf(nDoublingCubeVal),newBmp);
    	}// if(!m_DoublingCubeBitmaps.containsKey(nDoublingCubeVal))
    	return m_DoublingCubeBitmaps.get(Integer.valueOf(nDoublingCubeVal));
    }// public Bitmap getDoublingCubeBmp(int nDoublingCubeVal)

    public Player getPlayer(int player){ return m_gameController.player(player); }

    @Override
    public Preferences getPrefs(){ return TalmenexPreferences.instance(getContext()); }

    @Override
    public TalmenexMove getCurrentMove(){
		// Creates the move lazily, so this never returns null.
		if(super.getCurrentMove() == null)
			setCurrentMove(new TalmenexMove());
		return (TalmenexMove)super.getCurrentMove();
    }// public TalmenexMove getCurrentMove()

    @Override
    public Parcelable onSaveInstanceState(){
		Bundle bundle = (Bundle) super.onSaveInstanceState();
        if(bundle!=null && talmenexStatus()!=null){
            // save last dices used
            bundle.putByteArray(TALMENEX_LAST_DICE, talmenexStatus().getDice());
            // save the last move the user is trying to make
            if(m_gameController.isHumanTurn() && m_partialMovement.size()>0){
            	byte[] rawData = new byte[m_partialMovement.size()];
            	for(int i = 0; i < rawData.length; i++){
            		rawData[i] = m_partialMovement.get(i).byteValue();
            	}
            	bundle.putByteArray(TALMENEX_PARTIAL_MOVE, rawData);
            }
        }// if(bundle!=null && talmenexStatus()!=null)

		return bundle;
	}// public Parcelable onSaveInstanceState()

	@Override
    public boolean onTouch(View view, MotionEvent event) {
    	// wait for the touch event to be triggered to either throw dice or
    	// start continue with the other dice, or if already rolled, then it
    	// is a regular touch event
    	int action = 0;
    	// Only press (1) and release (2) are handled. Other actions return false and are not
    	// consumed.
    	if(event.getAction() == MotionEvent.ACTION_DOWN)
    		action = 1;
    	else if(event.getAction() == MotionEvent.ACTION_UP)
    		action = 2;
    	else
    		return false;

        // ignore the touch event while not waiting for a move
        if(!isWaitingForMove())
        	return true;

    	// Before the dice are thrown, only button releases matter. The cube offer is twice the
    	// current cube value.
    	if(!talmenexStatus().diceThrew()){// dices AREN'T thrown yet
    		if(action==2){		    						   // check if a button was pressed
    			if(m_throwDiceBtnRect!=null && m_throwDiceBtnRect.contains(event.getX(), event.getY())){
    				throwDice();
    				controller().applyMove(true);
    			} else if(m_useDoublingCube && m_useDoublingCubeBtnRect!=null && m_useDoublingCubeBtnRect.contains(event.getX(), event.getY())){
    				this.getCurrentMove().clear();
    				this.getCurrentMove().setDoublingOfferTo(talmenexStatus().getDoublingCubeValue()*2);
    				m_partialMovement.clear();
    				controller().applyMove(false);
    			}// if(m_throwDiceBtnRect.contains(event.getX(), event.getY()))
    		}// if(action == 2)
    		return true;
    	}// if(!talmenexStatus().diceThrew())

    	// Get the touch point position in this view
    	final TouchPoint tTouchPoint = new TouchPoint((int)event.getX(), (int)event.getY());

		// dice WERE thrown, check how does the touch event go?
		byte    nTouchedPos 		= GetTouchedPosition(tTouchPoint, talmenexStatus().getPlayerToMove());
		// Releasing outside every point drops a selected source that has no destination.
		boolean removeFromMovements = (nTouchedPos <0 && m_partialMovement.size() % 2 == 1);
		if(nTouchedPos >= 0){
			ArrayList<Move> availMoves = getMoveList();
			// A press can only start a pair, and a release can only finish one. Releasing on the
			// selected source keeps it, so tapping the source and then the destination also works.
			if(action==1				&& // START TOUCHING TILE
   			   m_partialMovement.size() % 2 == 0){
				for(Move tUntyped : availMoves){
					TalmenexMove tTmp = (TalmenexMove)tUntyped;
					if(tTmp != null && tTmp.isCompatibleToExtendPartial(m_partialMovement, nTouchedPos, talmenexStatus())){
						m_partialMovement.add(Byte.valueOf(nTouchedPos));
						break;
					}// if(tTmp != null)
				}// for(Move tUntyped : availMoves)
			}// if(action==1 && m_partialMovement.size() % 2 == 0)
			else if(action==2 && 	// FINISH TOUCHING TILE
    				m_partialMovement.size() % 2 == 1){
				for(Move tUntyped : availMoves){
					TalmenexMove tTmp = (TalmenexMove)tUntyped;
					if(tTmp != null && tTmp.isCompatibleToExtendPartial(m_partialMovement, nTouchedPos, talmenexStatus())){
						m_partialMovement.add(Byte.valueOf(nTouchedPos));
						try{
							// draw the partial moves recommended by the user
							TalmenexStatus tempStatus = ((TalmenexStatus)talmenexStatus().clone());
							// Rebuilds the position with every earlier complete pair, so only the
							// newest sub-move is animated.
							for(int i = 0; i < m_partialMovement.size()-2; i+=2){
								tempStatus.moveToken(tempStatus.getPlayerToMove(),
										m_partialMovement.get(i+0).byteValue(),
										m_partialMovement.get(i+1).byteValue());
							}// for(int  i = 0; i < m_partialMovement.size()-2; i+=2)
							drawPartialMove(m_partialMovement.get(m_partialMovement.size()-2).byteValue(),
											m_partialMovement.get(m_partialMovement.size()-1).byteValue(),
											tempStatus, false);
						} catch (Exception e) {
							((BaseGameActivity) getContext()).traceException(e, false);
							Log.w(TalmenexBoardView.class.getSimpleName(), Arrays.toString(e.getStackTrace()));
							System.gc(); // clean in case of the Out of Memory Exception
						}
						// executing a move, mark it for apply it to the current status
						if(m_partialMovement.size()/2 == tTmp.getNumMovements()){
							this.getCurrentMove().set(m_partialMovement, talmenexStatus().getDice());
							m_partialMovement.clear();
							m_gameController.applyMove(false);
							return true;
						}// if(m_partialMovement.size()/2 == tTmp.getNumMovements)
						else
							break;
					}// if(tTmp != null)
				}// for(Move tUntyped : availMoves)
				// Releasing on a point that is neither a legal destination nor the selected source
				// drops the selection.
				removeFromMovements = (m_partialMovement.size() % 2 == 1 &&
							    	   nTouchedPos != (m_partialMovement.get(m_partialMovement.size()-1).byteValue()));
			}// else if
		}// if(nTouchedPos >= 0)
		// make an incomplete partial move not visible
		if(removeFromMovements)
			m_partialMovement.remove(m_partialMovement.size()-1);
		drawPosition();
    	return true;
    }// public boolean onTouch(View view, MotionEvent event)

	@Override
	public void prepareOfflineDraws(){
		// Lays out a grid of 15 by 13 cases: points are 5 cases tall and half a case from the top
		// and bottom, which leaves a 2-case middle row for dice and buttons.
		int border_y = (int)(m_caseSize/2.0f);
		float x   	  = 0;
		float delta_x = 0;

		float top_y = m_BoardRect.top+border_y;
		float bot_y = m_BoardRect.bottom-border_y;
		for(int i = 1; i <= 12; i++){
			// Points 1 to 12 run one case per column from the home side. After point 6, everything
			// shifts one case for the bar. For example, with home on the right, point 1 is at
			// right-2.5, point 6 at right-7.5, the bar at right-8.5 and point 7 at right-9.5 (in
			// cases).
			x = (m_homeOnLeft)?	  m_BoardRect.left	+(i+0.5f)*m_caseSize+delta_x:
								  m_BoardRect.right	-(i+1.5f)*m_caseSize-delta_x ;
			RectF topPos    = new RectF(x, top_y, x+m_caseSize, top_y+m_caseSize*5);
			RectF bottomPos = new RectF(x, bot_y-m_caseSize*5, x+m_caseSize, bot_y);
			// Each rectangle is shared as point i for one player and point 25-i for the other. The
			// swap flag exchanges which player's numbering starts on the bottom row.
			if(!m_bSwapDrawingPieces){
				m_rectPoints[1][0+i] = m_rectPoints[0][24-(i-1)] = topPos;
				m_rectPoints[0][0+i] = m_rectPoints[1][24-(i-1)] = bottomPos;
			} else{
				m_rectPoints[0][0+i] = m_rectPoints[1][24-(i-1)] = topPos;
				m_rectPoints[1][0+i] = m_rectPoints[0][24-(i-1)] = bottomPos;
			}// if(!m_bSwapDrawingPieces)

			if(i==6){
				// the following points are shifted past the bar, whose
				// rectangles are stored at position 25
				delta_x = m_caseSize;
				float barX = x+(m_homeOnLeft? delta_x:-delta_x);
				RectF barTop = new RectF(barX, top_y, barX+m_caseSize, top_y+m_caseSize*5);
				RectF barBottom = new RectF(barX, bot_y-m_caseSize*5, barX+m_caseSize, bot_y);
				if(!m_bSwapDrawingPieces){
					m_rectPoints[1][25] = barBottom;
					m_rectPoints[0][25] = barTop;
				} else{
					m_rectPoints[0][25] = barBottom;
					m_rectPoints[1][25] = barTop;
				}// if(!m_bSwapDrawingPieces)
			}// if(i==6)
		}// for(int i = 1; i <= 12; i++)
		// Home rectangles are 4 cases tall, a quarter case from the board edge on the home side.
		x = (m_homeOnLeft)?
								m_BoardRect.left+m_caseSize*0.25f:
								m_BoardRect.right-m_caseSize*1.25f;
		RectF topPos = new RectF(x, top_y+m_caseSize,
				 				    x+m_caseSize, top_y+m_caseSize*5);
		RectF  bottomPos = new RectF(x, bot_y-m_caseSize*5,
						        x+m_caseSize, bot_y-m_caseSize);
		if(!m_bSwapDrawingPieces){
			m_rectPoints[0][0] = bottomPos;
			m_rectPoints[1][0] = topPos;
		} else{
			m_rectPoints[1][0] = bottomPos;
			m_rectPoints[0][0] = topPos;
		}// if(!m_bSwapDrawingPieces)

		// The two framed areas cover the columns of points 1 to 6 and 7 to 12, whichever way the
		// points run.
		float cLeft = Math.min(m_rectPoints[0][ 1].left, m_rectPoints[0][ 6].left);
		float cRight= Math.min(m_rectPoints[0][ 7].left, m_rectPoints[0][12].left);
		float dLeft = Math.max(m_rectPoints[0][ 1].right,m_rectPoints[0][ 6].right);
		float dRight= Math.max(m_rectPoints[0][ 7].right,m_rectPoints[0][12].right);

		// setup rectangles to where to draw protective fortress from player home
        RectF[] fortress_rect = new RectF[]{ new RectF(cLeft,top_y, dLeft, bot_y),
        									 new RectF(cRight,top_y,dRight,bot_y)};

		// Old bitmaps are released before new ones are built. Each player gets 8 slots: 0 is a
		// token, 1 to 6 are dice faces, and 7 is the thin home token.
		tryRecycle(m_BoardBmp);
		m_BoardBmp = null;
		// recycle pieces bitmaps for both players
		for(int i = 0; i < 2; i++){
			if(m_gameController.player(i).piecesBMP!=null && m_gameController.player(i).piecesBMP.length>0){
				for(int j = 0; j < m_gameController.player(i).piecesBMP.length; j++)
					tryRecycle(m_gameController.player(i).piecesBMP[j]);
			}// if(piecesBMP!=null && piecesBMP.length > 0)
			m_gameController.player(i).piecesBMP = new Bitmap[8];
			Arrays.fill(m_gameController.player(i).piecesBMP, null);
		}// for(int i = 0; i < 2; i++)
 		System.gc();

		float border = Math.max(1, m_caseSize/16.0f);

		Paint paintOfPieces = new Paint();
        paintOfPieces.setAntiAlias(true);
        paintOfPieces.setDither(true);
		for(int iter = 0; iter < 2 ; iter++){
			int ix = getPlayer(iter).index;
			int dColor  = TalmenexPreferences.pieceColors((BaseGameActivity)getContext())[iter];
			final int lightColor = BitmapUtils.changeLum(dColor, 1.1f);
			final int darkColor  = BitmapUtils.changeLum(dColor, 0.9f);

			final int lightColor2 = BitmapUtils.changeLum(dColor, 1.4f);
			final int darkColor2  = BitmapUtils.changeLum(dColor, 0.6f);

			paintOfPieces.setColor(dColor);
			Bitmap[] piecesBMP = getPlayer(ix).piecesBMP;
			// create circles with gradients to use them as pieces = normal
	    	piecesBMP[0] = Bitmap.createBitmap((int)m_caseSize,(int)m_caseSize, Bitmap.Config.ARGB_8888);
	        Canvas canvas = new Canvas(piecesBMP[0]);
	        float radius = m_caseSize/2.05f;
	        // create wheel background
	        paintOfPieces.setShader(new LinearGradient(0, 0, m_caseSize, m_caseSize, lightColor2, darkColor2, Shader.TileMode.CLAMP));
	        canvas.drawCircle(m_caseSize/2.0f, m_caseSize/2.0f, radius, paintOfPieces);
	        paintOfPieces.setShader(new LinearGradient(0, 0, m_caseSize, m_caseSize, darkColor, lightColor, Shader.TileMode.CLAMP));
	        canvas.drawCircle(m_caseSize/2.0f, m_caseSize/2.0f, radius-border, paintOfPieces);

	        // draw all dice (1 to 6)
			for(int i = 1; i <= 6; i++){
				piecesBMP[i] = CreateDiceBitmap(m_caseSize*1.1f, dColor, i, null);
			}// for(int i = 1; i <= 6; i++)
			// sets doubling cube bitmaps (common for all players)
			final Bitmap doublingCube = CreateDiceBitmap(m_caseSize*1.2f, 0XFFCCCCCC,0, "64");
			m_DoublingCubeBitmaps.put(Integer.valueOf(1), 	 doublingCube);
			m_DoublingCubeBitmaps.put(Integer.valueOf(64), doublingCube);
			// draw the token used for pieces at home
			piecesBMP[7] = Bitmap.createBitmap((int)m_caseSize, (int)m_rectPoints[iter][0].height()/15, Bitmap.Config.ARGB_8888);
	        canvas = new Canvas(piecesBMP[7]);
	        paintOfPieces.reset();
	        paintOfPieces.setAntiAlias(true);
	        paintOfPieces.setDither(true);
            paintOfPieces.setShader(new LinearGradient(m_caseSize/2.0f, 0, m_caseSize/2.0f, m_caseSize/3.0f, lightColor2,darkColor2, Shader.TileMode.CLAMP));
        	canvas.drawRoundRect(0, 0, m_caseSize, m_caseSize/3.0f, m_caseSize/8.0f, m_caseSize/10.0f, paintOfPieces);
		}// for(int iter = 0; iter < 2; iter++)
		for(int i = 0; i < 2; i++){
			controller().getPlayers()[i].setIcon();
		}// for(int i = 0; i < 2; i++)

		// Up to three decode attempts (i = 1, 2, 4). Each failure releases the bitmap and collects
		// garbage before trying again.
		for (int i=1; i<=4; i=i*2){
			try{
				int size_x = m_ExtBoardRect.width();
				int size_y = m_ExtBoardRect.height();
				// load board bitmap
				m_BoardBmp = BitmapUtils.decodeSampledBitmapFromResource(getContext().getResources(),
																		 R.drawable.board_lightwood,
																		 size_x,
																		 size_y, true);
				break;
			} catch (Throwable e) {
				((GameActivity) getContext()).traceException(e, false);
				tryRecycle(m_BoardBmp);
				m_BoardBmp = null;
				System.gc(); // clean in case of the Out of Memory Exception
			}// try / catch
		}// for (int i=1; i<=4; i=i*2)

    	Canvas drawingBitmap = new Canvas();
    	// When decoding never succeeds, a plain-coloured RGB_565 board is used instead, and the
    	// frame and points are still drawn on it.
    	if(m_BoardBmp==null){
    		drawingBitmap.setBitmap(m_BoardBmp = Bitmap.createBitmap( m_ExtBoardRect.width(), m_ExtBoardRect.height(),
    			  							 				  Bitmap.Config.RGB_565));
    		drawingBitmap.drawColor(0XFF49350A);
    	} else drawingBitmap.setBitmap(m_BoardBmp);

    	if(m_BoardBmp != null){
			paintOfPieces = new Paint();
			paintOfPieces.setAntiAlias(true);
			paintOfPieces.setDither(true);

		    final int w = m_ExtBoardRect.width();
		    final int h = m_ExtBoardRect.height();

			float border_line_thickness = m_caseSize/10.0f;
			float delta_inner_fortress  = border_line_thickness*0.25f;

    		// draw line borders to the board
        	paintOfPieces.setStrokeWidth(border_line_thickness);
    		// The bottom and right edges fade to black and the top and left edges fade to white.
    		// The frame lines run a quarter thickness past each corner so the joints close.
    		drawGradientLine(drawingBitmap, 0, h-border_line_thickness/2.0f, w, h -border_line_thickness/2.0f,
    						 border_line_thickness, 0X00000000, 0XFF000000, paintOfPieces);
    		drawGradientLine(drawingBitmap, w-border_line_thickness/2.0f, 0, w-border_line_thickness/2.0f, h-border_line_thickness/2.0f,
    						 border_line_thickness, 0X00000000, 0XFF000000, paintOfPieces);

        	for(int i = 0; i < 2; i++){
				drawGradientLine(drawingBitmap, fortress_rect[i].left-delta_inner_fortress,   fortress_rect[i].top,
						 					    fortress_rect[i].right+delta_inner_fortress,  fortress_rect[i].top,
						 					    border_line_thickness, 0XFF000000, 0X00000000, paintOfPieces);
				drawGradientLine(drawingBitmap, fortress_rect[i].left,  fortress_rect[i].top-delta_inner_fortress,
						 	 		 			fortress_rect[i].left,	fortress_rect[i].bottom+delta_inner_fortress,
						 			 			border_line_thickness, 0X00000000, 0XFF000000, paintOfPieces);
			}// for(int i = 0; i < 2; i++)
        	// draw positions for first top border lines
    		drawGradientLine(drawingBitmap, 0, border_line_thickness/2.0f, w, border_line_thickness/2.0f,
    						 border_line_thickness, 0XFFFFFFFF, 0X00000000, paintOfPieces);
    		drawGradientLine(drawingBitmap, border_line_thickness/2.0f, 0, border_line_thickness/2.0f, w,
    						 border_line_thickness, 0XFFFFFFFF, 0X00000000, paintOfPieces);

        	for(int i = 0; i < 2; i++){
				drawGradientLine(drawingBitmap, fortress_rect[i].left-delta_inner_fortress,   fortress_rect[i].bottom,
						 					 	   fortress_rect[i].right+delta_inner_fortress,  fortress_rect[i].bottom,
						 					 	   border_line_thickness, 0X00000000, 0XFFFFFFFF, paintOfPieces);
       			drawGradientLine(drawingBitmap, fortress_rect[i].right,  fortress_rect[i].top-delta_inner_fortress,
						 	 		 			   fortress_rect[i].right, fortress_rect[i].bottom+delta_inner_fortress,
						 			 			   border_line_thickness, 0XFFFFFFFF, 0X00000000, paintOfPieces);
			}// for(int i = 0; i < 2; i++)

			float multiplier = m_caseSize*0.2f;
	        // draw triangles for every tile in the game board
	        for(int i = 1; i <=24; i++){
	        	final boolean bottom_side  = m_rectPoints[0][i].centerY()>getHeight()/2.0f;
	        	paintOfPieces.reset();
	        	paintOfPieces.setAntiAlias(true);
	        	paintOfPieces.setDither(true);
	        	// Flipping the parity when swapped keeps the same colour at each screen column,
	        	// because the rectangle's index in player 0's numbering changes from i to 25-i.
	        	paintOfPieces.setColor((i%2 == ((m_bSwapDrawingPieces)?1:0))?0XFF000000:0XFFFFFFFF);
	        	paintOfPieces.setAlpha(128);
	        	drawTriangle(drawingBitmap, m_rectPoints[0][i], bottom_side, paintOfPieces, 0);
	        }// for(int i = 1; i <=24; i++)

			// draw home rectangles
        	for(int i = 0; i < 2; i++){
		        paintOfPieces.reset();
		        paintOfPieces.setAntiAlias(true);
		        paintOfPieces.setDither(true);
		        paintOfPieces.setStyle(Paint.Style.FILL);
		        final RectF homePosition = new RectF(m_rectPoints[i][0]);
		        paintOfPieces.setShader(new LinearGradient(homePosition.left, homePosition.centerY(), homePosition.right, homePosition.centerY(),
														   0XFF000000, 0X88FFFFFF, Shader.TileMode.CLAMP));
		        paintOfPieces.setAlpha(128);
		        drawingBitmap.drawRoundRect(homePosition, multiplier, multiplier, paintOfPieces);
		        paintOfPieces.setShader(new LinearGradient(homePosition.left,homePosition.top, homePosition.right, homePosition.top+homePosition.width(),
														   0XFF000000, 0X00000000, Shader.TileMode.CLAMP));
		        paintOfPieces.setAlpha(96);
		        drawingBitmap.drawRoundRect(homePosition, multiplier, multiplier, paintOfPieces);
		        paintOfPieces.reset();
		        paintOfPieces.setAntiAlias(true);
		        paintOfPieces.setDither(true);
		        paintOfPieces.setStyle(Paint.Style.STROKE);
		        paintOfPieces.setStrokeWidth(m_caseSize/20.0f);
		        float homeInset = m_caseSize/16.0f;
		        homePosition.inset(-homeInset,-homeInset);
		        paintOfPieces.setColor(TalmenexPreferences.pieceColors((BaseGameActivity)getContext())[getPlayer(i).index]);
		        drawingBitmap.drawRoundRect(homePosition, multiplier, multiplier, paintOfPieces);
        	}// for(int i = 0; i < 2; i++)
		}// if(m_BoardBmp != null)

    	System.gc();
	}// public void prepareOfflineDraws()

    public void refusedDoublingCube() {
        // The player to move refuses: the game ends and goes to the one who doubled.
        m_gameController.setEndedGame(true);
        m_gameController.endGameWithWinner(1-talmenexStatus().getPlayerToMove(), 0);
    }// public void refusedDoublingCube()

    @Override
    public void restoreState(Bundle savedInstanceState){
    	super.restoreState(savedInstanceState);
        if(savedInstanceState!=null && talmenexStatus()!=null){
            // restore last dices used
            byte[] lastDices = savedInstanceState.getByteArray(TALMENEX_LAST_DICE);
            if(lastDices!=null && lastDices.length==2){
            	talmenexStatus().setDice(lastDices);
            }// if(lastDices!=null && lastDices.length==2)

        	if(m_gameController.isHumanTurn()){
	            // try retrieving last move the user was making manually
	            byte[] savedMove = savedInstanceState.getByteArray(TALMENEX_PARTIAL_MOVE);
	            if((savedMove!=null && savedMove.length>0)){
	                m_partialMovement.clear();
	                for(byte u : savedMove){
	                	m_partialMovement.add(Byte.valueOf(u));
	                }// for(byte u : savedMove)
	            }
        	}// if(m_gameController.isHumanTurn())
        }// if(savedInstanceState!=null && talmenexStatus()!=null)
    }// public void restoreState()

	@Override
	public void setBoardSizeFromViewSize(){
		// The case size is the largest that fits 15 by 13 cases. For example, a 1080x1920 view
		// gives min(72, 147.7) = 72, so the board is 1080x936. The view size is then replaced by
		// the board size, which is what the rest of the class uses.
		m_caseSize = Math.min(m_nViewWidth / 15.0f, m_nViewHeight / 13.0f);
		m_ExtBoardRect.top 	= m_ExtBoardRect.left = 0;
		m_ExtBoardRect.right = (int)(m_caseSize*15);
		m_ExtBoardRect.bottom = (int)(m_caseSize*13);
		m_BoardRect.set(m_ExtBoardRect);
        m_nViewWidth = m_ExtBoardRect.width();
        m_nViewHeight = m_ExtBoardRect.height();
        m_bToDraw = true;
	}// public void setBoardSizeFromViewSize()

    public void setPassingMoveDiceOutcome(){
        for(int i = 0; i < 2; i++)
        	m_passingMoveDiceOutcome[i] = talmenexStatus().getDice(i);
    }// public void setPassingMoveDiceOutcome()

	@Override
    public void startPlay(){
		// check which dices have been used by the first human player to throw dices
        m_onlyShowBasicBoard 	   = true;
		// In a new game, the dice are rolled until they differ, with a 500 ms pause to show
		// doubles. In a resumed game, the first recorded move's dice give the same order again.
		if(controller().currentLine().size()==0){
			gameManager().setTurn((byte) -1);
	    	// undefined state of the game, set dices UNTIL someone wins
			boolean haveSomeoneRoldTheDices = false;
			while(!talmenexStatus().diceThrew() ||
				   talmenexStatus().getDice(0) == talmenexStatus().getDice(1)){
				throwDice(haveSomeoneRoldTheDices);
				if(talmenexStatus().getDice(0) == talmenexStatus().getDice(1))
					DiceRoller.trySleep(500);
				refreshView(true); // refresh the view to see the rolled dice
				haveSomeoneRoldTheDices = true;
			}// while(!talmenexStatus().diceThrew() || talmenexStatus().getDice(0) == talmenexStatus().getDice(1))
			// A Bluetooth offer or an online match has settled who starts, and each device rolls on its
			// own: there the roll swaps no one, the starter keeps it higher die first, the other device drops it.
			if(m_gameController.getGameMode()==GameMode.bluetooth || m_gameController.getGameMode()==GameMode.online){
				byte d0 = talmenexStatus().getDice(0), d1 = talmenexStatus().getDice(1);
				talmenexStatus().setDice(m_gameController.isHumanTurn() ? new byte[]{(byte)Math.max(d0,d1), (byte)Math.min(d0,d1)} : new byte[]{0,0});
			} else
			// double checking proper player gets to move!
			if(talmenexStatus().getDice(0)<talmenexStatus().getDice(1)){
                swapOrderOfPlayers();
            }// if(talmenexStatus().getDice(0)<talmenexStatus().getDice(1))
		} else{// if(controller().currentLine().size()==0)
			TalmenexMove firstMove = (TalmenexMove)controller().currentLine().elementAt(0);
			if(firstMove!=null && firstMove.getDice(0)<firstMove.getDice(1)){
                swapOrderOfPlayers();
            }// if(firstMove!=null && firstMove.getDice(0)<firstMove.getDice(1))
		}
		// set turn to first player on the players list
		gameManager().setTurn(gameStatus().getPlayerToMove());
		// a CPU player starting to move throws the dice right away
		if(m_gameController.player(gameStatus().getPlayerToMove()).kind==Player.PlayerKind.CPU &&
		   !talmenexStatus().diceThrew() && talmenexStatus().getDoublingOfferTo()<=1)
				 throwDice();
		m_gameController.updateEngineStatus();
		m_onlyShowBasicBoard = false;
		refreshView(true);
		super.startPlay();
    }// public void startPlay()

    /**
     * The drawing swap and the controller's player order must always change together.
     */
    public void swapOrderOfPlayers(){
        m_bSwapDrawingPieces = !m_bSwapDrawingPieces;
        controller().swapPlayers();
        refreshView(true);
    }// public void swapOrderOfPlayers()

    public void throwDice(){ throwDice(false); }

	@Override
	public void undoMove(){
		// undo a partial move first, and only make a full undo if no partial movement is pending
    	if(m_gameController.isHumanTurn() && m_partialMovement.size()>0){
    		// Removes the last entry. If that leaves a source without a destination, the source
    		// goes too, so a whole sub-move is undone. For example, [24,21] becomes [], while
    		// [24,21,13] becomes [24,21].
    		m_partialMovement.remove(m_partialMovement.size()-1);
    		if(m_partialMovement.size()%2==1)
    			m_partialMovement.remove(m_partialMovement.size()-1);
    		drawPosition();
    	} else
    		super.undoMove();
	}// public void undoMove()

    @Override
	public void winnerDialog(int winner, int typeWinner){
		super.winnerDialogGeneral(winner, null);
	}// public void winnerDialog(int winner, int typeWinner)

    public void DoublingCubeOfferReceived(boolean bShowMsgBox, int theme_id) {
        // only show this message box to a human player
        if(getPlayer(talmenexStatus().getPlayerToMove()).kind!=Player.PlayerKind.Human)
            return;

        ((GameActivity)getContext()).runOnUiThread(() -> {

                    // Hiding cancels any shown dialog and always forgets it.
                    if(!bShowMsgBox){
                    	try{
                    		// cancel dialog if it currently shown
                    		if(m_dialogPropDoublingCube != null)
                    			m_dialogPropDoublingCube.cancel();
                    	} finally{ m_dialogPropDoublingCube = null; }
                    }else{
                    	// show a dialog to ask what should I do, either agree or disaggre
                    	// double cube value proposed
                		if(m_dialogPropDoublingCube == null ||
                		   !m_dialogPropDoublingCube.isShowing()){
                			DialogInterface.OnClickListener dlgClickL = (dialog, button) -> {
               		                if (button == DialogInterface.BUTTON_POSITIVE) {
                                        TalmenexBoardView.this.acceptedDoublingCube();
               		                } else if (button == DialogInterface.BUTTON_NEGATIVE) {
                                        TalmenexBoardView.this.refusedDoublingCube();
               		                }
                                try{ m_dialogPropDoublingCube.cancel(); }
                                catch(Exception e){}
                                finally{ m_dialogPropDoublingCube = null; }
					        };
							Context context;
							if(theme_id!=0){
						  	   context = new ContextThemeWrapper(getContext(), theme_id);
							} else {
						  	   context = getContext();
							}// if(theme_id!=0)
							String strMessage = String.format(getContext().getResources().getString(R.string.player_proposed_doubling_cube_to),
                           								 	  getPlayer(1-talmenexStatus().getPlayerToMove()).Name(),
                           		   							  talmenexStatus().getDoublingOfferTo());
							m_dialogPropDoublingCube = new AlertDialog.Builder(context)
				            								  .setTitle(R.string.proposed_doubling_cube_title)
				            						          .setMessage(strMessage)
				            						          .setCancelable(false)
															  .setPositiveButton(R.string.accept_doubling_cube_offer, dlgClickL)
				            						          .setNegativeButton(R.string.resign, dlgClickL)
				            						          .create();
                		}// if(m_dialogPropDoublingCube == null || ...
                		m_dialogPropDoublingCube.show();
                    }
        });// runOnUiThread
    }// public void DoublingCubeOfferReceived

	public void throwDice(boolean bDifferent){
		TalmenexStatus status = talmenexStatus();
		// throw the dice
		status.throwDice(bDifferent);
		m_gameController.updateEngineStatus();

       	try{
   	    	// While set, drawDice2Canvas shows two dice and drawPositionToCanvas skips the hot
   	    	// spots and the buttons.
   	    	m_isDrawingThrowingDice = true;
			int  nPlayer = status.getPlayerToMove();
			final int DURATION = 500;

			Bitmap animateBMP = Bitmap.createBitmap(m_nViewWidth, m_nViewHeight, Bitmap.Config.ARGB_8888);
			byte[] rolledDice = new byte[]{0,0};
			float[] angles	  = new float[]{0,0};
			Canvas canvas = new Canvas(animateBMP);
			copyGUIPosition2Canvas(canvas, gameStatus());
			long startTime = SystemClock.uptimeMillis();
			while (SystemClock.uptimeMillis()-startTime<DURATION) {
				for(int i = 0; i < 2; i++){
					rolledDice[i] = (byte)DiceRoller.random(1, 6);
					// The angles accumulate, so each die keeps spinning from frame to frame.
					angles[i] += DiceRoller.random(-10,10);
				}// for(int i = 0; i < 2; i++)

				// draw the dice
				Canvas glCanvas = null;
				try{
					glCanvas = m_oSurfaceHolder.lockCanvas();
					if(glCanvas!=null){
						glCanvas.drawBitmap(animateBMP, 0, 0, null);
						drawDice2Canvas(glCanvas, nPlayer, rolledDice, null, angles);
						// draw the additional help to know what
						// a player can do IF dices have been thrown
						drawPassMoveInformation(status, glCanvas);
					}// if(glCanvas!=NULL)
				} finally{
					if (glCanvas != null)
					{	/* Don't leave if an exception is thrown */
						m_oSurfaceHolder.unlockCanvasAndPost(glCanvas);
					}// if(glCanvas!=NULL)
				}// try - finally
			}// while (SystemClock.uptimeMillis()-startTime<DURATION)
        } catch (Exception err) {
        } finally{
        	m_isDrawingThrowingDice = false;
		}
		drawPosition();
	}// public void throwDice(boolean bDifferent)
}// public class TalmenexBoardView

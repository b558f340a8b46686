/*
 * Feeds a list view with one row per full move of the notation game: a move number plus one ply
 * for each of the two players. Each ply's text colour comes from comparing the game's current
 * half-move with that ply's position, using a darker or lighter palette depending on the app's
 * colour mode. Plies with more than one alternative get a marker drawable. In analysis mode,
 * tapping a ply jumps to it, or first opens a dialog to choose among its alternatives. Counts and
 * entries are read from the notation game on every call rather than cached.
 */
package app.talmenex;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.game.notation.MoveEntry;
import app.game.notation.NotationGame;
import app.game.core.Preferences;
import app.game.ui.GameActivity;
import dorvebex.games.turnBasedGames.talmenex.R;
import dorvebex.games.turnBasedGames.gui.GameMode;

import java.util.List;

public class MoveListAdapter extends BaseAdapter
{
	private       GameActivity  m_context;
	private final NotationGame  m_notationGame;
	private final Drawable      m_combo;
	
	
	public MoveListAdapter(GameActivity context, NotationGame notationGame)
	{
		super();
		m_context = context;
		m_notationGame = notationGame;
		// The bounds are set once here because setCompoundDrawables draws a drawable at its
		// current bounds, and without them the marker would have zero size.
		m_combo        = context.getDrawable(R.drawable.combo_moves);
		
		m_combo.setBounds(0, 0, m_combo.getIntrinsicWidth   (),
								m_combo.getIntrinsicHeight  ());
	}
	
	
    @Override
    public int getCount() 
    {
    	return m_notationGame.moves().size();
    }

    
    @Override
    public Object getItem(int position) 
    {
        return m_notationGame.moves().get(position);
    }


    @Override
    public long getItemId(int position) 
    {
        // Rows have no identity of their own, so the position doubles as the id.
        return position;
    }

    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        View vi = convertView;
        // The colour mode is looked up once per row and shared by both players' labels.
        boolean isDark = TalmenexApp.instance().getCurrentDarkMode(m_context) == Preferences.ColorMode.Dark;
        MoveEntry oEntry = (MoveEntry) getItem(position);

        
        // A recycled row is reused as is, so every label property below must be reset on each
        // call, or stale values from another move would show.
        if (convertView == null) 
        {
        	LayoutInflater inflater = (LayoutInflater) m_context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.movelist_row,null);
        }

        TextView[] view = {  
        		 null, 
        		 null, 
        		 null, 
        		};
        
        view[0] = vi.findViewById(R.id.lblMoveNum);
        view[1] = vi.findViewById(R.id.lblMoveP1);
        view[2] = vi.findViewById(R.id.lblMoveP2);

        // Positions are zero-based but move numbers start at one, so position 0 shows "1. ".
        String strNum = String.valueOf(position + 1) + ". ";
        view[0].setText(strNum);
        view[0].setTextColor(m_context.getResources().getColor(R.color.textColorPrimary));

        for(int player=0 ; player<2; player++)
        {	// Show moves for both players
        	final List<String> alternatives = oEntry.alternatives(player);
            final TextView lbl = view[player+1];
        	
        	// Row position p holds half-moves 2p+1 and 2p+2. For example, row 1's second ply is
        	// selected only when halfMove() is 4.
        	lbl.setSelected(m_notationGame.halfMove() == position * 2 + player + 1);
        	
      	
            String ply = oEntry.ply(player);
        	// This is the half-move count just before this ply, which is the value gotoMove
        	// receives. For row 1's second ply it is 3.
        	final int previousHalfMove = position * 2 + player;
        	
            if (alternatives != null && alternatives.size() > 1)
        	{	// check if I have a combo move and display it
            	try
            	{
	           		// If the drawable cannot be attached, the error is traced and a text marker is
	           		// put in front of the ply instead.
	           		lbl.setCompoundDrawables(m_combo, null, null, null); 
	            }
	            catch(Exception e)
	            {
	            	m_context.traceException(e, false);
	            	ply = " V " + ply;
	            }
        	}
            else
            	lbl.setCompoundDrawables(null, null, null, null);
            
            // The three entries are for a ply not yet reached, the ply just reached, and a ply
            // already passed.
            int[] colors = { Color.BLACK,
            		         0xff006644,
            		         0xff007700 };
            
            if (isDark)
            {
	            colors[0] = Color.WHITE;
	            colors[1] = 0xff77ffaa;
	            colors[2] = 0xff99ff99;
            }
            
            lbl.setText(ply);
            
            // With previousHalfMove 3: halfMove() 3 or less uses colors[0], exactly 4 uses
            // colors[1], and 5 or more uses colors[2].
            if (m_notationGame.halfMove() <= previousHalfMove)
            	lbl.setTextColor(colors[0]);
            else if (m_notationGame.halfMove() == previousHalfMove + 1)
            	lbl.setTextColor(colors[1]);
            else
            	lbl.setTextColor(colors[2]);
            
    	    if (m_context.gameMode() == GameMode.analysis)
    		    lbl.setOnClickListener(new View.OnClickListener() 
    		    {
    			    @Override
    			    public void onClick(View oView)
    			    {
    				    // More than one alternative means the user must pick one before moving.
    				    // Otherwise the tap goes straight to the half-move before this ply.
    				    if (alternatives != null && alternatives.size() > 1)
    				    {
    					    AlertDialog.Builder oBuilder = new AlertDialog.Builder(m_context);
    					    oBuilder.setTitle(m_context.getResources().getString(R.string.selectComboMove));
    				    
    				    
    				        final ListView arrayView = new ListView(m_context);
    						  
    				        // The array adapter needs an array, so the alternatives list is copied
    				        // into one of matching size.
    				        final String[] valueArray = alternatives.toArray(new String[alternatives.size()]);
    				        
			 		 	    final ArrayAdapter<String> adp = new ArrayAdapter<String>(m_context, 
			 		 	    					                                           android.R.layout.simple_list_item_1, 
			 		 	                                                               android.R.id.text1,
			 		 	                                                               valueArray
			 		 	                        )
			 		 	        {
		    					    // Each dialog item's text is forced to white whatever the
		    					    // theme would give.
		    					    @Override
		    						public View getView(int position, View convertView, ViewGroup parent) 
		    					    {
		    					    	View itemView = super.getView(position, convertView, parent);
		    					    	TextView text = itemView.findViewById(android.R.id.text1);
		    					    	text.setTextColor(Color.WHITE);
		    					    	
		    					    	return itemView;
		    					    }
			 		 	           };
					        
    						arrayView.setAdapter(adp);
    				    
    						oBuilder.setView(arrayView);
    					    final AlertDialog dialog = oBuilder.create();
    					    dialog.show();
    					    
    					    arrayView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    					    {
    					    	@Override
    					    	public void onItemClick(AdapterView<?> parent, View oView, int nId, long rowId)
    					    	{
						       		// nId is the tapped row of the dialog, passed as the index of
						       		// the chosen alternative. The dialog is then dismissed.
						       		m_context.gotoMove(previousHalfMove, nId);
							    	dialog.cancel();
							    }
					      	});
						}
    				    else
        					m_context.gotoMove(previousHalfMove);
    			    }
    		    });

        }
    	
        
        return vi;
    }
}	// MoveListAdapter

package com.selrivex.rroulette3d;

/**
 * Callback interface for receiving notifications that the revolver has changed
 * state.
 * 
 */
public interface GameStateListener {

	/**
	 * The event's gameState() holds the new chamber state.
	 */
	void gameStateChanged(GameStateEvent e);

}

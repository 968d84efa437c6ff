/*
 * Event that pairs a source with a GAMESTATE; the constructor replaces the CHAMBERCLOSED default
 * with the given state.
 */
package com.selrivex.rroulette3d;

import java.util.EventObject;

public class GameStateEvent extends EventObject {

	private GAMESTATE gamestate = GAMESTATE.CHAMBERCLOSED;

	public GameStateEvent(Object source,GAMESTATE state) {
		super(source);
		gamestate=state;
	}
	
	public GAMESTATE gameState(){
		return gamestate;
	}

}

/*
 * The two chamber states, open and closed, carried by GameStateEvent.
 */
package com.selrivex.rroulette3d;

public enum GAMESTATE {
	CHAMBEROPEN,
	CHAMBERCLOSED
	
}

/*
 * Holds the machine's current state and replaces it only after that state's validateTransition
 * accepts the next one; the constructor refuses a state whose isValidInitialState is false.
 */
package com.melbevan.vcc.ng.eie.common.statemachine;

import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalInitialStateException;
import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalStateTransitionException;

import java.text.MessageFormat;

public abstract class StateMachine
{	
	protected StateBase currentState = null;
	
	public StateMachine(StateBase initialState) throws IllegalInitialStateException
	{
		if(initialState.isValidInitialState() == false)
		{
			String msg = MessageFormat.format("\"{0}\"  is not a valid initial state.", initialState.getName());
			throw new IllegalInitialStateException(msg, this, "state_invalid_initial_state");
		}
		currentState = initialState;
	}
	
	public void setState(StateBase nextState) throws IllegalStateTransitionException
	{
		// If this throws, the assignment below is skipped and currentState keeps its old value.
		currentState.validateTransition(this, nextState);
		
		currentState = nextState;
	}
}

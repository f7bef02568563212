/*
 * Abstract base for states of a StateMachine: each subclass says whether it may start a machine
 * and checks every requested move in validateTransition, rejecting it through one of the protected
 * helpers below, which throw IllegalStateTransitionException with this state and a message key.
 */
package com.melbevan.vcc.ng.eie.common.statemachine;

import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalStateTransitionException;

import java.text.MessageFormat;

public abstract class StateBase
{	
	
	
	protected abstract void validateTransition(StateMachine stateMachine, StateBase nextState) throws IllegalStateTransitionException;

	
	
	public abstract boolean isValidInitialState();
	
	protected String getName()
	{
		// For a class named "x.y.Open", lastIndexOf('.') is 3, so substring(4) gives "Open"; with
		// no dot, -1 + 1 = 0 keeps the whole name.
		return this.getClass().getName().substring(this.getClass().getName().lastIndexOf('.') + 1);
	}
	
	protected void nonAllowedStateTransistion(StateBase nextState) throws IllegalStateTransitionException
	{
		String msg = MessageFormat.format("Tried to go from \"{0}\" to \"{1}\".", getName(), nextState.getName());
		
		throw new IllegalStateTransitionException(msg, this, "state_illegal_transition");
	}

	protected void transitionRuleNotFulfilled(StateBase nextState, String reason) throws IllegalStateTransitionException
	{
		String msg = MessageFormat.format("The state transition rule(s) was/were not fulfilled when trying to go from \"{0}\" to \"{1}\". Reason: {2}", getName(), nextState.getName(), reason);
		
		throw new IllegalStateTransitionException(msg, this, "state_transition_rule_not_fulfilled");
	}

	protected void noNextState() throws IllegalStateTransitionException
	{
		throw new IllegalStateTransitionException("There is no next state from this state.", this, "no_next_state");
	}
}

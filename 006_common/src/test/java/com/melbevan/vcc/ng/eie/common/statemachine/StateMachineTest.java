package com.melbevan.vcc.ng.eie.common.statemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalInitialStateException;
import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalStateTransitionException;

import org.junit.Test;

public class StateMachineTest {

    /** Closed -> Open (only when the door is unlocked) -> Closed; Broken has no next state. */
    static class Door extends StateMachine {
        /**
         * Read by Closed.validateTransition, which refuses Closed to Open while this is set.
         */
        boolean locked;

        Door(StateBase initial) throws IllegalInitialStateException {
            super(initial);
        }

        /**
         * Exposes the protected currentState so the tests can assert on it.
         */
        StateBase current() {
            return currentState;
        }
    }

    static class Closed extends StateBase {
        protected void validateTransition(StateMachine machine, StateBase next) throws IllegalStateTransitionException {
            if (!(next instanceof Open)) {
                nonAllowedStateTransistion(next);
            }
            if (((Door) machine).locked) {
                transitionRuleNotFulfilled(next, "locked");
            }
        }

        public boolean isValidInitialState() {
            return true;
        }
    }

    static class Open extends StateBase {
        protected void validateTransition(StateMachine machine, StateBase next) throws IllegalStateTransitionException {
            if (!(next instanceof Closed)) {
                nonAllowedStateTransistion(next);
            }
        }

        public boolean isValidInitialState() {
            return false;
        }
    }

    static class Broken extends StateBase {
        protected void validateTransition(StateMachine machine, StateBase next) throws IllegalStateTransitionException {
            // Every next state is refused, so a machine started in Broken never changes state.
            noNextState();
        }

        public boolean isValidInitialState() {
            return true;
        }
    }

    @Test
    public void allowedTransitionsChangeTheState() throws Exception {
        Door door = new Door(new Closed());
        Open open = new Open();
        door.setState(open);
        assertSame(open, door.current());
        Closed closed = new Closed();
        door.setState(closed);
        assertSame(closed, door.current());
    }

    @Test
    public void rejectedTransitionsThrowAndKeepTheState() throws Exception {
        Door door = new Door(new Closed());
        StateBase before = door.current();

        // Only Open may follow Closed, so Closed to Closed is refused. The message names both
        // states by their nested class names.
        assertRejected(door, new Closed(), "state_illegal_transition", "Tried to go from \"StateMachineTest$Closed\" to \"StateMachineTest$Closed\".");
        door.locked = true;
        // With the lock set, the type check passes and the rule check refuses with the given
        // reason.
        assertRejected(door, new Open(), "state_transition_rule_not_fulfilled", "Reason: locked");
        // None of the rejected calls changed the current state.
        assertSame(before, door.current());

        assertRejected(new Door(new Broken()), new Open(), "no_next_state", "There is no next state from this state.");
    }

    private static void assertRejected(Door door, StateBase next, String key, String text) {
        try {
            door.setState(next);
            fail("transition accepted");
        } catch (IllegalStateTransitionException e) {
            // Message codes carry a prefix, so only the part after the last underscore is
            // compared.
            assertTrue(e.getMessageCode(), e.getMessageCode().endsWith("_" + key));
            assertTrue(e.getMessage(), e.getMessage().contains(text));
        }
    }

    @Test
    public void aStateThatIsNoInitialStateIsRefused() {
        try {
            new Door(new Open());
            fail("Open accepted as initial state");
        } catch (IllegalInitialStateException e) {
            // The expected text has two spaces before "is", and the message must match it exactly
            // up to that point.
            assertTrue(e.getMessage(), e.getMessage().startsWith("\"StateMachineTest$Open\"  is not a valid initial state."));
        }
    }
}

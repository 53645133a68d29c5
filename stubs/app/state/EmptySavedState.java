// Stand-in for androidx's empty saved-state marker: AbsSavedState.EMPTY_STATE is its one instance.
package app.state;

public final class EmptySavedState extends AbsSavedState {
}

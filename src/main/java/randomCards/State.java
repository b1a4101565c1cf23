/*
 * The two states a card can hold; the timer task sets PICKED and Stop resets every card to
 * NOTPICKED.
 */
package randomCards;

public enum State {
	PICKED,
	NOTPICKED
}

package randomCards;

/** A playing card named by its suit letter then its rank, such as "SA" or "HT". */
public class Card {
	private String name;
	private State state = State.NOTPICKED;

	public Card(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}
}

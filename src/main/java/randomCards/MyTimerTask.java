package randomCards;

import java.util.TimerTask;

/** Task that picks cards at regular interval. */
public class MyTimerTask extends TimerTask {
	private CardPanel panel;

	public MyTimerTask(CardPanel cardPanel) {
		this.panel = cardPanel;
	}

	@Override
	public void run() {
		// The index from pack also addresses pack1 and pack2, so all three must keep the same card
		// order.
		// Stop and painting lock the panel too, so neither sees half a draw.
		synchronized (panel) {
			int i = panel.pack.pickCard();
			panel.pickedCard = panel.pack.getCards()[i].getName();
			panel.draws++;

			if (panel.pack.getCards()[i].getState() == State.PICKED) { // If picked already
				if (panel.pack1.getCards()[i].getState() == State.PICKED) { // Picked twice already
					panel.pack2.getCards()[i].setState(State.PICKED);
					panel.repaint();
				} else {
					panel.pack1.getCards()[i].setState(State.PICKED); // Picked once already
					panel.repaint();
				}
			} else {
				panel.pack.getCards()[i].setState(State.PICKED); // Not picked
				panel.repaint();
			}

			// The task ends only when the first pack is complete; pack1 and pack2 may stay partly
			// unpicked.
			if (panel.pack.countPickedCards() == 52) {
				cancel();
			}
		}
	}
}

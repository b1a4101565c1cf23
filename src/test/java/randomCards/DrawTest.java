/*
 * Drives draws directly through MyTimerTask.run and the panel's timer, and samples Pack.pickCard
 * to check each allocation's weights against expected shares.
 */
package randomCards;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The draw rules: which pack a draw marks, when drawing ends, and the allocations' weights. */
public class DrawTest {
	@Test
	public void drawsMarkFirstSecondAndThirdPackInTurn() {
		CardPanel panel = CardPanel.getInstance();
		MyTimerTask task = new MyTimerTask(panel);
		int[] drawn = new int[52];
		for (int d = 1; d <= 300; d++) {
			task.run();
			int i = 0;
			// Finds the drawn card's index by matching pickedCard against the names in the first
			// pack.
			while (!panel.pack.getCards()[i].getName().equals(panel.pickedCard)) {
				i++;
			}
			drawn[i]++;
			assertEquals(d, panel.draws);
		}
		for (int i = 0; i < 52; i++) {
			// A card's first draw should mark it in pack, its second in pack1 and its third in
			// pack2.
			assertEquals(drawn[i] >= 1, panel.pack.getCards()[i].getState() == State.PICKED);
			assertEquals(drawn[i] >= 2, panel.pack1.getCards()[i].getState() == State.PICKED);
			assertEquals(drawn[i] >= 3, panel.pack2.getCards()[i].getState() == State.PICKED);
		}
	}

	@Test
	public void drawingEndsWhenTheFirstPackIsComplete() throws Exception {
		CardPanel panel = CardPanel.getInstance();
		for (Card card : panel.pack.getCards()) {
			card.setState(State.PICKED);
		}
		panel.startTimer();
		Thread.sleep(1800);
		// With the first pack already complete, 1800 ms spans three 500 ms periods, yet only one
		// draw is expected.
		assertEquals(1, panel.draws);
	}

	@Test
	public void pickCardFollowsTheChosenAllocation() {
		// Expected share of each row of 13 cards, in pack order, for UNIFORM, LINEAR and ZIPF.
		double[][] rowShares = { { .25, .25, .25, .25 }, { .434, .311, .189, .066 }, { .701, .149, .088, .063 } };
		// For LINEAR, row 0 holds weights 52 down to 40, which sum to 598 of the total 1378, a
		// share of 0.434.
		Pack pack = new Pack();
		for (Allocation allocation : Allocation.values()) {
			pack.getAllocation().setSelectedItem(allocation);
			int[] rows = new int[4];
			for (int d = 0; d < 20000; d++) {
				rows[pack.pickCard() / 13]++;
			}
			for (int r = 0; r < 4; r++) {
				// Allows 0.02 either way on each share over 20000 draws.
				assertEquals(allocation + " row " + r, rowShares[allocation.ordinal()][r], rows[r] / 20000.0, 0.02);
			}
		}
	}
}

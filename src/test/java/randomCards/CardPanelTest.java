/*
 * Opens the real window through CardPanel.main and drives it only by clicking its buttons, then
 * checks the panel's size, colours, draw count and the picked cards of its three packs. Each test
 * calls open first, which stores the found panel in the field that click and assertAllFaceDown
 * read. The timing tests sleep in real time between clicks, so their counts are checked as ranges
 * or comparisons.
 */
package randomCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;

import org.junit.Test;

/** The window's jobs, through CardPanel.main and its real buttons. */
public class CardPanelTest {
	private CardPanel panel;

	private void open() throws Exception {
		CardPanel.main(new String[0]);
		Frame[] frames = Frame.getFrames();
		// Each test calls main anew, so earlier windows may remain; the last frame returned is
		// taken as the one just opened.
		JFrame frame = (JFrame) frames[frames.length - 1];
		assertEquals("Coupon Collector Problem Simulation", frame.getTitle());
		panel = (CardPanel) frame.getContentPane().getComponent(0);
	}

	private void click(String text) {
		for (Component component : panel.getComponents()) {
			// Clicks every button whose text matches; an unknown text clicks nothing and fails no
			// assertion by itself.
			if (component instanceof JButton && ((JButton) component).getText().equals(text)) {
				((JButton) component).doClick();
			}
		}
	}

	private void assertAllFaceDown() {
		for (Pack pack : new Pack[] { panel.pack, panel.pack1, panel.pack2 }) {
			assertEquals(0, pack.countPickedCards());
		}
	}

	@Test
	public void startOpensThreeFaceDownPacks() throws Exception {
		open();
		assertEquals(new Dimension(1200, 650), panel.getPreferredSize());
		assertEquals(Color.pink, panel.getBackground());
		assertEquals(Allocation.UNIFORM, ((JComboBox<?>) panel.getComponent(0)).getSelectedItem());
		assertAllFaceDown();
		assertEquals(0, panel.draws);
		BufferedImage image = new BufferedImage(1200, 650, BufferedImage.TYPE_INT_RGB);
		panel.paint(image.getGraphics());
		assertEquals(image.getRGB(15, 25), image.getRGB(390, 600));
	}

	@Test
	public void startDrawsACardEvery500Milliseconds() throws Exception {
		open();
		click("Start");
		// At one draw per 500 ms, 2300 ms is about 4.6 periods, so 3 to 5 draws allows for timer
		// start-up and jitter.
		Thread.sleep(2300);
		click("Pause");
		assertTrue("draws " + panel.draws, panel.draws >= 3 && panel.draws <= 5);
		assertTrue(panel.pack.countPickedCards() > 0);
	}

	@Test
	public void pauseHaltsAndStartGoesOn() throws Exception {
		open();
		click("Pause");
		assertEquals(0, panel.draws);
		click("Start");
		Thread.sleep(1200);
		click("Pause");
		int draws = panel.draws;
		// A second wait after Pause must leave the count unchanged.
		Thread.sleep(1200);
		assertTrue(draws > 0);
		assertEquals(draws, panel.draws);
		click("Start");
		Thread.sleep(1200);
		click("Pause");
		assertTrue(panel.draws > draws);
	}

	@Test
	public void stopClearsEverything() throws Exception {
		open();
		// Marking the other two packs beforehand makes Stop's clearing visible in every pack, not
		// just the first.
		for (Pack pack : new Pack[] { panel.pack1, panel.pack2 }) {
			for (Card card : pack.getCards()) {
				card.setState(State.PICKED);
			}
		}
		click("Start");
		Thread.sleep(1200);
		click("Stop");
		Thread.sleep(1200);
		assertEquals(0, panel.draws);
		assertAllFaceDown();
	}
}

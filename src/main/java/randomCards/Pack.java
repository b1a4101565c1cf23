package randomCards;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Random;

import javax.swing.JComboBox;

/** A pack of 52 cards, suit by suit, and the allocation that weights each card's chance. */
public class Pack {
	private static final String SUITS = "SHCD";
	private static final String RANKS = "A23456789TJQK";
	private static final String SUIT_SYMBOLS = "\u2660\u2665\u2663\u2666";
	private static final Font FONT = new Font("Dialog", Font.PLAIN, 14);
	private Card[] cards = new Card[52];
	private JComboBox<Allocation> allocation = new JComboBox<Allocation>(Allocation.values());
	private Random random = new Random();

	public Pack() {
		for (int i = 0; i < 52; i++) {
			cards[i] = new Card("" + SUITS.charAt(i / 13) + RANKS.charAt(i % 13));
		}
	}

	public Card[] getCards() {
		return cards;
	}

	public JComboBox<Allocation> getAllocation() {
		return allocation;
	}

	public int countPickedCards() {
		int count = 0;
		for (Card card : cards) {
			if (card.getState() == State.PICKED) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Picks a card index at random; card i weighs 1 under UNIFORM, 52 - i under LINEAR and
	 * 1 / (i + 1) under ZIPF.
	 */
	public int pickCard() {
		Allocation chosen = (Allocation) allocation.getSelectedItem();
		double[] weights = new double[52];
		double total = 0;
		for (int i = 0; i < 52; i++) {
			if (chosen == Allocation.LINEAR) {
				weights[i] = 52 - i;
			} else if (chosen == Allocation.ZIPF) {
				weights[i] = 1.0 / (i + 1);
			} else {
				weights[i] = 1;
			}
			total += weights[i];
		}
		double r = random.nextDouble() * total;
		int i = 0;
		while (i < 51 && r >= weights[i]) {
			r -= weights[i];
			i++;
		}
		return i;
	}

	/** Draws each card 30 x 50 px: its face if picked, else a plain back. */
	public BufferedImage[] createAllImage() {
		BufferedImage[] images = new BufferedImage[52];
		for (int i = 0; i < 52; i++) {
			images[i] = new BufferedImage(30, 50, BufferedImage.TYPE_INT_RGB);
			Graphics2D gr = images[i].createGraphics();
			if (cards[i].getState() == State.PICKED) {
				gr.setColor(Color.WHITE);
				gr.fillRect(0, 0, 30, 50);
				int suit = i / 13;
				char rank = RANKS.charAt(i % 13);
				// Hearts and diamonds, suits 1 and 3 in SUITS, are red.
				gr.setColor(suit % 2 == 1 ? Color.RED : Color.BLACK);
				gr.setFont(FONT);
				gr.drawString(rank == 'T' ? "10" : String.valueOf(rank), 4, 20);
				gr.drawString(String.valueOf(SUIT_SYMBOLS.charAt(suit)), 4, 40);
			} else {
				gr.setColor(Color.BLUE);
				gr.fillRect(0, 0, 30, 50);
			}
			gr.setColor(Color.GRAY);
			gr.drawRect(0, 0, 29, 49);
			gr.dispose();
		}
		return images;
	}
}

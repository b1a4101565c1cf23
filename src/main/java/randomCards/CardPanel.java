/*
 * Runs and draws a card-drawing simulation in a Swing panel. A java.util.Timer runs a task every
 * 500 ms that picks a card index from pack and marks it in pack, pack1 or pack2 depending on
 * whether it is the first, second or third draw of that card. The task, paintComponent and the
 * Stop handler all synchronize on the panel, so painting and resetting never see half a draw.
 */
package randomCards;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/** Coupon Collector Problem simulation. */
class CardPanel extends JPanel {
	/**
	 * pack's pickCard chooses the index used for all three packs, and its picked count hides the
	 * big card and ends the run at 52.
	 */
	Pack pack = new Pack();
	/**
	 * pack1 marks a card's second draw and pack2 its third; later draws of that card change
	 * nothing.
	 */
	Pack pack1 = new Pack();
	Pack pack2 = new Pack();
	/**
	 * Must hold at least two characters, or the substring calls in paintComponent throw.
	 */
	String pickedCard = "card";
	int draws = 0;
	private Timer timer;

	public static CardPanel getInstance() {
		CardPanel panel = new CardPanel();
		panel.setBackground(Color.pink);
		panel.setPreferredSize(new Dimension(1200, 650));
		return panel;
	}
	
	/**
	 * Starts simulation by creating timer that picks cards at regular interval.
	 */
	public void startTimer() {
		// A cancelled Timer cannot be reused, so a new one is made; cancelling the old one first
		// keeps a second Start press from running two drawing tasks.
		if (timer != null) {
			timer.cancel();
		}
		MyTimerTask task = new MyTimerTask(this);
		timer = new Timer();
		// Draws run on the timer's own thread, not the Swing event thread, which is why the shared
		// state is locked.
		timer.schedule(task, 500, 500);
	}
	
	/**
	 * Pauses simulation by canceling timer which picks cards.
	 */
	public void pauseTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}
	
	@Override
	public synchronized void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		BufferedImage[] packImage = pack.createAllImage();
		BufferedImage[] packImage1 = pack1.createAllImage();
		BufferedImage[] packImage2 = pack2.createAllImage();
		Graphics2D gr = (Graphics2D) graphics;
		/* The following code draws the three packs of cards to the panel. */
		int y = 0;
		int x = 0;
		for (int i = 0; i < 52; i++) {
			gr.drawImage(packImage[i], x, y, this);
			x = x + 31;
			if ((i+1) % 13 == 0) {
				y = y + 51;
				x = 0;
			}
		}
		y = y + 10;
		for (int i = 0; i < 52; i++) {
			gr.drawImage(packImage1[i], x, y, this);
			x = x + 31;
			if ((i+1) % 13 == 0) {
				y = y + 51;
				x = 0;
			}
		}
		y = y + 10;
		for (int i = 0; i < 52; i++) {
			gr.drawImage(packImage2[i], x, y, this);
			x = x + 31;
			if ((i+1) % 13 == 0) {
				y = y + 51;
				x = 0;
			}
		}
		gr.setFont(new Font("Dialog", Font.PLAIN, 100));
		// For "HT" this gives a red heart with point "10".
		String prefix = pickedCard.substring(0, 1);
		String postfix = pickedCard.substring(1, 2);
		String suit = "";
		Color color = Color.BLACK;

		if (prefix.equals("S")) {
			suit = "\u2660";
		} else if (prefix.equals("H")) {
			suit = "\u2665";
			color = Color.RED;
		} else if (prefix.equals("C")) {
			suit = "\u2663";
		} else if (prefix.equals("D")) {
			suit = "\u2666";
			color = Color.RED;
		}

		String point = postfix;

		if (postfix.equals("T")) {
			point = "10";
		}

		gr.setColor(color);
		// Before any draw or after Stop, the placeholder name is not drawn.
		if (pack.countPickedCards() != 0) {
			gr.drawString(suit + point, 750, 325);
		}
		gr.setFont(new Font("Dialog", Font.PLAIN, 20));
		gr.setColor(Color.black);
		String s = "Unpicked cards : ";
		int cards = 52 - pack.countPickedCards();
		int cards1 = 52 - pack1.countPickedCards();
		int cards2 = 52 - pack2.countPickedCards();

		// The counts sit at y=190, 410 and 620, near the bottom of each pack's block.
		gr.drawString(s + cards, 425, 190); // Write number of unpicked cards.
		gr.drawString(s + cards1, 425, 410); // Write number of unpicked cards.
		gr.drawString(s + cards2, 425, 620); // Write number of unpicked cards.
		gr.setFont(new Font("Dialog", Font.PLAIN, 50));
		gr.drawString("Draws:" + draws, 770, 580);
	}

	public static void main(String[] args) throws Exception {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setTitle("Coupon Collector Problem Simulation");

		final CardPanel panel = getInstance();
		frame.add(panel);
		frame.pack();
		// Adds whatever component pack.getAllocation returns to the panel.
		panel.add(panel.pack.getAllocation());
		
		JButton start = new JButton("Start");
		start.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				panel.startTimer();
			}
		});
		
		JButton pause = new JButton("Pause");
		pause.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				panel.pauseTimer();
			}
		});
		
		JButton stop = new JButton("Stop");
		stop.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Stop clears all three packs and draws, and cancels the timer, so Start begins a
				// new run.
				synchronized (panel) {
					for (int x = 0; x < 52; x++) {
						panel.pack.getCards()[x].setState(State.NOTPICKED);
					}
					for (int x = 0; x < 52; x++) {
						panel.pack1.getCards()[x].setState(State.NOTPICKED);
					}
					for (int x = 0; x < 52; x++) {
						panel.pack2.getCards()[x].setState(State.NOTPICKED);
					}
					panel.pauseTimer();
					panel.draws = 0;
					panel.repaint();
				}
			}
		});

		panel.add(start);
		panel.add(pause);
		panel.add(stop);
		frame.setVisible(true);
	}
}

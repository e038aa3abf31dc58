package com.teltenia.doubleRoundRobinScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The result rules the point table rests on: win 3, draw 1, loss 0, goal difference and goals.
public class playerTest {

    private static void assertRecord(player p, int played, int win, int draw, int loss, int goals, int goalDiff, int points) {
        assertEquals(played, p.get_matchPlayed());
        assertEquals(win, p.get_win());
        assertEquals(draw, p.get_draw());
        assertEquals(loss, p.get_loss());
        assertEquals(goals, p.get_totalGoal());
        assertEquals(goalDiff, p.get_goalDiff());
        assertEquals(points, p.get_point());
    }

    @Test
    public void winDrawAndLossAddUp() {
        player winner = new player("Ann", 4);
        player loser = new player("Bob", 4);
        // 3-1: the margin 2 goes to both, added for the winner and taken from the loser.
        winner.matchWin(2, 3);
        loser.matchLoss(2, 1);
        assertRecord(winner, 1, 1, 0, 0, 3, 2, 3);
        assertRecord(loser, 1, 0, 0, 1, 1, -2, 0);

        // 2-2 draw: a point each, goals counted, goal difference kept.
        winner.matchDraw(2);
        loser.matchDraw(2);
        assertRecord(winner, 2, 1, 1, 0, 5, 2, 4);
        assertRecord(loser, 2, 0, 1, 1, 3, -2, 1);
    }

    // The fixture rule behind findMatchEnemy: a home pair has met these opponents in any of its matches.
    @Test
    public void findMatchEnemyLooksAtEveryMatchWithThatPartner() {
        player a = new player("A", 6), b = new player("B", 6);
        player c = new player("C", 6), d = new player("D", 6), e = new player("E", 6), f = new player("F", 6);
        a.appendMatchPartner("B"); a.appendMatchEnemy1("C"); a.appendMatchEnemy2("D");
        a.appendMatchPartner("B"); a.appendMatchEnemy1("E"); a.appendMatchEnemy2("F");
        assertTrue(a.findMatchEnemy(b, c, d));
        assertTrue(a.findMatchEnemy(b, f, e));
        assertFalse(a.findMatchEnemy(b, c, e));
    }
}

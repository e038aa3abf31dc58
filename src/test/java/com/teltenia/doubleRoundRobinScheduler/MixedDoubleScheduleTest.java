/*
 * Builds numPlayer players named P0, P1 and so on, and asks MixedDoubleSchedule for the computed
 * number of matches. It then checks the returned list against the fixture rules. Matches must be
 * numbered 1 upward in list order, each must start with a home goal of -1, and each must hold four
 * different players. Every unordered pair of players must partner exactly round times, counted in
 * a map keyed by pair().
 */
package com.teltenia.doubleRoundRobinScheduler;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

// The fixture rules, for every player count the new-league form offers.
public class MixedDoubleScheduleTest {

    /**
     * Worked example: 4 players and 2 rounds give 3*4*2/4 = 6 matches, that is 12 partnerships,
     * one per pair per round over the 6 possible pairs.
     */
    private void checkFixture(int numPlayer, int round) {
        List<player> players = new ArrayList<>();
        for (int i = 0; i < numPlayer; i++) {
            players.add(new player("P" + i, numPlayer));
        }
        // n(n-1)/4 a round: the count enterPlayerName.onClickGenerate computes for its one or two.
        int total = (numPlayer - 1) * numPlayer * round / 4;
        List<match> matches = new MixedDoubleSchedule(total, players, numPlayer, round).getListOfMatch();

        String where = numPlayer + " players, " + round + " round(s)";
        assertEquals(where, total, matches.size());
        Map<String, Integer> partnerships = new HashMap<>();
        for (int i = 0; i < matches.size(); i++) {
            match m = matches.get(i);
            assertEquals(where, i + 1, m.get_matchNo());
            assertEquals(where, -1, m.get_homeGoal());
            Set<String> four = new HashSet<>(List.of(m.get_home1(), m.get_home2(), m.get_guest1(), m.get_guest2()));
            assertEquals(where + ", match " + (i + 1), 4, four.size());
            partnerships.merge(pair(m.get_home1(), m.get_home2()), 1, Integer::sum);
            partnerships.merge(pair(m.get_guest1(), m.get_guest2()), 1, Integer::sum);
        }
        // Each match adds two partnerships, so total*2 entries fall into exactly n(n-1)/2 distinct
        // keys.
        assertEquals(where, numPlayer * (numPlayer - 1) / 2, partnerships.size());
        for (Map.Entry<String, Integer> e : partnerships.entrySet()) {
            assertEquals(where + ", pair " + e.getKey(), round, (int) e.getValue());
        }
    }

    /**
     * Orders the two names by String.compareTo so the key does not depend on side or order: ("P3",
     * "P1") and ("P1", "P3") both give "P1+P3".
     */
    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "+" + b : b + "+" + a;
    }

    @Test(timeout = 60000)
    public void twoRoundsPartnerEveryPairTwice() {
        // Two rounds need n(n-1)*2/4, which is whole for every n because n(n-1) is always even.
        for (int n = 4; n <= 10; n++) {
            checkFixture(n, 2);
        }
    }

    @Test(timeout = 60000)
    public void oneRoundPartnersEveryPairOnce() {
        // For one round only counts where n(n-1) divides by 4 are used, so total is exact: 12
        // gives 132/4 = 33, while 6 would truncate 30/4 to 7.
        for (int n : new int[] {4, 5, 8, 9, 12, 13}) {
            checkFixture(n, 1);
        }
    }

    // Past two rounds, pairs that have partnered twice must still be taken.
    @Test(timeout = 60000)
    public void threeRoundsPartnerEveryPairThrice() {
        // Here too n(n-1)*3 divides by 4: 4, 5 and 9 give 9, 15 and 54 matches.
        for (int n : new int[] {4, 5, 9}) {
            checkFixture(n, 3);
        }
    }
}

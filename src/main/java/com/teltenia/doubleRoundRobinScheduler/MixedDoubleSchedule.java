/*
 * Builds a doubles fixture list of TotalNumberOfMatch matches from the given players, who are
 * handled as indices into playerNameList. Each match picks a home pair and then a guest pair by
 * walking the player indices in a circle. A player who played the previous match is skipped, and a
 * pair is turned away when its partner count rules it out. After each match is fixed, the partner,
 * both opponents and the match number are appended to each of the four player objects. Later picks
 * read those records back, so the list passed to the constructor is mutated, and the order of the
 * calls matters.
 */
package com.teltenia.doubleRoundRobinScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MixedDoubleSchedule
{
    private int TotalNumberOfMatch;
    /**
     * Shared with the caller and changed by getListOfMatch, which appends match records to these
     * players. Its size should match numPlayer, since indices wrap at numPlayer.
     */
    private List<player> playerNameList;
    private int numPlayer;
    /**
     * The number of times a pair may partner each other, used by both team pickers as the upper
     * bound.
     */
    private int round;
    public MixedDoubleSchedule(int TotalNumberOfMatch, List<player> playerNameList, int numPlayer, int round)
    {
        this.TotalNumberOfMatch =  TotalNumberOfMatch;
        this.playerNameList = playerNameList;
        this.numPlayer = numPlayer;
        this.round = round;

    }

    /**
     * The result ranges from -1 to numPlayer - 2. nextIndex turns -1 into 0 on the first pick, so
     * every player can start. numPlayer must be positive or nextInt throws.
     */
    private int getRandomBTNumPlayer()
    {
        Random random = new Random();

        return random.nextInt(numPlayer) - 1;
    }

    /**
     * Every match is created with both goal values at -1. The search for each new match starts
     * from the previous match's last guest.
     */
    public List<match> getListOfMatch()
    {

        List<Integer> TeamList;
        List<match> theMatchList = new ArrayList<>();
        // Only the first home search starts from a random index. Every later one starts from the
        // previous match's fourth player.
        int RandomPlayerBtNum = getRandomBTNumPlayer();
        int player1, player2, player3, player4;
        for (int scheduleMatchNo = 1; scheduleMatchNo <= TotalNumberOfMatch; scheduleMatchNo++)
        {

            //set home team
            TeamList = setHomeTeam(scheduleMatchNo, RandomPlayerBtNum);
            player1 = TeamList.get(0);
            player2 = TeamList.get(1);


            //set Guest Team
            TeamList = setGuestTeam(scheduleMatchNo, TeamList);
            player3 = TeamList.get(2);
            player4 = TeamList.get(3);
            // Feeds p4 into the next match, so the next home pair is searched from the player
            // after this match's last guest.
            RandomPlayerBtNum = TeamList.get(3);

            //set each player's partner and enemy
            setPartnerEnemyMatchToPlay(player1, player2, player3, player4, scheduleMatchNo);
            setPartnerEnemyMatchToPlay(player2, player1, player3, player4, scheduleMatchNo);
            setPartnerEnemyMatchToPlay(player3, player4, player1, player2, scheduleMatchNo);
            setPartnerEnemyMatchToPlay(player4, player3, player1, player2, scheduleMatchNo);

            //add to list
            theMatchList.add(new match(scheduleMatchNo, playerNameList.get(player1).get_name(), playerNameList.get(player2).get_name(), -1, playerNameList.get(player3).get_name(), playerNameList.get(player4).get_name(), -1));

        }
        return theMatchList;
    }

    private void setPartnerEnemyMatchToPlay(int thePlayer, int partner, int enemy1, int enemy2, int scheduleMatchNo)
    {
        playerNameList.get(thePlayer).appendMatchPartner(playerNameList.get(partner).get_name());
        playerNameList.get(thePlayer).appendMatchEnemy1(playerNameList.get(enemy1).get_name());
        playerNameList.get(thePlayer).appendMatchEnemy2(playerNameList.get(enemy2).get_name());
        playerNameList.get(thePlayer).appendmatchToPlay(scheduleMatchNo); //set match to play
    }

    /**
     * Moves to the next index in a circle. With numPlayer 5, index 4 goes to 0 and index 2 goes to
     * 3.
     */
    private int nextIndex(int in) {
        if (in == numPlayer - 1)
            return 0;
        else
            return in + 1;
    }

    /**
     * Starts at the player after num and skips every player whose most recent match is
     * scheduleMatchNo - 1. It stops at the first player who is free, or after numPlayer checks,
     * returning the index it reached even if that player played the previous match.
     */
    private int pickUpPlayer(int num, int scheduleMatchNo)
    {
        int nxt = nextIndex(num);
        List<Integer> matchToPlay;

        for (int k = 0; k < numPlayer; k++)
        {
            // Match numbers are appended in rising order, so the last entry is the player's most
            // recent match. For example, when scheduling match 3 with 5 players and num 1, player
            // 2 with last match 2 is skipped and player 3 with last match 1 is returned.
            matchToPlay = playerNameList.get(nxt).get_matchToPlay();

            //checking whether the list is empty
            if(matchToPlay.isEmpty())
                break;
            else
            {
                //checking whether the players are playing back to back
                if((matchToPlay.get(matchToPlay.size()-1) == (scheduleMatchNo-1)))
                {
                    nxt = nextIndex(nxt);
                }
                else
                {
                    break;
                }
            }
        }
        return nxt;
    }

    /**
     * p2 is searched from p1, so the two picks start apart unless the search wraps all the way
     * round.
     */
    private List<Integer> setHomeTeam(int scheduleMatchNo, int RandomPlayerBtNum)
    {
        int p1 = pickUpPlayer(RandomPlayerBtNum, scheduleMatchNo);
        int p2 = pickUpPlayer(p1, scheduleMatchNo);

        int jumpP1, jumpP2, playCount;
        jumpP1 = jumpP2 = playCount = 0;
        while (true)
        {
            playCount = playerNameList.get(p1).findMatchPartner(playerNameList.get(p2));

            // A pair that has partnered round times, or gets -1, is rejected. A fresh pair is
            // taken at once, and a pair that has partnered fewer than round times is allowed only
            // after the midpoint.
            if (!(playCount == -1 || playCount == round))
            {
                //if play count is 0
                if(playCount == 0)
                    break;
                else        //if play count is below round
                {
                    // For example, with 15 matches and round 2 this is ceil(7.5) = 8, so a repeat
                    // pair is accepted only from match 9.
                    int mid_point = (int) Math.ceil((double)TotalNumberOfMatch/round);
                    if ((scheduleMatchNo > mid_point))
                    {
                        break;
                    }
                }
            }

            // p2 moves through pickUpPlayer for numPlayer tries. After that it steps one index at
            // a time, each step counting toward jumpP1, and after numPlayer such steps p1 moves on
            // by one.
            if (jumpP1 == numPlayer)
            {
                p1 = nextIndex(p1);
                jumpP1 = 0;
            }
            if (jumpP2 == numPlayer)
            {
                p2 = nextIndex(p2);
                jumpP1++;
            }
            else
            {
                p2 = pickUpPlayer(p2, scheduleMatchNo);
                jumpP2++;
            }

        }
        //adding two numbers to the list
        List<Integer> TeamList = new ArrayList<>();
        TeamList.add(p1);
        TeamList.add(p2);

        return TeamList;
    }

    private List<Integer> setGuestTeam(int scheduleMatchNo, List<Integer> TeamList)
    {
        // The guest search starts after the second home player.
        int p3 = pickUpPlayer(TeamList.get(1), scheduleMatchNo);
        int p4 = pickUpPlayer(p3, scheduleMatchNo);
        int jumpP3, jumpP4, playCount;
        jumpP3 = jumpP4 = playCount = 0;
        int p1 = TeamList.get(0);
        int p2 = TeamList.get(1);

        while (true)
        {
            // The objects are compared by reference, so the guest pair must be different player
            // objects from both home players.
            if (playerNameList.get(p3) != playerNameList.get(p1) && playerNameList.get(p4) != playerNameList.get(p1) &&playerNameList.get(p3) != playerNameList.get(p2) && playerNameList.get(p4) != playerNameList.get(p2) )
            {
                playCount = playerNameList.get(p3).findMatchPartner(playerNameList.get(p4));

                if (!(playCount == -1 || playCount == round)) {
                    //if play count is 0
                    if (playCount == 0)
                        break;
                    else        //if play count is below round
                    {
                        // The threshold here uses integer division, so with 15 matches and round 2
                        // repeat guest pairs are allowed from match 8, one match earlier than for
                        // home pairs. With exactly 7 players, a repeat pair is also accepted only
                        // when p1's findMatchEnemy check against p2, p3 and p4 returns false.
                        if ((scheduleMatchNo > (TotalNumberOfMatch / round)) && ((numPlayer != 7) || (!playerNameList.get(p1).findMatchEnemy(playerNameList.get(p2), playerNameList.get(p3), playerNameList.get(p4)))))
                            break;
                    }
                }
            }

            if (jumpP3 == numPlayer)
            {
                p3 = nextIndex(p3);
                jumpP3 = 0;
            }
            if (jumpP4 == numPlayer)
            {
                p4 = nextIndex(p4);
                jumpP3++;
            } else
            {
                p4 = pickUpPlayer(p4, scheduleMatchNo);
                jumpP4++;
            }
        }
        //adding four numbers to the list
        List<Integer> ListOfPlayer = new ArrayList<>();
        // The list is ordered home1, home2, guest1, guest2. getListOfMatch reads it by those
        // positions.
        ListOfPlayer.add(p1);
        ListOfPlayer.add(p2);
        ListOfPlayer.add(p3);
        ListOfPlayer.add(p4);

        return ListOfPlayer;
    }
}

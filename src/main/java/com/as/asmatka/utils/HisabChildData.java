/*
 * Holds one bet read from the play hisab answer as final fields with getters; nothing here checks
 * the values. The two status ints come from the answer's isBetOpenEnd and isBetCloseEnd, and
 * bet_transaction holds the bet's "date" string.
 */
package com.as.asmatka.utils;

/**
 * One bet of a play hisab group. The open and close statuses are 1 while that session of the
 * market still takes bets, so the bet can still be deleted.
 */
public class HisabChildData {
    private final int bet_id, open_bet_status, close_bet_status;
    private final String bet_type, bet_number, bet_amount, win_amount, bet_game, bet_transaction;

    public HisabChildData(int bet_id, int open_bet_status, int close_bet_status, String bet_type,
                          String bet_number, String bet_amount, String win_amount, String bet_game,
                          String bet_transaction) {
        this.bet_id = bet_id;
        this.open_bet_status = open_bet_status;
        this.close_bet_status = close_bet_status;
        this.bet_type = bet_type;
        this.bet_number = bet_number;
        this.bet_amount = bet_amount;
        this.win_amount = win_amount;
        this.bet_game = bet_game;
        this.bet_transaction = bet_transaction;
    }

    /**
     * The bet's id as read from "id".
     */
    public int GetBetID() { return bet_id; }

    public int GetOpenBetstaus() { return open_bet_status; }

    public int GetcloseBetstaus() { return close_bet_status; }

    public String getBet_type() { return bet_type; }

    public String getBet_number() { return bet_number; }

    public String getBet_amount() { return bet_amount; }

    public String getWin_amount() { return win_amount; }

    public String getBet_game() { return bet_game; }

    /**
     * The bet's date text, unchanged from the answer.
     */
    public String getBet_transaction() { return bet_transaction; }
}

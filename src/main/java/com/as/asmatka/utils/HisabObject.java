/*
 * Groups one market's bets for the play hisab: the market's name and order id, the group's date,
 * two integer totals and the bets themselves. All fields are final and set once. details is the
 * list passed in, so later changes to that list show through getDetails.
 */
package com.as.asmatka.utils;

import java.util.List;

/**
 * One market group of the play hisab: the totals of the user's bets on that market and the bets
 * themselves.
 */
public class HisabObject {
    private final String market_name, market_order_id, dateData;
    private final int bet_amount, win_transaction_sum_amount;
    /**
     * Order follows the "details" array of the answer.
     */
    private final List<HisabChildData> details;

    public HisabObject(String market_name, String market_order_id, int bet_amount, String dateData,
                       int win_transaction_sum_amount, List<HisabChildData> details) {
        this.market_name = market_name;
        this.market_order_id = market_order_id;
        this.bet_amount = bet_amount;
        this.dateData = dateData;
        this.win_transaction_sum_amount = win_transaction_sum_amount;
        this.details = details;
    }

    public String getMarket_name() { return market_name; }

    public String getMarket_order_id() { return market_order_id; }

    public int getBet_amount() { return bet_amount; }

    public String getDateData() { return dateData; }

    public int getWin_transaction_sum_amount() { return win_transaction_sum_amount; }

    public List<HisabChildData> getDetails() { return details; }
}

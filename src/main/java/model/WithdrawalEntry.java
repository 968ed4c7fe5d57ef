/*
 * Holds one withdrawal's status, method, date and amount as display strings; nothing here parses
 * or formats them.
 */
package model;

/**
 * One withdrawal row. amount holds the amount and the currency joined by a space.
 */
public class WithdrawalEntry {
    public String status;
    public String method;
    public String date;
    public String amount;

    public WithdrawalEntry(String status, String method, String date, String amount) {
        this.status = status;
        this.method = method;
        this.date = date;
        this.amount = amount;
    }
}

/*
 * Holds one player's id, username, email, join date, image and total points. The constructor fills
 * each duplicate pair from one argument, but the fields are public, so a later write to one copy
 * leaves the other unchanged.
 */
package model;

/**
 * One player row. name holds the same value as username and points the same value as totalPoints,
 * because the readers use both names.
 */
public class LeaderboardEntry {
    public int id;
    public String username;
    public String name;
    public String email;
    public String memberSince;
    public String imageUrl;
    public int totalPoints;
    public int points;

    public LeaderboardEntry(int id, String username, String email, String memberSince, String imageUrl, int totalPoints) {
        this.id = id;
        this.username = username;
        this.name = username;
        this.email = email;
        this.memberSince = memberSince;
        this.imageUrl = imageUrl;
        this.totalPoints = totalPoints;
        this.points = totalPoints;
    }
}

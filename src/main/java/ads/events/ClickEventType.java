/*
 * Lists two click event kinds, each with a string that toString returns, so INVITATION_ACCEPTED
 * prints as "invitationAccept".
 */
package ads.events;

/**
 * Represents types of click event
 */
public enum ClickEventType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public String value;

    ClickEventType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}

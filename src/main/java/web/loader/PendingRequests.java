/*
 * Eagerly created shared object with two lists of g_2 items, queued and running, both empty at
 * start.
 */
package web.loader;

import java.util.ArrayList;

import x9.g_2;

public final class PendingRequests {
    public static PendingRequests instance = new PendingRequests();

    public final ArrayList<g_2> queued = new ArrayList<>();
    public final ArrayList<g_2> running = new ArrayList<>();
}

package n2;

import java.util.Date;

/** Stand-in for the Facebook sign-in SDK (not rebuilt): the obfuscated name of its AccessToken. */
public final class a_2 {
    public static final Date l = new Date(Long.MAX_VALUE);
}

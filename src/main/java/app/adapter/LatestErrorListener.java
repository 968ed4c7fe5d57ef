package app.adapter;

public final class LatestErrorListener implements k2.q_2.a_2
{

    /**
     * Failures are only printed; the row stays as it was bound.
     */
    @Override
    public final void a(k2.u_2 error)
    {
        error.printStackTrace();
    }

}

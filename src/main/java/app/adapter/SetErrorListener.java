package app.adapter;

public final class SetErrorListener implements k2.q_2.a_2
{

    @Override
    public final void a(k2.u_2 error)
    {
        error.printStackTrace();
    }

}

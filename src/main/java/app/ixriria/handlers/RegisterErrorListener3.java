package app.ixriria.handlers;

public final class RegisterErrorListener3 implements k2.q_2.a_2
{
	@Override
	public void a(k2.u_2 error) {
		error.printStackTrace();
	}
}

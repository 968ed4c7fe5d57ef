package app.ixriria.handlers;

public final class NoOpDismissListener2 implements m2.c_2.a_2.a_3
{
	@Override
	public void a() {
		
	}
}

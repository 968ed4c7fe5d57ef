/*
 * Callback passed to i2.g_2.f by ProfileWithdrawalHandler. It keeps the converted amount and
 * currency and opens RequestWithdrawalActivity with them from b(), c() and e(). d() calls c() on
 * the i2.p object it receives. Each of the three launching methods builds its own intent, so if
 * more than one is called the screen opens more than once.
 */
package app.ixriria.handlers;

import android.content.Intent;

import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

public final class WithdrawalAdColonyCallback extends android.support.v4.media.a_2
{
	public final ProfileWithdrawalHandler owner;
	public final double amount;
	public final String currency;

	@Override
	public void b() {
		Intent withdrawPage = new Intent(this.owner.activity, RequestWithdrawalActivity.class);
		// The amount is sent as String.valueOf text, in the same form as the handler's direct
		// launches, so the receiving screen reads a string in both cases.
		withdrawPage.putExtra("amount", String.valueOf(this.amount));
		withdrawPage.putExtra("currency", this.currency);

		this.owner.activity.startActivity(withdrawPage);
	}

	@Override
	public void c() {
		Intent withdrawPage = new Intent(this.owner.activity, RequestWithdrawalActivity.class);
		withdrawPage.putExtra("amount", String.valueOf(this.amount));
		withdrawPage.putExtra("currency", this.currency);

		this.owner.activity.startActivity(withdrawPage);
	}

	@Override
	public void d(i2.p videoData) {
		videoData.c();
	}

	@Override
	public void e() {
		Intent withdrawPage = new Intent(this.owner.activity, RequestWithdrawalActivity.class);
		withdrawPage.putExtra("amount", String.valueOf(this.amount));
		withdrawPage.putExtra("currency", this.currency);

		this.owner.activity.startActivity(withdrawPage);
	}

	public WithdrawalAdColonyCallback(ProfileWithdrawalHandler owner, double amount, String currency) {
		super();
		this.owner = owner;
		this.amount = amount;
		this.currency = currency;
	}
}

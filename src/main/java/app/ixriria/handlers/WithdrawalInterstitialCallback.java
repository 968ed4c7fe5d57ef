/*
 * x3.c_2 subclass that ProfileWithdrawalHandler attaches through admobInterstitialAd.c(). It keeps
 * the converted amount and currency and opens RequestWithdrawalActivity with them from b() and
 * from c(int). g() calls e() on the activity's admobInterstitialAd again, and f(), h() and o() do
 * nothing.
 */
package app.ixriria.handlers;

import android.content.Intent;

import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;

public final class WithdrawalInterstitialCallback extends x3.c_2
{
	public final ProfileWithdrawalHandler owner;
	public final double amount;
	public final String currency;

	@Override
	public void b() {
		Intent withdrawPage = new Intent(this.owner.activity, RequestWithdrawalActivity.class);
		withdrawPage.putExtra("amount", String.valueOf(this.amount));
		withdrawPage.putExtra("currency", this.currency);

		this.owner.activity.startActivity(withdrawPage);
	}

	@Override
	public void c(int errorCode) {
		Intent withdrawPage = new Intent(this.owner.activity, RequestWithdrawalActivity.class);
		withdrawPage.putExtra("amount", String.valueOf(this.amount));
		withdrawPage.putExtra("currency", this.currency);

		this.owner.activity.startActivity(withdrawPage);
	}

	@Override
	public void f() {

	}

	@Override
	public void g() {
		this.owner.activity.admobInterstitialAd.e();
	}

	@Override
	public void h() {

	}

	@Override
	public void o() {

	}

	/**
	 * Only fields are set; the x3.c_2 superclass is built through the implicit super() call.
	 */
	public WithdrawalInterstitialCallback(ProfileWithdrawalHandler owner, double amount, String currency) {
		this.owner = owner;
		this.amount = amount;
		this.currency = currency;
	}
}

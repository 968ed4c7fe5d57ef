/*
 * Entry screen that links to the privacy policy and terms of use and ties the login and register
 * buttons to an agreement checkbox. The locale from R.string.lang is applied before the layout is
 * inflated. When the box is checked the buttons open the login or register screens. When it is
 * unchecked they only show a toast asking the user to agree. The view fields are filled in
 * onCreate and read again later inside the checkbox listener.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * These view references are set in onCreate, and the checkbox listener reads them later, so
     * they must be assigned before any check change can fire.
     */
    public TextView privacyPolicyView;
    public TextView termsOfUseView;
    public CheckBox agreeCheckBox;
    public Button loginButton;
    public Button registerButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Locale locale = new Locale(this.getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();

        setContentView(R.layout.activity_welcome);

        privacyPolicyView = findViewById(R.id.privacy_policy);
        termsOfUseView = findViewById(R.id.terms_of_use);

        // Both links open their screens whatever the checkbox state, so the policy and terms can
        // be read before agreeing.
        privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });

        termsOfUseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, TermsOfUseActivity.class);
                startActivity(intent);
            }
        });

        agreeCheckBox = findViewById(R.id.agree_with_terms);

        loginButton = findViewById(R.id.welcome_login);
        registerButton = findViewById(R.id.welcome_register);

        // This check runs only once, for the box's state right after inflation. If the box starts
        // unchecked, the two buttons get no click listener here and do nothing until the checkbox
        // is first toggled.
        if (agreeCheckBox.isChecked()) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });

            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Intent intent = new Intent(WelcomeActivity.this, RegisterActivity.class);
                    startActivity(intent);
                }
            });
        }

        // Each toggle replaces both buttons' listeners, so the latest state wins: checking
        // installs navigation and unchecking installs the toast.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (agreeCheckBox.isChecked()) {
                    // Checking enables both buttons. The unchecked branch does not change the
                    // enabled state, so a button enabled earlier stays clickable and just shows
                    // the toast.
                    loginButton.setEnabled(true);
                    registerButton.setEnabled(true);
                    loginButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });

                    registerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            Intent intent = new Intent(WelcomeActivity.this, RegisterActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {

                    // With the box unchecked, both buttons still respond but only show the
                    // toast_check_agree message, so neither the register nor the login screen
                    // opens.
                    registerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            Context context = WelcomeActivity.this;
                            Toast.makeText(context,
                                    context.getString(R.string.toast_check_agree),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

                    loginButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            Context context = WelcomeActivity.this;
                            Toast.makeText(context,
                                    context.getString(R.string.toast_check_agree),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}

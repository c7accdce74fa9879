// Stand-in for play-services-wallet's Wallet, written for the app's PaymentsUtil.createPaymentsClient
// (called by FinanceTabFragment.kt; googlepayutils.Constants.PAYMENTS_ENVIRONMENT is its
// environment): hands out the unpaid PaymentsClient stand-in, in any environment.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}

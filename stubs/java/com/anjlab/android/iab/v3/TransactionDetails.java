// Stand-in for the anjlab in-app billing library's TransactionDetails: the app only names the type.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
}

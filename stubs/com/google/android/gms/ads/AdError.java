// Stand-in for Google Mobile Ads 19: the error type of a failed show (never reported here).
package com.google.android.gms.ads;

public class AdError {
}

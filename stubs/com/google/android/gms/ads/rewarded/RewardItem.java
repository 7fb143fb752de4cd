// Stand-in for Google Mobile Ads 19: the reward a rewarded ad reports.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}

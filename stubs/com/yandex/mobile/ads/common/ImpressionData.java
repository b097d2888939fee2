// Stand-in for Yandex Mobile Ads (com.yandex.mobile.ads, the pre-6 single-object API), which the registry
// does not serve (and no ad network is reachable here): the data of an impression.
// The app reads none of its members.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}

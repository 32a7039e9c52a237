// Stand-in for AdMob's InitializationStatus: handed to the completion listener, carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}

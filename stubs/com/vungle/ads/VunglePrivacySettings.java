// Stand-in for Vungle's VunglePrivacySettings: keeps the GDPR status it was told (null until
// told). Set from a background thread, so the fields are volatile.
package com.vungle.ads;

public final class VunglePrivacySettings {
    public static volatile Boolean gdprOptIn;
    public static volatile String gdprMessageVersion;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprMessageVersion = messageVersion;
        gdprOptIn = optIn;
    }
}

// Stand-in for Google UMP's ConsentRequestParameters (com.google.android.ump), which the registry does
// not serve: MainActivity builds it with Builder().setTagForUnderAgeOfConsent(false).build().
package com.google.android.ump;

/**
 * Carries only the under-age flag, while Google UMP's builder also takes consent debug settings.
 */
public final class ConsentRequestParameters {

    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public boolean isTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    public static final class Builder {

        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}

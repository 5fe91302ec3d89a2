/*
 * Holds the proxy API's options in a single Bundle, and bases both equality and hashing on that
 * bundle so that the two stay consistent.
 */
package auth;

import android.os.Bundle;

import com.google.android.gms.auth.api.zzb;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ProxyOptions implements Api.ApiOptions {
    /**
     * Shared default instance with an empty bundle.
     */
    public static final ProxyOptions defaults = new ProxyOptions(new Bundle(), null);

    private final Bundle bundle;

    /**
     * The second argument is ignored, and only the bundle is kept.
     */
    ProxyOptions(Bundle bundle, zzb builder) {
        this.bundle = bundle;
    }

    /** Returns a copy of the options bundle. */
    public final Bundle toBundle() {
        // Changes made to the returned Bundle do not reach the stored one.
        return new Bundle(this.bundle);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ProxyOptions))
            return false;

        ProxyOptions other = (ProxyOptions) obj;
        return Objects.equal(this.bundle, other.bundle);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.bundle);
    }
}

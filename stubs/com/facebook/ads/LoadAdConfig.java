// Stand-in for Audience Network's load configurations (com.facebook.ads): the builder and the built
// configuration are one object here.
package com.facebook.ads;

/**
 * Carries the listener that hears a load.
 */
public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
